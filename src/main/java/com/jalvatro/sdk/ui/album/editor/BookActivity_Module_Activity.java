/*
 * Registers BookActivity with the activity injector map. The @Binds @IntoMap entry, keyed by
 * BookActivity.class, points to the Builder of a subcomponent that injects the activity and whose
 * graph also includes PageFragment.Module. The private constructor keeps this abstract module from
 * being subclassed elsewhere.
 */
package com.jalvatro.sdk.ui.album.editor;

import android.app.Activity;

import com.jalvatro.sdk.ui.album.editor.page.PageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BookActivity_Module_Activity.BookActivitySubcomponent.class)
public abstract class BookActivity_Module_Activity {
  private BookActivity_Module_Activity() {}

  @Binds
  @IntoMap
  @ActivityKey(BookActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BookActivitySubcomponent.Builder builder);

  @Subcomponent(modules = PageFragment.Module.class)
  public interface BookActivitySubcomponent extends AndroidInjector<BookActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookActivity> {}
  }
}
