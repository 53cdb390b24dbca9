/*
 * Draws the feedback behind a RecyclerView row while it is swiped: a blue background with a
 * read-toggle icon and label for a rightward swipe, and a red one with a delete icon and label for
 * a leftward swipe. onMove refuses drag reordering. What a completed swipe does is left to
 * subclasses, which must supply ItemTouchHelper's onSwiped. Every row must use
 * ActivityFeedAdapter.ReadableViewHolder, because the label reads its isRead flag and the cast
 * throws for any other holder.
 */
package com.sysatra.android.ui.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.ui.activityfeed.ActivityFeedAdapter;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves an item to a new position.
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Scaling first makes the row, the background and the icon threshold all follow 65% of the
        // finger's travel; a 200 px drag moves the row 130 px.
        dX = dX * 0.65f;
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        // Once the row is at rest with no gesture in progress, only the default drawing runs, and
        // no background, icon or label is painted.
        if (dX == 0 && !isCurrentlyActive) {
            // View is not being swiped now reset and return
            clearCanvas(canvas,
                    itemView.getRight() + dX,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom());
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
            return;
        }
        // Swiping right toggles read state, swiping left deletes
        boolean markItemAsRead = dX > 0;
        // Background color: blue for read/unread, red for delete
        @ColorInt
        int colorString = Color.parseColor((markItemAsRead ? "#0E7AFE" : "#F44336"));
        ColorDrawable background = new ColorDrawable();
        background.setColor(colorString);
        if (markItemAsRead) {
            // The right-swipe background runs from the row's left edge to x = dX. The left-swipe
            // one covers the strip uncovered at the right edge, from right + dX (dX is negative)
            // to right.
            background.setBounds(itemView.getLeft(), itemView.getTop(),
                    (int) dX, itemView.getBottom());
        } else {
            background.setBounds((int) (itemView.getRight() + dX), itemView.getTop(),
                    itemView.getRight(), itemView.getBottom());
        }
        background.draw(canvas);
        Drawable icon = ContextCompat
                .getDrawable(itemView.getContext(),
                        markItemAsRead ? R.drawable.ic_unread_notification : R.drawable.ic_delete_white);
        if (icon != null) {
            int iconIntrinsicWidth = icon.getIntrinsicWidth();
            int iconIntrinsicHeight = icon.getIntrinsicHeight();
            // The same inset, (itemHeight - (iconHeight + 42)) / 2, is used both vertically and
            // horizontally, with 42 px kept under the icon for the label. For a 200 px row and a
            // 48 px icon the inset is 55, so the icon spans top + 55 to top + 103 and sits 55 px
            // in from the swiped side.
            int iconTop = itemView.getTop() + ((itemHeight - (iconIntrinsicHeight + 42)) / 2);
            int iconLeft, iconRight;
            if (markItemAsRead) {
                iconLeft = itemView.getLeft() + ((itemHeight - (iconIntrinsicHeight + 42)) / 2);
                iconRight = itemView.getLeft() + ((itemHeight - (iconIntrinsicHeight + 42)) / 2)
                        + iconIntrinsicWidth;
            } else {
                iconRight = itemView.getRight() - (itemHeight - (iconIntrinsicHeight + 42)) / 2;
                iconLeft = itemView.getRight() - (itemHeight - (iconIntrinsicHeight + 42)) / 2 - iconIntrinsicWidth;
            }
            int iconBottom = iconTop + iconIntrinsicHeight;
            /*
            To make the icon show slightly after the swipe begins we apply the visibility
            only when the dX is more than the width of the icon.
             */
            if (Math.abs(dX) > iconIntrinsicWidth) {
                icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                icon.draw(canvas);
            }
            // Paint for the label below the icon
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(32);
            paint.setTextAlign(Paint.Align.CENTER);
            boolean isViewRead = ((ActivityFeedAdapter.ReadableViewHolder) viewHolder).isRead;
            // Centre alignment places the label's midpoint at the icon's horizontal centre, with
            // its baseline 42 px below the icon's bottom.
            String text = markItemAsRead ? (isViewRead ? "Mark as unread" : "Mark as read") : "Delete";
            // Set the text origin so that it is centered
            canvas.drawText(text, iconLeft + (float) iconIntrinsicWidth / 2, iconBottom + 42, paint);
        }
        // The default implementation then offsets the row by the scaled dX, so the painted area
        // shows in the space the row leaves.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /*
    Clear the canvas once the user has stopped swiping to avoid weird artifacts on view
     */
    private void clearCanvas(Canvas c, float left, float top, float right, float bottom) {
        // PorterDuff CLEAR erases the pixels inside the rectangle instead of painting over them.
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        c.drawRect(left, top, right, bottom, clearPaint);
    }
}
