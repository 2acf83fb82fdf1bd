/*
 * Abstract native ad unit base that adds no members of its own.
 */
package com;

public abstract class BaseNativeAd extends NativeAdUnit {}
