/*
 * Shows a row of time-range chips plus a label naming the chosen range, and reports chip taps to a
 * listener as a Range. init inflates the layout and builds six fixed options, with "All Time" (a
 * null range) selected first. The bind callback colours each chip from its selected flag. A tap or
 * setRange moves the single selected flag and rebinds the carousel, but only a tap notifies the
 * listener.
 */
package com.sysatra.android.ui.auction.plot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.data.filter.Filter.Range;
import com.sysatra.android.ui.components.BaseCarousel;
import com.sysatra.android.ui.components.TagCarousel;
import com.sysatra.android.ui.components.TagView;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeframeView extends LinearLayout {

  public interface Listener {
    void onRangeSelected(Range range);
  }

  TextView textView;
  TagCarousel<Timeframe> tagCarousel;

  List<Timeframe> options;
  Timeframe selected;

  Listener listener;

  public TimeframeView(Context context) {
    super(context);
    init(context);
  }

  public TimeframeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TimeframeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.view_plot_timeframe, this);

    this.textView = view.findViewById(R.id.textView);
    this.tagCarousel = view.findViewById(R.id.tagCarousel);

    this.options = new ArrayList<>();
    // A null range stands for no time limit, so setRange(null) selects this option.
    this.options.add(new Timeframe("All Time", null, true));
    this.options.add(new Timeframe("Last 5 Years", Range.FIVE_YEARS));
    this.options.add(new Timeframe("Last 2 Years", Range.TWO_YEARS));
    this.options.add(new Timeframe("Last Year", Range.ONE_YEAR));
    this.options.add(new Timeframe("Last Month", Range.THIRTY_DAYS));
    this.options.add(new Timeframe("7 Days", Range.SEVEN_DAYS));

    this.selected = this.options.get(0);
    this.textView.setText(this.selected.text);

    this.tagCarousel.setItems(this.options);
    this.tagCarousel.setListener(new BaseCarousel.BindListener<TagView, Timeframe>() {
      @Override
      public void onBind(TagView chip, Timeframe item) {
        // A selected chip swaps the two primary colours and drops its stroke.
        if (item.selected) {
          chip.setTextColor(ViewUtil.getColor(R.color.primary2));
          chip.setFillColor(R.color.primary1);
          chip.setStrokeWidth(0);
        } else {
          chip.setTextColor(ViewUtil.getColor(R.color.primary1));
          chip.setFillColor(R.color.primary2);
          chip.setStrokeWidth(1);
        }

        chip.setStrokeColor(R.color.grey5);
        chip.setText(item.text);
        // The click handler is reattached on every bind, capturing that chip's item.
        chip.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // A disabled view still shows its chips but ignores taps.
            if (!TimeframeView.this.isEnabled()) {
              return;
            }

            // The previous flag is cleared first so that only one option stays selected;
            // notifyDataSetChanged then rebinds the chip colours.
            TimeframeView.this.selected.selected = false;
            TimeframeView.this.selected = item;
            item.selected = true;
            TimeframeView.this.textView.setText(item.text);

            if (TimeframeView.this.listener != null) {
              TimeframeView.this.listener.onRangeSelected(item.range);
            }

            TimeframeView.this.tagCarousel.notifyDataSetChanged();
          }
        });
      }
    });
  }

  /**
   * Matches by reference, so an unlisted range leaves the current choice unchanged. Because it
   * does not call the listener, setting the range from code does not feed back into
   * onRangeSelected.
   */
  public void setRange(Range range) {
    for (Timeframe timeframe : this.options) {
      if (timeframe.range == range) {
        this.selected.selected = false;
        this.selected = timeframe;
        timeframe.selected = true;
        this.textView.setText(timeframe.text);
        this.tagCarousel.notifyDataSetChanged();
        break;
      }
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * One chip option; onBind reads selected to choose its colours.
   */
  class Timeframe {
    String text;
    Range range;
    boolean selected;

    Timeframe(String text, Range range, boolean selected) {
      this.text = text;
      this.range = range;
      this.selected = selected;
    }

    Timeframe(String text, Range range) {
      this.text = text;
      this.range = range;
      this.selected = false;
    }
  }
}
