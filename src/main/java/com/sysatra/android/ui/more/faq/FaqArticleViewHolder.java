/*
 * Shows one FAQ article as a collapsible RecyclerView row. Tapping the question flips the
 * article's open flag, which controls both the answer's visibility and the arrow icon. bind sets
 * the texts and starts an ImageLoadTask that fetches each image span's source through Picasso on a
 * background thread. Each bitmap comes back through publishProgress, where it is flattened onto a
 * light grey background, sized for the screen and swapped in for the original span.
 */
package com.sysatra.android.ui.more.faq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.core.Application;
import com.sysatra.android.core.MainActivity;
import com.sysatra.android.network.models.faq.FaqArticle;
import com.sysatra.android.ui.components.IconView;
import com.sysatra.android.ui.components.LinkTextView;
import com.squareup.picasso.Picasso;

public class FaqArticleViewHolder extends RecyclerView.ViewHolder {
    LinearLayout linearLayoutQuestion;
    IconView iconViewQuestion;
    TextView textViewQuestion;
    LinkTextView textViewAnswer;

    /**
     * The open flag is kept on the model, so a recycled holder shows the state of whichever
     * article is bound to it next.
     */
    FaqArticle article;
    /**
     * Holds the answer text with its ImageSpans; the task reads the spans in the background and
     * replaces them on the main thread.
     */
    SpannableStringBuilder spannableStringBuilder;

    public FaqArticleViewHolder(View v) {
        super(v);

        linearLayoutQuestion = v.findViewById(R.id.linearLayoutQuestion);
        textViewQuestion = v.findViewById(R.id.textViewQuestion);

        iconViewQuestion = v.findViewById(R.id.iconViewQuestion);
        // State 0 is the down arrow for collapsed and state 1 the up arrow for expanded;
        // manageState maps open onto these.
        iconViewQuestion.addState(0, R.drawable.arrow_down);
        iconViewQuestion.addState(1, R.drawable.arrow_up);
        iconViewQuestion.setState(0);

        textViewAnswer = v.findViewById(R.id.textViewAnswer);
        // Without this movement method, links inside the answer would not respond to taps.
        textViewAnswer.setMovementMethod(LinkMovementMethod.getInstance());

        linearLayoutQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                article.open = !article.open;
                manageState();
            }
        });
    }

    public void bind(FaqArticle article) {
        this.article = article;
        textViewQuestion.setText(article.questionText);

        spannableStringBuilder = textViewAnswer.makeSpannableString(article.answerHtml);
        textViewAnswer.setText(spannableStringBuilder);

        manageState();
        // The task starts after setText, so it works on the builder that was just created.
        new ImageLoadTask().execute();
    }

    private void manageState() {
        iconViewQuestion.setState(article.open ? 1 : 0);
        textViewAnswer.setVisibility(article.open ? View.VISIBLE : View.GONE);
    }

    private class ImageSpanBitmap {
        Bitmap bitmap;
        ImageSpan imageSpan;

        public ImageSpanBitmap(Bitmap bitmap, ImageSpan imageSpan) {
            this.bitmap = bitmap;
            this.imageSpan = imageSpan;
        }
    }

    private class ImageLoadTask extends AsyncTask<Void, ImageSpanBitmap, Void> {
        /**
         * This is filled on the main thread in onPreExecute, then read in onProgressUpdate for
         * density and screen width.
         */
        DisplayMetrics metrics = new DisplayMetrics();

        @Override
        protected void onPreExecute() {
            // The cast requires the current activity to be a MainActivity.
            MainActivity activity = (MainActivity)Application.getInstance().getActivity();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ImageSpan[] imageSpans = spannableStringBuilder.getSpans(
                    0, spannableStringBuilder.length(), ImageSpan.class);

            for (ImageSpan imageSpan : imageSpans) {
                try {
                    // Picasso's get() loads synchronously, so it belongs on this background
                    // thread.
                    publishProgress(new ImageSpanBitmap(Picasso.get().load(imageSpan.getSource()).get(), imageSpan));
                } catch (Exception e) {
                    // The first failed image ends the loop, so later spans keep their original
                    // drawable.
                    break;
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(ImageSpanBitmap... values) {
            ImageSpanBitmap imageSpanBitmap = values[0];
            if(imageSpanBitmap == null || imageSpanBitmap.bitmap == null || imageSpanBitmap.imageSpan == null)
                return;

            Bitmap tempBitmap = imageSpanBitmap.bitmap;
            // The image is drawn onto a new same-size bitmap filled with light grey, so
            // transparent areas show grey. The source bitmap is then recycled.
            Bitmap bm = Bitmap.createBitmap(tempBitmap.getWidth(), tempBitmap.getHeight(), tempBitmap.getConfig());
            bm.eraseColor(Color.parseColor("#F8F8F8"));
            Canvas canvas = new Canvas(bm);

            canvas.drawBitmap(tempBitmap, 0, 0, null);
            tempBitmap.recycle();

            Drawable drawable = new BitmapDrawable(bm);

            // For example, a 400x300 image at density 2.0 becomes 800x600. If 800 exceeds a
            // 720-pixel screen, height becomes 300*720/400 = 540 and width becomes 720, keeping
            // the aspect ratio.
            int width = (int)(drawable.getIntrinsicWidth() * metrics.density);
            int height = (int)(drawable.getIntrinsicHeight() * metrics.density);
            if(width > metrics.widthPixels) {
                int oldWidth = drawable.getIntrinsicWidth();
                int oldHeight = drawable.getIntrinsicHeight();

                height = (oldHeight * metrics.widthPixels) / oldWidth;

                width = metrics.widthPixels;
            }

            drawable.setBounds(0, 0, width, height);

            ImageSpan newImageSpan = new ImageSpan(drawable, imageSpanBitmap.imageSpan.getSource());
            // The positions are read before removeSpan, since afterwards they would be -1.
            int startIndex = spannableStringBuilder.getSpanStart(imageSpanBitmap.imageSpan);
            int endIndex = spannableStringBuilder.getSpanEnd(imageSpanBitmap.imageSpan);

            spannableStringBuilder.removeSpan(imageSpanBitmap.imageSpan);

            int length = spannableStringBuilder.length();

            // Re-attaching is skipped when the old span had left the builder (start -1) or its
            // range no longer fits the text.
            if(startIndex >= 0 && endIndex <= length && startIndex <= endIndex)
                spannableStringBuilder.setSpan(newImageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Setting the text again makes the view pick up the replaced span.
            textViewAnswer.setText(spannableStringBuilder);
        }
    }
}
