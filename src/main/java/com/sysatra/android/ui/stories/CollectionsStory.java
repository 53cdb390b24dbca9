/*
 * A LinearLayout that shows one collection post as a title and an image, both linking to that
 * post, with a header that links to a category. Every constructor runs init, which inflates the
 * layout into this view, caches the child views, and sets an initial title from the
 * CollectionsStory styled attribute at index 0. The owner calls the two update overloads
 * separately: one fills in the post and its click targets, the other sets the header's category
 * link. A null argument to either leaves the view unchanged.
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

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.network.models.post.PostCategory;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.post.PostFragment;
import com.sysatra.android.ui.stories.categories.StoryCategoryFragment;

public class CollectionsStory extends LinearLayout {


    TextView textView;

    ImageView imageView;

    LinearLayout layoutHeader;


    public CollectionsStory(Context context) {
        super(context);
        init(context, null);
    }

    public CollectionsStory(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CollectionsStory(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.view_stories_listing_collection, this, true);
        textView = view.findViewById(R.id.textView);
        imageView = view.findViewById(R.id.imageView);
        layoutHeader = view.findViewById(R.id.layoutHeader);

        // attrs is null when the one-argument constructor is used. The TypedArray is recycled in
        // finally so it is released even if reading it fails.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollectionsStory);
        try {
            // Index 0 is the first attribute of the CollectionsStory styleable. A missing value
            // gives null, which leaves the text empty.
            String title = typedArray.getString(0);
            textView.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public void update(Post collectionPost) {
        if (collectionPost == null) return;
        textView.setText(collectionPost.postTitle);
        imageView.load(collectionPost.featuredImage);

        // Both listeners capture collectionPost.id, so a click opens the post passed in most
        // recently. A later call replaces both listeners.
        textView.setOnClickListener(view -> navigateToPost(view, collectionPost.id));
        imageView.setOnClickListener(view -> navigateToPost(view, collectionPost.id));
    }

    public void update(PostCategory category) {
        if (category == null) return;
        layoutHeader.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt(StoryCategoryFragment.CATEGORY_ID, category.id);
            bundle.putString(StoryCategoryFragment.CATEGORY_NAME, category.name);
            Navigation.findNavController(view).navigate(R.id.category, bundle);
        });
    }

    /**
     * The id is stored under PostFragment.POST_ID_OR_SLUG and R.id.post is the destination.
     * findNavController requires the view to sit inside a navigation host.
     */
    private void navigateToPost(View view, int postId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PostFragment.POST_ID_OR_SLUG, postId);
        Navigation.findNavController(view).navigate(R.id.post, bundle);
    }

}
