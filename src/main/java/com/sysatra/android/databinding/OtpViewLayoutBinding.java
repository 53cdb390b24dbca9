/*
 * Gives typed access to the otp_view_layout tree, whose root LinearLayout is the only view it
 * exposes. Both inflate overloads lead to bind, which checks for null and casts the root without
 * searching any children.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysatra.android.R;

public final class OtpViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otpWrapper;

  private OtpViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otpWrapper) {
    this.rootView = rootView;
    this.otpWrapper = otpWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's own XML
    // width and height are dropped until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.otp_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // otpWrapper is the root cast again, so both fields hold the same object. A root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout otpWrapper = (LinearLayout) rootView;

    return new OtpViewLayoutBinding((LinearLayout) rootView, otpWrapper);
  }
}
