/*
 * Binds the fragment_story_categories layout, whose NestedScrollView root holds two RecyclerViews,
 * one for archived post categories and one for current ones. inflate creates the views and bind
 * gathers them. bind finds the two lists by id and throws, naming the first one that is absent. It
 * takes the scroll view from the root itself rather than by searching for it.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class FragmentStoryCategoriesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewArchivedPostCategories;

  @NonNull
  public final RecyclerView recyclerViewPostCategories;

  /**
   * This is the same object as rootView, because bind fills it by casting the root and not by an
   * id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentStoryCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewArchivedPostCategories,
      @NonNull RecyclerView recyclerViewPostCategories, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.recyclerViewArchivedPostCategories = recyclerViewArchivedPostCategories;
    this.recyclerViewPostCategories = recyclerViewPostCategories;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to the parent only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The archived list is checked first, so if both lists are absent only this id is reported.
      id = R.id.recyclerViewArchivedPostCategories;
      RecyclerView recyclerViewArchivedPostCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArchivedPostCategories == null) {
        break missingId;
      }

      id = R.id.recyclerViewPostCategories;
      RecyclerView recyclerViewPostCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPostCategories == null) {
        break missingId;
      }

      // scrollView needs no lookup or null check because it is the root itself; a root of any
      // other type fails here with a ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentStoryCategoriesBinding((NestedScrollView) rootView,
          recyclerViewArchivedPostCategories, recyclerViewPostCategories, scrollView);
    }
    // Reached only through a break; id holds the RecyclerView id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
