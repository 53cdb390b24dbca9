/*
 * Binds the other bids header layout to a single HeaderTextView field. inflate loads the layout
 * and calls bind on its root, which must be a FrameLayout. A missing header id makes bind throw a
 * NullPointerException that names it, so a returned binding always has a header.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;

public final class ViewMyBidsHeaderBinding implements ViewBinding {
    public final HeaderTextView headerTextView;
    private final FrameLayout rootView;

    private ViewMyBidsHeaderBinding(FrameLayout rootView, HeaderTextView headerTextView) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewMyBidsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters during inflation. When attachToParent is true, the
     * root is added to parent afterwards, so parent must not be null.
     */
    public static ViewMyBidsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_my_bids_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMyBidsHeaderBinding bind(View rootView) {
        // Only one child is looked up, so the error path below can use the header id directly
        // without tracking it in a variable.
        HeaderTextView headerTextView = (HeaderTextView) ViewBindings.findChildViewById(rootView, R.id.headerTextView);
        if (headerTextView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.headerTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only with a non-null header. A root that is not a FrameLayout makes this cast
        // throw ClassCastException.
        return new ViewMyBidsHeaderBinding((FrameLayout) rootView, headerTextView);
    }
}
