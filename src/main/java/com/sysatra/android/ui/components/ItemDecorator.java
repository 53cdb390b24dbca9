/*
 * Gives every RecyclerView item the same offset, computed once by ViewUtil.dpToPx in the
 * constructor, on all four sides.
 */
package com.sysatra.android.ui.components;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.utilities.ViewUtil;

public class ItemDecorator extends RecyclerView.ItemDecoration {
    private final int dp;

    public ItemDecorator(int dp) {
        this.dp = ViewUtil.dpToPx(dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items each add their own offset, so the gap between two items is twice the
        // edge gap.
        outRect.top = dp;
        outRect.bottom = dp;
        outRect.left = dp;
        outRect.right = dp;
    }
}
