/*
 * Renders discovery tags, each row showing the tag name and the names and covers of its first
 * three playlists, or hiding two views when the tag has no playlists. The first setTrendingData
 * call with a context builds a header holding a horizontal trending-search list, whose title,
 * keyword and cover taps are forwarded to the SearchActionListener. Cover taps on tag rows are
 * registered as child clicks for the host to handle.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_DiscoveryAdapter extends BaseMultiItemQuickAdapter<wwbtech_DiscoveryBean.DataBean, BaseViewHolder> {

    private Context context;
    private SearchActionListener listener;
    private List<wwbtech_DiscoveryBean.TrendingSearchBean> trendingList;
    private View header;
    private RecyclerView trendingRecycler;


    /**
     * Each callback matches one tap kind in the trending list: cover, title and keyword, in that
     * order.
     */
    public interface SearchActionListener {

        void onTrendingAction(wwbtech_DiscoveryBean.TrendingSearchBean item);

        void onTrendingClick(wwbtech_DiscoveryBean.TrendingSearchBean item);

        void onKeywordSearch(String key);

    }


    public wwtech_DiscoveryAdapter(Context context, List<wwbtech_DiscoveryBean.DataBean> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.l18admirer_keyboard);
    }

    @Override
    protected void convert(BaseViewHolder helper, wwbtech_DiscoveryBean.DataBean item) {
        helper.setText(R.id.tt_titlebar_close, item.tag_name);
        List<wwbtech_DiscoveryBean.DataBean.PlaylistsBean> playLists = item.playlists;
        // A non-empty playlists list is expected to hold at least three entries, since indices 0
        // to 2 are read.
        if (playLists != null && playLists.size() != 0) {
            helper.getView(R.id.dKhk).setVisibility(View.VISIBLE);
            helper.getView(R.id.dKEd).setVisibility(View.VISIBLE);
            helper.setText(R.id.tt_video_ad_close, item.playlists.get(0).playlist_name);
            helper.setText(R.id.tt_video_ad_close_layout, item.playlists.get(1).playlist_name);
            helper.setText(R.id.tt_video_ad_cover, item.playlists.get(2).playlist_name);
            ImageView coverView1 = (ImageView) helper.getView(R.id.dGug);
            ImageView coverView2 = (ImageView) helper.getView(R.id.dGuk);
            ImageView coverView3 = (ImageView) helper.getView(R.id.dGvi);
            ImageLoader.load(context, coverView1, item.playlists.get(0).playlist_cover);
            ImageLoader.load(context, coverView2, item.playlists.get(1).playlist_cover);
            ImageLoader.load(context, coverView3, item.playlists.get(2).playlist_cover);
        } else {
            helper.getView(R.id.dKhk).setVisibility(View.GONE);
            helper.getView(R.id.dKEd).setVisibility(View.GONE);
        }
        // The child click ids are registered on each bind, so the host's child click handler
        // receives taps on all three covers.
        helper.addOnClickListener(R.id.dGug)
                .addOnClickListener(R.id.dGuk)
                .addOnClickListener(R.id.dGvi);

    }


    public void setListener(SearchActionListener listener) {
        this.listener = listener;
    }

    public void setTrendingData(Context mContext, List<wwbtech_DiscoveryBean.TrendingSearchBean> items) {
        // With a null context nothing changes, trendingList included.
        if (mContext == null)
            return;
        trendingList = items;
        // Only the first call builds the header; later calls update trendingList alone, while the
        // inner adapter and its handlers keep the list from the first call.
        if (header == null) {
            header = LayoutInflater.from(mContext).inflate(R.layout.mtrl_alert_dialog,
                    null, false);
            // The header takes the first adapter position, ahead of the tag rows.
            addHeaderView(header);

            // 初始化RecyclerView
            trendingRecycler = header.findViewById(R.id.dKOq);
            TextView title = header.findViewById(R.id.tt_titlebar_close);
            title.setText(LanguageManager.getInstance().getString(383));

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            trendingRecycler.setLayoutManager(layoutManager);

            wwtech_TendSearchAdapter adapter = new wwtech_TendSearchAdapter(mContext, items);
            adapter.setListener(new wwtech_TendSearchAdapter.TrendClickListener() {
                @Override
                public void onTitleClick(View view, int position) {
                    // The listener is read at tap time, so setListener may be called after
                    // setTrendingData.
                    if (listener != null) {
                        listener.onTrendingClick(items.get(position));
                    }
                }

                @Override
                public void onKeywordClick(View view, int position) {
                    if (listener != null) {
                        // A keyword tap passes only the item's key_word string, not the item.
                        listener.onKeywordSearch(items.get(position).key_word);
                    }
                }

                @Override
                public void onCoverClick(View view, int position) {
                    if (listener != null) {
                        listener.onTrendingAction(items.get(position));
                    }
                }
            });

            trendingRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

}
