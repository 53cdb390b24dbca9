/*
 * Binds the view_plot_timeframe layout, a LinearLayout root with a TagCarousel and a TextView, to
 * typed fields. Both inflate overloads route through bind, which looks up tagCarousel then
 * textView and throws on the first one missing, so a returned binding always holds both.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.TagCarousel;

public final class ViewPlotTimeframeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagCarousel tagCarousel;

  @NonNull
  public final TextView textView;

  private ViewPlotTimeframeBinding(@NonNull LinearLayout rootView,
      @NonNull TagCarousel tagCarousel, @NonNull TextView textView) {
    this.rootView = rootView;
    this.tagCarousel = tagCarousel;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlotTimeframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlotTimeframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_plot_timeframe, parent, false);
    // attachToParent true requires a non-null parent; the root is added here after inflation so
    // that the root, not the parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlotTimeframeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tagCarousel;
      TagCarousel tagCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tagCarousel == null) {
        break missingId;
      }

      // Found only under this layout's root, even though R.id.textView is used by other bindings
      // too.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewPlotTimeframeBinding((LinearLayout) rootView, tagCarousel, textView);
    }
    // id is left at whichever lookup broke out, for example R.id.textView when tagCarousel was
    // found but textView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
