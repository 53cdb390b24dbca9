/*
 * Image view clipped to a four-sided shape with a straight top and sides and a bottom edge that
 * runs from the bottom-left corner up to slant pixels above the bottom-right corner. onSizeChanged
 * rebuilds the shared path for the new size. onDraw clips to that path, paints the fill colour and
 * lets the image draw inside the same clip. load hands the address to Picasso, which fits and
 * centre-crops the image into this view.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;
import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

/**
 * Image clipped to a trapezoid whose bottom edge rises from left to right by SLANT_DP; the fill
 * colour shows in that shape until the image loads.
 */
public class TrapezoidImageView extends AppCompatImageView {
    static final int SLANT_DP = 24;

    final Path path = new Path();
    final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Slant in pixels, fixed once per view when it is constructed.
     */
    final int slant = ViewUtil.dpToPx(SLANT_DP);
    String url = "";

    public TrapezoidImageView(Context context) {
        super(context);
        init(context, null);
    }

    public TrapezoidImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrapezoidImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrapezoidImageView);
        // With no fillColor attribute the colour is 0, which is fully transparent, so nothing
        // shows in the shape before the image loads.
        fillPaint.setColor(a.getColor(R.styleable.TrapezoidImageView_fillColor, 0));
        a.recycle();
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        // Clamped at 0. With a 48 px slant and h = 30, the right corner would land at -18, so it
        // sits on the top edge instead and the shape becomes a triangle.
        path.lineTo(w, Math.max(0, h - slant));
        path.lineTo(0, h);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // The fill and the image both draw inside the clip, and restoreToCount drops the clip so
        // later drawing on the canvas is not clipped.
        canvas.clipPath(path);
        canvas.drawPath(path, fillPaint);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Null, empty or repeated addresses are ignored.
     */
    public void load(String url) {
        // Repeats are checked against the last accepted address, which starts as an empty string.
        if (url == null || url.isEmpty() || url.equals(this.url))
            return;
        this.url = url;
        Picasso.get().load(url).fit().centerCrop().into(this);
    }
}
