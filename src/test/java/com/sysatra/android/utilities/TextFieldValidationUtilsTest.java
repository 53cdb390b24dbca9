/*
 * Tests the static field checks of TextFieldValidationUtils under Robolectric, with accepted and
 * rejected samples for most rules and both partial and full output of the phone formatter.
 */
package com.sysatra.android.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFieldValidationUtilsTest {

    @Test
    public void fieldsAcceptFilledValuesAndRejectBlankOrMalformedOnes() {
        assertTrue(TextFieldValidationUtils.isValidName("Ann Lee"));
        // A name made only of spaces fails, so the check must look past whitespace and not just at
        // length.
        assertFalse(TextFieldValidationUtils.isValidName("   "));
        assertFalse(TextFieldValidationUtils.isValidAddress(null));
        assertTrue(TextFieldValidationUtils.isValidCity("Winston-Salem"));
        // A hyphenated city name passes while digits alone fail.
        assertFalse(TextFieldValidationUtils.isValidCity("12345"));

        assertTrue(TextFieldValidationUtils.isValidPostalCode("90210"));
        // A five-digit code and a letter-and-digit code with an inner space both pass, so one
        // country's format is not enough. Five letters fail.
        assertTrue(TextFieldValidationUtils.isValidPostalCode("K1A 0B1"));
        assertFalse(TextFieldValidationUtils.isValidPostalCode(""));
        assertFalse(TextFieldValidationUtils.isValidPostalCode("ABCDE"));

        assertTrue(TextFieldValidationUtils.isValidEmailAddress("ann@example.com"));
        assertFalse(TextFieldValidationUtils.isValidEmailAddress("ann@"));

        // Phone digits are formatted as they are typed and valid at exactly ten.
        assertEquals("(555", TextFieldValidationUtils.formatPhoneNumber("555"));
        // Ten digits give the area code in parentheses, then three digits, then the last four
        // after " - ". With three digits only the opening bracket and area code appear.
        assertEquals("(555) 123 - 4567", TextFieldValidationUtils.formatPhoneNumber("5551234567"));
        assertTrue(TextFieldValidationUtils.isValidPhoneNumber("5551234567"));
        // Nine digits fail, one short of the ten required.
        assertFalse(TextFieldValidationUtils.isValidPhoneNumber("555123456"));
    }
}
