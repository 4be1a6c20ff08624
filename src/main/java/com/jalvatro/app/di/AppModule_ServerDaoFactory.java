/*
 * Hands out the ServerDAO from AppModule.serverDao(), asked again on every get() call and checked
 * so that null is never returned.
 */
package com.jalvatro.app.di;

import com.jalvatro.sdk.data.room.dao.ServerDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ServerDaoFactory implements Factory<ServerDAO> {
    private static final boolean assertionsDisabled;

    private final AppModule module;

    public AppModule_ServerDaoFactory(AppModule module) {
        // This guard is inert because assertionsDisabled is true, so a null module is stored and
        // only fails when get() calls it.
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public ServerDAO get() {
        return Preconditions.checkNotNull(
                module.serverDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServerDAO> create(AppModule module) {
        return new AppModule_ServerDaoFactory(module);
    }

    static {
        assertionsDisabled = true;
    }
}
