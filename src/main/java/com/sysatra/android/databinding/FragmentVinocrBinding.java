/*
 * Binds the fragment_vinocr layout: a RelativeLayout root with a done button, a camera PreviewView
 * and two text views. Both inflate overloads build the view tree and then call bind. bind looks up
 * the four children by id, in the order of the fields, and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class FragmentVinocrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDone;

  /**
   * The camera preview surface, typed as a PreviewView so it can be used without a cast.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textviewStatus;

  private FragmentVinocrBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDone,
      @NonNull PreviewView previewView, @NonNull TextView textview,
      @NonNull TextView textviewStatus) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.previewView = previewView;
    this.textview = textview;
    this.textviewStatus = textviewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVinocrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVinocrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent only when asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vinocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVinocrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each failed lookup breaks out with id still set, so later children are not searched once
      // one is missing.
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textviewStatus;
      TextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatus == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout.
      return new FragmentVinocrBinding((RelativeLayout) rootView, buttonDone, previewView, textview,
          textviewStatus);
    }
    // For example, if buttonDone and previewView are found but textview is not, id is
    // R.id.textview and the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
