/*
 * Binds a bids header layout whose root is a FrameLayout with one required HeaderTextView child.
 * inflate loads the layout and hands the root to bind. bind fails with a NullPointerException
 * naming the missing header id, and otherwise stores the header and the root.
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

public final class ViewMyBidsHeader2Binding implements ViewBinding {
    public final HeaderTextView headerTextView;
    private final FrameLayout rootView;

    private ViewMyBidsHeader2Binding(FrameLayout rootView, HeaderTextView headerTextView) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewMyBidsHeader2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to addView after inflation, so a null parent with attachToParent true
     * cannot be handled.
     */
    public static ViewMyBidsHeader2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_my_bids_header2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMyBidsHeader2Binding bind(View rootView) {
        // findChildViewById returns null when no view with this id exists under rootView.
        HeaderTextView headerTextView = (HeaderTextView) ViewBindings.findChildViewById(rootView, R.id.headerTextView);
        if (headerTextView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.headerTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The FrameLayout cast runs only after the header is found, so a wrong root type is
        // reported only if the header exists.
        return new ViewMyBidsHeader2Binding((FrameLayout) rootView, headerTextView);
    }
}
