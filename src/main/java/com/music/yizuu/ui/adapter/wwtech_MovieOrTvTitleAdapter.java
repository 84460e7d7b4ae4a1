/*
 * Keeps its own copy of the options and binds each to a label whose selected state and colour
 * follow the option's isselect flag. A tap clears the flag on every option, sets it on the tapped
 * one, redraws all rows, and then calls onSelected. Subclasses can override onSelected to send the
 * choice elsewhere, and getLayoutId to swap the row layout.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean3;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one filter (genre, year or country) as a grid of labels. A tap marks that option
 * alone as selected and hands it to the listener.
 */
public class wwtech_MovieOrTvTitleAdapter extends RecyclerView.Adapter<wwtech_MovieOrTvTitleAdapter.TitleHolder> {

    public interface OnTitleSelectListener {
        void onSelect(wwbtech_MovieOrTVScreenBean3 item);
    }

    protected final Context context;
    /**
     * setData copies into this list, so later changes to the caller's list are not seen. The
     * option objects themselves are shared, and their isselect flags are written here.
     */
    protected final List<wwbtech_MovieOrTVScreenBean3> items = new ArrayList<>();
    private OnTitleSelectListener listener;

    public wwtech_MovieOrTvTitleAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the options and redraws. */
    public void setData(List<wwbtech_MovieOrTVScreenBean3> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<wwbtech_MovieOrTVScreenBean3> data) {
        setData(data);
    }

    /**
     * The two setters are interchangeable and overwrite each other.
     */
    public void setOnSelectListener(OnTitleSelectListener listener) {
        this.listener = listener;
    }

    public void setOnTitleSelectListener(OnTitleSelectListener listener) {
        this.listener = listener;
    }

    protected int getLayoutId() {
        return R.layout.item_filter_title_grid;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        final wwbtech_MovieOrTVScreenBean3 item = items.get(position);
        holder.title.setText(item.title);
        // Drawn from the flag alone, so if the data arrives with several options flagged, they all
        // show as selected until the first tap clears the others.
        holder.title.setSelected(item.isselect);
        holder.title.setTextColor(ContextCompat.getColor(context, item.isselect ? R.color.filter_selected : R.color.filter_normal));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (wwbtech_MovieOrTVScreenBean3 other : items) {
                    other.isselect = false;
                }
                item.isselect = true;
                // The redraw comes before the callback, so the listener sees a model in which
                // exactly one option is selected.
                notifyDataSetChanged();
                onSelected(item);
            }
        });
    }

    protected void onSelected(wwbtech_MovieOrTVScreenBean3 item) {
        if (listener != null) {
            listener.onSelect(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.filter_title);
        }
    }
}
