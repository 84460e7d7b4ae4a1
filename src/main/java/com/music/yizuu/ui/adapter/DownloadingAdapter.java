/*
 * Drives an expandable list of download groups. Each group row shows its name and video count, and
 * each child row shows one download's title, cover, progress, sizes and status. Every time a child
 * row is bound it also calls subscribeProgress, which asks MusicRepository for that video on an IO
 * thread and delivers results on the main thread to a ProgressSubscriber. That subscriber updates
 * the same holder and, while the status stays at 2, schedules a RefreshTask that subscribes again
 * a second later. A ChildActionListener set through setActionListener receives taps on a row's
 * action button.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.billing.MusicRepository;
import com.music.yizuu.data.bean.DownloadGroup;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadingAdapter extends BaseExpandableListAdapter {
    public static final String TAG = "wwtech_ExpandDoingAdapter";
    private Context context;
    private List<DownloadGroup> groups;
    private ChildActionListener actionListener;

    public DownloadingAdapter(Context context, List<DownloadGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Receives the group, the video and both positions of a tapped child, plus the tapped view.
     */
    public interface ChildActionListener {
        void onChildAction(DownloadGroup group, wwbtech_DownVideoBean video,
                           int groupPosition, int childPosition, View view);
    }

    @Override
    public wwbtech_DownVideoBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getVideos().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public void setActionListener(ChildActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * View caches kept as tags on recycled rows, so findViewById runs only when a row is first
     * inflated.
     */
    public static class GroupHolder {
        TextView titleText;
        CheckBox checkBox;
        View divider;
    }

    public static class DownloadingHolder {
        ImageView audioIcon;
        ImageView videoCover;
        TextView titleText;
        TextView statusText;
        TextView sizeText;
        ProgressBar progressBar;
        ImageView actionButton;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView, ViewGroup parent) {
        DownloadingHolder h;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l22refreshing_position, parent, false);

            h = new DownloadingHolder();
            h.audioIcon = convertView.findViewById(R.id.dJPA);
            h.videoCover = convertView.findViewById(R.id.dJPp);
            h.titleText = convertView.findViewById(R.id.tt_video_ad_covers);
            h.statusText = convertView.findViewById(R.id.square);
            h.sizeText = convertView.findViewById(R.id.tt_pangle_ad_content_layout);
            h.progressBar = convertView.findViewById(R.id.dCGY);
            h.actionButton = convertView.findViewById(R.id.dFls);
            convertView.setTag(h);
        } else {
            h = (DownloadingHolder) convertView.getTag();
        }

        final wwbtech_DownVideoBean video = getChild(groupPosition, childPosition);
        String title=""+getChild(groupPosition, childPosition).getFileName();

        h.titleText.setText(""+title);

        // The cover is looked for as hqdefault.jpg next to the downloaded file: for an address
        // whose path is /sdcard/a/song.mp4, the cover is /sdcard/a/hqdefault.jpg. If the file is
        // missing, the path stays empty and an empty File is passed to the loader.
        String coverPath="";
        String address=Uri.parse(""+getChild(groupPosition, childPosition).getAddress()).getPath();

        File file=new File(address);

        if(file.exists()){
            coverPath=""+file.getParentFile().getAbsolutePath()+"/"+"hqdefault.jpg";
        }
        // Video rows show the cover image, while audio rows show the audio icon instead and load
        // the same cover into it, with the mipmap resource also passed.
        if(!getChild(groupPosition, childPosition).isAudio()){
            h.audioIcon.setVisibility(View.GONE);
            h.videoCover.setVisibility(View.VISIBLE);

            ImageLoader.loadImage(context,h.videoCover,new File(coverPath));
        }else{
            h.videoCover.setVisibility(View.GONE);
            h.audioIcon.setVisibility(View.VISIBLE);

            ImageLoader.loadImage(context,h.audioIcon,new File(coverPath),R.mipmap.z12collection_count);
        }


        // A new listener is set on every bind, and it reads the group and child at click time, so
        // the callback gets whatever sits at these positions when the button is tapped.
        h.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onChildAction(getGroup(groupPosition), getChild(groupPosition, childPosition), groupPosition, childPosition, view);
                }
            }
        });


        // The progress bar's tag records which download this row currently shows;
        // ProgressSubscriber compares it with each update's id, so a recycled row only takes
        // progress for its own download.
        h.progressBar.setTag(video.getDownTagId());
        if (Integer.parseInt(h.progressBar.getTag().toString()) == video.getDownTagId()) {
            h.progressBar.setProgress(video.getProgress());
        }

        final String all=FileUtil.formatSize(context, video.getBytes_total());
        final String cur=FileUtil.formatSize(context, video.getByte_downed());
        // Format string 277 receives the downloaded size first and the total size second, both as
        // FileUtil-formatted text.
        h.sizeText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277),cur,all));

        // Statuses 2 and 8 keep the size line visible; status 1 and any other value hide it.
        if(video.getDownStatus()==2){
            h.statusText.setText(LanguageManager.getInstance().getStringById(263));
            h.sizeText.setVisibility(View.VISIBLE);
        }else
        if(video.getDownStatus()==8){
            h.statusText.setText(LanguageManager.getInstance().getStringById(245));
            h.sizeText.setVisibility(View.VISIBLE);
        }else if(video.getDownStatus()==1){
            h.statusText.setText(LanguageManager.getInstance().getStringById(481));
            h.sizeText.setVisibility(View.GONE);
        }
        else{
            h.statusText.setText(LanguageManager.getInstance().getStringById(39));
            h.sizeText.setVisibility(View.GONE);
        }

        subscribeProgress(context, h, video);
        return convertView;
    }

    @Override
    public DownloadGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null groups and groups without a video list both report no children.
        return groups.get(groupPosition) == null ||
                groups.get(groupPosition).getVideos() == null ? 0 :
                groups.get(groupPosition).getVideos().size();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder h;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l8query_ease, parent, false);

            h = new GroupHolder();
            h.titleText = convertView.findViewById(R.id.tt_splash_video_ad_mute);
            h.checkBox = convertView.findViewById(R.id.dAGB);
            h.divider = convertView.findViewById(R.id.line2);

            convertView.setTag(h);
        } else {
            h = (GroupHolder) convertView.getTag();
        }

        // The divider is hidden above the first group only.
        if (groupPosition == 0) {
            h.divider.setVisibility(View.GONE);
        } else {
            h.divider.setVisibility(View.VISIBLE);
        }
        // Selected state follows expansion, so any state-dependent styling of the title reflects
        // whether the group is open.
        if (isExpanded) {
            h.titleText.setSelected(true);
        } else {
            h.titleText.setSelected(false);
        }

        final DownloadGroup g = getGroup(groupPosition);

        // A null video list counts as zero videos in the header.
        int videosSize=0;
        if(g.getVideos()==null){
            videosSize=0;
        }else{
            videosSize=g.getVideos().size();
        }

        // Format string 266 gets the group name and the video count as text.
        h.titleText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(266),g.getGroupName(),""+videosSize) );
        return convertView;
    }

    /**
     * Each call starts a separate subscription for the holder, and rebinding a row subscribes
     * again. The subscription ends with an error if no item arrives within two seconds, and
     * ProgressSubscriber does nothing on error, so polling for that row stops there.
     */
    public void subscribeProgress(final Context context, final DownloadingHolder h, final wwbtech_DownVideoBean video) {
        MusicRepository.getInstance().downloadVideo(context, video)
                .timeout(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(this,context,h,video));
    }

}
