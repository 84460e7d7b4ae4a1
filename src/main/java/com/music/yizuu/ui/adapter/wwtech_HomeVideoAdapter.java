/*
 * Binds video rows for a refreshable list: each row shows a title, a localized count line with an
 * optional rate, a length and a cover image, and it reports taps on one child view to a listener
 * set from outside. Further pages are appended through addData. Two private helpers read and
 * change a video's favourite state over the network through subscribeAsync. That method runs each
 * request on an IO thread and delivers results on the main thread, so the callbacks can set the
 * icon view directly. Both helpers do nothing unless the stored IS_LOGIN flag is true.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.bean.wwbtech_VideoFavListBean;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class wwtech_HomeVideoAdapter extends BaseAdapter<wwbtech_TabVideoBean2.DataBean> {

    /**
     * Receives taps on the row's daVj view; while it is null, taps are ignored.
     */
    private OnItemClickListener<wwbtech_TabVideoBean2.DataBean> onItemChildClickListener;

    public wwtech_HomeVideoAdapter(Context context, List<wwbtech_TabVideoBean2.DataBean> datas) {
        super(context, R.layout.screens_home_video_item, datas);
    }

    @Override
    protected void convertPayloads(final ViewHolder holder, final wwbtech_TabVideoBean2.DataBean item,
                                   final int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row exactly as a full bind
        // does.
        convert(holder, item, position);
    }

    @Override
    public void convert(ViewHolder holder, final wwbtech_TabVideoBean2.DataBean item, final int position) {
        // For a null item nothing is set, so the row keeps whatever it showed before.
        if (item != null) {
            holder.setText(R.id.textinput_suffix_text, item.getName() + "");

            // The count line is localized string 338 filled with the browser count as formatted by
            // FileUtil.formatCount. When the rate is non-empty, string 351 filled with the rate is
            // appended to the same text; otherwise the line holds the count alone.
            String videoLike = "" + StringFormatter.format(LanguageManager.getInstance().getStringById(338), FileUtil.formatCount(item.getBrowser_count()));
            if (!TextUtils.isEmpty(item.getRate())) {
                videoLike += StringFormatter.format(LanguageManager.getInstance().getStringById(351), item.getRate());
            }
            holder.setText(com.jaltelor.jaltelor.R.id.notification_background, videoLike);
            holder.setText(com.jaltelor.jaltelor.R.id.search_plate, item.getLength());
            ImageView ivVideoLogo = holder.getView(R.id.dJRk);
            // Appending an empty string turns a null cover into the text "null", so the loader is
            // never handed a null string.
            ImageLoader.loadImage(context, ivVideoLogo,
                    item.getCover() + "", R.drawable.v12trace_width);

            // A new listener is set on every bind and captures this bind's position and item, so a
            // recycled row reports its current item.
            holder.setOnClickListener(R.id.daVj, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemClick(position, item, v);
                    }
                }
            });
        }
    }

    /**
     * Appends a further page to the rows and redraws them.
     */
    public void addData(List<wwbtech_TabVideoBean2.DataBean> more) {
        // more must not be null, since addAll throws on null; the whole list is redrawn rather
        // than only the inserted range.
        datas.addAll(more);
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemClickListener<wwbtech_TabVideoBean2.DataBean> onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Fetches the whole favourite list, scans it linearly for videoId and sets the icon to one of
     * two drawables. A null response or null data counts as not favourite, and a failed request
     * leaves the icon as it was.
     */
    private void checkFavoriteIcon(final int videoId, final ImageView favoriteIv) {
        if (!App.sharedStore.getBoolean("IS_LOGIN", false)) {
            return;
        }
        subscribeAsync(ApiRequests.getVideoFavList(), new BaseSubscriber<wwbtech_VideoFavListBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(wwbtech_VideoFavListBean videoFavListBean) {
                boolean isFav = false;
                if (videoFavListBean != null) {
                    List<wwbtech_VideoFavListBean.DataBean> data = videoFavListBean.getData();
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getId() == videoId) {
                                isFav = true;
                                break;
                            }
                        }
                    }
                }
                favoriteIv.setImageResource(isFav ? com.jaltelor.jaltelor.R.drawable.notification_tile_bg : R.drawable.mr_dialog_material_background_light);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Reads the current favourite list, then sends operateVideoFav with 0 when videoId is already
     * listed and 1 otherwise. Only a second response with status 200 changes the icon, to the
     * drawable opposite the state found first. A failure at either step leaves the icon unchanged.
     */
    private void toggleFavorite(final int videoId, final ImageView favoriteIv) {
        if (!App.sharedStore.getBoolean("IS_LOGIN", false)) {
            return;
        }
        subscribeAsync(ApiRequests.getVideoFavList(), new BaseSubscriber<wwbtech_VideoFavListBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(wwbtech_VideoFavListBean favList) {
                boolean isFav = false;
                // Unlike checkFavoriteIcon, this treats a list whose status is not 200 as not
                // containing the video, so the value sent is then 1.
                if (favList != null && favList.getStatus() == 200) {
                    List<wwbtech_VideoFavListBean.DataBean> data = favList.getData();
                    if (data != null) {
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getId() == videoId) {
                                isFav = true;
                                break;
                            }
                        }
                    }
                }
                // isFav is reassigned above, so the inner anonymous class cannot capture it; this
                // final copy carries the state found into the second callback.
                final boolean wasFav = isFav;
                subscribeAsync(ApiRequests.operateVideoFav(videoId, isFav ? 0 : 1), new BaseSubscriber<wwbtech_CommonBeans>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(wwbtech_CommonBeans beans) {
                        if (beans != null && beans.getStatus() == 200) {
                            favoriteIv.setImageResource(wasFav ? R.drawable.mr_dialog_material_background_light : com.jaltelor.jaltelor.R.drawable.notification_tile_bg);
                            // The red point is posted only when the video was not listed before
                            // the change.
                            if (!wasFav) {
                                ShareUtil.postRedPoint("", "column_fav_video", true, true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Subscribes on Schedulers.io() and observes on the Android main thread, so every subscriber
     * callback may touch views.
     */
    public <T> void subscribeAsync(Flowable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
