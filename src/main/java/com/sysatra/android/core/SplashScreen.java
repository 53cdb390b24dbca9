/*
 * On start, fetches the minimum supported app version on a background thread and compares it with
 * the installed version name, then either forwards to MainActivity or blocks with an update
 * dialog. onCreate keeps the launching intent's extras so that jump can pass them on.
 * convertVersion turns dotted version strings into one comparable int through parseVersionPart and
 * than. Any failure in the request or in reading package info falls through to forwarding, so the
 * user is held back only when a successful, non-empty response names a higher version.
 */
package com.sysatra.android.core;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.sysatra.android.network.RestClient;
import com.sysatra.android.network.models.AppMinimumVersion;

import java.util.concurrent.Executors;

import javax.inject.Inject;

import retrofit2.Response;

public class SplashScreen extends Hilt_SplashScreen {
    @Inject
    RestClient client;
    /**
     * Extras of the launching intent, captured in onCreate; null when the intent carried none.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bundle = getIntent().getExtras();
    }

    private void jump()
    {
        // jump can run from the background thread after the screen was closed, so a finishing
        // activity must not start MainActivity again.
        if(isFinishing())
        {
            return;
        }

        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The request uses the blocking execute call, which is why it runs on a separate thread;
        // each onStart creates a new single-thread executor.
        Executors.newSingleThreadExecutor().execute(() -> {
            // Starts true so that an exception or an unsuccessful response still forwards the user
            // in the finally block.
            boolean jump = true;
            try {
                Response<AppMinimumVersion> res = client.getService().getAppMinimumVersion().execute();
                if (res.isSuccessful() && res.body() != null) {
                    AppMinimumVersion version = res.body();
                    AppMinimumVersion finalVersion = version;
                    String appPackageName = getPackageName();
                    PackageManager manager = getPackageManager();
                    // A NameNotFoundException here is caught below, and the user is forwarded as
                    // on any other error.
                    PackageInfo info = manager.getPackageInfo(appPackageName, 0);
                    String versionString = info.versionName;

                    int thisVersion = convertVersion(versionString);
                    // Example: a server value of "2.1.0" gives 2010000 and an installed
                    // "2.0.5-beta" gives 2000500, so the dialog is shown and jump stays false.
                    if (convertVersion(finalVersion.android) > thisVersion) {
                        jump = false;

                        // Dialogs must be built on the UI thread. setCancelable(false) keeps the
                        // back key from dismissing it. The button opens the store listing through
                        // the market scheme and falls back to the web listing when no app handles
                        // that scheme.
                        runOnUiThread(() -> {
                            new AlertDialog.Builder(SplashScreen.this)
                                    .setTitle("Please Update")
                                    .setMessage("In order to keep using the Bring a Trailer app, please tap the Update button below. We have made updates to the app that are not compatible with older versions of the app.")
                                    .setPositiveButton("Update", (dialog, which) -> {
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(Uri.parse("market://details?id=" + appPackageName));
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();

                        });
                    }
                    else {
                        jump = true;
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after both success and failure, so forwarding happens exactly when no
                // dialog was scheduled.
                if(jump){
                    jump();
                }
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Null or empty input gives 0. Anything from the first '-' on is dropped, only the first three
     * dot-separated parts are read, and a missing part counts as 0. Example: "3.12" becomes
     * 3*1000000 + 12*10000 = 3120000.
     */
    private int convertVersion(String version){
        if(version == null || version.isEmpty()){
            return 0;
        }

        if(version.contains("-")){
            version = version.substring(0, version.indexOf('-'));
        }

        String[] versionArr = version.split("\\.");
        int a, b, c;
        a = b = c = 0;

        if(versionArr.length > 0)
        {
            a = parseVersionPart(versionArr[0]);
        }
        if(versionArr.length > 1)
        {
            b = parseVersionPart(versionArr[1]);
        }
        if(versionArr.length > 2)
        {
            c = parseVersionPart(versionArr[2]);
        }

        int out = than(a, b, c);

        return out;
    }

    /**
     * Returns 0 for a part that is not a plain integer, such as "1a" or an empty string.
     */
    private int parseVersionPart(String part){
        int out = 0;
        try {
            out = Integer.parseInt(part);
        }
        catch(NumberFormatException nfe){

        }

        return out;
    }

    // this is used to make the integer as far apart in a int category so that it can be easily compared with other versions.
    private int than(int a, int b, int c){
        // Ordering only holds while minor and patch stay below 100; for example, 1.0.100 gives
        // 1010000, the same as 1.1.0. A major of 2148 or more overflows int.
        return a * 1000000 + b * 10000 + c * 100;
    }
}
