package com;

/**
 * Package code fills these fields directly. build() passes this builder to the registry, which
 * builds new maps from it.
 */
public final class AdComponentRegistryBuilder {
    final IndexedMap<String, NativeAdFormat> nativeAdFormats = new IndexedMap();
    final IndexedMap<String, AdLoaderHandle> adLoaders = new IndexedMap();
    AdStateListener adListener;
    AdEventListener eventListener;
    MediationCallbacks mediationCallbacks;
    InterstitialSettings interstitialSettings;
    AppEventListener appEventListener;

    public AdComponentRegistryBuilder() {
    }

    public final AdComponentRegistry build() {
        return new AdComponentRegistry(this, (byte)0);
    }
}
