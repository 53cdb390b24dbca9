/*
 * Checks, with a Robolectric application context, that scoring an empty password reports -1
 * through the callback.
 */
package com.sysatra.android.utilities;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordStrengthTest {
    @Test
    public void anEmptyPasswordScoresMinusOneWithoutTheScript() {
        PasswordStrength strength = new PasswordStrength(RuntimeEnvironment.getApplication());
        // Seeded with 99, not the default 0, so the assert proves the callback set -1. Because the
        // assert follows at once, the callback must run before scorePassword returns.
        AtomicInteger score = new AtomicInteger(99);
        strength.scorePassword("", score::set);
        assertEquals(-1, score.get());
    }
}
