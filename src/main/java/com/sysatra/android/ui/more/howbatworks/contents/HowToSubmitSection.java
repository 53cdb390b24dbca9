/*
 * Builds a submission guide from the model: a title and intro, a second header with its own text,
 * and a list of steps. Each step is a 40dp remote icon beside a styled title and a plain body.
 * init binds the views from this class's own layout and makes both link-capable texts clickable.
 * update fills every text and rebuilds the step rows on each call.
 */
package com.sysatra.android.ui.more.howbatworks.contents;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.more.howbatworks.models.HowToSubmit;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

public class HowToSubmitSection extends LinearLayoutCompat {
    ImageView imageView;
    HeaderTextView headerTextViewTitle;
    LinkTextView linkTextViewIntro;
    LinearLayout linearLayoutContent;
    HeaderTextView headerTextViewSubmission;
    LinkTextView linkTextViewSubmissionContent;

    private int dp8 = ViewUtil.dpToPx(8);
    private int dp16 = ViewUtil.dpToPx(16);
    private int dp32 = ViewUtil.dpToPx(32);
    private int dp40 = ViewUtil.dpToPx(40);

    public HowToSubmitSection(Context context) {
        super(context);
        init(context, null);
    }

    public HowToSubmitSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HowToSubmitSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_how_to_submit, this);
        imageView = view.findViewById(R.id.imageView);
        headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
        linkTextViewIntro = view.findViewById(R.id.linkTextViewIntro);
        linearLayoutContent = view.findViewById(R.id.linearLayoutContent);
        headerTextViewSubmission = view.findViewById(R.id.headerTextViewSubmission);
        linkTextViewSubmissionContent = view.findViewById(R.id.linkTextViewSubmissionContent);
        // The movement methods are set once here because update only swaps the text, so links in
        // the intro and the submission text stay clickable across updates.
        linkTextViewIntro.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextViewSubmissionContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void update(HowToSubmit submit) {
        // init never hides the image, so before the first update its visibility is whatever the
        // inflated layout gives it.
        imageView.setVisibility(View.VISIBLE);
        headerTextViewTitle.setText(submit.title);
        // This line changes the model itself, so its text and submissionText keep the <br> form
        // afterwards. A second update with the same object does no harm because no newlines remain
        // to replace: "a\nb" becomes "a<br>b" and stays that way. Both strings must be non-null.
        submit.text = submit.text.replace("\n", "<br>");
        linkTextViewIntro.setSpanText(submit.text);

        // Rows from a previous update are discarded so they are not duplicated.
        linearLayoutContent.removeAllViews();

        headerTextViewSubmission.setText(submit.submissionHeader);

        submit.submissionText = submit.submissionText.replace("\n", "<br>");

        linkTextViewSubmissionContent.setSpanText(submit.submissionText);

        for (HowToSubmit.Content content : submit.contents) {
            LinearLayout layoutContent = new LinearLayout(getContext());
            layoutContent.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every step row, the first included, gets 32dp of space above it.
            contentLp.setMargins(0, dp32, 0, 0);
            layoutContent.setLayoutParams(contentLp);

            ImageView image = new ImageView(getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(dp40, dp40));
            // An empty imageUrl skips the load and leaves an empty 40dp square, which keeps the
            // text column aligned. A null imageUrl would throw here.
            if(!content.imageUrl.isEmpty()) {
                Picasso.get().load(content.imageUrl).into(image);
            }

            // This vertical column holds the step's title and body and is indented 16dp from the
            // icon.
            LinearLayout mainLayout = new LinearLayout(getContext());
            mainLayout.setOrientation(VERTICAL);
            LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mainLayoutParams.setMargins(dp16, 0, 0, 0);
            mainLayout.setLayoutParams(mainLayoutParams);

            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 8dp top margin places the title lower than the top edge of the row.
            titleLayoutParams.setMargins(0, dp8, 0, 0);

            TextView tvTitle = new TextView(getContext());
            tvTitle.setLayoutParams(titleLayoutParams);
            tvTitle.setTextAppearance(R.style.Title3);

            LinearLayout.LayoutParams pLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView tvText = new TextView(getContext());
            tvText.setLayoutParams(pLayoutParams);

            tvTitle.setText(content.title);
            // Title and body are set as plain strings. Unlike the intro, no markup in them is
            // interpreted, so any tags appear as written.
            tvText.setText(content.text);

            mainLayout.addView(tvTitle);
            mainLayout.addView(tvText);

            layoutContent.addView(image);
            layoutContent.addView(mainLayout);

            linearLayoutContent.addView(layoutContent);
        }
    }
}
