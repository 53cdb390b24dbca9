/*
 * Shows an explanatory page made of six content sections, with a horizontal menu whose items track
 * and jump to those sections, and two web views that play videos. onCreate registers observers on
 * the view model's LiveData. onCreateView inflates the layout, binds every view field and links
 * each menu item to its section. onStart configures the navigation bars and calls
 * viewModel.load(), whose results reach the observers. menuItemActive is shared by the click
 * handler, the scroll listener and setActive, and points at the highlighted item once the view
 * exists.
 */
package com.sysatra.android.ui.more.howbatworks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.ListingMenuItem;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.components.TopNavBar;
import com.sysatra.android.ui.core.StickyScrollView;
import com.sysatra.android.ui.more.howbatworks.contents.BATIsDifferentSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowBiddingWorksSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowLiveAuctionsWorkSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowOurFeesWorkSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowToSubmitSection;
import com.sysatra.android.ui.more.howbatworks.contents.PostAuctionsProcessSection;
import com.sysatra.android.ui.more.howbatworks.models.BATIsDifferent;
import com.sysatra.android.ui.more.howbatworks.models.HowBiddingWorks;
import com.sysatra.android.ui.more.howbatworks.models.HowLiveAuctionsWork;
import com.sysatra.android.ui.more.howbatworks.models.HowOurFeesWork;
import com.sysatra.android.ui.more.howbatworks.models.HowToSubmit;
import com.sysatra.android.ui.more.howbatworks.models.PostAuctionProcess;
import com.sysatra.android.utilities.Analytics;

import java.net.URISyntaxException;

import javax.inject.Inject;

public class HowBatWorksFragment extends Hilt_HowBatWorksFragment<HowBatWorksViewModel> {
    @Inject Analytics analytics;

    ListingMenuItem menuItemBATIsDifferent;
    ListingMenuItem menuItemHowToSubmit;
    ListingMenuItem menuItemHowLiveAuctionsWork;
    ListingMenuItem menuItemHowBiddingWorks;
    ListingMenuItem menuItemPostAuctionsProcess;
    ListingMenuItem menuItemHowOurFeesWork;

    LinkTextView linkTextViewHeadToFAQ;
    LinkTextView linkTextViewMoreQuestion;

    StickyScrollView scrollView;
    TextView textViewIntro;
    LinearLayout sectionMenu;
    HorizontalScrollView horizontalScrollViewMenuItem;
    LinearLayout linearLayoutMenuItem;

    BATIsDifferentSection sectionBATIsDifferent;
    HowToSubmitSection sectionHowToSubmit;
    HowLiveAuctionsWorkSection sectionHowLiveAuctionsWork;
    HowBiddingWorksSection sectionHowBiddingWorks;
    PostAuctionsProcessSection sectionPostAuctionsProcess;
    HowOurFeesWorkSection sectionHowOurFeesWork;

    /**
     * The currently highlighted menu item; onCreateView sets it to the first item, so setActive
     * always has a previous item to switch off.
     */
    ListingMenuItem menuItemActive;
    /**
     * Each web view hosts the local player page and is shown only after a non-blank video id for
     * it arrives.
     */
    WebView webViewSubmit;
    WebView webViewBidding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These observers use the fragment as lifecycle owner and are registered before any view
        // exists. LiveData delivers values only once the owner is started, which comes after
        // onCreateView has filled the view fields these callbacks touch.
        viewModel.submitYoutubeID.observe(this, id -> {
            configureWebViewForYoutubeId(webViewSubmit, id);
        });
        viewModel.biddingYoutubeID.observe(this, id -> {
            configureWebViewForYoutubeId(webViewBidding, id);
        });

        viewModel.batIsDifferentMLD.observe(this, new Observer<BATIsDifferent>() {
            @Override
            public void onChanged(BATIsDifferent data) {
                // A null value is skipped, so the menu label and section keep their previous
                // content. The other five section observers follow the same pattern of setting the
                // menu label from headerLink and passing the model to its section.
                if (data == null) {
                    return;
                }
                menuItemBATIsDifferent.setText(data.headerLink);
                sectionBATIsDifferent.update(data);
            }
        });

        viewModel.howToSubmitMLD.observe(this, new Observer<HowToSubmit>() {
            @Override
            public void onChanged(HowToSubmit data) {
                if (data == null) {
                    return;
                }
                menuItemHowToSubmit.setText(data.headerLink);
                sectionHowToSubmit.update(data);
            }
        });

        viewModel.liveAuctionsMLD.observe(this, new Observer<HowLiveAuctionsWork>() {
            @Override
            public void onChanged(HowLiveAuctionsWork data) {
                if (data == null) {
                    return;
                }
                menuItemHowLiveAuctionsWork.setText(data.headerLink);
                sectionHowLiveAuctionsWork.update(data);
            }
        });

        viewModel.howBiddingWorksMLD.observe(this, new Observer<HowBiddingWorks>() {
            @Override
            public void onChanged(HowBiddingWorks data) {
                if (data == null) {
                    return;
                }
                menuItemHowBiddingWorks.setText(data.headerLink);
                sectionHowBiddingWorks.update(data);
            }
        });

        viewModel.postAuctionProcessMLD.observe(this, new Observer<PostAuctionProcess>() {
            @Override
            public void onChanged(PostAuctionProcess data) {
                if (data == null) {
                    return;
                }
                menuItemPostAuctionsProcess.setText(data.headerLink);
                sectionPostAuctionsProcess.update(data);
            }
        });

        viewModel.howOurFeesWorkMLD.observe(this, new Observer<HowOurFeesWork>() {
            @Override
            public void onChanged(HowOurFeesWork data) {
                if (data == null) {
                    return;
                }
                menuItemHowOurFeesWork.setText(data.headerLink);
                sectionHowOurFeesWork.update(data);
            }
        });

        viewModel.introString.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Newlines are turned into HTML line breaks before parsing, since HTML rendering
                // would otherwise collapse them; a text with one newline between two sentences
                // shows on two lines.
                textViewIntro.setText(Html.fromHtml(s.replace("\n", "<br />")));
            }
        });

        viewModel.moreQuestionString.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                linkTextViewMoreQuestion.setSpanText(s);
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_how_bat_works, container, false);
        // Shared by all six menu items, so the cast holds. setActive runs first so that
        // menuItemActive is the tapped item when its recorded section is looked up for scrolling.
        View.OnClickListener onClickListener = v -> {
            ListingMenuItem item = (ListingMenuItem) v;
            setActive(item);
            scrollView.scrollTo(menuItemActive.getScrollToView());
        };

        scrollView = view.findViewById(R.id.scrollView);
        textViewIntro = view.findViewById(R.id.textViewIntro);
        linkTextViewHeadToFAQ = view.findViewById(R.id.linkTextViewHeadToFAQ);
        sectionMenu = view.findViewById(R.id.sectionMenu);
        horizontalScrollViewMenuItem = view.findViewById(R.id.horizontalScrollViewMenuItem);
        linearLayoutMenuItem = view.findViewById(R.id.linearLayoutMenuItem);
        menuItemBATIsDifferent = view.findViewById(R.id.menuItemBATIsDifferent);
        menuItemHowToSubmit = view.findViewById(R.id.menuItemHowToSubmit);
        menuItemHowLiveAuctionsWork = view.findViewById(R.id.menuItemHowLiveAuctionsWork);
        menuItemHowBiddingWorks = view.findViewById(R.id.menuItemHowBiddingWorks);
        menuItemPostAuctionsProcess = view.findViewById(R.id.menuItemPostAuctionsProcess);
        menuItemHowOurFeesWork = view.findViewById(R.id.menuItemHowOurFeesWork);
        sectionBATIsDifferent = view.findViewById(R.id.sectionBATIsDifferent);
        sectionHowToSubmit = view.findViewById(R.id.sectionHowToSubmit);
        sectionHowLiveAuctionsWork = view.findViewById(R.id.sectionHowLiveAuctionsWork);
        sectionHowBiddingWorks = view.findViewById(R.id.sectionHowBiddingWorks);
        sectionPostAuctionsProcess = view.findViewById(R.id.sectionPostAuctionsProcess);
        sectionHowOurFeesWork = view.findViewById(R.id.sectionHowOurFeesWork);
        linkTextViewMoreQuestion = view.findViewById(R.id.linkTextViewMoreQuestion);
        // LinkMovementMethod lets the link spans in this text react to taps.
        linkTextViewMoreQuestion.setMovementMethod(LinkMovementMethod.getInstance());
        webViewSubmit = view.findViewById(R.id.webViewSubmit);
        webViewBidding = view.findViewById(R.id.webViewBidding);

        // The layout root is passed as the container only for its resources and context, which are
        // used to size each player to the screen width.
        configureWebView(webViewSubmit, (ViewGroup) view);
        configureWebView(webViewBidding, (ViewGroup) view);

        // Tapping the span runs this handler, which looks up the NavController from the fragment's
        // root view and follows the FAQ action.
        linkTextViewHeadToFAQ.setSpanText("Want to head straight to our FAQ? <a href='click1'>Click Here</a>", new LinkTextView.ClickSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Navigation.findNavController(getView()).navigate(R.id.action_how_bat_works_to_faq);
            }
        });
        linkTextViewHeadToFAQ.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.setHeader(sectionMenu);

        // Picks the first section, in top-to-bottom order, that the scroll view reports as on
        // screen, so when two are visible the upper one wins. If none is, the highlighted item
        // stays unchanged.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollView.isChildOnScreen(sectionBATIsDifferent)) {
                    setActive(menuItemBATIsDifferent);
                } else if (scrollView.isChildOnScreen(sectionHowToSubmit)) {
                    setActive(menuItemHowToSubmit);
                } else if (scrollView.isChildOnScreen(sectionHowLiveAuctionsWork)) {
                    setActive(menuItemHowLiveAuctionsWork);
                } else if (scrollView.isChildOnScreen(sectionHowBiddingWorks)) {
                    setActive(menuItemHowBiddingWorks);
                } else if (scrollView.isChildOnScreen(sectionPostAuctionsProcess)) {
                    setActive(menuItemPostAuctionsProcess);
                } else if (scrollView.isChildOnScreen(sectionHowOurFeesWork)) {
                    setActive(menuItemHowOurFeesWork);
                }
            }
        });

        // Each menu item gets the shared click handler and the section it scrolls to; the click
        // handler depends on this pairing.
        menuItemBATIsDifferent.setOnClickListener(onClickListener);
        menuItemBATIsDifferent.setScrollToView(sectionBATIsDifferent);

        menuItemHowToSubmit.setOnClickListener(onClickListener);
        menuItemHowToSubmit.setScrollToView(sectionHowToSubmit);

        menuItemHowLiveAuctionsWork.setOnClickListener(onClickListener);
        menuItemHowLiveAuctionsWork.setScrollToView(sectionHowLiveAuctionsWork);

        menuItemHowBiddingWorks.setOnClickListener(onClickListener);
        menuItemHowBiddingWorks.setScrollToView(sectionHowBiddingWorks);

        menuItemPostAuctionsProcess.setOnClickListener(onClickListener);
        menuItemPostAuctionsProcess.setScrollToView(sectionPostAuctionsProcess);

        menuItemHowOurFeesWork.setOnClickListener(onClickListener);
        menuItemHowOurFeesWork.setScrollToView(sectionHowOurFeesWork);

        // Starts with the first item highlighted, matching the top of the page, and makes
        // menuItemActive non-null before any click or scroll callback can run.
        menuItemActive = menuItemBATIsDifferent;
        menuItemActive.setActive(true);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, so the bars, the tracked screen name and the content load are
        // all redone when the user returns to this screen.
        topNavBar.expand(false);

        analytics.trackScreen(getClass().getSimpleName());

        topNavBar.setConfig(new TopNavBar.Config()
                .setTitle("How It Works")
                .setCollapsible(0)
                .enableNotification()
                .enableBack(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back pops this screen off the navigation back stack instead of
                        // navigating to a fixed destination.
                        NavController nav = Navigation.findNavController(getView());
                        nav.popBackStack();
                    }
                }));

        bottomNavBar.expand(false);

        // Content arrives through the LiveData observers registered in onCreate; their null checks
        // cover values not yet loaded.
        viewModel.load();
    }

    private void setActive(ListingMenuItem item) {
        // Does nothing when the item is already highlighted, which keeps the many scroll events
        // that report the same section from restarting the menu scroll.
        if (!item.isActive()) {
            menuItemActive.setActive(false);
            menuItemActive = item;
            menuItemActive.setActive(true);
            // Scrolls the menu so the item's left edge sits 25 pixels from the visible edge. For
            // an item whose left is 300 px the menu scrolls to x 275. Items near the start give a
            // negative value, which the scroll view clamps to 0.
            int sizeDifference = item.getLeft() - 25;
            horizontalScrollViewMenuItem.smoothScrollTo(sizeDifference, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    private void configureWebView(WebView webView, ViewGroup container) {
        // Initial scale is a percentage of the page's natural size. Scripts and DOM storage are
        // enabled for the local player page, which is loaded here and again once a video id
        // arrives.
        webView.setInitialScale(80);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.loadUrl("file:///android_asset/youtube_player.html");

        int actualPadding = 12;
        // Converts the 12 dp side margin to pixels. At density 2.0 that is 24 px, so on a 1080 px
        // wide screen the player is 1032 px wide and 580 px tall.
        int pixelPadding = (int) (container.getResources().getDisplayMetrics().density * actualPadding);
        WindowManager wm = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x - (pixelPadding * 2);

        // 16:9 player sized to the screen width minus the side margins
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(width, (int) (width * 0.5625));
        params.setMargins(pixelPadding, 0, pixelPadding, 0);
        webView.setLayoutParams(params);

        // Stays hidden until a video has been loaded
        webView.setVisibility(View.INVISIBLE);
    }

    private void configureWebViewForYoutubeId(WebView webView, String id) {
        // A null or blank id, such as two spaces, removes the player with GONE so it takes no
        // layout space, and no client or page load is set up.
        if (id == null || id.trim().isEmpty()) {
            webView.setVisibility(View.GONE);
            return;
        }

        // The video starts from onPageFinished, so the player page is loaded again after this
        // client is installed.
        webView.setWebViewClient(new WebViewClient() {
            /* Non-http links are handed to a matching app instead of being loaded in this webView */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /* Check if this url belongs to an external app */
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        // Parsed with the intent URI scheme, so links in that form become an
                        // Intent carrying their own action and data.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Only allow browsable targets; never an explicit component from the page
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // If no installed app can handle the intent, control falls through to
                        // return false and the web view tries to load the URL itself.
                        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                            view.getContext().startActivity(intent);
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        // URL is not a URI intent, handle it as a regular URL
                    }
                }

                // Returning false leaves http and https URLs, and unmatched ones, to the web view.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Uses the id and web view captured when this client was installed. A later call
                // installs a new client, so the most recent id wins.
                webView.loadUrl("javascript:player.loadVideoById('"+id+"');");
                webView.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl("file:///android_asset/youtube_player.html");
    }
}
