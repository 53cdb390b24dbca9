/*
 * Image view that sizes itself from one measured side and a stored aspect ratio, paints a rounded
 * grey backdrop, clips to that backdrop's outline and loads pictures through Picasso. XML
 * attributes read in init set the ratio, anchor side and corner radii. The single RoundedDrawable
 * background is the shared source of corner radii for the backdrop, the outline clip and the
 * rounding transformation applied to each loaded bitmap. The url field remembers the last
 * requested source, so a repeated load or loadLocal with the same string does nothing until remove
 * clears it.
 */
package com.sysatra.android.ui.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageView extends androidx.appcompat.widget.AppCompatImageView {
    public static final int ANCHOR_WIDTH = 0;
    public static final int ANCHOR_HEIGHT = 1;

    /**
     * Which side drives measurement: ANCHOR_WIDTH derives height from width, ANCHOR_HEIGHT derives
     * width from height, and any other value keeps both spec sizes unchanged.
     */
    int anchorMode;

    RoundedDrawable background = new RoundedDrawable();
    /**
     * Width divided by height; init sets it to 0.6 when the attribute is absent.
     */
    float aspectRatio;
    /**
     * Last source passed to load or loadLocal; it starts empty, so the first non-empty request is
     * never skipped.
     */
    String url = "";

    public ImageView(Context context) {
        super(context);
        init(context, null);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        background.setFillColor(ViewUtil.getColor(context, R.color.grey3));

        setScaleType(ScaleType.CENTER_CROP);
        setAdjustViewBounds(true);
        setClipToOutline(true);

        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.ImageView);

        boolean visible = true;

        // A failure reading any attribute is printed and leaves the values read so far, with
        // visible still true; recycle in finally returns the array either way.
        try {
            aspectRatio = styles.getFloat(R.styleable.ImageView_aspectRatio, .6f);
            anchorMode = styles.getInt(R.styleable.ImageView_anchorMode, ANCHOR_WIDTH);

            int radiusAll = (int) styles.getDimension(R.styleable.ImageView_radius, 0);
            int radiusTL = (int) styles.getDimension(R.styleable.ImageView_radiusTopLeft, 0);
            int radiusTR = (int) styles.getDimension(R.styleable.ImageView_radiusTopRight, 0);
            int radiusBL = (int) styles.getDimension(R.styleable.ImageView_radiusBottomLeft, 0);
            int radiusBR = (int) styles.getDimension(R.styleable.ImageView_radiusBottomRight, 0);
            visible = !styles.getBoolean(R.styleable.ImageView_setCustomBackground, false);

            // A non-zero uniform radius wins over the four corner attributes, which are used only
            // when radius is 0 or unset.
            if(radiusAll != 0)
                background.setRadius(radiusAll);
            else
                background.setRadius(radiusTL, radiusTR, radiusBL, radiusBR);

        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            styles.recycle();
        }

        // setCustomBackground set to true hides the grey fill by making it transparent, while the
        // drawable still supplies the rounded outline.
        if(!visible)
            background.setFillColor(ViewUtil.getColor(context, R.color.transparent));

        setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that a zero-sized spec, which returns early below, keeps the default
        // measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width  = MeasureSpec.getSize(widthMeasureSpec );
        int height  = MeasureSpec.getSize(heightMeasureSpec );

        switch (anchorMode) {
            case ANCHOR_WIDTH:
                if(width == 0)
                    return;
                // Example: width 300 with ratio 0.6 gives height (int)(300 / 0.6) = 500.
                height = (int)(width/aspectRatio);
                break;
            case ANCHOR_HEIGHT:
                if(height == 0)
                    return;
                // Example: height 500 with ratio 0.6 gives width 300; the cast drops any fraction.
                width = (int)(height*aspectRatio);
                break;
        }

        setMeasuredDimension(width, height);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAnchorMode(int anchor) {
        this.anchorMode = anchor;
    }

    /**
     * Takes dp and converts to pixels, while setRadiusPx takes pixels directly. Radii are read
     * from the background at load time, so images already loaded keep their earlier corners.
     */
    public void setRadius(int dp) {
        background.setRadius(ViewUtil.dpToPx(dp));
    }

    public void setRadius(int tl, int tr, int bl, int br) {
        background.setRadius(ViewUtil.dpToPx(tl), ViewUtil.dpToPx(tr), ViewUtil.dpToPx(bl), ViewUtil.dpToPx(br));
    }

    public void setRadiusPx(int tl, int tr, int bl, int br) {
        background.setRadius(tl, tr, bl, br);
    }

    public void load(String url) {
        if(url == null || url.isEmpty())
            return;

        if(this.url.equals(url))
            return;

        this.url = url;

        // The transformation rounds the bitmap with the backdrop's current pixel radii, so the
        // image corners match the background.
        Picasso.get()
                .load(url)
                .fit()
                .centerCrop()
                .transform(RoundedTransformation.fromPx(
                        background.getRadiusTopLeft(),
                        background.getRadiusTopRight(),
                        background.getRadiusBottomLeft(),
                        background.getRadiusBottomRight()))
                .into(this);
    }

    /**
     * Clears the remembered source so the same url can be loaded again, and loads a null path so
     * Picasso shows the grey placeholder in place of the image.
     */
    public void remove() {
        this.url = "";
        Picasso.get()
                .load((String) null)
                .placeholder(R.color.grey3)
                .fit()
                .centerCrop()
                .transform(RoundedTransformation.fromPx(
                        background.getRadiusTopLeft(),
                        background.getRadiusTopRight(),
                        background.getRadiusBottomLeft(),
                        background.getRadiusBottomRight()))
                .into(this);
    }

    public void loadLocal(String path) {
        if(path == null || path.isEmpty())
            return;

        // Local paths share the url field with network urls, so a path equal to the last url is
        // skipped as well.
        if(this.url.equals(path))
            return;

        this.url = path;

        File file = new File(path);

        Picasso.get()
                .load(file)
                .fit()
                .centerCrop()
                .transform(RoundedTransformation.fromPx(
                        background.getRadiusTopLeft(),
                        background.getRadiusTopRight(),
                        background.getRadiusBottomLeft(),
                        background.getRadiusBottomRight()))
                .into(this);
    }

    /**
     * Reports whether any drawable is set, not which source it came from.
     */
    public boolean hasLoaded() {
        return getDrawable() != null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Update the outline provider so that
        // shape is adapted to the new view bounds
        setOutlineProvider(background.getOutlineProvider());
    }

    /**
     * Returns the background's provider, so clipping enabled in init follows the background's
     * rounded shape.
     */
    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return background.getOutlineProvider();
    }
}
