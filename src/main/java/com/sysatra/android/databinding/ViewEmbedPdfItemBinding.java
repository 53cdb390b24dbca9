/*
 * Wraps the view_embed_pdf_item layout, whose root is a RelativeLayout, and exposes six
 * descendants: a bottom panel, an ImageView, a PDFView from the pdfviewer library, a plain View, a
 * FrameLayout container and a TextView. Both inflate overloads end in bind. bind resolves every
 * child by id in a fixed order and either returns a fully populated binding or throws, so no field
 * is null once construction succeeds.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.ImageView;
import com.github.barteksc.pdfviewer.PDFView;

public final class ViewEmbedPdfItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final ImageView magnifyingGlassIcon;

  @NonNull
  public final PDFView pdfView;

  /**
   * Typed only as View, so callers who need a subclass must cast it themselves.
   */
  @NonNull
  public final View pdfViewButton;

  @NonNull
  public final FrameLayout pdfViewContainer;

  @NonNull
  public final TextView textView;

  private ViewEmbedPdfItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull ImageView magnifyingGlassIcon,
      @NonNull PDFView pdfView, @NonNull View pdfViewButton, @NonNull FrameLayout pdfViewContainer,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.magnifyingGlassIcon = magnifyingGlassIcon;
    this.pdfView = pdfView;
    this.pdfViewButton = pdfViewButton;
    this.pdfViewContainer = pdfViewContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmbedPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmbedPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_embed_pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmbedPdfItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // assigned before each lookup, so after a break it still holds the id of the view that was not
    // found. For example, if bottomPanel exists but magnifyingGlassIcon does not, id is
    // R.id.magnifyingGlassIcon and the later views are never looked up.
    missingId: {
      id = R.id.bottomPanel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.magnifyingGlassIcon;
      ImageView magnifyingGlassIcon = ViewBindings.findChildViewById(rootView, id);
      if (magnifyingGlassIcon == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdfViewButton;
      View pdfViewButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewButton == null) {
        break missingId;
      }

      id = R.id.pdfViewContainer;
      FrameLayout pdfViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's own root; a root of any other view type
      // raises ClassCastException.
      return new ViewEmbedPdfItemBinding((RelativeLayout) rootView, bottomPanel, magnifyingGlassIcon,
          pdfView, pdfViewButton, pdfViewContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
