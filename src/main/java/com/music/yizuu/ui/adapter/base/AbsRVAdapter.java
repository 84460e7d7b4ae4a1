/*
 * Generic RecyclerView adapter over a list the caller supplies. onCreateViewHolder inflates the
 * layout a subclass picks for each view type and hands it to the subclass's holder factory.
 * Binding takes the model at the position and passes it to bindItem, or to onBindPayload for
 * partial updates. The list is held by reference, so the item count and bound models follow
 * changes the caller makes to it.
 */
package com.music.yizuu.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRVAdapter<T, Holder extends AbsHolder> extends RecyclerView.Adapter<Holder> {

    protected String tag;
    protected List<T> items = new ArrayList<>();
    protected Context context;
    Holder currentHolder;	// current holder
    public AbsRVAdapter(Context ctx, List<T> items) {
        this.items = items;
        this.context = ctx;
        // Splits this base class's own fully qualified name on dots and keeps the last part, so
        // tag is always "AbsRVAdapter" whatever the subclass.
        String[] strings = AbsRVAdapter.class.getName().split("\\.");
        this.tag = strings[strings.length - 1];
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindItem(holder, position, items.get(position));
    }


    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        // A null or empty payload list means a full rebind. Any payloads go to onBindPayload,
        // which does nothing unless a subclass overrides it.
        if (payloads == null || payloads.isEmpty()) {
            bindItem(holder, position, items.get(position));
        } else {
            onBindPayload(holder, position, items.get(position), payloads);
        }
    }

    protected abstract void bindItem(Holder holder, int position, T model);

    /**
     * item更新时部分数据刷新，需要override该方法
     * */
    protected void onBindPayload(Holder holder, int position, T model, List<Object> params) {

    }

    protected abstract Holder createItemHolder(View v, int viewType);

    protected abstract int getItemLayout(int viewType);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType),  parent, false);
        currentHolder = createItemHolder(v, viewType);
        return currentHolder;
    }

}
