/*
 * Holds a private copy of the sections and binds each row to a name, a poster loaded through
 * ImageLoader with a placeholder, and a click handler. Selection and closing go through two
 * separate optional listeners. Both are read when the tap happens, so either can be set or
 * replaced after the rows are bound.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of wwtech_MyMoviesDetailPop: one section per row, its cover and its name. Tapping a row
 * hands the section to the selection listener, then asks the popup to close.
 */
public class wwtech_MoviePlayDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Final and filled only by copying, so the caller's list can be changed or reused without
     * touching the rows. Positions index this list directly.
     */
    private final List<wwbtech_MovieTabBean> items = new ArrayList<>();
    private OnItemSelectedListener itemSelectedListener;
    private CloseListener closeListener;

    public wwtech_MoviePlayDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the parent's context rather than the stored activity, which is used only
        // for image loading.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogs_play_detail_row, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final wwbtech_MovieTabBean item = items.get(position);
        // The cast holds because onCreateViewHolder only ever returns a SectionHolder.
        SectionHolder sectionHolder = (SectionHolder) holder;
        // The display name wins; a section without one shows its plain name.
        sectionHolder.name.setText(TextUtils.isEmpty(item.secdisplayname) ? item.secname : item.secdisplayname);
        ImageLoader.loadPosterImage(activity, sectionHolder.cover, item.cover, R.mipmap.z12collection_count);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is reported before the close request, so a listener acts on the item
                // while the popup is still open. Either listener may be absent without stopping
                // the other.
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(item);
                }
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the sections; a null list empties the rows. The caller notifies the change.
     */
    public void setItems(List<wwbtech_MovieTabBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(wwbtech_MovieTabBean item);
    }

    public interface CloseListener {
        void onClose();
    }

    private static class SectionHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        SectionHolder(View itemView) {
            super(itemView);
            // Cover and name come from the ids dHlR and outgoing, the same ids the cast row holder
            // uses.
            cover = itemView.findViewById(R.id.dHlR);
            name = itemView.findViewById(R.id.outgoing);
        }
    }
}
