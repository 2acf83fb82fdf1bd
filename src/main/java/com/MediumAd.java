/*
 * Inherits every SmallAd field and adds one banner string.
 */
package com;

/**
 * One "medium_ad" entry from the store API: a small ad with a banner.
 */
public class MediumAd extends SmallAd {
    public String banner;
}
