/*
 * Results landing screen: it shows popular recent results, exceptional results and popular model
 * keywords in three carousels, plus a follow toggle and a link to all past results. onCreate
 * subscribes to the view model's LiveData and starts each network refresh. onCreateView builds the
 * carousels, seeds them with whatever values the view model already holds and wires their clicks
 * to navigation. onStart configures the top and bottom bars. Popular cards also support watching,
 * switched on and off by the watching repository's enabled flag.
 */
package com.sysatra.android.ui.auction.results_landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.ButtonCarousel;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.utilities.Analytics;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.Preferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ResultsLandingFragment extends Hilt_ResultsLandingFragment<ResultsLandingViewModel> {

  @Inject Analytics analytics;
  RoundedLinearLayout linearLayoutViewAll;
  AuctionCarousel carouselPopular;
  ExceptionalCarousel carouselExceptional;
  ButtonCarousel<Keyword> carouselModels;
  OnboardingPromptDialog onboardingPromptDialog;

  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Observers registered here use the fragment as owner; LiveData only delivers once that owner
    // is started, which is after onCreateView has assigned the carousel fields they touch.
    viewModel.popularAuctions.observe(this, new Observer<List<Auction>>() {
      @Override
      public void onChanged(List<Auction> auctions) {
        carouselPopular.getAdapter().setAuctions(auctions);
      }
    });
    viewModel.refreshPopular();

    viewModel.models.observe(this, new Observer<List<Keyword>>() {
      @Override
      public void onChanged(List<Keyword> keywords) {
        carouselModels.getAdapter().setItems(keywords);
      }
    });
    viewModel.refreshModels();

    viewModel.exceptionalResults.observe(this, new Observer<List<Auction>>() {
      @Override
      public void onChanged(List<Auction> auctions) {
        carouselExceptional.getAdapter().setAuctions(auctions);
      }
    });
    viewModel.refreshExceptionalResults();

    // Each change of the enabled flag rewires the follow icon: when enabled, a tap toggles it and
    // sends the new state for the results page; otherwise a tap opens the login prompt.
    viewModel.isWatchingEnabled().observe(this, new Observer<Boolean>() {
      @Override public void onChanged(final Boolean isWatching) {
        carouselPopular.getAdapter().enableWatch(isWatching);

        final IconButton iconView = topNavBar.getFollowView();
        if (isWatching) {
          iconView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              iconView.toggleState();
              viewModel.watchingRepo.watchPlp("results", iconView.getState() == 1);
            }
          });
        }
        else {
          iconView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              // Ignores taps while a prompt is already showing, so repeated taps do not stack
              // dialogs.
              if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) return;

              onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
              onboardingPromptDialog.show();
            }
          });
        }
        // Reset to 0 first, then apply the repository's current value; only STATE.TRUE maps to 1,
        // and every other value, including ERROR, maps to 0.
        iconView.setState(0, false);
        iconView.setState(viewModel.watchingRepo.isWatchingPlp("results", false).getValue() == WatchingRepo.STATE.TRUE ? 1 : 0, true);
      }
    });

    viewModel.watchingRepo.isWatchingPlp("results", true).observe(this, state -> {
      // Later updates skip ERROR, so a failed request leaves the icon as it was.
      if (state == WatchingRepo.STATE.ERROR) return;
      topNavBar.getFollowView().setState(state == WatchingRepo.STATE.TRUE ? 1 : 0, true);
    });

    viewModel.locationManager.getLocationReadyObservable().observe(this, locationReady -> {
      carouselPopular.setLocationReady(locationReady);
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_auction_results_landing, container, false);
    final Preferences preferences = new Preferences(getContext());
    // Counted once each time the view is created, and again on each model tap.
    preferences.incrementUserEngagementCounter("viewed_results_overview_count");

    carouselModels = view.findViewById(R.id.carouselModels);
    carouselModels.setListener(new BaseCarousel.BindListener<Button, Keyword>() {
      @Override
      public void onBind(Button target, final Keyword keyword) {
        target.setText(keyword.name);
        target.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Filter filter = new Filter();
            List<Integer> list = new ArrayList<>();
            // The keyword id arrives as a string and must parse as an int, or the tap throws
            // NumberFormatException.
            list.add(Integer.parseInt(keyword.keywordId));

            filter.setKeywordPages(list);
            Bundle bundle = Bundler.bundle(filter);
            bundle.putString("title", keyword.name);
            // The plp value joins keyword type and slug with a slash, for example type model and
            // slug abc give model/abc.
            bundle.putString("plp", keyword.type + "/" + keyword.slug);
            bundle.putBoolean("plot", true);

            Navigation.findNavController(v).navigate(R.id.plot, bundle);
            preferences.incrementUserEngagementCounter("viewed_results_overview_count");
          }
        });
      }
    });
    // Seeding from the current LiveData values fills the carousels right away when the view is
    // recreated, before the observers fire again.
    carouselModels.getAdapter().setItems(viewModel.models.getValue());

    final boolean isWatchingEnabled = viewModel.isWatchingEnabled().getValue();
    carouselPopular = view.findViewById(R.id.carouselPopular);
    carouselPopular.setLocationReady(viewModel.locationManager.isLocationReady());
    carouselPopular.setListener(new AuctionCarousel.Listener() {
      @Override
      public void onWatchRequested(int auctionId, boolean newState, Observer<WatchingRepo.STATE> callback) {
        // The result LiveData is tied to the view lifecycle, so the carousel's callback stops
        // receiving once the view is destroyed; the analytics lookup below runs whatever newState
        // is.
        viewModel.watch(auctionId, newState).observe(getViewLifecycleOwner(), callback);
        viewModel.notifyAddToWatchList(viewModel.popularAuctions.getValue(), auctionId);
      }

      @Override
      public void onItemClicked(Auction auction) {

      }
    });
    // Both carousels open the same listing destination.
    carouselPopular.getAdapter().setNavigationResource(R.id.listing);
    carouselPopular.getAdapter().enableWatch(isWatchingEnabled);
    carouselPopular.getAdapter().setAuctions(viewModel.popularAuctions.getValue());

    carouselExceptional = view.findViewById(R.id.carouselExceptional);
    carouselExceptional.getAdapter().setNavigationResource(R.id.listing);
    carouselExceptional.getAdapter().setAuctions(viewModel.exceptionalResults.getValue());

    linearLayoutViewAll = view.findViewById(R.id.linearLayoutViewAll);
    linearLayoutViewAll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Restricts the destination list to past auctions and labels it with the results plp key.
        Filter filter = new Filter();
        filter.setStatus(Filter.Status.PAST);
        final Bundle bundle = Bundler.bundle(filter);
        bundle.putString("title", "All Results");
        bundle.putString("plp", "results");
        analytics.trackScreen("AuctionsListView");
        Navigation.findNavController(getView()).navigate(R.id.plp, bundle);
      }
    });

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Applied on every start, so the bar shows this screen's title, back action and options
    // whenever the screen comes back to the foreground.
    topNavBar.setConfig(new TopNavBar.Config()
            .enableNotification()
            .enableFollowing(false, null)
            .setTitle("Results")
            .setCollapsible(1)
            .enableBack(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Any view in this fragment's hierarchy finds the same NavController; the view-all
                // row is used here.
                Navigation.findNavController(linearLayoutViewAll).popBackStack();
              }
            }));
    bottomNavBar.expand(false);

    // Refresh the watching state each time the screen is shown.
    viewModel.watchingRepo.refreshWatching();
  }

  @Override
  public void onStop() {
    super.onStop();
    topNavBar.expand(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-check the watch state of the popular auctions and post them again.
    viewModel.checkAuctions();
  }
}
