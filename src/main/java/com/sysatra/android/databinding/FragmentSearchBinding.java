/*
 * Gives typed access to the views of the search screen layout. `inflate` builds the view tree from
 * `R.layout.fragment_search` and hands its root to `bind`. `bind` looks up thirteen required
 * children by id and passes them, with the root, to the private constructor. A binding exists only
 * when every lookup succeeded, so callers may use any field without a null check. The root must be
 * a `NestedScrollView`, and it backs both `getRoot` and the public `scrollView` field. A missing
 * child ends `bind` with a `NullPointerException` that names that child's id, so no partly filled
 * binding is ever returned.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.AuctionCarousel;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.ButtonCarousel;
import com.sysatra.android.ui.components.TextRecyclerView;

/** ViewBinding wrapper for {@code fragment_search.xml}. */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out by `getRoot`, as `ViewBinding` requires.
   * `bind` puts the same object into `scrollView`.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonClearHistory;

  @NonNull
  public final Button buttonShowMore;

  @NonNull
  public final Button buttonViewAllResults;

  @NonNull
  public final ButtonCarousel carouselFavoriteFollows;

  @NonNull
  public final AuctionCarousel carouselRecentlyViewed;

  @NonNull
  public final LinearLayout layoutHelpful;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutNoHistory;

  @NonNull
  public final LinearLayout layoutSuggestion;

  @NonNull
  public final TextRecyclerView recentView;

  /**
   * This field is not found by id. `bind` fills it by casting the root view, so it always refers
   * to the same object as `rootView`.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextRecyclerView suggestionView;

  @NonNull
  public final TextView textViewFavoriteFollows;

  @NonNull
  public final TextView textViewRecentlyViewed;

  /**
   * Only `bind` calls this constructor, after every view has been confirmed non-null. It checks
   * nothing itself, and the final fields never change which views the binding points at.
   */
  private FragmentSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonClearHistory, @NonNull Button buttonShowMore,
      @NonNull Button buttonViewAllResults, @NonNull ButtonCarousel carouselFavoriteFollows,
      @NonNull AuctionCarousel carouselRecentlyViewed, @NonNull LinearLayout layoutHelpful,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutNoHistory,
      @NonNull LinearLayout layoutSuggestion, @NonNull TextRecyclerView recentView,
      @NonNull NestedScrollView scrollView, @NonNull TextRecyclerView suggestionView,
      @NonNull TextView textViewFavoriteFollows, @NonNull TextView textViewRecentlyViewed) {
    this.rootView = rootView;
    this.buttonClearHistory = buttonClearHistory;
    this.buttonShowMore = buttonShowMore;
    this.buttonViewAllResults = buttonViewAllResults;
    this.carouselFavoriteFollows = carouselFavoriteFollows;
    this.carouselRecentlyViewed = carouselRecentlyViewed;
    this.layoutHelpful = layoutHelpful;
    this.layoutHistory = layoutHistory;
    this.layoutNoHistory = layoutNoHistory;
    this.layoutSuggestion = layoutSuggestion;
    this.recentView = recentView;
    this.scrollView = scrollView;
    this.suggestionView = suggestionView;
    this.textViewFavoriteFollows = textViewFavoriteFollows;
    this.textViewRecentlyViewed = textViewRecentlyViewed;
  }

  /**
   * The override narrows the return type from `View` to `NestedScrollView`, so callers can use
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters have no container to be resolved
   * against and the view is left unattached.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attach is
    // false so the call returns the inflated root itself. With attach true the inflater would
    // return `parent`, and `bind` would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view that was inflated elsewhere, as long as its root is a `NestedScrollView`
   * holding every required id. Lookups run in a fixed order, and only the first missing id is
   * reported. For example, if both `buttonShowMore` and `layoutHelpful` are absent, the message
   * names `buttonShowMore`.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.buttonClearHistory;
      // `findChildViewById` returns whatever type the variable declares. If a view with this id
      // exists but has another class, the assignment throws a `ClassCastException`, not the
      // missing-view exception.
      Button buttonClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearHistory == null) {
        break missingId;
      }

      id = R.id.buttonShowMore;
      Button buttonShowMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMore == null) {
        break missingId;
      }

      id = R.id.buttonViewAllResults;
      Button buttonViewAllResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAllResults == null) {
        break missingId;
      }

      id = R.id.carouselFavoriteFollows;
      ButtonCarousel carouselFavoriteFollows = ViewBindings.findChildViewById(rootView, id);
      if (carouselFavoriteFollows == null) {
        break missingId;
      }

      id = R.id.carouselRecentlyViewed;
      AuctionCarousel carouselRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.layoutHelpful;
      LinearLayout layoutHelpful = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpful == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutNoHistory;
      LinearLayout layoutNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistory == null) {
        break missingId;
      }

      id = R.id.layoutSuggestion;
      LinearLayout layoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggestion == null) {
        break missingId;
      }

      id = R.id.recentView;
      TextRecyclerView recentView = ViewBindings.findChildViewById(rootView, id);
      if (recentView == null) {
        break missingId;
      }

      // The root itself is taken here, not a child. If `rootView` is not a `NestedScrollView`,
      // this cast throws a `ClassCastException`, but only after the ten earlier lookups have
      // passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.suggestionView;
      TextRecyclerView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteFollows;
      TextView textViewFavoriteFollows = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteFollows == null) {
        break missingId;
      }

      id = R.id.textViewRecentlyViewed;
      TextView textViewRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentlyViewed == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root is cast again for the
      // private field, so `rootView` and `scrollView` hold the same object.
      return new FragmentSearchBinding((NestedScrollView) rootView, buttonClearHistory,
          buttonShowMore, buttonViewAllResults, carouselFavoriteFollows, carouselRecentlyViewed,
          layoutHelpful, layoutHistory, layoutNoHistory, layoutSuggestion, recentView, scrollView,
          suggestionView, textViewFavoriteFollows, textViewRecentlyViewed);
    }
    // Control gets here only through a `break`, so `id` still holds the first absent view's id.
    // `getResourceName` turns it into the full package:type/entry name for the message, such as
    // package:id/buttonShowMore.
    String missingId = rootView.getResources().getResourceName(id);
    // `bind` never returns null. A missing view always surfaces as this exception, which also
    // passes unchanged out of both `inflate` overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
