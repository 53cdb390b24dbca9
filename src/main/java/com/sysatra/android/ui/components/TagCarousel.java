/*
 * A carousel that builds a TagView for each item through BaseCarousel's createView hook. All of
 * its constructors apply the same spacing through init.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A carousel that specifically displays data in a {@link TagView}
 */
public class TagCarousel<T> extends BaseCarousel<TagView, T> {

    public TagCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public TagCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TagCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setRecyclerDecoration(8, 8);
        setItemDecoration(4, 0, 4, 0);
    }

    @Override
    public TagView createView(ViewGroup viewGroup) {
        // Each view is built with the parent's context, so it picks up that parent's theme.
        return new TagView(viewGroup.getContext());
    }

    @Override
    public void bindView(TagView tagView, T item) {

    }
}
