/*
 * Animates removed RecyclerView rows by scaling them to 80 percent while fading them out, over the
 * animator's remove duration. Every other change is left to DefaultItemAnimator. Each removal
 * resets its view to full scale and opacity on end or cancel, so a recycled holder comes back
 * looking normal.
 */
package com.sysatra.android.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator whose removed rows shrink and fade out; the other changes are the default ones.
 */
public class ShrinkFadeItemAnimator extends DefaultItemAnimator {
    private static final float REMOVED_SCALE = 0.8f;

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        // The animation starts at once rather than being queued for runPendingAnimations.
        holder.itemView.animate()
                .scaleX(REMOVED_SCALE)
                .scaleY(REMOVED_SCALE)
                .alpha(0f)
                .setDuration(getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's property animator is reused for later animations on this
                        // view, so the listener is removed to stop it firing again.
                        holder.itemView.animate().setListener(null);
                        reset(holder);
                        dispatchRemoveFinished(holder);
                    }
                })
                .start();
        // False means no later runPendingAnimations call is needed for this removal.
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder holder) {
        // Cancelling the running shrink and fade, and restoring the view, must happen before the
        // base class finishes its own pending work for this holder.
        holder.itemView.animate().cancel();
        reset(holder);
        super.endAnimation(holder);
    }

    private static void reset(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
        holder.itemView.setAlpha(1f);
    }
}
