/*
 * Binds a list of pages, each page a list of play lists, to a two-card layout. onBindViewHolder
 * takes the page for the position, and bindCard fills the first and second card from its first two
 * entries. A card tap reports to the listener and then opens the play list through Navigator. The
 * heart stores a favourite through ShareUtil once per bind and reports it. setData must come
 * before notifyDataSetChanged for new pages to show.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_SearchAllDetailBean;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ShareUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The play list section of the combined search page: each page of the strip holds up to two play
 * lists. A tap opens the play list; the heart adds it to the favourites. Both are told to the
 * listener.
 */
public class wwtech_SearchAllPlayListItemdapter extends RecyclerView.Adapter<wwtech_SearchAllPlayListItemdapter.PageHolder> {

    private final Activity activity;
    /**
     * One entry per page, not per play list: three play lists laid out as two and one make two
     * pages, so getItemCount returns 2.
     */
    private List<List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean>> items = new ArrayList<>();
    private OnPlaylistActionListener listener;
    private String keyword;

    public wwtech_SearchAllPlayListItemdapter(Activity activity) {
        this.activity = activity;
    }

    public interface OnPlaylistActionListener {
        void onPlaylistItemClick(wwbtech_SearchAllDetailBean.SearceAllPlayListBean listbean);

        void onPlaylistFavClick(wwbtech_SearchAllDetailBean.SearceAllPlayListBean listbean, boolean add);

        /**
         * The section's "more" link was tapped.
         */
        void onPlaylistRetry();
    }

    /**
     * A null list keeps the current pages. Call notifyDataSetChanged afterwards.
     */
    public void setData(List<List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean>> list) {
        if (list != null) {
            // The caller's list is kept itself, not copied.
            items = list;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListener(OnPlaylistActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.integ_search_playlist_page, parent, false);
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean> page = items.get(position);
        // A page with one entry gives card2 a null bean, which hides it. Entries past the second
        // are not shown.
        bindCard(holder.card1, holder.title1, holder.fav1, page.size() > 0 ? page.get(0) : null);
        bindCard(holder.card2, holder.title2, holder.fav2, page.size() > 1 ? page.get(1) : null);
    }

    private void bindCard(View card, TextView title, final ImageView fav, final wwbtech_SearchAllDetailBean.SearceAllPlayListBean bean) {
        if (bean == null) {
            // INVISIBLE rather than GONE keeps the empty card's space, so a lone card stays in its
            // slot.
            card.setVisibility(View.INVISIBLE);
            return;
        }
        card.setVisibility(View.VISIBLE);
        title.setText(bean.getName());
        // Recycled holders may carry a selected heart from another play list, so every bind starts
        // unselected.
        fav.setSelected(false);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener hears the tap first; the play list opens whether or not a
                    // listener is set.
                    listener.onPlaylistItemClick(bean);
                }
                Navigator.openPlaylist(activity, bean.getName(), bean.getId(), 0, -1);
            }
        });
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state marks a play list already added in this bind, so a second tap
                // adds nothing more.
                if (fav.isSelected()) {
                    return;
                }
                fav.setSelected(true);
                ShareUtil.addFavoriteDefault(activity, true, bean.getId(), "", bean.getName());
                if (listener != null) {
                    // add is always true here, since the heart only adds.
                    listener.onPlaylistFavClick(bean, true);
                }
            }
        });
    }

    /**
     * Holds both cards of a page with their titles and hearts, looked up once per holder.
     */
    static class PageHolder extends RecyclerView.ViewHolder {
        View card1, card2;
        TextView title1, title2;
        ImageView fav1, fav2;

        PageHolder(View itemView) {
            super(itemView);
            card1 = itemView.findViewById(R.id.search_playlist_card1);
            card2 = itemView.findViewById(R.id.search_playlist_card2);
            title1 = itemView.findViewById(R.id.search_playlist_title1);
            title2 = itemView.findViewById(R.id.search_playlist_title2);
            fav1 = itemView.findViewById(R.id.search_playlist_fav1);
            fav2 = itemView.findViewById(R.id.search_playlist_fav2);
        }
    }
}
