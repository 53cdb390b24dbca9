/*
 * Shows only a title, an HTML intro and a fixed illustration from the shared simple-section
 * layout. init hides the content list, and update never fills or shows it. The image stays hidden
 * until update supplies the text.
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
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.more.howbatworks.models.PostAuctionProcess;
import com.sysatra.android.utilities.ViewUtil;

public class PostAuctionsProcessSection extends LinearLayoutCompat {
    ImageView imageView;
    HeaderTextView headerTextViewTitle;
    LinkTextView linkTextViewIntro;
    LinearLayout linearLayoutContent;

    public PostAuctionsProcessSection(Context context) {
        super(context);
        init(context, null);
    }

    public PostAuctionsProcessSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostAuctionsProcessSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_how_bat_works_simple_section, this);
        imageView = view.findViewById(R.id.imageView);
        headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
        linkTextViewIntro = view.findViewById(R.id.linkTextViewIntro);
        linearLayoutContent = view.findViewById(R.id.linearLayoutContent);
        imageView.setImageDrawable(ViewUtil.getDrawable(R.drawable.post_auction_process));
        imageView.setVisibility(View.GONE);

        // The list stays gone for the life of the view, since update never touches it.
        linearLayoutContent.setVisibility(View.GONE);
    }

    public void update(PostAuctionProcess postAuctionProcess) {
        // The image is revealed on each update; its drawable was already set in init.
        imageView.setVisibility(View.VISIBLE);
        headerTextViewTitle.setText(postAuctionProcess.title);

        // Newlines are turned into <br/> because Html.fromHtml treats them as plain whitespace.
        // For example, "Pay\nCollect" then shows on two lines instead of as "Pay Collect". The
        // text must be non-null.
        String text = postAuctionProcess.text;
        text = text.replace("\n", "<br/>");
        linkTextViewIntro.setText(Html.fromHtml(text));
    }
}
