/*
 * Adds PromotionActivity to Dagger's Android injector map and declares the subcomponent that
 * injects that activity.
 */
package com.jalvatro.sdk.ui.promotion;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PromotionActivity_Module_Activity.PromotionActivitySubcomponent.class)
public abstract class PromotionActivity_Module_Activity {
  private PromotionActivity_Module_Activity() {}

  /**
   * Binds the subcomponent's builder as the map entry keyed by PromotionActivity.class. A second
   * binding with the same key in one component would be a duplicate map key error.
   */
  @Binds
  @IntoMap
  @ActivityKey(PromotionActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PromotionActivitySubcomponent.Builder builder);

  /**
   * The subcomponent includes PromotionListFragment.Module, so the bindings that module declares
   * are part of this activity's graph.
   */
  @Subcomponent(
      modules = {
        PromotionListFragment.Module.class
      }
  )
  public interface PromotionActivitySubcomponent extends AndroidInjector<PromotionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PromotionActivity> {}
  }
}
