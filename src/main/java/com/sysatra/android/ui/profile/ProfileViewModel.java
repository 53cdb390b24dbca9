/*
 * Backs a member profile screen. It fetches one profile response, splits it into a LiveData per
 * section, and then pages each section in on demand. onInitState must run before any other method,
 * because it creates every LiveData. load goes to the network only until the first response
 * arrives; after that it re-emits the cached values. Each loadMore method flags the current page
 * object as loading, requests the next page, prepends the rows already held, and publishes the
 * merged result. The refresh methods and checkAuctions re-publish the current objects so observers
 * redraw after in-place changes.
 */
package com.sysatra.android.ui.profile;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.sysatra.android.core.BaseViewModel;
import com.sysatra.android.core.state.SavedStateHandle;
import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.profile.UserProfile;
import com.sysatra.android.network.models.profile.UserProfileBid;
import com.sysatra.android.network.models.profile.UserProfileComment;
import com.sysatra.android.network.models.profile.UserProfileListing;
import com.sysatra.android.network.models.profile.UserProfileResponse;
import com.sysatra.android.network.models.profile.UserProfileStory;
import com.sysatra.android.utilities.Analytics;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends BaseViewModel {

    public MutableLiveData<UserProfile> userProfile;
    public MutableLiveData<Integer> adapterViewType;
    public MutableLiveData<UserProfileListing> activeListings;
    public MutableLiveData<UserProfileListing> pastListings;
    public MutableLiveData<UserProfileBid> winningBids;
    public MutableLiveData<UserProfileBid> allBids;
    public MutableLiveData<UserProfileComment> featuredComments;
    public MutableLiveData<UserProfileComment> allComments;
    public MutableLiveData<UserProfileStory> userStory;
    MutableLiveData<Boolean> watching;
    MutableLiveData<Boolean> haveListings;
    /**
     * Set on the first response of the profile call, even one with no body, and never cleared
     * here.
     */
    boolean firstDataLoad = false;
    @Inject
    public WatchingRepo watchingRepo;
    @Inject
    UserManager userManager;

    @Inject
    public LocationManager locationManager;
    /**
     * The profile id used by every loadMore request. It is empty until a profile response with a
     * body arrives.
     */
    public String userId = "";
    @Inject
    Analytics analytics;



    @Inject
    public ProfileViewModel(SavedStateModule savedStateModule, RestClient client, Analytics analytics) {
        super(savedStateModule, client);
    }


    @Override
    public void onInitState(@NonNull SavedStateHandle state) {
        // userProfile, adapterViewType, watching and haveListings come from the state handle with
        // defaults of null, 0, false and false. The seven section LiveData start empty on every
        // init.
        userProfile = state.getLiveData("userProfile", null);
        adapterViewType = state.getLiveData("adapterViewType", 0);
        activeListings = new MutableLiveData<>();
        pastListings = new MutableLiveData<>();
        winningBids = new MutableLiveData<>();
        allBids = new MutableLiveData<>();
        featuredComments = new MutableLiveData<>();
        allComments = new MutableLiveData<>();
        userStory = new MutableLiveData<>();
        watching = state.getLiveData("watching",false);
        haveListings = state.getLiveData("haveListings",false);
    }

    public void load(String userID) {
        // Re-emitting lets newly attached observers redraw without a second request. watching and
        // adapterViewType are not re-emitted.
        if (firstDataLoad) {
            userProfile.setValue(userProfile.getValue());
            activeListings.setValue(activeListings.getValue());
            pastListings.setValue(pastListings.getValue());
            winningBids.setValue(winningBids.getValue());
            allBids.setValue(allBids.getValue());
            featuredComments.setValue(featuredComments.getValue());
            allComments.setValue(allComments.getValue());
            userStory.setValue(userStory.getValue());
            haveListings.setValue(haveListings.getValue());
            return;
        }
        load(client.getService().getUserInfo(userID), new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                firstDataLoad = true;
                // With no body, no section is set and userId keeps its previous value.
                if (response.body()!=null) {
                    userId = userID;
                    UserProfileResponse response1 = response.body();
                    // The screen path is "/member/" followed by the username from the response.
                    analytics.trackScreen("Public Profile", "/member/" + response1.user.username);

                    userProfile.setValue(response1.user);
                    activeListings.setValue(response1.activeListings);
                    pastListings.setValue(response1.pastListings);
                    winningBids.setValue(response1.winningBids);
                    allBids.setValue(response1.allBids);
                    featuredComments.setValue(response1.featuredComments);
                    allComments.setValue(response1.allComments);
                    userStory.setValue(response1.userStories);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {

            }
        }, 3);
    }

    /**
     * A null value counts as false, so the first toggle sets true. The local value is flipped
     * before the request and is not reverted, whatever the request returns.
     */
    public void toggleUserWatch(String userId, LifecycleOwner thisOwner) {
        Boolean watch = Boolean.TRUE.equals(watching.getValue());
        watch = !watch;
        watching.setValue(watch);
        // the request state is observed but not acted upon
        watchingRepo.watchUser(userId,watch).observe(thisOwner, statePair -> {
        });
    }

    /**
     * Does nothing when there is no first page yet or when canLoadMore refuses, which may include
     * a request already in flight. For example, if page 2 is held, page 3 is requested and its
     * rows are added after the earlier ones.
     */
    public void loadMoreActiveListings() {
        UserProfileListing curr = activeListings.getValue();
        if (curr==null || !curr.canLoadMore()) {
            return;
        }
        curr._loading = true;
        load(client.getService().getUserActiveListings(userId, curr.page+1), new Callback<UserProfileListing>() {
            @Override
            public void onResponse(Call<UserProfileListing> call, Response<UserProfileListing> response) {
                if (response.body()!=null) {
                    UserProfileListing res = response.body();
                    // Prepending keeps the old rows first, so the merged list reads in page order.
                    // The response's page and paging fields then become current.
                    res.listings.addAll(0, curr.listings);
                    activeListings.setValue(res);
                } else {
                    // Clearing the flag on the old object lets the next scroll retry the same
                    // page.
                    curr._loading = false;
                }
            }

            @Override
            public void onFailure(Call<UserProfileListing> call, Throwable t) {
                curr._loading = false;
            }
        }, 1);
    }

    /**
     * Same paging pattern as loadMoreActiveListings, applied to past listings.
     */
    public void loadMorePastListings() {
        final UserProfileListing curr = pastListings.getValue();
        if (curr==null || !curr.canLoadMore()) {
            return;
        }
        curr._loading = true;
        load(client.getService().getUserPastListings(userId, curr.page+1), new Callback<UserProfileListing>() {
            @Override
            public void onResponse(Call<UserProfileListing> call, Response<UserProfileListing> response) {
                if (response.body()!=null) {
                    UserProfileListing res = response.body();
                    res.listings.addAll(0, curr.listings);
                    pastListings.setValue(res);
                } else {
                    curr._loading = false;
                }
            }

            @Override
            public void onFailure(Call<UserProfileListing> call, Throwable t) {
                curr._loading = false;
            }
        }, 1);
    }

    /**
     * Same paging pattern, applied to the auctionBids of winning bids.
     */
    public void loadMoreWinningBids() {
        final UserProfileBid curr = winningBids.getValue();
        if (curr==null || !curr.canLoadMore()) {
            return;
        }
        curr._loading = true;
        load(client.getService().getUserWinningBids(userId, curr.page+1), new Callback<UserProfileBid>() {
            @Override
            public void onResponse(Call<UserProfileBid> call, Response<UserProfileBid> response) {
                if (response.body()!=null) {
                    UserProfileBid res = response.body();
                    res.auctionBids.addAll(0, curr.auctionBids);
                    winningBids.setValue(res);
                } else {
                    curr._loading = false;
                }
            }

            @Override
            public void onFailure(Call<UserProfileBid> call, Throwable t) {
                curr._loading = false;
            }
        }, 1);
    }

    /**
     * Same paging pattern, applied to the auctionBids of all bids.
     */
    public void loadMoreAllBids() {
        final UserProfileBid curr = allBids.getValue();
        if (curr==null || !curr.canLoadMore()) {
            return;
        }
        curr._loading = true;
        load(client.getService().getUserAllBids(userId, curr.page+1), new Callback<UserProfileBid>() {
            @Override
            public void onResponse(Call<UserProfileBid> call, Response<UserProfileBid> response) {
                if (response.body()!=null) {
                    UserProfileBid res = response.body();
                    res.auctionBids.addAll(0, curr.auctionBids);
                    allBids.setValue(res);
                } else {
                    curr._loading = false;
                }
            }

            @Override
            public void onFailure(Call<UserProfileBid> call, Throwable t) {
                curr._loading = false;
            }
        }, 1);
    }

    /**
     * Same paging pattern, applied to featured comments.
     */
    public void loadMoreFeaturedComments() {
        final UserProfileComment curr = featuredComments.getValue();
        if (curr==null || !curr.canLoadMore()) {
            return;
        }
        curr._loading = true;
        load(client.getService().getUserFeaturedComments(userId, curr.page+1), new Callback<UserProfileComment>() {
            @Override
            public void onResponse(Call<UserProfileComment> call, Response<UserProfileComment> response) {
                if (response.body()!=null) {
                    UserProfileComment res = response.body();
                    res.comments.addAll(0, curr.comments);
                    featuredComments.setValue(res);
                } else {
                    curr._loading = false;
                }
            }

            @Override
            public void onFailure(Call<UserProfileComment> call, Throwable t) {
                curr._loading = false;
            }
        }, 1);
    }

    /**
     * Same paging pattern, applied to all comments.
     */
    public void loadMoreAllComments() {
        final UserProfileComment curr = allComments.getValue();
        if (curr==null || !curr.canLoadMore()) {
            return;
        }
        curr._loading = true;
        load(client.getService().getUserAllComments(userId, curr.page+1), new Callback<UserProfileComment>() {
            @Override
            public void onResponse(Call<UserProfileComment> call, Response<UserProfileComment> response) {
                if (response.body()!=null) {
                    UserProfileComment res = response.body();
                    res.comments.addAll(0, curr.comments);
                    allComments.setValue(res);
                } else {
                    curr._loading = false;
                }
            }

            @Override
            public void onFailure(Call<UserProfileComment> call, Throwable t) {
                curr._loading = false;
            }
        }, 1);
    }

    /**
     * Setting the same object again makes observers run again, for example after the list has been
     * changed in place.
     */
    public void refreshAllBids() {
        allBids.setValue(allBids.getValue());
    }

    public void refreshAllComments() {
        allComments.setValue( allComments.getValue());
    }

    public void refreshFeaturedComments() {
        featuredComments.setValue( featuredComments.getValue());
    }

    /**
     * Despite its name, this re-emits only the past listings section.
     */
    public void refreshAllListings() {
        pastListings.setValue(pastListings.getValue());
    }

    public void refreshWinningBid() {
        winningBids.setValue(winningBids.getValue());
    }

    /**
     * Hands each listing list to watchingRepo.checkListings and then re-emits it, so any changes
     * made in place show up. Sections with no value are skipped.
     */
    public void checkAuctions() {
        UserProfileListing activeListings = this.activeListings.getValue();
        if (activeListings != null) {
            watchingRepo.checkListings(activeListings.listings);
            this.activeListings.setValue(activeListings);
        }
        UserProfileListing pastListings = this.pastListings.getValue();
        if (pastListings != null) {
            watchingRepo.checkListings(pastListings.listings);
            this.pastListings.setValue(pastListings);
        }
    }

}
