/*
 * Holds the views of the fragment_calendar_event layout: a ScrollView root with a Button, an
 * AppCompatImageView and three TextViews. Inflation creates the tree and passes its root to bind.
 * bind finds the five children by id in declaration order, then casts the root and constructs the
 * binding. The first child not found aborts with a NullPointerException built from its resource
 * name, and every field is set once in the private constructor.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class FragmentCalendarEventBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAdd;

  /**
   * findChildViewById infers its return type from the receiving variable, so a view under
   * R.id.imageView that is not an AppCompatImageView fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewHeader;

  private FragmentCalendarEventBinding(@NonNull ScrollView rootView, @NonNull Button buttonAdd,
      @NonNull AppCompatImageView imageView, @NonNull TextView textviewDate,
      @NonNull TextView textviewDescription, @NonNull TextView textviewHeader) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.imageView = imageView;
    this.textviewDate = textviewDate;
    this.textviewDescription = textviewDescription;
    this.textviewHeader = textviewHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is returned detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarEventBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // A null from any lookup jumps past the return to the throw, and id then names that lookup;
    // for example, it is R.id.textviewDate when the button and image were found.
    missingId: {
      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textviewDate;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewHeader;
      TextView textviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeader == null) {
        break missingId;
      }

      return new FragmentCalendarEventBinding((ScrollView) rootView, buttonAdd, imageView,
          textviewDate, textviewDescription, textviewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
