/*
 * Creates a new BannerRepo per get() call, each time asking the stored provider for an Api and
 * passing it to the constructor.
 */
package com.jalvatro.app.data.repo;

import com.jalvatro.app.data.net.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepo_Factory implements Factory<BannerRepo> {
    private static final boolean assertionsDisabled;

    private final Provider<Api> apiProvider;

    public BannerRepo_Factory(Provider<Api> apiProvider) {
        // assertionsDisabled is true, so this condition is always false and a null provider is
        // kept; it would only fail when get() dereferences it.
        if (!assertionsDisabled && apiProvider == null) {
            throw new AssertionError();
        }
        this.apiProvider = apiProvider;
    }

    @Override
    public BannerRepo get() {
        return new BannerRepo(apiProvider.get());
    }

    public static Factory<BannerRepo> create(Provider<Api> apiProvider) {
        return new BannerRepo_Factory(apiProvider);
    }

    static {
        assertionsDisabled = true;
    }
}
