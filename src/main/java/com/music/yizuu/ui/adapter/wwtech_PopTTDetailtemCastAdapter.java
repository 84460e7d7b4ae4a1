/*
 * Follows the section adapter's structure for cast members: a private list filled by setCasts, a
 * row layout inflated for each holder, a photo loaded through ImageLoader with a placeholder, a
 * name, and one optional click listener read at tap time.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailBean;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast row of wwtech_MyTTDetailPop: each member's photo and name; a tap hands the member to
 * the click listener.
 */
public class wwtech_PopTTDetailtemCastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Filled only through setCasts, which copies, so changes to the caller's list do not reach the
     * row until setCasts is called again.
     */
    private final List<wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean3> casts = new ArrayList<>();
    private OnCastClickListener castClickListener;

    public wwtech_PopTTDetailtemCastAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialogs_cast_row, parent, false);
        return new CastHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured as final so the click handler reports the member this row was bound to, even if
        // the list is replaced before the tap.
        final wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean3 cast = casts.get(position);
        // The cast holds because onCreateViewHolder only creates CastHolder rows.
        CastHolder castHolder = (CastHolder) holder;
        castHolder.name.setText(cast.name);
        // Unlike the section rows, which use loadPosterImage with an Activity, photos go through
        // loadImage with the plain Context given to the constructor.
        ImageLoader.loadImage(context, castHolder.photo, cast.cover, R.mipmap.z12collection_count);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (castClickListener != null) {
                    castClickListener.onCastClick(cast);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return casts.size();
    }

    /**
     * Copies the members; a null list (a series without cast) empties the row. The caller notifies
     * the change.
     */
    public void setCasts(List<wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean3> casts) {
        // Clearing before adding means repeated calls replace the members rather than append to
        // them.
        this.casts.clear();
        if (casts != null) {
            this.casts.addAll(casts);
        }
    }

    public void setOnCastClickListener(OnCastClickListener listener) {
        this.castClickListener = listener;
    }

    public interface OnCastClickListener {
        void onCastClick(wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean3 cast);
    }

    private static class CastHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;

        CastHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.dHlR);
            name = itemView.findViewById(R.id.outgoing);
        }
    }
}
