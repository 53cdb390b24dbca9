/*
 * Inflates a post's embedded-PDF item, binds it to a file URL on the stub server and taps its view
 * button. The PDF viewer dialog, the latest dialog, must be showing. Its share button must start a
 * chooser whose wrapped intent carries the URL as text, and its close button must hide it.
 */
package com.sysatra.android.ui.misc.pdfViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sysatra.android.R;
import com.sysatra.android.ui.post.PostDescriptionAdapter;
import com.sysatra.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The PDF viewer as a post's embedded PDF opens it: its button shows the viewer for the PDF's
 * address, which the viewer shares and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerDialogTest {

    @Test
    public void embeddedPdfOpensTheViewerThatSharesItsAddress() {
        // start() returns the server's base URL, and the file path is appended to it.
        String url = StubServer.start() + "files/brochure.pdf";
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_SysaTra);
        controller.setup();

        FrameLayout parent = new FrameLayout(activity);
        // The parent supplies layout params for inflation; false keeps the item unattached, as a
        // RecyclerView holder expects.
        View item = LayoutInflater.from(activity).inflate(R.layout.view_embed_pdf_item, parent, false);
        // The holder is built directly, with no adapter or RecyclerView.
        PostDescriptionAdapter.PDFViewHolder holder = new PostDescriptionAdapter.PDFViewHolder(item);
        holder.bind(url);
        item.findViewById(R.id.pdfViewButton).performClick();
        // The click's work is flushed on the main looper before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        PDFViewerDialog viewer = (PDFViewerDialog) ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        viewer.binding.buttonShare.performClick();
        // The share button starts a chooser; the application shadow records it as the next started
        // activity.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, shared.getStringExtra(Intent.EXTRA_TEXT));

        viewer.binding.buttonClose.performClick();
        // Closing is checked right after the click, with no looper idle.
        assertFalse(viewer.isShowing());
    }
}
