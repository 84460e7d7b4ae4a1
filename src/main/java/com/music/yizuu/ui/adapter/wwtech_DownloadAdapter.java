/*
 * Binds download items into rows showing the name, the downloaded and total size, and, depending
 * on status, a progress bar, a text action, or an icon with text. A click on the row's dHBY view
 * is passed to the listener with the position and the bean.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.R;

import java.util.List;

/**
 * 视频列表
 */
public class wwtech_DownloadAdapter extends BaseAdapter<wwbtech_DownVideoBean> {
    private static final String TAG = "wwtech_DownloadAdapter" ;
    private OnItemClickListener<wwbtech_DownVideoBean> listener;



    public wwtech_DownloadAdapter(Context context, List<wwbtech_DownVideoBean> mVideoIds) {
        super(context, R.layout.l19items_bounce, mVideoIds);
    }


    @Override
    public void convert(final ViewHolder holder, final wwbtech_DownVideoBean bean, int position) {
        holder.setText(R.id.tt_rl_download, bean.fileName);
        holder.setText(R.id.tt_pangle_ad_content, FileUtil.formatSize(bean.getByte_downed()) + "/" + FileUtil.formatSize(bean.getBytes_total()));

        //每个列表里的progressbar都要给他一个tag  表示它处理的第几个
        //每改变一次进度 都与相同位置的tag进行匹配，匹配上了改变对应的进度
        final ProgressBar progressBar = (ProgressBar) holder.getView(R.id.dfxn);
        // The tag here is the adapter position, read back right away as an Integer, so the bean's
        // progress is applied on every bind.
        progressBar.setTag(position);
        if (position == (int) progressBar.getTag()){
            progressBar.setProgress(bean.getProgress());
            Logger.log("=====progress==="+position + ":" +bean.getProgress());
        }
        TextView goText = (TextView) holder.getView(R.id.tt_rb_score_backup);
        ImageView downImage = (ImageView) holder.getView(R.id.dHUm);
        // Status 8 shows only the text with string 155, status 2 shows only the progress bar, and
        // every other status shows the icon with string 2.
        if (bean.getDownStatus() == 8){
            progressBar.setVisibility(View.GONE);
            downImage.setVisibility(View.GONE);
            goText.setVisibility(View.VISIBLE);
            goText.setText(LanguageManager.getInstance().getStringById(155));
        }else if (bean.getDownStatus() == 2){
            progressBar.setVisibility(View.VISIBLE);
            downImage.setVisibility(View.GONE);
            goText.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.GONE);
            downImage.setVisibility(View.VISIBLE);
            goText.setVisibility(View.VISIBLE);
            goText.setText(LanguageManager.getInstance().getStringById(2));
        }

        // The listener is read at click time, so one set after binding still receives clicks; with
        // none set, clicks do nothing.
        holder.setOnClickListener(R.id.dHBY, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, bean, v);
                }
            }
        });


    }



    /**
     * Replaces the click listener; passing null turns clicks off.
     */
    public void setListener(OnItemClickListener<wwbtech_DownVideoBean> listener) {
        this.listener = listener;
    }

}
