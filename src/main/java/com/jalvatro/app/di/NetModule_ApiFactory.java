/*
 * Turns a Retrofit instance into an Api: each get() passes the Retrofit from the stored provider
 * to NetModule.api and refuses a null result.
 */
package com.jalvatro.app.di;

import com.jalvatro.app.data.net.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ApiFactory implements Factory<Api> {
    private static final boolean assertionsDisabled;

    private final NetModule module;

    /**
     * Queried anew on every get(), so whether Api objects share one Retrofit depends on this
     * provider.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NetModule_ApiFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && retrofitProvider == null) {
            throw new AssertionError();
        }
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Api get() {
        // retrofitProvider.get() runs before module.api, so a failure while building Retrofit
        // propagates out of get() and api is never called.
        return Preconditions.checkNotNull(
                module.api(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Api> create(
            NetModule module, Provider<Retrofit> retrofitProvider) {
        return new NetModule_ApiFactory(module, retrofitProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
