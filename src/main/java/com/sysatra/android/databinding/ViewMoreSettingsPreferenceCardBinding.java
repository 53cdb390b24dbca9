/*
 * Binds the settings preference card layout, whose root is a LinearLayout holding 27 required
 * child views: buttons, icons, images, rows, ripple rows, switches and text views. inflate loads
 * the layout and hands its root to bind. bind looks each child up in a fixed order and stops at
 * the first one that is missing, throwing a NullPointerException that names it. Only when every
 * lookup succeeds does bind pass all the views to the private constructor, so a returned binding
 * never holds a null field. Callers read the public final fields directly; nothing is re-queried
 * after binding.
 */
package com.sysatra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RippleLinearLayout;

public final class ViewMoreSettingsPreferenceCardBinding implements ViewBinding {
    /**
     * Typed as the project's own Button, not android.widget.Button, so the layout element must be
     * that class or the cast in bind throws ClassCastException.
     */
    public final Button buttonSMS;
    /**
     * These three icon fields use the project's IconView and are filled from the first three
     * IconView lookups in bind, in declaration order.
     */
    public final IconView iconViewEmail;
    public final IconView iconViewKeywordLabel;
    public final IconView iconViewSubscriptionSellers;
    /**
     * Filled in bind from the locals imageView, imageView2, imageView3 and imageView4. The local
     * names run one step ahead of these field names, so imageView0 receives imageView and
     * imageView3 receives imageView4.
     */
    public final ImageView imageView0;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * Holds the same object as rootView. bind casts the root to fill it and performs no lookup for
     * it.
     */
    public final LinearLayout linearLayout;
    /**
     * These four rows are looked up as plain LinearLayouts, unlike the ripple rows below, which
     * need the project's RippleLinearLayout type.
     */
    public final LinearLayout linearLayoutSubscription;
    public final LinearLayout linearLayoutSwitchEmail;
    public final LinearLayout linearLayoutSwitchPush;
    public final LinearLayout linearLayoutSwitchSMS;
    /**
     * Each of these five fields must be a RippleLinearLayout in the layout; an ordinary
     * LinearLayout under one of these ids fails the cast in bind.
     */
    public final RippleLinearLayout rippleLinearLayoutEmail;
    public final RippleLinearLayout rippleLinearLayoutPush;
    public final RippleLinearLayout rippleLinearLayoutSMS;
    public final RippleLinearLayout rippleLinearLayoutSubscription;
    public final RippleLinearLayout rippleLinearLayoutSubscriptionSellers;
    /**
     * The three switch fields are androidx SwitchCompat views. Under their ids, a framework Switch
     * would not pass the cast.
     */
    public final SwitchCompat switchCompatEmail;
    public final SwitchCompat switchCompatPush;
    public final SwitchCompat switchCompatSMS;
    /**
     * Six text views, assigned in bind from the locals textView through textView6 in the order
     * they are declared here.
     */
    public final TextView textViewDescription;
    public final TextView textViewKeywordLabel;
    public final TextView textViewMore;
    public final TextView textViewSellersLabel;
    public final TextView textViewSellersList;
    public final TextView textViewTitle;
    /**
     * Returned by getRoot. Callers add this view to the hierarchy, not any of the child fields.
     */
    private final LinearLayout rootView;

    /**
     * Every argument is positional and many share a type, so swapping two LinearLayouts or
     * TextViews still compiles but binds the wrong views. The argument order at the call in bind
     * must match this list exactly.
     */
    private ViewMoreSettingsPreferenceCardBinding(LinearLayout rootView, Button buttonSMS, IconView iconViewEmail, IconView iconViewKeywordLabel, IconView iconViewSubscriptionSellers, ImageView imageView0, ImageView imageView1, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayoutSubscription, LinearLayout linearLayoutSwitchEmail, LinearLayout linearLayoutSwitchPush, LinearLayout linearLayoutSwitchSMS, RippleLinearLayout rippleLinearLayoutEmail, RippleLinearLayout rippleLinearLayoutPush, RippleLinearLayout rippleLinearLayoutSMS, RippleLinearLayout rippleLinearLayoutSubscription, RippleLinearLayout rippleLinearLayoutSubscriptionSellers, SwitchCompat switchCompatEmail, SwitchCompat switchCompatPush, SwitchCompat switchCompatSMS, TextView textViewDescription, TextView textViewKeywordLabel, TextView textViewMore, TextView textViewSellersLabel, TextView textViewSellersList, TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonSMS = buttonSMS;
        this.iconViewEmail = iconViewEmail;
        this.iconViewKeywordLabel = iconViewKeywordLabel;
        this.iconViewSubscriptionSellers = iconViewSubscriptionSellers;
        this.imageView0 = imageView0;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.linearLayoutSubscription = linearLayoutSubscription;
        this.linearLayoutSwitchEmail = linearLayoutSwitchEmail;
        this.linearLayoutSwitchPush = linearLayoutSwitchPush;
        this.linearLayoutSwitchSMS = linearLayoutSwitchSMS;
        this.rippleLinearLayoutEmail = rippleLinearLayoutEmail;
        this.rippleLinearLayoutPush = rippleLinearLayoutPush;
        this.rippleLinearLayoutSMS = rippleLinearLayoutSMS;
        this.rippleLinearLayoutSubscription = rippleLinearLayoutSubscription;
        this.rippleLinearLayoutSubscriptionSellers = rippleLinearLayoutSubscriptionSellers;
        this.switchCompatEmail = switchCompatEmail;
        this.switchCompatPush = switchCompatPush;
        this.switchCompatSMS = switchCompatSMS;
        this.textViewDescription = textViewDescription;
        this.textViewKeywordLabel = textViewKeywordLabel;
        this.textViewMore = textViewMore;
        this.textViewSellersLabel = textViewSellersLabel;
        this.textViewSellersList = textViewSellersList;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Returns the LinearLayout that bind received, which is the same object as the public
     * linearLayout field.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root has no layout parameters from a
     * container until a caller adds it somewhere.
     */
    public static ViewMoreSettingsPreferenceCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation, optional attachment and binding run in that order, so a layout missing a required
     * id fails only after the view has already been added to parent.
     */
    public static ViewMoreSettingsPreferenceCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false here, so inflate returns the layout's own root rather than the
        // parent. bind needs that root as its argument.
        View root = inflater.inflate(R.layout.view_more_settings_preference_card, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated card root. The nested checks fix the lookup order, and that order
     * decides which id is reported when several are missing: with both textViewMore and
     * textViewTitle absent, only textViewMore is named.
     */
    public static ViewMoreSettingsPreferenceCardBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. If a check fails, control falls
        // through to the final throw with id still naming the view that was not found.
        int id = R.id.buttonSMS;
        // findChildViewById returns null when no view with that id exists under rootView. The cast
        // to the project Button runs only on a found view.
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonSMS);
        if (button != null) {
            // Set before the lookup rather than after, so a null result leaves id pointing at
            // iconViewEmail when the nested block is skipped.
            id = R.id.iconViewEmail;
            IconView iconView = (IconView) ViewBindings.findChildViewById(rootView, R.id.iconViewEmail);
            if (iconView != null) {
                id = R.id.iconViewKeywordLabel;
                IconView iconView2 = (IconView) ViewBindings.findChildViewById(rootView, R.id.iconViewKeywordLabel);
                if (iconView2 != null) {
                    id = R.id.iconViewSubscriptionSellers;
                    IconView iconView3 = (IconView) ViewBindings.findChildViewById(rootView, R.id.iconViewSubscriptionSellers);
                    if (iconView3 != null) {
                        id = R.id.imageView0;
                        // This local becomes the imageView0 field; the numbering shift continues
                        // through imageView4.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView0);
                        if (imageView != null) {
                            id = R.id.imageView1;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView1);
                            if (imageView2 != null) {
                                id = R.id.imageView2;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
                                if (imageView3 != null) {
                                    id = R.id.imageView3;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
                                    if (imageView4 != null) {
                                        // No lookup here, so id is not updated. This cast is
                                        // reached only after all image views are found, so a root
                                        // that is not a LinearLayout is reported as a missing id
                                        // if an earlier child is absent, and otherwise throws
                                        // ClassCastException at this point.
                                        LinearLayout linearLayout = (LinearLayout) rootView;
                                        id = R.id.linearLayoutSubscription;
                                        // The row lookups resume after the root cast, and id moves
                                        // on from imageView3 to this id.
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSubscription);
                                        if (linearLayout2 != null) {
                                            id = R.id.linearLayoutSwitchEmail;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSwitchEmail);
                                            if (linearLayout3 != null) {
                                                id = R.id.linearLayoutSwitchPush;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSwitchPush);
                                                if (linearLayout4 != null) {
                                                    id = R.id.linearLayoutSwitchSMS;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutSwitchSMS);
                                                    if (linearLayout5 != null) {
                                                        id = R.id.rippleLinearLayoutEmail;
                                                        // The ripple rows are checked next. A found view of
                                                        // the wrong class throws ClassCastException here
                                                        // rather than the missing-id exception.
                                                        RippleLinearLayout rippleLinearLayout = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, R.id.rippleLinearLayoutEmail);
                                                        if (rippleLinearLayout != null) {
                                                            id = R.id.rippleLinearLayoutPush;
                                                            RippleLinearLayout rippleLinearLayout2 = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, R.id.rippleLinearLayoutPush);
                                                            if (rippleLinearLayout2 != null) {
                                                                id = R.id.rippleLinearLayoutSMS;
                                                                RippleLinearLayout rippleLinearLayout3 = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, R.id.rippleLinearLayoutSMS);
                                                                if (rippleLinearLayout3 != null) {
                                                                    id = R.id.rippleLinearLayoutSubscription;
                                                                    RippleLinearLayout rippleLinearLayout4 = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, R.id.rippleLinearLayoutSubscription);
                                                                    if (rippleLinearLayout4 != null) {
                                                                        id = R.id.rippleLinearLayoutSubscriptionSellers;
                                                                        RippleLinearLayout rippleLinearLayout5 = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, R.id.rippleLinearLayoutSubscriptionSellers);
                                                                        if (rippleLinearLayout5 != null) {
                                                                            id = R.id.switchCompatEmail;
                                                                            // The switch lookups follow the rows. With all three
                                                                            // found, only the six text views remain to check.
                                                                            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchCompatEmail);
                                                                            if (switchCompat != null) {
                                                                                id = R.id.switchCompatPush;
                                                                                SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchCompatPush);
                                                                                if (switchCompat2 != null) {
                                                                                    id = R.id.switchCompatSMS;
                                                                                    SwitchCompat switchCompat3 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchCompatSMS);
                                                                                    if (switchCompat3 != null) {
                                                                                        id = R.id.textViewDescription;
                                                                                        // The text view lookups are last, so a layout
                                                                                        // missing a text view reports it only after every
                                                                                        // earlier child has been found.
                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewDescription);
                                                                                        if (textView != null) {
                                                                                            id = R.id.textViewKeywordLabel;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewKeywordLabel);
                                                                                            if (textView2 != null) {
                                                                                                id = R.id.textViewMore;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewMore);
                                                                                                if (textView3 != null) {
                                                                                                    id = R.id.textViewSellersLabel;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSellersLabel);
                                                                                                    if (textView4 != null) {
                                                                                                        id = R.id.textViewSellersList;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSellersList);
                                                                                                        if (textView5 != null) {
                                                                                                            id = R.id.textViewTitle;
                                                                                                            // Final lookup. If this succeeds, every required
                                                                                                            // view is non-null and the binding can be built.
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
                                                                                                            if (textView6 != null) {
                                                                                                                // The root is cast again and passed as rootView,
                                                                                                                // while the earlier cast supplies the linearLayout
                                                                                                                // argument, so both fields point at one object.
                                                                                                                return new ViewMoreSettingsPreferenceCardBinding((LinearLayout) rootView, button, iconView, iconView2, iconView3, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, rippleLinearLayout, rippleLinearLayout2, rippleLinearLayout3, rippleLinearLayout4, rippleLinearLayout5, switchCompat, switchCompat2, switchCompat3, textView, textView2, textView3, textView4, textView5, textView6);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if only switchCompatPush is
        // missing, id was set to that id just before its lookup, so the message ends with its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so callers of inflate and bind never
        // receive a partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
