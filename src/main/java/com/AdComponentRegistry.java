/*
 * Immutable set of listeners, settings and two name-keyed maps, copied from an
 * AdComponentRegistryBuilder, with lookups by name reading those maps.
 */
package com;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AdComponentRegistry {
    /**
     * Built from a fresh builder, so every listener and setting is null and both maps start empty.
     */
    public static final AdComponentRegistry DEFAULT = new AdComponentRegistryBuilder().build();
    final AdStateListener adListener;
    final AdEventListener eventListener;
    final InterstitialSettings interstitialSettings;
    final AppEventListener appEventListener;
    final MediationCallbacks mediationCallbacks;
    final SimpleArrayMap<String, NativeAdFormat> nativeAdFormats;
    private final SimpleArrayMap<String, AdLoaderHandle> adLoaders;

    AdComponentRegistry(AdComponentRegistryBuilder builder) {
        this.eventListener = builder.eventListener;
        this.adListener = builder.adListener;
        this.mediationCallbacks = builder.mediationCallbacks;
        // Copying the builder's maps means later changes to the builder do not alter this
        // registry's entries.
        this.nativeAdFormats = new SimpleArrayMap<>(builder.nativeAdFormats);
        this.adLoaders = new SimpleArrayMap<>(builder.adLoaders);
        this.interstitialSettings = builder.interstitialSettings;
        this.appEventListener = builder.appEventListener;
    }

    /**
     * Returns null when nothing is registered under the name.
     */
    public final AdLoaderHandle getAdLoader(String name) {
        return adLoaders.get(name);
    }

    public final NativeAdFormat getNativeAdFormat(String name) {
        return nativeAdFormats.get(name);
    }

    /**
     * Keys are collected by index, so they follow the map's own ordering; an empty map gives an
     * empty list.
     */
    public final ArrayList<String> getNativeAdFormatNames() {
        ArrayList<String> names = new ArrayList<>(this.nativeAdFormats.size());

        for(int i = 0; i < this.nativeAdFormats.size(); ++i) {
            names.add(nativeAdFormats.keyAt(i));
        }

        return names;
    }
}
