/*
 * Shows Button items in a BaseCarousel. createView builds each button with the stored theme
 * constant, and staggerLayout switches to a horizontally scrolling staggered grid whose item
 * decoration spaces the rows vertically.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sysatra.android.utilities.ViewUtil;

public class ButtonCarousel<T> extends BaseCarousel<Button, T> {

    /**
     * Defaults to 0, which is Button.THEME_FILLED.
     */
    int theme;

    public ButtonCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public ButtonCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ButtonCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    public Button createView(ViewGroup parent) {
        // Uses the one-argument Button constructor, so no XML attributes apply and the look comes
        // only from setTheme.
        Button button = new Button(parent.getContext());
        button.setTheme(theme);

        return button;
    }

    private void init(Context context, AttributeSet attrs) {
        setRecyclerDecoration(8, 8);
        setItemDecoration(4, 0, 4, 0);
    }

    public void setTheme(int theme) {
        // The theme is stored before forceRefresh so any button createView builds afterwards uses
        // it.
        this.theme = theme;
        forceRefresh();
    }

    @Override
    public void bindView(Button view, T data) {}

    public void staggerLayout(int count) {
        // In a horizontal staggered grid the span count is the number of rows;
        // MOVE_ITEMS_BETWEEN_SPANS lets the manager shift items between rows to close gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(count, RecyclerView.HORIZONTAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        setLayoutManager(manager);
        addItemDecoration(new StaggeredItemDecoration());
    }

    public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4 = ViewUtil.dpToPx(4);
        private final int dp12 = ViewUtil.dpToPx(12);
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = 0;
            outRect.bottom = 0;

            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            parent.getChildLayoutPosition(view);

            int span = layoutManager.getSpanCount();

            int index = layoutParams.getSpanIndex();

            // Row 0 gets 4dp below, the last row 4dp above and middle rows both. Example with
            // count 3: gaps of 8dp between rows 0-1 and 1-2, and none at the outer edges.
            if(index == 0) {
                outRect.bottom = dp4;
            }

            else if(index == --span) {
                outRect.top = dp4;
            } else {
                outRect.top = dp4;
                outRect.bottom = dp4;
            }

            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
