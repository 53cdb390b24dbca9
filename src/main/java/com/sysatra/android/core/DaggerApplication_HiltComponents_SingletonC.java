/*
 * Builds and wires the app's object graph for Hilt as a chain of components: application
 * (SingletonCImpl), then activity-retained, activity, fragment and view, with ViewModel and
 * service components hanging off that chain. Entry is builder(), which needs an
 * ApplicationContextModule and produces SingletonCImpl; from there each child builder hands every
 * ancestor reference down, so a fragment or ViewModel reaches the same singleton providers as the
 * Application. Singletons are created lazily by SwitchingProvider.get() switches keyed on an int
 * id and cached by DoubleCheck, so each exists once per SingletonCImpl, while ViewModel providers
 * build a new object on every get(). Activities, fragments and the Application get their fields
 * through the inject methods, and ViewModels are found by class-name string in
 * getHiltViewModelMap, whose keys must stay in step with getViewModelKeys.
 */
package com.sysatra.android.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sysatra.android.core.state.SavedStateModule;
import com.sysatra.android.data.activityfeed.ActivityFeedManager;
import com.sysatra.android.data.auction.CommentRepo;
import com.sysatra.android.data.filter.FilterOptionRepo;
import com.sysatra.android.data.history.HistoryRepo;
import com.sysatra.android.data.notifications.NotificationPreferences;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.ConnectivityMonitor;
import com.sysatra.android.network.JwtClient;
import com.sysatra.android.network.JwtCookieJar;
import com.sysatra.android.network.LocationManager;
import com.sysatra.android.network.PusherModule;
import com.sysatra.android.network.PusherModule_ProvidePusherFactory;
import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.StripeManager;
import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.UserManager_Factory;
import com.sysatra.android.network.UserManager_MembersInjector;
import com.sysatra.android.ui.activityfeed.ActivityFeedFragment;
import com.sysatra.android.ui.activityfeed.ActivityFeedViewModel;
import com.sysatra.android.ui.activityfeed.ActivityFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.browse.BrowseFragment;
import com.sysatra.android.ui.auction.browse.BrowseFragment_MembersInjector;
import com.sysatra.android.ui.auction.browse.BrowseViewModel;
import com.sysatra.android.ui.auction.browse.BrowseViewModel_Factory;
import com.sysatra.android.ui.auction.browse.BrowseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.browse.BrowseViewModel_MembersInjector;
import com.sysatra.android.ui.auction.filter.FilterViewModel;
import com.sysatra.android.ui.auction.filter.FilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.landing.AuctionFragment;
import com.sysatra.android.ui.auction.landing.AuctionFragment_MembersInjector;
import com.sysatra.android.ui.auction.landing.AuctionViewModel;
import com.sysatra.android.ui.auction.landing.AuctionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.listing.ListingFragment;
import com.sysatra.android.ui.auction.listing.ListingFragment_MembersInjector;
import com.sysatra.android.ui.auction.listing.ListingViewModel;
import com.sysatra.android.ui.auction.listing.ListingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel;
import com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.listing.details.DetailsViewModel;
import com.sysatra.android.ui.auction.listing.details.DetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.listing.error.ListingErrorFragment;
import com.sysatra.android.ui.auction.listing.error.ListingErrorViewModel;
import com.sysatra.android.ui.auction.listing.error.ListingErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.listing.sellertools.SellerToolsViewModel;
import com.sysatra.android.ui.auction.listing.sellertools.SellerToolsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.overview.OverviewFragment;
import com.sysatra.android.ui.auction.overview.OverviewViewModel;
import com.sysatra.android.ui.auction.overview.OverviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.plot.PlotFragment;
import com.sysatra.android.ui.auction.plot.PlotFragment_MembersInjector;
import com.sysatra.android.ui.auction.plot.PlotViewModel;
import com.sysatra.android.ui.auction.plot.PlotViewModel_Factory;
import com.sysatra.android.ui.auction.plot.PlotViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.plot.PlotViewModel_MembersInjector;
import com.sysatra.android.ui.auction.plp.PlpFragment;
import com.sysatra.android.ui.auction.plp.PlpViewModel;
import com.sysatra.android.ui.auction.plp.PlpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.auction.results_landing.ResultsLandingFragment;
import com.sysatra.android.ui.auction.results_landing.ResultsLandingFragment_MembersInjector;
import com.sysatra.android.ui.auction.results_landing.ResultsLandingViewModel;
import com.sysatra.android.ui.auction.results_landing.ResultsLandingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.calendar.CalendarEventFragment;
import com.sysatra.android.ui.calendar.CalendarEventViewModel;
import com.sysatra.android.ui.calendar.CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.calendar.CalendarFragment;
import com.sysatra.android.ui.calendar.CalendarFragment_MembersInjector;
import com.sysatra.android.ui.calendar.CalendarViewModel;
import com.sysatra.android.ui.calendar.CalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.components.AppModule;
import com.sysatra.android.ui.components.AppModule_ProvidePasswordStrengthFactory;
import com.sysatra.android.ui.debug.DebugFragment;
import com.sysatra.android.ui.debug.DebugFragment_MembersInjector;
import com.sysatra.android.ui.debug.DebugViewModel;
import com.sysatra.android.ui.debug.DebugViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.discover.DiscoverFragment;
import com.sysatra.android.ui.discover.DiscoverViewModel;
import com.sysatra.android.ui.discover.DiscoverViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.discover.endingsoon.EndingSoonFragment;
import com.sysatra.android.ui.discover.endingsoon.EndingSoonViewModel;
import com.sysatra.android.ui.discover.endingsoon.EndingSoonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.misc.gallery.GalleryDialogFragment;
import com.sysatra.android.ui.misc.gallery.GalleryDialogViewModel;
import com.sysatra.android.ui.misc.gallery.GalleryDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.misc.search.SearchFragment;
import com.sysatra.android.ui.misc.search.SearchFragment_MembersInjector;
import com.sysatra.android.ui.misc.search.SearchViewModel;
import com.sysatra.android.ui.misc.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.misc.search.browse.SearchBrowseFragment;
import com.sysatra.android.ui.misc.search.browse.SearchBrowseViewModel;
import com.sysatra.android.ui.misc.search.browse.SearchBrowseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.misc.search.results.SearchResultsFragment;
import com.sysatra.android.ui.misc.search.results.SearchResultsFragment_MembersInjector;
import com.sysatra.android.ui.misc.search.results.SearchResultsViewModel;
import com.sysatra.android.ui.misc.search.results.SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.MoreFragment;
import com.sysatra.android.ui.more.MoreFragment_MembersInjector;
import com.sysatra.android.ui.more.MoreViewModel;
import com.sysatra.android.ui.more.MoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.account.AccountInfoFragment;
import com.sysatra.android.ui.more.account.AccountInfoFragment_MembersInjector;
import com.sysatra.android.ui.more.account.AccountInfoViewModel;
import com.sysatra.android.ui.more.account.AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.bids.MyBidsFragment;
import com.sysatra.android.ui.more.bids.MyBidsViewModel;
import com.sysatra.android.ui.more.bids.MyBidsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.comments.MyCommentsFragment;
import com.sysatra.android.ui.more.comments.MyCommentsViewModel;
import com.sysatra.android.ui.more.comments.MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.faq.FaqFragment;
import com.sysatra.android.ui.more.faq.FaqFragment_MembersInjector;
import com.sysatra.android.ui.more.faq.FaqViewModel;
import com.sysatra.android.ui.more.faq.FaqViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.feedback.FeedbackViewModel;
import com.sysatra.android.ui.more.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.howbatworks.HowBatWorksFragment;
import com.sysatra.android.ui.more.howbatworks.HowBatWorksFragment_MembersInjector;
import com.sysatra.android.ui.more.howbatworks.HowBatWorksViewModel;
import com.sysatra.android.ui.more.howbatworks.HowBatWorksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.legal.LegalPrivacyFragment;
import com.sysatra.android.ui.more.legal.LegalPrivacyViewModel;
import com.sysatra.android.ui.more.legal.LegalPrivacyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.settings.FollowedFragment;
import com.sysatra.android.ui.more.settings.FollowedFragment_MembersInjector;
import com.sysatra.android.ui.more.settings.NotificationSettingsCategoryFragment;
import com.sysatra.android.ui.more.settings.NotificationSettingsCategoryFragment_MembersInjector;
import com.sysatra.android.ui.more.settings.NotificationSettingsFragment;
import com.sysatra.android.ui.more.settings.NotificationSettingsViewModel;
import com.sysatra.android.ui.more.settings.NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.settings.SignUpSmsFragment;
import com.sysatra.android.ui.more.settings.SignUpSmsFragment_MembersInjector;
import com.sysatra.android.ui.more.wins.InformationFragment;
import com.sysatra.android.ui.more.wins.InformationFragment_MembersInjector;
import com.sysatra.android.ui.more.wins.InformationViewModel;
import com.sysatra.android.ui.more.wins.InformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.wins.MyWinsFragment;
import com.sysatra.android.ui.more.wins.MyWinsViewModel;
import com.sysatra.android.ui.more.wins.MyWinsViewModel_Factory;
import com.sysatra.android.ui.more.wins.MyWinsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.more.wins.MyWinsViewModel_MembersInjector;
import com.sysatra.android.ui.onboarding.OnboardingManager;
import com.sysatra.android.ui.onboarding.favorite.FavoriteFragment;
import com.sysatra.android.ui.onboarding.favorite.FavoriteFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.favorite.FavoriteViewModel;
import com.sysatra.android.ui.onboarding.favorite.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginFragment;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupFragment;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.notified.OnboardingNotifiedFragment;
import com.sysatra.android.ui.onboarding.notified.OnboardingNotifiedFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel_Factory;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel_MembersInjector;
import com.sysatra.android.ui.onboarding.register.RegisterFragment;
import com.sysatra.android.ui.onboarding.register.RegisterFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.register.RegisterViewModel;
import com.sysatra.android.ui.onboarding.register.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordFragment;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordViewModel;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailEditFragment;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailEditFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailEditViewModel;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailFragment;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailFragment_MembersInjector;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailViewModel;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.onboarding.whatsnext.OnboardingWhatsNextFragment;
import com.sysatra.android.ui.onboarding.whatsnext.OnboardingWhatsNextFragment_MembersInjector;
import com.sysatra.android.ui.places.PlacesFragment;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.ui.post.PostViewModel;
import com.sysatra.android.ui.post.PostViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.profile.ProfileFragment;
import com.sysatra.android.ui.profile.ProfileFragment_MembersInjector;
import com.sysatra.android.ui.profile.ProfileViewModel;
import com.sysatra.android.ui.profile.ProfileViewModel_Factory;
import com.sysatra.android.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.profile.ProfileViewModel_MembersInjector;
import com.sysatra.android.ui.profile.bids.ProfileBidsFragment;
import com.sysatra.android.ui.profile.bids.ProfileBidsFragment_MembersInjector;
import com.sysatra.android.ui.profile.comments.ProfileCommentsFragment;
import com.sysatra.android.ui.profile.comments.ProfileCommentsFragment_MembersInjector;
import com.sysatra.android.ui.profile.listings.ProfileListingsFragment;
import com.sysatra.android.ui.profile.listings.ProfileListingsFragment_MembersInjector;
import com.sysatra.android.ui.profile.stories.ProfileStoriesFragment;
import com.sysatra.android.ui.profile.stories.ProfileStoriesFragment_MembersInjector;
import com.sysatra.android.ui.profile.wins.ProfileWinsFragment;
import com.sysatra.android.ui.profile.wins.ProfileWinsFragment_MembersInjector;
import com.sysatra.android.ui.sell.NewSellFragment;
import com.sysatra.android.ui.sell.NewSellFragmentViewModel;
import com.sysatra.android.ui.sell.NewSellFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.sell.SellFragment;
import com.sysatra.android.ui.sell.SellFragment_MembersInjector;
import com.sysatra.android.ui.stories.FeaturedStoriesFragment;
import com.sysatra.android.ui.stories.FeaturedStoriesFragmentViewModel;
import com.sysatra.android.ui.stories.FeaturedStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.stories.categories.StoryCategoriesFragment;
import com.sysatra.android.ui.stories.categories.StoryCategoriesFragmentViewHolder;
import com.sysatra.android.ui.stories.categories.StoryCategoriesFragmentViewHolder_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragment;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragmentViewModel;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.stories.search.StorySearchResultFragment;
import com.sysatra.android.ui.stories.search.StorySearchResultFragmentViewModel;
import com.sysatra.android.ui.stories.search.StorySearchResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.stripe.StripeFragment;
import com.sysatra.android.ui.stripe.StripeFragment_MembersInjector;
import com.sysatra.android.ui.vinocr.VinOcrFragment;
import com.sysatra.android.ui.vinocr.VinOcrViewModel;
import com.sysatra.android.ui.vinocr.VinOcrViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.watchlist.WatchlistFragment;
import com.sysatra.android.ui.watchlist.WatchlistFragment_MembersInjector;
import com.sysatra.android.ui.watchlist.WatchlistViewModel;
import com.sysatra.android.ui.watchlist.WatchlistViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sysatra.android.ui.watchlist.auctions.ClosedAuctionsFragment;
import com.sysatra.android.ui.watchlist.auctions.LiveAuctionsFragment;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.AuctionTimerThread;
import com.sysatra.android.utilities.EncryptedPreferences;
import com.sysatra.android.utilities.HintProvider;
import com.sysatra.android.utilities.KeyboardWatcher;
import com.sysatra.android.utilities.NavbarProvider;
import com.sysatra.android.utilities.PasswordStrength;
import com.sysatra.android.utilities.Preferences;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.pusher.client.Pusher;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Outer holder for the builder and every nested component class; the private constructor means it
 * is never instantiated, so builder() is the only way in.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, so two calls lead to two independent graphs, each with its
   * own set of singletons; nothing is shared between them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the module instances the root component needs. Only applicationContextModule is
   * mandatory; appModule gets a default in build(), and the two deprecated setters accept an
   * argument without keeping it.
   */
  public static final class Builder {
    /**
     * Stays null until appModule() is called. build() fills in a default, and SingletonCImpl later
     * passes this instance to AppModule_ProvidePasswordStrengthFactory in its case 19, so a custom
     * AppModule given here changes how PasswordStrength is obtained.
     */
    private AppModule appModule;

    /**
     * Source of the application Context and Application object; SingletonCImpl reads it each time
     * Preferences, EncryptedPreferences, Analytics, ConnectivityMonitor, StripeManager,
     * NotificationPreferences, RestClient or PasswordStrength is first created.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so this setter cannot be used to clear a
      // module back to the default that build() would supply.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // A null argument fails here with NullPointerException instead of surfacing later as the
      // IllegalStateException from build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is only null-checked and is not stored, so calling this changes nothing in the
     * built graph apart from rejecting null.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Null-checked and dropped: the Pusher binding is reached through the static
     * PusherModule_ProvidePusherFactory.providePusher() in SingletonCImpl case 7, which needs no
     * module instance, so the component never reads one.
     */
    @Deprecated
    public Builder pusherModule(PusherModule pusherModule) {
      Preconditions.checkNotNull(pusherModule);
      return this;
    }

    /**
     * Example: builder().applicationContextModule(m).build() yields a SingletonCImpl with a new
     * default AppModule; leaving out applicationContextModule throws IllegalStateException from
     * checkBuilderRequirement before any object is created. Calling build() twice on one Builder
     * gives two components sharing module instances but not singletons, because each
     * SingletonCImpl gets its own DoubleCheck providers.
     */
    public Application_HiltComponents.SingletonC build() {
      // The default is filled in before the constructor call so SingletonCImpl always stores a
      // non-null appModule for its PasswordStrength case.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Checked here rather than in SingletonCImpl because that constructor stores the module
      // without touching it; without this check a missing module would show up only as a
      // NullPointerException at the first Context lookup.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Builds one activity-retained component per call; the new component shares the singleton
   * providers through singletonCImpl but gets its own lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for a service component; build() refuses to run until service() has supplied a
   * non-null Service.
   */
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Must run before build(); the null check here and checkBuilderRequirement in build() together
     * mean a component never exists without its Service.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Carries all four ancestors so the view component it builds can reach singleton, retained,
   * activity and fragment scope alike; its only required input is the View.
   */
  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException if view() was never called; each successful call constructs a
     * separate ViewWithFragmentCImpl.
     */
    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Like ViewWithFragmentCBuilder but parented directly by the activity, for views that are not
   * tied to a fragment, so it carries three ancestors instead of four.
   */
  private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Parent is the activity-retained component, not the activity: ViewModels built through it can
   * reach singleton providers but hold no reference to an ActivityCImpl.
   */
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Hilt supplies the handle for the ViewModel being created; build() rejects the builder until
     * one has been set.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Each call builds a new ViewModelCImpl with its own 51 SwitchingProviders, so components are
     * never reused across ViewModel creations.
     */
    @Override
    public Application_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builds a fragment component under a given activity component; the fragment is required and
   * checked both in fragment() and in build().
   */
  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for one activity instance, keeping both the singleton and retained
   * parents so the activity can later hand them to fragment, view and ViewModel builders.
   */
  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Lowest scope in the fragment branch; it stores its ancestors and adds no bindings of its own,
   * so anything a fragment-hosted view needs comes from the providers above it.
   */
  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept in the same form as the ancestor fields; it is set by the field
     * initializer before the constructor body runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * View component under an activity; like ViewWithFragmentCImpl it only keeps ancestor references
   * and offers no bindings itself.
   */
  private static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component created for one ViewModel request: it owns one provider per Hilt ViewModel and
   * exposes them by class name through getHiltViewModelMap.
   */
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Field initializers run before the constructor body, so this is already set when initialize()
     * passes it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these ViewModel providers is wrapped in DoubleCheck, so every get() builds a new
     * ViewModel; keeping one instance alive is left to the ViewModel store that asked for it.
     */
    private Provider<AccountInfoViewModel> accountInfoViewModelProvider;

    private Provider<ActivityFeedViewModel> activityFeedViewModelProvider;

    private Provider<AuctionViewModel> auctionViewModelProvider;

    private Provider<BasedOnboardingDialogViewModel> basedOnboardingDialogViewModelProvider;

    private Provider<BiddingViewModel> biddingViewModelProvider;

    private Provider<BrowseViewModel> browseViewModelProvider;

    private Provider<CalendarEventViewModel> calendarEventViewModelProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<CommentDialogViewModel> commentDialogViewModelProvider;

    private Provider<DebugViewModel> debugViewModelProvider;

    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<DiscoverViewModel> discoverViewModelProvider;

    private Provider<EndingSoonViewModel> endingSoonViewModelProvider;

    private Provider<FaqViewModel> faqViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<FeaturedStoriesFragmentViewModel> featuredStoriesFragmentViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<GalleryDialogViewModel> galleryDialogViewModelProvider;

    private Provider<HowBatWorksViewModel> howBatWorksViewModelProvider;

    private Provider<InformationViewModel> informationViewModelProvider;

    private Provider<LegalPrivacyViewModel> legalPrivacyViewModelProvider;

    private Provider<ListingErrorViewModel> listingErrorViewModelProvider;

    private Provider<ListingViewModel> listingViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<MultiFactorSetupViewModel> multiFactorSetupViewModelProvider;

    private Provider<MyBidsViewModel> myBidsViewModelProvider;

    private Provider<MyCommentsViewModel> myCommentsViewModelProvider;

    private Provider<MyWinsViewModel> myWinsViewModelProvider;

    private Provider<NewSellFragmentViewModel> newSellFragmentViewModelProvider;

    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<OnboardingLoginViewModel> onboardingLoginViewModelProvider;

    private Provider<OverviewViewModel> overviewViewModelProvider;

    private Provider<PlotViewModel> plotViewModelProvider;

    private Provider<PlpViewModel> plpViewModelProvider;

    private Provider<PostViewModel> postViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<ResultsLandingViewModel> resultsLandingViewModelProvider;

    private Provider<SearchBrowseViewModel> searchBrowseViewModelProvider;

    private Provider<SearchResultsViewModel> searchResultsViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SellerToolsViewModel> sellerToolsViewModelProvider;

    private Provider<StoryCategoriesFragmentViewHolder> storyCategoriesFragmentViewHolderProvider;

    private Provider<StoryCategoryFragmentViewModel> storyCategoryFragmentViewModelProvider;

    private Provider<StorySearchResultFragmentViewModel> storySearchResultFragmentViewModelProvider;

    private Provider<VerifyEmailEditViewModel> verifyEmailEditViewModelProvider;

    private Provider<VerifyEmailViewModel> verifyEmailViewModelProvider;

    private Provider<VinOcrViewModel> vinOcrViewModelProvider;

    private Provider<WatchlistViewModel> watchlistViewModelProvider;

    /**
     * Parents are assigned before initialize() because initialize() hands this.singletonCImpl and
     * this.activityRetainedCImpl to every SwitchingProvider; reversing the order would give each
     * provider null parents and a NullPointerException on its first get().
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam);

    }

    /**
     * Field injection runs after BrowseViewModel_Factory.newInstance has finished, so the
     * Analytics field is still unset while BrowseViewModel's constructor runs and must not be used
     * there.
     */
    private BrowseViewModel injectBrowseViewModel(BrowseViewModel instance) {
      BrowseViewModel_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    /**
     * ProfileViewModel also takes Analytics in its constructor (case 36); the field set here holds
     * the same object, because analyticsProvider is a DoubleCheck singleton and both get() calls
     * return the cached instance.
     */
    private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
      ProfileViewModel_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      ProfileViewModel_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      ProfileViewModel_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
      ProfileViewModel_MembersInjector.injectWatchingRepo(instance, singletonCImpl.watchingRepoProvider.get());
      return instance;
    }

    /**
     * Adds Analytics and the RestClient field after construction; case 28 already passed a
     * RestClient to the constructor, and both references point to the single RestClient singleton.
     */
    private MyWinsViewModel injectMyWinsViewModel(MyWinsViewModel instance) {
      MyWinsViewModel_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      MyWinsViewModel_MembersInjector.injectClient(instance, singletonCImpl.restClientProvider.get());
      return instance;
    }

    /**
     * WatchingRepo arrives twice, through the constructor in case 33 and through this field, and
     * both are the one cached WatchingRepo; LocationManager is only set here, after construction.
     */
    private PlotViewModel injectPlotViewModel(PlotViewModel instance) {
      PlotViewModel_MembersInjector.injectWatchingRepo(instance, singletonCImpl.watchingRepoProvider.get());
      PlotViewModel_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
      return instance;
    }

    /**
     * Sets only Analytics; the constructor in case 3 already received RestClient, UserManager and
     * OnboardingManager.
     */
    private BasedOnboardingDialogViewModel injectBasedOnboardingDialogViewModel(
        BasedOnboardingDialogViewModel instance) {
      BasedOnboardingDialogViewModel_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    /**
     * Each field gets a SwitchingProvider with a distinct id from 0 to 50, and that id alone picks
     * the case in SwitchingProvider.get(). Example: plotViewModelProvider gets 33, whose case
     * builds through PlotViewModel_Factory and then injectPlotViewModel. Swapping two ids would
     * make a provider return the wrong class, which the unchecked cast in get() would not catch
     * until the object is used.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.accountInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.activityFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.auctionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.basedOnboardingDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.biddingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.browseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.calendarEventViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.commentDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.debugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.detailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.discoverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.endingSoonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.faqViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.featuredStoriesFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.filterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.galleryDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.howBatWorksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.informationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.legalPrivacyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.listingErrorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.listingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.multiFactorSetupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.myBidsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.myCommentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.myWinsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.newSellFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.onboardingLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.overviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.plotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.plpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.postViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.resultsLandingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.searchBrowseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.searchResultsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.sellerToolsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.storyCategoriesFragmentViewHolderProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.storyCategoryFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.storySearchResultFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.verifyEmailEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.verifyEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.vinOcrViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.watchlistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
    }

    /**
     * Maps each ViewModel's fully qualified class name to its provider; Hilt's ViewModel factory
     * looks the provider up by that name. The raw Provider casts are needed because
     * Provider<AccountInfoViewModel> is not a Provider<ViewModel> under Java generics.
     * ImmutableMap keeps insertion order and throws IllegalArgumentException from build() on a
     * repeated key, so two entries with one name fail on every call. A new map is built on each
     * call; the expected size of 51 only presizes it.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(51).put("com.sysatra.android.ui.more.account.AccountInfoViewModel", ((Provider) accountInfoViewModelProvider)).put("com.sysatra.android.ui.activityfeed.ActivityFeedViewModel", ((Provider) activityFeedViewModelProvider)).put("com.sysatra.android.ui.auction.landing.AuctionViewModel", ((Provider) auctionViewModelProvider)).put("com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel", ((Provider) basedOnboardingDialogViewModelProvider)).put("com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel", ((Provider) biddingViewModelProvider)).put("com.sysatra.android.ui.auction.browse.BrowseViewModel", ((Provider) browseViewModelProvider)).put("com.sysatra.android.ui.calendar.CalendarEventViewModel", ((Provider) calendarEventViewModelProvider)).put("com.sysatra.android.ui.calendar.CalendarViewModel", ((Provider) calendarViewModelProvider)).put("com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel", ((Provider) commentDialogViewModelProvider)).put("com.sysatra.android.ui.debug.DebugViewModel", ((Provider) debugViewModelProvider)).put("com.sysatra.android.ui.auction.listing.details.DetailsViewModel", ((Provider) detailsViewModelProvider)).put("com.sysatra.android.ui.discover.DiscoverViewModel", ((Provider) discoverViewModelProvider)).put("com.sysatra.android.ui.discover.endingsoon.EndingSoonViewModel", ((Provider) endingSoonViewModelProvider)).put("com.sysatra.android.ui.more.faq.FaqViewModel", ((Provider) faqViewModelProvider)).put("com.sysatra.android.ui.onboarding.favorite.FavoriteViewModel", ((Provider) favoriteViewModelProvider)).put("com.sysatra.android.ui.stories.FeaturedStoriesFragmentViewModel", ((Provider) featuredStoriesFragmentViewModelProvider)).put("com.sysatra.android.ui.more.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.sysatra.android.ui.auction.filter.FilterViewModel", ((Provider) filterViewModelProvider)).put("com.sysatra.android.ui.misc.gallery.GalleryDialogViewModel", ((Provider) galleryDialogViewModelProvider)).put("com.sysatra.android.ui.more.howbatworks.HowBatWorksViewModel", ((Provider) howBatWorksViewModelProvider)).put("com.sysatra.android.ui.more.wins.InformationViewModel", ((Provider) informationViewModelProvider)).put("com.sysatra.android.ui.more.legal.LegalPrivacyViewModel", ((Provider) legalPrivacyViewModelProvider)).put("com.sysatra.android.ui.auction.listing.error.ListingErrorViewModel", ((Provider) listingErrorViewModelProvider)).put("com.sysatra.android.ui.auction.listing.ListingViewModel", ((Provider) listingViewModelProvider)).put("com.sysatra.android.ui.more.MoreViewModel", ((Provider) moreViewModelProvider)).put("com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel", ((Provider) multiFactorSetupViewModelProvider)).put("com.sysatra.android.ui.more.bids.MyBidsViewModel", ((Provider) myBidsViewModelProvider)).put("com.sysatra.android.ui.more.comments.MyCommentsViewModel", ((Provider) myCommentsViewModelProvider)).put("com.sysatra.android.ui.more.wins.MyWinsViewModel", ((Provider) myWinsViewModelProvider)).put("com.sysatra.android.ui.sell.NewSellFragmentViewModel", ((Provider) newSellFragmentViewModelProvider)).put("com.sysatra.android.ui.more.settings.NotificationSettingsViewModel", ((Provider) notificationSettingsViewModelProvider)).put("com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel", ((Provider) onboardingLoginViewModelProvider)).put("com.sysatra.android.ui.auction.overview.OverviewViewModel", ((Provider) overviewViewModelProvider)).put("com.sysatra.android.ui.auction.plot.PlotViewModel", ((Provider) plotViewModelProvider)).put("com.sysatra.android.ui.auction.plp.PlpViewModel", ((Provider) plpViewModelProvider)).put("com.sysatra.android.ui.post.PostViewModel", ((Provider) postViewModelProvider)).put("com.sysatra.android.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.sysatra.android.ui.onboarding.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.sysatra.android.ui.auction.results_landing.ResultsLandingViewModel", ((Provider) resultsLandingViewModelProvider)).put("com.sysatra.android.ui.misc.search.browse.SearchBrowseViewModel", ((Provider) searchBrowseViewModelProvider)).put("com.sysatra.android.ui.misc.search.results.SearchResultsViewModel", ((Provider) searchResultsViewModelProvider)).put("com.sysatra.android.ui.misc.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.sysatra.android.ui.auction.listing.sellertools.SellerToolsViewModel", ((Provider) sellerToolsViewModelProvider)).put("com.sysatra.android.ui.stories.categories.StoryCategoriesFragmentViewHolder", ((Provider) storyCategoriesFragmentViewHolderProvider)).put("com.sysatra.android.ui.stories.categories.StoryCategoryFragmentViewModel", ((Provider) storyCategoryFragmentViewModelProvider)).put("com.sysatra.android.ui.stories.search.StorySearchResultFragmentViewModel", ((Provider) storySearchResultFragmentViewModelProvider)).put("com.sysatra.android.ui.onboarding.verify.VerifyEmailEditViewModel", ((Provider) verifyEmailEditViewModelProvider)).put("com.sysatra.android.ui.onboarding.verify.VerifyEmailViewModel", ((Provider) verifyEmailViewModelProvider)).put("com.sysatra.android.ui.vinocr.VinOcrViewModel", ((Provider) vinOcrViewModelProvider)).put("com.sysatra.android.ui.watchlist.WatchlistViewModel", ((Provider) watchlistViewModelProvider)).build();
    }

    /**
     * A single Provider class serves all 51 ViewModel types by switching on id, instead of one
     * provider class per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; only values handed out by initialize() reach get(), where any other
       * value lands in the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call constructs a new object; every dependency is read from singletonCImpl's
       * DoubleCheck providers, so all ViewModels share the same RestClient, UserManager,
       * WatchingRepo and other singletons. The cast to T is unchecked: the returned class is
       * decided by id, not by T.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.sysatra.android.ui.more.account.AccountInfoViewModel 
          // Takes PasswordStrength from singleton case 19, which is the one dependency here that
          // goes through the AppModule instance held by SingletonCImpl.
          return (T) new AccountInfoViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.onboardingManagerProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providePasswordStrengthProvider.get());

          case 1: // com.sysatra.android.ui.activityfeed.ActivityFeedViewModel 
          return (T) new ActivityFeedViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.activityFeedManagerProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.userManagerProvider.get());

          case 2: // com.sysatra.android.ui.auction.landing.AuctionViewModel 
          // If no singleton exists yet, this line creates them in argument order:
          // SavedStateModule, then RestClient (which first builds JwtClient, EncryptedPreferences
          // and JwtCookieJar), then WatchingRepo (which pulls in Preferences, UserManager,
          // Analytics, ConnectivityMonitor and Pusher), then HistoryRepo, then LocationManager;
          // the later UserManager, Pusher and Analytics arguments come from cache.
          return (T) new AuctionViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.historyRepoProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 3: // com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel 
          // Two steps: the factory runs the constructor with three singletons, then
          // injectBasedOnboardingDialogViewModel adds the Analytics field on the finished object.
          return (T) viewModelCImpl.injectBasedOnboardingDialogViewModel(BasedOnboardingDialogViewModel_Factory.newInstance(singletonCImpl.restClientProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.onboardingManagerProvider.get()));

          case 4: // com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel 
          return (T) new BiddingViewModel(singletonCImpl.userManagerProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.notificationPreferencesProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 5: // com.sysatra.android.ui.auction.browse.BrowseViewModel 
          return (T) viewModelCImpl.injectBrowseViewModel(BrowseViewModel_Factory.newInstance(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.historyRepoProvider.get()));

          case 6: // com.sysatra.android.ui.calendar.CalendarEventViewModel 
          // No-argument constructor: CalendarEventViewModel takes nothing from the graph, and case
          // 7 below is built the same way.
          return (T) new CalendarEventViewModel();

          case 7: // com.sysatra.android.ui.calendar.CalendarViewModel 
          return (T) new CalendarViewModel();

          case 8: // com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel 
          // Only two dependencies; CommentRepo is the same singleton also handed to
          // DiscoverViewModel, ListingViewModel and PostViewModel, so comment state kept in it is
          // shared across those screens.
          return (T) new CommentDialogViewModel(singletonCImpl.restClientProvider.get(), singletonCImpl.commentRepoProvider.get());

          case 9: // com.sysatra.android.ui.debug.DebugViewModel 
          // Receives the one Pusher instance that MainActivity, ConnectivityMonitor and
          // HistoryRepo also use.
          return (T) new DebugViewModel(singletonCImpl.providePusherProvider.get());

          case 10: // com.sysatra.android.ui.auction.listing.details.DetailsViewModel 
          return (T) new DetailsViewModel(singletonCImpl.restClientProvider.get(), singletonCImpl.userManagerProvider.get());

          case 11: // com.sysatra.android.ui.discover.DiscoverViewModel 
          // Eleven singletons, the widest constructor next to ListingViewModel; whichever of them
          // has not been requested yet is created during this call.
          return (T) new DiscoverViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.historyRepoProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.onboardingManagerProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.commentRepoProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 12: // com.sysatra.android.ui.discover.endingsoon.EndingSoonViewModel 
          return (T) new EndingSoonViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.preferencesProvider.get());

          case 13: // com.sysatra.android.ui.more.faq.FaqViewModel 
          return (T) new FaqViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 14: // com.sysatra.android.ui.onboarding.favorite.FavoriteViewModel 
          return (T) new FavoriteViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.onboardingManagerProvider.get(), singletonCImpl.userManagerProvider.get());

          case 15: // com.sysatra.android.ui.stories.FeaturedStoriesFragmentViewModel 
          return (T) new FeaturedStoriesFragmentViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 16: // com.sysatra.android.ui.more.feedback.FeedbackViewModel 
          return (T) new FeedbackViewModel(singletonCImpl.restClientProvider.get());

          case 17: // com.sysatra.android.ui.auction.filter.FilterViewModel 
          return (T) new FilterViewModel(singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.filterOptionRepoProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 18: // com.sysatra.android.ui.misc.gallery.GalleryDialogViewModel 
          return (T) new GalleryDialogViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get());

          case 19: // com.sysatra.android.ui.more.howbatworks.HowBatWorksViewModel 
          return (T) new HowBatWorksViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 20: // com.sysatra.android.ui.more.wins.InformationViewModel 
          return (T) new InformationViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 21: // com.sysatra.android.ui.more.legal.LegalPrivacyViewModel 
          return (T) new LegalPrivacyViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.userManagerProvider.get());

          case 22: // com.sysatra.android.ui.auction.listing.error.ListingErrorViewModel 
          return (T) new ListingErrorViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 23: // com.sysatra.android.ui.auction.listing.ListingViewModel 
          return (T) new ListingViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.commentRepoProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.connectivityMonitorProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.historyRepoProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 24: // com.sysatra.android.ui.more.MoreViewModel 
          return (T) new MoreViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 25: // com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel 
          return (T) new MultiFactorSetupViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.onboardingManagerProvider.get(), singletonCImpl.userManagerProvider.get());

          case 26: // com.sysatra.android.ui.more.bids.MyBidsViewModel 
          return (T) new MyBidsViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 27: // com.sysatra.android.ui.more.comments.MyCommentsViewModel 
          return (T) new MyCommentsViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 28: // com.sysatra.android.ui.more.wins.MyWinsViewModel 
          // Factory construction with SavedStateModule and RestClient, then injectMyWinsViewModel
          // sets Analytics and a second RestClient reference that is the same object.
          return (T) viewModelCImpl.injectMyWinsViewModel(MyWinsViewModel_Factory.newInstance(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get()));

          case 29: // com.sysatra.android.ui.sell.NewSellFragmentViewModel 
          return (T) new NewSellFragmentViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.analyticsProvider.get());

          case 30: // com.sysatra.android.ui.more.settings.NotificationSettingsViewModel 
          return (T) new NotificationSettingsViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.watchingRepoProvider.get());

          case 31: // com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel 
          return (T) new OnboardingLoginViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.onboardingManagerProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.stripeManagerProvider.get(), singletonCImpl.providePasswordStrengthProvider.get(), singletonCImpl.analyticsProvider.get());

          case 32: // com.sysatra.android.ui.auction.overview.OverviewViewModel 
          return (T) new OverviewViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.historyRepoProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 33: // com.sysatra.android.ui.auction.plot.PlotViewModel 
          // Built through PlotViewModel_Factory with four constructor arguments; LocationManager
          // and a second WatchingRepo reference are added afterwards by injectPlotViewModel.
          return (T) viewModelCImpl.injectPlotViewModel(PlotViewModel_Factory.newInstance(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.watchingRepoProvider.get()));

          case 34: // com.sysatra.android.ui.auction.plp.PlpViewModel 
          return (T) new PlpViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.filterOptionRepoProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.historyRepoProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 35: // com.sysatra.android.ui.post.PostViewModel 
          return (T) new PostViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.commentRepoProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.providePusherProvider.get());

          case 36: // com.sysatra.android.ui.profile.ProfileViewModel 
          // Analytics is passed to the constructor here and set again as a field in
          // injectProfileViewModel, and both references are the same cached instance.
          return (T) viewModelCImpl.injectProfileViewModel(ProfileViewModel_Factory.newInstance(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.analyticsProvider.get()));

          case 37: // com.sysatra.android.ui.onboarding.register.RegisterViewModel 
          return (T) new RegisterViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.onboardingManagerProvider.get(), singletonCImpl.userManagerProvider.get());

          case 38: // com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.onboardingManagerProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providePasswordStrengthProvider.get(), singletonCImpl.stripeManagerProvider.get());

          case 39: // com.sysatra.android.ui.auction.results_landing.ResultsLandingViewModel 
          return (T) new ResultsLandingViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.locationManagerProvider.get());

          case 40: // com.sysatra.android.ui.misc.search.browse.SearchBrowseViewModel 
          return (T) new SearchBrowseViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.restClientProvider.get());

          case 41: // com.sysatra.android.ui.misc.search.results.SearchResultsViewModel 
          return (T) new SearchResultsViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.locationManagerProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.userManagerProvider.get());

          case 42: // com.sysatra.android.ui.misc.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.historyRepoProvider.get(), singletonCImpl.providePusherProvider.get());

          case 43: // com.sysatra.android.ui.auction.listing.sellertools.SellerToolsViewModel 
          return (T) new SellerToolsViewModel(singletonCImpl.restClientProvider.get());

          case 44: // com.sysatra.android.ui.stories.categories.StoryCategoriesFragmentViewHolder 
          // StoryCategoriesFragmentViewHolder is registered alongside the ViewModels and built
          // with SavedStateModule and RestClient like the other story screens.
          return (T) new StoryCategoriesFragmentViewHolder(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 45: // com.sysatra.android.ui.stories.categories.StoryCategoryFragmentViewModel 
          return (T) new StoryCategoryFragmentViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get());

          case 46: // com.sysatra.android.ui.stories.search.StorySearchResultFragmentViewModel 
          return (T) new StorySearchResultFragmentViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get());

          case 47: // com.sysatra.android.ui.onboarding.verify.VerifyEmailEditViewModel 
          return (T) new VerifyEmailEditViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.userManagerProvider.get());

          case 48: // com.sysatra.android.ui.onboarding.verify.VerifyEmailViewModel 
          return (T) new VerifyEmailViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.onboardingManagerProvider.get());

          case 49: // com.sysatra.android.ui.vinocr.VinOcrViewModel 
          // No-argument constructor; VinOcrViewModel gets nothing from this graph.
          return (T) new VinOcrViewModel();

          case 50: // com.sysatra.android.ui.watchlist.WatchlistViewModel 
          return (T) new WatchlistViewModel(singletonCImpl.savedStateModuleProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.watchingRepoProvider.get(), singletonCImpl.historyRepoProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.providePusherProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.locationManagerProvider.get());

          // Reached only by an id that has no case; ids 0 to 50 from initialize() all have one,
          // and the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a single activity. It injects MainActivity and SplashScreen from singleton
   * providers and hands out builders for fragment, view and ViewModel components, each given this
   * activity and its retained parent.
   */
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // The public method returns void while the private helper returns the instance it filled in;
      // every inject method in this document is split the same way.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashScreen(SplashScreen splashScreen) {
      injectSplashScreen2(splashScreen);
    }

    /**
     * Combines the Application, the set of Hilt ViewModel keys and a fresh ViewModelCBuilder
     * parented by this activity's retained component; a new factory object is made on every call,
     * and fragments reuse this same method through FragmentCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Collects the key from each KeyModule provide() call, 51 in all, one per ViewModel in
      // getHiltViewModelMap. ImmutableSet drops repeated values without error, so a duplicate
      // shrinks the set rather than failing; when a ViewModel is added or removed, this set and
      // the map in ViewModelCImpl have to change together.
      return ImmutableSet.<String>builderWithExpectedSize(51).add(AccountInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ActivityFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AuctionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BasedOnboardingDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BiddingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BrowseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommentDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DebugViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DiscoverViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EndingSoonViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FaqViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeaturedStoriesFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FilterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GalleryDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HowBatWorksViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InformationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LegalPrivacyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ListingErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ListingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MultiFactorSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyBidsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyCommentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyWinsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewSellFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnboardingLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OverviewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlotViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PostViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResultsLandingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchBrowseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchResultsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SellerToolsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StoryCategoriesFragmentViewHolder_HiltModules_KeyModule_ProvideFactory.provide()).add(StoryCategoryFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StorySearchResultFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifyEmailEditViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifyEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VinOcrViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WatchlistViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * A new builder per call; like the factory above, it parents ViewModels on the retained
     * component rather than on this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets its own FragmentCImpl, but all fragments of this activity share the
      // same activity and retained parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets eleven fields, each a DoubleCheck singleton, so MainActivity holds the same objects as
     * the fragments and ViewModels. Order only decides when a singleton is first built:
     * injectPusher creates Pusher first, so when injectUser then builds UserManager, its
     * ConnectivityMonitor reuses that Pusher.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectPusher(instance, singletonCImpl.providePusherProvider.get());
      MainActivity_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      MainActivity_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      MainActivity_MembersInjector.injectKeyboardWatcher(instance, singletonCImpl.keyboardWatcherProvider.get());
      MainActivity_MembersInjector.injectOnboardingManager(instance, singletonCImpl.onboardingManagerProvider.get());
      MainActivity_MembersInjector.injectActivityFeedManager(instance, singletonCImpl.activityFeedManagerProvider.get());
      MainActivity_MembersInjector.injectHintProvider(instance, singletonCImpl.hintProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      MainActivity_MembersInjector.injectLocationManager(instance, singletonCImpl.locationManagerProvider.get());
      MainActivity_MembersInjector.injectClient(instance, singletonCImpl.restClientProvider.get());
      MainActivity_MembersInjector.injectJwtClient(instance, singletonCImpl.jwtClientProvider.get());
      return instance;
    }

    /**
     * Only RestClient is set; its first get() also builds JwtClient, EncryptedPreferences and
     * JwtCookieJar if the Application has not already done so.
     */
    private SplashScreen injectSplashScreen2(SplashScreen instance) {
      SplashScreen_MembersInjector.injectClient(instance, singletonCImpl.restClientProvider.get());
      return instance;
    }
  }

  /**
   * Component for one fragment. Its public inject methods delegate to private helpers that set
   * fields from singleton providers, and its ViewModel factory is borrowed from the parent
   * activity.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so ViewModels requested by a fragment use the same key set and
      // the same retained parent as those requested by the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down, so a view inflated inside the fragment gets a
      // component that knows all four ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectActivityFeedFragment(ActivityFeedFragment activityFeedFragment) {
      // The public inject methods below only forward to their private helpers, one per fragment
      // type; the helpers hold the actual field assignments.
      injectActivityFeedFragment2(activityFeedFragment);
    }

    @Override
    public void injectBrowseFragment(BrowseFragment browseFragment) {
      injectBrowseFragment2(browseFragment);
    }

    @Override
    public void injectAuctionFragment(AuctionFragment auctionFragment) {
      injectAuctionFragment2(auctionFragment);
    }

    @Override
    public void injectListingFragment(ListingFragment listingFragment) {
      injectListingFragment2(listingFragment);
    }

    @Override
    public void injectListingErrorFragment(ListingErrorFragment listingErrorFragment) {
      injectListingErrorFragment2(listingErrorFragment);
    }

    @Override
    public void injectOverviewFragment(OverviewFragment overviewFragment) {
      injectOverviewFragment2(overviewFragment);
    }

    @Override
    public void injectPlotFragment(PlotFragment plotFragment) {
      injectPlotFragment2(plotFragment);
    }

    @Override
    public void injectPlpFragment(PlpFragment plpFragment) {
      injectPlpFragment2(plpFragment);
    }

    @Override
    public void injectResultsLandingFragment(ResultsLandingFragment resultsLandingFragment) {
      injectResultsLandingFragment2(resultsLandingFragment);
    }

    /**
     * Empty body: CalendarEventFragment receives no members from this component.
     */
    @Override
    public void injectCalendarEventFragment(CalendarEventFragment calendarEventFragment) {
    }

    @Override
    public void injectCalendarFragment(CalendarFragment calendarFragment) {
      injectCalendarFragment2(calendarFragment);
    }

    @Override
    public void injectDebugFragment(DebugFragment debugFragment) {
      injectDebugFragment2(debugFragment);
    }

    @Override
    public void injectDiscoverFragment(DiscoverFragment discoverFragment) {
      injectDiscoverFragment2(discoverFragment);
    }

    @Override
    public void injectEndingSoonFragment(EndingSoonFragment endingSoonFragment) {
      injectEndingSoonFragment2(endingSoonFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchBrowseFragment(SearchBrowseFragment searchBrowseFragment) {
      injectSearchBrowseFragment2(searchBrowseFragment);
    }

    @Override
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
      injectSearchResultsFragment2(searchResultsFragment);
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
      injectMoreFragment2(moreFragment);
    }

    @Override
    public void injectAccountInfoFragment(AccountInfoFragment accountInfoFragment) {
      injectAccountInfoFragment2(accountInfoFragment);
    }

    @Override
    public void injectMyBidsFragment(MyBidsFragment myBidsFragment) {
      injectMyBidsFragment2(myBidsFragment);
    }

    @Override
    public void injectMyCommentsFragment(MyCommentsFragment myCommentsFragment) {
      injectMyCommentsFragment2(myCommentsFragment);
    }

    @Override
    public void injectFaqFragment(FaqFragment faqFragment) {
      injectFaqFragment2(faqFragment);
    }

    @Override
    public void injectHowBatWorksFragment(HowBatWorksFragment howBatWorksFragment) {
      injectHowBatWorksFragment2(howBatWorksFragment);
    }

    @Override
    public void injectLegalPrivacyFragment(LegalPrivacyFragment legalPrivacyFragment) {
      injectLegalPrivacyFragment2(legalPrivacyFragment);
    }

    @Override
    public void injectFollowedFragment(FollowedFragment followedFragment) {
      injectFollowedFragment2(followedFragment);
    }

    @Override
    public void injectNotificationSettingsCategoryFragment(
        NotificationSettingsCategoryFragment notificationSettingsCategoryFragment) {
      injectNotificationSettingsCategoryFragment2(notificationSettingsCategoryFragment);
    }

    @Override
    public void injectNotificationSettingsFragment(
        NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment2(notificationSettingsFragment);
    }

    @Override
    public void injectSignUpSmsFragment(SignUpSmsFragment signUpSmsFragment) {
      injectSignUpSmsFragment2(signUpSmsFragment);
    }

    @Override
    public void injectInformationFragment(InformationFragment informationFragment) {
      injectInformationFragment2(informationFragment);
    }

    @Override
    public void injectMyWinsFragment(MyWinsFragment myWinsFragment) {
      injectMyWinsFragment2(myWinsFragment);
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment2(favoriteFragment);
    }

    @Override
    public void injectOnboardingLoginFragment(OnboardingLoginFragment onboardingLoginFragment) {
      injectOnboardingLoginFragment2(onboardingLoginFragment);
    }

    @Override
    public void injectMultiFactorSetupFragment(MultiFactorSetupFragment multiFactorSetupFragment) {
      injectMultiFactorSetupFragment2(multiFactorSetupFragment);
    }

    @Override
    public void injectOnboardingNotifiedFragment(OnboardingNotifiedFragment onboardingNotifiedFragment) {
      injectOnboardingNotifiedFragment2(onboardingNotifiedFragment);
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
      injectRegisterFragment2(registerFragment);
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
      injectResetPasswordFragment2(resetPasswordFragment);
    }

    @Override
    public void injectVerifyEmailEditFragment(VerifyEmailEditFragment verifyEmailEditFragment) {
      injectVerifyEmailEditFragment2(verifyEmailEditFragment);
    }

    @Override
    public void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment) {
      injectVerifyEmailFragment2(verifyEmailFragment);
    }

    @Override
    public void injectOnboardingWhatsNextFragment(
        OnboardingWhatsNextFragment onboardingWhatsNextFragment) {
      injectOnboardingWhatsNextFragment2(onboardingWhatsNextFragment);
    }

    @Override
    public void injectPostFragment(PostFragment postFragment) {
      injectPostFragment2(postFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectProfileBidsFragment(ProfileBidsFragment profileBidsFragment) {
      injectProfileBidsFragment2(profileBidsFragment);
    }

    @Override
    public void injectProfileCommentsFragment(ProfileCommentsFragment profileCommentsFragment) {
      injectProfileCommentsFragment2(profileCommentsFragment);
    }

    @Override
    public void injectProfileListingsFragment(ProfileListingsFragment profileListingsFragment) {
      injectProfileListingsFragment2(profileListingsFragment);
    }

    @Override
    public void injectProfileStoriesFragment(ProfileStoriesFragment profileStoriesFragment) {
      injectProfileStoriesFragment2(profileStoriesFragment);
    }

    @Override
    public void injectProfileWinsFragment(ProfileWinsFragment profileWinsFragment) {
      injectProfileWinsFragment2(profileWinsFragment);
    }

    @Override
    public void injectNewSellFragment(NewSellFragment newSellFragment) {
      injectNewSellFragment2(newSellFragment);
    }

    @Override
    public void injectSellFragment(SellFragment sellFragment) {
      injectSellFragment2(sellFragment);
    }

    @Override
    public void injectFeaturedStoriesFragment(FeaturedStoriesFragment featuredStoriesFragment) {
      injectFeaturedStoriesFragment2(featuredStoriesFragment);
    }

    @Override
    public void injectStoryCategoriesFragment(StoryCategoriesFragment storyCategoriesFragment) {
      injectStoryCategoriesFragment2(storyCategoriesFragment);
    }

    @Override
    public void injectStoryCategoryFragment(StoryCategoryFragment storyCategoryFragment) {
      injectStoryCategoryFragment2(storyCategoryFragment);
    }

    @Override
    public void injectStorySearchResultFragment(
        StorySearchResultFragment storySearchResultFragment) {
      injectStorySearchResultFragment2(storySearchResultFragment);
    }

    @Override
    public void injectStripeFragment(StripeFragment stripeFragment) {
      injectStripeFragment2(stripeFragment);
    }

    /**
     * Empty body: VinOcrFragment receives no members from this component.
     */
    @Override
    public void injectVinOcrFragment(VinOcrFragment vinOcrFragment) {
    }

    @Override
    public void injectWatchlistFragment(WatchlistFragment watchlistFragment) {
      injectWatchlistFragment2(watchlistFragment);
    }

    @Override
    public void injectClosedAuctionsFragment(ClosedAuctionsFragment closedAuctionsFragment) {
      injectClosedAuctionsFragment2(closedAuctionsFragment);
    }

    @Override
    public void injectLiveAuctionsFragment(LiveAuctionsFragment liveAuctionsFragment) {
      injectLiveAuctionsFragment2(liveAuctionsFragment);
    }

    /**
     * Empty body: GalleryDialogFragment receives no members from this component.
     */
    @Override
    public void injectGalleryDialogFragment(GalleryDialogFragment galleryDialogFragment) {
    }

    /**
     * Empty body: PlacesFragment receives no members from this component.
     */
    @Override
    public void injectPlacesFragment(PlacesFragment placesFragment) {
    }

    /**
     * Shared fields come first through BaseFragment_MembersInjector (NavbarProvider and
     * UserManager), then any subclass-specific injector runs; the helpers below keep that
     * supertype-before-subtype order.
     */
    private ActivityFeedFragment injectActivityFeedFragment2(ActivityFeedFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private BrowseFragment injectBrowseFragment2(BrowseFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      // Analytics is added after the BaseFragment fields; it is the same Analytics object
      // BrowseViewModel receives in injectBrowseViewModel.
      BrowseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private AuctionFragment injectAuctionFragment2(AuctionFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      AuctionFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ListingFragment injectListingFragment2(ListingFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ListingFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ListingErrorFragment injectListingErrorFragment2(ListingErrorFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private OverviewFragment injectOverviewFragment2(OverviewFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private PlotFragment injectPlotFragment2(PlotFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      // KeyboardWatcher is a singleton, so PlotFragment observes the same watcher that
      // MainActivity and the onboarding fragments receive.
      PlotFragment_MembersInjector.injectKeyboardWatcher(instance, singletonCImpl.keyboardWatcherProvider.get());
      return instance;
    }

    private PlpFragment injectPlpFragment2(PlpFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private ResultsLandingFragment injectResultsLandingFragment2(ResultsLandingFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ResultsLandingFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private CalendarFragment injectCalendarFragment2(CalendarFragment instance) {
      // Only RestClient is set, and no BaseFragment_MembersInjector call appears here, so this
      // fragment gets no NavbarProvider or UserManager from this component.
      CalendarFragment_MembersInjector.injectClient(instance, singletonCImpl.restClientProvider.get());
      return instance;
    }

    private DebugFragment injectDebugFragment2(DebugFragment instance) {
      // NavbarProvider and UserManager go through DebugFragment_MembersInjector rather than
      // BaseFragment_MembersInjector, so this helper sets them through its own injector instead of
      // the shared one.
      DebugFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      DebugFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private DiscoverFragment injectDiscoverFragment2(DiscoverFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private EndingSoonFragment injectEndingSoonFragment2(EndingSoonFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      SearchFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private SearchBrowseFragment injectSearchBrowseFragment2(SearchBrowseFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private SearchResultsFragment injectSearchResultsFragment2(SearchResultsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      SearchResultsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      // Preferences here is the same instance the Application receives in injectApplication2 and
      // UserManager receives as prefsMain.
      SearchResultsFragment_MembersInjector.injectPrefs(instance, singletonCImpl.preferencesProvider.get());
      return instance;
    }

    private MoreFragment injectMoreFragment2(MoreFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      // UserManager is injected twice, once as BaseFragment's user and once as MoreFragment's
      // userManager; both get() calls return the cached singleton, so the two fields refer to the
      // same object.
      MoreFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      MoreFragment_MembersInjector.injectOnboardingManager(instance, singletonCImpl.onboardingManagerProvider.get());
      return instance;
    }

    private AccountInfoFragment injectAccountInfoFragment2(AccountInfoFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      // First use of StripeManager builds it from RestClient, UserManager and the application
      // Context (singleton case 16); later requests from RegisterFragment or the onboarding and
      // reset-password ViewModels reuse it.
      AccountInfoFragment_MembersInjector.injectStripeManager(instance, singletonCImpl.stripeManagerProvider.get());
      AccountInfoFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private MyBidsFragment injectMyBidsFragment2(MyBidsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private MyCommentsFragment injectMyCommentsFragment2(MyCommentsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private FaqFragment injectFaqFragment2(FaqFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      FaqFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      FaqFragment_MembersInjector.injectClient(instance, singletonCImpl.restClientProvider.get());
      return instance;
    }

    private HowBatWorksFragment injectHowBatWorksFragment2(HowBatWorksFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      HowBatWorksFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private LegalPrivacyFragment injectLegalPrivacyFragment2(LegalPrivacyFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private FollowedFragment injectFollowedFragment2(FollowedFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      FollowedFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private NotificationSettingsCategoryFragment injectNotificationSettingsCategoryFragment2(
        NotificationSettingsCategoryFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      NotificationSettingsCategoryFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment2(
        NotificationSettingsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private SignUpSmsFragment injectSignUpSmsFragment2(SignUpSmsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      SignUpSmsFragment_MembersInjector.injectClient(instance, singletonCImpl.restClientProvider.get());
      SignUpSmsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private InformationFragment injectInformationFragment2(InformationFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      InformationFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private MyWinsFragment injectMyWinsFragment2(MyWinsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private FavoriteFragment injectFavoriteFragment2(FavoriteFragment instance) {
      // No BaseFragment fields are set here; NavbarProvider and KeyboardWatcher go through
      // FavoriteFragment's own injector, as with the other onboarding fragments below.
      FavoriteFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      FavoriteFragment_MembersInjector.injectKeyboardWatcher(instance, singletonCImpl.keyboardWatcherProvider.get());
      return instance;
    }

    private OnboardingLoginFragment injectOnboardingLoginFragment2(OnboardingLoginFragment instance) {
      OnboardingLoginFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      OnboardingLoginFragment_MembersInjector.injectKeyboardWatcher(instance, singletonCImpl.keyboardWatcherProvider.get());
      OnboardingLoginFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private MultiFactorSetupFragment injectMultiFactorSetupFragment2(
        MultiFactorSetupFragment instance) {
      MultiFactorSetupFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      MultiFactorSetupFragment_MembersInjector.injectKeyboardWatcher(instance, singletonCImpl.keyboardWatcherProvider.get());
      return instance;
    }

    private OnboardingNotifiedFragment injectOnboardingNotifiedFragment2(
        OnboardingNotifiedFragment instance) {
      OnboardingNotifiedFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      OnboardingNotifiedFragment_MembersInjector.injectOnboardingManager(instance, singletonCImpl.onboardingManagerProvider.get());
      OnboardingNotifiedFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      // NotificationPreferences is the same singleton BiddingViewModel receives; creating it first
      // needs the Context, RestClient and Preferences.
      OnboardingNotifiedFragment_MembersInjector.injectNotifyPrefs(instance, singletonCImpl.notificationPreferencesProvider.get());
      return instance;
    }

    private RegisterFragment injectRegisterFragment2(RegisterFragment instance) {
      RegisterFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      RegisterFragment_MembersInjector.injectStripeManager(instance, singletonCImpl.stripeManagerProvider.get());
      RegisterFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      RegisterFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment2(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      ResetPasswordFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      ResetPasswordFragment_MembersInjector.injectUserManager(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private VerifyEmailEditFragment injectVerifyEmailEditFragment2(VerifyEmailEditFragment instance) {
      // Only NavbarProvider is set for this fragment; no UserManager or Analytics is injected.
      VerifyEmailEditFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      return instance;
    }

    private VerifyEmailFragment injectVerifyEmailFragment2(VerifyEmailFragment instance) {
      VerifyEmailFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      // HintProvider is the same singleton MainActivity holds.
      VerifyEmailFragment_MembersInjector.injectHintProvider(instance, singletonCImpl.hintProvider.get());
      return instance;
    }

    private OnboardingWhatsNextFragment injectOnboardingWhatsNextFragment2(
        OnboardingWhatsNextFragment instance) {
      OnboardingWhatsNextFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      OnboardingWhatsNextFragment_MembersInjector.injectOnboardingManager(instance, singletonCImpl.onboardingManagerProvider.get());
      return instance;
    }

    private PostFragment injectPostFragment2(PostFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ProfileFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ProfileBidsFragment injectProfileBidsFragment2(ProfileBidsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ProfileBidsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ProfileCommentsFragment injectProfileCommentsFragment2(
        ProfileCommentsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ProfileCommentsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ProfileListingsFragment injectProfileListingsFragment2(
        ProfileListingsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ProfileListingsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ProfileStoriesFragment injectProfileStoriesFragment2(ProfileStoriesFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ProfileStoriesFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ProfileWinsFragment injectProfileWinsFragment2(ProfileWinsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      ProfileWinsFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private NewSellFragment injectNewSellFragment2(NewSellFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private SellFragment injectSellFragment2(SellFragment instance) {
      // Only NavbarProvider and Analytics, both through SellFragment's own injector; no
      // UserManager is injected.
      SellFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      SellFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private FeaturedStoriesFragment injectFeaturedStoriesFragment2(
        FeaturedStoriesFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private StoryCategoriesFragment injectStoryCategoriesFragment2(
        StoryCategoriesFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private StoryCategoryFragment injectStoryCategoryFragment2(StoryCategoryFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private StorySearchResultFragment injectStorySearchResultFragment2(
        StorySearchResultFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private StripeFragment injectStripeFragment2(StripeFragment instance) {
      // Only RestClient is set, with no NavbarProvider or UserManager from this component.
      StripeFragment_MembersInjector.injectClient(instance, singletonCImpl.restClientProvider.get());
      return instance;
    }

    private WatchlistFragment injectWatchlistFragment2(WatchlistFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      WatchlistFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.analyticsProvider.get());
      return instance;
    }

    private ClosedAuctionsFragment injectClosedAuctionsFragment2(
        ClosedAuctionsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }

    private LiveAuctionsFragment injectLiveAuctionsFragment2(LiveAuctionsFragment instance) {
      BaseFragment_MembersInjector.injectNavbarProvider(instance, singletonCImpl.navbarProvider.get());
      BaseFragment_MembersInjector.injectUser(instance, singletonCImpl.userManagerProvider.get());
      return instance;
    }
  }

  /**
   * Service component: it keeps only the singleton parent, so a service reaches the same
   * singletons as the rest of the app but nothing activity-scoped.
   */
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It owns the 24 singleton providers, all wrapped in DoubleCheck, injects the
   * Application and creates the retained and service builders; every lower component reaches
   * dependencies through a reference to this object.
   */
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    /**
     * Kept only for singleton case 19, which calls AppModule_ProvidePasswordStrengthFactory with
     * this instance.
     */
    private final AppModule appModule;

    /**
     * Read by every case that needs a Context and by ActivityCImpl's ViewModel factory for the
     * Application; each call fetches the value from this module rather than from a copy.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field is assigned once in initialize() and never replaced, so the cached
     * instance behind it lasts as long as this SingletonCImpl.
     */
    private Provider<ActivityFeedManager> activityFeedManagerProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<AuctionTimerThread> auctionTimerThreadProvider;

    private Provider<CommentRepo> commentRepoProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<EncryptedPreferences> encryptedPreferencesProvider;

    private Provider<FilterOptionRepo> filterOptionRepoProvider;

    private Provider<HintProvider> hintProvider;

    private Provider<HistoryRepo> historyRepoProvider;

    private Provider<JwtClient> jwtClientProvider;

    private Provider<JwtCookieJar> jwtCookieJarProvider;

    private Provider<KeyboardWatcher> keyboardWatcherProvider;

    private Provider<LocationManager> locationManagerProvider;

    private Provider<NavbarProvider> navbarProvider;

    private Provider<NotificationPreferences> notificationPreferencesProvider;

    private Provider<OnboardingManager> onboardingManagerProvider;

    private Provider<Preferences> preferencesProvider;

    private Provider<PasswordStrength> providePasswordStrengthProvider;

    private Provider<Pusher> providePusherProvider;

    private Provider<RestClient> restClientProvider;

    private Provider<SavedStateModule> savedStateModuleProvider;

    private Provider<StripeManager> stripeManagerProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<WatchingRepo> watchingRepoProvider;

    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Runs after both modules are stored; the SwitchingProviders read appModule and
      // applicationContextModule through singletonCImpl only when get() is called, which happens
      // after construction.
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * prefsMain is set after UserManager_Factory.newInstance has run, so UserManager's constructor
     * cannot use that field; DoubleCheck caches the instance only after this helper returns.
     */
    private UserManager injectUserManager(UserManager instance) {
      UserManager_MembersInjector.injectPrefsMain(instance, preferencesProvider.get());
      return instance;
    }

    /**
     * Assignment order does not follow the ids (jwtCookieJar gets 5 before jwtClient gets 3, and
     * connectivityMonitor 9 before userManager 8), which is harmless because nothing calls get()
     * here; a provider reads its sibling fields only when get() runs. DoubleCheck then creates
     * each singleton at most once, on first get(), using double-checked locking so two threads
     * racing on that first call receive the same instance.
     */
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 0));
      this.auctionTimerThreadProvider = DoubleCheck.provider(new SwitchingProvider<AuctionTimerThread>(singletonCImpl, 1));
      this.encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPreferences>(singletonCImpl, 4));
      this.jwtCookieJarProvider = DoubleCheck.provider(new SwitchingProvider<JwtCookieJar>(singletonCImpl, 5));
      this.jwtClientProvider = DoubleCheck.provider(new SwitchingProvider<JwtClient>(singletonCImpl, 3));
      this.restClientProvider = DoubleCheck.provider(new SwitchingProvider<RestClient>(singletonCImpl, 2));
      this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonCImpl, 6));
      this.providePusherProvider = DoubleCheck.provider(new SwitchingProvider<Pusher>(singletonCImpl, 7));
      this.connectivityMonitorProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityMonitor>(singletonCImpl, 9));
      this.userManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonCImpl, 8));
      this.navbarProvider = DoubleCheck.provider(new SwitchingProvider<NavbarProvider>(singletonCImpl, 10));
      this.keyboardWatcherProvider = DoubleCheck.provider(new SwitchingProvider<KeyboardWatcher>(singletonCImpl, 11));
      this.onboardingManagerProvider = DoubleCheck.provider(new SwitchingProvider<OnboardingManager>(singletonCImpl, 12));
      this.activityFeedManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityFeedManager>(singletonCImpl, 13));
      this.hintProvider = DoubleCheck.provider(new SwitchingProvider<HintProvider>(singletonCImpl, 14));
      this.locationManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationManager>(singletonCImpl, 15));
      this.stripeManagerProvider = DoubleCheck.provider(new SwitchingProvider<StripeManager>(singletonCImpl, 16));
      this.notificationPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPreferences>(singletonCImpl, 17));
      this.savedStateModuleProvider = DoubleCheck.provider(new SwitchingProvider<SavedStateModule>(singletonCImpl, 18));
      this.providePasswordStrengthProvider = DoubleCheck.provider(new SwitchingProvider<PasswordStrength>(singletonCImpl, 19));
      this.watchingRepoProvider = DoubleCheck.provider(new SwitchingProvider<WatchingRepo>(singletonCImpl, 20));
      this.historyRepoProvider = DoubleCheck.provider(new SwitchingProvider<HistoryRepo>(singletonCImpl, 21));
      this.commentRepoProvider = DoubleCheck.provider(new SwitchingProvider<CommentRepo>(singletonCImpl, 22));
      this.filterOptionRepoProvider = DoubleCheck.provider(new SwitchingProvider<FilterOptionRepo>(singletonCImpl, 23));
    }

    @Override
    public void injectApplication(Application thisApplication) {
      // Called with the Application instance; the value returned by the helper is ignored.
      injectApplication2(thisApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set: no module here contributes a value to this set.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained builder per call; the components it builds share this SingletonCImpl's
      // providers.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new ServiceCBuilder per call; service() must be called on it before build().
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets four fields in order. The RestClient line is often the first request for it, which also
     * creates EncryptedPreferences, JwtCookieJar and JwtClient; Preferences and AuctionTimerThread
     * have no dependencies on other singletons, and Analytics needs only the Context.
     */
    private Application injectApplication2(Application instance) {
      Application_MembersInjector.injectPrefs(instance, preferencesProvider.get());
      Application_MembersInjector.injectAuctionTimerThread(instance, auctionTimerThreadProvider.get());
      Application_MembersInjector.injectClient(instance, restClientProvider.get());
      Application_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Builds the singleton types on demand by id; DoubleCheck around each instance guarantees
     * get() here runs at most once per id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case fetches its dependencies from the sibling DoubleCheck providers, so creating
        // one singleton may create others first; Java evaluates constructor arguments left to
        // right, which fixes the order in which those are built.
        switch (id) {
          case 0: // com.sysatra.android.utilities.Preferences 
          // Preferences needs only the application Context, and many other singletons depend on
          // it: UserManager, OnboardingManager, ActivityFeedManager, LocationManager,
          // NotificationPreferences and every repo.
          return (T) new Preferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.sysatra.android.utilities.AuctionTimerThread 
          return (T) new AuctionTimerThread();

          case 2: // com.sysatra.android.network.RestClient 
          // Traced from empty: jwtClientProvider.get() builds JwtClient (case 3), which builds
          // EncryptedPreferences (case 4) and then JwtCookieJar (case 5) around that same
          // EncryptedPreferences; the later arguments return the cached EncryptedPreferences and
          // JwtCookieJar. RestClient, JwtClient and JwtCookieJar therefore all share one
          // EncryptedPreferences.
          return (T) new RestClient(singletonCImpl.jwtClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.encryptedPreferencesProvider.get(), singletonCImpl.jwtCookieJarProvider.get());

          case 3: // com.sysatra.android.network.JwtClient 
          // Shares EncryptedPreferences and JwtCookieJar with RestClient through the cached
          // providers.
          return (T) new JwtClient(singletonCImpl.encryptedPreferencesProvider.get(), singletonCImpl.jwtCookieJarProvider.get());

          case 4: // com.sysatra.android.utilities.EncryptedPreferences 
          return (T) new EncryptedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.sysatra.android.network.JwtCookieJar 
          // The cookie jar is built on the same EncryptedPreferences instance that JwtClient and
          // RestClient receive.
          return (T) new JwtCookieJar(singletonCImpl.encryptedPreferencesProvider.get());

          case 6: // com.sysatra.android.utilities.Analytics 
          return (T) new Analytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.pusher.client.Pusher 
          // Uses the static provider method, which is why no PusherModule instance is ever needed;
          // DoubleCheck makes this one Pusher the instance every consumer receives.
          return (T) PusherModule_ProvidePusherFactory.providePusher();

          case 8: // com.sysatra.android.network.UserManager 
          // From empty, the arguments build JwtClient and RestClient (with their shared
          // EncryptedPreferences), reuse EncryptedPreferences, build Analytics, then
          // ConnectivityMonitor, which builds Pusher; injectUserManager then sets prefsMain, which
          // may create Preferences.
          return (T) singletonCImpl.injectUserManager(UserManager_Factory.newInstance(singletonCImpl.jwtClientProvider.get(), singletonCImpl.restClientProvider.get(), singletonCImpl.encryptedPreferencesProvider.get(), singletonCImpl.analyticsProvider.get(), singletonCImpl.connectivityMonitorProvider.get()));

          case 9: // com.sysatra.android.network.ConnectivityMonitor 
          // Needs Context and the shared Pusher, so building ConnectivityMonitor first also builds
          // Pusher if it does not exist yet.
          return (T) new ConnectivityMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePusherProvider.get());

          case 10: // com.sysatra.android.utilities.NavbarProvider 
          return (T) new NavbarProvider();

          case 11: // com.sysatra.android.utilities.KeyboardWatcher 
          return (T) new KeyboardWatcher();

          case 12: // com.sysatra.android.ui.onboarding.OnboardingManager 
          // Depends on UserManager, so its first creation may trigger the whole UserManager chain
          // (RestClient, JwtClient, Analytics, ConnectivityMonitor, Pusher) before it runs.
          return (T) new OnboardingManager(singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.navbarProvider.get());

          case 13: // com.sysatra.android.data.activityfeed.ActivityFeedManager 
          return (T) new ActivityFeedManager(singletonCImpl.preferencesProvider.get());

          case 14: // com.sysatra.android.utilities.HintProvider 
          return (T) new HintProvider();

          case 15: // com.sysatra.android.network.LocationManager 
          // Takes Preferences and RestClient; every ViewModel and MainActivity that asks for
          // LocationManager gets this one instance.
          return (T) new LocationManager(singletonCImpl.preferencesProvider.get(), singletonCImpl.restClientProvider.get());

          case 16: // com.sysatra.android.network.StripeManager 
          return (T) new StripeManager(singletonCImpl.restClientProvider.get(), singletonCImpl.userManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.sysatra.android.data.notifications.NotificationPreferences 
          // Needs Context, RestClient and Preferences; it is the same object BiddingViewModel and
          // OnboardingNotifiedFragment receive.
          return (T) new NotificationPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get());

          case 18: // com.sysatra.android.core.state.SavedStateModule 
          // One SavedStateModule is shared by every ViewModel that takes it, since this provider
          // is DoubleCheck-wrapped like the others.
          return (T) new SavedStateModule();

          case 19: // com.sysatra.android.utilities.PasswordStrength 
          // The only case that uses the stored AppModule; a default AppModule comes from
          // Builder.build() when none was supplied.
          return (T) AppModule_ProvidePasswordStrengthFactory.providePasswordStrength(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.sysatra.android.data.watching.WatchingRepo 
          // WatchingRepo is handed to many ViewModels, PlotViewModel's injected field and others;
          // all of them see one repo and therefore one shared watch state.
          return (T) new WatchingRepo(singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.analyticsProvider.get());

          case 21: // com.sysatra.android.data.history.HistoryRepo 
          // Also takes the shared Pusher, in addition to RestClient, Preferences and UserManager.
          return (T) new HistoryRepo(singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providePusherProvider.get());

          case 22: // com.sysatra.android.data.auction.CommentRepo 
          return (T) new CommentRepo(singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get(), singletonCImpl.userManagerProvider.get());

          case 23: // com.sysatra.android.data.filter.FilterOptionRepo 
          return (T) new FilterOptionRepo(singletonCImpl.restClientProvider.get(), singletonCImpl.preferencesProvider.get());

          // Only ids 0 to 23 are assigned in initialize(); any other value throws AssertionError
          // carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component: it holds the singleton parent and one ActivityRetainedLifecycle, and
   * builds the activity components that sit under it.
   */
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so this retained component creates exactly one
      // ActivityRetainedLifecycle, on first request.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component, and through it the same
      // lifecycle object.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same cached lifecycle on every call for this retained component.
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other SwitchingProviders, with the single id 0 for the
     * lifecycle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // newInstance constructs a fresh lifecycle object; the surrounding DoubleCheck keeps it
          // to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Only id 0 is ever used; any other id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
