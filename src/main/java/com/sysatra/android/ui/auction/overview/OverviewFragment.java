/*
 * Shows an overview page for one browse keyword: a header image and title, a description, a follow
 * button, and carousels of live auctions, past results, models and stories. onCreate copies the
 * navigation arguments into the view model and registers LiveData observers that push data into
 * the views built by onCreateView. It then starts a load if the view model has not loaded yet.
 * Shimmer placeholders cover the header, follow, live, results and stories areas until the image
 * callback or the title observer hides them. The view-all buttons build a Filter or an argument
 * bundle from the view model's type, slug, destination and keyword id, and navigate to listing
 * screens.
 */
package com.sysatra.android.ui.auction.overview;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.watching.WatchingRepo;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.keyword.KeywordContent;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedTextView;
import com.sysatra.android.ui.onboarding.promptdialog.OnboardingPromptDialog;
import com.sysatra.android.ui.onboarding.promptdialog.page.LoginPage;
import com.sysatra.android.ui.stories.StoryCarousel;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.ViewUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Fragment whose view references are assigned in onCreateView but read by observers registered in
 * onCreate. This works because LiveData only delivers to a lifecycle owner once it is started,
 * which happens after the view exists.
 */
@AndroidEntryPoint
public class OverviewFragment extends Hilt_OverviewFragment<OverviewViewModel> {
    Button buttonSubscribe;
    Button buttonViewAllLive;
    RoundedTextView textViewNotLive;
    Button buttonViewAllResults;
    Button buttonViewAllModels;
    LinearLayout linearLayoutModels;
    Button buttonViewAllStories;
    LinearLayout linearLayoutResults;
    LinearLayout linearLayoutLive;
    LinearLayout linearLayoutStories;
    AuctionCarousel carouselLive;
    AuctionCarousel carouselResults;
    ModelCarousel carouselModels;
    StoryCarousel carouselStories;
    HeaderTextView headerTextView;
    ImageView imageView;
    ScrollView scrollView;
    TextView textViewDescription;
    /**
     * Set to true in onPause and never cleared here, so after the first pause every onResume
     * triggers a full viewModel.load().
     */
    boolean paused = false;
    /**
     * Kept so a new login prompt is shown only when no earlier one is still visible, which stops
     * repeated taps from stacking dialogs.
     */
    OnboardingPromptDialog onboardingPromptDialog;

    private ShimmerFrameLayout shimmerImageViewFrameLayout;
    private ShimmerFrameLayout shimmerHeaderViewFrameLayout;
    private View shimmerHeaderPlaceholder;
    private ShimmerFrameLayout shimmerSubscribeViewFrameLayout;
    private ShimmerFrameLayout shimmerLiveViewFrameLayout;
    private ShimmerFrameLayout shimmerResultsViewFrameLayout;
    private ShimmerFrameLayout shimmerStoriesViewFrameLayout;


    public OverviewFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each argument key is copied only when present, so any key that is missing leaves the
        // view model's current value in place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Content passed in through the arguments is set straight away, so the content
            // observer can render it without waiting for load().
            KeywordContent content = Bundler.unbundle(bundle, KeywordContent.class);
            if (content != null) {
                viewModel.content.setValue(content);
            }
            if (bundle.containsKey("keywordId")) {
                viewModel.keywordId = bundle.getString("keywordId");
            }
            if (bundle.containsKey("type")) {
                viewModel.type = bundle.getString("type");
            }
            if (bundle.containsKey("name")) {
                viewModel.name = bundle.getString("name");
            }
            if (bundle.containsKey("slug")) {
                viewModel.slug = bundle.getString("slug");
            }
            if (bundle.containsKey("destination")) {
                viewModel.destination = bundle.getString("destination");
            }
            if (bundle.containsKey("modelId")) {
                viewModel.loadFromModelId(bundle.getString("modelId"));
            }
            // A browse-history entry is saved only when both type and slug are known.
            if (viewModel.type != null && viewModel.slug != null) {
                viewModel.historyRepo.saveBrowseItem(viewModel.type, viewModel.slug);
            }
        }

        // Live auctions can also arrive through content.active in the content observer. Whichever
        // value comes last is what the carousel shows.
        viewModel.live.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> live) {
                carouselLive.getAdapter().setAuctions(live);
            }
        });
        viewModel.results.observe(this, new Observer<List<Auction>>() {
            @Override
            public void onChanged(List<Auction> results) {
                carouselResults.getAdapter().setAuctions(results);
            }
        });
        viewModel.stories.observe(this, stories -> {
            carouselStories.getAdapter().setStories(stories);
        });
        // Any title update first tries to hide the loading shimmers. That only takes effect once
        // overviewTitle is non-null.
        viewModel.modelTitle.observe(this,new Observer<String>(){
            @Override
            public void onChanged(String title){

                stopLoadingAnimation();
                if(title != "0")
                {
                    OverviewFragment.this.topNavBar.setTitle(title);
                    OverviewFragment.this.headerTextView.setText(title);
                }
                else
                {
                    // The keyword name becomes overviewTitle, which stopLoadingAnimation, onStart
                    // and onResume read later.
                    viewModel.overviewTitle =viewModel.name;
                    OverviewFragment.this.topNavBar.setTitle(viewModel.name);
                    OverviewFragment.this.headerTextView.setText(viewModel.name);
                }

            }
        });

        // Each section is shown only when its count is above zero. For example, active.found == 0
        // shows the not-live label and hides the live carousel and its view-all button, while
        // active.found == 5 does the reverse.
        viewModel.content.observe(this, new Observer<KeywordContent>() {
            @Override
            public void onChanged(KeywordContent content) {
                // A non-empty URL is loaded by Picasso, and the image shimmer is hidden on success
                // or error. An empty URL hides it at once. A null image leaves the shimmer
                // running.
                if (content.image != null) {
                    if (!content.image.isEmpty()) {
                        Picasso.get().load(content.image).fit().centerCrop().into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                shimmerImageViewFrameLayout.hideShimmer();
                            }

                            @Override
                            public void onError(Exception e) {
                                shimmerImageViewFrameLayout.hideShimmer();
                            }
                        });
                    }else {
                        shimmerImageViewFrameLayout.hideShimmer();
                    }
                }
                if (content.description != null) {
                    textViewDescription.setText(ViewUtil.format(content.description));
                }
                if (content.active != null) {
                    textViewNotLive.setVisibility(content.active.found == 0 ? View.VISIBLE : View.GONE);
                    // View-all for live auctions also needs a keywordId, because its click handler
                    // builds the filter from that id.
                    buttonViewAllLive.setVisibility(content.keywordId == null || content.active.found == 0 ? View.GONE : View.VISIBLE);
                    carouselLive.setVisibility(content.active.found == 0 ? View.GONE : View.VISIBLE);
                    carouselLive.getAdapter().setAuctions(content.active.auctions);
                }
                else {
                    // With no active block, the not-live label appears only after a title has been
                    // settled. Until then it keeps the INVISIBLE state set in onCreateView.
                    if(viewModel.overviewTitle != null) {
                        textViewNotLive.setVisibility(View.VISIBLE);
                    }
                    buttonViewAllLive.setVisibility(View.GONE);
                    carouselLive.setVisibility(View.GONE);
                }
                if (content.results != null) {
                    linearLayoutResults.setVisibility(content.results.found == 0 ? View.GONE : View.VISIBLE);
                    carouselResults.setVisibility(content.results.found == 0 ? View.GONE : View.VISIBLE);
                    carouselResults.getAdapter().setAuctions(content.results.auctions);
                }
                else {
                    carouselResults.setVisibility(View.GONE);
                }
                if (content.stories != null) {
                    linearLayoutStories.setVisibility(content.stories.found == 0 ? View.GONE : View.VISIBLE);
                    buttonViewAllStories.setVisibility(content.stories.found == 0 ? View.GONE : View.VISIBLE);
                    carouselStories.setVisibility(content.stories.found == 0 ? View.GONE : View.VISIBLE);
                    carouselStories.getAdapter().setStories(content.stories.stories);
                }
                else {
                    carouselStories.setVisibility(View.GONE);
                }
                if (content.models != null) {
                    // Models are counted by list size, not by a found field, and the whole section
                    // is hidden when the list is empty or null.
                    linearLayoutModels.setVisibility(content.models.size() == 0 ? View.GONE : View.VISIBLE);
                    carouselModels.setVisibility(content.models.size() == 0 ? View.GONE : View.VISIBLE);
                    carouselModels.getAdapter().setModels(content.models);
                } else {
                    linearLayoutModels.setVisibility(View.GONE);
                    carouselModels.setVisibility(View.GONE);
                }
                // Results view-all visibility depends only on keywordId, not on how many results
                // were found.
                buttonViewAllResults.setVisibility(content.keywordId == null ? View.GONE : View.VISIBLE);
            }
        });
        // Also fires when the watch-toggle callback sets subscribed, so the button is redrawn from
        // either path.
        viewModel.subscribed.observe(this, new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean subscribed) {
                updateSubscribeButton(subscribed);
            }
        });
        // Chooses the follow button's behaviour. When watching is enabled, the button toggles
        // following. Otherwise every tap opens the login prompt and the button is forced to its
        // unfollowed look.
        viewModel.watchingRepo.isWatchingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean watching) {
                carouselLive.getAdapter().enableWatch(watching);
                carouselResults.getAdapter().enableWatch(watching);
                if (watching) {
                    // State TRUE maps to icon state 1 and the Followed label. Every other state,
                    // including loading, maps to 0 and Follow. The observer is tied to the view
                    // lifecycle, so it stops when the view is destroyed.
                    viewModel.isWatching(true).observe(getViewLifecycleOwner(), state -> {
                        int dstate = state == WatchingRepo.STATE.TRUE ? 1 : 0;
                        buttonSubscribe.getLeftIcon().setState(dstate, true);
                        buttonSubscribe.setText(dstate == 1 ? "Followed" : "Follow");
                    });
                    buttonSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new follow state is the inverse of the isWatched flag in the
                            // current content. A tap does nothing until content has loaded.
                            KeywordContent current = viewModel.content.getValue();
                            if (current == null) return;
                            boolean watched = current.isWatched;
                            // While the request is LOADING, the button shows its busy state and
                            // stays disabled. Any later state is final: TRUE means followed, and
                            // anything else means not followed. The result is written to the view
                            // model and to subscribed, and the button is redrawn.
                            viewModel.watch(!watched).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                                @Override
                                public void onChanged(WatchingRepo.STATE state) {
                                    if (state == WatchingRepo.STATE.LOADING) {
                                        loadingSubscribeButton();
                                        return;
                                    }
                                    boolean subscribed = state == WatchingRepo.STATE.TRUE;
                                    viewModel.updateWatchStatus(subscribed);
                                    viewModel.subscribed.setValue(subscribed);
                                    updateSubscribeButton(subscribed);

                                }
                            });
                        }
                    });
                } else {
                    // Resets the icon and label, because a watch state set earlier could still be
                    // showing.
                    buttonSubscribe.getLeftIcon().setState(0, true);
                    buttonSubscribe.setText("Follow");
                    buttonSubscribe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) return;
                            onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                            onboardingPromptDialog.show();
                        }
                    });
                }
            }
        });
        // Location readiness is forwarded to both auction carousels. onCreateView seeds their
        // first value, because this observer only fires later.
        viewModel.locationManager.getLocationReadyObservable().observe(this, b -> {
            carouselLive.setLocationReady(b);
            carouselResults.setLocationReady(b);
        });

        // Loads once per view model, so a recreated fragment reuses loaded data. Reloads after a
        // pause happen in onResume.
        if (!viewModel.isLoaded()) viewModel.load();
    }

    /**
     * Icon states 0 and 1 match the drawables registered in onCreateView. Re-enabling the button
     * ends the disabled period set by loadingSubscribeButton.
     */
    public void updateSubscribeButton(boolean subscribed) {
        buttonSubscribe.getLeftIcon().setState(subscribed ? 1:0, true);
        buttonSubscribe.setText(subscribed ? "Followed" : "Follow");
        buttonSubscribe.setEnabled(true);
    }

    /**
     * Icon state 2 marks a request in flight. Disabling the button stops a second toggle until
     * updateSubscribeButton runs.
     */
    public void loadingSubscribeButton() {
        buttonSubscribe.getLeftIcon().setState(2, true);
        buttonSubscribe.setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a ScrollView, otherwise this cast throws ClassCastException.
        ScrollView view = (ScrollView) inflater.inflate(R.layout.fragment_overview, container, false);
        // 8dp converted to pixels, used below as the left-icon padding of the results view-all
        // button.
        int padding = ViewUtil.dpToPx(8);

        scrollView = view;
        this.shimmerImageViewFrameLayout = view.findViewById(R.id.shimmer_view_container);
        this.shimmerHeaderViewFrameLayout= view.findViewById(R.id.shimmer_header_view_container);
        this.shimmerHeaderPlaceholder = view.findViewById(R.id.shimmer_headerTextView_placeholder);
        this.shimmerSubscribeViewFrameLayout= view.findViewById(R.id.shimmer_subscribe_view_container);
        this.shimmerLiveViewFrameLayout= view.findViewById(R.id.shimmer_live_view_container);
        this.shimmerResultsViewFrameLayout= view.findViewById(R.id.shimmer_results_view_container);
        this.shimmerStoriesViewFrameLayout= view.findViewById(R.id.shimmer_stories_view_container);
        imageView = view.findViewById(R.id.imageView);
        headerTextView = view.findViewById(R.id.headerTextView);
        textViewDescription = view.findViewById(R.id.textViewDescription);
        // Lets links in the formatted description respond to taps.
        textViewDescription.setLinksClickable(true);
        textViewDescription.setMovementMethod(LinkMovementMethod.getInstance());
        buttonSubscribe = view.findViewById(R.id.buttonSubscribe);
        buttonViewAllModels = view.findViewById(R.id.buttonViewAllModels);
        carouselModels = view.findViewById(R.id.carouselModels);
        linearLayoutModels = view.findViewById(R.id.linearLayoutModels);
        buttonViewAllLive = view.findViewById(R.id.buttonViewAllLive);
        carouselLive = view.findViewById(R.id.carouselLive);
        // Seeded with the current readiness, because the observer in onCreate only delivers once
        // the fragment has started.
        carouselLive.setLocationReady(viewModel.locationManager.isLocationReady());
        carouselLive.getAdapter().setNavigationResource(R.id.listing);
        // Item clicks do nothing here. A watch request from a logged-out user opens the login
        // prompt. Otherwise every state is forwarded to the carousel's observer, and once the
        // state is final, the watched flag of that auction in the live list is updated.
        carouselLive.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onItemClicked(Auction auction) { }

            @Override
            public void onWatchRequested(int id, boolean state, Observer<WatchingRepo.STATE> observer) {

                if (!viewModel.userManager.isLoggedIn()) {
                    if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) return;
                    onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                    onboardingPromptDialog.show();
                    return;
                }
                viewModel.watch(id,state).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state2) {
                        observer.onChanged(state2);
                        if (state2 == WatchingRepo.STATE.LOADING) return;
                        // Uses the requested state, not the returned one. The add-to-watchlist
                        // notification is sent only when adding, and only after content exists.
                        viewModel.updateResultsWatchedAuctions(viewModel.live, id, state);
                        if (state && viewModel.content.getValue() != null) {
                            viewModel.notifyAddToWatchList(viewModel.live.getValue(), id);
                        }
                    }
                });
            }

        });
        linearLayoutLive = view.findViewById(R.id.linearLayoutLive);
        textViewNotLive = view.findViewById(R.id.textViewNotLive);
        // INVISIBLE keeps the label's space in the layout until the content observer decides
        // whether to show it.
        textViewNotLive.setVisibility(View.INVISIBLE);
        buttonViewAllResults = view.findViewById(R.id.buttonViewAllResults);
        buttonViewAllResults.setPaddingIconLeft(0,padding,padding,0);
        // The results view-all button shows its left icon only for the models type.
        if (viewModel.type != null && viewModel.type.equals("models")) {
            buttonViewAllResults.setLeftIconVisibility(View.VISIBLE);
        } else {
            buttonViewAllResults.setLeftIconVisibility(View.GONE);
        }
        carouselResults = view.findViewById(R.id.carouselResults);
        carouselResults.setLocationReady(viewModel.locationManager.isLocationReady());
        carouselResults.getAdapter().setNavigationResource(R.id.listing);
        // Same flow as the live carousel, but it updates and reports against the results list.
        carouselResults.setListener(new AuctionCarousel.Listener() {
            @Override
            public void onItemClicked(Auction auction) { }

            @Override
            public void onWatchRequested(int id, boolean state, Observer<WatchingRepo.STATE> observer) {
                if (!viewModel.userManager.isLoggedIn()) {
                    if (onboardingPromptDialog != null && onboardingPromptDialog.isVisible()) return;
                    onboardingPromptDialog = new OnboardingPromptDialog(LoginPage.ORDER);
                    onboardingPromptDialog.show();
                    return;
                }
                viewModel.watch(id,state).observe(getViewLifecycleOwner(), new Observer<WatchingRepo.STATE>() {
                    @Override
                    public void onChanged(WatchingRepo.STATE state2) {
                        observer.onChanged(state2);
                        if (state2 == WatchingRepo.STATE.LOADING) return;
                        viewModel.updateResultsWatchedAuctions(viewModel.results, id, state);
                        if (state && viewModel.content.getValue() != null) {
                            viewModel.notifyAddToWatchList(viewModel.results.getValue(), id);
                        }
                    }
                });
            }

        });
        linearLayoutResults = view.findViewById(R.id.linearLayoutResults);
        buttonViewAllStories = view.findViewById(R.id.buttonViewAllStories);
        carouselStories = view.findViewById(R.id.carouselStories);
        linearLayoutStories = view.findViewById(R.id.linearLayoutStories);

        // Registers the two icon states used by updateSubscribeButton: 0 for not followed and 1
        // for followed.
        IconButton iconButton = buttonSubscribe.getLeftIcon();
        iconButton.addState(0,R.drawable.notifications);
        iconButton.addState(1,R.drawable.notification_filled);
        iconButton.setVisibility(View.VISIBLE);

        // Passes the same name, type, slug and destination keys that onCreate reads, for the
        // browse destination.
        buttonViewAllModels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name",viewModel.name);
                bundle.putString("type",viewModel.type);
                bundle.putString("slug",viewModel.slug);
                bundle.putString("destination",viewModel.destination);
                Navigation.findNavController(v).navigate(R.id.browse, bundle);
            }
        });
        buttonViewAllLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keywordId = viewModel.content.getValue().keywordId;
                // Taps before a keyword id exists do nothing. The content value itself is read
                // without a null check.
                if (keywordId == null || keywordId.isEmpty()) return;
                Filter filter = new Filter();
                filter.setStatus(Filter.Status.ACTIVE);
                // The type decides which filter field holds the id. Eras take the id as a string.
                // Categories, origins and every other type parse it as an integer, so an id of
                // "42" with type origins gives origins [42], and a non-numeric id throws
                // NumberFormatException.
                if (viewModel.type.equals("eras")) {
                    List<String> keywordPages = new ArrayList<>();
                    keywordPages.add(keywordId);
                    filter.setEras(keywordPages);
                }else if(viewModel.type.equals("auction-categories")){
                    ArrayList<Integer> category =  new ArrayList();
                    category.add(Integer.valueOf(keywordId));
                    filter.setCategory(category);
                } else if (viewModel.type.equals("origins")){
                    ArrayList<Integer> origins =  new ArrayList();
                    origins.add(Integer.valueOf(keywordId));
                    filter.setOrigins(origins);
                } else {
                    List<Integer> keywordPages = new ArrayList<>();
                    keywordPages.add(Integer.valueOf(keywordId));
                    filter.setKeywordPages(keywordPages);
                }
                Bundle bundle = Bundler.bundle(filter);
                bundle.putString("title", viewModel.name);
                // The plp path is the type, a slash, then the destination if set, otherwise the
                // slug. For example, type eras with slug s and a null destination gives eras/s.
                bundle.putString("plp", viewModel.type + "/" + (viewModel.destination == null ? viewModel.slug : viewModel.destination));
                Navigation.findNavController(v).navigate(R.id.plp, bundle);
            }
        });
        buttonViewAllResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keywordId = viewModel.content.getValue().keywordId;
                if (keywordId == null || keywordId.isEmpty()) return;
                Filter filter = new Filter();
                // Past results are filtered by keyword page only for the models type. Other types
                // carry just the PAST status in the filter and rely on the plp and keywordId
                // extras.
                filter.setStatus(Filter.Status.PAST);
                if (viewModel.type.equals("models")) {
                    new ArrayList<>().add(keywordId);
                    List<Integer> keywordPages = new ArrayList<>();
                    keywordPages.add(Integer.valueOf(keywordId));
                    filter.setKeywordPages(keywordPages);

                }
                Bundle bundle = Bundler.bundle(filter);

                // "0" means no model title is available, so the keyword name is used instead
                String viewModelTitle = Objects.equals(viewModel.modelTitle.getValue(),"0") ? viewModel.name: viewModel.modelTitle.getValue();
                bundle.putString("title", viewModelTitle);
                String url;
                String type = viewModel.type;

                // Categories and origins always build the path from the slug. Every other type
                // prefers the destination when it is set.
                if(viewModel.type.equals("auction-categories")||viewModel.type.equals("origins")){
                    url =type+"/"+viewModel.slug;

                }else{
                    url = type+ "/"+(viewModel.destination == null ? viewModel.slug : viewModel.destination);
                }
                bundle.putString("plp",url);
                bundle.putString("type",type);
                // plot defaults to false and is switched to true only for models, before
                // navigating to the plot destination.
                bundle.putBoolean("plot",false);
                bundle.putString("keywordId",viewModel.keywordId);
                if(viewModel.type.equals("models"))
                {
                    bundle.putBoolean("plot",true);
                }

                viewModel.analytics.trackScreen("ModelResultsLoadingView");
                Navigation.findNavController(v).navigate(R.id.plot,bundle);
            }
        });
        // Sends the whole loaded content as a serializable keyword. Nothing happens before content
        // has loaded.
        buttonViewAllStories.setOnClickListener((View v) -> {
            KeywordContent content = viewModel.content.getValue();
            if (content == null) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("keyword", content);
            Navigation.findNavController(v).navigate(R.id.story_search_result, bundle);
        });

        return view;
    }


    /**
     * Hides every shimmer except the image one, which the Picasso callback handles. It does
     * nothing until overviewTitle is set, so an early call leaves the placeholders in place.
     */
    private void stopLoadingAnimation()  {
        if(viewModel.overviewTitle != null) {
            shimmerHeaderViewFrameLayout.hideShimmer();
            shimmerSubscribeViewFrameLayout.hideShimmer();
            shimmerLiveViewFrameLayout.hideShimmer();
            shimmerResultsViewFrameLayout.hideShimmer();
            shimmerStoriesViewFrameLayout.hideShimmer();
            shimmerHeaderPlaceholder.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Setting the same value again re-delivers it to every content observer, so visibility and
        // carousels are rebuilt each time the fragment starts.
        if (viewModel.content.getValue() != null) {
            viewModel.content.setValue(viewModel.content.getValue());
        }
        // The nav bar is configured again on each start, using overviewTitle as it stands, with
        // back popping this fragment off the navigation stack.
        topNavBar.setConfig(new TopNavBar.Config()
                .enableNotification()
                .setTitle(viewModel.overviewTitle)
                .setCollapsible(1).enableBack(view -> Navigation.findNavController(requireView()).popBackStack())
        );
        bottomNavBar.expand(false);
        // Refreshes watching, which can re-fire the isWatchingEnabled observer and rebind the
        // follow button.
        viewModel.watchingRepo.refreshWatching();
    }

    @Override
    public void onStop() {
        super.onStop();
        topNavBar.expand(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Applies the settled title to the header and checks the auctions. If the fragment was
        // paused at least once before, it reloads all data.
        stopLoadingAnimation();
        headerTextView.setText(viewModel.overviewTitle);
        viewModel.checkAuctions();
        if (paused) {
            viewModel.load();
        }
    }

}
