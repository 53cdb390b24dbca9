/*
 * Draws auction results as a scatter plot of timestamp against amount, and lets the user drag a
 * rectangle to pick a subset of them. setData keeps only USD entries as points, and setTime and
 * setAmount set the axis ranges and rebuild the label blocks. The overridden invalidate recomputes
 * the plot rectangles, grid paths, label positions and point pixel positions from the measured
 * size before redrawing. Touch drags move the highlight rect in the shared SelectionRects, and
 * updateSelectedPoints snaps and orders it into the select rect. checkSelected then gathers the
 * points inside it and reports getSelections to the listener, which falls back to the full list
 * when nothing is selected.
 */
package com.sysatra.android.ui.auction.plot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.stats.StatsAuction;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * For the sake of sanity, there are three rectangles in use here.
 *  First rectangle, the true bounds of the graphable area
 *  Second rectangle, the highlight rectangle when using the drag tool
 *  Third rectangle, the normalized second rectangle to include only the values inside the scatter chart graphable area
  * */
public class ScatterChart extends View {

  /**
   * checkSelected calls onSelectedChanged every time, always with getSelections() and true.
   * onClicked fires on a lift while the view is disabled. onInteractionStarted fires on a press
   * inside the plot, and onInteractionStopped fires on lift, cancel, or any touch outside the
   * plot.
   */
  public interface Listener {
    void onSelectedChanged(List<StatsAuction> tempAuctions, boolean reevalMovingAvg);
    void onClicked();
    void onInteractionStarted();
    void onInteractionStopped();
  }

  Listener listener;

  /**
   * Holds the drag highlight and its ordered select rect; setSelectionRects replaces the whole
   * object and getSelectionRects hands out this same instance, so both sides see later changes.
   */
  SelectionRects rects;
  /**
   * rectGraph is the plot area, rectX the band below it for date labels and rectY the band to its
   * left for amount labels; invalidate sets all three.
   */
  Rect rectGraph;
  Rect rectX;
  Rect rectY;
  Path axisPath;
  Path tickPath;
  DateTimeFormatter formatter;

  /**
   * Axis ranges, changed only through setTime and setAmount. Times are in epoch milliseconds,
   * since the Joda formatter prints them directly.
   */
  long minTime;
  long maxTime;
  long minAmount;
  long maxAmount;

  /**
   * Margins in pixels: dp54 + dp5 reserves the left band for amount labels, dp20 the top, dp32 the
   * bottom band for dates, and dp12 the right edge, which is also the snapping distance in
   * updateSelectedPoints.
   */
  int dp5 = ViewUtil.dpToPx(5);
  int dp12 = ViewUtil.dpToPx(12);
  int dp20 = ViewUtil.dpToPx(20);
  int dp32 = ViewUtil.dpToPx(32);
  int dp54 = ViewUtil.dpToPx(54);
  float circleRadius = ViewUtil.dpToPx(2);

  /**
   * One axis label; reassessTextBlocks fills in its baseline position, and visible is cleared to
   * hide alternate date labels.
   */
  private class TextBlock {
    int x;
    int y = 0;
    String text;
    boolean visible = true;
  }

  List<TextBlock> textBlocksX = new ArrayList<>();
  List<TextBlock> textBlocksY = new ArrayList<>();

  /**
   * Pixel position of one auction, recomputed by reassessPoints whenever the layout or the data
   * changes.
   */
  private class Point {
    int x;
    int y = 0;
    StatsAuction data;
  }

  Paint highlightPaint;
  Paint tickPaint;
  Paint textPaintY;
  Paint textPaintX;
  Paint axisPaint;

  Paint circlePaintSold;
  Paint circlePaintReserveNotMet;

  int width;
  int height;

  /**
   * auctions is the list last passed to setData in every currency, points holds only its USD
   * entries, and selected is the subset of points inside the select rect.
   */
  List<StatsAuction> auctions = new ArrayList<>();
  List<StatsAuction> selected = new ArrayList<>();
  List<Point> points = new ArrayList<>();

  public ScatterChart(Context context) {
    super(context);
    init(context, null);
  }

  public ScatterChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  public ScatterChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * Sold results are drawn as filled circles and the rest as outlined ones. The formatter prints
   * month/day/two-digit year without zero padding, e.g. 3/7/21.
   */
  private void init(Context context, AttributeSet attrs) {
    this.rects = new SelectionRects();
    this.rectGraph = new Rect();
    this.rectX = new Rect();
    this.rectY = new Rect();

    int colorPrimary = ViewUtil.getColor(context, R.color.primary1);
    int colorGrey3 = ViewUtil.getColor(context, R.color.grey3);
    int highlightColor = ViewUtil.setAlpha(ViewUtil.getColor(context, R.color.blue), 153); // 60%
    Typeface opensanes = ResourcesCompat.getFont(getContext(), R.font.opensans_600);

    highlightPaint = new Paint();
    highlightPaint.setColor(highlightColor);
    highlightPaint.setStyle(Paint.Style.FILL);
    tickPaint = new Paint();
    tickPaint.setColor(colorPrimary);
    tickPaint.setAlpha(76);
    tickPaint.setStyle(Paint.Style.STROKE);
    tickPaint.setStrokeWidth(ViewUtil.dpToPx(1));
    textPaintY = new Paint();
    textPaintY.setColor(colorPrimary);
    textPaintY.setTypeface(opensanes);
    textPaintY.setStyle(Paint.Style.FILL);
    textPaintY.setTextAlign(Paint.Align.RIGHT);
    textPaintY.setTextSize(ViewUtil.dpToPx(12));
    textPaintX = new Paint();
    textPaintX.setColor(colorPrimary);
    textPaintX.setTypeface(opensanes);
    textPaintX.setStyle(Paint.Style.FILL);
    textPaintX.setTextAlign(Paint.Align.CENTER);
    textPaintX.setTextSize(ViewUtil.dpToPx(12));
    axisPaint = new Paint();
    axisPaint.setColor(colorPrimary);
    axisPaint.setStyle(Paint.Style.STROKE);
    axisPaint.setStrokeWidth(ViewUtil.dpToPx(1));

    circlePaintSold = new Paint();
    circlePaintSold.setColor(colorPrimary);
    circlePaintSold.setStyle(Paint.Style.FILL);
    circlePaintReserveNotMet = new Paint();
    circlePaintReserveNotMet.setColor(colorPrimary);
    circlePaintReserveNotMet.setStyle(Paint.Style.STROKE);
    circlePaintReserveNotMet.setStrokeWidth(ViewUtil.dpToPx(1.5f));

    DateTimeFormatterBuilder dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
    dateTimeFormatterBuilder.appendMonthOfYear(1);
    dateTimeFormatterBuilder.appendLiteral("/");
    dateTimeFormatterBuilder.appendDayOfMonth(1);
    dateTimeFormatterBuilder.appendLiteral("/");
    dateTimeFormatterBuilder.appendTwoDigitYear(2);
    this.formatter = dateTimeFormatterBuilder.toFormatter();
  }

  /**
   * Overridden so that every invalidate call, including those from the setters and onMeasure,
   * rebuilds the layout; touch handling calls super.invalidate to redraw without this work.
   */
  @Override
  public void invalidate() {
    this.height = this.getMeasuredHeight();
    this.width = this.getMeasuredWidth();

    // Example at one pixel per dp with a 1000 by 600 view: rectGraph is (59, 20, 988, 568), rectX
    // sits below it down to 600, and rectY spans x 0 to 59.
    this.rectGraph.set(
        this.dp54 + this.dp5,
        this.dp20,
        this.width - this.dp12,
        this.height - this.dp32);

    this.rectX.set(
        this.dp54 + this.dp5,
        this.height - this.dp32,
        this.width - this.dp12,
        this.height);

    this.rectY.set(
        0,
        this.dp20,
        this.dp54 + this.dp5,
        this.height - this.dp32);

    this.axisPath = this.getAxisPath(this.rectGraph);
    this.tickPath = this.getTickPath(this.rectX, this.rectY, this.rectGraph);

    this.reassessTextBlocks(this.rectX, this.rectY);
    this.reassessPoints(this.rectGraph);

    super.invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = this.getMeasuredWidth();
    // Only the measured width is kept; the height is always derived from it, whatever the height
    // spec asked for.
    int height = (int) (width * 0.6); // we maintain a 1.667 ratio
    this.setMeasuredDimension(width, height);

    this.invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Both paths stay null until the first invalidate has run.
    if (tickPath != null) {
      canvas.drawPath(tickPath, tickPaint);
    }

    if (axisPath != null) {
      canvas.drawPath(axisPath, axisPaint);
    }

    for (TextBlock tb : textBlocksX) {
      if (tb.visible) {
        canvas.drawText(tb.text, tb.x, tb.y, textPaintX);
      }
    }

    for (TextBlock tb : textBlocksY) {
      if (tb.visible) {
        canvas.drawText(tb.text, tb.x, tb.y, textPaintY);
      }
    }

    for (Point point : points) {
      // Auctions whose status is "sold" or "paid" get a filled circle; any other status gets the
      // outlined reserve-not-met circle.
      if (point.data.status.equals("sold")
          || point.data.status.equals("paid")) {
        canvas.drawCircle(point.x, point.y, this.circleRadius, this.circlePaintSold);
      } else {
        canvas.drawCircle(point.x, point.y, this.circleRadius, this.circlePaintReserveNotMet);
      }
    }

    // Drawn last so the translucent highlight sits over the points it covers.
    if (rects.highlight != null) {
      canvas.drawRect(rects.highlight, highlightPaint);
    }
  }

  /**
   * Spreads the labels evenly, with the first at the band's left or bottom edge and the last at
   * the opposite edge. Example: eight date labels across a 700px band give an interval of 100, so
   * x runs from left to left + 700. A single label gets interval 1 and sits at the start edge.
   */
  private void reassessTextBlocks(Rect rectBottom, Rect rectLeft) {
    int count = this.textBlocksX.size();
    float interval = count > 1 ? (float) rectBottom.width() / (float) (count - 1) : 1;
    for (int index = 0; index < count; index++) {
      this.textBlocksX.get(index).x = (int) ((float) rectBottom.left + (float) index * interval);
      // Date baselines sit 20dp below the top of the bottom band.
      this.textBlocksX.get(index).y = rectBottom.top + this.dp5 + this.dp5 + this.dp5 + this.dp5;
    }

    count = this.textBlocksY.size();
    interval = count > 1 ? (float) rectLeft.height() / (float) (count - 1) : 1;

    // Ascent is negative, so subtracting this half-sum moves the baseline down by half the text
    // height and centres each amount label on its grid line.
    int offset = (int) ((this.textPaintY.descent() + this.textPaintY.ascent()) / (float) 2);
    for (int index = 0; index < count; index++) {
      this.textBlocksY.get(index).x = rectLeft.right - this.dp5 - this.dp5;
      // Index 0 is at the bottom, matching processAmountText, which adds the minimum amount first.
      this.textBlocksY.get(index).y = (int) (rectLeft.bottom - index * interval - offset);
    }
  }

  /**
   * Maps each point linearly into the plot: x = left + fraction of the time range × width, and y
   * is measured up from the bottom because screen y grows downward. Example: range 0 to 1000,
   * timestamp 250, width 800 gives x = left + 200. Values outside the range land outside
   * rectGraph.
   */
  private void reassessPoints(Rect rectDataBounds) {
    // setTime and setAmount widen a single value into a range; only amounts of 0 to 0 still
    // divide by zero here.
    float timeScale = (float) (this.maxTime - this.minTime);
    for (Point point : this.points) {
      float percentageY = (point.data.timestamp - this.minTime) / timeScale;
      point.x = (int) (rectDataBounds.left + (percentageY * (float) rectDataBounds.width()));

      float priceScale = (float) (this.maxAmount - this.minAmount);
      percentageY = (point.data.amount - this.minAmount) / priceScale;
      point.y = (int) (rectDataBounds.bottom - (percentageY * (float) rectDataBounds.height()));
    }
  }

  private Path getAxisPath(Rect rectDataBounds) {
    Path path = new Path();
    path.moveTo(rectDataBounds.left, rectDataBounds.top);
    path.lineTo(rectDataBounds.left, rectDataBounds.bottom);
    path.lineTo(rectDataBounds.right, rectDataBounds.bottom);
    return path;
  }

  /**
   * Draws 11 horizontal lines, splitting the height into 10 steps, and 8 vertical lines, splitting
   * the width into 7 steps. The vertical lines line up with the eight date labels, and every
   * second horizontal line carries one of the six amount labels. rectLeft and rectBottom share
   * rectGraph's height and width.
   */
  private Path getTickPath(Rect rectBottom, Rect rectLeft, Rect rectDataBounds) {
    Path path = new Path();

    float yinterval = (float) rectLeft.height() / 10;
    for (int i = 0; i <= 10; i++) {
      path.moveTo(rectDataBounds.left, rectDataBounds.bottom - i * yinterval);
      path.lineTo(rectDataBounds.right, rectDataBounds.bottom - i * yinterval);
    }

    float xinterval = (float) rectBottom.width() / 7;
    for (int i = 0; i <= 7; i++) {
      path.moveTo(rectDataBounds.left + i * xinterval, rectDataBounds.bottom);
      path.lineTo(rectDataBounds.left + i * xinterval, rectDataBounds.top);
    }
    return path;
  }

  /**
   * Builds six amount labels, min to max in five equal steps. Values of a million or more print as
   * millions with two decimals (1500000 gives $1.50M); smaller values print as whole thousands,
   * truncated (250000 gives $250K, 999 gives $0K).
   */
  public void processAmountText() {
    Log.i("ScatterChart", "filterAmountData min=" + this.minAmount + " max=" + this.maxAmount);

    float interval = (this.maxAmount - this.minAmount) / (float) 5;
    textBlocksY.clear();
    // After setAmount's widening, a zero interval only happens for a 0 to 0 range, which leaves
    // the axis without labels.
    if (interval == 0) {
      return;
    }

    // Each label value is computed from minAmount and its step number, so a range under five
    // still produces six labels.
    for (int step = 0; step <= 5; step++) {
      // Example: min 100000, max 600000 gives an interval of 100000 and labels $100K through
      // $600K.
      long index = this.minAmount + (long) (step * interval);
      TextBlock tb = new ScatterChart.TextBlock();
      if (index >= 1000000) {
        tb.text = "$" + String.format("%.2fM", (float) index / 1000000);
      } else {
        tb.text = "$" + String.format("%dK", (int) (index / 1000));
      }
      textBlocksY.add(tb);
    }

    this.invalidate();
  }

  /**
   * Builds eight date labels at seven equal steps, one for each vertical grid line.
   */
  public void processTimeText() {
    float interval = (float) (this.maxTime - this.minTime) / 7;

    this.textBlocksX.clear();
    for (int index = 0; index <= 7; index++) {
      long time = (long) (this.minTime + index * interval);
      TextBlock tb = new ScatterChart.TextBlock();
      tb.text = this.formatter.print(time);
      this.textBlocksX.add(tb);

      // Optional, only show 4 labels to ensure there is no overlap.
      if (this.textBlocksX.size() % 2 == 0) {
        tb.visible = false;
      }
    }

    this.invalidate();
  }

  /**
   * The full list is kept so getSelections can fall back to it, non-USD entries included, while
   * only USD entries become drawn points.
   */
  public void setData(List<StatsAuction> list) {
    Log.i("ScatterChart", "setData");
    this.auctions = list;

    this.points.clear();

    for (StatsAuction data : list) {
      // Limit to USD
      if ("USD".equalsIgnoreCase(data.currency)) {
        Point point = new ScatterChart.Point();
        point.data = data;
        this.points.add(point);
      }
    }

    // Evaluate all points regardless of visibility
    this.reassessPoints(this.rectGraph);
    // Must follow reassessPoints, because selection is tested against the freshly computed pixel
    // positions.
    this.checkSelected();
    this.invalidate();
  }

  /**
   * The passed highlight is drawn as given, and its select rect is used for hit-testing without
   * being normalised again.
   */
  public void setSelectionRects(SelectionRects selection) {
    this.rects = selection;
    this.checkSelected();
    this.invalidate();
  }

  public void setTime(long min, long max) {
    // A single result's time is widened by a week either side, so its point sits inside the grid.
    this.minTime = min == max ? min - 604800000L : min;
    this.maxTime = min == max ? max + 604800000L : max;
    // processTimeText ends in invalidate, which repositions the points before checkSelected tests
    // them.
    this.processTimeText();
    this.checkSelected();
  }

  public void setAmount(long min, long max) {
    // A single amount is widened by half either side, so its point and the price labels show.
    this.minAmount = min == max ? min / 2 : min;
    // Example: 200000 to 200000 becomes 100000 to 300000. Integer division applies, so 3 to 3
    // becomes 1 to 4.
    this.maxAmount = min == max ? max + max / 2 : max;
    this.processAmountText();
    this.checkSelected();
  }

  /**
   * Rebuilds the selection from scratch on every call and notifies the listener even when nothing
   * changed; count only keeps the previous size for the log line.
   */
  public void checkSelected() {
    int count = this.selected.size();
    this.selected.clear();
    for (Point point : this.points) {
      if (this.contains(this.rects.select, point.x, point.y)) {
        this.selected.add(point.data);
      }
    }

    Log.i("ScatterChart", "checkSelected " + this.rects.select + " " + count + " -> " + this.selected.size());

    if (this.listener != null) {
      this.listener.onSelectedChanged(this.getSelections(), true);
    }
  }

  /**
   * Bounds are inclusive and widened by the circle radius, so a circle touching the edge counts.
   * Example: with a radius of 2px and rect.left 100, a point at x 98 is inside.
   */
  private boolean contains(Rect rect, int x, int y) {
    return x >= rect.left - this.circleRadius
        && x <= rect.right + this.circleRadius
        && y >= rect.top - this.circleRadius
        && y <= rect.bottom + this.circleRadius;
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    // While disabled, every event except the lift is consumed so the gesture keeps arriving, and
    // the lift is reported as a click instead of a drag.
    if (!this.isEnabled()) {
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        if (this.listener != null) {
          this.listener.onClicked();
        }
        return false;
      }
      return true;
    }

    // Checked for every action, so a drag that leaves the plot reports onInteractionStopped and
    // leaves the highlight where it last was.
    if (!this.rectGraph.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
      if (this.listener != null) {
        this.listener.onInteractionStopped();
      }
      return false;
    }

    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (this.listener != null) {
          this.listener.onInteractionStarted();
        }
        // The press starts a zero-size highlight anchored at the touch point.
        this.rects.highlight.left = (int) motionEvent.getX();
        this.rects.highlight.top = (int) motionEvent.getY();
        this.rects.highlight.right = (int) motionEvent.getX();
        this.rects.highlight.bottom = (int) motionEvent.getY();
        this.updateSelectedPoints();
        // Stops the parent from taking over the gesture, for example to scroll, while the user
        // drags.
        this.attemptClaimDrag(true);
        // super.invalidate redraws without rebuilding the layout, so point positions stay as they
        // were.
        super.invalidate();
        return true;
      case MotionEvent.ACTION_MOVE:
        // An all-zero highlight is treated as having no anchor, so this move starts it.
        if (this.rects.highlight.left == 0
            && this.rects.highlight.top == 0
            && this.rects.highlight.right == 0
            && this.rects.highlight.bottom == 0) {
          this.rects.highlight.left = (int) motionEvent.getX();
          this.rects.highlight.top = (int) motionEvent.getY();
        }
        this.rects.highlight.right = (int) motionEvent.getX();
        this.rects.highlight.bottom = (int) motionEvent.getY();
        this.updateSelectedPoints();
        this.attemptClaimDrag(true);
        super.invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // A drag that caught points keeps its highlight after the lift. One that caught nothing is
        // erased, and getSelections reverts to the full list.
        if (this.selected.isEmpty()) {
          this.rects.highlight.set(0, 0, 0, 0);
          this.updateSelectedPoints();
          super.invalidate();
        }
        this.attemptClaimDrag(false);
        if (this.listener != null) {
          this.listener.onInteractionStopped();
        }
        return false;

      default:
        return true;
    }
  }

  public void clearSelection() {
    // updateSelectedPoints must run so the select rect and the listener follow the cleared
    // highlight.
    this.rects.highlight.set(0, 0, 0, 0);
    this.updateSelectedPoints();
    super.invalidate();
  }

  /**
   * Snaps the highlight rect to the graph edges, normalizes it into the select rect
   * and re-evaluates which points are selected.
   */
  private void updateSelectedPoints() {
    // Normalize the highlight rect so that the select rect always has left <= right and top <= bottom
    if (this.rects.highlight.left > this.rects.highlight.right) {
      // An edge within 12dp of a plot edge snaps onto it so a drag can reach the extremes. Because
      // left > right here, the drag went right to left, so left is tested against the right edge.
      if (Math.abs(this.rects.highlight.left - this.rectGraph.right) < this.dp12) {
        this.rects.highlight.left = this.rectGraph.right;
      }
      if (Math.abs(this.rects.highlight.right - this.rectGraph.left) < this.dp12) {
        this.rects.highlight.right = this.rectGraph.left;
      }

      // Swapped so select keeps left <= right while highlight keeps the drag's direction.
      this.rects.select.left = this.rects.highlight.right;
      this.rects.select.right = this.rects.highlight.left;
    } else {
      if (Math.abs(this.rects.highlight.left - this.rectGraph.left) < this.dp12) {
        this.rects.highlight.left = this.rectGraph.left;
      }
      if (Math.abs(this.rects.highlight.right - this.rectGraph.right) < this.dp12) {
        this.rects.highlight.right = this.rectGraph.right;
      }

      this.rects.select.left = this.rects.highlight.left;
      this.rects.select.right = this.rects.highlight.right;
    }

    // top > bottom means the drag went upward, so the snapping targets are swapped just as for the
    // horizontal case.
    if (this.rects.highlight.top > this.rects.highlight.bottom) {
      if (Math.abs(this.rects.highlight.top - this.rectGraph.bottom) < this.dp12) {
        this.rects.highlight.top = this.rectGraph.bottom;
      }
      if (Math.abs(this.rects.highlight.bottom - this.rectGraph.top) < this.dp12) {
        this.rects.highlight.bottom = this.rectGraph.top;
      }

      this.rects.select.top = this.rects.highlight.bottom;
      this.rects.select.bottom = this.rects.highlight.top;
    } else {
      if (Math.abs(this.rects.highlight.top - this.rectGraph.top) < this.dp12) {
        this.rects.highlight.top = this.rectGraph.top;
      }
      if (Math.abs(this.rects.highlight.bottom - this.rectGraph.bottom) < this.dp12) {
        this.rects.highlight.bottom = this.rectGraph.bottom;
      }

      this.rects.select.top = this.rects.highlight.top;
      this.rects.select.bottom = this.rects.highlight.bottom;
    }

    // Runs after select has been rebuilt, and notifies the listener as well.
    this.checkSelected();
  }

  private void attemptClaimDrag(boolean result) {
    // true keeps the parent from intercepting touches, and false hands them back.
    if (this.getParent() != null) {
      this.getParent().requestDisallowInterceptTouchEvent(result);
    }
  }

  public List<StatsAuction> getSelections() {
    // Returns the live list itself; with nothing selected it returns every auction from setData,
    // including non-USD entries.
    return this.selected.isEmpty() ? this.auctions : this.selected;
  }

  public SelectionRects getSelectionRects() {
    // Hands out the shared instance; copy gives an independent snapshot.
    return this.rects;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }
}
