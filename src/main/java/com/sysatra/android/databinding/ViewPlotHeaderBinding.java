/*
 * Wraps the view tree of the view_plot_header layout so callers get its sixteen required child
 * views as typed fields instead of looking each one up. Both inflate overloads build the tree from
 * R.layout.view_plot_header and hand its root to bind. bind finds each child by ID in field order,
 * stops at the first one it cannot find, and only builds the instance when all are present. An
 * instance holds nothing but the root and the view references it was given.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.auction.plot.HighestBidView;
import com.sysatra.android.ui.auction.plot.PlotSortView;
import com.sysatra.android.ui.auction.plot.ScatterChart;
import com.sysatra.android.ui.auction.plot.TimeframeView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding always points at the views it was built with.
 */
public final class ViewPlotHeaderBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat, a type bind has already enforced with its cast;
   * callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DangerButton buttonCancel;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final DangerButton clearRangeButton;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final HeaderTextView header;

  @NonNull
  public final FrameLayout highestBidLayout;

  @NonNull
  public final HighestBidView highestBidView;

  @NonNull
  public final Hint hint;

  @NonNull
  public final IconView iconViewClear;

  @NonNull
  public final LinearLayout plotLayout;

  @NonNull
  public final PlotSortView plotSortView;

  @NonNull
  public final LinearLayout rangeLayout;

  @NonNull
  public final ScatterChart scatterChart;

  @NonNull
  public final RoundedLinearLayout searchLayout;

  @NonNull
  public final Button selectRangeButton;

  @NonNull
  public final TimeframeView timeframeView;

  private ViewPlotHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DangerButton buttonCancel, @NonNull Button buttonDone,
      @NonNull DangerButton clearRangeButton, @NonNull EditText editTextSearch,
      @NonNull HeaderTextView header, @NonNull FrameLayout highestBidLayout,
      @NonNull HighestBidView highestBidView, @NonNull Hint hint, @NonNull IconView iconViewClear,
      @NonNull LinearLayout plotLayout, @NonNull PlotSortView plotSortView,
      @NonNull LinearLayout rangeLayout, @NonNull ScatterChart scatterChart,
      @NonNull RoundedLinearLayout searchLayout, @NonNull Button selectRangeButton,
      @NonNull TimeframeView timeframeView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.clearRangeButton = clearRangeButton;
    this.editTextSearch = editTextSearch;
    this.header = header;
    this.highestBidLayout = highestBidLayout;
    this.highestBidView = highestBidView;
    this.hint = hint;
    this.iconViewClear = iconViewClear;
    this.plotLayout = plotLayout;
    this.plotSortView = plotSortView;
    this.rangeLayout = rangeLayout;
    this.scatterChart = scatterChart;
    this.searchLayout = searchLayout;
    this.selectRangeButton = selectRangeButton;
    this.timeframeView = timeframeView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree comes back detached and the inflater has no parent from which to
   * build layout params for the root.
   */
  @NonNull
  public static ViewPlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ViewPlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs; a given parent still shapes the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_plot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child it cannot find, and
   * ClassCastException if a found child or the root is not of the declared type, so the layout and
   * these field types must change together.
   */
  @NonNull
  public static ViewPlotHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being tried, so a break leaves the failing ID in it; for example, if
    // the first four children are found but header is not, id equals R.id.header, the message
    // names header, and later children are never checked.
    missingId: {
      id = R.id.buttonCancel;
      DangerButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.clearRangeButton;
      DangerButton clearRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (clearRangeButton == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.highestBidLayout;
      FrameLayout highestBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestBidLayout == null) {
        break missingId;
      }

      id = R.id.highestBidView;
      HighestBidView highestBidView = ViewBindings.findChildViewById(rootView, id);
      if (highestBidView == null) {
        break missingId;
      }

      id = R.id.hint;
      Hint hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iconViewClear;
      IconView iconViewClear = ViewBindings.findChildViewById(rootView, id);
      if (iconViewClear == null) {
        break missingId;
      }

      id = R.id.plotLayout;
      LinearLayout plotLayout = ViewBindings.findChildViewById(rootView, id);
      if (plotLayout == null) {
        break missingId;
      }

      id = R.id.plotSortView;
      PlotSortView plotSortView = ViewBindings.findChildViewById(rootView, id);
      if (plotSortView == null) {
        break missingId;
      }

      id = R.id.rangeLayout;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.scatterChart;
      ScatterChart scatterChart = ViewBindings.findChildViewById(rootView, id);
      if (scatterChart == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RoundedLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.selectRangeButton;
      Button selectRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRangeButton == null) {
        break missingId;
      }

      id = R.id.timeframeView;
      TimeframeView timeframeView = ViewBindings.findChildViewById(rootView, id);
      if (timeframeView == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only after all sixteen
      // children were found.
      return new ViewPlotHeaderBinding((LinearLayoutCompat) rootView, buttonCancel, buttonDone,
          clearRangeButton, editTextSearch, header, highestBidLayout, highestBidView, hint,
          iconViewClear, plotLayout, plotSortView, rangeLayout, scatterChart, searchLayout,
          selectRangeButton, timeframeView);
    }
    // Turns the numeric ID into its full package:type/entry resource name so the message is
    // readable; getResourceName itself throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
