/*
 * Collapses and expands a view with a slide combined with a height animation. toggleSlide chooses
 * slideUp for a visible view and slideDown for an invisible or gone one. slideUp moves the view up
 * by its own height, then shrinks its layout height to zero and hides it. slideDown measures the
 * view and wraps it in a zero-height FrameLayout at its old index. The wrapper grows while the
 * view slides down, and then the view is put back with wrap-content height.
 */
package com.sysatra.android.utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnimationUtils {

    public static void toggleSlide(View v, int translationDuration, int heightDuration) {
        if (v.getVisibility() == View.VISIBLE) {
            slideUp(v, translationDuration, heightDuration);
        } else {
            slideDown(v, translationDuration, heightDuration);
        }
    }

    public static void slideUp(final View view, int translationDuration, int heightDuration) {
        // The current height drives both animations. For a 200 px view, Y first moves from 0 to
        // -200, then the height goes from 200 to 0.
        final int initialHeight = view.getHeight();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -initialHeight);
        translateAnimator.setDuration(translationDuration);

        ValueAnimator heightAnimator = ValueAnimator.ofInt(initialHeight, 0);
        // Writes to the captured LayoutParams and requests layout on every frame, so the parent
        // reflows as the view shrinks.
        heightAnimator.addUpdateListener(animation -> {
            layoutParams.height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        heightAnimator.setDuration(heightDuration);

        // Play animations sequentially
        animatorSet.play(translateAnimator).before(heightAnimator);

        // Resets translation and sets WRAP_CONTENT height only after hiding the view, so a later
        // slideDown can measure its natural size.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setTranslationY(0);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });

        animatorSet.start();
    }

    public static void slideDown(final View view, int translationDuration, int heightDuration) {
        // A view that is already visible is left alone, so repeated calls do not add a second
        // wrapper.
        if (view.getVisibility() == View.VISIBLE)
            return;

        // INVISIBLE lets the view take part in layout and be measured without being drawn; the
        // work is posted so it runs later on the UI thread.
        view.setVisibility(View.INVISIBLE);
        view.setAlpha(1f);

        view.post(() -> {
            int targetHeight = view.getMeasuredHeight();

            // If layout gave no height, measures at exactly the current width with unbounded
            // height to get the natural content height.
            if (targetHeight <= 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                targetHeight = view.getMeasuredHeight();
            }

            final int initialHeight = 0;
            final int finalHeight = targetHeight;

            // Requires the view to have a ViewGroup parent. Its index is kept so the wrapper, and
            // later the view itself, go back to the same position.
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);

            // The wrapper starts at zero height and grows while the view, shifted up by its full
            // height, slides down. Both animations run together, so the view is revealed from the
            // top.
            final ViewGroup container = new FrameLayout(view.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, initialHeight));
            container.addView(view);

            view.setVisibility(View.VISIBLE);
            view.setTranslationY(-targetHeight); // Start view above the visible area

            parent.addView(container, index);

            ValueAnimator heightAnimator = ValueAnimator.ofInt(initialHeight, finalHeight);
            heightAnimator.setDuration(heightDuration);
            heightAnimator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                container.requestLayout();
            });

            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -targetHeight, 0);
            translationAnimator.setDuration(translationDuration);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(heightAnimator, translationAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Unwraps in reverse order: removes the view and the wrapper, puts the view
                    // back at its old index, and clears the translation and the fixed height.
                    container.removeView(view);
                    parent.removeView(container);

                    parent.addView(view, index);
                    view.setTranslationY(0);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.requestLayout();
                }
            });
            animatorSet.start();
        });
    }
}
