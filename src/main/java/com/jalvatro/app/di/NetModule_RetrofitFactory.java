/*
 * Assembles a Retrofit from two dependencies: each get() fetches a Gson and then an OkHttpClient
 * from their providers and passes both to NetModule.retrofit, whose result must not be null. The
 * providers are held for the factory's whole life and asked again on every call, so the Retrofit
 * returned is only as shared as the module and the providers make it.
 */
package com.jalvatro.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_RetrofitFactory implements Factory<Retrofit> {
    private static final boolean assertionsDisabled;

    private final NetModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetModule_RetrofitFactory(
            NetModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && gsonProvider == null) {
            throw new AssertionError();
        }
        this.gsonProvider = gsonProvider;
        if (!assertionsDisabled && okHttpClientProvider == null) {
            throw new AssertionError();
        }
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // If either provider throws, retrofit is never called; a null from retrofit itself becomes
        // a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.retrofit(gsonProvider.get(), okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            NetModule module,
            Provider<Gson> gsonProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new NetModule_RetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
