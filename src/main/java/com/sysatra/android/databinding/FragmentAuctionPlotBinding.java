/*
 * Holds typed references to the views of the fragment_auction_plot layout: a FrameLayout root plus
 * a Coachmark, a Hint, a PlotRecycler and a ProgressBar. Both inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind looks up each child by id and builds
 * the single instance through the private constructor. A lookup that finds nothing ends bind with
 * a NullPointerException naming that id, so a returned binding always has all four views set.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.plot.PlotRecycler;
import com.sysatra.android.ui.components.Coachmark;
import com.sysatra.android.ui.components.Hint;

public final class FragmentAuctionPlotBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot exposes it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Coachmark coachmark;

  @NonNull
  public final Hint hint;

  @NonNull
  public final PlotRecycler plotRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAuctionPlotBinding(@NonNull FrameLayout rootView, @NonNull Coachmark coachmark,
      @NonNull Hint hint, @NonNull PlotRecycler plotRecycler, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coachmark = coachmark;
    this.hint = hint;
    this.plotRecycler = plotRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionPlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps the inflater
    // from attaching the root. Attaching happens below instead, so a true flag with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_auction_plot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionPlotBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.coachmark;
      Coachmark coachmark = ViewBindings.findChildViewById(rootView, id);
      if (coachmark == null) {
        break missingId;
      }

      id = R.id.hint;
      Hint hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.plotRecycler;
      PlotRecycler plotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plotRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout fails
      // with ClassCastException only when all four children are present.
      return new FragmentAuctionPlotBinding((FrameLayout) rootView, coachmark, hint, plotRecycler,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
