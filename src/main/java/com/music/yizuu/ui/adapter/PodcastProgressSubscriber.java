/*
 * Updates one podcast download row from an Rx stream of download beans and keeps the row
 * refreshing. Each emitted bean rewrites the size text and the progress bar. The status label and
 * the size visibility follow the status of the bean captured at construction, not the emitted one.
 * When that status is 2 and the bar's tag still matches the emitted tag id, it posts a
 * ProgressRefreshRunnable after 4000 ms. That runnable calls the adapter's refreshProgress, which
 * subscribes a fresh instance, so the row keeps polling.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import rx.Subscriber;

class PodcastProgressSubscriber extends Subscriber<wwbtech_DownVideoBean> {
    final wwtech_DownPodcastsAdapter adapter;
    final Context context;
    final ViewHolder holder;
    final wwbtech_DownVideoBean bean;

    PodcastProgressSubscriber(wwtech_DownPodcastsAdapter adapter, Context context, ViewHolder holder, wwbtech_DownVideoBean bean) {

        this.adapter = adapter;
        this.context = context;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Empty, so errors, including the two-second timeout set in refreshProgress, end the polling
     * loop silently, because a new poll is only posted from onNext.
     */
    @Override
    public void onError(Throwable e) {
    }


    @Override
    public void onNext(wwbtech_DownVideoBean mns) {

        long byte_downed = mns.getByte_downed();
        long byte_total = mns.getBytes_total();
        String downedSize = FileUtil.formatFileSize(context, byte_downed);
        String totalSize = FileUtil.formatFileSize(context, byte_total);
        String format = StringFormatter.format(LanguageManager.getInstance().getStringById(277), downedSize, totalSize);
        holder.setText(R.id.tt_pangle_ad_content_layout, format);

        if (bean.getDownStatus() == 2) {
            holder.setText(R.id.square, LanguageManager.getInstance().getStringById(263));
            holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.VISIBLE);
        } else if (bean.getDownStatus() == 8) {
            holder.setText(R.id.square, LanguageManager.getInstance().getStringById(155));
            holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.GONE);
        } else if (bean.getDownStatus() == 1) {
            holder.setText(R.id.square, LanguageManager.getInstance().getStringById(481));
            holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.GONE);

        } else {
            holder.setText(R.id.square, LanguageManager.getInstance().getStringById(39));
            holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.GONE);

        }


        final ProgressBar progressBar = (ProgressBar) holder.getView(R.id.dCGY);
        // The tag was set to the row's download tag id in convert; if the holder has since been
        // rebound to another item the ids differ, and neither the progress nor the next poll is
        // applied to it.
        if (Integer.parseInt(progressBar.getTag().toString()) == mns.getDownTagId()) {
            progressBar.setProgress(mns.getProgress());
            // keep polling the progress while the item is still downloading
            if (bean.getDownStatus() == 2) {
                ThreadUtil.postDelayed(new ProgressRefreshRunnable(this), 4000);
            }
        }
    }
}
