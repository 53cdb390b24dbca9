/*
 * Feeds the VIN view model frames whose recognized text is set through TextRecognition's test
 * hook, and checks its vin, text and status LiveData after idling the main looper. One test shows
 * a VIN cleaned out of noisy text, with later frames returned without a read; the other shows
 * codes the model rejects leaving it scanning.
 */
package com.sysatra.android.ui.vinocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class VinOcrViewModelTest {

    /**
     * One blank 64x32 frame with rotation 90 is reused; only the hooked text decides what is read.
     */
    private final InputImage frame = InputImage.fromBitmap(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888), 90);

    /**
     * Clears the hook so one test's text does not leak into the next.
     */
    @After
    public void readNoText() {
        TextRecognition.setTextForTests(null);
    }

    @Test
    public void framesAreReadUntilAVinIsFound() {
        VinOcrViewModel viewModel = new VinOcrViewModel();
        AtomicInteger framesDone = new AtomicInteger();

        // A plate among other words, read with a dash and the letter O for a zero.
        TextRecognition.setTextForTests("VEHICLE IDENTIFICATION\nVIN 1HGCM8-2633A0O4352 MADE IN USA");
        // The callback counts frames handed back, and the idle lets the posted result reach the
        // LiveData.
        viewModel.process(frame, framesDone::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1HGCM82633A004352", viewModel.vin.getValue());
        assertEquals(VinOcrViewModel.STATUS_FOUND, viewModel.status.getValue());
        // One callback for the one frame processed.
        assertEquals(1, framesDone.get());

        // Later frames are handed back unread.
        TextRecognition.setTextForTests("WP0AB2A91FS120158");
        viewModel.process(frame, framesDone::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        // The first frame's VIN is kept, and the count reaching 2 shows the callback still runs
        // for each frame.
        assertEquals("1HGCM82633A004352", viewModel.vin.getValue());
        assertEquals(2, framesDone.get());
    }

    @Test
    public void aCodeWhoseCheckDigitIsWrongIsNoVinNorIsItJoinedToTheWordBefore() {
        VinOcrViewModel viewModel = new VinOcrViewModel();

        // Both strings are read on the same view model; after each, no VIN is set, the raw text is
        // published unchanged and the status stays scanning.
        for (String read : new String[]{"1HGCM82643A004352", "CHASSIS WBSBL93414PN12346"}) {
            TextRecognition.setTextForTests(read);
            viewModel.process(frame, () -> { });
            shadowOf(Looper.getMainLooper()).idle();

            assertNull(viewModel.vin.getValue());
            assertEquals(read, viewModel.text.getValue());
            assertEquals(VinOcrViewModel.STATUS_SCANNING, viewModel.status.getValue());
        }
    }
}
