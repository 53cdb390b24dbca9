package com.sysatra.android.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Opens links in the browser rather than in this app, which handles its own site's links.
 */
public class IntentBrowserUtil {
    private static final String tag = "IntentBrowserUtil";

    /** Custom Tabs extra: its presence (even with no session) asks the browser for a tab. */
    private static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";

    /**
     * Opens the intent's link in the default browser.
     */
    public static void openInBrowser(Context context, Intent intent) {
        if (context == null || intent == null || intent.getData() == null) return;
        start(context, browserIntent(context, intent.getData()));
    }

    /**
     * Opens the link in a browser tab over the app.
     */
    public static void openInBrowserTab(Context context, Uri uri) {
        if (context == null || uri == null) return;
        Intent intent = browserIntent(context, uri);
        Bundle extras = new Bundle();
        // A null binder is enough. The key's presence alone asks for a tab.
        extras.putBinder(EXTRA_CUSTOM_TABS_SESSION, null);
        intent.putExtras(extras);
        start(context, intent);
    }

    private static Intent browserIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Only activities that declare the BROWSABLE category match.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        String browser = defaultBrowser(context);
        // Pinning the package keeps the link away from this app's own link handling. If no default
        // browser is found, the system resolves the intent as usual.
        if (browser != null) intent.setPackage(browser);
        // startActivity from a non-activity context requires NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The package that opens a plain web address, unless that is this app or the system chooser.
     */
    private static String defaultBrowser(Context context) {
        Intent probe = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo info = context.getPackageManager().resolveActivity(probe, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) return null;
        String pkg = info.activityInfo.packageName;
        // "android" is the package of the system resolver, returned when no default is chosen.
        if (pkg == null || pkg.equals("android") || pkg.equals(context.getPackageName())) return null;
        return pkg;
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only logged. The caller gets no sign that nothing opened.
            Log.w(tag, "no browser for " + intent.getData(), e);
        }
    }
}
