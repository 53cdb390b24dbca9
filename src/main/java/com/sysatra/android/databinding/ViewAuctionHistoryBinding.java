/*
 * Binds the view_auction_history layout, rooted in a RoundedRelativeLayout, to typed fields for
 * its image, three text views and the root itself. The inflate overloads inflate the layout and
 * pass it to bind. bind looks up the children by id in a fixed order and exposes the root twice:
 * through getRoot and through the public root field. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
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
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedRelativeLayout;

public final class ViewAuctionHistoryBinding implements ViewBinding {
    @NonNull
    private final RoundedRelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * The same object as rootView, found without an id lookup, so getRoot() and root always return
     * the identical view.
     */
    @NonNull
    public final RoundedRelativeLayout root;

    @NonNull
    public final TextView textThisListing;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Called only from bind, with rootView and root both set to the one cast root view.
     */
    private ViewAuctionHistoryBinding(@NonNull RoundedRelativeLayout rootView,
            @NonNull ImageView imageView, @NonNull RoundedRelativeLayout root,
            @NonNull TextView textThisListing, @NonNull TextView textViewDate,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.root = root;
        this.textThisListing = textThisListing;
        this.textViewDate = textViewDate;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RoundedRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuctionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's top view; a non-null parent
        // still supplies layout params. Attaching happens below only on request, and a true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_auction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuctionHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still at that view and skips the constructor, so the
        // first missing id in order is the one reported.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This cast runs only after imageView is found. If imageView is missing, a wrong root
            // type produces the NullPointerException below and not a ClassCastException.
            RoundedRelativeLayout root = (RoundedRelativeLayout) rootView;

            id = R.id.textThisListing;
            TextView textThisListing = ViewBindings.findChildViewById(rootView, id);
            if (textThisListing == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast here repeats the one above on the same view, so it succeeds whenever that
            // one did.
            return new ViewAuctionHistoryBinding((RoundedRelativeLayout) rootView, imageView, root,
                    textThisListing, textViewDate, textViewTitle);
        }
        // getResourceName converts the failed id to a name of the form package:id/entryName for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
