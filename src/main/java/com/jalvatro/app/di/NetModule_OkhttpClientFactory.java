/*
 * Hands out the OkHttpClient from NetModule.okhttpClient(), called afresh on each get() and
 * null-checked before it is returned.
 */
package com.jalvatro.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetModule_OkhttpClientFactory implements Factory<OkHttpClient> {
    private static final boolean assertionsDisabled;

    private final NetModule module;

    /**
     * With assertionsDisabled fixed at true, the null check below never fires, so the module is
     * stored as given.
     */
    public NetModule_OkhttpClientFactory(NetModule module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.okhttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetModule module) {
        return new NetModule_OkhttpClientFactory(module);
    }

    static {
        assertionsDisabled = true;
    }
}
