package com.jaltelor.jaltelor.ui.x;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.NewsResponse2;
import com.music.yizuu.ui.x.wwtech_ExamineMainMoviePlayerActivity;
import com.music.yizuu.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the review-mode movies: cover and title. Tapping one opens the review player with the
 * item's page and the list's regex (vreg), which picks the stream out of that page.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ItemHolder> {

    private final Context context;
    private final List<NewsResponse2.NewsItem> items = new ArrayList<>();
    private String vreg;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items, so the caller may keep changing its list. Does not notify; the caller
     * must.
     */
    public void setData(List<NewsResponse2.NewsItem> items, String vreg) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.vreg = vreg;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_examine_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final NewsResponse2.NewsItem item = items.get(position);
        holder.title.setText(item.title);
        ImageLoader.loadImage(context, holder.cover, item.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wwtech_ExamineMainMoviePlayerActivity.launch(context, item.htmlurl, item.title, item.genres, item.release, item.description, vreg);
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.examine_movie_cover);
            title = itemView.findViewById(R.id.examine_movie_title);
        }
    }
}
