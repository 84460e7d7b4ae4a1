/*
 * Lists plain strings, one text row each, and hands the tapped string to a
 * TitleListHost.TitleClickListener. setData copies the strings in and ignores null without
 * notifying, so callers refresh the adapter themselves.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TitleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<String> items = new ArrayList<String>();
    private final int columnWidth;
    private String title;
    /**
     * Called without a null check when a row is tapped, so setListener must run before any row can
     * be tapped.
     */
    private TitleListHost.TitleClickListener listener;

    public TitleListAdapter(Activity activity) {
        this.activity = activity;
        columnWidth = ScreenUtil.getScreenWidth(activity);
    }

    private void bindItem(TitleViewHolder viewHolder, int position) {
        // The string is captured at bind time, so the click reports the text shown on this row.
        final String item = items.get(position);
        viewHolder.textView.setText(item);
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Defers to the default implementation, which gives every row the same view type, matching
        // the single layout built in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * A null list keeps the current items.
     */
    public void setData(List<String> data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    public void setListener(TitleListHost.TitleClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.dERG);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            bindItem((TitleViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made on the first holder and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View itemView = inflater.inflate(R.layout.u22queue_property, parent, false);
        return new TitleViewHolder(itemView);
    }

}
