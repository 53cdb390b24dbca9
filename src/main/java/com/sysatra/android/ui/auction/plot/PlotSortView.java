/*
 * Header bar above the plot list with a result count, a loading spinner, a full/compact layout
 * toggle and the current sort label. init builds a fixed list of five labelled sort options and
 * wires three click handlers. Each handler returns early while the view is disabled and otherwise
 * reports to the listener. A sort choice goes from an OptionDialog built over the options list to
 * onSortSelected, and setSortOption maps a metric and direction back to their label.
 */
package com.sysatra.android.ui.auction.plot;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.OptionDialog;
import com.sysatra.android.ui.core.RoundedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PlotSortView extends LinearLayout {

    TextView textView;

    IconView iconViewFull;
    IconView iconViewCompact;

    TextView textViewSort;
    RoundedLinearLayout layoutSort;

    ProgressBar progressBar;

    List<Pair<String, SortInfo>> options;

    Listener listener;

    public PlotSortView(Context context) {
        super(context);
        init(context);
    }

    public PlotSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlotSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // The order of the adds is the order shown in the dialog. Two entries share AUCTION_END
        // and differ only in direction.
        this.options = new ArrayList<>();
        SortInfo sortInfo = new SortInfo();
        sortInfo.metric = Filter.SortMetric.AUCTION_END;
        sortInfo.direction = Filter.SortDirection.DESCENDING;
        this.options.add(new Pair("Recently Closed", sortInfo));
        SortInfo sortInfo2 = new SortInfo();
        sortInfo2.metric = Filter.SortMetric.VIEW_COUNT;
        sortInfo2.direction = Filter.SortDirection.DESCENDING;
        this.options.add(new Pair("Popular", sortInfo2));
        SortInfo sortInfo3 = new SortInfo();
        sortInfo3.metric = Filter.SortMetric.CURRENT_BID;
        sortInfo3.direction = Filter.SortDirection.ASCENDING;
        this.options.add(new Pair("Bid: Low to High", sortInfo3));
        SortInfo sortInfo4 = new SortInfo();
        sortInfo4.metric = Filter.SortMetric.CURRENT_BID;
        sortInfo4.direction = Filter.SortDirection.DESCENDING;
        this.options.add(new Pair("Bid: High to Low", sortInfo4));
        SortInfo sortInfo5 = new SortInfo();
        sortInfo5.metric = Filter.SortMetric.AUCTION_END;
        sortInfo5.direction = Filter.SortDirection.ASCENDING;
        this.options.add(new Pair("Oldest", sortInfo5));

        View view = LayoutInflater.from(context).inflate(R.layout.view_plot_sort, this);
        textView = (TextView) view.findViewById(R.id.textView);

        iconViewFull = (IconView) view.findViewById(R.id.iconViewFull);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // This handler uses iconViewCompact, which is assigned below; that works because it only
        // runs on a click after init has finished.
        iconViewFull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isEnabled()) return;

                // The tapped icon goes to state 1 and the other to 0, the same pairing that
                // setViewType applies.
                iconViewFull.setState(1, true);
                iconViewCompact.setState(0, true);
                if(listener != null) {
                    listener.onViewTypeSelected(PlotRecycler.VIEWTYPE_FULL);
                }
            }
        });

        iconViewCompact = (IconView) view.findViewById(R.id.iconViewCompact);
        iconViewCompact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isEnabled()) return;

                iconViewCompact.setState(1, true);
                iconViewFull.setState(0, true);
                if(listener != null) {
                    listener.onViewTypeSelected(PlotRecycler.VIEWTYPE_COMPACT);
                }
            }
        });

        textViewSort = (TextView) view.findViewById(R.id.textViewSort);
        // Not clickable, so taps on the label reach layoutSort's handler.
        textViewSort.setClickable(false);
        layoutSort = (RoundedLinearLayout) view.findViewById(R.id.layoutSort);
        layoutSort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isEnabled()) return;

                // A new dialog is built on each tap. The label is set before the listener is
                // called, so the header shows the choice even when no listener is set.
                OptionDialog.Listener<SortInfo> onOptionSelected = new OptionDialog.Listener<SortInfo>() {
                    @Override
                    public void onSelected(String display, SortInfo value) {
                        textViewSort.setText(display);
                        if(listener != null) {
                            listener.onSortSelected(value.metric, value.direction);
                        }
                    }
                };

                OptionDialog optionDialog = new OptionDialog(getContext(), "Sort", options, onOptionSelected);
                optionDialog.show();
            }
        });
    }

    public void setResultCount(int count) {
        // A count of 12 shows as "Results (12)".
        textView.setText("Results (" + count + ")");
    }

    public void setLoading(boolean loading) {
        Log.d("PlotSortView", "setLoading: " + loading);
        // INVISIBLE keeps the spinner's space in the row; hideLoading uses GONE, which collapses
        // it.
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The first option with both the same metric and the same direction wins. A pair with no match
     * clears the label to an empty string.
     */
    public void setSortOption(Filter.SortMetric metric, Filter.SortDirection direction) {
        for(Pair<String, SortInfo> option : options) {
            SortInfo sortInfo = option.second;
            if(sortInfo.metric.equals(metric) && sortInfo.direction.equals(direction)) {
                textViewSort.setText(option.first);
                return;
            }
        }
        textViewSort.setText("");
    }

    /**
     * Only updates the icons and does not call the listener. Any value other than VIEWTYPE_COMPACT
     * selects the full icon.
     */
    public void setViewType(int viewType) {
        if(viewType == PlotRecycler.VIEWTYPE_COMPACT) {
            iconViewFull.setState(0, true);
            iconViewCompact.setState(1, true);
        }
        else {
            iconViewFull.setState(1, true);
            iconViewCompact.setState(0, true);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Pairs a metric with a direction. The fields are set in init and read by the dialog callback
     * and by setSortOption.
     */
    public class SortInfo {
        Filter.SortDirection direction;
        Filter.SortMetric metric;
    }

    /**
     * Called from the icon and dialog handlers only while the view is enabled.
     */
    public interface Listener {
        void onViewTypeSelected(int viewType);
        void onSortSelected(Filter.SortMetric sortMetric, Filter.SortDirection direction);
    }

}
