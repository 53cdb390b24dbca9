/*
 * Handles taps in comment text. When the finger lifts, it runs a tapped ClickableSpan. If there is
 * no span, it passes the tap to an optional listener as a click on the whole TextView. Each call
 * to newInstance builds a separate instance with its own listener.
 */
package com.sysatra.android.ui.components;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class CommentLinkMovementMethod extends LinkMovementMethod {

    private static CommentLinkMovementMethod instance;
    private View.OnClickListener mListener;

    public static CommentLinkMovementMethod newInstance(View.OnClickListener listener){
        CommentLinkMovementMethod instance = new CommentLinkMovementMethod();
        instance.setListener(listener);
        return instance;
    }

    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            // Converts the touch point into layout coordinates by subtracting padding and adding
            // scroll, then finds the line and the character offset. A touch at x=50 with 16px of
            // left padding and no scroll gives x=34.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);

            // Only the first span at that offset runs. With no span and no listener, the event
            // goes to LinkMovementMethod, as does every action other than UP.
            if (link.length != 0) {
                link[0].onClick(widget);
                return true;
            } else if (mListener != null) {
                mListener.onClick(widget);
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public void setListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }
}
