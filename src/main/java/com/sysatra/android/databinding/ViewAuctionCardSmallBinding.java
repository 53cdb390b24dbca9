/*
 * Binds the view_auction_card_small layout, whose top view is an UnderlineRelativeLayout, to typed
 * fields for thirteen of its child views. The inflate overloads create the view tree and hand it
 * to bind. bind resolves each child by id in field order, and only after all thirteen are found
 * does it call the private constructor, which stores them in final public fields. Callers reach
 * the top view through getRoot and the children through the fields. A missing child makes bind
 * throw a NullPointerException that names the id that failed first.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedFrameLayout;
import com.sysatra.android.ui.core.UnderlineRelativeLayout;

public final class ViewAuctionCardSmallBinding implements ViewBinding {
    /**
     * The same object bind received, cast to UnderlineRelativeLayout; getRoot returns it with that
     * type so callers need no cast.
     */
    @NonNull
    private final UnderlineRelativeLayout rootView;

    @NonNull
    public final Button buttonBidAgain;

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
    public final LinearLayout linearLayoutBidInfo;

    @NonNull
    public final LinearLayout linearLayoutTags;

    @NonNull
    public final RoundedFrameLayout roundedFrameLayoutBidState;

    @NonNull
    public final TextView textViewBidResult;

    @NonNull
    public final TextView textViewBidState;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Only bind calls this, and only with views it has already checked for null, so every public
     * field is guaranteed non-null for the life of the binding.
     */
    private ViewAuctionCardSmallBinding(@NonNull UnderlineRelativeLayout rootView,
            @NonNull Button buttonBidAgain, @NonNull ChipTextView chipAlumni,
            @NonNull ChipTextView chipCountry, @NonNull ChipTextView chipNoReserve,
            @NonNull ChipTextView chipPremium, @NonNull ImageView imageViewPreview,
            @NonNull AuctionInfoView info, @NonNull LinearLayout linearLayoutBidInfo,
            @NonNull LinearLayout linearLayoutTags,
            @NonNull RoundedFrameLayout roundedFrameLayoutBidState,
            @NonNull TextView textViewBidResult, @NonNull TextView textViewBidState,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonBidAgain = buttonBidAgain;
        this.chipAlumni = chipAlumni;
        this.chipCountry = chipCountry;
        this.chipNoReserve = chipNoReserve;
        this.chipPremium = chipPremium;
        this.imageViewPreview = imageViewPreview;
        this.info = info;
        this.linearLayoutBidInfo = linearLayoutBidInfo;
        this.linearLayoutTags = linearLayoutTags;
        this.roundedFrameLayoutBidState = roundedFrameLayoutBidState;
        this.textViewBidResult = textViewBidResult;
        this.textViewBidState = textViewBidState;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public UnderlineRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuctionCardSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and a false flag, so the returned root has no layout params from a
        // container until the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuctionCardSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own top view, not
        // the parent. When parent is non-null it still supplies layout params for that view.
        View root = inflater.inflate(R.layout.view_auction_card_small, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view. A true
        // flag needs a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuctionCardSmallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Breaking out of this labeled block is the only path to the throw below; reaching the
        // return means all thirteen lookups succeeded. Each break leaves id at the view just
        // tried, so a layout missing both buttonBidAgain and textViewTitle reports buttonBidAgain,
        // the first in order.
        missingId: {
            id = R.id.buttonBidAgain;
            // findChildViewById is generic, so a view that has this id but is not this project's
            // Button type fails with ClassCastException on this assignment rather than yielding
            // null.
            Button buttonBidAgain = ViewBindings.findChildViewById(rootView, id);
            if (buttonBidAgain == null) {
                break missingId;
            }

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

            id = R.id.linearLayoutBidInfo;
            LinearLayout linearLayoutBidInfo = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBidInfo == null) {
                break missingId;
            }

            id = R.id.linearLayoutTags;
            LinearLayout linearLayoutTags = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTags == null) {
                break missingId;
            }

            id = R.id.roundedFrameLayoutBidState;
            RoundedFrameLayout roundedFrameLayoutBidState = ViewBindings.findChildViewById(rootView, id);
            if (roundedFrameLayoutBidState == null) {
                break missingId;
            }

            id = R.id.textViewBidResult;
            TextView textViewBidResult = ViewBindings.findChildViewById(rootView, id);
            if (textViewBidResult == null) {
                break missingId;
            }

            id = R.id.textViewBidState;
            TextView textViewBidState = ViewBindings.findChildViewById(rootView, id);
            if (textViewBidState == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast requires the top view to be an UnderlineRelativeLayout; any other root type
            // throws ClassCastException here, even when all thirteen children exist.
            return new ViewAuctionCardSmallBinding((UnderlineRelativeLayout) rootView, buttonBidAgain,
                    chipAlumni, chipCountry, chipNoReserve, chipPremium, imageViewPreview, info,
                    linearLayoutBidInfo, linearLayoutTags, roundedFrameLayoutBidState,
                    textViewBidResult, textViewBidState, textViewTitle);
        }
        // Here id holds the failed lookup's id, and getResourceName resolves it to a full name
        // such as package:id/textViewBidState for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding object exists, so a failed bind leaves nothing partly filled
        // in behind it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
