/*
 * Fills a shared simple-section layout with a title, an intro paragraph, a fixed illustration and
 * one bullet row per content item. init binds the views, sets the drawable and hides it. update
 * reveals the image, sets the texts and rebuilds the bullet rows, so the picture appears only
 * after data has been supplied.
 */
package com.sysatra.android.ui.more.howbatworks.contents;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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
import com.sysatra.android.ui.more.howbatworks.models.HowBiddingWorks;
import com.sysatra.android.utilities.ViewUtil;

public class HowBiddingWorksSection extends LinearLayoutCompat {

    ImageView imageView;
    HeaderTextView headerTextViewTitle;
    LinkTextView linkTextViewIntro;
    LinearLayout linearLayoutContent;

    private int dp8 = ViewUtil.dpToPx(8);

    public HowBiddingWorksSection(Context context) {
        super(context);
        init(context, null);
    }

    public HowBiddingWorksSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HowBiddingWorksSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_how_bat_works_simple_section, this);
        imageView = view.findViewById(R.id.imageView);
        headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
        linkTextViewIntro = view.findViewById(R.id.linkTextViewIntro);
        linearLayoutContent = view.findViewById(R.id.linearLayoutContent);
        imageView.setImageDrawable(ViewUtil.getDrawable(R.drawable.how_bidding_works));
        imageView.setVisibility(View.GONE);
        // The movement method is set once here because update only changes the intro's text, so
        // links in it stay clickable across updates.
        linkTextViewIntro.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void update(HowBiddingWorks howBiddingWorks) {
        imageView.setVisibility(View.VISIBLE);
        headerTextViewTitle.setText(howBiddingWorks.title);

        // The intro goes to setSpanText unchanged, without the newline conversion that the bullets
        // below receive.
        linkTextViewIntro.setSpanText(howBiddingWorks.text);

        // Dropping the old bullet rows keeps repeated updates from stacking duplicates.
        linearLayoutContent.removeAllViews();

        for (HowBiddingWorks.Content content : howBiddingWorks.contents) {
            LinearLayout contentLayout = new LinearLayout(getContext());
            contentLayout.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each bullet row gets an 8dp top gap and is wrapped in a horizontal LinearLayout that
            // holds only the bullet view.
            contentLp.setMargins(0, dp8, 0, 0);
            contentLayout.setLayoutParams(contentLp);


            LinearLayout.LayoutParams contentLinkLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            BulletPointTextView bulletPointTextView = new BulletPointTextView(getContext());
            bulletPointTextView.setLayoutParams(contentLinkLp);

            // Html.fromHtml folds plain newlines into spaces, so they are turned into <br/> first.
            // For example, "Bid\nWin" then renders on two lines rather than as "Bid Win".
            // content.text must be non-null.
            String text = content.text;
            text = text.replace("\n", "<br/>");
            bulletPointTextView.getLinkTextView().setText(Html.fromHtml(text));

            contentLayout.addView(bulletPointTextView);

            linearLayoutContent.addView(contentLayout);
        }
    }
}
