/*
 * Binds the fragment_faq layout, rooted in a CoordinatorLayout, to ten typed fields. These are a
 * horizontal scroll view, two LinearLayoutCompat containers, four ListingMenuItem views, a
 * RecyclerView and two text views. inflate builds the tree without attaching it, then calls bind,
 * which looks up each child by id in a fixed order before the private constructor stores them. A
 * null lookup leaves the labeled block early and throws a NullPointerException naming the first
 * missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.listing.ListingMenuItem;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayoutCompat linearLayoutMenuItem;

  /**
   * menuItem1 to menuItem4 share one type and differ only by id, so code that treats them by
   * position relies on bind assigning each numbered id to the matching field.
   */
  @NonNull
  public final ListingMenuItem menuItem1;

  @NonNull
  public final ListingMenuItem menuItem2;

  @NonNull
  public final ListingMenuItem menuItem3;

  @NonNull
  public final ListingMenuItem menuItem4;

  /**
   * No adapter or layout manager is set on this RecyclerView here; callers attach those after
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat sectionMenu;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewHowBatWorks;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private FragmentFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayoutCompat linearLayoutMenuItem, @NonNull ListingMenuItem menuItem1,
      @NonNull ListingMenuItem menuItem2, @NonNull ListingMenuItem menuItem3,
      @NonNull ListingMenuItem menuItem4, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat sectionMenu, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewHowBatWorks) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.linearLayoutMenuItem = linearLayoutMenuItem;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.recyclerView = recyclerView;
    this.sectionMenu = sectionMenu;
    this.textViewEmpty = textViewEmpty;
    this.textViewHowBatWorks = textViewHowBatWorks;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break out of this block is the only way to reach the throw below; the return at its end
    // covers the case where all ten lookups succeed.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.linearLayoutMenuItem;
      LinearLayoutCompat linearLayoutMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenuItem == null) {
        break missingId;
      }

      // The four menu item ids are checked in numeric order, so when several are missing the
      // lowest-numbered one is reported.
      id = R.id.menuItem1;
      ListingMenuItem menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }

      id = R.id.menuItem2;
      ListingMenuItem menuItem2 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem2 == null) {
        break missingId;
      }

      id = R.id.menuItem3;
      ListingMenuItem menuItem3 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem3 == null) {
        break missingId;
      }

      id = R.id.menuItem4;
      ListingMenuItem menuItem4 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionMenu;
      LinearLayoutCompat sectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (sectionMenu == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewHowBatWorks;
      TextView textViewHowBatWorks = ViewBindings.findChildViewById(rootView, id);
      if (textViewHowBatWorks == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all children are found, so a wrong
      // root class surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentFaqBinding((CoordinatorLayout) rootView, horizontalScrollView,
          linearLayoutMenuItem, menuItem1, menuItem2, menuItem3, menuItem4, recyclerView,
          sectionMenu, textViewEmpty, textViewHowBatWorks);
    }
    // id still holds the failed lookup; if textViewEmpty were absent, the message would end in
    // id/textViewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
