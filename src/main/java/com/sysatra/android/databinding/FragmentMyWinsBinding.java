/*
 * Holds typed references to the root ConstraintLayout and six views of R.layout.fragment_my_wins:
 * two Buttons, two LinearLayouts, a ProgressBar and a RecyclerView. inflate builds the view tree,
 * attaches it only on request and passes the root to bind, which can also bind a root inflated
 * elsewhere. bind checks the six ids in a fixed order and throws on the first one absent. Every
 * field of a returned instance is therefore non-null.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;

public final class FragmentMyWinsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonBiddingFAQ;

    @NonNull
    public final Button buttonViewLiveAuctions;

    /**
     * A separate id from linearLayoutEmpty, even though both are LinearLayouts. bind requires each
     * one on its own, so the layout must contain both.
     */
    @NonNull
    public final LinearLayout layoutNone;

    @NonNull
    public final LinearLayout linearLayoutEmpty;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores the views. The non-null guarantee rests on bind having checked all six lookups
     * before calling it.
     */
    private FragmentMyWinsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonBiddingFAQ, @NonNull Button buttonViewLiveAuctions,
            @NonNull LinearLayout layoutNone, @NonNull LinearLayout linearLayoutEmpty,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonBiddingFAQ = buttonBiddingFAQ;
        this.buttonViewLiveAuctions = buttonViewLiveAuctions;
        this.layoutNone = layoutNone;
        this.linearLayoutEmpty = linearLayoutEmpty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyWinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout params, with attach set to false. addView
     * then attaches explicitly, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentMyWinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_wins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. A missing view therefore throws after the root is
        // already in parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for the final cast and must contain all six ids. Views
     * are looked up beneath it, and the root itself is never matched against an id.
     */
    @NonNull
    public static FragmentMyWinsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Success returns from inside this block, so code after it runs only when a lookup failed,
        // with id left on that lookup.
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

            // Looked up before linearLayoutEmpty, so if both are missing the message names
            // layoutNone.
            id = R.id.layoutNone;
            LinearLayout layoutNone = ViewBindings.findChildViewById(rootView, id);
            if (layoutNone == null) {
                break missingId;
            }

            id = R.id.linearLayoutEmpty;
            LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutEmpty == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all six views were found, so none of these arguments is null.
            return new FragmentMyWinsBinding((ConstraintLayout) rootView, buttonBiddingFAQ,
                    buttonViewLiveAuctions, layoutNone, linearLayoutEmpty, progressBar, recyclerView);
        }
        // Converts the id to its package-qualified resource name. A missing progressBar, for
        // example, produces a message ending in id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
