/*
 * Horizontal RecyclerView base that shows a list of items between fixed header and footer views,
 * with subclasses supplying createView and bindView for the items. Its inner BaseAdapter maps each
 * adapter position to a header, an item or a footer and encodes that in the view type: the header
 * index, a negative footer index, or refreshCounter for every item. Header and footer changes,
 * forceRefresh and setItems all go through notifyDataSetChanged, so every change rebinds the whole
 * list. ItemDecoration pads each child and adds extra outer padding to the first and last
 * rows-many positions.
 */
package com.sysatra.android.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCarousel<U, T> extends RecyclerView {

    List<View> headers = new ArrayList<>();
    /**
     * Kept equal to headers.size(); the adapter uses it to shift item positions past the headers.
     */
    int headerOffset = 0;
    List<View> footers = new ArrayList<>();
    /**
     * Kept equal to footers.size().
     */
    int footerOffset = 0;

    int itemDecorationTop = 0;
    int itemDecorationLeft = 0;
    int itemDecorationRight  = 0;
    int itemDecorationBottom = 0;

    int recyclerDecorationLeft = 0;
    int recyclerDecorationRight = 0;

    BaseAdapter adapter;
    BindListener listener;
    LinearLayoutManager linearLayoutManager;

    int rows = 1;
    /**
     * Used as the view type of every item, so bumping it makes RecyclerView treat old item holders
     * as a different type and build fresh ones through createView.
     */
    int refreshCounter = 0;
    /**
     * The layout managers' canScrollHorizontally override reads this live, so changing it takes
     * effect without replacing the manager.
     */
    boolean scrollEnabled = true;

    public void addHeader (View view) {
        headers.add(view);
        headerOffset = headers.size();
        // Each header change also bumps refreshCounter. headerOffset rises by at most one per
        // bump, so refreshCounter never drops below it and item types are never taken for headers
        // in onCreateViewHolder.
        refreshCounter++;
        notifyDataSetChanged();
    }
    
    public void removeHeader (View view) {
        // Removing a view that is not in the list changes nothing but still refreshes.
        headers.remove(view);
        headerOffset = headers.size();
        refreshCounter++;
        notifyDataSetChanged();
    }

    public void removeHeader (int position) {
        // Index-based removal throws IndexOutOfBoundsException for an index outside the list.
        headers.remove(position);
        headerOffset = headers.size();
        refreshCounter++;
        notifyDataSetChanged();
    }
    
    public void addFooter (View view) {
        footers.add(view);
        footerOffset = footers.size();
        refreshCounter++;
        notifyDataSetChanged();
    }

    public void removeFooter (View view) {
        footers.remove(view);
        footerOffset = footers.size();
        refreshCounter++;
        notifyDataSetChanged();
    }

    public void removeFooter (int position) {
        footers.remove(position);
        footerOffset = footers.size();
        refreshCounter++;
        notifyDataSetChanged();
    }

    public View getHeader (int position) {
        return headers.get(position);
    }
    
    public BaseCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public BaseCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        // The adapter is created once here, and setItems and getItems always go through this same
        // instance.
        setAdapter(adapter = new BaseAdapter());

        setLayoutManager(linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return scrollEnabled;
            }
        });

        addItemDecoration(new BaseCarousel.ItemDecoration());
    }

    /**
     * Arguments are in dp and stored as pixels; ItemDecoration reads them on each layout pass, so
     * they apply from the next layout.
     */
    public void setItemDecoration (int left, int top, int right, int bottom) {
        itemDecorationLeft = ViewUtil.dpToPx(left);
        itemDecorationTop = ViewUtil.dpToPx(top);
        itemDecorationRight = ViewUtil.dpToPx(right);
        itemDecorationBottom = ViewUtil.dpToPx(bottom);

    }

    /**
     * Extra outer padding in dp, added before the first rows-many positions and after the last
     * ones.
     */
    public void setRecyclerDecoration (int left, int right) {
        recyclerDecorationLeft = ViewUtil.dpToPx(left);
        recyclerDecorationRight = ViewUtil.dpToPx(right);
    }


    public void notifyDataSetChanged () {
        getAdapter().notifyDataSetChanged();
    }

    public void setRowCount(int rows) {
        // A row count of 0 is ignored; 1 uses a plain linear manager, and more rows use a
        // horizontal grid with that many spans.
        if(rows==0) {
            return;
        }

        this.rows = rows;

        if(rows== 1) {
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return scrollEnabled;
                }
            };

        }else{
            linearLayoutManager = new GridLayoutManager(getContext(), rows, GridLayoutManager.HORIZONTAL, false){
                @Override
                public boolean canScrollHorizontally() {
                    return scrollEnabled;
                }
            };
        }

        setLayoutManager(linearLayoutManager);
    }

    public void forceRefresh() {
        refreshCounter++;
        // Plain notifyDataSetChanged would rebind recycled holders, but the counter bump makes
        // every item get a new holder from createView.
        adapter.notifyDataSetChanged();
    }

    public void setItems (List<T> items) {
        // A null list is ignored and the current items stay.
        if(items==null){
            return;
        }
        getAdapter().setItems(items);
    }

    public void addItems (List<T> items) {
        if(items==null){
            return;
        }
        // Copies into a new list so the adapter's current list object is not modified, then
        // renotifies the whole set.
        List<T> list = new ArrayList<>();
        list.addAll(getAdapter().getItems());
        list.addAll(items);
        getAdapter().setItems(list);
    }

    public List<T> getItems () {
        return getAdapter().getItems();
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setListener (BindListener<U, T> listener) {
        this.listener = listener;
    }

    public class BaseAdapter extends RecyclerView.Adapter {

        List<T> list = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header types run from 0 to headerOffset-1 and footer types are negative, so both
            // fall below headerOffset, while item types (refreshCounter) never do.
            if (viewType < headerOffset) {
                View view;
                if (viewType < 0) {
                    // Reverses the footer encoding: type -1 maps to footer 0 and -2 to footer 1.
                    view = footers.get((viewType + 1) * - 1);
                } else {
                    view = headers.get(viewType);
                }
                com.sysatra.android.ui.core.ViewHolder rv = new com.sysatra.android.ui.core.ViewHolder(view) {
                    @Override
                    public void bind(Object item) {

                    }
                };
                // Each header or footer is a single View instance, so its holder must not be
                // recycled and handed to another position.
                rv.setIsRecyclable(false);

                return rv;
            }

            U view = createView(parent);
            // createView may return a ready ViewHolder, which is used as is; it must be a
            // com.sysatra.android.ui.core.ViewHolder, because onBindViewHolder casts to that type.
            if (view instanceof RecyclerView.ViewHolder) {
                return (RecyclerView.ViewHolder) view;
            }

            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Headers and footers have nothing to bind.
            if(position < headerOffset || position >= list.size() + headerOffset){
                return;
            }
            T item = list.get(position - headerOffset);
            ((com.sysatra.android.ui.core.ViewHolder) holder).bind(item);
        }

        @Override
        public int getItemViewType(int position) {

            if (position < headerOffset) {
                return position;
            }
            // With 2 headers and 5 items, positions 0 and 1 are types 0 and 1, positions 2 to 6
            // are items, position 7 gives -1 and position 8 gives -2.
            if(position >= list.size() + headerOffset){

                // This is for footers. We use negative values.
                // In order to start at -1, lets add 1
                return (position - list.size() - headerOffset) * -1 - 1;
            }
            return refreshCounter;
        }

        @Override
        public int getItemCount() {
            // A null list counts as no items.
            return list == null ? headerOffset + footerOffset : list.size() + headerOffset + footerOffset;
        }

        public void setItems (List<T> items) {
            // Keeps the caller's list object itself rather than a copy.
            list = items;
            notifyDataSetChanged();
        }

        public void setItemsNoNotify (List<T> items) {
            // Same as setItems, but the caller must notify the adapter afterwards for the change
            // to show.
            list = items;
        }

        public List<T> getItems () {
            return list;
        }

        public class BaseViewHolder extends com.sysatra.android.ui.core.ViewHolder<T> {

            U view;

            public BaseViewHolder (U view) {
                super((View) view);
                this.view = view;
            }

            @Override
            public void bind (T item) {
                // The subclass binds first, and then the optional listener sees the bound view.
                bindView(view, item);

                if (listener != null) {
                    listener.onBind(view, item);
                }
            }
        }
    }

    abstract public void bindView (U view, T item);

    abstract public U createView (ViewGroup parent);

    public class ItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Every child, headers and footers included, gets the same item padding.
            outRect.top = itemDecorationTop;
            outRect.bottom = itemDecorationBottom;
            outRect.left = itemDecorationLeft;
            outRect.right = itemDecorationRight;

            int position = parent.getChildLayoutPosition(view);
            int itemCount = parent.getAdapter().getItemCount();

            // In grid mode the first rows positions form the first column; for example, rows 2 and
            // itemCount 7 give extra left padding to positions 0 and 1 and extra right padding to
            // 5 and 6.
            if (position < rows) {
                outRect.left += recyclerDecorationLeft;
            }

            if (position >= itemCount - rows) {
                outRect.right += recyclerDecorationRight;
            }
        }
    }

    public interface BindListener<U, T> {
        void onBind (U view, T item);
    }
}
