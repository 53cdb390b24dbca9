/*
 * Checks a popup dialog in a bare app-themed activity. It shows the dialog, idles the main looper
 * so the fragment's view exists, then reads the title and body and clicks both buttons. Counters
 * record the callbacks, so each can be checked to have run exactly once.
 */
package com.sysatra.android.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysatra.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The popup shows its texts; its second button runs the caller's action, and its main button
 * closes it, which the caller hears.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {

    @Test
    public void secondButtonRunsTheActionAndMainButtonCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity, before setup() runs onCreate, so the
        // activity and the dialog's views inflate with the app theme.
        controller.get().setTheme(R.style.Theme_SysaTra);
        AppCompatActivity activity = controller.setup().get();

        // Lambdas can only capture effectively final locals, so each counter is a mutable holder
        // that the callbacks increment.
        AtomicInteger refreshed = new AtomicInteger();
        AtomicInteger dismissed = new AtomicInteger();
        PopupDialog popup = new PopupDialog("Connection Issue", "You are offline.", "Dismiss");
        popup.addSecondaryButton("Refresh Page", v -> refreshed.incrementAndGet());
        popup.setOnDismissListener(d -> dismissed.incrementAndGet());
        popup.show(activity.getSupportFragmentManager(), "popup");
        // show() commits a fragment transaction that only runs when the looper is idled;
        // requireView() would throw before then.
        shadowOf(Looper.getMainLooper()).idle();

        View root = popup.requireView();
        assertEquals("Connection Issue", ((TextView) root.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("You are offline.", ((TextView) root.findViewById(R.id.textViewBody)).getText().toString());

        Button secondary = root.findViewById(R.id.buttonSecondary);
        assertEquals(View.VISIBLE, secondary.getVisibility());
        assertEquals("Refresh Page", secondary.getText());
        secondary.performClick();
        assertEquals(1, refreshed.get());
        // The secondary click leaves the dialog added, so only the main button closes it.
        assertTrue(popup.isAdded());

        Button main = root.findViewById(R.id.button);
        assertEquals("Dismiss", main.getText());
        main.performClick();
        // Dismissal goes through the fragment manager, so the looper is idled again before
        // checking isAdded().
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isAdded());
        assertEquals(1, dismissed.get());
    }
}
