/*
 * Builds the SDKConfig by calling AppModule.tbsdkconfig with a Context and a CleenAccountManager,
 * both fetched from their providers at the moment get() runs. The Context is fetched before the
 * account manager, since Java evaluates arguments left to right. The result must not be null, or
 * Preconditions throws a NullPointerException.
 */
package com.jalvatro.app.di;

import android.content.Context;

import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.sdk.config.SDKConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_TbsdkconfigFactory implements Factory<SDKConfig> {
    private static final boolean assertionsDisabled;

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CleenAccountManager> cleenAccountManagerProvider;

    public AppModule_TbsdkconfigFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<CleenAccountManager> cleenAccountManagerProvider) {
        // Each of the three guards is inert because assertionsDisabled is true, so nulls are kept
        // and first show up inside get().
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!assertionsDisabled && cleenAccountManagerProvider == null) {
            throw new AssertionError();
        }
        this.cleenAccountManagerProvider = cleenAccountManagerProvider;
    }

    @Override
    public SDKConfig get() {
        // No result is cached, so two get() calls run tbsdkconfig twice and may return distinct
        // SDKConfig objects.
        return Preconditions.checkNotNull(
                module.tbsdkconfig(contextProvider.get(), cleenAccountManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SDKConfig> create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<CleenAccountManager> cleenAccountManagerProvider) {
        return new AppModule_TbsdkconfigFactory(
                module, contextProvider, cleenAccountManagerProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
