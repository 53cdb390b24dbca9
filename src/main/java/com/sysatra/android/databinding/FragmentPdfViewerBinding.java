/*
 * Inflates the PDF viewer layout and binds its root FrameLayout, four IconButtons and a PDFView
 * from the pdfviewer library into final fields. inflate hands the new tree to bind. bind resolves
 * the close, left, right and share buttons and then the PDF view, and constructs the binding only
 * when all five were found.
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
import com.sysatra.android.ui.components.IconButton;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four buttons share the IconButton type, so only the field, backed by its layout id, says
   * which control it is.
   */
  @NonNull
  public final IconButton buttonClose;

  @NonNull
  public final IconButton buttonLeftArrow;

  @NonNull
  public final IconButton buttonRightArrow;

  @NonNull
  public final IconButton buttonShare;

  @NonNull
  public final PDFView pdfView;

  private FragmentPdfViewerBinding(@NonNull FrameLayout rootView,
      @NonNull IconButton buttonClose, @NonNull IconButton buttonLeftArrow,
      @NonNull IconButton buttonRightArrow, @NonNull IconButton buttonShare,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonLeftArrow = buttonLeftArrow;
    this.buttonRightArrow = buttonRightArrow;
    this.buttonShare = buttonShare;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root is detached and gets
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, if a later one fails, the error message names
    // that view rather than an earlier one.
    missingId: {
      id = R.id.buttonClose;
      IconButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonLeftArrow;
      IconButton buttonLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftArrow == null) {
        break missingId;
      }

      id = R.id.buttonRightArrow;
      IconButton buttonRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightArrow == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      IconButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root element is of another
      // type.
      return new FragmentPdfViewerBinding((FrameLayout) rootView, buttonClose, buttonLeftArrow,
          buttonRightArrow, buttonShare, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
