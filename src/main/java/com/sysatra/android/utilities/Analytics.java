/*
 * Sends screen views and user events to Firebase Analytics, using a table of screen mappings read
 * once from the AnalyticsMap.json asset when the object is built. trackDestination turns a
 * navigation destination into a lookup key and a display name, skips some screens, and passes the
 * result to trackScreen. trackScreen prefers a mapping's analytics name together with its URI or
 * screen class. All tracking goes through trackEvent, which logs the event and forwards it to
 * Firebase. The class also holds a single make value, written by makeRecorder and cleared by
 * makeRetriever. It is marked @Singleton, so callers in its component share the map and the make
 * value.
 */
package com.sysatra.android.utilities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavDestination;

import com.sysatra.android.network.UserManager;
import com.sysatra.android.network.models.auction.Auction;
import com.sysatra.android.network.models.auction.AuctionGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.qualifiers.ApplicationContext;
import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Analytics {

    public static enum UserEventType {
        TAP,
        SWIPE
    }

    private static final String tag = "Analytics";
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Keyed by each mapping's viewType; if the asset holds two entries with the same viewType, the
     * later one wins. The map stays empty if reading the asset throws an IOException.
     */
    private Map<String, AnalyticMapping> analyticsMap;
    private Context context;
    /**
     * Holds one value: it starts empty and returns to empty after each makeRetriever call.
     */
    private String makeStorage = "";

    /**
     * Gson fills these fields by name from each object in the asset's JSON array. An entry with
     * skip set to true makes lookups fall back to the raw name.
     */
    public static class AnalyticMapping {
        public String viewType;
        public boolean skip;
        public String analyticsName;
        public String analyticsURI;
        public String screenClass;
    }

    @Inject
    public Analytics(@ApplicationContext Context context) {
        this.context = context;
        // Obtain the FirebaseAnalytics instance.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.analyticsMap = loadAnalyticMapping();
    }

    /**
     * Reads the asset into a buffer sized by available(), decodes it as UTF-8, and parses it as a
     * list of mappings. An IOException is logged through Sentry's logcat adapter, and an empty map
     * is returned.
     */
    private Map<String, AnalyticMapping> loadAnalyticMapping() {
        String json = null;
        Map<String, AnalyticMapping> map = new HashMap<>();

        try {
            InputStream stream = context.getAssets().open("AnalyticsMap.json");
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            json = new String(buffer, "UTF-8");
            // Parse JSON data using Gson
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AnalyticMapping>>() {
            }.getType();
            List<AnalyticMapping> mappings = gson.fromJson(json, listType);

            // Store mappings in HashMap
            for (AnalyticMapping mapping : mappings) {
                map.put(mapping.viewType, mapping);
            }

        } catch (IOException e) {
            SentryLogcatAdapter.e(Analytics.tag, "Failed to load json data. Error: " + e.getMessage());
        }

        return map;
    }

    public void makeRecorder(String make) {
        this.makeStorage = make;
    }

    /**
     * Returns the stored make and resets it. For example, after recording "X", the first retrieve
     * returns "X" and the next one returns "" until makeRecorder is called again.
     */
    public String makeRetriever() {
        String make = this.makeStorage; // take make from here once
        this.makeStorage = "";
        return make;
    }

    /**
     * Returns null and empty strings unchanged. Otherwise it upper-cases the first character and
     * lower-cases the rest, so "hELLO" becomes "Hello".
     */
    private String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }

    public void trackDestination(NavDestination screenInfo, Bundle args) {
        // A display name such as "pkg:id/profile" splits into two parts, giving the screen key
        // "profile". A name without ":id/" gives only one part, and nothing is tracked.
        String[] parts = screenInfo.getDisplayName().split(":id/");
        // The last dot-separated segment of the destination's toString() is the lookup key into
        // analyticsMap; for example, "a.b.Screen" gives "Screen".
        String[] parts_url = screenInfo.toString().split("\\."); // Note: the '\\' is escaping special chars

        if (parts.length > 1) {
            String screen = parts[1];
            String name = screenInfo.getLabel().toString();
            String url = parts_url[parts_url.length - 1];
            String username = "";
            // A missing Bundle is replaced with an empty one, so the getString defaults below
            // apply.
            if (args == null) {
                args = new Bundle();
            }

            // The listed screens return without tracking anything. plp, profile and plot replace
            // the label-based name, and any other screen keeps its label.
            switch (screen) {
                case "browse":
                case "profile_bids":
                case "profile_wins":
                case "profile_listings":
                case "profile_comments":
                case "overview":
                case "listing":
                    return;

                case "plp":
                    // track title from plp
                    name = args.getString("title", "");
                    break;

                case "profile":
                    username = args.getString("key_username", "");
                    if (!username.isEmpty()) {
                        name = "User Profile " + username;
                    } else {
                        name = "User Profile";
                    }
                    break;

                case "plot":
                    // Splits the plp argument on '/' and uses the second segment in the name, so
                    // "cars/coupe/red" gives "Results coupe". Without a '/', the whole value is
                    // used, and an empty value gives "Results ".
                    username = args.getString("plp", "");
                    String model = args.getString("title", "");
                    String[] filterElements = username.split("/");
                    if (filterElements.length > 1) {
                        name = "Results " + filterElements[1];
                    } else {
                        name = "Results " + username;
                    }
                    break;
            }

            // If a mapping exists and is not skipped, trackScreen(url) repeats the lookup and
            // reports the mapping's names. Otherwise the computed name is sent, with the url
            // segment as the screen class.
            AnalyticMapping mapping = analyticsMap.get(url);

            if (mapping != null && !mapping.skip) {
                // Use analytics name and screen class from mapping
                trackScreen(url);
            } else {
                // Use screen name and url from screenInfo otherwise
                trackScreen(name, url);
            }
        }
    }

    /**
     * For each group whose label, in lower case, is category, make, model, era or origin, stores
     * the group's title under that lower-case label; a later group with the same label overwrites
     * an earlier one. A null auction still sends the event, with an empty Bundle.
     */
    public void trackAddToWatchList(Auction auction) {
        Bundle auctionData = new Bundle();

        if (auction != null) {
            if (auction.groups != null) {
                for (AuctionGroup group : auction.groups) {
                    switch (group.label.toLowerCase()) {
                        case "category":
                        case "make":
                        case "model":
                        case "era":
                        case "origin": {
                            auctionData.putString(group.label.toLowerCase(), group.title);
                            break;
                        }
                    }
                }
            }

            // add other data
            auctionData.putString("lot_num", auction.lot);
        }

        trackEvent("add_to_watchlist", auctionData);
    }

    /**
     * Looks the name up in analyticsMap. A mapping that is not skipped reports its analyticsName,
     * with analyticsURI as the class when that is non-empty and screenClass otherwise. Without a
     * usable mapping, the name is used as both screen name and class.
     */
    public void trackScreen(String name) {
        AnalyticMapping mapping = analyticsMap.get(name);

        if (mapping != null && !mapping.skip) {
            // Use analytics name and screen class from mapping
            if (!mapping.analyticsURI.isEmpty()) {
                // Mostly for dynamically provided data of e.g listing
                trackScreen(mapping.analyticsName, mapping.analyticsURI);
            } else {
                trackScreen(mapping.analyticsName, mapping.screenClass);
            }
        } else {
            // Use the name itself if no usable mapping found
            Log.d("AnalyticsManager", "No mapping found for " + name);
            trackScreen(name, name);
        }
    }

    /**
     * Builds the screen_view event, which carries screen_name and screen_class parameters.
     */
    public void trackScreen(String screenName, String screenClass) {
        Bundle bundle = new Bundle();

        Log.d(Analytics.tag, "Track screenName " + screenName + "screenClass " + screenClass);

        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);

        trackEvent("screen_view", bundle);
    }

    public void trackOutBoundLink(String screenInfo) {
        Bundle bundle = new Bundle();
        // Sends the given string as click_uri on an outbound_click event.
        bundle.putString("click_uri", screenInfo);
        trackEvent("outbound_click", bundle);
    }

    /**
     * Every tracking method in this class ends here: the event and its Bundle are written to
     * logcat, then logged to Firebase Analytics.
     */
    public void trackEvent(String eventName, Bundle args) {
        Log.d(Analytics.tag, "trackEvent " + eventName + " " + args.toString());
        firebaseAnalytics.logEvent(eventName, args);
    }

    /**
     * Adds the device model, a fixed app version string, and the user's email and username from
     * the given UserManager. Any interaction type other than TAP is reported as swipe.
     */
    public void trackUserEvent(UserManager userManager, String eventName, UserEventType interactionType) {
        Bundle bundle = new Bundle();
        bundle.putString("device", Build.MODEL);
        bundle.putString("app_version", "1.3.6-1");
        bundle.putString("user_mail", userManager.getUserEmail());
        bundle.putString("user_name", userManager.getUsername());
        bundle.putString("interaction_type", interactionType == UserEventType.TAP ? "tap" : "swipe");
        trackEvent(eventName, bundle);
    }
}
