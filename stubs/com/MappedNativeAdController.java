// Stand-in for the ad SDK's MappedNativeAdController, which is not served: a controller that a mapper's assets stand behind.
package com;

public class MappedNativeAdController implements NativeAdController {
    public final NativeAdController nativeAd;
    public final UnifiedAdMapper mapper;

    public MappedNativeAdController(NativeAdController nativeAd, UnifiedAdMapper mapper) {
        this.nativeAd = nativeAd;
        this.mapper = mapper;
    }
}
