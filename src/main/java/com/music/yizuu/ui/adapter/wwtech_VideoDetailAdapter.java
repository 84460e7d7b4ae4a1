/*
 * Binds video entries into rows that show the name, a localized browse-count line and a cover with
 * a placeholder, and sends taps on two row views to one listener. clearData and addData empty or
 * extend the backing list and redraw every row. subscribeOnIo runs an RxJava Flowable on the io
 * scheduler and delivers the results on the Android main thread. Two private favorite methods
 * build on it: one reads the favorite list to choose an icon, and the other reads the list and
 * then sends a request that flips the state. Both do nothing unless the stored login flag is true.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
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
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.AppLogger;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ShareUtil;
import com.jaltelor.jaltelor.R;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class wwtech_VideoDetailAdapter extends BaseAdapter<wwbtech_TabVideoBean2.DataBean> {

    /**
     * Null until setClickListener is called; both tap targets check it at tap time.
     */
    private OnItemClickListener<wwbtech_TabVideoBean2.DataBean> clickListener;

    public wwtech_VideoDetailAdapter(Context context, List<wwbtech_TabVideoBean2.DataBean> data) {
        super(context, R.layout.screens_video_detail_item, data);
    }

    @Override
    public void convert(final ViewHolder holder, final wwbtech_TabVideoBean2.DataBean item, final int position) {
        // Logs each bound position at debug level.
        AppLogger.debug("sizzzzzzzzzzzzzzzz", position + "");

        if (item != null) {
            // A null name shows as "null". The second line fills a localized template with the
            // browse count as formatted by FileUtil.formatCount.
            holder.setText(R.id.textinput_suffix_text, item.getName() + "")
                    .setText(com.jaltelor.jaltelor.R.id.notification_background, AppContextHolder.format(LanguageManager.getInstance().getStringById(338),
                            FileUtil.formatCount(item.getBrowser_count())) + "");

            ImageView imageView = holder.getView(R.id.dJRk);
            // A null cover becomes the string "null", which is passed on as the URL together with
            // the placeholder drawable.
            ImageLoader.loadWithPlaceholder(context, imageView, item.getCover() + "",
                    R.drawable.v12trace_width);

            // daUC and dJbN send identical arguments; the listener can tell them apart only by the
            // View it receives.
            holder.setOnClickListener(R.id.daUC, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick(position, item ,v);
                }
            });

            holder.setOnClickListener(R.id.dJbN, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick(position, item ,v);
                }
            });
        }
    }

    @Override
    protected void convertPayloads(ViewHolder holder, final wwbtech_TabVideoBean2.DataBean item, final int position, List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row exactly as convert does.
        convert(holder, item, position);
    }

    public void clearData() {
        // datas must be mutable; on an unmodifiable list, clear throws
        // UnsupportedOperationException.
        datas.clear();
        notifyDataSetChanged();
    }

    public void addData(List<wwbtech_TabVideoBean2.DataBean> more) {
        // A null argument makes addAll throw. notifyDataSetChanged redraws every row, not just the
        // appended range.
        datas.addAll(more);
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener<wwbtech_TabVideoBean2.DataBean> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 更新收藏图标
     */
    private void updateFavoriteIcon(final int videoId, final ImageView favoriteIcon) {
        // IS_LOGIN defaults to false, so when the flag is missing no request is made and the icon
        // is left as it is.
        boolean isLoginNew = App.sharedStore.getBoolean("IS_LOGIN", false);
        if(isLoginNew) {
            // Fetches the whole favorite list and looks for videoId in it.
            subscribeOnIo(ApiRequests.getVideoFavList(), new BaseSubscriber<wwbtech_VideoFavListBean>() {
                @Override
                public void onSuccess(wwbtech_VideoFavListBean beans) {
                    boolean isFavorite = false;
                    if(beans != null) {
                        List<wwbtech_VideoFavListBean.DataBean> dataBeanList = beans.getData();
                        if(dataBeanList != null) {
                            // A linear scan that stops at the first match. For example, with ids
                            // 3, 7, 9 and videoId 7, it returns true on the second element.
                            for(int i = 0; i < dataBeanList.size(); i++) {
                                if(dataBeanList.get(i).getId() == videoId) {
                                    isFavorite = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Runs on the main thread through subscribeOnIo, so the view can be changed
                    // here. The drawable pair is the same one toggleFavorite uses, in the opposite
                    // order.
                    favoriteIcon.setImageResource(isFavorite ? com.jaltelor.jaltelor.R.drawable.notification_tile_bg : R.drawable.mr_dialog_material_background_light);
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * 切换收藏状态
     */
    private void toggleFavorite(final int videoId, final ImageView favoriteIcon) {
        // The same login gate as updateFavoriteIcon; it skips everything when the flag is false.
        boolean isLoginNew = App.sharedStore.getBoolean("IS_LOGIN", false);
        if(isLoginNew) {
            // The current state is read from the server rather than from the icon, so the icon's
            // appearance does not affect the decision.
            subscribeOnIo(ApiRequests.getVideoFavList(), new BaseSubscriber<wwbtech_VideoFavListBean>() {
                @Override
                public void onSuccess(wwbtech_VideoFavListBean beans) {
                    boolean isFavorite = false;
                    if(beans != null) {
                        List<wwbtech_VideoFavListBean.DataBean> dataBeanList = beans.getData();
                        if(dataBeanList != null) {
                            for(int i = 0; i < dataBeanList.size(); i++) {
                                if(dataBeanList.get(i).getId() == videoId) {
                                    isFavorite = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Copied to a final local so the nested subscriber can capture it.
                    final boolean finalIsFavorite = isFavorite;
                    // Sends 0 when the video is already in the list and 1 when it is not. For
                    // example, when videoId is found, the call is operateVideoFav(videoId, 0).
                    subscribeOnIo(ApiRequests.operateVideoFav(videoId, finalIsFavorite ? 0 : 1), new BaseSubscriber<wwbtech_CommonBeans>() {
                        @Override
                        public void onSuccess(wwbtech_CommonBeans beans) {
                            // The icon changes only after the second request succeeds, and it
                            // shows the state opposite to the one read before the request.
                            favoriteIcon.setImageResource(finalIsFavorite ? R.drawable.mr_dialog_material_background_light : com.jaltelor.jaltelor.R.drawable.notification_tile_bg);

                            // 收藏
                            if(!finalIsFavorite) {
                                // Runs only when a video has just been added as a favorite, not
                                // when one is removed.
                                ShareUtil.postRedPoint("", "column_fav_video", true, true);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * 订阅 异步
     */
    public <T> void subscribeOnIo(Flowable<T> flowable, Subscriber<T> consumer) {
        // Work runs on the io scheduler, and subscriber callbacks arrive on the main thread, so
        // they may update views directly.
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
