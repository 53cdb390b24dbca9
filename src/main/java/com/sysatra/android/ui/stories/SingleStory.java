/*
 * Shows one story as an image and a title, under a header whose text comes from index 0 of the
 * SingleStory styleable. update(Post) fills the image and title and makes both open that post.
 * update(PostCategory) makes the header open that category's listing. The two calls are
 * independent, so the header has no click action until a category is given.
 */
package com.sysatra.android.ui.stories;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.network.models.post.PostCategory;
import com.sysatra.android.ui.components.HeaderTextView;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragment;

public class SingleStory extends LinearLayout {

    HeaderTextView headerTextView;
    LinearLayout layoutHeader;
    ImageView imageView;
    TextView textViewTitle;


    public SingleStory(Context context) {
        super(context);
        init(context, null);
    }

    public SingleStory(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SingleStory(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_stories_listing_single_story, this, true);

        headerTextView = view.findViewById(R.id.headerTextView);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        layoutHeader = view.findViewById(R.id.layoutHeader);
        imageView = view.findViewById(R.id.imageView);


        // Attribute initialization
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SingleStory);

        // A missing attribute yields null, which shows an empty header. Any exception is printed,
        // and the typed array is recycled in finally however the block ends.
        try {
            String headerText = styledAttrs.getString(0);
            headerTextView.setText(headerText);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            styledAttrs.recycle();
        }
    }

    /**
     * Null is ignored. Listeners are replaced on each call, so a click opens the most recently
     * given post.
     */
    public void update(Post post) {
        if(post == null) return;

        textViewTitle.setText(post.postTitle);
        imageView.load(post.featuredImage);

        imageView.setOnClickListener(v -> navigateToPost(v, post.id));
        textViewTitle.setOnClickListener(v -> navigateToPost(v, post.id));
    }

    /**
     * Passes both the id and the name, under the keys StoryCategoryFragment defines, to the
     * category destination.
     */
    public void update(PostCategory category) {
        if(category == null) return;

        layoutHeader.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt(StoryCategoryFragment.CATEGORY_ID, category.id);
            bundle.putString(StoryCategoryFragment.CATEGORY_NAME, category.name);
            Navigation.findNavController(v).navigate(R.id.category, bundle);
        });
    }

    /**
     * The nav controller is found from the clicked view, and the id goes under PostFragment's
     * id-or-slug key.
     */
    private void navigateToPost(View v, int postId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PostFragment.POST_ID_OR_SLUG, postId);
        Navigation.findNavController(v).navigate(R.id.post, bundle);
    }
}
