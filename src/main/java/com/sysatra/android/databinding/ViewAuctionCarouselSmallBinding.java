/*
 * Binds the view_auction_carousel_small layout, rooted in a RoundedLinearLayout, to typed fields
 * for its two child views, imageView and info. The inflate overloads inflate the layout and pass
 * it to bind. bind checks both children by id in that order and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.AuctionInfoView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewAuctionCarouselSmallBinding implements ViewBinding {
    @NonNull
    private final RoundedLinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AuctionInfoView info;

    /**
     * Private; bind is the only caller, and only after both lookups return non-null views.
     */
    private ViewAuctionCarouselSmallBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull ImageView imageView, @NonNull AuctionInfoView info) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.info = info;
    }

    @Override
    @NonNull
    public RoundedLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuctionCarouselSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuctionCarouselSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's top view; a
        // non-null parent still provides its layout params. Attaching happens below only when
        // requested, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.view_auction_carousel_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuctionCarouselSmallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // If imageView is missing the block exits with id still at imageView, so info is never
        // looked up and the message names imageView even when both are absent.
        missingId: {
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

            // The cast fails with ClassCastException when the view passed to bind is not a
            // RoundedLinearLayout.
            return new ViewAuctionCarouselSmallBinding((RoundedLinearLayout) rootView, imageView,
                    info);
        }
        // getResourceName yields a name of the form package:id/entryName for whichever id the
        // block exited on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
