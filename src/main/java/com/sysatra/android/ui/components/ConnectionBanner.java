/*
 * Shows a collapsible offline warning banner. After its first layout, it records its measured
 * height as targetHeight and collapses to zero without animation. showConnectionBanner runs a
 * background HTTP check; on the UI thread, it expands the banner when the check fails and
 * collapses it when the check succeeds. Every height change goes through resizeUnguarded, which
 * clamps the height, writes the layout params and sets alpha to the square of the height fraction.
 * The banner's button opens an explanatory PopupDialog with a refresh action and checks the
 * connection again when that dialog closes.
 */
package com.sysatra.android.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.ui.core.RoundedRelativeLayout;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionBanner extends RoundedRelativeLayout {

    public ConnectionBanner(Context context) {
        super(context);
        init(context);
    }

    public ConnectionBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConnectionBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.view_connection_error, this, true);
        final Button button = root.findViewById(R.id.button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                final PopupDialog dialog = new PopupDialog("Connection Issue", "Auction information may not be up-to-date because you are offline. Missed updates will be sent once your connection has been reestablished.\n\nTry refreshing this page, checking your cellular or wi-fi signal, or restarting the app.", "Dismiss");
                dialog.addSecondaryButton("Refresh Page", new OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Refresh acts only when the current activity is a MainActivity. With no
                        // activity, it returns and leaves the dialog open.
                        final Activity activity = Application.getInstance().getActivity();
                        if (activity == null) {
                            return;
                        }
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).refreshCurrentFragment();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialogInterface) {
                        // Any close of the dialog starts a new check. Success collapses the
                        // banner, and failure leaves it as it is.
                        checkInternetConnection(new InternetConnectionListener() {
                            @Override
                            public void onInternetConnectionConfirmed() {
                                // Called from the checking thread, so switch to the UI thread
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The lookup starts at this view, so it finds the banner
                                        // itself when the banner carries the connectionBanner id.
                                        // A null result skips the collapse.
                                        final ConnectionBanner connectionBanner = (ConnectionBanner) findViewById(R.id.connectionBanner);
                                        if (connectionBanner != null) {
                                            connectionBanner.collapse();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onInternetConnectionFailed() {
                            }
                        });
                    }
                });
                dialog.show();
            }
        });

        // The listener removes itself on its first call, so the full height is captured once, from
        // the first layout with content. height starts at that value so that collapse(false) has a
        // distance to cover.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                targetHeight = getMeasuredHeight();
                height = targetHeight;
                minimumHeight = 0;
                collapse(false);
            }
        });
    }

    /**
     * nightMode only changes the button theme; the fill color, icon and text style are the same in
     * both cases.
     */
    public void setNightMode(final boolean nightMode) {
        RoundedRelativeLayout layout = (RoundedRelativeLayout) findViewById(R.id.layout);
        layout.setFillColor(R.color.pale_red);
        IconView iconView = (IconView) findViewById(R.id.iconView);
        iconView.addState(0, R.drawable.alert);
        TextView textView = (TextView) findViewById(R.id.textView);
        textView.setTextAppearance(R.style.Callout);
        Button button = (Button) findViewById(R.id.button);
        button.setTheme(Button.THEME_TEXT, nightMode);
    }

    public void collapse() {
        collapse(true);
    }

    /**
     * Returns early when the banner is already at minimumHeight. The animated path computes the
     * wanted height for each frame and passes its difference from the current height, so every
     * step lands on the curve. The duration in milliseconds equals the distance in pixels, so
     * collapsing 120px takes 120 ms.
     */
    public void collapse(final boolean animated) {
        final int startingHeight = height;
        final int endingHeight = minimumHeight;

        if (startingHeight == endingHeight) {
            return;
        }

        if (!animated) {
            resizeUnguarded(endingHeight - startingHeight);
            return;
        }

        final Animation a = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                // Wanted height runs from start at t=0 to end at t=1. With start 120, end 0 and
                // t=0.25, the wanted height is 120×0.75 = 90, minus the current height.
                final float delta = (startingHeight - endingHeight) * (1 - interpolatedTime) + endingHeight - height;
                resizeUnguarded(delta);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(startingHeight - endingHeight);
        startAnimation(a);
    }

    public boolean isCollapsed() {
        return height == minimumHeight;
    }

    /**
     * Private; its only caller is the failure path of showConnectionBanner.
     */
    private void expand() {
        expand(true);
    }

    public void expand(final boolean animated) {
        final int startingHeight = height;
        final int endingHeight = targetHeight;

        if (startingHeight == endingHeight) {
            return;
        }

        if (!animated) {
            resizeUnguarded(endingHeight - startingHeight);
            return;
        }

        final Animation a = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                // With start 0, end 120 and t=0.5, the wanted height is 60, minus the current
                // height.
                final float delta = (endingHeight - startingHeight) * interpolatedTime + startingHeight - height;
                resizeUnguarded(delta);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(endingHeight - startingHeight);
        startAnimation(a);
    }

    public boolean isExpanded() {
        return height == targetHeight;
    }

    public boolean resize(final float delta) {
        return resizeUnguarded(delta);
    }

    /**
     * height is an int, so height += delta truncates the float sum toward zero. The result is
     * clamped to the range minimumHeight to targetHeight. With a target of 120 and a height of 60,
     * alpha is 0.5² = 0.25. Returns true only while the height lies strictly between the two
     * bounds.
     */
    private boolean resizeUnguarded(final float delta) {
        height += delta;

        if (height < minimumHeight) {
            height = minimumHeight;
        }

        if (height > targetHeight) {
            height = targetHeight;
        }

        getLayoutParams().height = height;
        requestLayout();
        setAlpha((float) Math.pow((float) height / targetHeight, 2));

        return !isCollapsed() && !isExpanded();
    }

    /**
     * Results come back on a worker thread and are moved to the UI thread through the context,
     * which is cast to Activity. On failure, the banner expands only from fully collapsed, so a
     * banner part-way through an animation is left alone.
     */
    public void showConnectionBanner() {
        checkInternetConnection(new InternetConnectionListener() {
            @Override
            public void onInternetConnectionConfirmed() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ConnectionBanner connectionBanner = (ConnectionBanner) findViewById(R.id.connectionBanner);
                        if (connectionBanner != null) {
                            connectionBanner.collapse();
                        }
                    }
                });
            }

            @Override
            public void onInternetConnectionFailed() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ConnectionBanner connectionBanner = (ConnectionBanner) findViewById(R.id.connectionBanner);
                        if (connectionBanner != null && connectionBanner.isCollapsed()) {
                            connectionBanner.expand();
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts a new thread on each call. A 200 response counts as online; any other code, an
     * IOException or no connection within the 1.5 s connect timeout counts as offline. The
     * listener runs on that worker thread, so callers must move back to the UI thread.
     */
    private void checkInternetConnection(final InternetConnectionListener listener) {
        (new Thread(()  -> {
            try {
                final HttpURLConnection connection = (HttpURLConnection) new URL("https://www.google.com").openConnection();
                connection.setRequestProperty("User-Agent", "Android");
                connection.setRequestProperty("Connection", "close");
                connection.setConnectTimeout(1500);
                connection.connect();
                if (connection.getResponseCode() == 200) {
                    listener.onInternetConnectionConfirmed();
                } else {
                    listener.onInternetConnectionFailed();
                }
                connection.disconnect();
            } catch (final IOException e) {
                listener.onInternetConnectionFailed();
            }
        })).start();
    }

    /**
     * Heights in pixels. minimumHeight and targetHeight are set once, at the first layout. height
     * is the size last written to the layout params.
     */
    int minimumHeight;
    int targetHeight;
    int height;

    interface InternetConnectionListener {
        void onInternetConnectionConfirmed();

        void onInternetConnectionFailed();
    }
}
