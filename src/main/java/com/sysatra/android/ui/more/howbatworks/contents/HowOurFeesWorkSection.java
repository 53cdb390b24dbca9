/*
 * Reuses the shared simple-section layout but strips it down to a title and a list of bullet rows.
 * init hides the image and the intro and resets the list's layout params. update sets the title
 * and rebuilds one bullet per content item. Nothing in the class makes the image or the intro
 * visible again.
 */
package com.sysatra.android.ui.more.howbatworks.contents;

import android.content.Context;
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
import com.sysatra.android.ui.more.howbatworks.models.HowOurFeesWork;
import com.sysatra.android.utilities.ViewUtil;

public class HowOurFeesWorkSection extends LinearLayoutCompat {

    ImageView imageView;
    HeaderTextView headerTextViewTitle;
    LinkTextView linkTextViewIntro;
    LinearLayout linearLayoutContent;

    private int dp8 = ViewUtil.dpToPx(8);

    public HowOurFeesWorkSection(Context context) {
        super(context);
        init(context, null);
    }

    public HowOurFeesWorkSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HowOurFeesWorkSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_how_bat_works_simple_section, this);
        imageView = view.findViewById(R.id.imageView);
        headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
        linkTextViewIntro = view.findViewById(R.id.linkTextViewIntro);
        linearLayoutContent = view.findViewById(R.id.linearLayoutContent);
        // Unlike the sibling sections, this one assigns no drawable, and update never shows the
        // image, so it stays gone.
        imageView.setVisibility(View.GONE);

        linkTextViewIntro.setVisibility(View.GONE);

        // Replacing the inflated layout params drops any margins the XML gave the list. The list
        // is left full width, with wrapped height and zero margins.
        LinearLayout.LayoutParams linearLayoutContentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutContentLp.setMargins(0, 0, 0, 0);
        linearLayoutContent.setLayoutParams(linearLayoutContentLp);
    }

    public void update(HowOurFeesWork howOurFeesWork) {
        headerTextViewTitle.setText(howOurFeesWork.title);

        // Old rows are removed so that repeated updates show only the current contents.
        linearLayoutContent.removeAllViews();

        for (HowOurFeesWork.Content content : howOurFeesWork.contents) {
            LinearLayout contentLayout = new LinearLayout(getContext());
            contentLayout.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row gets an 8dp top margin. Because the list's own margins were zeroed in init,
            // this is the only gap before the first bullet.
            contentLp.setMargins(0, dp8, 0, 0);
            contentLayout.setLayoutParams(contentLp);


            LinearLayout.LayoutParams contentLinkLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            BulletPointTextView bulletPointTextView = new BulletPointTextView(getContext());
            bulletPointTextView.setLayoutParams(contentLinkLp);

            // Item text goes to setSpanText as it is, with no newline conversion, unlike the
            // sections that parse their text with Html.fromHtml.
            bulletPointTextView.getLinkTextView().setSpanText(content.text);

            contentLayout.addView(bulletPointTextView);

            linearLayoutContent.addView(contentLayout);
        }
    }
}
