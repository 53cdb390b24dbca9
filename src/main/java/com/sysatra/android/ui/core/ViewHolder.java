package com.sysatra.android.ui.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view holder that binds one item of type T.
 */
public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * A recycled holder is bound again, so bind must set every view state it touches.
     */
    public abstract void bind(T item);
}
