/*
 * Dagger factory that creates a new AdContextHolder on every get() from the current Context and
 * the ad unit id of the current AdRequestInfo, both taken from providers.
 */
package com;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdContextHolderFactory implements Factory {
    private final NativeAdModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AdRequestInfo> requestInfoProvider;

    private AdContextHolderFactory(NativeAdModule module, Provider<Context> contextProvider, Provider<AdRequestInfo> requestInfoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.requestInfoProvider = requestInfoProvider;
    }

    public static AdContextHolderFactory create(NativeAdModule module, Provider<Context> contextProvider, Provider<AdRequestInfo> requestInfoProvider) {
        return new AdContextHolderFactory(module, contextProvider, requestInfoProvider);
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AdRequestInfo requestInfo = this.requestInfoProvider.get();
        // Both providers are queried on every call, and a null AdRequestInfo throws before
        // construction. The null check follows Dagger's rule for non-@Nullable @Provides methods
        // and cannot trip, because a newly constructed object is passed.
        return Preconditions.checkNotNull(new AdContextHolder(context, requestInfo.adUnitId), "Cannot return null from a non-@Nullable @Provides method");
    }
}
