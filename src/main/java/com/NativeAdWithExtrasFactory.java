/*
 * Dagger factory that, on each get(), pulls the current AdSettings and a JSONObject from its
 * providers and passes both to a new NativeAdWithExtras.
 */
package com;

import dagger.internal.Factory;

import org.json.JSONObject;

import javax.inject.Provider;

public final class NativeAdWithExtrasFactory implements Factory {
    private final Provider<AdSettings> settingsProvider;
    private final Provider<JSONObject> jsonProvider;

    public NativeAdWithExtrasFactory(Provider<AdSettings> settingsProvider, Provider<JSONObject> jsonProvider) {
        this.settingsProvider = settingsProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call; unlike the Preconditions-based factories here, no
        // null check wraps the result.
        return new NativeAdWithExtras(settingsProvider.get(), jsonProvider.get());
    }
}
