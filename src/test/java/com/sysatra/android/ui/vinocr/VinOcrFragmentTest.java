package com.sysatra.android.ui.vinocr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.sysatra.android.R;
import com.sysatra.android.core.MainActivity;
import com.sysatra.stubserver.StubServer;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The VIN reader as the debug tools open it: a camera frame handed in that shows a VIN puts the
 * VIN on screen, and Done goes back to the tools.
 */
@RunWith(RobolectricTestRunner.class)
public class VinOcrFragmentTest {

    /**
     * Clears the forced recognition text so it does not carry into other tests.
     */
    @After
    public void readNoText() {
        TextRecognition.setTextForTests(null);
    }

    /** Before the app starts, so that its clients are built for the stand-in server. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void aFrameShowingAVinPutsItOnScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.switchToHost(R.navigation.nav_debug);
        idle();
        activity.findViewById(R.id.buttonVinOcr).performClick();
        idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        VinOcrFragment reader = (VinOcrFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Recognition returns this text whatever the frame's pixels.
        TextRecognition.setTextForTests("VIN 1HGCM82633A004352");
        // A blank 64×32 frame at rotation 0. Its content does not matter, and the done callback is
        // ignored here.
        reader.viewModel.process(InputImage.fromBitmap(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888), 0), () -> { });
        idle();

        // Only the VIN is shown, without the word before it.
        assertEquals("1HGCM82633A004352", reader.binding.textview.getText().toString());
        assertEquals(VinOcrViewModel.STATUS_FOUND, reader.binding.textviewStatus.getText().toString());

        reader.binding.buttonDone.performClick();
        idle();
        // Done pops back to the debug tools' destination.
        assertEquals(R.id.debug, activity.getCurrentController().getCurrentDestination().getId());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
