/*
 * Declares a Dagger module that lists one subcomponent, whose nested Builder extends
 * AndroidInjector.Builder to create injectors for CommentListFragment.
 */
package com.jalvatro.app.ui.comment.list;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = {CommentListFragment_Module_Fragment.CommentListFragmentSubcomponent.class}
)
public abstract class CommentListFragment_Module_Fragment {
  @Subcomponent
  public interface CommentListFragmentSubcomponent extends AndroidInjector<CommentListFragment> {
    abstract class Builder extends AndroidInjector.Builder<CommentListFragment> {}
  }
}
