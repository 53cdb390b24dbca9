/*
 * Measures how far the server clock is from the device clock by parsing the Date header of each
 * network response and logging the difference at verbose level; the response is returned
 * unchanged.
 */
package com.sysatra.android.network;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ClockInterceptor implements Interceptor {

    static final String tag = "ClockInterceptor";
    /**
     * HTTP date headers are expressed in GMT, so the formatter parses in UTC and the result can be
     * compared directly with local time.
     */
    DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'").withZoneUTC();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // networkResponse() is null when the reply came only from the cache, so cached replies are
        // not measured.
        checkTime(response.networkResponse());
        return response;
    }

    private void checkTime(Response response) {
        if (response != null) {
            String date = response.headers().get("Date");
            if (date != null) {
                // A malformed Date header makes parseDateTime throw IllegalArgumentException,
                // which is swallowed so the call still succeeds.
                try {
                    DateTime serverDate = formatter.parseDateTime(date);
                    if (serverDate != null) {
                        DateTime now = DateTime.now();
                        // A positive value means the server is ahead; a server 5 seconds ahead
                        // logs diff = 5000 ms.
                        Log.v(tag, "diff = " + (serverDate.getMillis() - now.getMillis()) + " ms");
                    }
                } catch (IllegalArgumentException ignored) {}
            }
        }
    }
}
