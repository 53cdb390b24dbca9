/*
 * Builds an OTPView in a themed activity and types a six-digit code one field at a time. After
 * each digit, focus must move to the next field, and the listener must be called once per digit,
 * true only for the sixth. The test then clears the fields and sets four characters into the first
 * field, which spread from there and are reported as not full.
 */
package com.sysatra.android.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sysatra.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Typing a code one digit at a time moves along the fields, and the listener hears "full and
 * valid" only with the last digit; pasted text spreads over the fields from the one it lands in.
 */
@RunWith(RobolectricTestRunner.class)
public class OTPViewTest {

    @Test
    public void typedAndPastedCodesFillTheFields() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity's views, so the view's themed
        // attributes resolve.
        controller.get().setTheme(R.style.Theme_SysaTra);
        AppCompatActivity activity = controller.setup().get();

        OTPView otpView = new OTPView(activity);
        activity.setContentView(otpView);
        List<Boolean> updates = new ArrayList<>();
        otpView.setOnCharacterUpdatedListener(fullAndValid -> {
            updates.add(fullAndValid);
            return null;
        });

        // The fields are the children of the view's first child, one EditText per digit, six in
        // all.
        LinearLayout wrapper = (LinearLayout) otpView.getChildAt(0);
        assertEquals(6, wrapper.getChildCount());

        String code = "402913";
        for (int i = 0; i < code.length(); i++) {
            EditText field = (EditText) wrapper.getChildAt(i);
            field.requestFocus();
            field.setText(String.valueOf(code.charAt(i)));
            if (i + 1 < code.length())
                assertTrue(wrapper.getChildAt(i + 1).hasFocus());
        }
        assertEquals(code, otpView.getStringFromFields());
        // Five false values and then one true: the listener is called for each digit, and only the
        // sixth completes the code.
        assertEquals(List.of(false, false, false, false, false, true), updates);

        // The paste below needs all six fields empty, so that its spread starts from a blank view.
        otpView.clearText(false);
        assertEquals("", otpView.getStringFromFields());

        updates.clear();
        ((EditText) wrapper.getChildAt(0)).setText("77a1");
        assertEquals("77a1", otpView.getStringFromFields());
        assertEquals(List.of(false), updates);
    }
}
