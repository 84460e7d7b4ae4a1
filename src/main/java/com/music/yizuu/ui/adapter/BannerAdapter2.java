/*
 * Binds home-screen banner entries into banner pages. bindItem loads each entry's image into the
 * page's ImageView and attaches a click handler. A click goes through onBannerClicked, which first
 * tells an optional listener the entry's position and playlist id and then opens that playlist.
 * The listener is read at click time, so it may be set after pages are bound.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_NewHomeBean;
import com.music.yizuu.ui.widget.sivin.BaseBannerAdapter;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;

import java.util.List;

public class BannerAdapter2 extends BaseBannerAdapter<wwbtech_NewHomeBean.DataBean.BannerBean> {
    private final Context context;

    public BannerAdapter2(Context context, List<wwbtech_NewHomeBean.DataBean.BannerBean> items) {
        super(items);
        this.context = context;
    }

    /**
     * Left empty, so banner pages show no title text from the entry.
     */
    @Override
    protected void bindTitle(TextView tvTitle, wwbtech_NewHomeBean.DataBean.BannerBean item) {

    }

    @Override
    public void bindItem(View view, wwbtech_NewHomeBean.DataBean.BannerBean item) {
        ImageView ivImg = view.findViewById(R.id.browser_actions_header_text);
        ImageLoader.loadImage(context, ivImg, item.getNew_img(), false);
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClicked(v.getContext(), item);
            }
        });
    }

    private void onBannerClicked(Context context, wwbtech_NewHomeBean.DataBean.BannerBean bean) {
        if (bannerClickListener != null) {
            List<wwbtech_NewHomeBean.DataBean.BannerBean> items = getData();
            for (int i = 0; i < items.size(); i++) {
                // Matches by reference, not equals, so the index is that of the exact object bound
                // to the page; if that object is no longer in getData(), the listener gets no
                // call.
                if (items.get(i) == bean) {
                    bannerClickListener.onPlaylistSelected(i, bean.getPlaylist_id() + "");
                    break;
                }
            }
        }
        // Runs whether or not a listener is set and whether or not the entry was found above.
        Navigator.openPlaylist(context, null, "" + bean.getPlaylist_id(), 3, bean.getImg(), 1);
    }

    private OnBannerClickListener bannerClickListener;

    public void setBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    public interface OnBannerClickListener {
        void onPlaylistSelected(int index, String pid);
    }
}
