/*
 * Registers CommentActivitySubcomponent, which includes the CommentListFragment and
 * PostCommentFragment modules. Both fragment types hosted by CommentActivity can therefore be
 * injected from the activity's scope.
 */
package com.jalvatro.app.ui.comment;

import com.jalvatro.app.ui.comment.list.CommentListFragment;
import com.jalvatro.app.ui.comment.post.PostCommentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = CommentActivity_Module_Activity.CommentActivitySubcomponent.class)
public abstract class CommentActivity_Module_Activity {
  @Subcomponent(
    modules = {
      CommentListFragment.Module.class,
      PostCommentFragment.Module.class
    }
  )
  public interface CommentActivitySubcomponent extends AndroidInjector<CommentActivity> {
    // Extending AndroidInjector.Builder lets the subcomponent be built around the CommentActivity
    // instance.
    abstract class Builder extends AndroidInjector.Builder<CommentActivity> {}
  }
}
