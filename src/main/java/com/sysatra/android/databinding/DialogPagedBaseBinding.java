/*
 * Wraps the dialog_paged_base layout: a LinearLayout root holding a header (a
 * RoundedRelativeLayout with back and close IconButtons and a title), a Hint and a ViewPager2.
 * inflate hands the root to bind. bind checks all six children in field order and builds the
 * binding, or throws with the name of the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.core.RoundedRelativeLayout;

/**
 * Holds references only; the pages for viewPager, header visibility and hint content are all set
 * by the code using this binding.
 */
public final class DialogPagedBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconButton iconBack;

    @NonNull
    public final IconButton iconClose;

    @NonNull
    public final RoundedRelativeLayout layoutHeader;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Hint is a custom component from the app's ui.components package and is required like the
     * other children.
     */
    @NonNull
    public final Hint verifyEmailHint;

    /**
     * The ViewPager2 needs an adapter from calling code before it shows anything, and this class
     * never sets one.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private DialogPagedBaseBinding(@NonNull LinearLayout rootView, @NonNull IconButton iconBack,
            @NonNull IconButton iconClose, @NonNull RoundedRelativeLayout layoutHeader,
            @NonNull TextView textViewTitle, @NonNull Hint verifyEmailHint, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.layoutHeader = layoutHeader;
        this.textViewTitle = textViewTitle;
        this.verifyEmailHint = verifyEmailHint;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPagedBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView runs unchecked
     * after inflating with attachToRoot false.
     */
    @NonNull
    public static DialogPagedBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_paged_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPagedBaseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. For example, a layout lacking verifyEmailHint leaves id
        // at R.id.verifyEmailHint, and viewPager is never looked up.
        missingId: {
            id = R.id.iconBack;
            IconButton iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) break missingId;
            id = R.id.iconClose;
            IconButton iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) break missingId;
            id = R.id.layoutHeader;
            RoundedRelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) break missingId;
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) break missingId;
            id = R.id.verifyEmailHint;
            Hint verifyEmailHint = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailHint == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogPagedBaseBinding((LinearLayout) rootView, iconBack, iconClose, layoutHeader, textViewTitle,
                    verifyEmailHint, viewPager);
        }
        // Builds the message from the resource name of the id whose lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
