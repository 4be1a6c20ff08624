/*
 * Hands out the ImageDAO returned by AppModule.imageDao(), calling that method anew on every get()
 * and rejecting a null result.
 */
package com.jalvatro.app.di;

import com.jalvatro.sdk.data.room.dao.ImageDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ImageDaoFactory implements Factory<ImageDAO> {
    private static final boolean assertionsDisabled;

    private final AppModule module;

    public AppModule_ImageDaoFactory(AppModule module) {
        // With assertionsDisabled set to true in the static block this never throws, so a null
        // module first fails inside get().
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public ImageDAO get() {
        return Preconditions.checkNotNull(
                module.imageDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageDAO> create(AppModule module) {
        return new AppModule_ImageDaoFactory(module);
    }

    static {
        assertionsDisabled = true;
    }
}
