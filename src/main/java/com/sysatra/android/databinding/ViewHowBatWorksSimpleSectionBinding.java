package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.LinkTextView;

/** A view binding class for {@code R.layout.view_how_bat_works_simple_section}. */
@SuppressWarnings("unused")
public final class ViewHowBatWorksSimpleSectionBinding implements ViewBinding {
  /**
   * Five views are held: the root plus four children that bind() requires, each non-null once
   * construction succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView headerTextViewTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinkTextView linkTextViewIntro;

  private ViewHowBatWorksSimpleSectionBinding(
      @NonNull LinearLayout rootView,
      @NonNull HeaderTextView headerTextViewTitle,
      @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutContent,
      @NonNull LinkTextView linkTextViewIntro) {
    this.rootView = rootView;
    this.headerTextViewTitle = headerTextViewTitle;
    this.imageView = imageView;
    this.linearLayoutContent = linearLayoutContent;
    this.linkTextViewIntro = linkTextViewIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ViewHowBatWorksSimpleSectionBinding} from {@link LayoutInflater}.
   *
   * @param inflater the layout inflater to inflate with
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHowBatWorksSimpleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ViewHowBatWorksSimpleSectionBinding} from {@link LayoutInflater} and {@code parent}.
   *
   * @param inflater the layout inflater to inflate with
   * @param parent the parent view group for the inflated view
   * @param attachToParent if true, add the inflated view as a child to the parent layout
   * @return the binding class for the inflated view
   */
  @NonNull
  public static ViewHowBatWorksSimpleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the attach step below decides whether it joins parent.
    View view = inflater.inflate(R.layout.view_how_bat_works_simple_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a given view to {@link ViewHowBatWorksSimpleSectionBinding}.
   *
   * @param rootView  a view from a layout hierarchy
   * @return the binding class for the given view
   */
  @NonNull
  public static ViewHowBatWorksSimpleSectionBinding bind(@NonNull View rootView) {
    int id;
    // Every child listed here must exist in the inflated tree. Removing or renaming one in the
    // layout makes bind() throw for that ID.
    missingId: {
      id = R.id.headerTextViewTitle;
      // The found view is assigned to HeaderTextView with no check. A mismatched view type under
      // this ID throws a ClassCastException rather than breaking out of the block.
      HeaderTextView headerTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTextViewTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayoutContent;
      LinearLayout linearLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContent == null) {
        break missingId;
      }

      id = R.id.linkTextViewIntro;
      LinkTextView linkTextViewIntro = ViewBindings.findChildViewById(rootView, id);
      if (linkTextViewIntro == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type fails here after all the child
      // lookups have already succeeded.
      return new ViewHowBatWorksSimpleSectionBinding((LinearLayout) rootView, headerTextViewTitle,
          imageView, linearLayoutContent, linkTextViewIntro);
    }
    // id names the first child whose lookup returned null, because each lookup sets it before
    // testing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
