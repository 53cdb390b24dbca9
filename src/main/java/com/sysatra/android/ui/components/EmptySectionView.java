/*
 * Placeholder section that inflates view_empty_section into itself and keeps a reference to its
 * header. setSectionTitle passes the text to that HeaderTextView, whose setText ignores null or
 * blank strings. Such a title therefore leaves the previous one showing.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sysatra.android.R;

public class EmptySectionView extends LinearLayout {


    public EmptySectionView(Context context) {
        super(context);
        init(context);
    }

    public EmptySectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptySectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private HeaderTextView headerTitleView;

    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_empty_section, this, true);
        headerTitleView = root.findViewById(R.id.headerTextViewTitle);
    }

    public void setSectionTitle(String title) {
        headerTitleView.setText(title);
    }
}
