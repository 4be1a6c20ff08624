/*
 * Builds PostCommentViewModel objects for Dagger. get pulls a CommentRepo from its provider,
 * passes it to the constructor, and then runs the stored members injector over the new object
 * before returning it. The factory holds no instance of its own, so each get call constructs a new
 * view model.
 */
package com.jalvatro.app.ui.comment.post;

import com.jalvatro.app.ui.comment.CommentRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostCommentViewModel_Factory implements Factory<PostCommentViewModel> {
  private final MembersInjector<PostCommentViewModel> membersInjector;

  private final Provider<CommentRepo> commentRepoProvider;

  public PostCommentViewModel_Factory(
      MembersInjector<PostCommentViewModel> membersInjector,
      Provider<CommentRepo> commentRepoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commentRepoProvider != null;
    this.commentRepoProvider = commentRepoProvider;
  }

  @Override
  public PostCommentViewModel get() {
    // Members are injected only after the constructor has finished, so the repo is already set
    // when any injected fields or methods are filled.
    return MembersInjectors.injectMembers(
        membersInjector, new PostCommentViewModel(commentRepoProvider.get()));
  }

  public static Factory<PostCommentViewModel> create(
      MembersInjector<PostCommentViewModel> membersInjector,
      Provider<CommentRepo> commentRepoProvider) {
    return new PostCommentViewModel_Factory(membersInjector, commentRepoProvider);
  }
}
