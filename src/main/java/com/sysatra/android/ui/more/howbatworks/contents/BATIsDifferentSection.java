/*
 * Renders a titled list in which each entry is a horizontal row with a remotely loaded 40dp icon
 * beside a link-capable text block. init binds the views from an inflated layout. Each call to
 * update fills the header and rebuilds every row from the model's contents.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.sysatra.android.R;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.components.LinkTextView;
import com.sysatra.android.ui.more.howbatworks.models.BATIsDifferent;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

public class BATIsDifferentSection extends LinearLayoutCompat {

    HeaderTextView headerTextViewTitle;
    LinearLayout linearLayoutContent;

    /**
     * These pixel sizes are computed once per instance. Field initializers run after the super
     * constructor and before init, so the sizes are ready by the time update builds rows.
     */
    private int dp16 = ViewUtil.dpToPx(16);
    private int dp40 = ViewUtil.dpToPx(40);
    private int dp48 = ViewUtil.dpToPx(48);

    public BATIsDifferentSection(Context context) {
        super(context);
        init(context, null);
    }

    public BATIsDifferentSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BATIsDifferentSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bat_is_different, this);
        headerTextViewTitle = view.findViewById(R.id.headerTextViewTitle);
        linearLayoutContent = view.findViewById(R.id.linearLayoutContent);
    }

    public void update(BATIsDifferent batIsDifferent) {
        headerTextViewTitle.setText(batIsDifferent.title);
        // Clearing first makes update replace the rows from an earlier call instead of appending
        // to them.
        linearLayoutContent.removeAllViews();

        for (BATIsDifferent.Content content : batIsDifferent.contents) {
            LinearLayout layoutContent = new LinearLayout(getContext());
            layoutContent.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row, the first included, gets a 48dp top margin that separates it from
            // whatever sits above it.
            contentLp.setMargins(0, dp48, 0, 0);
            layoutContent.setLayoutParams(contentLp);

            ImageView image = new ImageView(getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(dp40, dp40));
            // imageUrl must be non-null. An empty URL skips the load and leaves a blank 40dp
            // square, so the text still lines up with rows that have icons.
            if(!content.imageUrl.isEmpty()) {
                Picasso.get().load(content.imageUrl).into(image);
            }

            LinearLayout.LayoutParams linkLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linkLayoutParams.setMargins(dp16, 0, 0, 0);

            LinkTextView linkTextView = new LinkTextView(getContext());
            linkTextView.setLayoutParams(linkLayoutParams);
            linkTextView.setMovementMethod(LinkMovementMethod.getInstance());

            // Title and body are joined with a <br>, and every newline in either is turned into
            // <br>, so all line breaks reach setSpanText as tags. For example, title "Low fees"
            // and text "a\nb" give "Low fees<br>a<br>b".
            String text = content.title + "<br>" + content.text;
            text = text.replace("\n", "<br>");

            linkTextView.setSpanText(text);

            layoutContent.addView(image);
            layoutContent.addView(linkTextView);

            linearLayoutContent.addView(layoutContent);
        }
    }
}
