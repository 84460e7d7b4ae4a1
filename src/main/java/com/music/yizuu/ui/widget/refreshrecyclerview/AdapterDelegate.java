/*
 * Defines the list operations a data adapter reads and changes, and supplies Default, which holds
 * the items and after each change sends the matching notify call to the RecyclerView adapter it
 * was given, so rows update without a full rebind except on setData.
 */
package com.music.yizuu.ui.widget.refreshrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The data operations of a list adapter.
 */
public interface AdapterDelegate<T> {

    void setData(List<T> data);

    void addItem(T data);

    List<T> getData();

    boolean contains(T data);

    void addAll(List<T> data);

    int getCount();

    T getItem(int position);

    int getItemCount();

    boolean removeItem(int position);

    /**
     * Keeps the items in a list of its own and tells the adapter of every change.
     */
    class Default<T> implements AdapterDelegate<T> {

        private final RecyclerView.Adapter<?> adapter;
        private final List<T> items = new ArrayList<>();

        public Default(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void setData(List<T> data) {
            // Copies the elements, so later changes to the caller's list do not reach this one;
            // null empties it.
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void addItem(T data) {
            items.add(data);
            adapter.notifyItemInserted(items.size() - 1);
        }

        @Override
        public List<T> getData() {
            // The live list: changes made through it send no notify call.
            return items;
        }

        @Override
        public boolean contains(T data) {
            return items.contains(data);
        }

        @Override
        public void addAll(List<T> data) {
            if (data == null || data.isEmpty()) {
                return;
            }
            int start = items.size();
            items.addAll(data);
            // Notifies only the new range, e.g. 3 items plus 2 gives notifyItemRangeInserted(3,
            // 2); an empty or null list returns before any notify.
            adapter.notifyItemRangeInserted(start, data.size());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            // Out-of-range positions give null instead of throwing.
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public boolean removeItem(int position) {
            // An out-of-range position leaves the list and adapter untouched and returns false.
            if (position < 0 || position >= items.size()) {
                return false;
            }
            items.remove(position);
            adapter.notifyItemRemoved(position);
            return true;
        }
    }
}
