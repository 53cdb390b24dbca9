/*
 * Binds an inflated view_embed_content_item layout to a typed holder whose root is a FrameLayout
 * and whose only exposed child is a ContentEmbedWebView. Callers get an instance from either
 * inflate overload, both of which end in bind, or they call bind directly on a view they already
 * hold. bind looks the child up and throws at once if it is absent.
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
import com.sysatra.android.ui.components.ContentEmbedWebView;

public final class ViewEmbedContentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentEmbedWebView contentEmbedWebView;

  private ViewEmbedContentItemBinding(@NonNull FrameLayout rootView,
      @NonNull ContentEmbedWebView contentEmbedWebView) {
    this.rootView = rootView;
    this.contentEmbedWebView = contentEmbedWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmbedContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmbedContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the inflater only uses parent for layout params
    // and attaching happens below. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_embed_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmbedContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentEmbedWebView;
      ContentEmbedWebView contentEmbedWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentEmbedWebView == null) {
        break missingId;
      }

      return new ViewEmbedContentItemBinding((FrameLayout) rootView, contentEmbedWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
