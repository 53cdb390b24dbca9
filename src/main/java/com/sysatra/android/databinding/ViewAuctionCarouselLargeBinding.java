/*
 * Maps the view_auction_carousel_large layout, rooted in a RoundedLinearLayout, onto final typed
 * fields for eight child views. Both inflate overloads inflate the layout without attaching it,
 * attach it only when asked, and then call bind. bind looks up the children one by one in a fixed
 * order, stops at the first one that is missing, and either builds the binding or throws a
 * NullPointerException naming that id. getRoot returns the cast top view that bind received.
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
import com.sysatra.android.ui.core.ChipTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewAuctionCarouselLargeBinding implements ViewBinding {
    @NonNull
    private final RoundedLinearLayout rootView;

    @NonNull
    public final ChipTextView chipCountry;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AuctionInfoView info;

    @NonNull
    public final LinearLayout linearLayoutTags;

    @NonNull
    public final ChipTextView tagAlumni;

    @NonNull
    public final ChipTextView tagNoReserve;

    @NonNull
    public final ChipTextView tagPremium;

    @NonNull
    public final TextView textViewDescription;

    /**
     * Reached only from bind once all eight lookups have returned non-null views, so no field is
     * ever null after construction.
     */
    private ViewAuctionCarouselLargeBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull ChipTextView chipCountry, @NonNull ImageView imageView,
            @NonNull AuctionInfoView info, @NonNull LinearLayout linearLayoutTags,
            @NonNull ChipTextView tagAlumni, @NonNull ChipTextView tagNoReserve,
            @NonNull ChipTextView tagPremium, @NonNull TextView textViewDescription) {
        this.rootView = rootView;
        this.chipCountry = chipCountry;
        this.imageView = imageView;
        this.info = info;
        this.linearLayoutTags = linearLayoutTags;
        this.tagAlumni = tagAlumni;
        this.tagNoReserve = tagNoReserve;
        this.tagPremium = tagPremium;
        this.textViewDescription = textViewDescription;
    }

    @Override
    @NonNull
    public RoundedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuctionCarouselLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the root detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuctionCarouselLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout's own top view, which bind expects;
        // a non-null parent is still used to generate that view's layout params.
        View root = inflater.inflate(R.layout.view_auction_carousel_large, parent, false);
        // attachToParent true with a null parent fails on the addView call, so callers pass true
        // only together with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuctionCarouselLargeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A missing child breaks out of this block and skips the constructor, leaving id at that
        // child's id. With tagAlumni and textViewDescription both missing, tagAlumni is tried
        // first and is the one reported.
        missingId: {
            id = R.id.chipCountry;
            ChipTextView chipCountry = ViewBindings.findChildViewById(rootView, id);
            if (chipCountry == null) {
                break missingId;
            }

            id = R.id.imageView;
            // Because findChildViewById is generic, a view with this id that is not this project's
            // ImageView type throws ClassCastException at this assignment rather than counting as
            // missing.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.info;
            AuctionInfoView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.linearLayoutTags;
            LinearLayout linearLayoutTags = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTags == null) {
                break missingId;
            }

            id = R.id.tagAlumni;
            ChipTextView tagAlumni = ViewBindings.findChildViewById(rootView, id);
            if (tagAlumni == null) {
                break missingId;
            }

            id = R.id.tagNoReserve;
            ChipTextView tagNoReserve = ViewBindings.findChildViewById(rootView, id);
            if (tagNoReserve == null) {
                break missingId;
            }

            id = R.id.tagPremium;
            ChipTextView tagPremium = ViewBindings.findChildViewById(rootView, id);
            if (tagPremium == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // RoundedLinearLayout, even when every child lookup succeeded.
            return new ViewAuctionCarouselLargeBinding((RoundedLinearLayout) rootView, chipCountry,
                    imageView, info, linearLayoutTags, tagAlumni, tagNoReserve, tagPremium,
                    textViewDescription);
        }
        // getResourceName converts the failed numeric id into a readable resource name of the form
        // package:id/entryName for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
