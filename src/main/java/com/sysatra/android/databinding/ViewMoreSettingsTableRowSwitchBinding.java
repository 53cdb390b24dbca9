/*
 * Binds a settings table row whose root is a LinearLayout holding a ripple row, a switch and a
 * text view. inflate loads the row layout and passes its root to bind. bind checks the three
 * children in order and throws a NullPointerException naming the first missing one. Only a
 * complete set reaches the private constructor, so the public fields are never null. The root is
 * stored both as the private rootView and as the public linearLayout.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RippleLinearLayout;

public final class ViewMoreSettingsTableRowSwitchBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final RippleLinearLayout rippleLinearLayout;
    private final LinearLayout rootView;
    public final SwitchCompat switchCompat;
    public final TextView textView;

    private ViewMoreSettingsTableRowSwitchBinding(LinearLayout rootView, LinearLayout linearLayout, RippleLinearLayout rippleLinearLayout, SwitchCompat switchCompat, TextView textView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.rippleLinearLayout = rippleLinearLayout;
        this.switchCompat = switchCompat;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewMoreSettingsTableRowSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching and added by hand only when asked, so parent must
     * be non-null whenever attachToParent is true.
     */
    public static ViewMoreSettingsTableRowSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_more_settings_table_row_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMoreSettingsTableRowSwitchBinding bind(View rootView) {
        // The root is cast before any child lookup, so a root of another type fails with
        // ClassCastException even when the children are present.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // id tracks the lookup in progress. When the switch is the first view missing, the message
        // names switchCompat, not rippleLinearLayout.
        int id = R.id.rippleLinearLayout;
        RippleLinearLayout rippleLinearLayout = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, R.id.rippleLinearLayout);
        if (rippleLinearLayout != null) {
            id = R.id.switchCompat;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchCompat);
            if (switchCompat != null) {
                id = R.id.textView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                if (textView != null) {
                    // The rootView argument and the linearLayout argument are the same object,
                    // cast twice.
                    return new ViewMoreSettingsTableRowSwitchBinding((LinearLayout) rootView, linearLayout, rippleLinearLayout, switchCompat, textView);
                }
            }
        }
        // Reached only after a null lookup; the package:type/entry name of the recorded id goes
        // into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
