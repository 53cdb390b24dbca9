/*
 * URL span that shows links in the link colour without an underline and, when a listener is set,
 * hands the url to it instead of the default click handling.
 */
package com.sysatra.android.ui.core;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

public class LinkUrlSpan extends URLSpan {
    Listener listener;

    public LinkUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        // Without a listener the URLSpan default handles the click.
        if(listener != null)
            listener.onClick(getURL());
        else
            super.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ViewUtil.getColor(R.color.text_link));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        public void onClick(String url);
    }
}
