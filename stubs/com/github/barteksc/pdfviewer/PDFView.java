// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), a renderer that is not
// served here. A plain view: the document is read off the main thread into the cache folder and one page
// at a time is drawn with Android's PdfRenderer, where the platform has it (not under Robolectric: there
// the load reports an error and nothing is drawn). A fling turns the page when swiping is on.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * AndroidPdfViewer's view lays pages out as a continuous scrolling strip with pinch zoom. This
 * stub has neither.
 */
public class PDFView extends RelativeLayout {

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int[] pages;
    private int currentPage;
    private Bitmap pageBitmap;
    private Configurator config;
    private final GestureDetector gestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return config != null && config.swipe;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (config == null || !config.swipe) return false;
                float velocity = config.horizontal ? velocityX : velocityY;
                jumpTo(currentPage + (velocity < 0 ? 1 : -1));
                return true;
            }
        });
    }

    /**
     * AndroidPdfViewer can also open assets, byte arrays and URIs. This stub accepts only a stream
     * or a file.
     */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The shown page, counted among the configured pages from 0. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pages == null ? 0 : pages.length;
    }

    public void jumpTo(int page) {
        if (renderer == null || page < 0 || page >= getPageCount() || page == currentPage) return;
        currentPage = page;
        renderPage();
        if (config.pageChangeListener != null) config.pageChangeListener.onPageChanged(page, getPageCount());
    }

    public void recycle() {
        if (renderer != null) renderer.close();
        renderer = null;
        try {
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
        }
        descriptor = null;
        pageBitmap = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only flings are acted on here. There is no drag, pinch or tap handling like the
        // library's, so a slow drag moves nothing.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (renderer != null) renderPage();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null) {
            float top = Math.max(0, (getHeight() - pageBitmap.getHeight()) / 2f);
            canvas.drawBitmap(pageBitmap, 0, top, null);
        }
    }

    private void renderPage() {
        int width = getWidth();
        if (width == 0) return;
        PdfRenderer.Page page = renderer.openPage(pages[currentPage]);
        int height = Math.max(1, Math.round(width * (float) page.getHeight() / page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        pageBitmap = bitmap;
        invalidate();
    }

    private void opened(ParcelFileDescriptor fd, PdfRenderer pdf, Configurator configurator) {
        recycle();
        descriptor = fd;
        renderer = pdf;
        config = configurator;
        int count = pdf.getPageCount();
        if (configurator.pages != null) {
            // pages the document doesn't have are left out
            pages = java.util.Arrays.stream(configurator.pages).filter(p -> p >= 0 && p < count).toArray();
        } else {
            pages = new int[count];
            for (int i = 0; i < count; i++) pages[i] = i;
        }
        currentPage = Math.min(Math.max(configurator.defaultPage, 0), Math.max(pages.length - 1, 0));
        if (pages.length > 0) renderPage();
        if (configurator.loadListener != null) configurator.loadListener.loadComplete(pages.length);
    }

    /**
     * The library's Configurator also takes a password, a scroll handle, page spacing, and tap,
     * draw and render listeners. None of these can be set in this stub.
     */
    public class Configurator {
        private final InputStream stream;
        private final File file;
        private int[] pages;
        private int defaultPage;
        private boolean swipe = true;
        private boolean horizontal;
        private OnLoadCompleteListener loadListener;
        private OnPageChangeListener pageChangeListener;
        private OnErrorListener errorListener;

        Configurator(InputStream stream) {
            this.stream = stream;
            this.file = null;
        }

        Configurator(File file) {
            this.stream = null;
            this.file = file;
        }

        /** The document's pages to show, in this order (all of them when not set). */
        public Configurator pages(int... pageNumbers) {
            pages = pageNumbers;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        /** Double-tap zoom: this view doesn't zoom. */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /** PdfRenderer always smooths its output. */
        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        /** PdfRenderer's display mode draws annotations. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File source = file;
                    if (source == null) {
                        source = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                        source.deleteOnExit();
                        try (InputStream in = stream; OutputStream out = new FileOutputStream(source)) {
                            byte[] buffer = new byte[16384];
                            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                        }
                    }
                    ParcelFileDescriptor fd = ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
                    PdfRenderer pdf = new PdfRenderer(fd);
                    main.post(() -> opened(fd, pdf, this));
                } catch (Throwable t) {
                    main.post(() -> {
                        if (errorListener != null) errorListener.onError(t);
                        else Log.e("PDFView", "load failed", t);
                    });
                }
            }, "PDFView-load").start();
        }
    }
}
