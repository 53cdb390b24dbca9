/*
 * Holds typed references to the root ScrollView and twenty views of R.layout.fragment_more, so
 * callers reach them as fields instead of looking them up by id. An instance comes either from
 * inflate, which inflates the layout, attaches it to a parent only on request and hands the root
 * to bind, or from bind called directly on a root inflated elsewhere. bind looks up each id in a
 * fixed order and throws at the first one it cannot find, naming that id. As a result, every field
 * of a returned instance is non-null. The class keeps no other state: its final references are set
 * once in the private constructor and never change.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.SignInCTA;
import com.sysatra.android.ui.core.ButtonLayout;
import com.sysatra.android.ui.core.RippleLinearLayout;
import com.sysatra.android.ui.core.RoundedLinearLayout;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. The
 * constructor is private, so instances come only from the static inflate and bind methods.
 */
public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Private because getRoot is its only accessor. It is typed ScrollView because bind casts the
     * inflated root to ScrollView before storing it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final RippleLinearLayout buttonAccountInformation;

    @NonNull
    public final ButtonLayout buttonLayoutAllFAQ;

    @NonNull
    public final ButtonLayout buttonLayoutBidderFAQ;

    @NonNull
    public final ButtonLayout buttonLayoutHowItWorks;

    @NonNull
    public final ButtonLayout buttonLayoutSellerFAQ;

    @NonNull
    public final RippleLinearLayout buttonLegalPrivacy;

    @NonNull
    public final RippleLinearLayout buttonLogout;

    @NonNull
    public final RoundedLinearLayout buttonNotRegisterMyComments;

    @NonNull
    public final RippleLinearLayout buttonNotificationSettings;

    /**
     * The fully qualified name refers to the same component Button class that is imported above,
     * not to android.widget.Button.
     */
    @NonNull
    public final com.sysatra.android.ui.components.Button buttonRegisterToBid;

    @NonNull
    public final RoundedLinearLayout buttonRegisteredMyComments;

    @NonNull
    public final RoundedLinearLayout buttonRegisteredMyListings;

    @NonNull
    public final RoundedLinearLayout buttonRegisteredMyWins;

    @NonNull
    public final RippleLinearLayout buttonSendFeedback;

    @NonNull
    public final RippleLinearLayout buttonWatchSettings;

    @NonNull
    public final GridLayout gridLayoutLoginRegisterToBid;

    @NonNull
    public final HorizontalScrollView horizontalScrollViewFullLoginOptions;

    @NonNull
    public final LinearLayout linearLayoutLoginOptions;

    @NonNull
    public final SignInCTA signInCTA;

    /**
     * Only stores views that bind has already found and does no checks of its own. The NonNull
     * annotations hold because bind rejects every missing view before it reaches this call.
     */
    private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull TextView appVersion,
            @NonNull RippleLinearLayout buttonAccountInformation,
            @NonNull ButtonLayout buttonLayoutAllFAQ,
            @NonNull ButtonLayout buttonLayoutBidderFAQ,
            @NonNull ButtonLayout buttonLayoutHowItWorks,
            @NonNull ButtonLayout buttonLayoutSellerFAQ,
            @NonNull RippleLinearLayout buttonLegalPrivacy,
            @NonNull RippleLinearLayout buttonLogout,
            @NonNull RoundedLinearLayout buttonNotRegisterMyComments,
            @NonNull RippleLinearLayout buttonNotificationSettings,
            @NonNull com.sysatra.android.ui.components.Button buttonRegisterToBid,
            @NonNull RoundedLinearLayout buttonRegisteredMyComments,
            @NonNull RoundedLinearLayout buttonRegisteredMyListings,
            @NonNull RoundedLinearLayout buttonRegisteredMyWins,
            @NonNull RippleLinearLayout buttonSendFeedback,
            @NonNull RippleLinearLayout buttonWatchSettings,
            @NonNull GridLayout gridLayoutLoginRegisterToBid,
            @NonNull HorizontalScrollView horizontalScrollViewFullLoginOptions,
            @NonNull LinearLayout linearLayoutLoginOptions, @NonNull SignInCTA signInCTA) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.buttonAccountInformation = buttonAccountInformation;
        this.buttonLayoutAllFAQ = buttonLayoutAllFAQ;
        this.buttonLayoutBidderFAQ = buttonLayoutBidderFAQ;
        this.buttonLayoutHowItWorks = buttonLayoutHowItWorks;
        this.buttonLayoutSellerFAQ = buttonLayoutSellerFAQ;
        this.buttonLegalPrivacy = buttonLegalPrivacy;
        this.buttonLogout = buttonLogout;
        this.buttonNotRegisterMyComments = buttonNotRegisterMyComments;
        this.buttonNotificationSettings = buttonNotificationSettings;
        this.buttonRegisterToBid = buttonRegisterToBid;
        this.buttonRegisteredMyComments = buttonRegisteredMyComments;
        this.buttonRegisteredMyListings = buttonRegisteredMyListings;
        this.buttonRegisteredMyWins = buttonRegisteredMyWins;
        this.buttonSendFeedback = buttonSendFeedback;
        this.buttonWatchSettings = buttonWatchSettings;
        this.gridLayoutLoginRegisterToBid = gridLayoutLoginRegisterToBid;
        this.horizontalScrollViewFullLoginOptions = horizontalScrollViewFullLoginOptions;
        this.linearLayoutLoginOptions = linearLayoutLoginOptions;
        this.signInCTA = signInCTA;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
     * scroll container without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Overload for when there is no container: it passes a null parent and false. The root
     * therefore gets no layout params derived from a parent and is not attached anywhere.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly below.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. parent is passed only so the root's layout
        // params can be built from it, and attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a view is missing, the exception is thrown only after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated root. rootView must be a ScrollView, or the cast on the
     * success path throws ClassCastException. It must also be a ViewGroup holding the ids, or the
     * lookups return null.
     */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The success path returns from inside this labeled block. Reaching the code after the
        // block therefore always means a lookup failed, and id still holds the id that was being
        // sought.
        missingId: {
            // Lookups run in field order and only the first miss is reported. For example, if both
            // appVersion and signInCTA were absent, the message would name appVersion alone.
            id = R.id.appVersion;
            // findChildViewById searches the views beneath rootView and returns null when none of
            // them has this id; that null is what the check below catches.
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.buttonAccountInformation;
            // The assignment casts to the declared type, so a view with this id but of another
            // class throws ClassCastException rather than being stored.
            RippleLinearLayout buttonAccountInformation = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccountInformation == null) {
                break missingId;
            }

            id = R.id.buttonLayoutAllFAQ;
            ButtonLayout buttonLayoutAllFAQ = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayoutAllFAQ == null) {
                break missingId;
            }

            id = R.id.buttonLayoutBidderFAQ;
            ButtonLayout buttonLayoutBidderFAQ = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayoutBidderFAQ == null) {
                break missingId;
            }

            id = R.id.buttonLayoutHowItWorks;
            ButtonLayout buttonLayoutHowItWorks = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayoutHowItWorks == null) {
                break missingId;
            }

            id = R.id.buttonLayoutSellerFAQ;
            ButtonLayout buttonLayoutSellerFAQ = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayoutSellerFAQ == null) {
                break missingId;
            }

            id = R.id.buttonLegalPrivacy;
            RippleLinearLayout buttonLegalPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (buttonLegalPrivacy == null) {
                break missingId;
            }

            id = R.id.buttonLogout;
            RippleLinearLayout buttonLogout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogout == null) {
                break missingId;
            }

            id = R.id.buttonNotRegisterMyComments;
            RoundedLinearLayout buttonNotRegisterMyComments = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotRegisterMyComments == null) {
                break missingId;
            }

            id = R.id.buttonNotificationSettings;
            RippleLinearLayout buttonNotificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotificationSettings == null) {
                break missingId;
            }

            id = R.id.buttonRegisterToBid;
            com.sysatra.android.ui.components.Button buttonRegisterToBid = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegisterToBid == null) {
                break missingId;
            }

            id = R.id.buttonRegisteredMyComments;
            RoundedLinearLayout buttonRegisteredMyComments = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegisteredMyComments == null) {
                break missingId;
            }

            id = R.id.buttonRegisteredMyListings;
            RoundedLinearLayout buttonRegisteredMyListings = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegisteredMyListings == null) {
                break missingId;
            }

            id = R.id.buttonRegisteredMyWins;
            RoundedLinearLayout buttonRegisteredMyWins = ViewBindings.findChildViewById(rootView, id);
            if (buttonRegisteredMyWins == null) {
                break missingId;
            }

            id = R.id.buttonSendFeedback;
            RippleLinearLayout buttonSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendFeedback == null) {
                break missingId;
            }

            id = R.id.buttonWatchSettings;
            RippleLinearLayout buttonWatchSettings = ViewBindings.findChildViewById(rootView, id);
            if (buttonWatchSettings == null) {
                break missingId;
            }

            id = R.id.gridLayoutLoginRegisterToBid;
            GridLayout gridLayoutLoginRegisterToBid = ViewBindings.findChildViewById(rootView, id);
            if (gridLayoutLoginRegisterToBid == null) {
                break missingId;
            }

            id = R.id.horizontalScrollViewFullLoginOptions;
            HorizontalScrollView horizontalScrollViewFullLoginOptions = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollViewFullLoginOptions == null) {
                break missingId;
            }

            id = R.id.linearLayoutLoginOptions;
            LinearLayout linearLayoutLoginOptions = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutLoginOptions == null) {
                break missingId;
            }

            id = R.id.signInCTA;
            SignInCTA signInCTA = ViewBindings.findChildViewById(rootView, id);
            if (signInCTA == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeeded, so every argument here is non-null.
            // This cast is where a root that is not a ScrollView fails.
            return new FragmentMoreBinding((ScrollView) rootView, appVersion,
                    buttonAccountInformation, buttonLayoutAllFAQ, buttonLayoutBidderFAQ,
                    buttonLayoutHowItWorks, buttonLayoutSellerFAQ, buttonLegalPrivacy, buttonLogout,
                    buttonNotRegisterMyComments, buttonNotificationSettings, buttonRegisterToBid,
                    buttonRegisteredMyComments, buttonRegisteredMyListings, buttonRegisteredMyWins,
                    buttonSendFeedback, buttonWatchSettings, gridLayoutLoginRegisterToBid,
                    horizontalScrollViewFullLoginOptions, linearLayoutLoginOptions, signInCTA);
        }
        // getResourceName gives the package-qualified name, of the form package:id/entry. For a
        // missing appVersion, the message therefore ends in id/appVersion rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so bind never returns a partly filled binding. Callers
        // either get every view or get this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
