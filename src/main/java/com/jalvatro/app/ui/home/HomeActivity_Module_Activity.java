/*
 * Declares the subcomponent that injects a HomeActivity. Its five fragment modules make
 * RecommendFragment, MineFragment, UserAlbumsFragment, UserProfileFragment and BannerFragment
 * injectable within that activity's graph.
 */
package com.jalvatro.app.ui.home;

import com.jalvatro.app.ui.banner.BannerFragment;
import com.jalvatro.app.ui.mine.MineFragment;
import com.jalvatro.app.ui.recommend.RecommendFragment;
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment;
import com.jalvatro.app.ui.userprofile.UserProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeActivity_Module_Activity.HomeActivitySubcomponent.class)
public abstract class HomeActivity_Module_Activity {
  @Subcomponent(
    modules = {
      RecommendFragment.Module.class,
      MineFragment.Module.class,
      UserAlbumsFragment.Module.class,
      UserProfileFragment.Module.class,
      BannerFragment.Module.class
    }
  )
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    // Receives the HomeActivity being injected, so bindings in this subcomponent can depend on
    // that instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
