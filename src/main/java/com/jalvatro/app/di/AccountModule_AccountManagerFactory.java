/*
 * Supplies an AccountManager by asking the App provider for the App, handing it to
 * AccountModule.accountManager and checking the result. The module instance is fixed at
 * construction, while the App is fetched again on every get() call.
 */
package com.jalvatro.app.di;

import android.accounts.AccountManager;

import com.jalvatro.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_AccountManagerFactory implements Factory<AccountManager> {
    private static final boolean assertionsDisabled;

    private final AccountModule module;

    private final Provider<App> appProvider;

    public AccountModule_AccountManagerFactory(AccountModule module, Provider<App> appProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && appProvider == null) {
            throw new AssertionError();
        }
        this.appProvider = appProvider;
    }

    @Override
    public AccountManager get() {
        // A null from the module method becomes a NullPointerException carrying this message
        // instead of being returned to the caller.
        return Preconditions.checkNotNull(
                module.accountManager(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountManager> create(
            AccountModule module, Provider<App> appProvider) {
        return new AccountModule_AccountManagerFactory(module, appProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
