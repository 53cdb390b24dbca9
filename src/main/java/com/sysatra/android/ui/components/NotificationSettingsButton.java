/*
 * Inflates its layout into itself; a tap opens the notification settings screen for the watchlist
 * category and adds the jump section only when one has been set.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.databinding.ViewNotificationSettingsButtonBinding;
import com.sysatra.android.ui.more.settings.NotificationSettingsCategoryFragment;

/**
 * Link to the watchlist's notification settings; a jump section opens them at that section.
 */
public class NotificationSettingsButton extends FrameLayout {
    ViewNotificationSettingsButtonBinding binding;
    /**
     * Null means no jump. It is read at tap time, so setting it at any point before the click
     * takes effect.
     */
    String jumpSection;

    public NotificationSettingsButton(Context context) {
        super(context);
        init(context);
    }

    public NotificationSettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NotificationSettingsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = ViewNotificationSettingsButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // A new argument bundle is built on each tap, so the current jump section is always the
        // one used.
        setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString(NotificationSettingsCategoryFragment.KEY_CATEGORY, NotificationSettingsCategoryFragment.CATEGORY_WATCHLIST);
            if (jumpSection != null)
                args.putString(NotificationSettingsCategoryFragment.KEY_JUMP_SECTION, jumpSection);
            // The nav controller is looked up from this view, so the button must sit inside a
            // navigation host's view hierarchy.
            Navigation.findNavController(this).navigate(R.id.notification_settings_category, args);
        });
    }

    public void setJumpSection(String section) {
        this.jumpSection = section;
    }
}
