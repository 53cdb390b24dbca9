/*
 * Builds CommentDialogViewModel instances for Dagger from a RestClient provider and a CommentRepo
 * provider. get() draws a value from each on every call and passes them, client first, to
 * newInstance, which calls the @Inject constructor. create() is a static shorthand for the
 * constructor.
 */
package com.sysatra.android.ui.auction.listing.commenting;

import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.network.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDialogViewModel_Factory implements Factory<CommentDialogViewModel> {
  private final Provider<RestClient> clientProvider;

  private final Provider<CommentRepo> repoProvider;

  public CommentDialogViewModel_Factory(Provider<RestClient> clientProvider,
      Provider<CommentRepo> repoProvider) {
    this.clientProvider = clientProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CommentDialogViewModel get() {
    return newInstance(clientProvider.get(), repoProvider.get());
  }

  public static CommentDialogViewModel_Factory create(Provider<RestClient> clientProvider,
      Provider<CommentRepo> repoProvider) {
    return new CommentDialogViewModel_Factory(clientProvider, repoProvider);
  }

  public static CommentDialogViewModel newInstance(RestClient client, CommentRepo commentRepository) {
    return new CommentDialogViewModel(client, commentRepository);
  }
}
