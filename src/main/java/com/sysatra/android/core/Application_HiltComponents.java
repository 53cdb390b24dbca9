/*
 * Declares the Dagger component tree that Hilt uses to inject the app. It runs from one
 * application-wide root component down to subcomponents for activities, fragments, views,
 * ViewModels and services. Each child is attached to its parent through a small module: the
 * module's subcomponents attribute names the child, and its @Binds method exposes the child's
 * builder under Hilt's generic builder type. Hilt's manager classes fetch those builders through
 * the entry-point interfaces each component implements, so the tree is built top-down at runtime:
 * SingletonC, then ActivityRetainedC and ServiceC, then ActivityC and ViewModelC, then FragmentC
 * and ViewC, and last ViewWithFragmentC. A child can use every binding of its ancestors, but a
 * parent cannot see its children's bindings.
 */
package com.sysatra.android.core;

import com.sysatra.android.network.PusherModule;
import com.sysatra.android.ui.activityfeed.ActivityFeedFragment_GeneratedInjector;
import com.sysatra.android.ui.activityfeed.ActivityFeedViewModel_HiltModules;
import com.sysatra.android.ui.auction.browse.BrowseFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.browse.BrowseViewModel_HiltModules;
import com.sysatra.android.ui.auction.filter.FilterViewModel_HiltModules;
import com.sysatra.android.ui.auction.landing.AuctionFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.landing.AuctionViewModel_HiltModules;
import com.sysatra.android.ui.auction.listing.ListingFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.listing.ListingViewModel_HiltModules;
import com.sysatra.android.ui.auction.listing.bidding.BiddingViewModel_HiltModules;
import com.sysatra.android.ui.auction.listing.commenting.CommentDialogViewModel_HiltModules;
import com.sysatra.android.ui.auction.listing.details.DetailsViewModel_HiltModules;
import com.sysatra.android.ui.auction.listing.error.ListingErrorFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.listing.error.ListingErrorViewModel_HiltModules;
import com.sysatra.android.ui.auction.listing.sellertools.SellerToolsViewModel_HiltModules;
import com.sysatra.android.ui.auction.overview.OverviewFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.overview.OverviewViewModel_HiltModules;
import com.sysatra.android.ui.auction.plot.PlotFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.plot.PlotViewModel_HiltModules;
import com.sysatra.android.ui.auction.plp.PlpFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.plp.PlpViewModel_HiltModules;
import com.sysatra.android.ui.auction.results_landing.ResultsLandingFragment_GeneratedInjector;
import com.sysatra.android.ui.auction.results_landing.ResultsLandingViewModel_HiltModules;
import com.sysatra.android.ui.calendar.CalendarEventFragment_GeneratedInjector;
import com.sysatra.android.ui.calendar.CalendarEventViewModel_HiltModules;
import com.sysatra.android.ui.calendar.CalendarFragment_GeneratedInjector;
import com.sysatra.android.ui.calendar.CalendarViewModel_HiltModules;
import com.sysatra.android.ui.components.AppModule;
import com.sysatra.android.ui.debug.DebugFragment_GeneratedInjector;
import com.sysatra.android.ui.debug.DebugViewModel_HiltModules;
import com.sysatra.android.ui.discover.DiscoverFragment_GeneratedInjector;
import com.sysatra.android.ui.discover.DiscoverViewModel_HiltModules;
import com.sysatra.android.ui.discover.endingsoon.EndingSoonFragment_GeneratedInjector;
import com.sysatra.android.ui.discover.endingsoon.EndingSoonViewModel_HiltModules;
import com.sysatra.android.ui.misc.gallery.GalleryDialogFragment_GeneratedInjector;
import com.sysatra.android.ui.misc.gallery.GalleryDialogViewModel_HiltModules;
import com.sysatra.android.ui.misc.search.SearchFragment_GeneratedInjector;
import com.sysatra.android.ui.misc.search.SearchViewModel_HiltModules;
import com.sysatra.android.ui.misc.search.browse.SearchBrowseFragment_GeneratedInjector;
import com.sysatra.android.ui.misc.search.browse.SearchBrowseViewModel_HiltModules;
import com.sysatra.android.ui.misc.search.results.SearchResultsFragment_GeneratedInjector;
import com.sysatra.android.ui.misc.search.results.SearchResultsViewModel_HiltModules;
import com.sysatra.android.ui.more.MoreFragment_GeneratedInjector;
import com.sysatra.android.ui.more.MoreViewModel_HiltModules;
import com.sysatra.android.ui.more.account.AccountInfoFragment_GeneratedInjector;
import com.sysatra.android.ui.more.account.AccountInfoViewModel_HiltModules;
import com.sysatra.android.ui.more.bids.MyBidsFragment_GeneratedInjector;
import com.sysatra.android.ui.more.bids.MyBidsViewModel_HiltModules;
import com.sysatra.android.ui.more.comments.MyCommentsFragment_GeneratedInjector;
import com.sysatra.android.ui.more.comments.MyCommentsViewModel_HiltModules;
import com.sysatra.android.ui.more.faq.FaqFragment_GeneratedInjector;
import com.sysatra.android.ui.more.faq.FaqViewModel_HiltModules;
import com.sysatra.android.ui.more.feedback.FeedbackViewModel_HiltModules;
import com.sysatra.android.ui.more.howbatworks.HowBatWorksFragment_GeneratedInjector;
import com.sysatra.android.ui.more.howbatworks.HowBatWorksViewModel_HiltModules;
import com.sysatra.android.ui.more.legal.LegalPrivacyFragment_GeneratedInjector;
import com.sysatra.android.ui.more.legal.LegalPrivacyViewModel_HiltModules;
import com.sysatra.android.ui.more.settings.FollowedFragment_GeneratedInjector;
import com.sysatra.android.ui.more.settings.NotificationSettingsCategoryFragment_GeneratedInjector;
import com.sysatra.android.ui.more.settings.NotificationSettingsFragment_GeneratedInjector;
import com.sysatra.android.ui.more.settings.NotificationSettingsViewModel_HiltModules;
import com.sysatra.android.ui.more.settings.SignUpSmsFragment_GeneratedInjector;
import com.sysatra.android.ui.more.wins.InformationFragment_GeneratedInjector;
import com.sysatra.android.ui.more.wins.InformationViewModel_HiltModules;
import com.sysatra.android.ui.more.wins.MyWinsFragment_GeneratedInjector;
import com.sysatra.android.ui.more.wins.MyWinsViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.favorite.FavoriteFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.favorite.FavoriteViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.login.OnboardingLoginViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.mfa.MultiFactorSetupViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.notified.OnboardingNotifiedFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.promptdialog.BasedOnboardingDialogViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.register.RegisterFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.register.RegisterViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.resetpassword.ResetPasswordViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailEditFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailEditViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailFragment_GeneratedInjector;
import com.sysatra.android.ui.onboarding.verify.VerifyEmailViewModel_HiltModules;
import com.sysatra.android.ui.onboarding.whatsnext.OnboardingWhatsNextFragment_GeneratedInjector;
import com.sysatra.android.ui.places.PlacesFragment_GeneratedInjector;
import com.sysatra.android.ui.post.PostFragment_GeneratedInjector;
import com.sysatra.android.ui.post.PostViewModel_HiltModules;
import com.sysatra.android.ui.profile.ProfileFragment_GeneratedInjector;
import com.sysatra.android.ui.profile.ProfileViewModel_HiltModules;
import com.sysatra.android.ui.profile.bids.ProfileBidsFragment_GeneratedInjector;
import com.sysatra.android.ui.profile.comments.ProfileCommentsFragment_GeneratedInjector;
import com.sysatra.android.ui.profile.listings.ProfileListingsFragment_GeneratedInjector;
import com.sysatra.android.ui.profile.stories.ProfileStoriesFragment_GeneratedInjector;
import com.sysatra.android.ui.profile.wins.ProfileWinsFragment_GeneratedInjector;
import com.sysatra.android.ui.sell.NewSellFragmentViewModel_HiltModules;
import com.sysatra.android.ui.sell.NewSellFragment_GeneratedInjector;
import com.sysatra.android.ui.sell.SellFragment_GeneratedInjector;
import com.sysatra.android.ui.stories.FeaturedStoriesFragmentViewModel_HiltModules;
import com.sysatra.android.ui.stories.FeaturedStoriesFragment_GeneratedInjector;
import com.sysatra.android.ui.stories.categories.StoryCategoriesFragmentViewHolder_HiltModules;
import com.sysatra.android.ui.stories.categories.StoryCategoriesFragment_GeneratedInjector;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragmentViewModel_HiltModules;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragment_GeneratedInjector;
import com.sysatra.android.ui.stories.search.StorySearchResultFragmentViewModel_HiltModules;
import com.sysatra.android.ui.stories.search.StorySearchResultFragment_GeneratedInjector;
import com.sysatra.android.ui.stripe.StripeFragment_GeneratedInjector;
import com.sysatra.android.ui.vinocr.VinOcrFragment_GeneratedInjector;
import com.sysatra.android.ui.vinocr.VinOcrViewModel_HiltModules;
import com.sysatra.android.ui.watchlist.WatchlistFragment_GeneratedInjector;
import com.sysatra.android.ui.watchlist.WatchlistViewModel_HiltModules;
import com.sysatra.android.ui.watchlist.auctions.ClosedAuctionsFragment_GeneratedInjector;
import com.sysatra.android.ui.watchlist.auctions.LiveAuctionsFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder for nested component and module types. Dagger reads the annotations on
 * the nested classes, and nothing here refers to an instance of the outer class.
 */
public final class Application_HiltComponents {
  /**
   * Private so the holder can never be instantiated; every member is a static nested type.
   */
  private Application_HiltComponents() {
  }

  /**
   * Activity-level subcomponent, created once per activity instance through the builder that
   * ActivityRetainedC exposes. Its builder modules make FragmentC and ViewC its children.
   * DefaultViewModelFactories.ActivityEntryPoint and the activity creator entry point let an
   * activity obtain a ViewModel factory backed by ViewModelC, which hangs off the parent
   * ActivityRetainedC. Each injector interface in the implements list adds the inject method for
   * one activity, so those activities can draw on activity, retained and singleton bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashScreen_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that Dagger implements for ActivityC. ActivityCBuilderModule binds it to
    // ActivityComponentBuilder, which is the type ActivityComponentManager requests through
    // ActivityRetainedC's entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level subcomponent, a child of ActivityC, created per fragment through
   * FragmentComponentBuilder. Every fragment named in the implements list gets its members
   * injected from here, so it can use fragment, activity, activity-retained and singleton
   * bindings. FragmentEntryPoint gives fragments the same Hilt ViewModel factory path that
   * activities have. ViewWithFragmentCBuilderModule and the matching entry point let views created
   * with a fragment context build ViewWithFragmentC beneath this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ActivityFeedFragment_GeneratedInjector,
      BrowseFragment_GeneratedInjector,
      AuctionFragment_GeneratedInjector,
      ListingFragment_GeneratedInjector,
      ListingErrorFragment_GeneratedInjector,
      OverviewFragment_GeneratedInjector,
      PlotFragment_GeneratedInjector,
      PlpFragment_GeneratedInjector,
      ResultsLandingFragment_GeneratedInjector,
      CalendarEventFragment_GeneratedInjector,
      CalendarFragment_GeneratedInjector,
      DebugFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      EndingSoonFragment_GeneratedInjector,
      GalleryDialogFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchBrowseFragment_GeneratedInjector,
      SearchResultsFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      AccountInfoFragment_GeneratedInjector,
      MyBidsFragment_GeneratedInjector,
      MyCommentsFragment_GeneratedInjector,
      FaqFragment_GeneratedInjector,
      HowBatWorksFragment_GeneratedInjector,
      LegalPrivacyFragment_GeneratedInjector,
      FollowedFragment_GeneratedInjector,
      NotificationSettingsCategoryFragment_GeneratedInjector,
      NotificationSettingsFragment_GeneratedInjector,
      SignUpSmsFragment_GeneratedInjector,
      InformationFragment_GeneratedInjector,
      MyWinsFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      OnboardingLoginFragment_GeneratedInjector,
      MultiFactorSetupFragment_GeneratedInjector,
      OnboardingNotifiedFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      VerifyEmailEditFragment_GeneratedInjector,
      VerifyEmailFragment_GeneratedInjector,
      OnboardingWhatsNextFragment_GeneratedInjector,
      PlacesFragment_GeneratedInjector,
      PostFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfileBidsFragment_GeneratedInjector,
      ProfileCommentsFragment_GeneratedInjector,
      ProfileListingsFragment_GeneratedInjector,
      ProfileStoriesFragment_GeneratedInjector,
      ProfileWinsFragment_GeneratedInjector,
      NewSellFragment_GeneratedInjector,
      SellFragment_GeneratedInjector,
      FeaturedStoriesFragment_GeneratedInjector,
      StoryCategoriesFragment_GeneratedInjector,
      StoryCategoryFragment_GeneratedInjector,
      StorySearchResultFragment_GeneratedInjector,
      StripeFragment_GeneratedInjector,
      VinOcrFragment_GeneratedInjector,
      WatchlistFragment_GeneratedInjector,
      ClosedAuctionsFragment_GeneratedInjector,
      LiveAuctionsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC. FragmentCBuilderModule exposes it as FragmentComponentBuilder, so
    // FragmentComponentManager can reach it through ActivityC's
    // FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level subcomponent for views whose context is an activity, a child of ActivityC. It
   * declares no modules and implements no injector, so it adds no bindings of its own and only
   * exposes those of ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder that ViewCBuilderModule binds to ViewComponentBuilder; it is fetched through
     * ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-level subcomponent for views created with a fragment context. It is a child of FragmentC
   * rather than ActivityC, so unlike ViewC it can also see fragment-level bindings. Like ViewC, it
   * declares no modules here.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint is how callers request it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ViewModel subcomponent, a child of ActivityRetainedC, built fresh each time
   * HiltViewModelFactory creates a Hilt ViewModel. Each BindsModule contributes one ViewModel
   * provider to a map keyed by class name, and the factory reads that map through
   * ViewModelFactoriesEntryPoint. This list names the same ViewModels, in the same order, as the
   * KeyModule list in ActivityRetainedC. The factory consults the key set before the map, so the
   * two lists have to stay in step: a ViewModel with a key but no map entry cannot be created.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AccountInfoViewModel_HiltModules.BindsModule.class,
          ActivityFeedViewModel_HiltModules.BindsModule.class,
          AuctionViewModel_HiltModules.BindsModule.class,
          BasedOnboardingDialogViewModel_HiltModules.BindsModule.class,
          BiddingViewModel_HiltModules.BindsModule.class,
          BrowseViewModel_HiltModules.BindsModule.class,
          CalendarEventViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          CommentDialogViewModel_HiltModules.BindsModule.class,
          DebugViewModel_HiltModules.BindsModule.class,
          DetailsViewModel_HiltModules.BindsModule.class,
          DiscoverViewModel_HiltModules.BindsModule.class,
          EndingSoonViewModel_HiltModules.BindsModule.class,
          FaqViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          FeaturedStoriesFragmentViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          GalleryDialogViewModel_HiltModules.BindsModule.class,
          HowBatWorksViewModel_HiltModules.BindsModule.class,
          InformationViewModel_HiltModules.BindsModule.class,
          LegalPrivacyViewModel_HiltModules.BindsModule.class,
          ListingErrorViewModel_HiltModules.BindsModule.class,
          ListingViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MultiFactorSetupViewModel_HiltModules.BindsModule.class,
          MyBidsViewModel_HiltModules.BindsModule.class,
          MyCommentsViewModel_HiltModules.BindsModule.class,
          MyWinsViewModel_HiltModules.BindsModule.class,
          NewSellFragmentViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnboardingLoginViewModel_HiltModules.BindsModule.class,
          OverviewViewModel_HiltModules.BindsModule.class,
          PlotViewModel_HiltModules.BindsModule.class,
          PlpViewModel_HiltModules.BindsModule.class,
          PostViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          ResultsLandingViewModel_HiltModules.BindsModule.class,
          SearchBrowseViewModel_HiltModules.BindsModule.class,
          SearchResultsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SellerToolsViewModel_HiltModules.BindsModule.class,
          StoryCategoriesFragmentViewHolder_HiltModules.BindsModule.class,
          StoryCategoryFragmentViewModel_HiltModules.BindsModule.class,
          StorySearchResultFragmentViewModel_HiltModules.BindsModule.class,
          VerifyEmailEditViewModel_HiltModules.BindsModule.class,
          VerifyEmailViewModel_HiltModules.BindsModule.class,
          VinOcrViewModel_HiltModules.BindsModule.class,
          WatchlistViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder bound to ViewModelComponentBuilder by ViewModelCBuilderModule. HiltViewModelFactory
    // hands it the ViewModel's SavedStateHandle before calling build(), so each created ViewModel
    // gets its own ViewModelC with that handle available for injection.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service-level subcomponent, a child of SingletonC, created per service through
   * ServiceComponentManager. It declares no modules and implements no injector here, so a service
   * reaches only singleton-level bindings through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder bound to ServiceComponentBuilder by ServiceCBuilderModule. It is reached through
     * SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Subcomponent that survives an activity's configuration changes. It is a child of SingletonC
   * and the parent of both ActivityC and ViewModelC, so an activity and the ViewModels built under
   * the same instance share its bindings. Each KeyModule adds one ViewModel class name to the key
   * set that HiltViewModelFactory reads; this decides whether a requested ViewModel is built by
   * Hilt. The lifecycle module and ActivityRetainedLifecycleEntryPoint expose the retained
   * lifecycle, so cleared callbacks can run when this component is discarded.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AccountInfoViewModel_HiltModules.KeyModule.class,
          ActivityFeedViewModel_HiltModules.KeyModule.class,
          AuctionViewModel_HiltModules.KeyModule.class,
          BasedOnboardingDialogViewModel_HiltModules.KeyModule.class,
          BiddingViewModel_HiltModules.KeyModule.class,
          BrowseViewModel_HiltModules.KeyModule.class,
          CalendarEventViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          CommentDialogViewModel_HiltModules.KeyModule.class,
          DebugViewModel_HiltModules.KeyModule.class,
          DetailsViewModel_HiltModules.KeyModule.class,
          DiscoverViewModel_HiltModules.KeyModule.class,
          EndingSoonViewModel_HiltModules.KeyModule.class,
          FaqViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          FeaturedStoriesFragmentViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          GalleryDialogViewModel_HiltModules.KeyModule.class,
          HowBatWorksViewModel_HiltModules.KeyModule.class,
          InformationViewModel_HiltModules.KeyModule.class,
          LegalPrivacyViewModel_HiltModules.KeyModule.class,
          ListingErrorViewModel_HiltModules.KeyModule.class,
          ListingViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MultiFactorSetupViewModel_HiltModules.KeyModule.class,
          MyBidsViewModel_HiltModules.KeyModule.class,
          MyCommentsViewModel_HiltModules.KeyModule.class,
          MyWinsViewModel_HiltModules.KeyModule.class,
          NewSellFragmentViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OnboardingLoginViewModel_HiltModules.KeyModule.class,
          OverviewViewModel_HiltModules.KeyModule.class,
          PlotViewModel_HiltModules.KeyModule.class,
          PlpViewModel_HiltModules.KeyModule.class,
          PostViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          ResultsLandingViewModel_HiltModules.KeyModule.class,
          SearchBrowseViewModel_HiltModules.KeyModule.class,
          SearchResultsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SellerToolsViewModel_HiltModules.KeyModule.class,
          StoryCategoriesFragmentViewHolder_HiltModules.KeyModule.class,
          StoryCategoryFragmentViewModel_HiltModules.KeyModule.class,
          StorySearchResultFragmentViewModel_HiltModules.KeyModule.class,
          VerifyEmailEditViewModel_HiltModules.KeyModule.class,
          VerifyEmailViewModel_HiltModules.KeyModule.class,
          VinOcrViewModel_HiltModules.KeyModule.class,
          WatchlistViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    // SingletonC's ActivityRetainedComponentBuilderEntryPoint is how the retained component
    // manager obtains it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          PusherModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements Application_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Attaches ViewWithFragmentC as a child of whichever component installs this module; here that
   * is only FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, which is the only component that lists this module.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder as FragmentComponentBuilder, the type returned by ActivityC's
     * FragmentComponentBuilderEntryPoint. Without this binding, that entry point would have
     * nothing to resolve to and the graph would fail to compile.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, the only component listing this module.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder, the type returned by ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC rather than ActivityC, so a ViewModel cannot
   * depend on activity- or fragment-level bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder as ViewModelComponentBuilder. The binding lives in
     * ActivityRetainedC, so ActivityC inherits it and can hand it to HiltViewModelFactory through
     * its activity creator entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, the only component listing this module.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder as ActivityComponentBuilder, the type returned through
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a direct child of the root SingletonC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder as ActivityRetainedComponentBuilder, the type returned by
     * SingletonC's entry point of the same name.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ServiceC a child of SingletonC, so services sit beside the activity branch rather than
   * under it and cannot see activity-level bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder, the type returned through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
