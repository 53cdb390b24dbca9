/*
 * Binds the view_plot_card_compact layout's FrameLayout root and five required children to final
 * fields: chipCountry, imageView, info, textViewHeader and textViewStatus. inflate builds the
 * layout and passes its root to bind, which can also be used on a root inflated elsewhere. bind
 * looks up each child in that order, throws naming the first missing id, and otherwise constructs
 * the binding. getRoot returns the root bind was given.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;

public final class ViewPlotCardCompactBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ChipTextView chipCountry;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AuctionInfoView info;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewStatus;

    /**
     * Private so that each instance comes from bind with all five children already checked for
     * null.
     */
    private ViewPlotCardCompactBinding(@NonNull FrameLayout rootView,
            @NonNull ChipTextView chipCountry, @NonNull ImageView imageView,
            @NonNull AuctionInfoView info, @NonNull TextView textViewHeader,
            @NonNull TextView textViewStatus) {
        this.rootView = rootView;
        this.chipCountry = chipCountry;
        this.imageView = imageView;
        this.info = info;
        this.textViewHeader = textViewHeader;
        this.textViewStatus = textViewStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlotCardCompactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlotCardCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view, not parent, reaches bind, while parent still
        // shapes its layout params; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_plot_card_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlotCardCompactBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order, and only the first missing id is reported, because the break
        // skips all later lookups.
        missingId: {
            id = R.id.chipCountry;
            // The returned view is cast to the variable's type, so a view of another class under
            // this id throws ClassCastException here rather than breaking.
            ChipTextView chipCountry = ViewBindings.findChildViewById(rootView, id);
            if (chipCountry == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.info;
            AuctionInfoView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.textViewHeader;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            id = R.id.textViewStatus;
            TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewStatus == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout.
            return new ViewPlotCardCompactBinding((FrameLayout) rootView, chipCountry, imageView,
                    info, textViewHeader, textViewStatus);
        }
        // Example: if only textViewStatus is missing, four lookups pass and the fifth breaks with
        // id = R.id.textViewStatus, so the message ends in :id/textViewStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
