/*
 * Holds typed references to the views of the fragment_how_bat_works layout so callers reach them
 * as fields instead of repeated ID lookups. Either inflate overload expands the layout and hands
 * its root to bind, or a caller passes an already inflated root to bind directly. bind resolves
 * every required child by ID in a fixed order and builds the object only once all of them are
 * found; the first missing one aborts with an exception naming that ID. Once built, an instance
 * does not change: every field is final and points into the same view tree, whose top is a
 * StickyScrollView returned by getRoot.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.ListingMenuItem;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.core.StickyScrollView;
import com.sysatra.android.ui.more.howbatworks.contents.BATIsDifferentSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowBiddingWorksSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowLiveAuctionsWorkSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowOurFeesWorkSection;
import com.sysatra.android.ui.more.howbatworks.contents.HowToSubmitSection;
import com.sysatra.android.ui.more.howbatworks.contents.PostAuctionsProcessSection;

public final class FragmentHowBatWorksBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as scrollView, because
   * bind passes the root for both.
   */
  @NonNull
  private final StickyScrollView rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewMenuItem;

  @NonNull
  public final LinearLayout linearLayoutMenuItem;

  @NonNull
  public final LinkTextView linkTextViewHeadToFAQ;

  @NonNull
  public final LinkTextView linkTextViewMoreQuestion;

  @NonNull
  public final ListingMenuItem menuItemBATIsDifferent;

  @NonNull
  public final ListingMenuItem menuItemHowBiddingWorks;

  @NonNull
  public final ListingMenuItem menuItemHowLiveAuctionsWork;

  @NonNull
  public final ListingMenuItem menuItemHowOurFeesWork;

  @NonNull
  public final ListingMenuItem menuItemHowToSubmit;

  @NonNull
  public final ListingMenuItem menuItemPostAuctionsProcess;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final BATIsDifferentSection sectionBATIsDifferent;

  @NonNull
  public final HowBiddingWorksSection sectionHowBiddingWorks;

  @NonNull
  public final HowLiveAuctionsWorkSection sectionHowLiveAuctionsWork;

  @NonNull
  public final HowOurFeesWorkSection sectionHowOurFeesWork;

  @NonNull
  public final HowToSubmitSection sectionHowToSubmit;

  @NonNull
  public final LinearLayout sectionMenu;

  @NonNull
  public final PostAuctionsProcessSection sectionPostAuctionsProcess;

  @NonNull
  public final TextView textViewIntro;

  @NonNull
  public final WebView webViewBidding;

  @NonNull
  public final WebView webViewSubmit;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it. The constructor just stores the references in parameter order, so adding a view
   * means changing the field, this parameter list, these assignments and the call in bind
   * together.
   */
  private FragmentHowBatWorksBinding(@NonNull StickyScrollView rootView,
      @NonNull HorizontalScrollView horizontalScrollViewMenuItem,
      @NonNull LinearLayout linearLayoutMenuItem, @NonNull LinkTextView linkTextViewHeadToFAQ,
      @NonNull LinkTextView linkTextViewMoreQuestion,
      @NonNull ListingMenuItem menuItemBATIsDifferent,
      @NonNull ListingMenuItem menuItemHowBiddingWorks,
      @NonNull ListingMenuItem menuItemHowLiveAuctionsWork,
      @NonNull ListingMenuItem menuItemHowOurFeesWork, @NonNull ListingMenuItem menuItemHowToSubmit,
      @NonNull ListingMenuItem menuItemPostAuctionsProcess, @NonNull StickyScrollView scrollView,
      @NonNull BATIsDifferentSection sectionBATIsDifferent,
      @NonNull HowBiddingWorksSection sectionHowBiddingWorks,
      @NonNull HowLiveAuctionsWorkSection sectionHowLiveAuctionsWork,
      @NonNull HowOurFeesWorkSection sectionHowOurFeesWork,
      @NonNull HowToSubmitSection sectionHowToSubmit, @NonNull LinearLayout sectionMenu,
      @NonNull PostAuctionsProcessSection sectionPostAuctionsProcess,
      @NonNull TextView textViewIntro, @NonNull WebView webViewBidding,
      @NonNull WebView webViewSubmit) {
    this.rootView = rootView;
    this.horizontalScrollViewMenuItem = horizontalScrollViewMenuItem;
    this.linearLayoutMenuItem = linearLayoutMenuItem;
    this.linkTextViewHeadToFAQ = linkTextViewHeadToFAQ;
    this.linkTextViewMoreQuestion = linkTextViewMoreQuestion;
    this.menuItemBATIsDifferent = menuItemBATIsDifferent;
    this.menuItemHowBiddingWorks = menuItemHowBiddingWorks;
    this.menuItemHowLiveAuctionsWork = menuItemHowLiveAuctionsWork;
    this.menuItemHowOurFeesWork = menuItemHowOurFeesWork;
    this.menuItemHowToSubmit = menuItemHowToSubmit;
    this.menuItemPostAuctionsProcess = menuItemPostAuctionsProcess;
    this.scrollView = scrollView;
    this.sectionBATIsDifferent = sectionBATIsDifferent;
    this.sectionHowBiddingWorks = sectionHowBiddingWorks;
    this.sectionHowLiveAuctionsWork = sectionHowLiveAuctionsWork;
    this.sectionHowOurFeesWork = sectionHowOurFeesWork;
    this.sectionHowToSubmit = sectionHowToSubmit;
    this.sectionMenu = sectionMenu;
    this.sectionPostAuctionsProcess = sectionPostAuctionsProcess;
    this.textViewIntro = textViewIntro;
    this.webViewBidding = webViewBidding;
    this.webViewSubmit = webViewSubmit;
  }

  /**
   * Narrows the ViewBinding return type to StickyScrollView, so callers need no cast to use
   * scroll-specific methods.
   */
  @Override
  @NonNull
  public StickyScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentHowBatWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowBatWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params for
    // the root. If inflate attached the view, it would return the parent instead of the layout's
    // own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_how_bat_works, parent, false);
    // Attaching is done separately; a true attachToParent therefore requires a non-null parent, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or one inflated elsewhere; the root must be a StickyScrollView and
   * must contain every ID checked below, or this method throws.
   */
  @NonNull
  public static FragmentHowBatWorksBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so when a lookup fails and control breaks out of
    // the labeled block, the code after the block knows exactly which view was absent.
    int id;
    // Each null check jumps past the constructor call to the error path below. The block itself
    // can only end by return or break, never by falling through.
    missingId: {
      id = R.id.horizontalScrollViewMenuItem;
      // findChildViewById returns null rather than throwing when no child has the ID. Its generic
      // result is cast to the declared type on assignment, so a view of a different class under
      // this ID surfaces as a ClassCastException instead of the missing-ID message.
      HorizontalScrollView horizontalScrollViewMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewMenuItem == null) {
        break missingId;
      }

      id = R.id.linearLayoutMenuItem;
      LinearLayout linearLayoutMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenuItem == null) {
        break missingId;
      }

      id = R.id.linkTextViewHeadToFAQ;
      LinkTextView linkTextViewHeadToFAQ = ViewBindings.findChildViewById(rootView, id);
      if (linkTextViewHeadToFAQ == null) {
        break missingId;
      }

      id = R.id.linkTextViewMoreQuestion;
      LinkTextView linkTextViewMoreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linkTextViewMoreQuestion == null) {
        break missingId;
      }

      id = R.id.menuItemBATIsDifferent;
      ListingMenuItem menuItemBATIsDifferent = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBATIsDifferent == null) {
        break missingId;
      }

      id = R.id.menuItemHowBiddingWorks;
      ListingMenuItem menuItemHowBiddingWorks = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHowBiddingWorks == null) {
        break missingId;
      }

      id = R.id.menuItemHowLiveAuctionsWork;
      ListingMenuItem menuItemHowLiveAuctionsWork = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHowLiveAuctionsWork == null) {
        break missingId;
      }

      id = R.id.menuItemHowOurFeesWork;
      ListingMenuItem menuItemHowOurFeesWork = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHowOurFeesWork == null) {
        break missingId;
      }

      id = R.id.menuItemHowToSubmit;
      ListingMenuItem menuItemHowToSubmit = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHowToSubmit == null) {
        break missingId;
      }

      id = R.id.menuItemPostAuctionsProcess;
      ListingMenuItem menuItemPostAuctionsProcess = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPostAuctionsProcess == null) {
        break missingId;
      }

      // The root itself fills scrollView. The cast is unchecked, so a layout whose top element is
      // not a StickyScrollView fails here with a ClassCastException, after the menu lookups have
      // already succeeded.
      StickyScrollView scrollView = (StickyScrollView) rootView;

      id = R.id.sectionBATIsDifferent;
      BATIsDifferentSection sectionBATIsDifferent = ViewBindings.findChildViewById(rootView, id);
      if (sectionBATIsDifferent == null) {
        break missingId;
      }

      id = R.id.sectionHowBiddingWorks;
      HowBiddingWorksSection sectionHowBiddingWorks = ViewBindings.findChildViewById(rootView, id);
      if (sectionHowBiddingWorks == null) {
        break missingId;
      }

      id = R.id.sectionHowLiveAuctionsWork;
      HowLiveAuctionsWorkSection sectionHowLiveAuctionsWork = ViewBindings.findChildViewById(rootView, id);
      if (sectionHowLiveAuctionsWork == null) {
        break missingId;
      }

      id = R.id.sectionHowOurFeesWork;
      HowOurFeesWorkSection sectionHowOurFeesWork = ViewBindings.findChildViewById(rootView, id);
      if (sectionHowOurFeesWork == null) {
        break missingId;
      }

      id = R.id.sectionHowToSubmit;
      HowToSubmitSection sectionHowToSubmit = ViewBindings.findChildViewById(rootView, id);
      if (sectionHowToSubmit == null) {
        break missingId;
      }

      id = R.id.sectionMenu;
      LinearLayout sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      id = R.id.sectionPostAuctionsProcess;
      PostAuctionsProcessSection sectionPostAuctionsProcess = ViewBindings.findChildViewById(rootView, id);
      if (sectionPostAuctionsProcess == null) {
        break missingId;
      }

      id = R.id.textViewIntro;
      TextView textViewIntro = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntro == null) {
        break missingId;
      }

      id = R.id.webViewBidding;
      WebView webViewBidding = ViewBindings.findChildViewById(rootView, id);
      if (webViewBidding == null) {
        break missingId;
      }

      id = R.id.webViewSubmit;
      WebView webViewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (webViewSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as scrollView.
      return new FragmentHowBatWorksBinding((StickyScrollView) rootView, horizontalScrollViewMenuItem,
          linearLayoutMenuItem, linkTextViewHeadToFAQ, linkTextViewMoreQuestion,
          menuItemBATIsDifferent, menuItemHowBiddingWorks, menuItemHowLiveAuctionsWork,
          menuItemHowOurFeesWork, menuItemHowToSubmit, menuItemPostAuctionsProcess, scrollView,
          sectionBATIsDifferent, sectionHowBiddingWorks, sectionHowLiveAuctionsWork,
          sectionHowOurFeesWork, sectionHowToSubmit, sectionMenu, sectionPostAuctionsProcess,
          textViewIntro, webViewBidding, webViewSubmit);
    }
    // Turns the failing integer ID into its resource name. For example, a missing textViewIntro
    // yields a message ending in the package:id/textViewIntro form, so the crash names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks run in field order and the first failure breaks out, only one missing ID
    // is ever reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
