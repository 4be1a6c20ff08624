/*
 * Supplies the TemplateDB by handing each request to the module's templateDB() method.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.TemplateDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBSDKModule_TemplateDBFactory implements Factory<TemplateDB> {
  private final TBSDKModule module;

  public TBSDKModule_TemplateDBFactory(TBSDKModule module) {
    this.module = module;
  }

  /**
   * The module is called every time, and any single-database guarantee lies with it. A null
   * database throws NullPointerException.
   */
  @Override
  public TemplateDB get() {
    return Preconditions.checkNotNull(
        module.templateDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateDB> create(TBSDKModule module) {
    return new TBSDKModule_TemplateDBFactory(module);
  }
}
