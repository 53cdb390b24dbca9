/*
 * Gives typed, non-null access to the views of the view_auction_card_large layout, whose top view
 * is a RoundedLinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * finds seven child views by id and hands them, with the cast root, to the private constructor, so
 * each field is set once and never null. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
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

public final class ViewAuctionCardLargeBinding implements ViewBinding {
    @NonNull
    private final RoundedLinearLayout rootView;

    @NonNull
    public final ChipTextView chipAlumni;

    @NonNull
    public final ChipTextView chipCountry;

    @NonNull
    public final ChipTextView chipNoReserve;

    @NonNull
    public final ChipTextView chipPremium;

    @NonNull
    public final ImageView imageViewPreview;

    @NonNull
    public final AuctionInfoView info;

    @NonNull
    public final TextView textViewTitle;

    private ViewAuctionCardLargeBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull ChipTextView chipAlumni, @NonNull ChipTextView chipCountry,
            @NonNull ChipTextView chipNoReserve, @NonNull ChipTextView chipPremium,
            @NonNull ImageView imageViewPreview, @NonNull AuctionInfoView info,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.chipAlumni = chipAlumni;
        this.chipCountry = chipCountry;
        this.chipNoReserve = chipNoReserve;
        this.chipPremium = chipPremium;
        this.imageViewPreview = imageViewPreview;
        this.info = info;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RoundedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuctionCardLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root has no layout params from a container until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuctionCardLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own top view rather than the
        // parent, which bind needs; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.view_auction_card_large, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuctionCardLargeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's id,
        // skipping the constructor. The lookup order decides which id is reported: with both
        // chipCountry and info absent, the message names chipCountry.
        missingId: {
            id = R.id.chipAlumni;
            ChipTextView chipAlumni = ViewBindings.findChildViewById(rootView, id);
            if (chipAlumni == null) {
                break missingId;
            }

            id = R.id.chipCountry;
            ChipTextView chipCountry = ViewBindings.findChildViewById(rootView, id);
            if (chipCountry == null) {
                break missingId;
            }

            id = R.id.chipNoReserve;
            ChipTextView chipNoReserve = ViewBindings.findChildViewById(rootView, id);
            if (chipNoReserve == null) {
                break missingId;
            }

            id = R.id.chipPremium;
            ChipTextView chipPremium = ViewBindings.findChildViewById(rootView, id);
            if (chipPremium == null) {
                break missingId;
            }

            id = R.id.imageViewPreview;
            ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPreview == null) {
                break missingId;
            }

            id = R.id.info;
            AuctionInfoView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast requires the top view to be a RoundedLinearLayout; any other root type
            // throws ClassCastException here, even when all seven children exist.
            return new ViewAuctionCardLargeBinding((RoundedLinearLayout) rootView, chipAlumni,
                    chipCountry, chipNoReserve, chipPremium, imageViewPreview, info, textViewTitle);
        }
        // getResourceName turns the numeric id into its full name, of the form
        // package:id/entryName, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
