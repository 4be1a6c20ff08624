/*
 * Registers PageFragment in the support-fragment injector map. The @Binds @IntoMap entry, keyed by
 * PageFragment.class, maps to the Builder of a subcomponent that implements
 * AndroidInjector<PageFragment>. That subcomponent lists no modules of its own, so it depends on
 * bindings from enclosing components or on @Inject constructors.
 */
package com.jalvatro.sdk.ui.album.editor.page;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PageFragment_Module_Fragment.PageFragmentSubcomponent.class)
public abstract class PageFragment_Module_Fragment {
  private PageFragment_Module_Fragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PageFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PageFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PageFragmentSubcomponent extends AndroidInjector<PageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PageFragment> {}
  }
}
