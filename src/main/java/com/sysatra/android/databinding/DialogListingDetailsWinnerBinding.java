/*
 * Wraps the dialog_listing_details_winner layout, holding its NestedScrollView root and 28 child
 * views (text views, buttons, layout containers and a CaramelValidationError) as typed final
 * fields. Both inflate overloads create the view tree and pass its root to bind. bind resolves
 * each child by id in field order, then either builds the binding through the private constructor
 * or fails on the first id it cannot find. Callers keep the returned object and use its fields
 * rather than looking views up again, and getRoot gives the top view to attach or show. Nothing is
 * shared between instances, and each binding stays tied to the one hierarchy it was built from.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.CaramelValidationError;
import com.sysatra.android.ui.core.RoundedLinearLayout;

/**
 * Holds references only and sets no text, listeners or visibility, so every change to what the
 * dialog shows happens through these fields in calling code.
 */
public final class DialogListingDetailsWinnerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as NestedScrollView because bind
     * casts the passed root to that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field below is final and non-null once bind returns, because bind refuses to
     * build the binding if any lookup yields null.
     */
    @NonNull
    public final TextView bulletPointAffortable;

    @NonNull
    public final TextView bulletPointFinancing;

    @NonNull
    public final TextView bulletPointSecurePayments;

    @NonNull
    public final TextView bulletPointShipping;

    @NonNull
    public final Button buttonCheckout;

    @NonNull
    public final Button buttonHelp;

    /**
     * Typed as a LinearLayoutCompat rather than a Button, so click handling and styling apply to
     * the container, not to a Button component.
     */
    @NonNull
    public final LinearLayoutCompat buttonLearnMoreVerifiedCheckout;

    @NonNull
    public final Button buttonShare;

    @NonNull
    public final Button buttonView;

    /**
     * CaramelValidationError is a custom component from the app's ui.components package; it is
     * looked up like any other child and must be present.
     */
    @NonNull
    public final CaramelValidationError caramelValidationError;

    @NonNull
    public final LinearLayoutCompat layoutCaramel;

    @NonNull
    public final LinearLayoutCompat layoutCaramelTips;

    @NonNull
    public final LinearLayoutCompat layoutContactInfo;

    /**
     * A plain LinearLayout, unlike the LinearLayoutCompat containers around it. A layout change
     * that swaps its class must be matched here and in bind, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutDealerFee;

    /**
     * RoundedLinearLayout comes from the app's ui.core package.
     */
    @NonNull
    public final RoundedLinearLayout layoutWhatsNext;

    @NonNull
    public final TextView textSuccessfulTransactionTips;

    @NonNull
    public final TextView textViewBid;

    @NonNull
    public final TextView textViewContactInfoEmail;

    @NonNull
    public final TextView textViewContactInfoName;

    @NonNull
    public final TextView textViewContactInfoPhone;

    @NonNull
    public final TextView textViewContactInfoUsername;

    @NonNull
    public final TextView textViewDealerFee;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewOwed;

    @NonNull
    public final TextView textViewOwedToSeller;

    @NonNull
    public final TextView textViewServiceFee;

    @NonNull
    public final TextView textViewWhatsNext;

    @NonNull
    public final TextView textViewWhatsNextSummary;

    /**
     * Private, so instances come only from bind, which has already checked that all 29 arguments
     * are non-null and were found under the given root.
     */
    private DialogListingDetailsWinnerBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView bulletPointAffortable, @NonNull TextView bulletPointFinancing,
            @NonNull TextView bulletPointSecurePayments, @NonNull TextView bulletPointShipping,
            @NonNull Button buttonCheckout, @NonNull Button buttonHelp,
            @NonNull LinearLayoutCompat buttonLearnMoreVerifiedCheckout, @NonNull Button buttonShare,
            @NonNull Button buttonView, @NonNull CaramelValidationError caramelValidationError,
            @NonNull LinearLayoutCompat layoutCaramel, @NonNull LinearLayoutCompat layoutCaramelTips,
            @NonNull LinearLayoutCompat layoutContactInfo, @NonNull LinearLayout layoutDealerFee,
            @NonNull RoundedLinearLayout layoutWhatsNext, @NonNull TextView textSuccessfulTransactionTips,
            @NonNull TextView textViewBid, @NonNull TextView textViewContactInfoEmail,
            @NonNull TextView textViewContactInfoName, @NonNull TextView textViewContactInfoPhone,
            @NonNull TextView textViewContactInfoUsername, @NonNull TextView textViewDealerFee,
            @NonNull TextView textViewDescription, @NonNull TextView textViewOwed,
            @NonNull TextView textViewOwedToSeller, @NonNull TextView textViewServiceFee,
            @NonNull TextView textViewWhatsNext, @NonNull TextView textViewWhatsNextSummary) {
        this.rootView = rootView;
        this.bulletPointAffortable = bulletPointAffortable;
        this.bulletPointFinancing = bulletPointFinancing;
        this.bulletPointSecurePayments = bulletPointSecurePayments;
        this.bulletPointShipping = bulletPointShipping;
        this.buttonCheckout = buttonCheckout;
        this.buttonHelp = buttonHelp;
        this.buttonLearnMoreVerifiedCheckout = buttonLearnMoreVerifiedCheckout;
        this.buttonShare = buttonShare;
        this.buttonView = buttonView;
        this.caramelValidationError = caramelValidationError;
        this.layoutCaramel = layoutCaramel;
        this.layoutCaramelTips = layoutCaramelTips;
        this.layoutContactInfo = layoutContactInfo;
        this.layoutDealerFee = layoutDealerFee;
        this.layoutWhatsNext = layoutWhatsNext;
        this.textSuccessfulTransactionTips = textSuccessfulTransactionTips;
        this.textViewBid = textViewBid;
        this.textViewContactInfoEmail = textViewContactInfoEmail;
        this.textViewContactInfoName = textViewContactInfoName;
        this.textViewContactInfoPhone = textViewContactInfoPhone;
        this.textViewContactInfoUsername = textViewContactInfoUsername;
        this.textViewDealerFee = textViewDealerFee;
        this.textViewDescription = textViewDescription;
        this.textViewOwed = textViewOwed;
        this.textViewOwedToSeller = textViewOwedToSeller;
        this.textViewServiceFee = textViewServiceFee;
        this.textViewWhatsNext = textViewWhatsNext;
        this.textViewWhatsNextSummary = textViewWhatsNextSummary;
    }

    /**
     * Returns the same root instance every time; the binding never replaces it.
     */
    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the inflated root gets no
     * layout params from a parent, and the caller attaches getRoot() itself.
     */
    @NonNull
    public static DialogListingDetailsWinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called
     * without a check.
     */
    @NonNull
    public static DialogListingDetailsWinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to it. Passing attachToRoot
        // false makes inflate return the layout's own root instead of parent, and bind needs that
        // root as its argument.
        View root = inflater.inflate(R.layout.dialog_listing_details_winner, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater keeps root pointing at the inflated
            // view; addView uses the layout params set during inflation.
            parent.addView(root);
        }
        // Delegates all lookups to bind, so inflated and already existing hierarchies go through
        // the same checks.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a NestedScrollView with every required id below it. Otherwise
     * this throws ClassCastException or NullPointerException.
     */
    @NonNull
    public static DialogListingDetailsWinnerBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it names the missing view
        // for the error message.
        int id;
        // A labeled block used as a forward jump. Each failed lookup breaks out past the return
        // and falls through to the error path, while success returns from inside the block.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when the id is absent.
            id = R.id.bulletPointAffortable;
            TextView bulletPointAffortable = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in field order and stop at the first null, so only the first missing
            // view is reported. For example, if bulletPointAffortable exists but
            // bulletPointFinancing does not, id is left at R.id.bulletPointFinancing and that name
            // appears in the exception.
            if (bulletPointAffortable == null) break missingId;
            id = R.id.bulletPointFinancing;
            TextView bulletPointFinancing = ViewBindings.findChildViewById(rootView, id);
            if (bulletPointFinancing == null) break missingId;
            id = R.id.bulletPointSecurePayments;
            TextView bulletPointSecurePayments = ViewBindings.findChildViewById(rootView, id);
            if (bulletPointSecurePayments == null) break missingId;
            id = R.id.bulletPointShipping;
            TextView bulletPointShipping = ViewBindings.findChildViewById(rootView, id);
            if (bulletPointShipping == null) break missingId;
            id = R.id.buttonCheckout;
            Button buttonCheckout = ViewBindings.findChildViewById(rootView, id);
            if (buttonCheckout == null) break missingId;
            id = R.id.buttonHelp;
            Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
            if (buttonHelp == null) break missingId;
            id = R.id.buttonLearnMoreVerifiedCheckout;
            // The declared type must match the class in the layout. The generic lookup casts on
            // assignment, so a mismatch throws ClassCastException rather than taking the
            // missing-id path.
            LinearLayoutCompat buttonLearnMoreVerifiedCheckout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLearnMoreVerifiedCheckout == null) break missingId;
            id = R.id.buttonShare;
            Button buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) break missingId;
            id = R.id.buttonView;
            Button buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) break missingId;
            id = R.id.caramelValidationError;
            CaramelValidationError caramelValidationError = ViewBindings.findChildViewById(rootView, id);
            if (caramelValidationError == null) break missingId;
            id = R.id.layoutCaramel;
            LinearLayoutCompat layoutCaramel = ViewBindings.findChildViewById(rootView, id);
            if (layoutCaramel == null) break missingId;
            id = R.id.layoutCaramelTips;
            LinearLayoutCompat layoutCaramelTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutCaramelTips == null) break missingId;
            id = R.id.layoutContactInfo;
            LinearLayoutCompat layoutContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutContactInfo == null) break missingId;
            id = R.id.layoutDealerFee;
            LinearLayout layoutDealerFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutDealerFee == null) break missingId;
            id = R.id.layoutWhatsNext;
            RoundedLinearLayout layoutWhatsNext = ViewBindings.findChildViewById(rootView, id);
            if (layoutWhatsNext == null) break missingId;
            id = R.id.textSuccessfulTransactionTips;
            TextView textSuccessfulTransactionTips = ViewBindings.findChildViewById(rootView, id);
            if (textSuccessfulTransactionTips == null) break missingId;
            id = R.id.textViewBid;
            TextView textViewBid = ViewBindings.findChildViewById(rootView, id);
            if (textViewBid == null) break missingId;
            id = R.id.textViewContactInfoEmail;
            TextView textViewContactInfoEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactInfoEmail == null) break missingId;
            id = R.id.textViewContactInfoName;
            TextView textViewContactInfoName = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactInfoName == null) break missingId;
            id = R.id.textViewContactInfoPhone;
            TextView textViewContactInfoPhone = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactInfoPhone == null) break missingId;
            id = R.id.textViewContactInfoUsername;
            TextView textViewContactInfoUsername = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactInfoUsername == null) break missingId;
            id = R.id.textViewDealerFee;
            TextView textViewDealerFee = ViewBindings.findChildViewById(rootView, id);
            if (textViewDealerFee == null) break missingId;
            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) break missingId;
            id = R.id.textViewOwed;
            TextView textViewOwed = ViewBindings.findChildViewById(rootView, id);
            if (textViewOwed == null) break missingId;
            id = R.id.textViewOwedToSeller;
            TextView textViewOwedToSeller = ViewBindings.findChildViewById(rootView, id);
            if (textViewOwedToSeller == null) break missingId;
            id = R.id.textViewServiceFee;
            TextView textViewServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (textViewServiceFee == null) break missingId;
            id = R.id.textViewWhatsNext;
            TextView textViewWhatsNext = ViewBindings.findChildViewById(rootView, id);
            if (textViewWhatsNext == null) break missingId;
            id = R.id.textViewWhatsNextSummary;
            TextView textViewWhatsNextSummary = ViewBindings.findChildViewById(rootView, id);
            // Passed only after all 28 lookups succeeded, the last being textViewWhatsNextSummary.
            if (textViewWhatsNextSummary == null) break missingId;
            // The cast fixes the root's class: a root of any other type throws ClassCastException
            // here even when every child was found.
            return new DialogListingDetailsWinnerBinding((NestedScrollView) rootView, bulletPointAffortable,
                    bulletPointFinancing, bulletPointSecurePayments, bulletPointShipping, buttonCheckout, buttonHelp,
                    buttonLearnMoreVerifiedCheckout, buttonShare, buttonView, caramelValidationError, layoutCaramel,
                    layoutCaramelTips, layoutContactInfo, layoutDealerFee, layoutWhatsNext,
                    textSuccessfulTransactionTips, textViewBid, textViewContactInfoEmail, textViewContactInfoName,
                    textViewContactInfoPhone, textViewContactInfoUsername, textViewDealerFee, textViewDescription,
                    textViewOwed, textViewOwedToSeller, textViewServiceFee, textViewWhatsNext, textViewWhatsNextSummary);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so the method's @NonNull result holds and no partial
        // binding is ever produced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
