package com.sysatra.android.ui.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysatra.android.utilities.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used as a generic class to render basic recyclerView with ViewHolder
 * adds the flexibility of adding headers and footers
 *
 * @param <U> is a view object
 * @param <T> is a object model
 */
public abstract class BaseRecycler<U, T> extends RecyclerView {

    /**
     * Headers and footers occupy adapter positions: headers at 0..headerOffset-1, then the items,
     * then footers, so headerOffset and footerOffset must always equal the list sizes.
     */
    LinearLayoutManager linearLayoutManager;
    BaseAdapter adapter;
    BindListener listener;
    List<View> headers = new ArrayList<>();
    int headerOffset = 0;
    List<View> footers = new ArrayList<>();
    int footerOffset = 0;

    int itemDecorationTop = 0;
    int itemDecorationLeft = 0;
    int itemDecorationRight = 0;
    int itemDecorationBottom = 0;

    int recyclerDecorationTop = 0;
    int recyclerDecorationBottom = 0;

    /**
     * Used as the view type of every normal item, so bumping it makes the adapter treat all item
     * holders as a new type and build fresh views instead of reusing old ones.
     */
    int refreshCounter = 1;

    boolean scrollEnabled = true;

    /**
     * Recycler constructor method
     *
     * @param context Context required for views
     */
    public BaseRecycler(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Recycler constructor method
     *
     * @param context Context required for views
     * @param attrs   AttributeSet passed in from XML inflation
     */
    public BaseRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Recycler constructor method
     *
     * @param context      Context required for views
     * @param attrs        AttributeSet passed in from XML inflation
     * @param defStyleAttr style attribute passed in from XML inflation
     */
    public BaseRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void addHeader(View view) {
        headers.add(view);
        headerOffset = headers.size();

        // Header positions double as view types, so a change to the header list needs a new item
        // type and a full refresh to rebind the positions.
        refreshCounter++;
        notifyDataSetChanged();
    }

    public void addHeader(int index, View view) {
        headers.add(index, view);
        headerOffset = headers.size();

        refreshCounter++;
        notifyDataSetChanged();
    }

    public void removeHeader(View view) {
        headers.remove(view);
        headerOffset = headers.size();

        refreshCounter++;
        notifyDataSetChanged();
    }

    public void removeHeader(int index) {
        headers.remove(index);
        headerOffset = headers.size();

        refreshCounter++;
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        footers.add(view);
        footerOffset = footers.size();

        refreshCounter++;
        notifyDataSetChanged();
    }

    public void removeFooter(View view) {
        footers.remove(view);
        footerOffset = footers.size();

        refreshCounter++;
        notifyDataSetChanged();
    }

    public void removeFooter(int index) {
        footers.remove(index);
        footerOffset = footers.size();

        refreshCounter++;
        notifyDataSetChanged();
    }

    public View getHeader(int index) {
        return headers.get(index);
    }

    //Setting up global elements
    private void init(Context context, AttributeSet attrs) {
        //setting up adapter
        adapter = new BaseAdapter();
        setAdapter(adapter);

        //setting up LayoutManagers
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };

        setLayoutManager(linearLayoutManager);

        addItemDecoration(new ItemDecoration());
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Method to set inner Item Spacing for Recycler Adapter in DP
     *
     * @param left  Left Spacing
     * @param top   Top Spacing
     * @param right Right Spacing
     * @param bot   Bottom Spacing
     */
    public void setItemDecoration(int left, int top, int right, int bot) {
        itemDecorationLeft = ViewUtil.dpToPx(left);
        itemDecorationTop = ViewUtil.dpToPx(top);
        itemDecorationRight = ViewUtil.dpToPx(right);
        itemDecorationBottom = ViewUtil.dpToPx(bot);
    }

    /**
     * Method to set extra spacing before the first item and after the last item in DP
     *
     * @param top Top Spacing
     * @param bot Bottom Spacing
     */
    public void setRecyclerDecoration(int top, int bot) {
        recyclerDecorationTop = ViewUtil.dpToPx(top);
        recyclerDecorationBottom = ViewUtil.dpToPx(bot);
    }

    public void notifyDataSetChanged() {
        getAdapter().notifyDataSetChanged();
    }

    public void forceRefresh() {
        refreshCounter++;
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        adapter.setItems(items);
    }

    public List<T> getItems() {
        return adapter.list;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    public BaseAdapter getBaseAdapter() {
        return adapter;
    }

    public void setListener(BindListener<U, T> listener) {
        this.listener = listener;
    }

    public abstract U createView(ViewGroup parent);

    public abstract void bindView(U view, T item);

    public interface BindListener<U, T> {
        void onBind(U view, T item);
    }

    public class BaseAdapter extends Adapter {

        List<T> list = new ArrayList<>();
        List<T> intermediary = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            //create a plain holder for a header or footer
            if (viewType < headerOffset) {

                //footers use negative view types
                View view;
                if (viewType < 0) {
                    // Footer view types are -1, -2, ...; for example type -1 gives index 0 and
                    // type -3 gives index 2.
                    view = footers.get(((viewType + 1) * -1));
                } else {
                    view = headers.get(viewType);
                }

                // The holder's bind does nothing because onBindViewHolder never binds positions
                // that hold a header or footer.
                com.sysatra.android.ui.core.ViewHolder<T> viewHolder =
                        new com.sysatra.android.ui.core.ViewHolder<T>(view) {
                    @Override
                    public void bind(T item) {
                        //empty
                    }
                };

                //disable recycling for headers and footers
                viewHolder.setIsRecyclable(false);

                return viewHolder;
            }

            U view = createView(parent);

            //if the user is directly using a view holder
            if (view instanceof RecyclerView.ViewHolder) {
                // A createView result that is already a holder is used directly; onBindViewHolder
                // casts every item holder to the core ViewHolder, so it must extend that class.
                return (RecyclerView.ViewHolder) view;
            }

            //if not, have to create an assumed one
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            //dont bind header
            if (i < headerOffset) {
                return;
            }

            //dont bind footer
            if (i >= (list.size() + headerOffset)) {
                return;
            }

            //grabbing item from the provided items
            T item = list.get(i - headerOffset);
            ((com.sysatra.android.ui.core.ViewHolder) viewHolder).bind(item);
        }

        @Override
        public int getItemViewType(int position) {

            //header type
            if (position < headerOffset) {
                // Each header gets its own type equal to its index, so a holder is never reused
                // for a different header view.
                return position;
            }

            //footer type
            if (position >= (list.size() + headerOffset)) {

                int footerIndex = position - list.size() - headerOffset;

                // With 3 items and 1 header, position 4 is footer 0 and returns -1; negatives
                // never collide with header or item types.
                return -footerIndex - 1;
            }

            // refreshCounter starts at 1 and only grows, but header types run 0..headerOffset-1,
            // so once headers outnumber it an item type can fall below headerOffset and be treated
            // as a header in onCreateViewHolder.
            return refreshCounter;
        }

        @Override
        public int getItemCount() {
            // A null list counts only the headers and footers.
            return (list == null ? headerOffset : list.size() + headerOffset) + footerOffset;
        }

        public void setItems(List<T> items) {
            setItems(items, true);
        }

        public void setItems(List<T> items, boolean refresh) {
            // The list is copied, so later changes to the caller's list have no effect until
            // setItems is called again.
            this.list = intermediary = new ArrayList<>(items);

            if (refresh) {
                notifyDataSetChanged();
            }
        }

        public class BaseViewHolder extends com.sysatra.android.ui.core.ViewHolder<T> {

            U view;

            public BaseViewHolder(@NonNull U view) {
                super((View) view);
                this.view = view;
            }

            @Override
            public void bind(T item) {
                bindView(view, item);
                if (listener != null) {
                    listener.onBind(view, item);
                }
            }
        }
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            int COUNT = parent.getAdapter().getItemCount();

            // Headers get no spacing; recyclerDecorationTop goes only on the first item after the
            // headers.
            if (position >= headerOffset) {
                outRect.top = itemDecorationTop;
                outRect.bottom = itemDecorationBottom;
                outRect.left = itemDecorationLeft;
                outRect.right = itemDecorationRight;

                //adding top
                if (position == headerOffset) {
                    outRect.top += recyclerDecorationTop;
                }

                //adding bottom
                if (position >= --COUNT) {
                    outRect.bottom += recyclerDecorationBottom;
                }
            }
        }
    }
}
