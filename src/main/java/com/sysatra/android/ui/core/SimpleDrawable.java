package com.sysatra.android.ui.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Base drawable that fills, and optionally strokes, one path. Subclasses place the shape by
 * setting rect in updateOffsets (width and height hold the current bounds size) and build the
 * shape in getPath. The stroke is drawn inside the bounds.
 */
public class SimpleDrawable extends Drawable {
    /**
     * The shape's rectangle, measured from the bounds' top-left corner. draw shifts it to the
     * bounds origin.
     */
    protected final Rect rect = new Rect();
    protected int width;
    protected int height;

    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int fillColor = Color.TRANSPARENT;
    protected int strokeColor = Color.TRANSPARENT;
    protected float strokeWidth = 0;
    /**
     * Multiplied into each colour's own alpha at draw time rather than replacing it.
     */
    protected int alpha = 255;

    /**
     * Empty until the first bounds change, invalidate or stroke width change runs rebuild.
     */
    protected Path path = new Path();
    protected Path strokePath = new Path();

    public SimpleDrawable() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Places the shape inside the bounds; the default takes the whole bounds.
     */
    protected void updateOffsets() {
        rect.set(0, 0, width, height);
    }

    /**
     * The shape for the given rectangle; the default is the rectangle itself.
     */
    protected Path getPath(Rect rect) {
        Path path = new Path();
        path.addRect(new RectF(rect), Path.Direction.CW);
        return path;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A new size rebuilds both paths, so the shape follows the view.
        rebuild();
    }

    protected void rebuild() {
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        updateOffsets();
        // Both paths are rebuilt together whenever the size, the stroke width or a subclass
        // setting changes.
        path = getPath(rect);
        // The stroke is centred on a shape inset by half its width, so it stays inside the bounds.
        int inset = (int) Math.ceil(strokeWidth / 2f);
        // A 3px stroke gives an inset of 2, so the stroke's outer edge sits 0.5px inside the
        // bounds.
        Rect strokeRect = new Rect(rect);
        strokeRect.inset(inset, inset);
        strokePath = getPath(strokeRect);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // Paths are built from (0,0), so the canvas is moved to the bounds origin.
        canvas.translate(bounds.left, bounds.top);
        // A fully transparent fill is skipped rather than drawn.
        if (Color.alpha(fillColor) != 0) {
            fillPaint.setColor(fillColor);
            // setColor also sets the alpha, so it is combined afterwards. A fill alpha of 128 with
            // drawable alpha 128 draws at 64.
            fillPaint.setAlpha(Color.alpha(fillColor) * alpha / 255);
            canvas.drawPath(path, fillPaint);
        }
        // A stroke is drawn only with a positive width and a colour that is not fully transparent.
        if (strokeWidth > 0 && Color.alpha(strokeColor) != 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setAlpha(Color.alpha(strokeColor) * alpha / 255);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.restore();
    }

    public void setFillColor(int color) {
        fillColor = color;
        invalidateSelf();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidateSelf();
    }

    /**
     * In pixels.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // The stroke path's inset depends on the width, so both paths are rebuilt.
        rebuild();
        invalidateSelf();
    }

    public void setStrokeDash(float dash, float gap) {
        // The dash length is drawn and the gap skipped, repeating from the start of the path.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{dash, gap}, 0));
        invalidateSelf();
    }

    public void removeStrokeDash() {
        strokePaint.setPathEffect(null);
        invalidateSelf();
    }

    /**
     * Rebuilds the shape after a change of its settings and redraws.
     */
    public void invalidate() {
        rebuild();
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the shape need not cover the bounds.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void getOutline(Outline outline) {
        // From API 30 any path can be the outline. Before that only a convex one can, and other
        // shapes fall back to the bounds rectangle.
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(path);
        } else if (path.isConvex()) {
            outline.setConvexPath(path);
        } else {
            outline.setRect(getBounds());
        }
        // Follows the drawable alpha, so the shadow fades with the shape.
        outline.setAlpha(alpha / 255f);
    }

    /**
     * An outline provider that gives the view this drawable's shape, sized to the view.
     */
    public ViewOutlineProvider getOutlineProvider() {
        // Each call gives a new provider that sizes this drawable to the view before reporting its
        // outline.
        return new ViewOutlineProvider() {
            // setBounds invalidates before it takes the new size, and the view asks for the
            // outline again on that invalidation: that inner call keeps the old size.
            boolean sizing;

            @Override
            public void getOutline(View view, Outline outline) {
                Rect bounds = getBounds();
                if (!sizing && (bounds.width() != view.getWidth() || bounds.height() != view.getHeight())) {
                    sizing = true;
                    // The same drawable the view draws, so this resize also rebuilds the drawn
                    // paths.
                    setBounds(0, 0, view.getWidth(), view.getHeight());
                    sizing = false;
                }
                SimpleDrawable.this.getOutline(outline);
            }
        };
    }
}
