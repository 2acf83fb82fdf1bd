/*
 * Mutable holder whose package-visible fields are filled in first; build() then hands the builder
 * itself to the AdComponentRegistry constructor.
 */
package com;

import androidx.collection.SimpleArrayMap;

public final class AdComponentRegistryBuilder {
    final SimpleArrayMap<String, NativeAdFormat> nativeAdFormats = new SimpleArrayMap<>();
    final SimpleArrayMap<String, AdLoaderHandle> adLoaders = new SimpleArrayMap<>();
    AdStateListener adListener;
    AdEventListener eventListener;
    MediationCallbacks mediationCallbacks;
    InterstitialSettings interstitialSettings;
    AppEventListener appEventListener;

    public AdComponentRegistryBuilder() {
    }

    /**
     * Each call creates a separate registry with its own copies of the two maps.
     */
    public final AdComponentRegistry build() {
        return new AdComponentRegistry(this);
    }
}
