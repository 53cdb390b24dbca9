/*
 * Scores passwords by calling the JavaScript function zxcvbn in a hidden WebView that loads a
 * bundled asset page, and reports the result through Listener. The call is asynchronous: the score
 * comes back from the WebView callback, rounded from the score field of the returned JSON.
 */
package com.sysatra.android.utilities;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PasswordStrength {
    WebView webView;

    @Inject
    public PasswordStrength(Context context) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/index.html");
    }

    public void scorePassword(String password, Listener listener) {
        // A null password, or an empty one when a listener is given, is answered at once with -1
        // and never reaches the WebView.
        if (password == null || (password.isEmpty() && listener != null)) {
            listener.onPasswordScored(-1);
            return;
        }
        // pass the password as a quoted JS string literal so quotes in it can't break out
        String jsCall = "zxcvbn(" + JSONObject.quote(password) + ")";
        // evaluateJavascript runs the call asynchronously and passes the JSON form of the returned
        // value to the callback on the UI thread.
        webView.evaluateJavascript(jsCall, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String returnValue) {
                Gson gson = new Gson();
                Map map = gson.fromJson(returnValue, Map.class);
                int score = 0;
                // Gson reads JSON numbers in an untyped Map as Double, which is why the cast
                // works; 3.0 becomes 3, and a missing result or score field leaves 0.
                if (map != null && map.get("score") != null)
                    score = (int)Math.round((double) map.get("score"));
                Log.d("PasswordStrength", "score = " + score);

                if (listener != null)
                    listener.onPasswordScored(score);
            }
        });
    }

    public interface Listener {
        void onPasswordScored(int score);
    }
}
