/*
 * Binds a post to a list row showing its image, title and date, and makes a tap on the row
 * navigate to the post screen. bind is run again whenever the holder is reused, so each run
 * replaces the image, the texts and the click listener.
 */
package com.sysatra.android.ui.components;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.ViewHolder;
import com.sysatra.android.ui.post.PostFragment;

import java.text.ParseException;

/**
 * Row of a story list: image, title and date; a tap opens the story.
 */
public class StoryListView extends ViewHolder<Post> {
    ImageView imageView;
    TextView textViewTitle;
    TextView textViewDate;

    public StoryListView(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        textViewTitle = itemView.findViewById(R.id.textViewTitle);
        textViewDate = itemView.findViewById(R.id.textViewDate);
    }

    /**
     * In search results the title keeps to two lines.
     */
    public void setupForResults() {
        textViewTitle.setMaxLines(2);
        textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void bind(Post post) {
        textViewTitle.setText(post.postTitle);
        // If the post date cannot be parsed, the raw date string is shown instead.
        try {
            textViewDate.setText(post.getPostDateFormatted(null));
        } catch (ParseException e) {
            textViewDate.setText(post.postDate);
        }
        // A row with no image URL clears the view, so a reused row does not keep the previous
        // post's picture.
        if (post.featuredImage != null && !post.featuredImage.isEmpty())
            imageView.load(post.featuredImage);
        else
            imageView.remove();

        // Set on every bind, so a recycled row opens the post it now shows. The post id goes under
        // PostFragment's id-or-slug key.
        itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt(PostFragment.POST_ID_OR_SLUG, post.id);
            Navigation.findNavController(v).navigate(R.id.post, bundle);
        });
    }
}
