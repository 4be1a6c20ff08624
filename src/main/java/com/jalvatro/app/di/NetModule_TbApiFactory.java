/*
 * Derives a TBApi from Retrofit: get() pulls a Retrofit from the stored provider, passes it to
 * NetModule.tbApi and returns the non-null result. It takes the same input as NetModule_ApiFactory
 * but calls a different module method.
 */
package com.jalvatro.app.di;

import com.jalvatro.sdk.data.net.TBApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_TbApiFactory implements Factory<TBApi> {
    private static final boolean assertionsDisabled;

    private final NetModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetModule_TbApiFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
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
    public TBApi get() {
        // A null TBApi from tbApi is turned into a NullPointerException here rather than returned.
        return Preconditions.checkNotNull(
                module.tbApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TBApi> create(NetModule module, Provider<Retrofit> retrofitProvider) {
        return new NetModule_TbApiFactory(module, retrofitProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
