/*
 * Declares a Dagger module that registers the subcomponent used to inject OrderActivity instances.
 */
package com.jalvatro.app.ui.order;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = OrderActivity_Module_Activity.OrderActivitySubcomponent.class)
public abstract class OrderActivity_Module_Activity {
  @Subcomponent
  public interface OrderActivitySubcomponent extends AndroidInjector<OrderActivity> {
    /**
     * Seeded with the activity instance to build the subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<OrderActivity> {}
  }
}
