/*
 * Builds the app's top bar from a Config: setConfig shows or hides each part and wires its
 * listeners, and the search field reports to the config's SearchListener. The bar shrinks by a
 * pixel amount kept in collapsed. resize, expand and collapse change that amount, and
 * applyCollapse turns it into a translation of the content plus a smaller measured height.
 * collapsibleHeight sets the limit by adding up the visible parts the config's flags select. The
 * notification and settings icons navigate in the activity's primary navigation host.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.sysatra.android.R;
import com.sysatra.android.databinding.ViewTopNavBinding;
import com.sysatra.android.utilities.ViewUtil;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The app's top bar: back, title or logo, a search field and icons for notifications, settings,
 * watch, follow and share, each shown by the Config a screen sets. The parts named by the
 * collapsible flags (1 header, 2 search, 4 activity feed actions) shrink away as content
 * scrolls.
 */
public class TopNavBar extends FrameLayout {
    /**
     * Bit flags that are added together in Config.setCollapsible. For example, 3 lets both the
     * header and the search area collapse.
     */
    public static final int COLLAPSE_HEADER = 1;
    public static final int COLLAPSE_SEARCH = 2;
    public static final int COLLAPSE_ACTIVITY_FEED = 4;

    ViewTopNavBinding binding;
    /**
     * The default config has everything hidden and no title, so a screen must call setConfig to
     * show anything.
     */
    Config config = new Config();

    /**
     * How far the bar is shrunk now, from 0 (full) to the height of the collapsible parts.
     */
    int collapsed = 0;
    /**
     * True only while setSearchText is writing, so the text watcher does not report that write as
     * a query change.
     */
    boolean settingSearchText = false;

    /**
     * Called on focus of the search field, on the cancel text, on the clear icon, on each user
     * edit, and on the search or enter action.
     */
    public interface SearchListener {
        void onQueryStarted();

        void onQueryCanceled();

        void onQueryCleared();

        void onQueryChanged(String query);

        void onQueryRequested(String query);
    }

    /**
     * What the bar shows for one screen; every setter returns the config for chaining.
     */
    public static class Config {
        String title = "";
        int logo = 0;
        /**
         * A null or empty username hides the username line.
         */
        String username;
        /**
         * Zero means nothing collapses, and resize then does nothing.
         */
        int collapsible = 0;
        /**
         * This blocks only resize; expand and collapse still move the bar.
         */
        boolean collapseLocked = false;
        View.OnClickListener backListener;
        boolean notification = false;
        boolean settings = false;
        SearchListener searchListener;
        boolean watch = false;
        boolean watching = false;
        View.OnClickListener watchListener;
        boolean following = false;
        boolean followed = false;
        View.OnClickListener followListener;
        View.OnClickListener clearAllListener;
        View.OnClickListener markAsReadListener;

        public Config setTitle(String title) {
            this.title = title;
            return this;
        }

        public Config setLogo(int drawable) {
            this.logo = drawable;
            return this;
        }

        public Config setUsername(String username) {
            this.username = username;
            return this;
        }

        public Config setCollapsible(int flags) {
            this.collapsible = flags;
            return this;
        }

        public Config setCollapseLocked(boolean locked) {
            this.collapseLocked = locked;
            return this;
        }

        public Config enableBack(View.OnClickListener listener) {
            this.backListener = listener;
            return this;
        }

        public Config enableNotification() {
            this.notification = true;
            return this;
        }

        public Config enableSettings() {
            this.settings = true;
            return this;
        }

        /**
         * The search area is shown only when a listener is set.
         */
        public Config enableSearch(SearchListener listener) {
            this.searchListener = listener;
            return this;
        }

        /**
         * Shows the watch icon in the given state; a null listener leaves the click to the screen.
         */
        public Config enableWatch(boolean watching, View.OnClickListener listener) {
            this.watch = true;
            this.watching = watching;
            this.watchListener = listener;
            return this;
        }

        public Config enableFollowing(boolean followed, View.OnClickListener listener) {
            this.following = true;
            this.followed = followed;
            this.followListener = listener;
            return this;
        }

        /**
         * The feed action area shows if either listener is set; a null one makes its text do
         * nothing.
         */
        public Config enableActivityFeedArea(View.OnClickListener clearAll, View.OnClickListener markAsRead) {
            this.clearAllListener = clearAll;
            this.markAsReadListener = markAsRead;
            return this;
        }
    }

    public TopNavBar(Context context) {
        super(context);
        init(context);
    }

    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopNavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = ViewTopNavBinding.inflate(LayoutInflater.from(context), this, true);

        // These destinations are fixed; the config only decides whether the icons are visible.
        binding.iconViewNotifications.setOnClickListener(v -> navigate(R.id.action_global_to_nav_activity_feed));
        binding.iconViewSettings.setOnClickListener(v -> navigate(R.id.notification_settings));

        // The cancel text exists only while the field has focus.
        binding.editTextSearch.setOnFocusChangeListener((v, focused) -> {
            binding.textViewCancel.setVisibility(focused ? VISIBLE : GONE);
            if (focused && config.searchListener != null)
                config.searchListener.onQueryStarted();
        });
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the text on every change, including changes from
                // setSearchText; only typing reaches onQueryChanged.
                binding.iconViewClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (!settingSearchText && config.searchListener != null)
                    config.searchListener.onQueryChanged(s.toString());
            }
        });
        binding.editTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            // An enter key counts only on key-down. Some keyboards send the search or done action
            // instead, so both action ids are accepted.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                String query = binding.editTextSearch.getText().toString();
                // The query is read before the focus is dropped, and the keyboard is closed before
                // the listener runs.
                clearSearchFocus();
                if (config.searchListener != null)
                    config.searchListener.onQueryRequested(query);
                return true;
            }
            return false;
        });
        binding.iconViewClear.setOnClickListener(v -> {
            // Clearing goes through setSearchText, so the listener gets onQueryCleared rather than
            // onQueryChanged with an empty query.
            setSearchText("");
            if (config.searchListener != null)
                config.searchListener.onQueryCleared();
        });
        binding.textViewCancel.setOnClickListener(v -> {
            clearSearchFocus();
            if (config.searchListener != null)
                config.searchListener.onQueryCanceled();
        });
        // The search icon shows only while the search area is collapsed, so it first brings the
        // bar back, then focuses the field and opens the keyboard.
        binding.iconViewSearch.setOnClickListener(v -> {
            expand(true);
            binding.editTextSearch.requestFocus();
            ViewUtil.openKeyboard(binding.editTextSearch);
        });
        binding.textClearAll.setOnClickListener(v -> {
            if (config.clearAllListener != null)
                config.clearAllListener.onClick(v);
        });
        binding.textMarkAsRead.setOnClickListener(v -> {
            if (config.markAsReadListener != null)
                config.markAsReadListener.onClick(v);
        });

        // Applying the empty default config hides every optional part until a screen sets its own.
        setConfig(config);
    }

    /**
     * Navigates in the activity's current navigation host, the primary navigation fragment.
     */
    private void navigate(int id) {
        // The view's context may be a wrapper, so the activity behind it is looked up first;
        // without a FragmentActivity or a NavHostFragment the tap does nothing.
        Context activity = FragmentComponentManager.findActivity(getContext());
        if (!(activity instanceof FragmentActivity))
            return;
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
        if (host instanceof NavHostFragment)
            ((NavHostFragment) host).getNavController().navigate(id);
    }

    /**
     * Shows what the config asks for and hides the rest; the bar comes back to full height.
     */
    public void setConfig(Config config) {
        // The whole config is replaced: each part is re-derived and every listener is set again,
        // so anything the previous screen set is cleared.
        this.config = config;

        boolean hasLogo = config.logo != 0;
        binding.imageViewLogo.setVisibility(hasLogo ? VISIBLE : GONE);
        if (hasLogo)
            binding.imageViewLogo.setImageResource(config.logo);
        // A logo takes the title's place, and the title is hidden.
        binding.textViewTitle.setVisibility(hasLogo ? GONE : VISIBLE);
        binding.textViewTitle.setText(config.title);

        boolean hasUsername = config.username != null && !config.username.isEmpty();
        binding.textViewUsername.setVisibility(hasUsername ? VISIBLE : GONE);
        binding.textViewUsername.setText(hasUsername ? config.username : "");

        binding.iconViewBack.setVisibility(config.backListener != null ? VISIBLE : GONE);
        binding.iconViewBack.setOnClickListener(config.backListener);

        binding.iconViewNotifications.setVisibility(config.notification ? VISIBLE : GONE);
        binding.iconViewSettings.setVisibility(config.settings ? VISIBLE : GONE);

        binding.iconViewWatch.setVisibility(config.watch ? VISIBLE : GONE);
        // State 1 shows watching and 0 shows not watching; following uses the same rule below.
        binding.iconViewWatch.setState(config.watching ? 1 : 0);
        binding.iconViewWatch.setOnClickListener(config.watchListener);

        binding.iconViewFollow.setVisibility(config.following ? VISIBLE : GONE);
        binding.iconViewFollow.setState(config.followed ? 1 : 0);
        binding.iconViewFollow.setOnClickListener(config.followListener);

        // Share is hidden on every new config; getShareView shows it again.
        binding.iconViewShare.setVisibility(GONE);
        binding.iconViewShare.setOnClickListener(null);

        boolean search = config.searchListener != null;
        binding.searchArea.setVisibility(search ? VISIBLE : GONE);
        binding.textViewCancel.setVisibility(GONE);
        binding.textButton.setVisibility(GONE);
        // A screen without search does not keep the previous screen's query.
        if (!search)
            setSearchText("");

        boolean feedActions = config.clearAllListener != null || config.markAsReadListener != null;
        binding.activityFeedArea.setVisibility(feedActions ? VISIBLE : GONE);

        // The focus and keyboard are dropped, and the bar returns to full height for the new
        // screen.
        clearSearchFocus();
        collapsed = 0;
        applyCollapse();
    }

    public void setTitle(String title) {
        // Also stored in the config, so applying the same config again keeps this title.
        config.title = title;
        binding.textViewTitle.setText(title);
    }

    /**
     * Sets the search text without telling the search listener.
     */
    public void setSearchText(String text) {
        settingSearchText = true;
        binding.editTextSearch.setText(text);
        // The cursor goes to the end of the text; null text puts it at 0.
        binding.editTextSearch.setSelection(text == null ? 0 : text.length());
        settingSearchText = false;
    }

    public void clearSearchFocus() {
        if (binding.editTextSearch.hasFocus()) {
            // The focus goes to the dummy view first, so the search field does not get it straight
            // back when cleared.
            binding.focusDummy.requestFocus();
            binding.editTextSearch.clearFocus();
            ViewUtil.closeKeyboard(binding.editTextSearch);
        }
        // Cancel is hidden even if the field had no focus.
        binding.textViewCancel.setVisibility(GONE);
    }

    public IconButton getNotificationsView() {
        return binding.iconViewNotifications;
    }

    public IconButton getWatchView() {
        return binding.iconViewWatch;
    }

    public IconButton getFollowView() {
        return binding.iconViewFollow;
    }

    /**
     * The share icon; asking for it shows it until the next config.
     */
    public IconButton getShareView() {
        binding.iconViewShare.setVisibility(VISIBLE);
        return binding.iconViewShare;
    }

    public void setNightMode(boolean nightMode) {
        binding.layout.setFillColor(R.color.background_secondary);
        binding.textViewTitle.setTextColor(ViewUtil.getColor(getContext(), R.color.text_primary));
    }

    /**
     * Height in pixels that the collapsible parts take now.
     */
    private int collapsibleHeight() {
        // Example: with collapsible set to 3, a 56 px header and a 48 px search area give 104 px;
        // a part that is gone adds 0.
        int height = 0;
        if ((config.collapsible & COLLAPSE_HEADER) != 0)
            height += visibleHeight(binding.linearLayoutHeader);
        if ((config.collapsible & COLLAPSE_SEARCH) != 0)
            height += visibleHeight(binding.searchArea);
        if ((config.collapsible & COLLAPSE_ACTIVITY_FEED) != 0)
            height += visibleHeight(binding.activityFeedArea);
        return height;
    }

    private static int visibleHeight(View view) {
        // A part not laid out yet has height 0, so it is measured with no limits to get the height
        // it would take.
        if (view.getVisibility() == GONE)
            return 0;
        if (view.getHeight() > 0)
            return view.getHeight();
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Grows (positive) or shrinks (negative) the bar by the scrolled distance. True while the bar
     * is between full and fully shrunk, so the scroll went into it.
     */
    public boolean resize(float diff) {
        // The return value is false when locked or when nothing can collapse, so the caller keeps
        // the whole scroll.
        if (config.collapseLocked || config.collapsible == 0)
            return false;
        return resizeUnguarded(diff);
    }

    private boolean resizeUnguarded(float diff) {
        int max = collapsibleHeight();
        // Scrolling down gives a negative diff and grows collapsed. Example: with a 104 px limit,
        // collapsed 0 and a diff of -30 gives 30, and a diff of -150 from there clamps to 104. The
        // cast drops any fraction of a pixel.
        collapsed = Math.max(0, Math.min(max, (int) (collapsed - diff)));
        applyCollapse();
        // False at either end, so once the bar is fully open or fully shrunk, the scroll can go to
        // the content.
        return collapsed != 0 && collapsed != max;
    }

    private void applyCollapse() {
        View content = binding.getRoot();
        // The content slides up by the collapsed amount while onMeasure cuts the same amount off
        // this view's height, so the bar shrinks from the top down.
        content.setTranslationY(-collapsed);
        // While the search field is shrunk away, the search icon brings it back.
        boolean searchHidden = config.searchListener != null && (config.collapsible & COLLAPSE_SEARCH) != 0 && collapsed > 0;
        binding.iconViewSearch.setVisibility(searchHidden ? VISIBLE : GONE);
        // A new layout pass is needed for onMeasure to apply the new height.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is reduced by collapsed and kept at 0 or above.
        setMeasuredDimension(getMeasuredWidth(), Math.max(0, getMeasuredHeight() - collapsed));
    }

    public void expand(boolean animated) {
        animateTo(0, animated);
    }

    public void collapse(boolean animated) {
        animateTo(collapsibleHeight(), animated);
    }

    private void animateTo(final int target, boolean animated) {
        // Any running animation is stopped first, and the start is read afterwards, so a new
        // animation continues from the current partial value.
        clearAnimation();
        final int start = collapsed;
        if (start == target)
            return;
        if (!animated) {
            collapsed = target;
            applyCollapse();
            return;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets collapsed between start and target and applies it right away.
                collapsed = (int) (start + (target - start) * interpolatedTime);
                applyCollapse();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration in milliseconds equals the distance in pixels; for example, a 104 px
        // collapse takes 104 ms.
        animation.setDuration(Math.abs(target - start));
        startAnimation(animation);
    }
}
