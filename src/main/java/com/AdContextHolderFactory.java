package com;

import android.content.Context;

public final class AdContextHolderFactory implements InstanceFactory {
    private final NativeAdModule module;
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<AdRequestInfo> requestInfoProvider;

    private AdContextHolderFactory(NativeAdModule module, InstanceProvider<Context> contextProvider, InstanceProvider<AdRequestInfo> requestInfoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.requestInfoProvider = requestInfoProvider;
    }

    public static AdContextHolderFactory create(NativeAdModule module, InstanceProvider<Context> contextProvider, InstanceProvider<AdRequestInfo> requestInfoProvider) {
        return new AdContextHolderFactory(module, contextProvider, requestInfoProvider);
    }

    /**
     * Builds a new AdContextHolder from the current context and the request's ad unit id. A null
     * AdRequestInfo throws NullPointerException before the null check runs.
     */
    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AdRequestInfo requestInfo = this.requestInfoProvider.get();
        return NullChecks.checkNotNull(new AdContextHolder(context, requestInfo.adUnitId), "Cannot return null from a non-@Nullable @Provides method");
    }
}
