/*
 * Shows trailers as full-width covers with a name and a formatted view count. The cover size is
 * fixed once per holder from the screen width; binding then fills text, count and image. Taps on a
 * cover report the row position to an optional OnItemClickListener. Unlike the sibling adapters,
 * setData always clears, so null or empty input empties the list.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.TrailerResponse;
import com.jaltelor.jaltelor.util.CountFormatUtils;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TrailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<TrailerResponse.TrailerBean> trailers = new ArrayList<TrailerResponse.TrailerBean>();
    /**
     * Screen width in pixels, read once in the constructor and used as the cover width.
     */
    private final int columnWidth;
    private OnItemClickListener listener;

    public TrailerAdapter(Activity activity) {
        this.activity = activity;
        columnWidth = ScreenUtil.getScreenWidth(activity);
    }

    private void bindTrailer(TrailerViewHolder viewHolder, final int position) {
        TrailerResponse.TrailerBean trailer = trailers.get(position);
        viewHolder.nameView.setText(trailer.getName());
        // A count of 0 hides the label with INVISIBLE, which keeps its space so rows stay the same
        // height.
        if (trailer.getBrowser_count() == 0) {
            viewHolder.countView.setVisibility(View.INVISIBLE);
        } else {
            // CountFormatUtils.format turns the raw count into display text.
            viewHolder.countView.setText(CountFormatUtils.format(trailer.getBrowser_count()));
            viewHolder.countView.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadImage(activity, viewHolder.coverView, trailer.getCover(), R.drawable.l12forget_operation);
        // The position passed on is the one this row had when it was bound.
        viewHolder.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return trailers.size();
    }

    /**
     * Clears first, so null or empty data leaves the list empty; callers must still notify the
     * adapter.
     */
    public void setData(List<TrailerResponse.TrailerBean> data) {
        trailers.clear();
        if (data != null && data.size() > 0) {
            trailers.addAll(data);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class TrailerViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView nameView, countView;

        public TrailerViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.desr);
            nameView = itemView.findViewById(R.id.dihK);
            countView = itemView.findViewById(R.id.dJXM);

            ViewGroup.LayoutParams params = coverView.getLayoutParams();
            params.width = columnWidth;
            // Height is 11/20 of the width, with the integer division done first: a width of 1080
            // gives 54 * 11 = 594, while 1079 gives 53 * 11 = 583.
            params.height = columnWidth / 20 * 11;
            coverView.setLayoutParams(params);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrailerViewHolder) {
            bindTrailer((TrailerViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made on the first holder and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View itemView = inflater.inflate(R.layout.s5trace_subscribe, parent, false);
        return new TrailerViewHolder(itemView);
    }

    /**
     * Receives the adapter position of a tapped cover.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
