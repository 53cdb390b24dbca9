/*
 * Checks that EncryptedPreferences keeps what JwtCookieJar and Device store in it across store
 * instances on one context, and that values never stored come back absent. The single test runs in
 * order. It starts with empty reads, then reloads a saved cookie through a second jar and store.
 * Next, a device id survives Device being initialised again, and finally clear() leaves the jar
 * empty for a third store.
 */
package com.sysatra.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sysatra.android.utilities.EncryptedPreferences;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPreferencesTest {
    /**
     * Cookies are saved and loaded for this one URL, and the cookie's Path=/ covers its path.
     */
    private static final HttpUrl URL = HttpUrl.get("https://auctions.example/account/login");

    @Test
    public void cookiesAndDeviceIdComeBackFromANewStoreAndAbsentValuesStayAbsent() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPreferences prefs = new EncryptedPreferences(context);

        // Nothing stored yet: no cookies to send, no token, no user object.
        JwtCookieJar jar = new JwtCookieJar(prefs);
        assertTrue(jar.loadForRequest(URL).isEmpty());
        // With no token stored, the read gets back the default it was passed.
        assertEquals("", prefs.get(JwtAuthenticator.JWT_TOKEN_ALIAS, ""));
        assertNull(prefs.get("jwt_user", Object.class));

        // Round trip: a cookie and the device id read back through a second store instance.
        jar.saveFromResponse(URL, Collections.singletonList(Cookie.parse(URL, "refresh_token=abc; Path=/; Max-Age=3600")));
        // This second jar shares only the context with the first. Max-Age=3600 keeps the cookie
        // unexpired for the hour this check needs.
        List<Cookie> reloaded = new JwtCookieJar(new EncryptedPreferences(context)).loadForRequest(URL);
        assertEquals(1, reloaded.size());
        assertEquals("refresh_token", reloaded.get(0).name());
        assertEquals("abc", reloaded.get(0).value());

        Device.initialize(prefs);
        String id = Device.getId();
        // A new store over the same context must yield the id read before.
        Device.initialize(new EncryptedPreferences(context));
        assertEquals(id, Device.getId());

        // Cleared cookies are absent again for the next jar.
        jar.clear();
        assertTrue(new JwtCookieJar(new EncryptedPreferences(context)).loadForRequest(URL).isEmpty());
    }
}
