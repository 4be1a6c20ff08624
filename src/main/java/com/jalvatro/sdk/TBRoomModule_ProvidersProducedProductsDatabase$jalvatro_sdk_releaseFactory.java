/*
 * Asks the room module for the ProducedProductsDatabase on each get and rejects a null result with
 * NullPointerException; the component's DoubleCheck wrapper makes that call happen once, so the
 * app shares one database object.
 */
package com.jalvatro.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TBRoomModule_ProvidersProducedProductsDatabase$jalvatro_sdk_releaseFactory
    implements Factory<ProducedProductsDatabase> {
  private final TBRoomModule module;

  public TBRoomModule_ProvidersProducedProductsDatabase$jalvatro_sdk_releaseFactory(
      TBRoomModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProducedProductsDatabase get() {
    return Preconditions.checkNotNull(
        module.providersProducedProductsDatabase$jalvatro_sdk_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProducedProductsDatabase> create(TBRoomModule module) {
    return new TBRoomModule_ProvidersProducedProductsDatabase$jalvatro_sdk_releaseFactory(module);
  }
}
