/*
 * Holds typed references to the root ConstraintLayout and three views of
 * R.layout.fragment_my_comments: a Button, a CommentCarousel and a LinearLayout. inflate builds
 * the view tree, attaches it only on request and delegates to bind. bind resolves each id in order
 * and either returns a binding holding all three views or throws naming the first one missing.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.more.comments.CommentCarousel;

public final class FragmentMyCommentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonViewTrendingAuctions;

    @NonNull
    public final CommentCarousel commentCarousel;

    @NonNull
    public final LinearLayout linearLayoutEmpty;

    /**
     * Private, so only bind can build an instance, and only after every lookup has returned a
     * view.
     */
    private FragmentMyCommentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonViewTrendingAuctions,
            @NonNull CommentCarousel commentCarousel,
            @NonNull LinearLayout linearLayoutEmpty) {
        this.rootView = rootView;
        this.buttonViewTrendingAuctions = buttonViewTrendingAuctions;
        this.commentCarousel = commentCarousel;
        this.linearLayoutEmpty = linearLayoutEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach even when parent is given, so parent only supplies layout
     * params. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static FragmentMyCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root for the final cast. Each found view is cast to its field
     * type at assignment, so, for example, a view with id commentCarousel that is not a
     * CommentCarousel throws ClassCastException.
     */
    @NonNull
    public static FragmentMyCommentsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.buttonViewTrendingAuctions;
            Button buttonViewTrendingAuctions = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewTrendingAuctions == null) {
                break missingId;
            }

            id = R.id.commentCarousel;
            CommentCarousel commentCarousel = ViewBindings.findChildViewById(rootView, id);
            if (commentCarousel == null) {
                break missingId;
            }

            id = R.id.linearLayoutEmpty;
            LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutEmpty == null) {
                break missingId;
            }

            return new FragmentMyCommentsBinding((ConstraintLayout) rootView,
                    buttonViewTrendingAuctions, commentCarousel, linearLayoutEmpty);
        }
        // Reached only through a break, so id holds the missing view's id. A missing
        // commentCarousel, for example, yields a message ending in its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
