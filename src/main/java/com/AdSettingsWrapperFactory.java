package com;

/**
 * Each get() wraps freshly provided settings in a new AdSettingsWrapper.
 */
public final class AdSettingsWrapperFactory implements InstanceFactory {
    private final InstanceProvider<AdSettings> settingsProvider;

    public AdSettingsWrapperFactory(InstanceProvider<AdSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new AdSettingsWrapper(settingsProvider.get());
    }
}
