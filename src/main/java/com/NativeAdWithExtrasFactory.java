package com;

import org.json.JSONObject;

/**
 * Each get() builds a new NativeAdWithExtras, fetching the settings first and then the JSON.
 */
public final class NativeAdWithExtrasFactory implements InstanceFactory {
    private final InstanceProvider<AdSettings> settingsProvider;
    private final InstanceProvider<JSONObject> jsonProvider;

    public NativeAdWithExtrasFactory(InstanceProvider<AdSettings> settingsProvider, InstanceProvider<JSONObject> jsonProvider) {
        this.settingsProvider = settingsProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public final Object get() {
        return new NativeAdWithExtras(settingsProvider.get(), jsonProvider.get());
    }
}
