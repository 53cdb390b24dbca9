/*
 * Binds the settings headline layout to typed fields: inflate loads the layout and passes its root
 * to bind, which finds the header and description children and stores them in final fields. The
 * root must be a LinearLayout, and it is kept twice, as the private root and as the public
 * linearLayout field. When a required child is missing, the call ends with a NullPointerException
 * that names that child's resource instead of returning a partial binding.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;

public final class ViewMoreSettingsHeadlineBinding implements ViewBinding {
    public final HeaderTextView headerTextView;
    /**
     * Holds the same object as rootView, because bind casts the root itself rather than looking up
     * a child.
     */
    public final LinearLayout linearLayout;
    private final LinearLayout rootView;
    public final TextView textViewDescription;

    private ViewMoreSettingsHeadlineBinding(LinearLayout rootView, HeaderTextView headerTextView, LinearLayout linearLayout, TextView textViewDescription) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
        this.linearLayout = linearLayout;
        this.textViewDescription = textViewDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static ViewMoreSettingsHeadlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching, and the parent only supplies layout
     * parameters. Attaching happens afterwards through addView, so parent must be non-null
     * whenever attachToParent is true.
     */
    public static ViewMoreSettingsHeadlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_more_settings_headline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMoreSettingsHeadlineBinding bind(View rootView) {
        // Starts as the header's id so a failed first lookup reports that id. It is changed only
        // when the header was found and the description lookup fails.
        int id = R.id.headerTextView;
        HeaderTextView headerTextView = (HeaderTextView) ViewBindings.findChildViewById(rootView, R.id.headerTextView);
        if (headerTextView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDescription);
            if (textView != null) {
                return new ViewMoreSettingsHeadlineBinding((LinearLayout) rootView, headerTextView, linearLayout, textView);
            }
            id = R.id.textViewDescription;
        }
        // The name comes back in package:type/entry form and is appended to a fixed prefix to
        // build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
