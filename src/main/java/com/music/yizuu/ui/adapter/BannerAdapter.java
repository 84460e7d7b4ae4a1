/*
 * Binds banner beans to a carousel, where each item shows the image from getNew_img and its title
 * stays unbound. A tap first tells the optional BannerClickListener the item's position and
 * playlist id, then opens that playlist through Navigator.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_Banner;
import com.music.yizuu.ui.widget.sivin.BaseBannerAdapter;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<wwbtech_Banner> {
    private final Context context;

    private BannerClickListener clickListener;

    public BannerAdapter(Context context, List<wwbtech_Banner> data) {
        super(data);
        this.context = context;
    }

    @Override
    public void bindItem(View itemView, wwbtech_Banner data) {
        ImageView imageView = itemView.findViewById(R.id.browser_actions_header_text);
        ImageLoader.load(context, imageView, data.getNew_img(), false);
        imageView.setOnClickListener(v -> onBannerClick(v.getContext(), data));
    }

    @Override
    protected void bindTitle(TextView tvTitle, wwbtech_Banner data) {
        // Titles are not bound
    }

    private void onBannerClick(Context context, wwbtech_Banner data) {
        if (clickListener != null) {
            List<wwbtech_Banner> list = getData();
            for (int i = 0; i < list.size(); i++) {
                // The position is found by reference identity in getData(), so an equal but
                // different instance is not reported and the listener is skipped. The first
                // matching index wins.
                if (list.get(i) == data) {
                    clickListener.onBannerClick(i, data.getPlaylist_id());
                    break;
                }
            }
        }
        // Runs whether or not a listener is set or a position was found, and uses the tapped
        // view's context rather than the adapter's.
        Navigator.openPlaylist(context, null, data.getPlaylist_id(), 3, data.getImg(), 1);
    }

    public void setClickListener(BannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BannerClickListener {
        void onBannerClick(int position, String playlistId);
    }
}
