/*
 * Drives a RecyclerView of notification settings in two modes. setNotificationSettings builds the
 * top-level list: an allow-push banner, an intro headline, and then, for each category, either
 * inline switches (sound and vibration) or a browse row. setCategory builds one category page: the
 * banner, then each subcategory's headline followed by a preference card for each of its
 * notifications. getItemViewType maps each row's class to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands the row's model to that holder. Holders read the
 * adapter's shared settings, smsSettings, keywords, users and viewModel at bind or click time, so
 * the setters only store a value and call notifyDataSetChanged to rebind.
 */
package com.sysatra.android.ui.more.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.auction.keyword.Keyword;
import com.sysatra.android.network.models.auction.keyword.KeywordsWatched;
import com.sysatra.android.network.models.more.settings.Category;
import com.sysatra.android.network.models.more.settings.Notification;
import com.sysatra.android.network.models.more.settings.NotificationSettings;
import com.sysatra.android.network.models.more.settings.Preference;
import com.sysatra.android.network.models.more.settings.SmsSettings;
import com.sysatra.android.network.models.more.settings.SubCategory;
import com.sysatra.android.network.models.users.SimpleUser;
import com.sysatra.android.network.models.users.UsersWatched;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.PopupDialog;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RippleLinearLayout;
import com.sysatra.android.ui.more.settings.items.AllowPushListItem;
import com.sysatra.android.ui.more.settings.items.BrowseListItem;
import com.sysatra.android.ui.more.settings.items.HeadlineListItem;
import com.sysatra.android.ui.more.settings.items.ListItem;
import com.sysatra.android.ui.more.settings.items.PreferenceListItem;
import com.sysatra.android.ui.more.settings.items.SwitchListItem;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every preference write from switch handlers, and SMS updates as well; it is set by
     * setViewModel or setCategory and must be present before any switch that has a listener can be
     * tapped.
     */
    NotificationSettingsViewModel viewModel;
    /**
     * Source of the userPreferences map that both switch holders read while binding, so it must be
     * set before any switch or preference row binds.
     */
    NotificationSettings settings;
    /**
     * May be null; when it is null or not enabled, preference cards show the SMS sign-up button
     * instead of the SMS switch.
     */
    SmsSettings smsSettings;
    /**
     * Only assigned by setCategory; its subcategories decide the rows of a category page.
     */
    Category category;
    /**
     * Watched keyword lists, possibly still null while loading; passed into every preference card
     * bind, where null hides the keyword summary.
     */
    KeywordsWatched keywords;
    /**
     * Followed users, possibly null; only cards with a "sellers" subscription preference use it.
     */
    UsersWatched users;
    /**
     * Layout params of the banner as first inflated, kept so a banner collapsed to 0x0 can get its
     * real size back later.
     */
    ViewGroup.LayoutParams allowPushLayoutParams;

    /**
     * Flat row model where adapter position equals list index; both builders clear and refill it
     * entirely.
     */
    List<ListItem> listItems = new ArrayList<>();


    /**
     * View type codes produced by getItemViewType and consumed by onCreateViewHolder; any row not
     * matched earlier falls back to TYPE_PREFERENCE.
     */
    public static final int TYPE_ALLOW_PUSH = 0;
    public static final int TYPE_HEADLINE = 1;
    public static final int TYPE_BROWSE = 2;
    public static final int TYPE_SWITCH = 3;
    public static final int TYPE_PREFERENCE = 4;

    public NotificationSettingsAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (type) {
            case TYPE_ALLOW_PUSH: {
                view = layoutInflater.inflate(R.layout.view_more_settings_allow_push, parent, false);
                return new AllowPushViewHolder(view);
            }
            case TYPE_HEADLINE: {
                view = layoutInflater.inflate(R.layout.view_more_settings_headline, parent, false);
                return new HeadlineViewHolder(view);
            }
            case TYPE_BROWSE: {
                view = layoutInflater.inflate(R.layout.view_more_settings_browse_button, parent, false);
                return new BrowseViewHolder(view);
            }
            case TYPE_SWITCH: {
                view = layoutInflater.inflate(R.layout.view_more_settings_table_row_switch, parent, false);
                return new SwitchViewHolder(view);
            }
            case TYPE_PREFERENCE: {
                view = layoutInflater.inflate(R.layout.view_more_settings_preference_card, parent, false);
                return new PreferenceViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Fetched before the switch, but the banner case never uses it; every other case casts it
        // to the class that getItemViewType matched for this position.
        ListItem listItem = listItems.get(position);

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ALLOW_PUSH: {
                // Captured once, from the first banner bound, before any 0x0 params replace it, so
                // it holds the params from inflation.
                if (allowPushLayoutParams == null)
                    allowPushLayoutParams = viewHolder.itemView.getLayoutParams();

                // Checked on every bind, so the banner follows the system permission state each
                // time the list refreshes; it is shown only while notifications are blocked for
                // the app.
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(Application.getInstance());

                if (notificationManagerCompat.areNotificationsEnabled()) {
                    viewHolder.itemView.setVisibility(View.GONE);

                    // Zero-size params collapse the row as well as hiding it, so a hidden banner
                    // takes no height at the top of the list.
                    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                    viewHolder.itemView.setLayoutParams(params);
                } else {
                    viewHolder.itemView.setVisibility(View.VISIBLE);

                    // Restores the saved params, undoing an earlier 0x0 collapse when the same or
                    // a recycled banner view must show again.
                    viewHolder.itemView.setLayoutParams(allowPushLayoutParams);
                }
                break;
            }
            case TYPE_HEADLINE: {
                HeadlineListItem headlineListItem = (HeadlineListItem) listItem;
                HeadlineViewHolder holder = (HeadlineViewHolder) viewHolder;
                holder.bind(headlineListItem.subCategory);
                break;
            }
            case TYPE_BROWSE: {
                BrowseListItem browseListItem = (BrowseListItem) listItem;
                BrowseViewHolder holder = (BrowseViewHolder) viewHolder;
                holder.bind(browseListItem.category);
                break;
            }
            case TYPE_SWITCH: {
                SwitchListItem switchListItem = (SwitchListItem) listItem;
                SwitchViewHolder holder = (SwitchViewHolder) viewHolder;
                holder.bind(switchListItem.preference);
                break;
            }
            case TYPE_PREFERENCE: {
                PreferenceListItem preferenceListItem = (PreferenceListItem) listItem;
                PreferenceViewHolder holder = (PreferenceViewHolder) viewHolder;

                // Cards also receive the adapter-wide keyword and user lists, which may still be
                // null; the holder treats null as "nothing to summarise".
                holder.bind(preferenceListItem.notification, keywords, users);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof order matters only for subclasses; a PreferenceListItem, or any other
        // ListItem, reaches the else branch.
        ListItem listItem = listItems.get(position);
        if (listItem instanceof AllowPushListItem) {
            return TYPE_ALLOW_PUSH;
        } else if (listItem instanceof HeadlineListItem) {
            return TYPE_HEADLINE;
        } else if (listItem instanceof BrowseListItem) {
            return TYPE_BROWSE;
        } else if (listItem instanceof SwitchListItem) {
            return TYPE_SWITCH;
        } else {
            return TYPE_PREFERENCE;
        }
    }


    /**
     * Does not rebind, because holders read viewModel only inside click handlers.
     */
    public void setViewModel(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setNotificationSettings(NotificationSettings notificationSettings) {
        settings = notificationSettings;

        // Clearing first lets repeated calls replace the list rather than append to it.
        listItems.clear();

        listItems.add(new AllowPushListItem());

        // Synthetic subcategory that exists only to label the top of the page; only its label and
        // description are set.
        SubCategory subCategory = new SubCategory();
        subCategory.label = ViewUtil.getString(R.string.more_settings_initial_label);
        subCategory.description = ViewUtil.getString(R.string.more_settings_initial_description);

        HeadlineListItem headlineListItem = new HeadlineListItem();
        headlineListItem.subCategory = subCategory;
        listItems.add(headlineListItem);

        // Matching compares the server label with a localized string resource, so the inline
        // layout appears only when the server label equals that string in the current locale.
        for (Category cat : settings.categories) {
            // The "Sound and Vibration" category is shown inline as switches instead of a browse button
            if (cat.label.equals(ViewUtil.getString(R.string.more_settings_sound_and_vibration_label))) {
                HeadlineListItem defaultsHeadline = new HeadlineListItem();
                // Add Sounds
                SubCategory cat2 = cat.subCategories.get(0);
                defaultsHeadline.subCategory = cat2;
                listItems.add(defaultsHeadline);
                // This is the model's own list, modified in place. The size check makes the
                // insertion run once per list: afterwards it holds four entries, so rebuilding
                // from the same settings object adds no duplicates.
                List<Preference> preferences = cat2.notifications.get(0).preferences;
                // add bid and comment vibrations when only the two sound preferences are present
                if (preferences.size() == 2) {
                    // Locally made toggle; like any switch, it becomes interactive only if
                    // userPreferences contains its key.
                    Preference bidVibration = new Preference();
                    bidVibration.key = "bat-play-bid-vibration";
                    bidVibration.label = "Bid Vibration";
                    bidVibration.type = Preference.Type.TOGGLE;
                    // Inserting at index 1 and then appending turns [A, B] into [A, bid vibration,
                    // B, comment vibration].
                    preferences.add(1, bidVibration);

                    Preference commentVibration = new Preference();
                    commentVibration.key = "bat-play-comment-vibration";
                    commentVibration.label = "Comment Vibration";
                    commentVibration.type = Preference.Type.TOGGLE;
                    preferences.add(preferences.size(), commentVibration);
                }
                // Each preference becomes its own switch row, bound by SwitchViewHolder against
                // settings.userPreferences.
                for (Preference preference : preferences) {
                    SwitchListItem switchListItem = new SwitchListItem();
                    switchListItem.preference = preference;
                    listItems.add(switchListItem);
                }
            } else {
                // Any other category is a single row that opens that category's own page when
                // tapped.
                BrowseListItem browseListItem = new BrowseListItem();
                browseListItem.category = cat;
                listItems.add(browseListItem);
            }
        }

        // A full refresh is used because the whole row list was replaced.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSmsSettings(SmsSettings smsSettings) {
        this.smsSettings = smsSettings;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCategory(
            NotificationSettingsViewModel vm,
            NotificationSettings notificationSettings,
            SmsSettings smsSettings,
            Category cat) {
        viewModel = vm;
        settings = notificationSettings;
        this.smsSettings = smsSettings;
        category = cat;

        listItems.clear();

        listItems.add(new AllowPushListItem());

        for (SubCategory subCategory : category.subCategories) {
            HeadlineListItem headlineListItem = new HeadlineListItem();
            headlineListItem.subCategory = subCategory;
            listItems.add(headlineListItem);

            for (Notification notification : subCategory.notifications) {
                PreferenceListItem preferenceListItem = new PreferenceListItem();
                preferenceListItem.notification = notification;
                listItems.add(preferenceListItem);
            }
        }

        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateNotificationSettings(NotificationSettings settings) {
        this.settings = settings;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setKeywords(KeywordsWatched keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setUsers(UsersWatched users) {
        this.users = users;

        notifyDataSetChanged();
    }


    /**
     * Linear scan that returns the index of the first headline whose subcategory key, or
     * preference card whose notification key, equals sectionKey, or -1 when none does; banner,
     * browse and switch rows are never matched.
     */
    public int getSectionPosition(String sectionKey) {
        for (int index = 0; index < listItems.size(); index++) {
            ListItem listItem = listItems.get(index);
            if (listItem instanceof HeadlineListItem) {
                HeadlineListItem headlineListItem = (HeadlineListItem) listItem;
                if (headlineListItem.subCategory.key.equals(sectionKey))
                    return index;
            } else if (listItem instanceof PreferenceListItem) {
                PreferenceListItem preferenceListItem = (PreferenceListItem) listItem;
                if (preferenceListItem.notification.key.equals(sectionKey))
                    return index;
            }
        }
        return -1;
    }


    /**
     * Banner row whose button sends the user to the system notification settings for this app.
     */
    public class AllowPushViewHolder extends RecyclerView.ViewHolder {

        Button button;

        public AllowPushViewHolder(View itemView) {
            super(itemView);

            button = (Button) itemView.findViewById(R.id.button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();

                    Intent intent = new Intent();
                    // Needed because the activity is started from the application context rather
                    // than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // From API 26 the platform extra carries the package; older releases get the
                    // package and uid under plain string extras with the same action.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    } else {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra("app_package", context.getPackageName());
                        intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    }

                    Application.getInstance().startActivity(intent);
                }
            });
        }

    }


    /**
     * Shows a subcategory's label and description above its rows.
     */
    public class HeadlineViewHolder extends RecyclerView.ViewHolder {

        SubCategory subCategory;
        HeaderTextView headerTextView;
        TextView textViewDescription;

        public HeadlineViewHolder(View itemView) {
            super(itemView);

            headerTextView = (HeaderTextView) itemView.findViewById(R.id.headerTextView);
            textViewDescription = (TextView) itemView.findViewById(R.id.textViewDescription);
        }

        public void bind(SubCategory subCategory) {
            this.subCategory = subCategory;

            headerTextView.setText(subCategory.label);

            if (subCategory.description.startsWith("TODO:")) {
                textViewDescription.setText("");
            } else {
                textViewDescription.setText(subCategory.description);
            }
        }
    }


    /**
     * Row naming a category; tapping it opens that category's page.
     */
    public class BrowseViewHolder extends RecyclerView.ViewHolder {

        Category category;
        TextView textView;

        public BrowseViewHolder(View itemView) {
            super(itemView);

            // Set once per holder and reads the category field at click time, so a recycled holder
            // always navigates to the category it was bound to most recently.
            itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The category page receives the category key under "KEY_CATEGORY".
                bundle.putString("KEY_CATEGORY", category.key);
                // Requires the application's current activity to be a MainActivity, which owns the
                // navigation controller.
                MainActivity activity = (MainActivity) Application.getInstance().getActivity();
                activity.getCurrentController().navigate(R.id.action_notification_settings_to_notification_settings_category, bundle);
            });


            textView = (TextView) itemView.findViewById(R.id.textView);
        }

        public void bind(Category category) {
            this.category = category;

            textView.setText(category.label);
        }
    }


    /**
     * Label plus switch for one sound or vibration preference on the top-level list.
     */
    public class SwitchViewHolder extends RecyclerView.ViewHolder {

        Preference preference;
        TextView textView;
        SwitchCompat switchCompat;

        public SwitchViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.textView);
            switchCompat = (SwitchCompat) itemView.findViewById(R.id.switchCompat);
        }

        public void bind(Preference preference) {
            this.preference = preference;

            textView.setText(preference.label);

            // Only keys already present in userPreferences get a live switch; any other key shows
            // unchecked with no listener, so no write happens for a preference the server did not
            // send.
            if (settings.userPreferences.containsKey(preference.key)) {

                // Boolean.TRUE.equals treats a null or non-Boolean stored value as off.
                switchCompat.setChecked(Boolean.TRUE.equals(settings.userPreferences.get(preference.key)));

                switchCompat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchCompat compat = (SwitchCompat) v;
                        // A switch toggles itself before its click listener runs, so isChecked
                        // already holds the new value to store.
                        boolean newCheckedValue = compat.isChecked();

                        viewModel.updatePreference(preference.key, newCheckedValue);
                    }
                });
            } else {
                // Clears any listener left from a previous bind of this recycled holder.
                switchCompat.setOnClickListener(null);
                switchCompat.setChecked(false);
            }
        }
    }


    /**
     * Card for one notification, with optional email, push and SMS controls and a summary of
     * followed keywords or sellers.
     */
    public class PreferenceViewHolder extends RecyclerView.ViewHolder {

        Notification notification;
        KeywordsWatched keywords;
        UsersWatched users;

        TextView textViewTitle;
        TextView textViewDescription;

        LinearLayout linearLayoutSwitchEmail;
        RippleLinearLayout rippleLinearLayoutEmail;
        SwitchCompat switchCompatEmail;
        IconView iconViewEmail;

        LinearLayout linearLayoutSwitchPush;
        SwitchCompat switchCompatPush;

        LinearLayout linearLayoutSwitchSMS;
        SwitchCompat switchCompatSMS;
        Button buttonSMS;

        RippleLinearLayout rippleLinearLayoutSubscription;
        TextView textViewKeywordLabel;
        IconView iconViewKeywordLabel;

        LinearLayout linearLayoutSubscription;
        ImageView imageView0;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView textViewMore;

        RippleLinearLayout rippleLinearLayoutSubscriptionSellers;
        IconView iconViewSubscriptionSellers;
        TextView textViewSellersLabel;
        TextView textViewSellersList;


        public PreferenceViewHolder(View itemView) {
            super(itemView);

            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            textViewDescription = (TextView) itemView.findViewById(R.id.textViewDescription);

            linearLayoutSwitchEmail = (LinearLayout) itemView.findViewById(R.id.linearLayoutSwitchEmail);
            rippleLinearLayoutEmail = (RippleLinearLayout) itemView.findViewById(R.id.rippleLinearLayoutEmail);
            switchCompatEmail = (SwitchCompat) itemView.findViewById(R.id.switchCompatEmail);
            iconViewEmail = (IconView) itemView.findViewById(R.id.iconViewEmail);

            linearLayoutSwitchPush = (LinearLayout) itemView.findViewById(R.id.linearLayoutSwitchPush);
            switchCompatPush = (SwitchCompat) itemView.findViewById(R.id.switchCompatPush);

            linearLayoutSwitchSMS = (LinearLayout) itemView.findViewById(R.id.linearLayoutSwitchSMS);
            switchCompatSMS = (SwitchCompat) itemView.findViewById(R.id.switchCompatSMS);
            buttonSMS = (Button) itemView.findViewById(R.id.buttonSMS);

            rippleLinearLayoutSubscription = (RippleLinearLayout) itemView.findViewById(R.id.rippleLinearLayoutSubscription);
            textViewKeywordLabel = (TextView) itemView.findViewById(R.id.textViewKeywordLabel);
            iconViewKeywordLabel = (IconView) itemView.findViewById(R.id.iconViewKeywordLabel);

            linearLayoutSubscription = (LinearLayout) itemView.findViewById(R.id.linearLayoutSubscription);
            imageView0 = (ImageView) itemView.findViewById(R.id.imageView0);
            imageView1 = (ImageView) itemView.findViewById(R.id.imageView1);
            imageView2 = (ImageView) itemView.findViewById(R.id.imageView2);
            imageView3 = (ImageView) itemView.findViewById(R.id.imageView3);
            textViewMore = (TextView) itemView.findViewById(R.id.textViewMore);

            rippleLinearLayoutSubscriptionSellers = (RippleLinearLayout) itemView.findViewById(R.id.rippleLinearLayoutSubscriptionSellers);
            iconViewSubscriptionSellers = (IconView) itemView.findViewById(R.id.iconViewSubscriptionSellers);
            textViewSellersLabel = (TextView) itemView.findViewById(R.id.textViewSellersLabel);
            textViewSellersList = (TextView) itemView.findViewById(R.id.textViewSellersList);
        }


        /**
         * Every section is reset to hidden first, and each preference type then reveals only its
         * own section; without the reset a recycled card would keep sections from the notification
         * it showed before.
         */
        public void bind(Notification notification, KeywordsWatched keywords, UsersWatched users) {
            this.notification = notification;
            this.keywords = keywords;
            this.users = users;

            textViewTitle.setText(notification.label);
            textViewDescription.setText(notification.description);

            linearLayoutSwitchEmail.setVisibility(View.GONE);
            linearLayoutSwitchPush.setVisibility(View.GONE);
            linearLayoutSwitchSMS.setVisibility(View.GONE);

            rippleLinearLayoutSubscription.setVisibility(View.GONE);
            linearLayoutSubscription.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the four thumbnail slots in place, so the images
            // that are shown do not shift position.
            imageView0.setVisibility(View.INVISIBLE);
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);

            rippleLinearLayoutSubscriptionSellers.setVisibility(View.GONE);

            for (Preference preference : notification.preferences) {
                // Email and STATIC share one row: email shows the switch, hides the icon and
                // removes the row click a STATIC bind may have set.
                if (preference.type == Preference.Type.EMAIL) {
                    linearLayoutSwitchEmail.setVisibility(View.VISIBLE);
                    switchCompatEmail.setVisibility(View.VISIBLE);
                    iconViewEmail.setVisibility(View.GONE);
                    rippleLinearLayoutEmail.setOnClickListener(null);

                    if (settings.userPreferences.containsKey(preference.key)) {
                        switchCompatEmail.setChecked(Boolean.TRUE.equals(settings.userPreferences.get(preference.key)));

                        switchCompatEmail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SwitchCompat compat = (SwitchCompat) v;
                                boolean newCheckedValue = compat.isChecked();
                                viewModel.updatePreference(preference.key, newCheckedValue);

                                // Analytics are sent only when email is turned on, not when it is
                                // turned off.
                                if (newCheckedValue) {
                                    Bundle params = new Bundle();
                                    params.putString("form_type", "notification_settings");
                                    ((MainActivity) Application.getInstance().getActivity()).getAnalytics().trackEvent("email_signup", params);
                                }
                            }
                        });
                    }
                }

                // STATIC uses the email row with an icon instead of a switch; tapping the row only
                // opens an informational popup and changes no setting.
                if (preference.type == Preference.Type.STATIC) {
                    linearLayoutSwitchEmail.setVisibility(View.VISIBLE);
                    switchCompatEmail.setVisibility(View.GONE);
                    iconViewEmail.setVisibility(View.VISIBLE);
                    rippleLinearLayoutEmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PopupDialog popupDialog = new PopupDialog(ViewUtil.getString(R.string.more_settings_turned_off_title), ViewUtil.getString(R.string.more_settings_turned_off_body));

                            // Resolves the hosting activity from the view's context, which may be
                            // a wrapping context, to reach its fragment manager.
                            AppCompatActivity activity = (AppCompatActivity) FragmentComponentManager.findActivity(v.getContext());
                            popupDialog.show(activity.getSupportFragmentManager(), "more_settings_popup");
                        }
                    });
                }

                if (preference.type == Preference.Type.PUSH) {
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(Application.getInstance());

                    // When the app's notifications are blocked system-wide, the push switch is
                    // dimmed to half opacity and disabled but still shows the stored value.
                    if (notificationManagerCompat.areNotificationsEnabled()) {
                        linearLayoutSwitchPush.setAlpha(1.0f);
                        switchCompatPush.setAlpha(1.0f);
                        switchCompatPush.setEnabled(true);
                    } else {
                        linearLayoutSwitchPush.setAlpha(0.5f);
                        switchCompatPush.setAlpha(0.5f);
                        switchCompatPush.setEnabled(false);

                    }

                    linearLayoutSwitchPush.setVisibility(View.VISIBLE);

                    if (settings.userPreferences.containsKey(preference.key)) {
                        switchCompatPush.setChecked(Boolean.TRUE.equals(settings.userPreferences.get(preference.key)));

                        // Each change is written through the view model and tracked as push_on or
                        // push_off, together with the preference key.
                        switchCompatPush.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SwitchCompat compat = (SwitchCompat) v;
                                boolean isChecked = compat.isChecked();
                                viewModel.updatePreference(preference.key, isChecked);
                                Bundle params = new Bundle();
                                params.putString("form_type", "notification_settings");
                                params.putString("key", preference.key);

                                if (isChecked) {
                                    ((MainActivity) Application.getInstance().getActivity()).getAnalytics().trackEvent("push_on", params);
                                } else {
                                    ((MainActivity) Application.getInstance().getActivity()).getAnalytics().trackEvent("push_off", params);
                                }
                            }
                        });
                    }
                }

                if (preference.type == Preference.Type.SMS) {
                    linearLayoutSwitchSMS.setVisibility(View.VISIBLE);

                    // When SMS is active the switch shows checked, and a tap can only turn it off:
                    // it writes false, marks the shared smsSettings disabled, asks the view model
                    // to send SMS settings, and swaps in the sign-up button without waiting for a
                    // rebind.
                    if (smsSettings != null && smsSettings.enabled) {
                        switchCompatSMS.setVisibility(View.VISIBLE);
                        buttonSMS.setVisibility(View.GONE);
                        switchCompatSMS.setChecked(true);
                        switchCompatSMS.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.updatePreference(preference.key, false);
                                smsSettings.enabled = false;
                                viewModel.updateSmsSettings();

                                switchCompatSMS.setVisibility(View.GONE);
                                buttonSMS.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        switchCompatSMS.setVisibility(View.GONE);
                        buttonSMS.setVisibility(View.VISIBLE);
                    }

                    // Attached in both states, but only reachable while the button is visible; it
                    // opens the SMS sign-up flow.
                    buttonSMS.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity activity = (MainActivity) Application.getInstance().getActivity();
                            activity.getCurrentController().navigate(R.id.action_notification_settings_category_to_sign_up_sms);
                        }
                    });
                }

                // A "sellers" key with loaded users is handled first; every other key, or sellers
                // while users is null, is looked up among the keyword lists.
                if (preference.type == Preference.Type.SUBSCRIPTION_LIST) {
                    List<Keyword> keywordList = null;

                    // Sellers are handled here only once users is loaded; with users null the flow
                    // falls through to the keyword switch below.
                    if (users != null && preference.key.equals("sellers")) {
                        if (users.users == null || users.users.isEmpty()) {
                            rippleLinearLayoutSubscriptionSellers.setVisibility(View.VISIBLE);
                            rippleLinearLayoutSubscriptionSellers.setOnClickListener(null);

                            // Split with limit 3, so the third part keeps the rest of the label.
                            // Example: "My Followed Sellers" becomes "No Sellers", while a
                            // two-word label gives "No " with nothing after it.
                            String[] miniLabel = preference.label.split(" ", 3);

                            String label = "No";
                            if (miniLabel.length >= 2) {
                                label = "No " + ((miniLabel.length > 2) ? miniLabel[2] : "");
                            }
                            textViewSellersLabel.setText(label);

                            iconViewSubscriptionSellers.setVisibility(View.GONE);
                            // In the empty state the label is hidden, the row is dimmed to half
                            // opacity and shrunk to single-line height, and it has no click
                            // action.
                            textViewSellersLabel.setVisibility(View.GONE);
                            rippleLinearLayoutSubscriptionSellers.setAlpha(0.5f);
                            rippleLinearLayoutSubscriptionSellers.setSingleLineHeight();
                        } else {
                            iconViewSubscriptionSellers.setVisibility(View.VISIBLE);
                            textViewSellersLabel.setVisibility(View.VISIBLE);
                            rippleLinearLayoutSubscriptionSellers.setAlpha(1.0f);
                            rippleLinearLayoutSubscriptionSellers.setVisibility(View.VISIBLE);
                            rippleLinearLayoutSubscriptionSellers.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = Bundler.bundle(preference.key);

                                    MainActivity activity = (MainActivity) Application.getInstance().getActivity();
                                    activity.getCurrentController().navigate(R.id.action_notification_settings_category_to_followed, bundle);
                                }
                            });

                            textViewSellersLabel.setText(preference.label);

                            // Lists at most three usernames and counts the rest. Example: five
                            // users a to e give "a, b, c +2 more".
                            List<SimpleUser> originalList = users.users;
                            List<SimpleUser> list = originalList;
                            if (originalList.size() > 3) {
                                list = list.subList(0, 3);
                            }
                            List<String> usernames = new ArrayList<>();
                            for (SimpleUser user : list) {
                                usernames.add(user.username);
                            }
                            String usernamesString = TextUtils.join(", ", usernames);
                            if (users.users.size() > 3) {
                                usernamesString += " +" + (users.users.size() - 3) + " more";
                            }
                            textViewSellersList.setText(usernamesString);
                            // A filled sellers list ends binding; later preferences are skipped
                            return;
                        }
                    }

                    // With keywords still null, no keyword summary row appears.
                    if (keywords != null) {
                        // Both category keys share one combined list; a key not listed here leaves
                        // keywordList null, which leads to the empty state.
                        switch (preference.key) {
                            case "makes":
                                keywordList = keywords.makes;
                                break;
                            case "models":
                                keywordList = keywords.models;
                                break;
                            case "eras":
                                keywordList = keywords.eras;
                                break;
                            case "locations":
                                keywordList = keywords.locations;
                                break;
                            case "partners":
                                keywordList = keywords.partners;
                                break;
                            case "auction_categories":
                            case "story_categories":
                                keywordList = keywords.getAllCategories();
                                break;
                            case "origins":
                                keywordList = keywords.origins;
                                break;
                        }

                        if (keywordList != null && !keywordList.isEmpty()) {
                            rippleLinearLayoutSubscription.setVisibility(View.VISIBLE);
                            linearLayoutSubscription.setVisibility(View.VISIBLE);
                            iconViewKeywordLabel.setVisibility(View.VISIBLE);
                            rippleLinearLayoutSubscription.setAlpha(1.0f);

                            final String key = preference.key;
                            rippleLinearLayoutSubscription.setOnClickListener(view -> {
                                Bundle bundle = Bundler.bundle(key);

                                MainActivity activity = (MainActivity) Application.getInstance().getActivity();
                                activity.getCurrentController().navigate(R.id.action_notification_settings_category_to_followed, bundle);
                            });

                            textViewKeywordLabel.setText(preference.label);

                            // Slot i shows keyword i's image only if that keyword exists and its
                            // image string is not empty; the image must be non-null because
                            // isEmpty is called on it.
                            List<ImageView> imageViewList = Arrays.asList(imageView0, imageView1, imageView2, imageView3);

                            for (int index = 0; index < imageViewList.size(); index++) {
                                ImageView imageView = imageViewList.get(index);
                                if (index < keywordList.size() && !keywordList.get(index).image.isEmpty()) {
                                    imageView.setVisibility(View.VISIBLE);
                                    Picasso
                                            .get()
                                            .load(keywordList.get(index).image)
                                            .fit()
                                            .centerCrop()
                                            .into(imageView);
                                } else {
                                    imageView.setVisibility(View.INVISIBLE);
                                }
                            }

                            // Counts keywords beyond the four thumbnail slots. Example: six
                            // keywords give "+2 more", while four or fewer leave the text empty.
                            int additionalCount = keywordList.size() - 4;
                            if (additionalCount > 0) {
                                textViewMore.setText(String.format("+%d more", additionalCount));
                            } else {
                                textViewMore.setText("");
                            }
                        } else {
                            // Empty state: the row stays visible but is dimmed, cannot be clicked,
                            // and shows the "No ..." label built as for sellers;
                            // linearLayoutSubscription stays hidden from the reset at the start of
                            // bind.
                            rippleLinearLayoutSubscription.setVisibility(View.VISIBLE);
                            rippleLinearLayoutSubscription.setOnClickListener(null);

                            String[] miniLabel = preference.label.split(" ", 3);

                            String label = "No";
                            if (miniLabel.length >= 2) {
                                label = "No " + ((miniLabel.length > 2) ? miniLabel[2] : "");
                            }
                            textViewKeywordLabel.setText(label);

                            iconViewKeywordLabel.setVisibility(View.GONE);
                            rippleLinearLayoutSubscription.setAlpha(0.5f);
                        }
                    }
                }
            }
        }
    }

}
