/*
 * A Dagger factory for PostViewModel. It holds one provider for each of the seven constructor
 * dependencies, and each get() builds a new view model with a value from each of them. create
 * wraps a set of providers, and newInstance calls the constructor directly.
 */
package com.sysatra.android.ui.post;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.utilities.Preferences;
import com.pusher.client.Pusher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
    private final Provider<SavedStateModule> stateModuleProvider;

    private final Provider<RestClient> clientProvider;

    private final Provider<WatchingRepo> watchingRepoProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<CommentRepo> commentRepoProvider;

    private final Provider<Preferences> preferenceProvider;

    private final Provider<Pusher> pusherProvider;

    public PostViewModel_Factory(Provider<SavedStateModule> stateModuleProvider,
                                 Provider<RestClient> clientProvider, Provider<WatchingRepo> watchingRepoProvider,
                                 Provider<UserManager> userManagerProvider, Provider<CommentRepo> commentRepoProvider,
                                 Provider<Preferences> preferenceProvider, Provider<Pusher> pusherProvider) {

        this.stateModuleProvider = stateModuleProvider;
        this.clientProvider = clientProvider;
        this.watchingRepoProvider = watchingRepoProvider;
        this.userManagerProvider = userManagerProvider;
        this.commentRepoProvider = commentRepoProvider;
        this.preferenceProvider = preferenceProvider;
        this.pusherProvider = pusherProvider;
    }

    @Override
    public PostViewModel get() {
        // The arguments follow the constructor's parameter order, and each call produces a
        // separate PostViewModel.
        return newInstance(stateModuleProvider.get(), clientProvider.get(), watchingRepoProvider.get(),
                userManagerProvider.get(), commentRepoProvider.get(), preferenceProvider.get(),
                pusherProvider.get());
    }

    public static PostViewModel_Factory create(Provider<SavedStateModule> stateModuleProvider, Provider<RestClient> clientProvider,
                                               Provider<WatchingRepo> watchingRepoProvider, Provider<UserManager> userManagerProvider, Provider<CommentRepo> commentRepoProvider,
                                               Provider<Preferences> preferenceProvider, Provider<Pusher> pusherProvider) {
        return new PostViewModel_Factory(stateModuleProvider, clientProvider, watchingRepoProvider, userManagerProvider, commentRepoProvider,
                preferenceProvider, pusherProvider);
    }

    public static PostViewModel newInstance(SavedStateModule stateModule,
                                            RestClient client, WatchingRepo watchingRepo, UserManager userManager,
                                            CommentRepo commentRepo,
                                            Preferences preferences, Pusher pusher) {
        // Bypasses the providers, so the caller supplies every dependency.
        return new PostViewModel(stateModule, client, watchingRepo, userManager, commentRepo,
                preferences, pusher);
    }
}
