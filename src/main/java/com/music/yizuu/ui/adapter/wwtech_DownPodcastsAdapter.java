/*
 * Binds downloaded or downloading podcast items into rows that use one of two layouts, and pushes
 * live progress into them. convert picks the downloading layout unless the item has status 8 and
 * has been renamed; in that case it builds the finished layout from the file on disk. For some
 * statuses convert calls refreshProgress, which subscribes a PodcastProgressSubscriber to the
 * repository's download stream. That subscriber may post a ProgressRefreshRunnable that calls
 * refreshProgress again, so a row keeps polling until the status changes or the row is reused for
 * another item. Row clicks go to the listener set through setListener.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.TimeUtils;
import com.jaltelor.jaltelor.R;

import app.billing.MusicRepository;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频列表
 */
public class wwtech_DownPodcastsAdapter extends BaseAdapter<wwbtech_DownVideoBean> {

    public static final String TAG = "wwtech_DownPodcastsAdapter";

    /**
     * Replaced by the application instance in convert when null, because it is needed for size
     * formatting, image loading and refreshProgress.
     */
    private Context context;


    /**
     * Null until setListener is called; every click handler checks it, so clicks before then are
     * ignored.
     */
    private OnPodcastActionListener listener;


    public wwtech_DownPodcastsAdapter(Context context, List<wwbtech_DownVideoBean> mVideoIds) {
        super(context, R.layout.l25list_rigged, mVideoIds);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, wwbtech_DownVideoBean bean, int position) {


        if (context == null) {
            context = App.getInstance();
        }
        // Only an item with status 8 that has also been renamed gets the finished layout; for
        // example, status 8 without the rename still shows the downloading layout, with the
        // status-8 label and visible sizes.
        if (bean.getDownStatus() != 8 || !bean.isHasRenamed()) {
            holder.getView(R.id.dCBE).setVisibility(View.GONE);
            holder.getView(R.id.dCAl).setVisibility(View.VISIBLE);
            holder.setText(R.id.tt_video_ad_covers, bean.getFileName());

            holder.getView(R.id.dFls).setOnClickListener(view -> {
                if (listener != null) {
                    listener.onMoreClick(bean, position, view);
                }
            });

            File srcImageFile = new File(bean.getAddress());
            // The thumbnail is looked up as hqdefault.jpg in the same folder as the downloaded
            // file, with a mipmap placeholder passed to the loader.
            File desImageFile = new File(srcImageFile.getParent() + "/" + "hqdefault.jpg");
            holder.setVisibility(R.id.dJPp, View.GONE);

            ImageView imgView1 = (ImageView) holder.getView(R.id.dJPA);
            ImageLoader.loadImage(context, imgView1, desImageFile, R.mipmap.z12collection_count);
            imgView1.setVisibility(View.VISIBLE);

            //每个列表里的progressbar都要给他一个tag  表示它处理的第几个
            //每改变一次进度 都与相同位置的tag进行匹配，匹配上了改变对应的进度
            final ProgressBar progressBar = (ProgressBar) holder.getView(R.id.dCGY);
            // PodcastProgressSubscriber.onNext later compares against the download tag id stored
            // here, to tell whether this view still shows the same item.
            progressBar.setTag(bean.getDownTagId());
            if (Integer.parseInt(progressBar.getTag().toString()) == bean.getDownTagId()) {
                progressBar.setProgress(bean.getProgress());
            }
            long byte_downed = bean.getByte_downed();
            long byte_total = bean.getBytes_total();
            String downedSize = FileUtil.formatFileSize(context, byte_downed);
            String totalSize = FileUtil.formatFileSize(context, byte_total);


            holder.setText(R.id.tt_pangle_ad_content_layout, StringFormatter.format(LanguageManager.getInstance().getStringById(277), downedSize, totalSize));
            // Statuses 2 and 1 and any unlisted status start a refresh, but only status 2 keeps
            // polling afterwards; statuses 8 and 16 only set labels.
            if (bean.getDownStatus() == 2) {
                holder.setText(R.id.square, LanguageManager.getInstance().getStringById(263));
                holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.VISIBLE);
                refreshProgress(context, holder, bean);
            } else if (bean.getDownStatus() == 8) {
                holder.setText(R.id.square, LanguageManager.getInstance().getStringById(245));
                holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.VISIBLE);
            } else if (bean.getDownStatus() == 1) {
                holder.setText(R.id.square, LanguageManager.getInstance().getStringById(481));
                holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.GONE);
                refreshProgress(context, holder, bean);
            } else if (bean.getDownStatus() == 16) {
                holder.setText(R.id.square, LanguageManager.getInstance().getStringById(39));
                holder.getView(R.id.tt_pangle_ad_content_layout).setVisibility(View.GONE);
            } else {
                // An unlisted status leaves the status label as the recycled holder had it until
                // the subscriber's first onNext sets it.
                refreshProgress(context, holder, bean);
            }
        } else {
            holder.getView(R.id.dCBE).setVisibility(View.VISIBLE);
            holder.getView(R.id.dCAl).setVisibility(View.GONE);
            File file = new File(bean.getAddress());
            // The size, date, name and click handlers below all depend on the file on disk; when
            // it is missing, none of these views are set.
            if (file.exists()) {
                long byte_total = file.length();
                long len = file.lastModified();
                File desImageFile = new File(file.getParent() + "/" + "hqdefault.jpg");
                holder.setVisibility(R.id.dJPZ, View.GONE);
                ImageView imgView1 = (ImageView) holder.getView(R.id.dJOE);
                ImageLoader.loadImage(context, imgView1, desImageFile, R.mipmap.z12collection_count);
                imgView1.setVisibility(View.VISIBLE);
                String name = file.getName();
                // Strips the last extension: song.mp3 gives song, and a name with no dot is kept
                // whole.
                holder.setText(R.id.tt_titlebar_close, (name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf("."))) + "");

                holder.setVisibility(R.id.dAEu, View.GONE);
                holder.setVisibility(R.id.dFlw, View.VISIBLE);

                ((CheckBox) holder.getView(R.id.dAEu)).setTag(file);
                holder.setOnClickListener(R.id.dFlw, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(bean, position, view);
                        }
                    }
                });
                String size = FileUtil.formatFileSize(context, byte_total);

                int index = file.getName().lastIndexOf(".");
                // Takes the text after the last dot and upper-cases it: song.mp3 gives MP3. With
                // no dot the index is -1, so the whole name is used, and README gives README.
                String downType = file.getName().substring(index + 1, file.getName().length()).toUpperCase();

                String downDate = TimeUtils.formatDate(len);
                String format = StringFormatter.format(LanguageManager.getInstance().getStringById(320), size, downType, downDate);
                holder.setText(com.jaltelor.jaltelor.R.id.spread_inside, format);
                // A plain click on the whole finished layout is reported through onItemLongClick.
                holder.setOnClickListener(R.id.dCBE, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemLongClick(position, bean, view);
                        }
                    }
                });
            }
        }

    }

    public void setListener(OnPodcastActionListener listener) {
        this.listener = listener;
    }

    /**
     * Subscribes once to the repository's download stream for this bean; the work runs on the io
     * scheduler and the results arrive on the main thread. If no item arrives within 2 seconds the
     * stream fails with a timeout, which the subscriber ignores.
     */
    public void refreshProgress(final Context context, final ViewHolder holder, final wwbtech_DownVideoBean bean) {

        MusicRepository.getInstance().downloadVideo(context, bean)
                .timeout(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PodcastProgressSubscriber(this, context, holder, bean));
    }


    public interface OnPodcastActionListener {
        public void onItemClick(wwbtech_DownVideoBean bean, int position, View view);

        public void onItemLongClick(int position, wwbtech_DownVideoBean bean, View view);

        public void onMoreClick(wwbtech_DownVideoBean bean, int position, View view);
    }

}
