/*
 * Binds the fragment_endingsoon layout, whose root is a FrameLayout, to a coachmark field and an
 * EndingSoonRecycler field. The inflate methods build the tree and call bind. bind checks
 * coachmark, then recycler, and throws a NullPointerException naming the first id it cannot find.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Coachmark;
import com.sysatra.android.ui.discover.endingsoon.EndingSoonRecycler;

public final class FragmentEndingsoonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Coachmark coachmark;

  @NonNull
  public final EndingSoonRecycler recycler;

  private FragmentEndingsoonBinding(@NonNull FrameLayout rootView, @NonNull Coachmark coachmark,
      @NonNull EndingSoonRecycler recycler) {
    this.rootView = rootView;
    this.coachmark = coachmark;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndingsoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndingsoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back; parent only supplies
    // LayoutParams and is added to by hand below, which needs it non-null.
    View root = inflater.inflate(R.layout.fragment_endingsoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndingsoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.coachmark;
      Coachmark coachmark = ViewBindings.findChildViewById(rootView, id);
      if (coachmark == null) {
        break missingId;
      }

      id = R.id.recycler;
      EndingSoonRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class makes this cast throw
      // ClassCastException after both children were found.
      return new FragmentEndingsoonBinding((FrameLayout) rootView, coachmark, recycler);
    }
    // id holds whichever lookup broke out; for example it is the recycler's id if coachmark was
    // found but recycler was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
