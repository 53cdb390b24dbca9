/*
 * Compound header view for the auction plot, combining a search field, timeframe picker,
 * highest-bid range control, scatter chart and sort controls, and forwarding user edits to one
 * Listener. Callers push state in through setFilter, setSelectionRects and setAuctions, and the
 * rebound flag and disableListenerTemporarily stop those pushes from echoing back as user events.
 * Range selection is modal: the select button dims and disables the other controls and enables the
 * chart, and Cancel or Done restores them. Chart selection changes and bid interactions are
 * debounced through one shared runnable posted 500 ms later on the main-thread handler.
 */
package com.sysatra.android.ui.auction.plot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.ui.components.Button;
import com.sysatra.android.ui.components.DangerButton;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.Hint;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.core.RoundedLinearLayout;
import com.sysatra.android.utilities.ViewUtil;

import java.util.List;

public class PlotHeader extends LinearLayoutCompat {

    Hint hint;

    HeaderTextView header;

    TimeframeView timeframeView;

    HighestBidView highestBidView;

    ScatterChart scatterChart;

    RoundedLinearLayout searchLayout;

    EditText editTextSearch;

    /**
     * Pending delayed query send in keyword mode, kept so the next keystroke can remove it before
     * it runs.
     */
    Runnable searchRunnable;

    IconView iconViewClear;

    DangerButton clearRangeButton;

    Button selectRangeButton;

    DangerButton buttonCancel;

    Button buttonDone;

    LinearLayout plotLayout;

    LinearLayout rangeLayout;

    FrameLayout highestBidLayout;

    PlotSortView plotSortView;

    /**
     * Set by setFilter just before a programmatic setText so the next onTextChanged call is
     * swallowed instead of being reported as a user query.
     */
    boolean rebound = false;

    /**
     * True from the select-range click until Cancel or Done; the debounced runnable returns early
     * while set, and setSelectionRects leaves the range buttons alone.
     */
    boolean selectingRange = false;

    /**
     * True between the highest-bid view's interaction start and stop callbacks, so no selection
     * report is sent mid-drag.
     */
    boolean interactingHighestBid = false;

    /**
     * When true, queries are sent after a 2 s pause, and chart-driven result counts are skipped,
     * leaving setCount as the way to change the shown count.
     */
    boolean isFromKeyword = false;

    int resultCount;

    Listener listener;

    /**
     * All delayed work here (selection debounce, keyword query delay, listener restore) is posted
     * to this main-looper handler, so it runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shared debounce task; every poster removes it before reposting, so only the last post within
     * 500 ms runs.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // skip while the user is still interacting or the view isn't ready yet
            if (selectingRange || interactingHighestBid || listener == null || scatterChart == null)
                return;

            List<StatsAuction> selected = scatterChart.getSelections();
            if (!isFromKeyword) {
                // The count shown is the chart's current selection size, read when the timer fires
                // rather than when it was posted.
                plotSortView.setResultCount(selected.size());
            }
            listener.onSelectedChanged(selected);
        }
    };

    public PlotHeader(Context context) {
        super(context);
        init(context);
    }

    public PlotHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlotHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, inflate returns this view, so the lookups below search this
        // header's own children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_plot_header, this, true);

        // any touch on the header dismisses the search keyboard
        root.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (editTextSearch.hasFocus()) {
                    editTextSearch.clearFocus();
                    ViewUtil.closeKeyboard(editTextSearch);
                }

                // Returning false leaves the touch unconsumed, so child views still get it after
                // focus is cleared.
                return false;
            }
        });

        hint = root.findViewById(R.id.hint);

        header = root.findViewById(R.id.header);

        plotLayout = root.findViewById(R.id.plotLayout);

        searchLayout = root.findViewById(R.id.searchLayout);

        highestBidLayout = root.findViewById(R.id.highestBidLayout);

        // clear query button
        iconViewClear = root.findViewById(R.id.iconViewClear);
        iconViewClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText goes through the TextWatcher, so clearing also sends an empty query
                // (immediately or after the keyword delay) unless the listener is muted.
                editTextSearch.setText("");
                editTextSearch.clearFocus();
            }
        });

        // search text field
        editTextSearch = root.findViewById(R.id.editTextSearch);
        editTextSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On gaining focus, the clear icon is shown only when there is already text;
                // losing focus leaves the icon as it is.
                if (!hasFocus) {
                    return;
                }

                if (editTextSearch.getText().toString().isEmpty()) {
                    return;
                }

                iconViewClear.setVisibility(View.VISIBLE);
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
                // The icon visibility updates even for a rebound change, so programmatic text
                // still shows or hides the clear icon.
                iconViewClear.setVisibility(chars.length() == 0 ? View.GONE : View.VISIBLE);

                // The flag is reset here, so it suppresses exactly one notification.
                if (rebound) {
                    rebound = false;
                    return;
                }

                if (listener != null) {
                    if (isFromKeyword) {
                        // let the user finish typing
                        handler.removeCallbacks(searchRunnable);
                        searchRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Reads listener when the delay ends, not when the text changed.
                                // If disableListenerTemporarily has cleared it by then, the query
                                // is not sent.
                                if (listener != null) {
                                    listener.onQueryChanged(chars.toString());
                                }
                            }
                        };
                        // Example: typing "a" then "b" 300 ms apart posts twice, but the second
                        // keystroke removes the first post, so only one query runs, 2000 ms after
                        // the last key.
                        handler.postDelayed(searchRunnable, 2000L);
                    } else {
                        // Outside keyword mode, every keystroke is sent at once.
                        listener.onQueryChanged(chars.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Done clears focus, hides the clear icon and the keyboard, and returns true to
                // consume the action; other actions return false and keep their default handling.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    editTextSearch.clearFocus();
                    iconViewClear.setVisibility(View.GONE);
                    ViewUtil.closeKeyboard(editTextSearch);
                    return true;
                }
                return false;
            }
        });

        // time frame view
        timeframeView = root.findViewById(R.id.timeframeView);
        timeframeView.setListener(new TimeframeView.Listener() {
            @Override
            public void onRangeSelected(Filter.Range selection) {
                if (editTextSearch.hasFocus()) {
                    editTextSearch.clearFocus();
                }
                if (listener != null) {
                    listener.onRangeChanged(selection);
                }
            }
        });

        // highest bid view
        highestBidView = root.findViewById(R.id.highestBidView);
        highestBidView.setListener(new HighestBidView.Listener() {
            @Override
            public void onAmountChanged(long min, long max) {
                if (editTextSearch.hasFocus()) {
                    editTextSearch.clearFocus();
                }
                if (listener != null) {
                    // Forwards the view's current value pair rather than the min and max
                    // arguments.
                    listener.onAmountChanged(highestBidView.getValues());
                }
            }

            @Override
            public void onInteractionStarted() {
                interactingHighestBid = true;
            }

            @Override
            public void onInteractionStopped() {
                // The flag is cleared before the post below because the runnable returns early
                // while it is true.
                interactingHighestBid = false;

                // refresh the matching auction count
                Log.i("PlotHeader", "onInteractionStopped " + scatterChart.getSelections().size());
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500L);
            }
        });

        // scatter chart
        scatterChart = root.findViewById(R.id.scatterChart);
        scatterChart.setListener(new ScatterChart.Listener() {
            @Override
            public void onSelectedChanged(List<StatsAuction> selected, boolean selecting) {
                // In keyword mode the chart's selection size is not shown, but the debounce below
                // is still restarted.
                if (!isFromKeyword) {
                    if (listener != null) {
                        plotSortView.setResultCount(selected.size());
                        resultCount = selected.size();
                        Log.d("PlotHeader", "onSelectedChanged " + selected.size());
                    }
                }
                // Each change restarts the timer: changes at 0, 200 and 400 ms produce one report
                // at about 900 ms.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500L);
            }

            @Override
            public void onInteractionStarted() {
                // Done stays disabled after entering range mode until the user first touches the
                // chart.
                buttonDone.setEnabled(true);
            }

            @Override
            public void onInteractionStopped() { }

            @Override
            public void onClicked() {
                if (editTextSearch.hasFocus()) {
                    editTextSearch.clearFocus();
                }
                if (listener != null) {
                    listener.onScatterClicked();
                }
            }
        });

        // view type and sort options
        plotSortView = root.findViewById(R.id.plotSortView);
        plotSortView.setListener(new PlotSortView.Listener() {
            @Override
            public void onSortSelected(Filter.SortMetric metric, Filter.SortDirection direction) {
                if (listener != null) {
                    listener.onSortChanged(metric, direction);
                }
            }

            @Override
            public void onViewTypeSelected(int id) {
                if (listener != null) {
                    listener.onViewTypeSelected(id);
                }
            }
        });

        // no rect selected by default
        selectingRange = false;

        // button to clear rect selection
        clearRangeButton = root.findViewById(R.id.clearRangeButton);
        clearRangeButton.setVisibility(View.GONE);
        clearRangeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zeroing both rects makes them empty, and the listener receives these empty rects
                // as the finished selection.
                SelectionRects rects = scatterChart.getSelectionRects();
                rects.highlight.set(0,0,0,0);
                rects.select.set(0,0,0,0);
                scatterChart.setSelectionRects(rects);  // clear rects
                clearRangeButton.setVisibility(View.GONE);
                selectRangeButton.setVisibility(View.VISIBLE);

                if (listener != null) {
                    listener.onSelectionDone(rects);
                }
            }
        });

        // button to allow the user to select a range
        selectRangeButton = root.findViewById(R.id.selectRangeButton);
        // Initial state has no selection, so the select button shows and the clear button is
        // hidden.
        selectRangeButton.setVisibility(View.VISIBLE);
        selectRangeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // fade out the other controls
                header.setAlpha(0.5F);
                editTextSearch.setAlpha(0.5F);
                editTextSearch.setEnabled(false);
                timeframeView.setAlpha(0.5F);
                timeframeView.setEnabled(false);
                highestBidView.setAlpha(0.5F);
                highestBidView.setEnabled(false);
                plotSortView.setAlpha(0.5F);
                plotSortView.setEnabled(false);

                // Blocks the debounced selection report until Cancel or Done ends range mode.
                selectingRange = true;
                buttonDone.setEnabled(false);
                selectRangeButton.setVisibility(View.GONE);
                rangeLayout.setVisibility(View.VISIBLE);
                scatterChart.setEnabled(true);
                hint.show();

                if (listener != null) {
                    listener.onSelectionStarted();
                }
            }
        });

        // layout for finalizing a rectangle selection
        rangeLayout = root.findViewById(R.id.rangeLayout);
        rangeLayout.setVisibility(View.GONE);
        // The chart accepts selection touches only while range mode is active.
        scatterChart.setEnabled(false);

        // button to cancel rect selection
        buttonCancel = root.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards whatever was drawn and reports empty rects, whereas Done reports
                // the drawn rects.
                SelectionRects rects = scatterChart.getSelectionRects();
                rects.highlight.set(0,0,0,0);
                rects.select.set(0,0,0,0);
                scatterChart.setSelectionRects(rects);  // clear rects

                if (listener != null) {
                    listener.onSelectionDone(rects);
                }
                hint.hide();
                selectingRange = false;
                selectRangeButton.setVisibility(View.VISIBLE);
                clearRangeButton.setVisibility(View.GONE);
                rangeLayout.setVisibility(View.GONE);
                scatterChart.setEnabled(false);
                header.setAlpha(1);
                editTextSearch.setAlpha(1);
                editTextSearch.setEnabled(true);
                timeframeView.setAlpha(1);
                timeframeView.setEnabled(true);
                highestBidView.setAlpha(1);
                highestBidView.setEnabled(true);
                plotSortView.setAlpha(1);
                plotSortView.setEnabled(true);
            }
        });

        // button to finalize scatter chart selection
        buttonDone = root.findViewById(R.id.buttonDone);
        buttonDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    SelectionRects rects = scatterChart.getSelectionRects();
                    listener.onSelectionDone(rects);
                }
                hint.hide();
                selectingRange = false;
                // Which range button shows depends on whether the chart's select rect is empty
                // after the user finished drawing.
                if (scatterChart.rects.select.isEmpty()) {
                    selectRangeButton.setVisibility(View.VISIBLE);
                    clearRangeButton.setVisibility(View.GONE);
                } else {
                    selectRangeButton.setVisibility(View.GONE);
                    clearRangeButton.setVisibility(View.VISIBLE);
                }
                rangeLayout.setVisibility(View.GONE);
                scatterChart.setEnabled(false);
                header.setAlpha(1);
                editTextSearch.setAlpha(1);
                editTextSearch.setEnabled(true);
                timeframeView.setAlpha(1);
                timeframeView.setEnabled(true);
                highestBidView.setAlpha(1);
                highestBidView.setEnabled(true);
                plotSortView.setAlpha(1);
                plotSortView.setEnabled(true);

                // refresh the matching auction count
                Log.i("PlotHeader", "onSelectionDone " + scatterChart.getSelections().size());
                // selectingRange was cleared above, so this post is not skipped and reports the
                // selection made in range mode.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500L);
            }
        });
    }

    /**
     * Syncs the two range buttons with the chart's select rect by the same rule as Done, but
     * unlike setSelectionRects it ignores selectingRange.
     */
    public void setRangeButton() {
        if (scatterChart.rects.select.isEmpty()) {
            selectRangeButton.setVisibility(View.VISIBLE);
            clearRangeButton.setVisibility(View.GONE);
        } else {
            selectRangeButton.setVisibility(View.GONE);
            clearRangeButton.setVisibility(View.VISIBLE);
        }
    }

    public void setIsFromKeyword(boolean val) {
        isFromKeyword = val;
    }

    /**
     * Sets the shown count directly; chart-driven count updates are skipped in keyword mode, so
     * this is how the count changes there.
     */
    public void setCount(int count) {
        plotSortView.setResultCount(count);
    }

    public void setPlotVisible(boolean visible) {
        highestBidLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        scatterChart.setVisibility(visible ? View.VISIBLE : View.GONE);
        plotLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only acts when true; passing false leaves both visibilities as they are.
     */
    public void setKeywordLayout(boolean isFromKeyword) {
        if (isFromKeyword) {
            timeframeView.setVisibility(View.VISIBLE);
            highestBidLayout.setVisibility(View.GONE);
        }
    }

    public void setLoading(boolean loading) {
        plotSortView.setLoading(loading);
    }

    public void hideLoading () {
        plotSortView.hideLoading();
    }

    public void setTitle(String title) {
        header.setText(title);
    }

    public void setSelectionRects(SelectionRects rects) {
        // The chart gets a copy, so later zeroing of the chart's rects by the clear or cancel
        // buttons does not change the caller's object.
        scatterChart.setSelectionRects(rects.copy());
        // During range mode both buttons stay hidden until Cancel or Done decides them.
        if (!selectingRange) {
            if (rects.select.isEmpty()) {
                selectRangeButton.setVisibility(View.VISIBLE);
                clearRangeButton.setVisibility(View.GONE);
            } else {
                selectRangeButton.setVisibility(View.GONE);
                clearRangeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public SelectionRects getSelectionRects() {
        // Returns a copy, so callers can change it without affecting the chart.
        return scatterChart.getSelectionRects().copy();
    }

    public void setParams(PlotParams params) {
        // Null is ignored; only the amount bounds are used from the params.
        if (params == null) {
            return;
        }
        highestBidView.setBounds(params.amount);
    }

    public void setFilter(LocalFilter filter) {
        if (filter == null) {
            return;
        }

        // A null query leaves the field alone, and an equal query skips setText so the cursor does
        // not jump.
        if (filter.query != null && !filter.query.equals(editTextSearch.getText().toString())) {
            rebound = true;
            // The cursor is read before setText resets it. Example: cursor at 5 and new query
            // "abc" (length 3) clamps it to 3.
            int i = editTextSearch.getSelectionStart();
            editTextSearch.setText(filter.query);
            if (i > editTextSearch.getText().length()) {
                i = editTextSearch.getText().length();
            }
            editTextSearch.setSelection(i);
        }

        timeframeView.setRange(filter.range);

        // Pair.equals compares both elements, so setValues runs only when the pair actually
        // differs.
        if (!highestBidView.getValues().equals(filter.amount)) {
            highestBidView.setValues(filter.amount);
        }
        // filter.amount and filter.time are dereferenced without checks, so both must be non-null
        // here.
        scatterChart.setAmount(filter.amount.first, filter.amount.second);
        scatterChart.setTime(filter.time.first, filter.time.second);
        plotSortView.setSortOption(filter.metric, filter.direction);
    }

    public void setAuctions(List<StatsAuction> auctions) {
        scatterChart.setData(auctions);
    }

    public void setViewType(int type) {
        Log.i("PlotHeader", "set viewType");
        plotSortView.setViewType(type);
    }

    public void disableListenerTemporarily() {
        // prevent any listeners from getting notified
        final Listener tempListener = listener;
        listener = null;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // a call made while already muted saved null and must not clear the restored one
                if (tempListener != null) {
                    listener = tempListener;
                }
            }
        };
        // If setListener is called within the 1000 ms, this runnable still puts back the earlier
        // listener.
        handler.postDelayed(runnable, 1000);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onSelectionStarted();

        /**
         * Sent after the 500 ms debounce, and not while a range selection or a highest-bid
         * interaction is in progress.
         */
        void onSelectedChanged(List<StatsAuction> selected);

        /**
         * Receives empty rects after Cancel or clear, and the chart's drawn rects after Done.
         */
        void onSelectionDone(SelectionRects selected);

        void onRangeChanged(Filter.Range range);

        void onAmountChanged(Pair<Long, Long> amount);

        void onQueryChanged(String query);

        void onSortChanged(Filter.SortMetric metric, Filter.SortDirection direction);

        void onViewTypeSelected(int type);

        void onScatterClicked();
    }
}
