/*
 * A WebView for embedded HTML: it runs JavaScript on a transparent background and grants only
 * protected-media permission requests. The first navigation stays in the view, and later ones are
 * handed to an external app through ACTION_VIEW. The isFirstLoad flag is shared by both client
 * callbacks. HTML passed to loadDataWithBaseURL is wrapped in a padded div, and every numeric
 * width attribute is rewritten to fit the screen. Touch arbitration with the parent only happens
 * after enableCustomGestureDetector is called; onTouchEvent then records where a gesture starts
 * for GestureListener to read.
 */
package com.sysatra.android.ui.components

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.sysatra.android.R

import kotlin.text.Regex

class ContentEmbedWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Stays null until enableCustomGestureDetector runs; while it is null, onTouchEvent adds no
     * handling of its own.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Set on ACTION_DOWN and read by GestureListener.onScroll to measure how far the gesture has
     * moved in total.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * A pixel threshold that vertical movement must exceed before the parent is allowed to take
     * the gesture.
     */
    private val verticalScrollMargin = 50
    /**
     * Cleared by onPageFinished or by the first shouldOverrideUrlLoading call, whichever comes
     * first; after that, every navigation goes to an external app.
     */
    private var isFirstLoad = true

    init {
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Transparent, so whatever is behind the view shows through the page.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        settings.run {
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            userAgentString = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36";
        }
        webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                val resources: Array<out String>? = request?.resources
                if (resources != null) {
                    for (resource in resources) {
                        // Only a request that includes protected media is granted, and then only
                        // the protected media resource is granted; anything else falls through to
                        // the default handling.
                        if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID == resource) {
                            request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                            return
                        }
                    }
                }
                super.onPermissionRequest(request)
            }
        }
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isFirstLoad = false
            }
            // The initial load stays in the view; later navigations open in an external app
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                return if (isFirstLoad) {
                    isFirstLoad = false
                    false
                } else {
                    // No activity may handle the URL; the navigation is then dropped.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                    true
                }
            }
        }
    }

    fun enableCustomGestureDetector() {
        gestureDetector = GestureDetector(context, GestureListener())
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        val displayMetrics = DisplayMetrics()
        with(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
            defaultDisplay.getMetrics(displayMetrics)
            val paddingDp = 10f
            // Screen width in dp minus 10 on each side, e.g. 1080 px at density 2.75 gives 392.7 -
            // 20 = 372.7, truncated to 372.
            val width = ((displayMetrics.widthPixels / displayMetrics.density) - (paddingDp * 2)).toInt()
            // The content div is 10px narrower than the page and has 5px padding; each
            // width="digits" attribute becomes width="372" in the example above, while values with
            // units such as "100%" do not match the pattern.
            super.loadDataWithBaseURL(baseUrl, """
            <style>
            html, body {
                width: 100%;
                margin: 0;
                padding: 0;
                box-sizing: border-box;
            }
            div.content {
                width: calc(100% - ${paddingDp.toInt()}px);
                margin: 0 auto;
                padding: ${(paddingDp / 2).toInt()}px;
                box-sizing: border-box;
                display: block;
            }
            </style>
            <div class='content'>${data.replace(
                    Regex("width=\"\\d+\""),
                    "width=\"$width\""
            )}</div>
        """.trimIndent(), mimeType, encoding, historyUrl)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        gestureDetector?.let { detector ->
            ev?.let { event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    startX = event.x
                    startY = event.y
                    // On each down event, the parent is barred from intercepting, so this view
                    // receives the gesture first; onScroll may release it later.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // The detector is fed after the start point is stored, so onScroll compares
                // against this gesture's origin.
                detector.onTouchEvent(event)
            }
        }
        // The result always comes from the WebView's own handling, so normal scrolling and taps
        // keep working.
        return super.onTouchEvent(ev)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val xDiff = Math.abs(e2.x - startX)
            val yDiff = Math.abs(e2.y - startY)
            // For example, dx 20 and dy 60 count as vertical, so the parent may intercept; dx 60
            // and dy 20 keep the gesture in this view.
            val isScrollingVertically = yDiff > xDiff && yDiff > verticalScrollMargin
            parent.requestDisallowInterceptTouchEvent(!isScrollingVertically)
            // onTouchEvent ignores the detector's result, so this value has no effect.
            return false
        }
    }

}
