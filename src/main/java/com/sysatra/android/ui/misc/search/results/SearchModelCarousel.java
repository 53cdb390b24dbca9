/*
 * A horizontal RecyclerView that shows search-result models as snapping cards, each about 60% of
 * the screen wide. Construction installs the adapter, the spacing decoration, a snap helper and a
 * horizontal layout manager, then fills the list with twelve blank models until setModels supplies
 * real ones. Each card shows the model's image and title. A tap calls the optional Listener and
 * then navigates to the overview destination. The adapter and its view holder are inner classes,
 * so click handlers can read the carousel's listener field directly.
 */
package com.sysatra.android.ui.misc.search.results;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.models.Model;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedTransformation;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchModelCarousel extends RecyclerView {

    public interface Listener {
        void onItemClicked();
    }

    /**
     * Optional and may be null; the click handler checks it before calling.
     */
    Listener listener;

    ModelCarouselAdapter adapter;

    public SearchModelCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public SearchModelCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SearchModelCarousel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        adapter = new ModelCarouselAdapter();
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration());
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
        // getItemViewType returns this stored value for every position, so all cards share one
        // type and one layout.
        adapter.setItemViewType(0);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Ghosting...
        List<Model> models = new ArrayList<>();
        // Twelve default-constructed models make the adapter show twelve cards before any result
        // arrives.
        for(int i = 0; i < 12; i++) {
            models.add(new Model());
        }
        adapter.setModels(models);
    }

    /**
     * Returns the concrete adapter type, so callers can call setModels without casting.
     */
    @Override
    public ModelCarouselAdapter getAdapter() {
        return adapter;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4 = ViewUtil.dpToPx(4);
        private final int dp12 = ViewUtil.dpToPx(12);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // The first card gets 12dp on the left and the last gets 12dp on the right; every
            // inner edge gets 4dp. Two neighbours therefore sit 8dp apart. With three items,
            // position 0 gets left 12 and right 4, and position 2 gets left 4 and right 12.
            int position = parent.getChildLayoutPosition(view);
            outRect.top = dp4;
            outRect.bottom = dp4;
            if(position == 0) {
                outRect.left = dp12;
            }
            else {
                outRect.left = dp4;
            }
            if(position >= parent.getAdapter().getItemCount() - 1) {
                outRect.right = dp12;
            }
            else {
                outRect.right = dp4;
            }
        }
    }

    public class ModelCarouselAdapter extends RecyclerView.Adapter {

        List<Model> models = new ArrayList<>();

        protected ModelCarouselAdapter() {
        }

        /**
         * Keeps the given list itself rather than a copy, then redraws every card. A null list
         * would fail in getItemCount.
         */
        public void setModels(List<Model> models) {
            this.models = models;
            notifyDataSetChanged();
        }

        int viewType = 0;

        public void setItemViewType(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates ModelCarouselViewHolder
            // instances.
            final Model model = models.get(position);
            ((com.sysatra.android.ui.core.ViewHolder) holder).bind(model);
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            DisplayMetrics now = parent.getContext().getResources().getDisplayMetrics();
            View v = layoutInflater.inflate(R.layout.view_model_carousel, parent, false);
            // Cards take 60% of the display width, not the parent's width. On a 1080px-wide screen
            // each card is 648px, so the next card shows at the edge.
            v.getLayoutParams().width = (int) (now.widthPixels * 0.6f);
            return new ModelCarouselViewHolder(v);
        }

        public class ModelCarouselViewHolder extends com.sysatra.android.ui.core.ViewHolder<Model> {

            ImageView imageView;
            TextView textViewName;

            public ModelCarouselViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageView);
                textViewName = (TextView) itemView.findViewById(R.id.textViewName);

            }

            @Override
            public void bind(final Model model) {
                // Picasso sizes the image to the view, crops it to fill, and rounds its corners.
                // This happens only when the model has an image.
                if(model.image != null) {
                    Picasso.get().load(model.image).fit().centerCrop()
                            .transform(new RoundedTransformation(8, 8, 8, 8))
                            .into(imageView);
                }

                textViewName.setText(model.postTitle);

                // The click listener is set again on every bind, so a recycled view always acts on
                // the model it currently shows.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(SearchModelCarousel.this.listener != null) {
                            SearchModelCarousel.this.listener.onItemClicked();
                        }
                        // The overview destination receives the title, the slug from postName, and
                        // the fixed type "models".
                        Bundle args = new Bundle();
                        args.putString("name", model.postTitle);
                        args.putString("slug", model.postName);
                        args.putString("type", "models");
                        Navigation.findNavController(v).navigate(R.id.overview, args);
                    }
                });
            }
        }
    }
}
