// Stand-in for HtmlTextView (org.sufficientlysecure:html-textview), which is not served here: a TextView
// that shows HTML through Android's Html, with clickable links and images fetched from their URLs.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows html; its images come from imageGetter (none when it is null). */
    public void setHtmlFromString(@NonNull String html, @Nullable RemoteImageGetter imageGetter) {
        if (imageGetter != null) {
            imageGetter.view = this;
        }
        // Unlike the real library, which passes its own tag handler for tags such as lists, this
        // stub passes none, so Android's Html handles those tags on its own.
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Loads each image from its URL (relative ones against baseUrl) off the main thread; the text is laid
     * out again once an image has arrived.
     */
    public static class RemoteImageGetter implements Html.ImageGetter {
        private static final ExecutorService loader = Executors.newSingleThreadExecutor();

        @Nullable private final String baseUrl;
        HtmlTextView view;

        public RemoteImageGetter() {
            this(null);
        }

        public RemoteImageGetter(@Nullable String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Drawable getDrawable(String source) {
            UrlDrawable drawable = new UrlDrawable();
            HtmlTextView target = view;
            loader.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = (baseUrl == null ? new URL(source) : new URL(new URL(baseUrl), source)).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // An image that can't be had stays an empty space.
                }
                if (bitmap == null || target == null) return;
                Bitmap loaded = bitmap;
                new Handler(Looper.getMainLooper()).post(() -> {
                    drawable.image = new BitmapDrawable(target.getResources(), loaded);
                    drawable.image.setBounds(0, 0, loaded.getWidth(), loaded.getHeight());
                    drawable.setBounds(0, 0, loaded.getWidth(), loaded.getHeight());
                    target.setText(target.getText());
                });
            });
            return drawable;
        }
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
