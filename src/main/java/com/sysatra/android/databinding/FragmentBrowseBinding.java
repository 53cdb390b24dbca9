/*
 * Maps the fragment_browse layout onto thirteen typed fields plus its NestedScrollView root. The
 * fields cover a filter EditText, a Switch, a RecyclerView with a ProgressBar, several TextViews,
 * two LinearLayouts, a LinearLayoutCompat, an ImageView and a ButtonLayout. The two inflate
 * overloads build the view tree and defer to bind. bind resolves the children one at a time and
 * either returns a fully filled binding or throws for the first id it cannot find. Fields are
 * public and final, so callers read views straight from the instance.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.core.EditText;
import com.sysatra.android.ui.core.ImageView;

public final class FragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonLayout buttonOverview;

  @NonNull
  public final EditText editTextFilter;

  /**
   * Filled from the view whose id is header_layout; the field name differs from the id spelling,
   * so searching the layout for headerLayout finds nothing.
   */
  @NonNull
  public final LinearLayoutCompat headerLayout;

  /**
   * Typed as com.sysatra.android.ui.core.ImageView, not the platform class with the same simple
   * name; editTextFilter is likewise the ui.core EditText.
   */
  @NonNull
  public final ImageView iconNoResults;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final LinearLayout linearLayoutNoResults;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns it from the root, not through a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Switch switchShowOnlySubscribed;

  @NonNull
  public final TextView textViewNoFollowed;

  @NonNull
  public final TextView textViewNoResults;

  @NonNull
  public final TextView textViewOverview;

  /**
   * Private and reached only from bind, which passes every view already checked for null.
   */
  private FragmentBrowseBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonLayout buttonOverview, @NonNull EditText editTextFilter,
      @NonNull LinearLayoutCompat headerLayout, @NonNull ImageView iconNoResults,
      @NonNull LinearLayout layoutNone, @NonNull LinearLayout linearLayoutNoResults,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Switch switchShowOnlySubscribed,
      @NonNull TextView textViewNoFollowed, @NonNull TextView textViewNoResults,
      @NonNull TextView textViewOverview) {
    this.rootView = rootView;
    this.buttonOverview = buttonOverview;
    this.editTextFilter = editTextFilter;
    this.headerLayout = headerLayout;
    this.iconNoResults = iconNoResults;
    this.layoutNone = layoutNone;
    this.linearLayoutNoResults = linearLayoutNoResults;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.switchShowOnlySubscribed = switchShowOnlySubscribed;
    this.textViewNoFollowed = textViewNoFollowed;
    this.textViewNoResults = textViewNoResults;
    this.textViewOverview = textViewOverview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here. Attachment is done separately
    // below, and a true flag with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttonOverview;
      ButtonLayout buttonOverview = ViewBindings.findChildViewById(rootView, id);
      if (buttonOverview == null) {
        break missingId;
      }

      id = R.id.editTextFilter;
      EditText editTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilter == null) {
        break missingId;
      }

      // This id constant uses the underscore name from the layout, unlike the camel case of the
      // other ids.
      id = R.id.header_layout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconNoResults;
      ImageView iconNoResults = ViewBindings.findChildViewById(rootView, id);
      if (iconNoResults == null) {
        break missingId;
      }

      id = R.id.layoutNone;
      LinearLayout layoutNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutNone == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoResults;
      LinearLayout linearLayoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoResults == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. If the root is not a NestedScrollView,
      // ClassCastException is thrown here and the four lookups after it never run, so a missing
      // switch or text view would not be reported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.switchShowOnlySubscribed;
      Switch switchShowOnlySubscribed = ViewBindings.findChildViewById(rootView, id);
      if (switchShowOnlySubscribed == null) {
        break missingId;
      }

      id = R.id.textViewNoFollowed;
      TextView textViewNoFollowed = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoFollowed == null) {
        break missingId;
      }

      id = R.id.textViewNoResults;
      TextView textViewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResults == null) {
        break missingId;
      }

      id = R.id.textViewOverview;
      TextView textViewOverview = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverview == null) {
        break missingId;
      }

      return new FragmentBrowseBinding((NestedScrollView) rootView, buttonOverview, editTextFilter,
          headerLayout, iconNoResults, layoutNone, linearLayoutNoResults, progressBar, recyclerView,
          scrollView, switchShowOnlySubscribed, textViewNoFollowed, textViewNoResults,
          textViewOverview);
    }
    // id holds the one lookup that failed, and getResourceName turns it into a package:id/name
    // string (for example ending in id/textViewNoResults) that becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
