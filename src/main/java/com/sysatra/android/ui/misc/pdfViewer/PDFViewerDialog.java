/*
 * Shows a PDF from a web address in a full-screen dialog. The caller sets the address before
 * showing the dialog. Each time the dialog starts, the document is downloaded on a one-off
 * background thread and the stream is handed to the PDF view on the main thread. After that,
 * swipes and the arrow buttons move between pages, and updateArrows runs on load and on every page
 * change so that the arrows match the current page. The share button sends the address as plain
 * text through a chooser.
 */
package com.sysatra.android.ui.misc.pdfViewer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.sysatra.android.databinding.FragmentPdfViewerBinding;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Full-screen viewer for a PDF at a web address: pages turn by swiping or with the arrows, and
 * the address can be shared.
 */
public class PDFViewerDialog extends Dialog {

    FragmentPdfViewerBinding binding;
    /**
     * Read by load when the dialog starts and by the share button; while it is null nothing loads
     * and sharing does nothing.
     */
    String documentUrl;

    public PDFViewerDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        binding = FragmentPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buttonClose.setOnClickListener(v -> dismiss());
        // Each arrow moves one page from the current one; updateArrows hides whichever arrow would
        // move past the first or last page.
        binding.buttonLeftArrow.setOnClickListener(v -> binding.pdfView.jumpTo(binding.pdfView.getCurrentPage() - 1));
        binding.buttonRightArrow.setOnClickListener(v -> binding.pdfView.jumpTo(binding.pdfView.getCurrentPage() + 1));
        binding.buttonShare.setOnClickListener(v -> {
            if (documentUrl == null) return;
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, documentUrl);
            Intent chooser = Intent.createChooser(send, null);
            // This flag lets the chooser start from the dialog's context even when that context is
            // not an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(chooser);
        });
        // Before any document arrives, both arrows are hidden: with page 0 and count 0, neither 0
        // > 0 nor 0 < -1 holds.
        updateArrows(0, 0);
    }

    /**
     * Must be called before the dialog is shown, since onStart reads this value.
     */
    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the document is downloaded again each time the dialog is
        // started.
        load();
    }

    /**
     * Downloads the document off the main thread and shows it once it has arrived; a failed
     * download leaves the viewer empty.
     */
    private void load() {
        // Copied into a final local so the background task uses the address as it was when loading
        // began.
        final String url = documentUrl;
        if (url == null) return;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(() -> {
            InputStream stream = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any response other than 200 leaves the stream null, and the viewer stays empty.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    stream = new BufferedInputStream(connection.getInputStream());
                }
            } catch (IOException e) {
                Log.v("PDFViewerDialog", e.getLocalizedMessage(), e);
            }
            final InputStream document = stream;
            if (document == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The dialog may have been closed while the download ran; in that case the stream
                // is not handed to the view.
                if (!isShowing()) return;
                binding.pdfView.fromStream(document)
                        .swipeHorizontal(true)
                        .enableSwipe(true)
                        .enableDoubletap(true)
                        .enableAntialiasing(true)
                        .enableAnnotationRendering(true)
                        .onLoad(pageCount -> updateArrows(binding.pdfView.getCurrentPage(), pageCount))
                        .onPageChange(this::updateArrows)
                        .load();
            });
        });
        // The download still runs to its end; the thread goes once it has.
        executorService.shutdown();
    }

    /** An arrow shows only where there is a page to turn to. */
    private void updateArrows(int page, int pageCount) {
        // With 3 pages, page 0 shows only the right arrow, page 1 shows both arrows, and page 2
        // shows only the left arrow.
        binding.buttonLeftArrow.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.buttonRightArrow.setVisibility(page < pageCount - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the view's loaded document when the dialog stops; the next start downloads and
        // loads it again.
        binding.pdfView.recycle();
    }
}
