/*
 * Binds the view_my_wins_auction layout's views to typed final fields, so callers reach fourteen
 * child views without doing their own lookups. Either inflate overload builds the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each required child in a fixed order and stops at the first one it cannot find, reporting that
 * id by resource name. Only when all are found does it call the private constructor, and getRoot
 * later returns the same root object that bind was given.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CaramelValidationError;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedLinearLayout;

public final class ViewMyWinsAuctionBinding implements ViewBinding {
    /**
     * Typed as RoundedLinearLayout because bind casts the root to it, so a root of any other class
     * fails in bind with a ClassCastException.
     */
    @NonNull
    private final RoundedLinearLayout rootView;

    @NonNull
    public final Button buttonCheckout;

    @NonNull
    public final LinearLayoutCompat buttonLearnMoreVerifiedCheckout;

    @NonNull
    public final RoundedLinearLayout buttonSellerInformation;

    @NonNull
    public final CaramelValidationError caramelValidationError;

    @NonNull
    public final ImageView imageViewPreview;

    @NonNull
    public final LinearLayoutCompat layoutCaramel;

    @NonNull
    public final TextView textViewBATFee;

    @NonNull
    public final TextView textViewBATFeeWithTax;

    @NonNull
    public final TextView textViewCaramelDescription;

    @NonNull
    public final TextView textViewCaramelTitle;

    @NonNull
    public final TextView textViewEndDate;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewVATServiceFee;

    @NonNull
    public final TextView textViewWinningBid;

    private ViewMyWinsAuctionBinding(@NonNull RoundedLinearLayout rootView,
            @NonNull Button buttonCheckout, @NonNull LinearLayoutCompat buttonLearnMoreVerifiedCheckout,
            @NonNull RoundedLinearLayout buttonSellerInformation,
            @NonNull CaramelValidationError caramelValidationError,
            @NonNull ImageView imageViewPreview, @NonNull LinearLayoutCompat layoutCaramel,
            @NonNull TextView textViewBATFee, @NonNull TextView textViewBATFeeWithTax,
            @NonNull TextView textViewCaramelDescription, @NonNull TextView textViewCaramelTitle,
            @NonNull TextView textViewEndDate, @NonNull TextView textViewTitle,
            @NonNull TextView textViewVATServiceFee, @NonNull TextView textViewWinningBid) {
        this.rootView = rootView;
        this.buttonCheckout = buttonCheckout;
        this.buttonLearnMoreVerifiedCheckout = buttonLearnMoreVerifiedCheckout;
        this.buttonSellerInformation = buttonSellerInformation;
        this.caramelValidationError = caramelValidationError;
        this.imageViewPreview = imageViewPreview;
        this.layoutCaramel = layoutCaramel;
        this.textViewBATFee = textViewBATFee;
        this.textViewBATFeeWithTax = textViewBATFeeWithTax;
        this.textViewCaramelDescription = textViewCaramelDescription;
        this.textViewCaramelTitle = textViewCaramelTitle;
        this.textViewEndDate = textViewEndDate;
        this.textViewTitle = textViewTitle;
        this.textViewVATServiceFee = textViewVATServiceFee;
        this.textViewWinningBid = textViewWinningBid;
    }

    @Override
    @NonNull
    public RoundedLinearLayout getRoot() {
        // This is the object passed to bind, so it is the view a caller adds to a container or
        // sets as content.
        return rootView;
    }

    @NonNull
    public static ViewMyWinsAuctionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root and attaches it
        // nowhere, so the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyWinsAuctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater create layout params suited
        // to the parent and still return the inflated view; inflating with true would return
        // parent instead, and bind would then search the wrong root.
        View root = inflater.inflate(R.layout.view_my_wins_auction, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyWinsAuctionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each break leaves the block with id still set to the lookup that failed; the success
        // path returns from inside, so the code after the block runs only when a view is missing.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first one in
            // this order is named in the error.
            id = R.id.buttonCheckout;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns the first match, cast to the type of the variable it is
            // assigned to.
            Button buttonCheckout = ViewBindings.findChildViewById(rootView, id);
            if (buttonCheckout == null) {
                break missingId;
            }

            id = R.id.buttonLearnMoreVerifiedCheckout;
            LinearLayoutCompat buttonLearnMoreVerifiedCheckout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLearnMoreVerifiedCheckout == null) {
                break missingId;
            }

            id = R.id.buttonSellerInformation;
            RoundedLinearLayout buttonSellerInformation = ViewBindings.findChildViewById(rootView, id);
            if (buttonSellerInformation == null) {
                break missingId;
            }

            id = R.id.caramelValidationError;
            CaramelValidationError caramelValidationError = ViewBindings.findChildViewById(rootView, id);
            if (caramelValidationError == null) {
                break missingId;
            }

            id = R.id.imageViewPreview;
            ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPreview == null) {
                break missingId;
            }

            id = R.id.layoutCaramel;
            LinearLayoutCompat layoutCaramel = ViewBindings.findChildViewById(rootView, id);
            if (layoutCaramel == null) {
                break missingId;
            }

            id = R.id.textViewBATFee;
            TextView textViewBATFee = ViewBindings.findChildViewById(rootView, id);
            if (textViewBATFee == null) {
                break missingId;
            }

            id = R.id.textViewBATFeeWithTax;
            TextView textViewBATFeeWithTax = ViewBindings.findChildViewById(rootView, id);
            if (textViewBATFeeWithTax == null) {
                break missingId;
            }

            id = R.id.textViewCaramelDescription;
            TextView textViewCaramelDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewCaramelDescription == null) {
                break missingId;
            }

            id = R.id.textViewCaramelTitle;
            TextView textViewCaramelTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewCaramelTitle == null) {
                break missingId;
            }

            id = R.id.textViewEndDate;
            TextView textViewEndDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewEndDate == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewVATServiceFee;
            TextView textViewVATServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (textViewVATServiceFee == null) {
                break missingId;
            }

            id = R.id.textViewWinningBid;
            TextView textViewWinningBid = ViewBindings.findChildViewById(rootView, id);
            if (textViewWinningBid == null) {
                break missingId;
            }

            // At this point all fourteen lookups have succeeded, and the cast also requires the
            // layout's top view to be a RoundedLinearLayout.
            return new ViewMyWinsAuctionBinding((RoundedLinearLayout) rootView, buttonCheckout,
                    buttonLearnMoreVerifiedCheckout, buttonSellerInformation, caramelValidationError,
                    imageViewPreview, layoutCaramel, textViewBATFee, textViewBATFeeWithTax,
                    textViewCaramelDescription, textViewCaramelTitle, textViewEndDate, textViewTitle,
                    textViewVATServiceFee, textViewWinningBid);
        }
        // Example: if textViewEndDate is absent, the first ten lookups succeed and the eleventh
        // breaks with id = R.id.textViewEndDate. getResourceName then gives a name ending in
        // :id/textViewEndDate, and the message is the fixed prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means that any binding a caller receives has
        // every field filled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
