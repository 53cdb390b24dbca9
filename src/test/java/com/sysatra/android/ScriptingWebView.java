package com.sysatra.android;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Host: a plain stand-in for the WebView's script engine, which Robolectric's WebView lacks (its
 * evaluateJavascript keeps the script and never answers). For a page under file:///android_asset/,
 * the page's scripts (inline or by src, from the app's assets) run in Rhino, with the page's global
 * object as {@code window}, before the first script evaluated on it; evaluateJavascript answers with
 * the result as JSON on the main thread, as a WebView does ("null" when the script fails). Only what
 * utilities/PasswordStrength calls. Registered for every run in src/test/resources/robolectric.properties.
 */
@Implements(WebView.class)
public class ScriptingWebView extends ShadowWebView {

    private static final String ASSETS = "file:///android_asset/";

    private String page;
    private ScriptableObject global;

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        // This keeps Robolectric's own record of the script.
        super.evaluateJavascript(script, callback);
        String url = getLastLoadedUrl();
        // For any other page the callback is never called.
        if (url == null || !url.startsWith(ASSETS)) {
            return;
        }
        String answer = "null";
        // Each enter is paired with the exit in finally.
        Context cx = Context.enter();
        try {
            // interpreted: zxcvbn's word lists exceed what a compiled method may hold
            cx.setOptimizationLevel(-1);
            // A page's scripts run once per URL. Later calls on the same page reuse its global and
            // see whatever earlier scripts left there.
            if (!url.equals(page)) {
                global = load(cx, url);
                page = url;
            }
            Object json = NativeJSON.stringify(cx, global, cx.evaluateString(global, script, "evaluateJavascript", 1, null), null, null);
            // A result that JSON cannot hold, such as undefined, leaves the answer as "null".
            if (json instanceof String) {
                answer = (String) json;
            }
        } catch (RhinoException | IOException e) {
            System.err.println("ScriptingWebView: " + url + ": " + e);
        } finally {
            Context.exit();
        }
        if (callback != null) {
            String result = answer;
            // The answer is posted rather than called directly, so it arrives after
            // evaluateJavascript returns, once the main looper runs.
            new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(result));
        }
    }

    private ScriptableObject load(Context cx, String url) throws IOException {
        ScriptableObject window = cx.initStandardObjects();
        // window names the global itself, so window.x and a bare x are the same value.
        window.put("window", window, window);
        AssetManager assets = realView.getContext().getAssets();
        for (Element script : Jsoup.parse(read(assets, url)).select("script")) {
            String src = script.attr("src");
            String code = src.isEmpty() ? script.data() : read(assets, URI.create(url).resolve(src).toString());
            cx.evaluateString(window, code, src.isEmpty() ? url : src, 1, null);
        }
        return window;
    }

    private static String read(AssetManager assets, String url) throws IOException {
        String path = url.substring(url.indexOf("android_asset/") + "android_asset/".length());
        try (InputStream in = assets.open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
