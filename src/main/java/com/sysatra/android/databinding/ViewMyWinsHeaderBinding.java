/*
 * Holds typed references to the view_my_wins_header layout's LinearLayout root and its two
 * required children, layoutBaTShipping and textViewHeaderCount. Both inflate overloads end in
 * bind, which looks up the two children in order. bind fails with the first missing id's resource
 * name and otherwise constructs the binding.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class ViewMyWinsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat layoutBaTShipping;

    @NonNull
    public final TextView textViewHeaderCount;

    /**
     * Private, so the only instances are those bind creates after both children were found.
     */
    private ViewMyWinsHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat layoutBaTShipping, @NonNull TextView textViewHeaderCount) {
        this.rootView = rootView;
        this.layoutBaTShipping = layoutBaTShipping;
        this.textViewHeaderCount = textViewHeaderCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyWinsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyWinsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view, not parent, is returned and bound, while
        // parent still supplies the layout params; the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.view_my_wins_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyWinsHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // If layoutBaTShipping is found but textViewHeaderCount is not, the second break leaves id
        // = R.id.textViewHeaderCount for the code after this block to report.
        missingId: {
            id = R.id.layoutBaTShipping;
            LinearLayoutCompat layoutBaTShipping = ViewBindings.findChildViewById(rootView, id);
            if (layoutBaTShipping == null) {
                break missingId;
            }

            id = R.id.textViewHeaderCount;
            TextView textViewHeaderCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeaderCount == null) {
                break missingId;
            }

            return new ViewMyWinsHeaderBinding((LinearLayout) rootView, layoutBaTShipping,
                    textViewHeaderCount);
        }
        // getResourceName returns the package:type/entry form, so the message ends in :id/ plus
        // the missing view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
