/*
 * Holds the account's comments in saved-state LiveData and fetches them page by page from the REST
 * service. onInitState must run before load or loadMoreComments, because it binds the comments
 * LiveData and resets the loaded flag. load fetches page 1 only once and afterwards just re-emits
 * the cached value. loadMoreComments requests the following page and publishes the response with
 * the earlier items placed in front of it.
 */
package com.sysatra.android.ui.more.comments;

import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.more.AccountComments;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommentsViewModel extends BaseViewModel {
  @Inject
  public MyCommentsViewModel(SavedStateModule module, RestClient client) {
    super("my_comments", module, client);
  }

  /**
   * Its value is null until the first page arrives, and loadMoreComments does nothing while it is
   * null.
   */
  MutableLiveData<AccountComments> comments;

  @Override
  public void onInitState(SavedStateHandle handle) {
    comments = handle.getLiveData("comments", null);

    isDataLoaded = false;
  }

  private final int PER_PAGE_COUNT = 16;
  boolean isDataLoaded = false;

  public void load() {
    if (isDataLoaded) {
      // Re-emit the cached value so observers refresh
      comments.setValue(comments.getValue());
    } else {
      load(client.getService().getAccountComments(1, PER_PAGE_COUNT),
        new Callback<AccountComments>() {
          @Override
          public void onResponse(Call<AccountComments> call, Response<AccountComments> response) {
            // This is set even when the body is null, so a later load re-emits whatever is cached
            // instead of retrying.
            isDataLoaded = true;
            if (response.body() != null) {
              comments.setValue(response.body());
            }
          }

          @Override
          public void onFailure(Call<AccountComments> call, Throwable t) {
          }
        }, 3);
    }
  }

  public void loadMoreComments() {
    final AccountComments curr = comments.getValue();
    if (curr == null || !curr.canLoadMore()) {
      return;
    }

    // On failure or an empty body the flag is cleared on this object; on success the object is
    // replaced by the response instead.
    curr._loading = true;

    load(client.getService().getAccountComments(curr.page + 1, PER_PAGE_COUNT),
      new Callback<AccountComments>() {
        @Override
        public void onResponse(Call<AccountComments> call, Response<AccountComments> response) {
          if (response.body() != null) {
            AccountComments comments = response.body();
            // The earlier pages are prepended, so 16 loaded items plus 16 from page 2 give 32, old
            // ones first. The response's page then becomes the base for the next request.
            comments.comments.addAll(0, curr.comments);
            // The qualified name is needed because the local variable comments hides the field.
            MyCommentsViewModel.this.comments.setValue(comments);
          } else {
            curr._loading = false;
          }
        }

        @Override
        public void onFailure(Call<AccountComments> call, Throwable t) {
          curr._loading = false;
        }
      }, 1);
  }
}
