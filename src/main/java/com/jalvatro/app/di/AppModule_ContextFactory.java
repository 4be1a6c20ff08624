/*
 * Provides a Context by delegating each get() call to AppModule.context(), turning a null result
 * into a NullPointerException rather than returning it.
 */
package com.jalvatro.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ContextFactory implements Factory<Context> {
    private static final boolean assertionsDisabled;

    private final AppModule module;

    public AppModule_ContextFactory(AppModule module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public Context get() {
        // No caching here: every get() calls context() again, so whether callers share one Context
        // depends on what the module returns.
        return Preconditions.checkNotNull(
                module.context(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ContextFactory(module);
    }

    static {
        assertionsDisabled = true;
    }
}
