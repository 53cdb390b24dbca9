/*
 * Shows a paged bottom-sheet dialog for editing a list filter and reports the edited filter to a
 * listener when Apply is tapped. The fragment arguments seed the view model, and LiveData
 * observers set up in onCreate drive the header Close and Clear buttons, the Apply button and a
 * postal confirm row. onNext maps mode constants to pages opened with scrollTo. A blocked flag,
 * set while the postal row is showing, stops back navigation until Cancel, Save or onPause clears
 * it.
 */
package com.sysatra.android.ui.auction.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.data.filter.FilterOption;
import com.sysatra.android.data.filter.FilterOptions;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.pageddialog.BasePagedDialog;
import com.sysatra.android.ui.core.RoundedRelativeLayout;
import com.sysatra.android.utilities.Bundler;
import com.sysatra.android.utilities.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Views are built in code in onCreateView and its helpers. The observers registered in onCreate
 * touch these fields, which is safe only because LiveData delivers values once the fragment is
 * started, after onCreateView has run.
 */
public class FilterDialog extends BasePagedDialog<FilterViewModel> {

    /**
     * Called only from the Apply button, with the filter after the current options have been
     * applied to it.
     */
    public interface Listener {
        void onFilterChanged(Filter filter);
    }

    /**
     * Sits at the bottom of the sheet and is hidden while the postal row is showing.
     */
    Button buttonApply;
    Button buttonClose, buttonClear;
    /**
     * Hint text and the Cancel/Save row. Both stay GONE until the view model posts "postal".
     */
    TextView textViewPostal;
    LinearLayout layoutPostal;
    Button buttonSave, buttonCancel;
    Listener listener;
    /**
     * True while the postal row is showing. onBackRequested returns its inverse, so back
     * navigation is refused until Cancel, Save or onPause resets it.
     */
    boolean blocked = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            dialogViewModel.plp = bundle.getString("plp");
            // Keeps only the text before the first slash. For example, "abc/def/ghi" becomes
            // "abc", and a value without a slash is left unchanged.
            if(dialogViewModel.plp.contains("/")){
                String[] mapStr = dialogViewModel.plp.split("/");
                dialogViewModel.plp = mapStr[0];
            }
            // The Filter is read from the same arguments bundle that held "plp", and it seeds the
            // view model's state.
            Filter filter = Bundler.unbundle(bundle, Filter.class);
            dialogViewModel.setup(filter);
        }
        // Each non-null option opens a multi-select OptionFragment page with a toggle. The
        // option's value is both the page key and the "option" argument, and its text is the page
        // title.
        dialogViewModel.nextSub.observe(this, new Observer<FilterOption>() {
            @Override
            public void onChanged(FilterOption filterOption) {
                if(filterOption == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("select", FilterViewModel.SELECT_MULTI);
                bundle.putString("option", filterOption.value);
                bundle.putString("title", filterOption.text);
                bundle.putBoolean("show_toggle", true);
                scrollTo(OptionFragment.class, filterOption.value, bundle, true);
            }
        });
        dialogViewModel.showClose.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean show) {
                // The target value is 1 when shown and 0 when hidden. Visibility becomes VISIBLE
                // at the start so a fade-in can be seen, and GONE only at the end so a fade-out is
                // not cut short.
                animate(buttonClose, show ? 1 : 0, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(!show){
                            buttonClose.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (show) {
                            buttonClose.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        dialogViewModel.showClear.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean show) {
                // Fades Clear over 250 ms. It is disabled when each fade starts so taps mid-fade
                // do nothing. After a fade-in it is re-enabled only if something is selected, and
                // after a fade-out it stays disabled while still laid out at zero alpha.
                buttonClear.animate().alpha(show ? 1 : 0).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(show){
                            buttonClear.setEnabled(dialogViewModel.hasSelections());
                        }
                    }
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        buttonClear.setEnabled(false);
                    }
                }).start();
            }
        });
        dialogViewModel.postal.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // "postal" hides Apply and shows the hint and the Cancel/Save row. "enable" and
                // "disable" toggle Save, and any other value, including the "cancel" and "save"
                // this class posts itself, changes nothing here.
                if(s == null) return;
                if(s.equals("postal")){
                    blocked = true;
                    buttonApply.setVisibility(View.GONE);
                    textViewPostal.setVisibility(View.VISIBLE);
                    layoutPostal.setVisibility(View.VISIBLE);
                }else if(s.equals("enable")){
                    buttonSave.setEnabled(true);
                }
                if(s.equals("disable")){
                    buttonSave.setEnabled(false);
                }
            }
        });
        dialogViewModel.options.observe(this, new Observer<FilterOptions>() {
            @Override
            public void onChanged(FilterOptions filterOptions) {
                if(filterOptions == null) return;
                // A null showClear counts as shown, so Clear is enabled unless showClear is
                // explicitly false and only while there are selections. The filter observer below
                // applies the same rule, so Clear stays in step whichever of the two values
                // changes.
                buttonClear.setEnabled(!Boolean.FALSE.equals(dialogViewModel.showClear.getValue()) && dialogViewModel.hasSelections());
            }
        });
        dialogViewModel.filter.observe(this, new Observer<Filter>() {
            @Override
            public void onChanged(Filter filter) {
                if(filter == null) return;
                buttonClear.setEnabled(!Boolean.FALSE.equals(dialogViewModel.showClear.getValue()) && dialogViewModel.hasSelections());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast relies on the base dialog's root view being a LinearLayout, and the bottom bar
        // is appended to it below the pages.
        LinearLayout layout = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        iconClose.setVisibility(View.GONE);

        dialogViewModel.showBack.setValue(false);

        // Both helpers must run before layoutBottom is filled, because they create the views it
        // adds. Until then those fields are null.
        createApply();
        createPostal();

        int round, padding;
        padding = ViewUtil.dpToPx(12);
        round = ViewUtil.dpToPx(8);
        LinearLayout layoutBottom = new LinearLayout(getContext());
        // The 8 dp value computed for rounding is reused as the bar's elevation, so the bar casts
        // a shadow over the pages above it.
        layoutBottom.setElevation(round);
        layoutBottom.setOrientation(LinearLayout.VERTICAL);
        layoutBottom.setBackgroundColor(ViewUtil.getColor(R.color.background_secondary));
        layoutBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutBottom.setPadding(padding, padding, padding, padding);
        layoutBottom.setGravity(Gravity.CENTER_HORIZONTAL);

        // Added top to bottom as hint, postal row, then Apply. Only one of Apply and the postal
        // pair is visible at a time.
        layoutBottom.addView(textViewPostal);
        layoutBottom.addView(layoutPostal);
        layoutBottom.addView(buttonApply);
        layout.addView(layoutBottom);

        iconClose.setVisibility(View.GONE);

        buttonClose = new Button(getContext());
        buttonClose.setTheme(Button.THEME_TEXT);
        buttonClose.setText("Close");
        // In night mode the text theme is applied again with the extra true argument, overriding
        // the plain THEME_TEXT set just above.
        if(ViewUtil.isNightMode(getContext())){
            buttonClose.setTheme(Button.THEME_TEXT, true);
        }
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Close is pinned to the header's left edge and vertically centred, with 12 dp margins on
        // both sides.
        RelativeLayout.LayoutParams close = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        close.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        close.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        close.leftMargin = padding;
        close.rightMargin = padding;

        buttonClear = new Button(getContext());
        buttonClear.setTheme(Button.THEME_TEXT);
        buttonClear.setText("Clear");
        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogViewModel.clearSelections();
            }
        });
        // Clear mirrors Close on the header's right edge. Tapping it only asks the view model to
        // clear selections, and the button's enabled state is then updated by the options and
        // filter observers.
        RelativeLayout.LayoutParams clear = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clear.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        clear.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        clear.leftMargin = padding;
        clear.rightMargin = padding;

        // The header comes from the base dialog's layout by id. Adding the buttons fails if that
        // view is absent.
        RoundedRelativeLayout header = (RoundedRelativeLayout) layout.findViewById(R.id.layoutHeader);
        header.addView(buttonClose, close);
        header.addView(buttonClear, clear);

        // Opens the main filter page first. onNext returns to it for MODE_DEFAULT.
        scrollTo(FilterFragment.class, false);

        return layout;
    }

    public void createApply(){
        buttonApply = new Button(getContext());
        buttonApply.setTheme(Button.THEME_FILLED);
        buttonApply.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonApply.setText("Apply Filters");
        buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The filter is rebuilt from its bundled form, the current options are applied
                    // to the rebuilt object, and that object goes to the listener. The dialog is
                    // dismissed whether or not a listener is set.
                    Filter filter = Bundler.unbundle(Bundler.bundle(dialogViewModel.filter.getValue()), Filter.class);
                    filter.apply(dialogViewModel.options.getValue());
                    listener.onFilterChanged(filter);
                }
                dismiss();
            }
        });
    }

    public void createPostal(){
        int padding;
        padding = ViewUtil.dpToPx(12);
        textViewPostal = new TextView(getContext());
        textViewPostal.setTextAppearance(R.style.Body2);
        textViewPostal.setTextColor(ViewUtil.getColor(R.color.text_secondary));
        textViewPostal.setText("US or Canadian postal codes only");
        textViewPostal.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textViewPostal.setVisibility(View.GONE);

        buttonCancel = new Button(getContext());
        buttonCancel.setText("Cancel");
        buttonCancel.setTheme(Button.THEME_OUTLINED);
        buttonCancel.setPadding(padding, padding, padding, padding);
        // Posting "cancel" tells the view model the postal edit was abandoned, and the bottom bar
        // goes back to showing only Apply. postValue delivers later on the main thread, but the
        // local view changes take effect at once.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogViewModel.postal.postValue("cancel");
                textViewPostal.setVisibility(View.GONE);
                layoutPostal.setVisibility(View.GONE);
                buttonApply.setVisibility(View.VISIBLE);
                blocked = false;
            }
        });

        buttonSave = new Button(getContext());
        // Save starts disabled and is enabled only when the view model posts "enable".
        buttonSave.setEnabled(false);
        buttonSave.setText("Save Changes");
        buttonSave.setTheme(Button.THEME_FILLED);
        buttonSave.setPadding(padding, padding, padding, padding);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors Cancel except that it posts "save", leaving the view model to act on the
                // entered postal code.
                dialogViewModel.postal.postValue("save");
                textViewPostal.setVisibility(View.GONE);
                layoutPostal.setVisibility(View.GONE);
                buttonApply.setVisibility(View.VISIBLE);
                blocked = false;
            }
        });

        layoutPostal = new LinearLayout(getContext());
        layoutPostal.setPadding(0, ViewUtil.dpToPx(8), 0, 0);
        layoutPostal.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutPostal.addView(buttonCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // A fixed 12 dp square spacer. The two buttons on either side have weight 1, so they split
        // the remaining width equally.
        layoutPostal.addView(new View(getContext()), new LinearLayout.LayoutParams(padding, padding));
        layoutPostal.addView(buttonSave, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layoutPostal.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackRequested(int index) {
        // Back is allowed on every page index unless the postal row is open.
        return !blocked;
    }

    @Override
    public void setupBehavior(BottomSheetBehavior behavior) {
        // The same height is used for both peek and max height, so the sheet opens straight at its
        // largest allowed size instead of expanding further on drag.
        int height = getDisplayHeight(0.936f);
        behavior.setDraggable(true);
        behavior.setPeekHeight(height);
        behavior.setMaxHeight(height);
    }

    @Override
    public void onNext(int position) {
        Bundle bundle = new Bundle();
        switch (position){
            case FilterViewModel.MODE_DEFAULT:
                scrollTo(FilterFragment.class, false);
                break;
            case FilterViewModel.MODE_SORT:
                scrollTo(SortByFragment.class, "sort", true);
                break;
            case FilterViewModel.MODE_STATE:
                bundle.putInt("select", FilterViewModel.SELECT_SINGLE);
                bundle.putString("option", "sale_status");
                bundle.putString("title", "Result");
                scrollTo(OptionFragment.class, "sale_status", bundle, true);
                break;
            case FilterViewModel.MODE_CURRENT_BID:
                bundle.putInt("select", FilterViewModel.SELECT_SINGLE);
                bundle.putString("option", "maximum_bid");
                bundle.putString("title", "Current Bid");
                scrollTo(OptionFragment.class, "maximum_bid", bundle, true);
                break;
            case FilterViewModel.MODE_MAKE:
                bundle.putInt("select", FilterViewModel.SELECT_MULTI);
                bundle.putString("option", "make_or_model");
                bundle.putString("title", "Makes & Models");
                scrollTo(OptionFragment.class, "make_or_model", bundle, true);
                break;
            case FilterViewModel.MODE_CATEGORIES:
                bundle.putInt("select", FilterViewModel.SELECT_MULTI);
                bundle.putString("option", "category");
                bundle.putString("title", "Categories");
                scrollTo(OptionFragment.class, "category", bundle, true);
                break;
            case FilterViewModel.MODE_ERAS:
                bundle.putInt("select", FilterViewModel.SELECT_MULTI);
                bundle.putString("option", "era");
                bundle.putString("title", "Eras");
                scrollTo(OptionFragment.class, "era", bundle, true);
                break;
            case FilterViewModel.MODE_LOCATION:
                bundle.putInt("select", FilterViewModel.SELECT_MULTI);
                bundle.putString("option", "location_country");
                bundle.putString("title", "Location");
                scrollTo(OptionFragment.class, "location_country", bundle, true);
                break;
            case FilterViewModel.MODE_ORIGINS:
                bundle.putInt("select", FilterViewModel.SELECT_MULTI);
                bundle.putString("option", "origin");
                bundle.putString("title", "Origins");
                scrollTo(OptionFragment.class, "origin", bundle, true);
                break;
        }
    }

    @Override
    public void onScrollStarted(int position) {
        // The back control is hidden whenever a page change begins.
        dialogViewModel.showBack.setValue(false);
    }

    @Override
    public void onScrollStopped(int position) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs the same reset as Cancel, so pausing never leaves the postal row open or back
        // navigation blocked when the dialog returns.
        dialogViewModel.postal.postValue("cancel");
        textViewPostal.setVisibility(View.GONE);
        layoutPostal.setVisibility(View.GONE);
        buttonApply.setVisibility(View.VISIBLE);
        blocked = false;
    }

    /**
     * A null listener is allowed, and Apply then only dismisses the dialog.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
