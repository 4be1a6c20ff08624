package com.jalvatro.app.ui.comment.post;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent so one can be built for each PostCommentFragment that needs
 * injection.
 */
@dagger.Module(
    subcomponents = {PostCommentFragment_Module_Fragment.PostCommentFragmentSubcomponent.class}
)
public abstract class PostCommentFragment_Module_Fragment {
  // A subcomponent with no modules, so the fragment sees only the bindings of its parent
  // component.
  @Subcomponent
  public interface PostCommentFragmentSubcomponent
      extends AndroidInjector<PostCommentFragment> {
    abstract class Builder extends AndroidInjector.Builder<PostCommentFragment> {}
  }
}
