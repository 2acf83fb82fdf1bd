// Stand-in for the ad SDK's NativeAdUnit, which is not served: the base type of its native ad units.
package com;

public abstract class NativeAdUnit {
}
