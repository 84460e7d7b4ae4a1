/*
 * Shifts item positions by one while a header view is set: getItemViewType marks row 0 as the
 * header, onCreateViewHolder wraps the header view in a Holder, onBindViewHolder skips it and maps
 * the other rows back to item indices, and getItemCount adds one.
 */
package com.music.yizuu.ui.widget.refreshrecyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with an optional header row at position 0. Subclasses create and bind the item
 * rows; a tap on a row goes to the OnItemAction listener with the item's own index.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public interface OnItemAction<T> {
        void onItemAction(int position, T data);
    }

    private List<T> items = new ArrayList<>();
    private View headerView;
    private OnItemAction<T> onItemAction;

    public void setItems(List<T> items) {
        // Swaps the list only; rows change on the next notify call. null becomes an empty list.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public List<T> getItems() {
        return items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        // A full refresh, since adding a header moves every item row down by one.
        notifyDataSetChanged();
    }

    public void setOnItemAction(OnItemAction<T> onItemAction) {
        this.onItemAction = onItemAction;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T data);

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new Holder(headerView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER && headerView != null) {
            return;
        }
        // With a header, row 3 maps to item 2; without one, row and index match.
        final int index = headerView == null ? position : position - 1;
        final T data = items.get(index);
        onBind(holder, index, data);
        // The listener is set anew on each bind and keeps the index and item of that bind, so a
        // tap reports the row as last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAction != null) {
                    onItemAction.onItemAction(index, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, e.g. 5 items give 6 rows.
        return headerView == null ? items.size() : items.size() + 1;
    }

    /**
     * Plain holder around the header view; it needs no binding.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
