/*
 * Declares the Dagger subcomponent that injects a RecommendFragment. It lists no modules itself,
 * so it relies on bindings from the scope that installs it.
 */
package com.jalvatro.app.ui.recommend;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = RecommendFragment_Module_Fragment.RecommendFragmentSubcomponent.class)
public abstract class RecommendFragment_Module_Fragment {
  @Subcomponent
  public interface RecommendFragmentSubcomponent extends AndroidInjector<RecommendFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<RecommendFragment> {}
  }
}
