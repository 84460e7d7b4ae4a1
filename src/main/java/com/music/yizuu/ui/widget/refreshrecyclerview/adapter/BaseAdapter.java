package com.music.yizuu.ui.widget.refreshrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout list adapter: every row inflates layoutId and is filled by the subclass. Subclasses
 * fill rows under one of three names, convert, convertItem or bindView; each row goes through all
 * three, and the ones a subclass leaves alone do nothing. A bind with payloads goes to
 * convertPayloads instead.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<T> datas;
    private final int layoutId;

    public BaseAdapter(Context context, @LayoutRes int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Replaces the rows' data and refreshes the rows shown.
     */
    public void setData(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = datas.get(position);
        convert(holder, item, position);
        convertItem(holder, item, position);
        bindView(holder, item, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convertPayloads(holder, datas.get(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void convert(ViewHolder holder, T item, int position) {
    }

    public void convertItem(ViewHolder holder, T item, int position) {
    }

    public void bindView(ViewHolder holder, T item, int position) {
    }

    /**
     * A partial rebind; by default the whole row is filled again.
     */
    protected void convertPayloads(ViewHolder holder, T item, int position, List<Object> payloads) {
        convert(holder, item, position);
        convertItem(holder, item, position);
        bindView(holder, item, position);
    }
}
