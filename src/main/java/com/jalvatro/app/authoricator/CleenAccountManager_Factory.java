/*
 * Builds a new CleenAccountManager on every get() call by fetching an AccountManager from the held
 * provider and passing it to the constructor, with neither object cached.
 */
package com.jalvatro.app.authoricator;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleenAccountManager_Factory implements Factory<CleenAccountManager> {
    /**
     * Set to true in the static initializer, so the constructor's null check short-circuits and
     * never throws.
     */
    private static final boolean assertionsDisabled;

    private final Provider<AccountManager> accountManagerProvider;

    public CleenAccountManager_Factory(Provider<AccountManager> accountManagerProvider) {
        if (!assertionsDisabled && accountManagerProvider == null) {
            throw new AssertionError();
        }
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public CleenAccountManager get() {
        return new CleenAccountManager(accountManagerProvider.get());
    }

    public static Factory<CleenAccountManager> create(Provider<AccountManager> accountManagerProvider) {
        return new CleenAccountManager_Factory(accountManagerProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
