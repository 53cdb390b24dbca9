/*
 * Picasso transformation that cuts a bitmap to a rectangle with independently rounded corners. The
 * public constructors take dp and convert it once, while the fromPx factories store pixel radii
 * directly. transform then paints the source through a clamped BitmapShader onto a new ARGB_8888
 * bitmap of the same size. Only the path built by getPath is filled, so pixels outside the corners
 * stay transparent.
 */
package com.sysatra.android.ui.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {

    private int radiusTopLeft;
    private int radiusTopRight;
    private int radiusBottomLeft;
    private int radiusBottomRight;

    public RoundedTransformation(int radius) {
        radius = ViewUtil.dpToPx(radius);
        this.radiusTopLeft = radius;
        this.radiusTopRight = radius;
        this.radiusBottomLeft = radius;
        this.radiusBottomRight = radius;
    }

    public RoundedTransformation(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        this.radiusTopLeft = ViewUtil.dpToPx(radiusTopLeft);
        this.radiusTopRight = ViewUtil.dpToPx(radiusTopRight);
        this.radiusBottomLeft = ViewUtil.dpToPx(radiusBottomLeft);
        this.radiusBottomRight = ViewUtil.dpToPx(radiusBottomRight);
    }

    public static RoundedTransformation fromPx(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        // The dp constructor only supplies an instance; every radius it sets is overwritten with
        // the raw pixel values.
        RoundedTransformation transformation = new RoundedTransformation(0);
        transformation.radiusTopLeft = radiusTopLeft;
        transformation.radiusTopRight = radiusTopRight;
        transformation.radiusBottomLeft = radiusBottomLeft;
        transformation.radiusBottomRight = radiusBottomRight;

        return transformation;
    }

    public static RoundedTransformation fromPx(int radiusTopLeft) {
        RoundedTransformation transformation = new RoundedTransformation(0);
        transformation.radiusTopLeft = radiusTopLeft;
        transformation.radiusTopRight = radiusTopLeft;
        transformation.radiusBottomLeft = radiusTopLeft;
        transformation.radiusBottomRight = radiusTopLeft;

        return transformation;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader maps source pixels one to one onto the output, so filling the path copies the
        // image inside it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Path path = getPath(new Rect(0, 0, source.getWidth(), source.getHeight()));

        Canvas canvas = new Canvas(output);
        canvas.drawPath(path, paint);

        // Picasso expects the source to be recycled when a different bitmap is returned.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // The key differs for every radius combination.
        return "rounded(" + radiusTopLeft + "," + radiusTopRight + "," + radiusBottomLeft + "," + radiusBottomRight + ")";
    }

    /**
     * Traces the outline clockwise from the end of the top-left corner, with each arc sweeping 90
     * degrees inside a box twice the corner radius. For a 100x50 rect with every radius 10, it
     * starts at (10,0), runs to (90,0), then arcs through the box (80,0,100,20) from 270 degrees
     * to end at (100,10), and so on around until it closes at (10,0).
     */
    private Path getPath(Rect rect) {
        Path path = new Path();
        path.moveTo(rect.left + radiusTopLeft, rect.top);
        path.lineTo(rect.right - radiusTopRight, rect.top);
        // With forceMoveTo false, each arc joins the preceding line instead of starting a new
        // contour.
        path.arcTo(new RectF(rect.right - 2 * radiusTopRight, rect.top, rect.right, rect.top + 2 * radiusTopRight), 270, 90, false);
        path.lineTo(rect.right, rect.bottom - radiusBottomRight);
        path.arcTo(new RectF(rect.right - 2 * radiusBottomRight, rect.bottom - 2 * radiusBottomRight, rect.right, rect.bottom), 0, 90, false);
        path.lineTo(rect.left + radiusBottomLeft, rect.bottom);
        path.arcTo(new RectF(rect.left, rect.bottom - 2 * radiusBottomLeft, rect.left + 2 * radiusBottomLeft, rect.bottom), 90, 90, false);
        path.lineTo(rect.left, rect.top + radiusTopLeft);
        path.arcTo(new RectF(rect.left, rect.top, rect.left + 2 * radiusTopLeft, rect.top + 2 * radiusTopLeft), 180, 90, false);
        path.close();

        return path;
    }

}
