/*
 * Shows a horizontal, snapping strip of cards, each with an image and a title, where tapping a
 * card opens the overview screen for that model. The view builds its own adapter, spacing
 * decoration, snap helper and horizontal layout manager in init, then fills the adapter with
 * twelve newly constructed KeywordModel objects. The adapter inflates one layout for every
 * position and sizes each card from the screen width. Each view holder binds a model and builds
 * the navigation arguments for its click.
 */
package com.sysatra.android.ui.auction.overview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.network.models.auction.keyword.KeywordModel;
import com.sysatra.android.ui.core.ImageView;
import com.sysatra.android.ui.core.RoundedTransformation;
import com.sysatra.android.utilities.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ModelCarousel extends RecyclerView {
    ModelCarouselAdapter adapter;

    public ModelCarousel(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ModelCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ModelCarousel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors end here, so every instance gets the same setup whether it is built
     * in code or inflated from XML.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        this.adapter = new ModelCarouselAdapter();
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration());
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);
        // Every position reports this single view type, so all cards share one pool of recycled
        // holders.
        adapter.setItemViewType(0);

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The list holds twelve default KeywordModel objects. Callers can replace them through
        // getAdapter().setModels.
        List<KeywordModel> keywordModels = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            keywordModels.add(new KeywordModel());
        }
        adapter.setModels(keywordModels);
    }

    /**
     * Adds 4dp above and below each card and 4dp on each inner side, so neighbouring cards are 8dp
     * apart, 4 + 4. The first card gets 12dp on its left and the last card gets 12dp on its right.
     * With twelve items, position 0 gets left 12 and right 4, and position 11 gets left 4 and
     * right 12.
     */
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4 = ViewUtil.dpToPx(4);
        private final int dp12 = ViewUtil.dpToPx(12);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            int position = parent.getChildLayoutPosition(view);
            outRect.top = dp4;
            outRect.bottom = dp4;
            if (position == 0) {
                outRect.left = dp12;
            } else {
                outRect.left = dp4;
            }
            // When the adapter holds a single item, that item is both first and last, so it gets
            // 12dp on both sides.
            if (position >= parent.getAdapter().getItemCount() - 1) {
                outRect.right = dp12;
            } else {
                outRect.right = dp4;
            }
        }
    }

    public ModelCarouselAdapter getAdapter() {
        return adapter;
    }

    public class ModelCarouselAdapter extends RecyclerView.Adapter {
        List<KeywordModel> models = new ArrayList<>();
        int viewType = 0;

        protected ModelCarouselAdapter() {
            super();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int width = parent.getContext().getResources().getDisplayMetrics().widthPixels;
            View view = inflater.inflate(R.layout.view_model_carousel, parent, false);
            // Each card takes 60% of the display width, so the next card shows at the edge. On a
            // 1080px-wide screen a card is (int) (0.6 × 1080) = 648px wide.
            view.getLayoutParams().width = (int) (0.6f * (float) width);
            return new ModelCarouselViewHolder(view);
        }

        /**
         * Replaces the list by reference and redraws every item, because notifyDataSetChanged
         * gives no per-item change information.
         */
        public void setModels(List<KeywordModel> models) {
            this.models = models;
            notifyDataSetChanged();
        }

        public void setItemViewType(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every holder this adapter creates is a ModelCarouselViewHolder, so the cast to the
            // core ViewHolder always succeeds.
            KeywordModel model = models.get(position);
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

        public class ModelCarouselViewHolder extends com.sysatra.android.ui.core.ViewHolder<KeywordModel> {
            ImageView imageView;
            TextView textViewName;

            public ModelCarouselViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                textViewName = itemView.findViewById(R.id.textViewName);
            }

            @Override
            public void bind(KeywordModel model) {
                // When image is null, no load is started and the ImageView keeps whatever it
                // already shows.
                if (model.image != null) {
                    Picasso.get()
                            .load(model.image)
                            .fit()
                            .centerCrop()
                            .transform(new RoundedTransformation(8, 8, 8, 8))
                            .into(imageView);
                }

                textViewName.setText(model.postTitle);

                // A new listener is set on every bind, so a recycled card always navigates with
                // the model it was last bound to.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle args = new Bundle();
                        // These are the keys name, slug, destination and type that
                        // OverviewViewModel.onInitState reads from its saved state.
                        args.putString("name", model.postTitle);
                        args.putString("slug", model.postName);
                        // The numeric id is turned into a string by concatenation. For example, id
                        // 42 becomes "42".
                        args.putString("destination", "" + model.id);
                        args.putString("type", "models");
                        Navigation.findNavController(view).navigate(R.id.overview, args);
                    }
                });
            }
        }
    }
}
