/*
 * Declares a subcomponent that injects PhoneCaseEditorActivity and adds its builder to the
 * activity-injector map under that activity's class key, where dispatching injection finds it.
 */
package com.jalvatro.sdk.ui.phonecase;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PhoneCaseEditorActivity_Module_Activity.PhoneCaseEditorActivitySubcomponent.class)
public abstract class PhoneCaseEditorActivity_Module_Activity {
  /**
   * The private constructor prevents instantiation; the class only holds annotations and an
   * abstract binding.
   */
  private PhoneCaseEditorActivity_Module_Activity() {}

  /**
   * The subcomponent lists no modules of its own, so the activity relies on bindings from the
   * parent component.
   */
  @Subcomponent
  public interface PhoneCaseEditorActivitySubcomponent
      extends AndroidInjector<PhoneCaseEditorActivity> {
    @Subcomponent.Builder
    public abstract static class Builder
        extends AndroidInjector.Builder<PhoneCaseEditorActivity> {}
  }

  /** Registers the subcomponent builder as the injector factory for {@link PhoneCaseEditorActivity}. */
  @Binds
  @IntoMap
  @ActivityKey(PhoneCaseEditorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PhoneCaseEditorActivitySubcomponent.Builder builder);
}
