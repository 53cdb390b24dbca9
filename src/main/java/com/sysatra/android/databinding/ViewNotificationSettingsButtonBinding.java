/*
 * Binds the view_notification_settings_button layout's LinearLayout root and its two children,
 * iconView and textView, to final fields. inflate creates the layout and passes its root to bind,
 * which looks up both ids in turn. bind throws on the first one missing and otherwise returns a
 * binding holding all three references.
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

import com.sysatra.android.R;
import com.sysatra.android.ui.components.IconView;

public final class ViewNotificationSettingsButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconView iconView;

    @NonNull
    public final TextView textView;

    /**
     * Private; bind calls it only after both lookups returned non-null.
     */
    private ViewNotificationSettingsButtonBinding(@NonNull LinearLayout rootView,
            @NonNull IconView iconView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotificationSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching yields layout params for parent and returns
        // the inflated view itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_notification_settings_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationSettingsButtonBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A missing iconView breaks at once with id = R.id.iconView, and textView is then never
        // looked up.
        missingId: {
            id = R.id.iconView;
            IconView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other class throws
            // ClassCastException.
            return new ViewNotificationSettingsButtonBinding((LinearLayout) rootView, iconView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
