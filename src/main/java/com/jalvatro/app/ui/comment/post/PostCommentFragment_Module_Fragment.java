/*
 * Declares a Dagger module for PostCommentFragment that names the fragment's subcomponent and
 * binds that subcomponent's Builder as the fragment's injector factory.
 */
package com.jalvatro.app.ui.comment.post;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {PostCommentFragment_Module_Fragment.PostCommentFragmentSubcomponent.class}
)
public abstract class PostCommentFragment_Module_Fragment {
  // @IntoMap with @FragmentKey puts the Builder, typed as an AndroidInjector.Factory, into the map
  // of fragment injector factories under the PostCommentFragment class, which is the key
  // dagger.android looks up to inject that fragment.
  @Binds
  @IntoMap
  @FragmentKey(PostCommentFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      PostCommentFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PostCommentFragmentSubcomponent
      extends AndroidInjector<PostCommentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PostCommentFragment> {}
  }
}
