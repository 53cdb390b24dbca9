/*
 * Binds the view_plot_card_full layout's RoundedLinearLayout root and seven required children to
 * final fields: chipCountry, divider, imageView, info, textViewDate, textViewHeader and
 * textViewStatus. inflate builds the layout and hands its root to bind. bind looks up the children
 * in that order and throws on the first missing id, reporting it by resource name; otherwise it
 * returns a binding that holds all the references, and getRoot returns the root that bind
 * received.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewPlotCardFullBinding implements ViewBinding {
    /**
     * Typed as RoundedLinearLayout because bind casts the root to it; a root of another class
     * fails with ClassCastException.
     */
    @NonNull
    private final RoundedLinearLayout rootView;

    @NonNull
    public final ChipTextView chipCountry;

    /**
     * Typed as plain View, so a view of any class under this id passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AuctionInfoView info;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewStatus;

    /**
     * Private, so instances only come from bind after all seven lookups have returned non-null.
     */
    private ViewPlotCardFullBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull ChipTextView chipCountry, @NonNull View divider, @NonNull ImageView imageView,
            @NonNull AuctionInfoView info, @NonNull TextView textViewDate,
            @NonNull TextView textViewHeader, @NonNull TextView textViewStatus) {
        this.rootView = rootView;
        this.chipCountry = chipCountry;
        this.divider = divider;
        this.imageView = imageView;
        this.info = info;
        this.textViewDate = textViewDate;
        this.textViewHeader = textViewHeader;
        this.textViewStatus = textViewStatus;
    }

    @Override
    @NonNull
    public RoundedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPlotCardFullBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPlotCardFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for parent, and
        // still returns the inflated view for bind; inflating with true would return parent
        // instead.
        View root = inflater.inflate(R.layout.view_plot_card_full, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPlotCardFullBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each break jumps past the return with id holding the failed lookup; the code after the
        // block runs only in that case.
        missingId: {
            // If chipCountry is missing, this first lookup breaks with id = R.id.chipCountry and
            // none of the other six lookups run.
            id = R.id.chipCountry;
            ChipTextView chipCountry = ViewBindings.findChildViewById(rootView, id);
            if (chipCountry == null) {
                break missingId;
            }

            id = R.id.divider;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns the first match.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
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

            // Reached only when all seven children were found; the cast also requires the top view
            // to be a RoundedLinearLayout.
            return new ViewPlotCardFullBinding((RoundedLinearLayout) rootView, chipCountry, divider,
                    imageView, info, textViewDate, textViewHeader, textViewStatus);
        }
        // For example, a missing textViewDate is the fifth lookup, so id = R.id.textViewDate and
        // the message ends in :id/textViewDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
