/*
 * Binds the view_my_wins_footer layout's LinearLayout root and three required children to final
 * fields: layoutViewMore, progressBarLoading and textViewMailBaT. The inflate overloads create the
 * layout and hand its root to bind. bind looks up each child in that order and throws naming the
 * first missing id; otherwise it builds the instance through the private constructor.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;

public final class ViewMyWinsFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat layoutViewMore;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final TextView textViewMailBaT;

    private ViewMyWinsFooterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat layoutViewMore, @NonNull ProgressBar progressBarLoading,
            @NonNull TextView textViewMailBaT) {
        this.rootView = rootView;
        this.layoutViewMore = layoutViewMore;
        this.progressBarLoading = progressBarLoading;
        this.textViewMailBaT = textViewMailBaT;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyWinsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyWinsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for that parent,
        // while bind still receives the inflated view rather than parent; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_my_wins_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyWinsFooterBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every break exits with id still holding the failed lookup. For example, a missing
        // progressBarLoading leaves id = R.id.progressBarLoading, and the message ends in
        // :id/progressBarLoading.
        missingId: {
            id = R.id.layoutViewMore;
            LinearLayoutCompat layoutViewMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewMore == null) {
                break missingId;
            }

            id = R.id.progressBarLoading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.textViewMailBaT;
            TextView textViewMailBaT = ViewBindings.findChildViewById(rootView, id);
            if (textViewMailBaT == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other class throws
            // ClassCastException here.
            return new ViewMyWinsFooterBinding((LinearLayout) rootView, layoutViewMore,
                    progressBarLoading, textViewMailBaT);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
