/*
 * Displays posts as a horizontally scrolling, snapping list of cards. Every constructor funnels
 * into init, which wires the inner adapter, a fixed 4dp spacing decoration, a LinearSnapHelper and
 * a horizontal layout manager, then fills the list with twelve empty Post objects until setPosts
 * replaces them. The adapter inflates one card layout per item, and each holder's bind fills the
 * image, title, HTML description and a category line. Taps on the image or title report the post
 * id to the Listener, which is read at click time, so it can be set before or after posts are
 * bound.
 */
package com.sysatra.android.ui.post;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.sysatra.android.R;
import com.sysatra.android.network.models.post.Category;
import com.sysatra.android.network.models.post.Post;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PostCarousel extends RecyclerView {
    PostCarouselAdapter adapter;
    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public PostCarousel(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public PostCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostCarousel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors; the adapter field is assigned before setAdapter, so
     * getAdapter returns it as soon as construction ends.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        adapter = new PostCarouselAdapter();
        setAdapter(adapter);

        PostCarousel.ItemDecoration itemDecoration = new PostCarousel.ItemDecoration();
        addItemDecoration(itemDecoration);

        // The snap helper settles each scroll so that one card is aligned rather than stopping
        // between cards.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));

        // Placeholder items shown until real posts are set
        List<Post> posts = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Post post = new Post();
            posts.add(post);
        }
        adapter.setPosts(posts);
    }

    @Override
    public PostCarouselAdapter getAdapter() {
        return adapter;
    }

    public interface Listener {
        public void onItemClicked(int id);
    }

    public class PostCarouselAdapter extends RecyclerView.Adapter {
        List<Post> posts = new ArrayList<>();

        protected PostCarouselAdapter() {
        }

        public class PostCarouselViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView textViewTitle, textViewDescription, textViewCategories;

            public PostCarouselViewHolder(View view) {
                super(view);

                imageView = (ImageView) view.findViewById(R.id.imageView);
                textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
                textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
                textViewCategories = (TextView) view.findViewById(R.id.textViewCategories);
            }

            public void bind(Post post) {
                // A post with no category list is skipped entirely, so its card keeps the inflated
                // or previously bound content.
                if (post == null || post.categories == null) {
                    return;
                }
                if (post.featuredImage != null) {
                    imageView.load(post.featuredImage);
                }
                textViewTitle.setText(post.postTitle);
                textViewDescription.setText(Html.fromHtml(post.postContent));

                // Joins names as "A /B / C": every name but the last gets " /" appended and the
                // last is prefixed with a space; one category gives " X", an empty list gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < post.categories.size(); i++) {
                    Category cat = post.categories.get(i);

                    if (i == post.categories.size() - 1) {
                        sb.append(" ").append(cat.name);
                        break;
                    }
                    sb.append(cat.name).append(" /");
                }
                textViewCategories.setText(sb.toString());

                // Listeners are reassigned on every bind, so a recycled holder reports the id of
                // the post it currently shows.
                imageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(post.id);
                    }
                });

                textViewTitle.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClicked(post.id);
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_carousel_large, parent, false);
            return new PostCarouselViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast below holds because onCreateViewHolder only creates PostCarouselViewHolder
            // instances.
            Post post = posts.get(position);
            ((PostCarouselViewHolder) holder).bind(post);
        }


        @Override
        public int getItemCount() {
            return posts.size();
        }

        public void setPosts(List<Post> posts) {
            // An empty list is ignored, leaving the current or placeholder posts; otherwise the
            // list is copied so later changes by the caller do not reach the adapter, and every
            // item is rebound.
            if (posts.isEmpty()) {
                return;
            }
            this.posts = new ArrayList<>(posts);
            notifyDataSetChanged();
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4 = ViewUtil.dpToPx(4);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Equal 4dp insets on all sides leave 8dp between neighbouring cards and 4dp at the
            // list ends.
            outRect.top = dp4;
            outRect.bottom = dp4;
            outRect.left = dp4;
            outRect.right = dp4;
        }
    }
}
