/*
 * Produces a CleenAccountManager through AccountModule.appAccountManager, feeding it the
 * AccountManager fetched from the stored provider. Nothing is cached in this class, so each get()
 * asks the provider again and runs the module method again.
 */
package com.jalvatro.app.di;

import android.accounts.AccountManager;

import com.jalvatro.app.authoricator.CleenAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_AppAccountManagerFactory
        implements Factory<CleenAccountManager> {
    private static final boolean assertionsDisabled;

    private final AccountModule module;

    private final Provider<AccountManager> accountManagerProvider;

    public AccountModule_AppAccountManagerFactory(
            AccountModule module, Provider<AccountManager> accountManagerProvider) {
        // assertionsDisabled is fixed to true, so neither this check nor the one below ever throws
        // and null arguments are stored.
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && accountManagerProvider == null) {
            throw new AssertionError();
        }
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public CleenAccountManager get() {
        // The module's result passes through checkNotNull, so a null return surfaces as a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.appAccountManager(accountManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CleenAccountManager> create(
            AccountModule module, Provider<AccountManager> accountManagerProvider) {
        return new AccountModule_AppAccountManagerFactory(module, accountManagerProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
