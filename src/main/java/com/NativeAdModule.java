/*
 * Holds one NativeAdAssets instance for the factories that take this module.
 */
package com;

public final class NativeAdModule {
    final NativeAdAssets nativeAd;

    public NativeAdModule(NativeAdAssets nativeAd) {
        this.nativeAd = nativeAd;
    }
}
