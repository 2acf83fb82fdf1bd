/*
 * Dagger factory whose get() returns null on every call, so whatever it provides is injected as
 * null.
 */
package com;

import dagger.internal.Factory;

public final class NullProviderFactory implements Factory {
    private final NativeAdModule module;

    private NullProviderFactory(NativeAdModule module) {
        this.module = module;
    }

    public static NullProviderFactory create(NativeAdModule module) {
        return new NullProviderFactory(module);
    }

    @Override
    public final Object get() {
        return null;
    }
}
