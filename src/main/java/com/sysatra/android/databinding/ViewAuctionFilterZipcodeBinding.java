/*
 * Binds the view_auction_filter_zipcode layout, rooted in a LinearLayoutCompat, to typed fields
 * for five child views, including an EditText and two of this project's button types. The inflate
 * overloads build the tree and pass it to bind. bind resolves the five ids in a fixed order and
 * builds the binding through the private constructor only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconButton;
import com.sysatra.android.ui.core.RoundedFrameLayout;

public final class ViewAuctionFilterZipcodeBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayoutCompat; getRoot hands it back with that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button buttonChangePostalCode;

    @NonNull
    public final EditText editText;

    @NonNull
    public final IconButton iconButton;

    @NonNull
    public final RoundedFrameLayout layoutEdit;

    @NonNull
    public final TextView textViewZip;

    /**
     * Private and called only from bind with already checked views, so every public field is
     * non-null once the binding exists.
     */
    private ViewAuctionFilterZipcodeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button buttonChangePostalCode, @NonNull EditText editText,
            @NonNull IconButton iconButton, @NonNull RoundedFrameLayout layoutEdit,
            @NonNull TextView textViewZip) {
        this.rootView = rootView;
        this.buttonChangePostalCode = buttonChangePostalCode;
        this.editText = editText;
        this.iconButton = iconButton;
        this.layoutEdit = layoutEdit;
        this.textViewZip = textViewZip;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuctionFilterZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false flag, so the root is returned detached and without layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuctionFilterZipcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view at the layout's own top view; a non-null parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.view_auction_filter_zipcode, parent, false);
        // Adding the view by hand requires parent to be non-null whenever attachToParent is true,
        // as addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAuctionFilterZipcodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still set to that view, skipping the
        // constructor. If editText and textViewZip are both absent, editText comes first and is
        // the one named.
        missingId: {
            id = R.id.buttonChangePostalCode;
            // findChildViewById is generic, so a view with this id that is not this project's
            // Button type throws ClassCastException on this assignment rather than being treated
            // as missing.
            Button buttonChangePostalCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonChangePostalCode == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.iconButton;
            IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            id = R.id.layoutEdit;
            RoundedFrameLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.textViewZip;
            TextView textViewZip = ViewBindings.findChildViewById(rootView, id);
            if (textViewZip == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view given to bind is not a
            // LinearLayoutCompat, even if all five children exist.
            return new ViewAuctionFilterZipcodeBinding((LinearLayoutCompat) rootView,
                    buttonChangePostalCode, editText, iconButton, layoutEdit, textViewZip);
        }
        // id holds the failed lookup's id here, and getResourceName turns it into a name of the
        // form package:id/entryName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
