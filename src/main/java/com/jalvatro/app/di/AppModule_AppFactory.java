/*
 * Exposes the App held by AppModule: each get() calls module.app() and rejects a null result with
 * a NullPointerException.
 */
package com.jalvatro.app.di;

import com.jalvatro.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppFactory implements Factory<App> {
    private static final boolean assertionsDisabled;

    private final AppModule module;

    public AppModule_AppFactory(AppModule module) {
        // Always false at runtime because assertionsDisabled is set to true in the static block,
        // so a null module only fails inside get().
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public App get() {
        return Preconditions.checkNotNull(
                module.app(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<App> create(AppModule module) {
        return new AppModule_AppFactory(module);
    }

    static {
        assertionsDisabled = true;
    }
}
