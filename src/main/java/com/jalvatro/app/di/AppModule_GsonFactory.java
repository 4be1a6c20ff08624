/*
 * Returns the Gson from AppModule.gson() on each get(), failing with a NullPointerException when
 * the module yields null.
 */
package com.jalvatro.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GsonFactory implements Factory<Gson> {
    private static final boolean assertionsDisabled;

    private final AppModule module;

    public AppModule_GsonFactory(AppModule module) {
        // The module is the only state; since the static flag disables this guard, it is stored
        // even when null.
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                module.gson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(AppModule module) {
        return new AppModule_GsonFactory(module);
    }

    static {
        assertionsDisabled = true;
    }
}
