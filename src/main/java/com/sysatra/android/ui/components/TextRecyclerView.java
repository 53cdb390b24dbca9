/*
 * Vertical list of text rows where a BindListener fills each row's TextView and the adapter then
 * bolds every match of a lowercased regex, giving search-style highlighting. The view builds its
 * own adapter, item spacing and layout manager in init, and getAdapter returns that typed adapter
 * so callers set items, the regex and the loading row on it. With loading on, one shimmer
 * placeholder row is appended after the items.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.R;
import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TextRecyclerView<T> extends RecyclerView {
    /**
     * Called from TextViewHolder.bind for each item row; without it rows keep the layout's default
     * text.
     */
    BindListener listener;
    TextViewAdapter adapter;

    public TextRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public TextRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        adapter = new TextViewAdapter();
        setAdapter(adapter);
        addItemDecoration(new ItemDecoration());
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Narrows the return type so callers reach setItems, setRegex and showLoading without a cast.
     */
    @Override
    public TextViewAdapter getAdapter() {
        return adapter;
    }

    public void startAnimateItemLoading() {
        adapter.showLoading(true);
    }

    public void stopAnimateItemLoading() {
        adapter.showLoading(false);
    }

    public void setListener(BindListener<T> listener) {
        this.listener = listener;
    }

    public interface BindListener<T> {
        void onBind(TextView textView, T t);
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int dp4 = ViewUtil.dpToPx(4);
        private final int dp12 = ViewUtil.dpToPx(12);

        /**
         * Gives each row 12dp left and right and 4dp top and bottom, so neighbouring rows end up
         * 8dp apart.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, State state) {
            outRect.left = dp12;
            outRect.top = dp4;
            outRect.bottom = dp4;
            outRect.right = dp12;
        }
    }

    public class TextViewAdapter extends RecyclerView.Adapter {
        private static final int VIEW_TYPE_ITEM = 0;
        private static final int VIEW_TYPE_LOADING = 1;
        List<T> list = new ArrayList<>();
        Pattern pattern;
        String regex;
        int max;
        private boolean showLoadingView = false;

        /**
         * Starts from the empty regex so pattern is set before any row binds.
         */
        public TextViewAdapter() {
            setRegex("");
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_LOADING) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shimmer_placeholder, parent, false);
                return new LoadingViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_textview_holder, parent, false);
                return new TextViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The loading row has no data; only item rows read from the list.
            if (getItemViewType(position) == VIEW_TYPE_ITEM) {
                T t = list.get(position);
                ((TextViewHolder) holder).bind(t);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With loading on, the position after the last item is the placeholder: 3 items give a
            // count of 4, and position 3 is the loading row.
            return showLoadingView && position == getItemCount() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            return list.size() + (showLoadingView ? 1 : 0);
        }

        /**
         * Keeps the caller's list object itself, so later changes to it show only after another
         * notify.
         */
        public void setItems(List<T> items) {
            list = items;
            notifyDataSetChanged();
        }

        public void setMaxItemsShown(int max) {
            this.max = max;
            notifyDataSetChanged();
        }

        /**
         * The regex is lowercased before compiling to match the lowercased row text; if it fails
         * to compile, the error is printed and the previous pattern stays in use while regex holds
         * the new string.
         */
        public void setRegex(String regex) {
            this.regex = regex;
            try {
                pattern = Pattern.compile(regex.toLowerCase());
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        public void showLoading(boolean showLoadingView) {
            this.showLoadingView = showLoadingView;
            notifyDataSetChanged();
        }

        public class LoadingViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout shimmerFrameLayout;

            public LoadingViewHolder(View view) {
                super(view);
                shimmerFrameLayout = view.findViewById(R.id.shimmer_placeholder);
            }
        }

        public class TextViewHolder extends com.sysatra.android.ui.core.ViewHolder<T> {
            TextView textView;

            public TextViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.textView);
            }

            /**
             * The listener has to set the text first, because highlighting reads it back from the
             * TextView. With the empty regex every match has zero length, so no text turns bold.
             */
            @Override
            public void bind(T t) {
                if (listener != null) listener.onBind(textView, t);
                String filterableString = textView.getText().toString();
                SpannableStringBuilder spannableString = new SpannableStringBuilder(filterableString);

                // Lowercasing is done char by char to keep string length, so match offsets line up
                // with the original text for the spans.
                StringBuilder lowercaseBuilder = new StringBuilder(filterableString.length());
                for (int i = 0; i < filterableString.length(); i++) {
                    lowercaseBuilder.append(Character.toLowerCase(filterableString.charAt(i)));
                }
                String lowercaseString = lowercaseBuilder.toString();
                Matcher matcher = pattern.matcher(lowercaseString);

                // Each match becomes its own bold span; for example the regex "an" on "Banana"
                // bolds offsets 1 to 3 and 3 to 5.
                while (matcher.find()) {
                    int startPos = matcher.start();
                    int endPos = matcher.end();
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }

                textView.setText(spannableString);
            }
        }
    }
}
