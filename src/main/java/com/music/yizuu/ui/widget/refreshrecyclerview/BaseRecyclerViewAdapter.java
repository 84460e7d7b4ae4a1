/*
 * A RecyclerView adapter that keeps its items in a swappable AdapterDelegate and leaves each
 * view's type, layout and binding to listeners supplied by the caller. The init listener gives the
 * view type for a position. onCreateViewHolder inflates the layout that listener maps the type to,
 * and onBindViewHolder hands the holder, position and item to the bind listener. Data calls pass
 * straight through to the delegate, which starts as the default delegate built around this
 * adapter.
 */
package com.music.yizuu.ui.widget.refreshrecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.util.AppContextHolder;

import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder>
        implements DataAdapter<T>, AdapterDelegate<T> {


    public interface OnBindDataListener<M> {
        void onBindData(RecyclerViewHolder holder, int position, M model);
    }

    public interface OnItemInitListener<M> {
        int getItemViewType2(int position, M model);

        int getItemLayout(int viewType);
    }

    public interface OnItemClickListener<M> {

        boolean onItemLongClick(View itemView, int position, M model);

        void onItemClick(View itemView, int position, M model);
    }

    private OnBindDataListener<T> bindListener;

    private OnItemInitListener<T> itemInitListener;

    private OnItemClickListener<T> clickListener;

    private AdapterDelegate<T> delegate;

    /**
     * Both listeners are required; a null one throws NullPointerException before any field is set.
     */
    public BaseRecyclerViewAdapter(OnBindDataListener<T> bindListener, OnItemInitListener<T> itemInitListener) {
        if (bindListener == null) {
            throw new NullPointerException("OnRecyclerViewBindDataListener cannot be null");
        } else if (itemInitListener == null) {
            throw new NullPointerException("OnRecyclerViewItemInitListener cannot be null");
        }

        delegate = new AdapterDelegate.Default<T>(this);

        this.bindListener = bindListener;
        this.itemInitListener = itemInitListener;
    }

    @Override
    public void setData(List<T> data) {
        delegate.setData(data);
    }

    /**
     * Calls notifyDataSetChanged so every row rebinds from the current delegate data.
     */
    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void addItem(T data) {
        delegate.addItem(data);
    }

    @Override
    public List<T> getData() {
        return delegate.getData();
    }

    @Override
    public boolean contains(T data) {
        return delegate.contains(data);
    }

    @Override
    public void addAll(List<T> data) {
        delegate.addAll(data);
    }

    /**
     * Swapping the delegate replaces the whole data source, so every row is redrawn at once.
     */
    @Override
    public void setDelegate(AdapterDelegate<T> delegate) {
        this.delegate = delegate;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public T getItem(int position) {
        return delegate.getItem(position);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    /**
     * Final so subclasses cannot bypass the init listener. The value returned here is the viewType
     * later passed to onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        return itemInitListener.getItemViewType2(position, getItem(position));
    }

    @Override
    public boolean removeItem(int position) {
        return delegate.removeItem(position);
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    /**
     * Click listeners are set again on every bind and capture the position given to this bind. A
     * click reports that position and looks the item up again at click time.
     */
    @Override
    public final void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(holder.itemView, position, getItem(position));
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return clickListener.onItemLongClick(holder.itemView, position, getItem(position));
                }
            });
        }

        if (bindListener != null) {
            bindListener.onBindData(holder, position, getItem(position));
        } else {
            bindItem(holder, position, getItem(position));
        }
    }

    public void bindItem(RecyclerViewHolder holder, int position, T item){}

    /**
     * attachToRoot is false, so the parent's layout params apply while RecyclerView itself adds
     * the view.
     */
    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        //获取item布局文件
        int resId = itemInitListener.getItemLayout(viewType);

        return new RecyclerViewHolder(inflater.inflate(resId, parent, false));
    }

    public static final class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The generic return type lets the caller assign the found view to its own type without a
         * cast.
         */
        public <T extends View> T findView(@IdRes int resId) {
            return AppContextHolder.ViewFinder.findView(itemView, resId);
        }
    }
}
