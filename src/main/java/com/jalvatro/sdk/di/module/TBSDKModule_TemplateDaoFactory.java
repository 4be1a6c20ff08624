/*
 * Produces a TemplateDAO by pulling a TemplateDB from its provider and passing it to the module's
 * templateDao method, so this binding depends on the TemplateDB binding.
 */
package com.jalvatro.sdk.di.module;

import com.jalvatro.sdk.data.room.TemplateDB;
import com.jalvatro.sdk.data.room.dao.TemplateDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TBSDKModule_TemplateDaoFactory implements Factory<TemplateDAO> {
  private final TBSDKModule module;

  private final Provider<TemplateDB> templateDBProvider;

  public TBSDKModule_TemplateDaoFactory(TBSDKModule module, Provider<TemplateDB> templateDBProvider) {
    this.module = module;
    this.templateDBProvider = templateDBProvider;
  }

  /**
   * Each call fetches the database and then asks the module for the DAO, with no caching in this
   * class. A null DAO is rejected by checkNotNull with a NullPointerException.
   */
  @Override
  public TemplateDAO get() {
    return Preconditions.checkNotNull(
        module.templateDao(templateDBProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateDAO> create(TBSDKModule module,
      Provider<TemplateDB> templateDBProvider) {
    return new TBSDKModule_TemplateDaoFactory(module, templateDBProvider);
  }
}
