/*
 * Holds typed references to the root ConstraintLayout and four views of R.layout.fragment_my_bids:
 * two Buttons, a LinearLayout and a RecyclerView. inflate inflates the layout, attaches it only on
 * request and passes the root to bind, which can also be called on a root inflated elsewhere. bind
 * resolves each id in order and throws naming the first one it cannot find, so an instance exists
 * only when all four views are present.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class FragmentMyBidsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonBiddingFAQ;

    @NonNull
    public final Button buttonViewLiveAuctions;

    @NonNull
    public final LinearLayout linearLayoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores the views. Their non-null guarantee comes from bind checking each lookup before
     * calling this constructor.
     */
    private FragmentMyBidsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonBiddingFAQ, @NonNull Button buttonViewLiveAuctions,
            @NonNull LinearLayout linearLayoutEmpty, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonBiddingFAQ = buttonBiddingFAQ;
        this.buttonViewLiveAuctions = buttonViewLiveAuctions;
        this.linearLayoutEmpty = linearLayoutEmpty;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; parent only supplies layout params. addView then attaches
     * explicitly, which requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static FragmentMyBidsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_bids, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since the success path casts it, and all four ids must
     * sit beneath it.
     */
    @NonNull
    public static FragmentMyBidsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Success returns inside this block, so falling past it always means a failure, with id
        // naming the view that was not found.
        missingId: {
            id = R.id.buttonBiddingFAQ;
            Button buttonBiddingFAQ = ViewBindings.findChildViewById(rootView, id);
            if (buttonBiddingFAQ == null) {
                break missingId;
            }

            id = R.id.buttonViewLiveAuctions;
            Button buttonViewLiveAuctions = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewLiveAuctions == null) {
                break missingId;
            }

            id = R.id.linearLayoutEmpty;
            LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentMyBidsBinding((ConstraintLayout) rootView, buttonBiddingFAQ,
                    buttonViewLiveAuctions, linearLayoutEmpty, recyclerView);
        }
        // Turns the integer id into its resource name for the message. If buttonBiddingFAQ is
        // missing, the error names buttonBiddingFAQ even when later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
