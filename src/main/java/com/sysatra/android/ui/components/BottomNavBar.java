/*
 * Builds a horizontal bottom navigation bar of five icon-and-label buttons, keeps one button
 * active at a time, and can shrink or grow its own height. A tap, or a select helper, goes through
 * select, which maps a navigation id to a button, swaps the active button and reports to the
 * Listener as a new selection or a reselection. The height fields are shared by expand, collapse
 * and resize, and every change goes through resizeUnguarded, which clamps the height, fades the
 * bar and reports to the CollapseListener. The full height is measured once in init, after all
 * buttons are added.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RoundedTextView;
import com.sysatra.android.ui.core.UnderlineTextView;
import com.sysatra.android.utilities.ViewUtil;

public class BottomNavBar extends LinearLayout {

  int lastSelected = 0;
  int height;
  int targetHeight;
  Button lastButton;
  /**
   * Starts locked, so resize does nothing and returns false until setCollapseLocked(false) is
   * called; expand and collapse ignore this lock.
   */
  boolean collapseLocked = true;

  Button home;
  Button watchlist;
  Button auctions;
  Button stories;
  Button more;

  Listener listener;
  BottomNavBar.CollapseListener collapseListener;

  public BottomNavBar(Context context) {
    super(context);
    init(context, null, 0);
  }

  public BottomNavBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public BottomNavBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  private void init(Context context, AttributeSet attrs, int defStyle) {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    setElevation(ViewUtil.dpToPx(24));
    int padding = ViewUtil.dpToPx(10);
    setPadding(padding,0,padding,0);
    setBackgroundColor(ViewUtil.getColor(context, R.color.background_secondary));

    //setting up home
    home = new Button(context, R.string.bottom_nav_home, R.drawable.home, R.drawable.home_filled);
    home.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        select(R.navigation.nav_discover);
      }
    });
    addView(home);

    //setting up watchlist
    watchlist = new Button(context, R.string.bottom_nav_watchlist, R.drawable.star_unfilled, R.drawable.star_filled);
    watchlist.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        select(R.navigation.nav_watchlist);
      }
    });
    addView(watchlist);

    //setting up browse
    auctions = new Button(context, R.string.bottom_nav_auctions, R.drawable.browse, R.drawable.browse_filled);
    auctions.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        select(R.navigation.nav_auction);
      }
    });
    addView(auctions);

    //setting up stories
    stories = new Button(context, R.string.bottom_nav_stories, R.drawable.stories, R.drawable.stories_filled);
    stories.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        select(R.navigation.nav_stories);
      }
    });
    addView(stories);

    //setting up more
    more = new Button(context, R.string.bottom_nav_more, R.drawable.more, R.drawable.more_filled);
    more.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        select(R.navigation.nav_more);
      }
    });
    addView(more);

    // Marks home active without going through select, so no listener fires here and lastSelected
    // stays 0.
    home.setActive(true);
    lastButton = home;

    //obtaining measure
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    // Measuring with UNSPECIFIED specs gives the bar's natural height before it has ever been laid
    // out; this becomes the fully expanded height that resizeUnguarded clamps to and scales alpha
    // against.
    targetHeight = getMeasuredHeight();
    height = getMeasuredHeight();
  }

  public void setNightMode(boolean nightMode) {
    setBackgroundColor(ViewUtil.getColor(R.color.background_secondary));
    home.refresh();
    watchlist.refresh();
    auctions.refresh();
    stories.refresh();
    more.refresh();
  }

  /**
   * Each branch compares against one navigation id; an id that matches no button leaves
   * lastButton, lastSelected and the listener untouched.
   */
  public void select(int selected) {

    Button button = null;

    if (selected == R.navigation.nav_discover) {
      button = this.home;
    }

    if (selected == R.navigation.nav_watchlist) {
      button = this.watchlist;
    }

    if (selected == R.navigation.nav_auction) {
      button = this.auctions;
    }

    if (selected == R.navigation.nav_stories) {
      button = this.stories;
    }

    if (selected == R.navigation.nav_more) {
      button = this.more;
    }

    //changing button state
    if (button != null) {
      _setIcon(button);

      if (listener != null) {
        // lastSelected starts at 0 rather than home's id, so the first tap on the already active
        // home button is reported as onSelected, and later taps on it as onReselected.
        if (selected == lastSelected) {
          listener.onReselected(selected);
        } else {
          listener.onSelected(selected);
        }
      }

      lastSelected = selected;
    }
  }

  /**
   * Deactivates the previous button before activating the new one, so reselecting the same button
   * turns it off and then straight back on.
   */
  private void _setIcon(Button newButton) {
    //resetting last button
    if (lastButton != null) {
      lastButton.setActive(false);
    }

    //setting new button
    lastButton = newButton;
    newButton.setActive(true);
  }

  private void styleTextView(RoundedTextView textView) {
    int paddingHorizontal = ViewUtil.dpToPx(14);
    int paddingVertical = ViewUtil.dpToPx(21);

    textView.setRadius(8);

    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

    textView.setLayoutParams(new TableLayout.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 1f));
    textView.setGravity(Gravity.CENTER);
    textView.setMaxLines(1);

    textView.enableRipple(R.color.grey7);
  }

  public void expand() {
    expand(true);
  }

  public void expand(boolean animated) {

    // Captured as finals because the animation callback reads them on every frame while height
    // keeps changing.
    final int startingHeight = height;
    final int endingHeight = targetHeight;

    if (startingHeight == endingHeight) {
      return;
    }

    if (!animated) {
      float diff = endingHeight - startingHeight;
      resizeUnguarded(diff);
      return;
    }

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Works out the absolute height for this frame and subtracts the current height, so each
        // step resizes to the right place even after the int rounding in resizeUnguarded; for
        // example, going from 0 to 120 at time 0.5 aims at 60, and with height at 40 the diff is
        // 20.
        float startingDiff = (interpolatedTime * (endingHeight - startingHeight) + startingHeight) - height;
        resizeUnguarded(startingDiff);
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // The duration in milliseconds equals the pixel distance, so growing from 0 to 150 px takes
    // 150 ms; this is always positive because height never exceeds targetHeight.
    animation.setDuration(endingHeight - startingHeight);
    startAnimation(animation);
  }

  public void collapse() {
    collapse(true);
  }

  //shrinking the bar down to zero height
  public void collapse(boolean animated) {
    final int startingHeight = height;

    // A bar that is already at zero height returns at once, so no zero-length animation is
    // started.
    if (startingHeight == 0) {
      return;
    }

    //immediately resizing
    if (!animated) {
      float diff = 0 - startingHeight;
      resizeUnguarded(diff);
      return;
    }

    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Same absolute-target step as expand, moving from startingHeight toward 0; an
        // interpolated time of 1 gives a diff that lands exactly on 0.
        float startingDiff = (interpolatedTime * (0 - startingHeight) + startingHeight) - height;
        resizeUnguarded(startingDiff);
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // Collapsing from 150 px takes 150 ms, matching expand's one millisecond per pixel.
    animation.setDuration(startingHeight);
    startAnimation(animation);
  }

  public boolean isVisible() {
    return this.getVisibility() == View.VISIBLE;
  }

  public boolean isCollapsed() {
    return height == 0;
  }

  public boolean isExpanded() {
    return height == targetHeight;
  }

  /**
   * Returns true only while the bar sits strictly between collapsed and expanded after the change,
   * and false when locked or when it has hit either end.
   */
  public boolean resize(float diff) {

    //resize is blocked
    if (collapseLocked) {
      return false;
    }

    return resizeUnguarded(diff);
  }

  private boolean resizeUnguarded(float diff) {
    //applying the difference
    height = (int) (height + diff);

    //shrinking shouldn't go below 0
    height = Math.max(height, 0);

    //expanding shouldn't go over the target height
    height = Math.min(height, targetHeight);

    //adjusting the bar height
    ViewGroup.LayoutParams lp = this.getLayoutParams();
    // Writing the layout params height and requesting layout is what actually changes the bar's
    // size on screen.
    lp.height = height;
    this.requestLayout();

    //changing transparency
    this.setAlpha((float) Math.pow(((float) height / (float) targetHeight), 4));

    //testing collapsed
    if (isCollapsed() && collapseListener != null) {
      // Fires on every resize that ends at zero, not only on the first arrival, so repeated
      // animation frames or calls at that height report again.
      collapseListener.onCollapsed();
    }

    //testing expanded
    if (isExpanded() && collapseListener != null) {
      collapseListener.onExpanded();
    }

    // Checked after the listeners have run, against the clamped height.
    return !isCollapsed() && !isExpanded();
  }

  public void setCollapseLocked(boolean locked) {
    collapseLocked = locked;
  }

  public void selectHome() {
    select(R.navigation.nav_discover);
  }

  public void selectWatchlist() {
    select(R.navigation.nav_watchlist);
  }

  public void selectAuctions() {
    select(R.navigation.nav_auction);
  }

  public void selectSell() {
    select(R.navigation.nav_sell);
  }

  public void selectStories() {
    select(R.navigation.nav_stories);
  }

  public void selectMore() {
    select(R.navigation.nav_more);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setCollapseListener(CollapseListener listener) {
    this.collapseListener = listener;
  }

  /**
   * A vertical icon-over-label tab whose IconView state 0 shows the normal icon and state 1 the
   * active icon tinted red, with the label underlined while active.
   */
  public class Button extends LinearLayout {

    IconView iconView;
    UnderlineTextView textView;
    int iconId;

    public Button(Context context, int textId, int iconId, int iconActiveId) {
      super(context);

      this.iconId = iconId;

      int paddingSmall = ViewUtil.dpToPx(4);
      int padding = ViewUtil.dpToPx(10);
      int paddingLarge = ViewUtil.dpToPx(12);
      int paddingBot = ViewUtil.dpToPx(16);

      setPadding(padding, paddingLarge, padding, paddingBot);
      setGravity(Gravity.CENTER);
      setOrientation(VERTICAL);
      // Weight 1f together with matching sizes lets the five buttons share the bar's width.
      setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

      //manually setting up icon, state 0 is inactive and state 1 is active
      iconView = new IconView(context);
      iconView.addState(0, iconId);
      iconView.addState(1, iconActiveId, R.color.red);
      iconView.setState(0);
      iconView.setSize(22);
      addView(iconView);

      //manually setting up textView
      textView = new UnderlineTextView(context);
      textView.setTextAppearance(R.style.TabBar);
      textView.setPadding(0, paddingSmall, 0, paddingSmall);
      textView.setStrokeColor(R.color.red);
      textView.setStrokeWidth(2);
      // Runs after setTextAppearance, so the size it picks takes the place of any size from the
      // TabBar style.
      manageFontSizeChanges();
      textView.setGravity(Gravity.CENTER);
      textView.setText(ViewUtil.getString(context, textId));
      addView(textView);

      //setting inactive at first
      setActive(false);
    }

    //picking a label size from the font scale and the screen density
    public void manageFontSizeChanges(){
      DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
      float scale = this.getContext().getResources().getConfiguration().fontScale;
      // fontScale is bucketed into five ranges and density into three; for example a scale of 1.2
      // is medium and a density of 2.75 is mid, which gives 7 sp.
      boolean isScaleNormal = scale == 1.0f;
      boolean isScaleSmall = scale > 1.0f && scale < 1.15;
      boolean isScaleMedium = scale >= 1.15 && scale < 1.35;
      boolean isScaleLarge = scale >= 1.35 && scale < 1.7;
      boolean isScaleLargest = scale >= 1.7;
      boolean isDensityLow = displayMetrics.density <= 2.5;
      boolean isDensityMid = displayMetrics.density > 2.5 && displayMetrics.density <= 3;
      boolean isDensityHigh = displayMetrics.density > 3;

      // At scale 1.0 with density at or below 2.5, and for any scale below 1.0, no branch matches
      // and the label keeps the size from its text appearance.
      if (isScaleNormal) {
        if (isDensityMid) {
          textView.setTextSize(9);
          return;
        } else if (isDensityHigh) {
          textView.setTextSize(7);
          return;
        }
      } else if (isScaleSmall) {
        if (isDensityLow) {
          textView.setTextSize(9);
          return;
        } else if (isDensityMid) {
          textView.setTextSize(8);
          return;
        } else if (isDensityHigh) {
          textView.setTextSize(6);
          return;
        }
      } else if (isScaleMedium) {
        if (isDensityLow) {
          textView.setTextSize(8);
          return;
        } else if (isDensityMid) {
          textView.setTextSize(7);
          return;
        } else if (isDensityHigh) {
          textView.setTextSize(5);
          return;
        }
      } else if (isScaleLarge) {
        if (isDensityLow) {
          textView.setTextSize(7);
          return;
        } else if (isDensityMid) {
          textView.setTextSize(6);
          return;
        } else if (isDensityHigh) {
          textView.setTextSize(4);
          return;
        }
      } else if (isScaleLargest) {
        if (isDensityLow) {
          textView.setTextSize(5);
          return;
        } else if (isDensityMid) {
          textView.setTextSize(4);
          return;
        } else if (isDensityHigh) {
          textView.setTextSize(3);
          return;
        }
      }
    }

    /**
     * Re-applies the label style and icon after a theme change; the icon state is read first and
     * restored afterwards, so an active button stays active once state 0 is re-added.
     */
    public void refresh(){
      int paddingSmall = ViewUtil.dpToPx(4);
      textView.setTextAppearance(R.style.TabBar);
      textView.setPadding(0, paddingSmall, 0, paddingSmall);

      int state = iconView.getState();
      iconView.addState(0, iconId);
      iconView.setState(state, false);
    }

    /**
     * Icon and underline are switched together, so the icon and label always agree on whether the
     * tab is active.
     */
    public void setActive(boolean active) {
      if (active) {
        iconView.setState(1, true);
        textView.showUnderline();
      } else {
        iconView.setState(0, true);
        textView.hideUnderline();
      }
    }
  }

  /**
   * onReselected receives the same id as the previous select call, and onSelected receives any
   * other matched id.
   */
  public interface Listener {
    void onSelected(int selected);
    void onReselected(int selected);
  }

  /**
   * Called from resizeUnguarded each time the clamped height is at targetHeight or at zero.
   */
  public interface CollapseListener {
    void onExpanded();
    void onCollapsed();
  }
}
