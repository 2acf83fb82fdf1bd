/*
 * Dagger factory that wraps the AdSettings its provider returns in a new AdSettingsWrapper on
 * every get() call.
 */
package com;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdSettingsWrapperFactory implements Factory {
    private final Provider<AdSettings> settingsProvider;

    public AdSettingsWrapperFactory(Provider<AdSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new AdSettingsWrapper(settingsProvider.get());
    }
}
