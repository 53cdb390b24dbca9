/*
 * Shows a title, an HTML intro, a fixed illustration and a bullet row for each content item, using
 * the shared simple-section layout. init binds the children and hides the image. update makes the
 * image visible, parses the intro and each bullet as HTML, and rebuilds the bullet list, replacing
 * anything from a previous call.
 */
package com.sysatra.android.ui.more.howbatworks.contents;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.BulletPointTextView;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.more.howbatworks.models.HowLiveAuctionsWork;
import com.sysatra.android.utilities.ViewUtil;

public class HowLiveAuctionsWorkSection extends LinearLayoutCompat {

    ImageView imageView;
    HeaderTextView headerTextViewTitle;
    LinkTextView linkTextViewIntro;
    LinearLayout linearLayoutContent;

    private int dp8 = ViewUtil.dpToPx(8);

    public HowLiveAuctionsWorkSection(Context context) {
        super(context);
        init(context, null);
    }

    public HowLiveAuctionsWorkSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HowLiveAuctionsWorkSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_how_bat_works_simple_section, this);
        imageView = view.findViewById(R.id.imageView);
        headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
        linkTextViewIntro = view.findViewById(R.id.linkTextViewIntro);
        linearLayoutContent = view.findViewById(R.id.linearLayoutContent);
        imageView.setImageDrawable(ViewUtil.getDrawable(R.drawable.how_live_auctions_work));
        // The image stays hidden until update runs, so an empty section does not show the picture
        // on its own.
        imageView.setVisibility(View.GONE);
    }

    public void update(HowLiveAuctionsWork howLiveAuctionsWork) {
        imageView.setVisibility(View.VISIBLE);
        headerTextViewTitle.setText(howLiveAuctionsWork.title);

        // Newlines become <br/> before parsing because Html.fromHtml treats a bare newline as
        // whitespace. Without this, "Register\nBid" would render as "Register Bid". The model's
        // text must be non-null.
        String text = howLiveAuctionsWork.text;
        text = text.replace("\n", "<br/>");
        linkTextViewIntro.setText(Html.fromHtml(text));

        // The list is cleared before the loop so that calling update again replaces the bullets
        // instead of adding to them.
        linearLayoutContent.removeAllViews();

        for (HowLiveAuctionsWork.Content content : howLiveAuctionsWork.contents) {
            LinearLayout contentLayout = new LinearLayout(getContext());
            contentLayout.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row, the first included, gets 8dp above it, which spaces the bullets from each
            // other and from what precedes them.
            contentLp.setMargins(0, dp8, 0, 0);
            contentLayout.setLayoutParams(contentLp);


            LinearLayout.LayoutParams contentLinkLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            BulletPointTextView bulletPointTextView = new BulletPointTextView(getContext());
            bulletPointTextView.setLayoutParams(contentLinkLp);

            // Each item gets the same newline-to-<br/> conversion as the intro, and the parsed
            // result is set on the bullet's inner LinkTextView.
            String contentText = content.text;
            contentText = contentText.replace("\n", "<br/>");
            bulletPointTextView.getLinkTextView().setText(Html.fromHtml(contentText));

            contentLayout.addView(bulletPointTextView);

            linearLayoutContent.addView(contentLayout);
        }
    }
}
