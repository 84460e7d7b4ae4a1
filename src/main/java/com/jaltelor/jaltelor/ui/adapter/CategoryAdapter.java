/*
 * Binds a list the caller owns to RecyclerView rows. Each row's colour depends on one id fixed at
 * construction, and clicks go to one optional listener.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.CategoryResponse;

import java.util.List;

/**
 * The category picker's rows: one name each, the caller's current selection in the accent colour.
 * It shows the list it was given, so the caller fills that list and notifies.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, CategoryResponse.DataBean item, int position);
    }

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Held by reference, not copied. The adapter reads it on every bind and count, so the caller
     * must notify the adapter after changing it.
     */
    private final List<CategoryResponse.DataBean> categories;
    /**
     * Fixed for the adapter's life; showing a different selection needs a new adapter.
     */
    private final int selectedId;
    private OnItemClickListener listener;

    public CategoryAdapter(Context context, List<CategoryResponse.DataBean> categories, int selectedId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.selectedId = selectedId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.u22queue_property, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // position is copied into a final local so the anonymous listener can capture it. The
        // click reports the position the row had when it was bound.
        final CategoryResponse.DataBean item = categories.get(position);
        final int itemPosition = position;
        holder.name.setText(item.getName());
        // The row whose id equals selectedId gets main_accent and every other row gets main_text;
        // with selectedId 5, only rows with id 5 are highlighted. The colour is set on every bind,
        // so a recycled row never keeps an old highlight.
        holder.name.setTextColor(ContextCompat.getColor(context,
                item.getId() == selectedId ? R.color.main_accent : R.color.main_text));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (listener != null) {
                    listener.onItemClick(v, item, itemPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dERG);
        }
    }
}
