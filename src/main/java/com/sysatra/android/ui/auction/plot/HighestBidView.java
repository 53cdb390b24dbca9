package com.sysatra.android.ui.auction.plot;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.ui.core.RangeSeekbar;

/**
 * Range slider over a dollar span; the seekbar works in fractions from 0 to 1 and this view
 * converts them to amounts.
 */
public class HighestBidView extends LinearLayout {
    RangeSeekbar seekBar;
    TextView textView;

    long minAmount;
    long maxAmount;

    // True while setValues updates the seekbar, so that programmatic changes are not
    // reported to the listener as user changes.
    boolean settingValues = false;

    Listener listener;

    public HighestBidView(Context context) {
        super(context);
        init(context);
    }

    public HighestBidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HighestBidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_plot_highestbid, this);
        textView = contentView.findViewById(R.id.textView);
        seekBar = contentView.findViewById(R.id.seekBar);

        seekBar.setListener(new RangeSeekbar.Listener() {
            @Override
            public void onChanged(float minFraction, float maxFraction) {
                // The label always updates, even for programmatic changes, because only the
                // listener is suppressed.
                textView.setText(format(minFraction) + " to " + format(maxFraction));

                if (listener != null && !settingValues) {
                    // With a range of 10000 to 50000 and fraction 0.5 this reports 30000.
                    long minVal = minAmount + (long)((float)(maxAmount - minAmount) * minFraction);
                    long maxVal = minAmount + (long)((float)(maxAmount - minAmount) * maxFraction);
                    listener.onAmountChanged(minVal, maxVal);
                }
            }

            @Override
            public void onInteractionStarted() {
                if (listener != null) {
                    listener.onInteractionStarted();
                }
            }

            @Override
            public void onInteractionStopped() {
                if (listener != null) {
                    listener.onInteractionStopped();
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        seekBar.setEnabled(enabled);
    }

    public void setBounds(Pair<Long, Long> bounds) {
        if (bounds == null) { return; }
        setBounds(bounds.first, bounds.second);
    }

    public void setBounds(long min, long max) {

        Log.i("HighestBidView", "setBounds(" + min + "," + max + ")");

        // We want to update both of the min and max values.
        long newMin = getValues().first;
        long newMax = getValues().second;

        // Since we are about to update the min and max, let's save off the old values for now
        // so that if we're at the extremities of the range, we can maintain our position in the
        // range fractionally.
        float oldMin = seekBar.getMin();
        float oldMax = seekBar.getMax();

        // Lastly we will go ahead and update the absolute min and max so that we can normalize
        // the fractional values correctly.
        minAmount = min;
        maxAmount = max;

        // A thumb sitting at an edge stays pinned to that edge under the new bounds.
        if (oldMin == 0.0f) {
            newMin = min;
        }

        if (oldMax == 1.0f) {
            newMax = max;
        }

        // Now just update the values, and let the seekbar adjust.
        setValues(newMin, newMax);
    }

    public void setValues(Pair<Long, Long> values) {
        if (values == null) { return; }
        setValues(values.first, values.second);
    }

    // Returns dollar amounts rather than the seekbar's fractions.
    public Pair<Long, Long> getValues() {
        // Same scaling as onChanged.
        long min = minAmount + (long)((float)(maxAmount - minAmount) * seekBar.getMin());
        long max = minAmount + (long)((float)(maxAmount - minAmount) * seekBar.getMax());
        return new Pair<>(min, max);
    }

    private void setValues(long minAmount, long maxAmount) {
        Log.i("HighestBidView", "setValues(" + minAmount + "," + maxAmount + ")");

        // Can't do anything about this, really.
        if (minAmount == maxAmount) {
            return;
        }

        float minFraction = 0.0f;
        float maxFraction = 1.0f;

        // Normalize the values so they fall between 0 and 1.0 inclusive.
        if (this.maxAmount - this.minAmount != 0.0f) {
            minFraction = (float)(minAmount - this.minAmount) / (float)(this.maxAmount - this.minAmount);
            maxFraction = (float)(maxAmount - this.minAmount) / (float)(this.maxAmount - this.minAmount);
        }

        // Brackets the seekbar update so its onChanged callback is not reported as a user change.
        settingValues = true;
        // The label is only refreshed when the seekbar reports that it accepted the values.
        if (seekBar.setValues(minFraction, maxFraction)) {
            textView.setText(format(minFraction) + " to " + format(maxFraction));
        }
        settingValues = false;
    }

    private String format(float fraction) {
        // Example: bounds of 0 and 2,500,000 at fraction 0.5 give "$1.25M"; 450,000 gives "$450K".
        float amount = minAmount + (long)((float)(maxAmount - minAmount) * fraction);
        if (amount >= 1000000) {
            return "$" + String.format("%.2f", amount/1000000.0f) + "M";
        }

        // Truncates to whole thousands, so 999,999 shows as "$999K".
        return "$" + String.format("%d", (int)(amount/1000.0f)) + "K";
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAmountChanged(long minDollars, long maxDollars);
        void onInteractionStarted();
        void onInteractionStopped();
    }
}
