/*
 * Holds cookies for the OkHttp client and mirrors them into encrypted preferences as a Cookie
 * array, so a session survives restarts. The constructor restores the saved set. saveFromResponse
 * merges server cookies and persists them, and loadForRequest filters what is sent. replaceCookie
 * and clear let other code rewrite or drop cookies. Every change saves the whole set or removes
 * the stored key.
 */
package com.sysatra.android.network;

import androidx.annotation.NonNull;

import com.sysatra.android.utilities.EncryptedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

@Singleton
public class JwtCookieJar implements CookieJar {

    public static final String JWT_COOKIES_ALIAS = "jwt_cookies";

    private Set<Cookie> cookies = new HashSet<>();
    private EncryptedPreferences prefs;

    @Inject
    public JwtCookieJar(EncryptedPreferences prefs) {
        this.prefs = prefs;
        if (this.prefs.has(JWT_COOKIES_ALIAS)) {
            // If the lookup gives null, the set stays empty.
            Cookie[] cookieArray = this.prefs.get(JWT_COOKIES_ALIAS, Cookie[].class);
            if (cookieArray != null) {
                cookies = new HashSet<>(Arrays.asList(cookieArray));
            }
        }
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> newCookies) {
        // Works on a copy and then swaps the reference, so a loadForRequest already iterating the
        // old set is not disturbed.
        Set<Cookie> oldCookies = new HashSet<>(cookies);

        for (Cookie newCookie : newCookies) {
            // A stored cookie is evicted only when name, domain and path all match. For example, a
            // new "session" cookie for the same domain and path / replaces the old one, while a
            // "session" cookie with path /app is kept alongside it.
            oldCookies.removeIf(cookie -> cookie.name().equals(newCookie.name()) && cookie.domain().equals(newCookie.domain()) && cookie.path().equals(newCookie.path()));
        }

        oldCookies.addAll(newCookies);
        cookies = oldCookies;

        // Each response with cookies rewrites the whole stored array, including any expired
        // cookies still in the set.
        saveCookiesToPreferences();
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        // Sends only unexpired cookies whose domain, path and secure flag match the request URL.
        Set<Cookie> current = cookies;
        if (current != null && !current.isEmpty()) {
            List<Cookie> matching = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Cookie cookie : current) {
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }

        return Collections.emptyList();
    }

    /**
     * Matches by name only, across all domains. The first match found is swapped for a copy with
     * the new value and the set is saved. Returns false and stores nothing when no cookie has that
     * name.
     */
    public boolean replaceCookie(String name, String newValue) {
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(name)) {
                cookies.remove(cookie);
                cookies.add(cloneCookieWithNewValue(cookie, newValue));
                saveCookiesToPreferences();
                // Returning right after changing the set ends the loop before the iterator is used
                // again.
                return true;
            }
        }

        return false;
    }

    /**
     * Removes the stored key rather than saving an empty array, so the next constructor finds
     * nothing to restore.
     */
    public void clear() {
        cookies = new HashSet<>();
        prefs.remove(JWT_COOKIES_ALIAS);
    }

    private void saveCookiesToPreferences() {
        prefs.set(JWT_COOKIES_ALIAS, cookies.toArray(new Cookie[0]));
    }

    /**
     * Copies the name, domain, path, expiry and the secure and httpOnly flags; only the value
     * changes.
     */
    private Cookie cloneCookieWithNewValue(Cookie oldCookie, String newValue) {
        Cookie.Builder builder = new Cookie.Builder()
                .name(oldCookie.name())
                .value(newValue)
                .domain(oldCookie.domain())
                .path(oldCookie.path())
                .expiresAt(oldCookie.expiresAt());

        if (oldCookie.secure()) {
            builder.secure();
        }
        if (oldCookie.httpOnly()) {
            builder.httpOnly();
        }

        return builder.build();
    }
}
