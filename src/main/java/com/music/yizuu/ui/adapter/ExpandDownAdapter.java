/*
 * Adapts a list of DownloadGroup objects to an expandable list, with one header row per group and
 * one child row per wwbtech_DownVideoBean. Each child row uses one of two layouts in the same
 * view: status 8 gets the finished layout with thumbnail, title, a size/type/date line and a check
 * box, and every other status gets the downloading layout with progress, sizes and a status label.
 * Choice-mode selection lives in checkedMap, keyed by group position and then child position. The
 * constructor or resetCheckedState fills it, the check boxes write to it, and getCheckedFiles and
 * getSelectedVideos read it back. Row clicks go to an OnItemActionListener or straight to
 * DownloadFileService, through intents that carry a FileInfo built from the bean.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.yizuu.data.bean.DownloadGroup;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.downservice.FileInfo;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.TimeUtils;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.jaltelor.jaltelor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandDownAdapter extends BaseExpandableListAdapter {
    /**
     * Prefix for the selection log lines written by setChildChecked and getChildView.
     */
    public static final String TAG = "wwtech_ExpandDownAdapter";
    /**
     * The constructor and setGroups store the caller's list reference, so later changes the caller
     * makes to that list show up on the next redraw.
     */
    private List<DownloadGroup> groups;
    private Context context;
    /**
     * When true, finished rows show a check box instead of the more icon, a row click toggles that
     * box, and group headers show their own box.
     */
    private boolean choiceMode = false;
    /**
     * May be null; every call site checks it before calling.
     */
    private OnItemActionListener listener;
    /**
     * Outer key is the group position and inner key is the child position, mapped to checked.
     * Entries are tied to list indices, not to beans, so they follow whatever bean sits at that
     * index.
     */
    private Map<Integer, HashMap<Integer,Boolean>> checkedMap = new HashMap<>();
    /**
     * Wraps one FileInfo and an action string in an intent to DownloadFileService. From Android O
     * on it uses startForegroundService, which the platform requires in order to start a service
     * while the app may be in the background.
     */
    private void sendServiceAction(String action, FileInfo fileInfo) {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra("fileInfo", fileInfo);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Seeds every child of each non-null group as unchecked. Precondition: groups and the video
     * list of every non-null group must be non-null here, because both are dereferenced without
     * checks. A null group gets no entry; setChildChecked creates one later if needed.
     */
    public ExpandDownAdapter(Context context, List<DownloadGroup> groups) {
        this.context = context;
        this.groups = groups;
        // 初始化选中状态
        for (int i = 0; i < groups.size(); i++) {
            if(groups.get(i) != null){
                List<wwbtech_DownVideoBean> videos = groups.get(i).getVideos();
                HashMap<Integer, Boolean> childMap = new HashMap<>();
                for (int j = 0; j < videos.size(); j++) {
                    childMap.put(j, false);
                }
                checkedMap.put(i, childMap);
            }
        }
    }

    // 子项选中状态查询与设置方法
    private boolean isChildChecked(int groupPos, int childPos) {
        if (checkedMap.containsKey(groupPos)) {
            HashMap<Integer, Boolean> childMap = checkedMap.get(groupPos);
            if (childMap.containsKey(childPos)) {
                return childMap.get(childPos);
            }
        }
        return false;
    }

    /**
     * Creates the inner map on demand, so a group that had no entry (for example one that was null
     * at construction) can still record a selection.
     */
    private void setChildChecked(int groupPos, int childPos, boolean checked) {
        if (checkedMap.containsKey(groupPos)) {
            HashMap<Integer, Boolean> childMap = checkedMap.get(groupPos);
            childMap.put(childPos,checked);
            checkedMap.put(groupPos,childMap);
            Logger.log(TAG + "===croup="+groupPos+"==child=="+childPos+"=have="+"choose="+checked);
        } else {
            HashMap<Integer, Boolean> childMap = new HashMap<>();
            childMap.put(childPos,checked);
            checkedMap.put(groupPos,childMap);
            Logger.log(TAG + "===croup="+groupPos+"==child=="+childPos+"=no="+"choose="+checked);
        }
    }

    /**
     * streamPosition receives the group position at every call site in this adapter, and view is
     * the clicked view.
     */
    public interface OnItemActionListener {
        void onGroupActionClick(boolean flag, DownloadGroup item, int position, View view);

        void onFinishedChildClick(DownloadGroup group, wwbtech_DownVideoBean current, int streamPosition, int childPosition, View view);

        void onDownloadingChildClick(DownloadGroup groups, wwbtech_DownVideoBean current, int streamPosition, int childPosition, View view);
    }

    /**
     * Rebuilds an all-false inner map for each non-null group. A null video list gives an empty
     * map, and a null groups list clears everything. Entries for null groups, and for indices past
     * the current size, are left unchanged.
     */
    public void resetCheckedState() {
        if (groups == null) {
            checkedMap.clear();
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) != null) {
                List<wwbtech_DownVideoBean> videos = groups.get(i).getVideos();
                HashMap<Integer, Boolean> childMap = new HashMap<>();
                if(videos!=null){
                    for (int j = 0; j < videos.size(); j++) {
                        childMap.put(j, false);
                    }
                }
                checkedMap.put(i, childMap);
            }
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // The local groups shadows the field, but both index the same list at groupPosition.
        final DownloadGroup groups = this.groups.get(groupPosition);
        final wwbtech_DownVideoBean current = this.groups.get(groupPosition).getVideos().get(childPosition);
        ChildViewHolder holder;
        // Standard holder reuse: inflate and look up the views once, then rebind the same holder
        // on recycled views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l25list_rigged, viewGroup, false);
            holder = new ChildViewHolder();
            holder.finishedLayout = (LinearLayout) convertView.findViewById(R.id.dCBE);
            holder.finishedPlaceholder = (ImageView) convertView.findViewById(R.id.dJOE);
            holder.finishedThumb = (ImageView) convertView.findViewById(R.id.dJPZ);
            holder.readMark = (TextView) convertView.findViewById(R.id.tt_splash_ad_gif);
            holder.finishedTitle = (TextView) convertView.findViewById(R.id.tt_titlebar_close);
            holder.finishedInfo = (TextView) convertView.findViewById(com.jaltelor.jaltelor.R.id.spread_inside);
            holder.finishedItem = (RelativeLayout) convertView.findViewById(R.id.dhLz);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.dAEu);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.dFlw);
            holder.downloadingLayout = (LinearLayout) convertView.findViewById(R.id.dCAl);
            holder.downloadingPlaceholder = (ImageView) convertView.findViewById(R.id.dJPA);
            holder.downloadingThumb = (ImageView) convertView.findViewById(R.id.dJPp);
            holder.downloadingTitle = (TextView) convertView.findViewById(R.id.tt_video_ad_covers);
            holder.speedText = (TextView) convertView.findViewById(R.id.square);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tt_pangle_ad_content_layout);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.dCGY);
            holder.actionButton = (RelativeLayout) convertView.findViewById(R.id.dhMr);
            holder.statusText = (TextView) convertView.findViewById(com.jaltelor.jaltelor.R.id.search_go_btn);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.dHQc);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // A recycled view may still show status widgets from another row, so these start hidden
        // and each branch below turns on only the ones it needs.
        holder.statusText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
        holder.statusIcon.setVisibility(View.GONE);
        // Status 8 rows use the finished layout and read the size and modification time straight
        // from the file at getAddress.
        if (current.getDownStatus() == 8) {
            holder.finishedLayout.setVisibility(View.VISIBLE);
            holder.downloadingLayout.setVisibility(View.GONE);
            File video_file = new File(current.getAddress());
            long fileSize = video_file.length();
            long lastModified = video_file.lastModified();
            File video_thum_file = null;
            // The thumbnail is expected as hqdefault.jpg in the same directory as the video file.
            video_thum_file = new File(video_file.getParent() + "/hqdefault.jpg");
            holder.finishedPlaceholder.setVisibility(View.GONE);
            holder.finishedThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, holder.finishedThumb, video_thum_file);
            if(current.isRead()){
                holder.readMark.setVisibility(View.VISIBLE);
            }else{
                holder.readMark.setVisibility(View.GONE);
            }
            // If getFileName is non-empty, the title comes from the on-disk name with everything
            // up to and including the =ytb marker removed, and then the extension is dropped.
            // Example: abc=ytbSong.mp4 gives index 3+4=7, so Song.mp4, then Song. A name that ends
            // exactly in =ytb keeps its prefix because its length equals index.
            String videoName = current.getFileName() == null ? "" : current.getFileName();
            if(!TextUtils.isEmpty(current.getFileName())){
                videoName = video_file.getName();
                if(videoName.contains("=ytb")){
                    int index = videoName.indexOf("=ytb") + 4;
                    if(videoName.length() > index){
                        videoName = videoName.substring(index,videoName.length());
                    }
                }
            }
            int index = videoName.lastIndexOf(".");
            if(index != -1){
                videoName = videoName.substring(0,index);
            }
            holder.finishedTitle.setText("" + videoName);
            // The check box and the more icon share one slot, and choice mode decides which one
            // shows.
            holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
            holder.moreIcon.setVisibility(choiceMode ? View.GONE : View.VISIBLE);
            // The file is used as a row identity. setChecked at 196 runs before the listener is
            // replaced, so the listener from the previous binding fires first. Its video_file
            // differs from this tag unless it is the same file, so it does not write this row's
            // state into the old position.
            holder.checkBox.setTag(video_file);
            if(choiceMode) {
                holder.checkBox.setChecked(isChildChecked(groupPosition,childPosition));
                Logger.log(TAG + "===croup="+groupPosition+"==child=="+childPosition+"==choose="+isChildChecked(groupPosition,childPosition));
            }
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(video_file.equals(buttonView.getTag())){
                        setChildChecked(groupPosition, childPosition, isChecked);
                    }
                }
            });
            // In choice mode a tap flips the box, and that change reaches setChildChecked through
            // the listener above. Otherwise the tap goes to the listener, but only if the group
            // index is still in range.
            holder.finishedItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ExpandDownAdapter.this.choiceMode){
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    }else{
                        if(ExpandDownAdapter.this.listener != null){
                            if(ExpandDownAdapter.this.groups != null && ExpandDownAdapter.this.groups.size() > groupPosition){
                                ExpandDownAdapter.this.listener.onFinishedChildClick( getGroup(groupPosition) ,  getChild(groupPosition, childPosition) , groupPosition, childPosition,v );
                            }
                        }
                    }
                }
            });
            // The info line fills localized string 320 with the formatted size, the upper-cased
            // extension and the formatted modification time. For Song.mp4, index2 is 4 and the
            // type is MP4. A name with no dot gives index2 -1, so the whole name is upper-cased.
            String fmtFileSize = FileUtil.formatFileSize(context, fileSize);
            int index2 = video_file.getName().lastIndexOf(".");
            String fmtFilePba = video_file.getName().substring(index2 + 1, video_file.getName().length()).toUpperCase();
            String fmtLastModify = TimeUtils.formatTime(lastModified);
            holder.finishedInfo.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(320), fmtFileSize, fmtFilePba, fmtLastModify));
        } else {
            // Every status other than 8 uses the downloading layout.
            holder.finishedLayout.setVisibility(View.GONE);
            holder.downloadingLayout.setVisibility(View.VISIBLE);
            holder.downloadingTitle.setText(current.getFileName());
            // The bar is tagged with the download id, and updateProgress reads that tag before it
            // writes.
            holder.progressBar.setTag(current.getYoutubeId());
            if (holder.progressBar.getTag().toString() == current.getYoutubeId()) {
                holder.progressBar.setProgress(current.getProgress());
            }
            // The size line fills localized string 277 with the downloaded and total byte counts,
            // both formatted.
            long byte_downed = current.getByte_downed();
            long bytes_total = current.getBytes_total();
            String fmtelapsed = FileUtil.formatFileSize(context, byte_downed);
            String fmttotal = FileUtil.formatFileSize(context, bytes_total);
            holder.sizeText.setTag(current.getYoutubeId());
            if (holder.sizeText.getTag().toString() == current.getYoutubeId()) {
                holder.sizeText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277), fmtelapsed, fmttotal));
            }
            // The address is parsed as a Uri, and its path is used only if that file exists.
            // Otherwise localthumurl stays empty and the loader is handed a File built from it.
            String localthumurl = "";
            if (!TextUtils.isEmpty(current.getAddress())) {
                Uri uri = Uri.parse("" + current.getAddress());
                File videofile = new File(uri.getPath());
                if (videofile.exists()) {
                    File videofiledir = videofile.getParentFile();
                    localthumurl = videofiledir.getAbsolutePath() + "/hqdefault.jpg";
                }
            }
            holder.downloadingPlaceholder.setVisibility(View.GONE);
            holder.downloadingThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, holder.downloadingThumb, new File(localthumurl));
            // The action button only forwards to the listener. The direct service calls are wired
            // on the whole layout below.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ExpandDownAdapter.this.listener != null){
                        ExpandDownAdapter.this.listener.onDownloadingChildClick( getGroup(groupPosition) ,  getChild(groupPosition, childPosition) , groupPosition, childPosition,v );
                    }
                }
            });
            // Dispatch order matters. Type 3 rows toggle unless their status is 16, 1 or 500, and
            // type 5 rows go to the download manager's handleCacheClick. Other rows resume on 16
            // or 500 and pause on 1. Example: type 3 with status 16 skips the first test, is not
            // type 5, and resumes. Any other combination does nothing.
            holder.downloadingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current.type == 3 && current.getDownStatus() != 16 && current.getDownStatus() != 1 && current.getDownStatus() != 500) {
                        toggleDownload(current);
                    } else if (current.type == 5) {
                        YoutubeDownloadManager.getInstance().handleCacheClick(context, current);
                    } else if (current.getDownStatus() == 16) {
                        resumeDownload(current);
                    } else if (current.getDownStatus() == 1) {
                        pauseDownload(current);
                    } else if (current.getDownStatus() == 500) {
                        resumeDownload(current);
                    }
                }
            });
            // Picks the label set by source and type. Types 1 and 5 count here only when
            // getVideofrom is not 2. Any row with videofrom 2, or of type 3, takes the per-status
            // block, and other combinations leave speedText as the recycled view had it.
            if (current.getVideofrom() != 2 && current.type == 1) {
                holder.speedText.setTag(current.getYoutubeId());
                if (holder.speedText.getTag().toString() == current.getYoutubeId())
                    holder.speedText.setText(LanguageManager.getInstance().getStringById(481));
                holder.sizeText.setTag(current.getYoutubeId());
                if (holder.sizeText.getTag().toString() == current.getYoutubeId())
                    holder.sizeText.setVisibility(View.GONE);
            } else if (current.getVideofrom() != 2 && current.type == 5) {
                holder.speedText.setTag(current.getYoutubeId());
                if (holder.speedText.getTag().toString() == current.getYoutubeId())
                    holder.speedText.setText(LanguageManager.getInstance().getStringById(33));
                holder.sizeText.setTag(current.getYoutubeId());
                if (holder.sizeText.getTag().toString() == current.getYoutubeId())
                    holder.sizeText.setVisibility(View.GONE);
            } else if (current.getVideofrom() == 2 || current.type == 3) {
                holder.speedText.setTag(current.getYoutubeId());
                // Status 2 shows the live speed, for example 2048 bytes per second as
                // formatSize(2048) plus /s, and then refreshes sizes and progress through
                // updateProgress.
                if (current.getDownStatus() == 2) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    if (holder.speedText.getTag().toString() == current.getYoutubeId()) {
                        long speed = current.getSpeed();
                        String result = formatSize(speed);
                        holder.speedText.setText(result + "/s");
                    }
                    if (holder.sizeText.getTag().toString() == current.getYoutubeId())
                        holder.sizeText.setVisibility(View.VISIBLE);
                    updateProgress(context, holder, current);
                } else if (current.getDownStatus() == 8) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    if (holder.speedText.getTag().toString() == current.getYoutubeId())
                        holder.speedText.setText(LanguageManager.getInstance().getStringById(245));
                    if (holder.sizeText.getTag().toString() == current.getYoutubeId())
                        holder.sizeText.setVisibility(View.VISIBLE);
                } else if (current.getDownStatus() == 1) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    if (holder.speedText.getTag().toString() == current.getYoutubeId()) {
                        holder.speedText.setText(LanguageManager.getInstance().getStringById(481));
                        holder.speedText.setVisibility(View.VISIBLE);
                    }
                    if (holder.sizeText.getTag().toString() == current.getYoutubeId())
                        holder.sizeText.setVisibility(View.GONE);
                    updateProgress(context, holder, current);
                } else if (current.getDownStatus() == 16 || current.getDownStatus() == 700) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    if (holder.speedText.getTag().toString() == current.getYoutubeId()) {
                        holder.speedText.setText(LanguageManager.getInstance().getStringById(39));
                        holder.speedText.setVisibility(View.GONE);
                        holder.statusText.setText(LanguageManager.getInstance().getStringById(39));
                        holder.statusText.setVisibility(View.VISIBLE);
                    }
                    if (holder.sizeText.getTag().toString() == current.getYoutubeId())
                        holder.sizeText.setVisibility(View.GONE);
                } else if (current.getDownStatus() == 300) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusText.setText(LanguageManager.getInstance().getStringById(313));
                    holder.sizeText.setVisibility(View.GONE);
                    holder.speedText.setVisibility(View.GONE);
                } else if (current.getDownStatus() == 500) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(LanguageManager.getInstance().getStringById(472));
                    holder.sizeText.setVisibility(View.GONE);
                    holder.speedText.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Returns 0 for a null group or a null video list, so the list draws an empty header instead
     * of failing.
     */
    @Override
    public int getChildrenCount(int i) {
        if(groups.get(i) != null){
            return (groups.get(i)==null || groups.get(i).getVideos()==null) ? 0 : groups.get(i).getVideos().size();
        }else{
            return 0;
        }
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Ids are plain positions. hasStableIds returns true, so the list treats a position's id as
     * fixed.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup viewGroup) {
        final DownloadGroup group;
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l2register_ratings, viewGroup, false);
            holder = new GroupViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tt_splash_video_ad_mute);
            holder.actionText = (TextView) convertView.findViewById(R.id.tt_native_video_img_id);
            // Set once at inflation because the text is the same for every header.
            holder.actionText.setText(LanguageManager.getInstance().getStringById(653));
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.dAGB);
            holder.divider = convertView.findViewById(R.id.view_line);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.daaa) ;
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The first header hides its top divider.
        if(groupPosition == 0){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The title's selected state follows whether the group is expanded.
        if (isExpanded) {
            holder.titleText.setSelected(true);
        } else {
            holder.titleText.setSelected(false);
        }
        group = groups.get(groupPosition);
        // The action link shows only for non-empty groups whose name differs from localized string
        // 138. Both the link and the title report the click with the current expansion state.
        int childrenCount=group.getVideos() == null ? 0 : group.getVideos().size();
        if(childrenCount>0){
            if(!group.getGroupName().equals(LanguageManager.getInstance().getStringById(138))){
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ExpandDownAdapter.this.listener != null){
                            ExpandDownAdapter.this.listener.onGroupActionClick(isExpanded, group, groupPosition,v );
                        }
                    }
                });
            }else{
                holder.actionLayout.setVisibility(View.GONE);
            }

        }else{
            holder.actionLayout.setVisibility(View.GONE);
        }
        // Localized string 266 is filled with the group name and the child count, for example 3
        // videos giving the name and 3.
        holder.titleText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(266),group.getGroupName() , childrenCount+""));
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ExpandDownAdapter.this.listener != null){
                    ExpandDownAdapter.this.listener.onGroupActionClick(isExpanded,  group, groupPosition,v );
                }
            }
        });
        // The position tag lets the listener ignore calls meant for another header when this view
        // is recycled.
        holder.checkBox.setTag(groupPosition);
        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
        // Outside choice mode the box is reset. That fires the listener still attached from the
        // previous binding, and if that binding was for this same position it clears the group's
        // child entries.
        if(!choiceMode){
            holder.checkBox.setChecked(false);
        }

        // Replaces the group's inner map with one entry per current video, all true or all false,
        // then redraws so the child boxes pick up the new state. Any earlier per-child choices in
        // that group are discarded.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(Integer.parseInt(buttonView.getTag().toString()) == groupPosition){
                    if(isChecked){
                        HashMap<Integer, Boolean> childMap = new HashMap<>();
                        if(group != null && group.getVideos() != null){
                            for (int j = 0; j < group.getVideos().size(); j++) {
                                childMap.put(j, true);
                            }
                        }
                        checkedMap.put(groupPosition, childMap);
                    }else{
                        HashMap<Integer, Boolean> childMap = new HashMap<>();
                        if(group != null && group.getVideos() != null){
                            for (int j = 0; j < group.getVideos().size(); j++) {
                                childMap.put(j, false);
                            }
                        }
                        checkedMap.put(groupPosition, childMap);
                    }
                    ExpandDownAdapter.this.notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Like group ids, child ids are the position within the group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Returns null instead of throwing when either index is out of range or the video list is
     * null.
     */
    @Override
    public wwbtech_DownVideoBean getChild(int groupPosition, int childPosition) {
        if(this.groups != null && this.groups.size() > groupPosition){
            if(this.groups.get(groupPosition).getVideos() != null && this.groups.get(groupPosition).getVideos().size() > childPosition){
                return this.groups.get(groupPosition).getVideos().get(childPosition);
            }
        }
        return null;
    }

    /**
     * Collects a File for every checked entry whose positions still exist in groups and whose
     * address is non-empty. Stale positions are skipped silently. The order follows HashMap key
     * iteration, not list order. checkedMap is set at construction and never reassigned, so the
     * result is always a list, possibly empty.
     */
    public List<File> getCheckedFiles() {
        List<File> files = null;
        if(checkedMap != null){
            files = new ArrayList<>();
            for (int groupPosition : checkedMap.keySet()) {
                HashMap<Integer, Boolean> childMap = checkedMap.get(groupPosition);
                if (childMap != null) {
                    for (int childPosition : childMap.keySet()) {
                        if (childMap.get(childPosition)) {
                            if(this.groups != null && this.groups.size() > groupPosition){
                                DownloadGroup group = this.groups.get(groupPosition);
                                if (group != null && group.getVideos() != null
                                        && group.getVideos().size() > childPosition
                                        && group.getVideos().get(childPosition).address != null
                                        && !TextUtils.isEmpty(group.getVideos().get(childPosition).address)) {
                                    files.add(new File(group.getVideos().get(childPosition).address));
                                }
                            }
                        }
                    }
                }
            }
        }
        return files;
    }


    /**
     * The downloads behind the checked rows, in the same order and with the same checks as
     * getCheckedFiles.
     */
    public List<wwbtech_DownVideoBean> getSelectedVideos() {
        List<wwbtech_DownVideoBean> videos = new ArrayList<>();
        // The bounds and address checks drop entries left over from an older, longer list.
        for (Integer groupPosition : checkedMap.keySet()) {
            HashMap<Integer, Boolean> map = checkedMap.get(groupPosition);
            if (map != null && groups != null && groups.size() > groupPosition) {
                DownloadGroup group = groups.get(groupPosition);
                for (Integer childPosition : map.keySet()) {
                    if (map.get(childPosition) && group != null && group.getVideos() != null && group.getVideos().size() > childPosition) {
                        wwbtech_DownVideoBean video = group.getVideos().get(childPosition);
                        if (!TextUtils.isEmpty(video.address)) {
                            videos.add(video);
                        }
                    }
                }
            }
        }
        return videos;
    }

    /**
     * Builds a new FileInfo each time, so changing its status later leaves the bean untouched. The
     * path comes from getAddress2, while the list rows read getAddress.
     */
    public FileInfo toFileInfo(wwbtech_DownVideoBean videoBean){
        FileInfo fileInfo = new FileInfo();
        fileInfo.status = videoBean.downStatus;
        fileInfo.name = videoBean.fileName;
        fileInfo.url = videoBean.downUrl;
        fileInfo.youtubeId = videoBean.getYoutubeId();
        fileInfo.path = videoBean.getAddress2();
        return fileInfo;
    }


    @Override
    public DownloadGroup getGroup(int position) {
        if(groups != null && groups.size() > position){
            return groups.get(position);
        }
        return null;
    }

    /**
     * Returns the live map, so changes the caller makes alter what the adapter shows and reports.
     */
    public Map<Integer, HashMap<Integer,Boolean>> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Formats a byte rate with localized pattern 350 plus a unit. Below 1024 it uses B. Between
     * 1024 and 1048576, both exclusive, it uses KB, with integer division before the float cast,
     * so 1536 becomes 1 KB. Everything else uses MB in float, so 3145728 is 3 MB. Exactly 1024
     * fails both of the first tests and falls into the MB branch.
     */
    public String formatSize(long size) {
        String letter = "";
        String resultUnit = "0";
        if (size < 1 * 1024) {
            letter = "B";
            resultUnit = StringFormatter.format(LanguageManager.getInstance().getStringById(350), (float) (size / 1)) + letter;
        } else if ((1 * 1024 < size) && (size < 1 * 1024 * 1024)) {
            letter = "KB";
            resultUnit = StringFormatter.format(LanguageManager.getInstance().getStringById(350), (float) (size / (1 * 1024))) + letter;
        } else {
            letter = "MB";
            resultUnit = StringFormatter.format(LanguageManager.getInstance().getStringById(350), (float) size / (1 * 1024) / (float) 1024) + letter;
        }
        return resultUnit;
    }

    public static class GroupViewHolder {
        TextView titleText;
        TextView actionText;
        CheckBox checkBox;
        View divider;
        LinearLayout actionLayout;
    }

    /**
     * One row view holds both layouts, so the holder keeps the widgets of each, and getChildView
     * toggles which layout is visible.
     */
    public static class ChildViewHolder {
        LinearLayout finishedLayout;
        ImageView finishedPlaceholder;
        ImageView finishedThumb;
        TextView readMark;
        TextView finishedTitle;
        TextView finishedInfo;
        RelativeLayout finishedItem;
        CheckBox checkBox;
        ImageView moreIcon;
        LinearLayout downloadingLayout;
        ImageView downloadingPlaceholder;
        ImageView downloadingThumb;
        TextView downloadingTitle;
        TextView speedText;
        TextView sizeText;
        ProgressBar progressBar;
        RelativeLayout actionButton;
        public TextView statusText;
        public ImageView statusIcon;
    }

    public boolean isChoiceMode() {
        return choiceMode;
    }



    /**
     * Sends the ALL_START action with a downloadType extra of ALL_STOP and no FileInfo, using the
     * same foreground-start rule as sendServiceAction.
     */
    public void startAllDownloads(){
        Intent service = new Intent(context,DownloadFileService.class);
        service.setAction("ALL_START");
        service.putExtra("downloadType","ALL_STOP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }


    /**
     * The service receives status 300 in the FileInfo while the bean is set to 1 at once, so the
     * row redraws in its new state before the service reports back.
     */
    public void resumeDownload(wwbtech_DownVideoBean video){
        FileInfo toFileInfo = toFileInfo(video);
        toFileInfo.status = 300;
        video.downStatus = 1;
        sendServiceAction("STOP_OR_START", toFileInfo);
        notifyDataSetChanged();
    }

    /**
     * The FileInfo carries the bean's status from before the change. Any status other than 300
     * turns the bean to 300, and 300 turns it to 1. Example: status 2 sends 2 and leaves the bean
     * at 300.
     */
    public void toggleDownload(wwbtech_DownVideoBean video){
        FileInfo toFileInfo = toFileInfo(video);
        if (toFileInfo.status != 300) {
            video.downStatus = 300;
            sendServiceAction("STOP_OR_START", toFileInfo);
        } else {
            video.downStatus = 1;
            sendServiceAction("STOP_OR_START", toFileInfo);
        }
        notifyDataSetChanged();
    }

    /**
     * The service gets the current status, and the bean switches to 300 so the next redraw shows
     * the status 300 widgets.
     */
    public void pauseDownload(wwbtech_DownVideoBean video){
        FileInfo toFileInfo = toFileInfo(video);
        video.downStatus = 300;
        sendServiceAction("STOP_OR_START", toFileInfo);
        notifyDataSetChanged();
    }


    /**
     * Only changes the mode and redraws. checkedMap is kept, so earlier selections reappear when
     * choice mode is turned back on.
     */
    public void setChoiceMode(final boolean choiceMode) {
        this.choiceMode = choiceMode;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Neither redraws nor touches checkedMap. Entries keyed by the old positions stay until
     * resetCheckedState overwrites them.
     */
    public void setGroups(List<DownloadGroup> groups) {
        this.groups = groups;
    }


    public Handler handler = new Handler();

    /**
     * Scans every group for beans with the same id as the given one, and applies byte counts and
     * progress from each match but status and speed from the given bean. getChildView calls it for
     * statuses 2 and 1.
     */
    public void updateProgress(final Context paramContext, final ChildViewHolder holder, final wwbtech_DownVideoBean paramDownloadViewModel) {
            for (int j = 0; j < groups.size(); j++) {
                DownloadGroup group = groups.get(j);
                // A group with a null or empty list is skipped. The groups list itself and each
                // group in it must be non-null here.
                if (group.getVideos() != null && group.getVideos().size() > 0) {
                    for (int i = 0; i < group.getVideos().size(); i++) {
                        final wwbtech_DownVideoBean mDownloadViewModel = group.getVideos().get(i);
                        if (mDownloadViewModel.getYoutubeId().equals(paramDownloadViewModel.getYoutubeId())) {
                            long byte_downed = mDownloadViewModel.getByte_downed();
                            long bytes_total = mDownloadViewModel.getBytes_total();
                            String fmtelapsed = FileUtil.formatFileSize(paramContext, byte_downed);
                            String fmttotal = FileUtil.formatFileSize(paramContext, bytes_total);
                            // The size text is rewritten only when it differs from the
                            // zero-of-zero text, so a match that has not yet reported sizes does
                            // not replace what is shown with zeros.
                            if (holder.sizeText.getTag().toString() == mDownloadViewModel.getYoutubeId()) {
                                String beginning_new = FileUtil.formatFileSize(paramContext, 0L);
                                String mShowText_New = StringFormatter.format(LanguageManager.getInstance().getStringById(277), fmtelapsed, fmttotal);
                                String compare_show = StringFormatter.format(LanguageManager.getInstance().getStringById(277), beginning_new, beginning_new);
                                if (!mShowText_New.equals(compare_show)) {
                                    holder.sizeText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277), fmtelapsed, fmttotal));
                                }
                            }
                            if (paramDownloadViewModel.getDownStatus() == 2) {
                                if (holder.speedText.getTag().toString() == mDownloadViewModel.getYoutubeId()) {
                                    long speed = paramDownloadViewModel.getSpeed();
                                    String result = formatSize(speed);
                                    holder.speedText.setText(result + "/s");
                                }
                                if (holder.sizeText.getTag().toString() == mDownloadViewModel.getYoutubeId())
                                    holder.sizeText.setVisibility(View.VISIBLE);
                            } else if (paramDownloadViewModel.getDownStatus() == 8) {
                                notifyDataSetChanged();
                            } else if (paramDownloadViewModel.getDownStatus() == 1) {
                                if (holder.speedText.getTag().toString() == mDownloadViewModel.getYoutubeId())
                                    holder.speedText.setText(LanguageManager.getInstance().getStringById(481));
                                if (holder.sizeText.getTag().toString() == mDownloadViewModel.getYoutubeId())
                                    holder.sizeText.setVisibility(View.GONE);
                            } else if (paramDownloadViewModel.getDownStatus() == 16 || paramDownloadViewModel.getDownStatus() == 700) {
                                if (holder.speedText.getTag().toString() == mDownloadViewModel.getYoutubeId()) {
                                    holder.speedText.setText(LanguageManager.getInstance().getStringById(39));
                                }
                                if (holder.sizeText.getTag().toString() == mDownloadViewModel.getYoutubeId())
                                    holder.sizeText.setVisibility(View.GONE);
                            } else if (paramDownloadViewModel.getDownStatus() == 300) {
                                holder.statusText.setVisibility(View.VISIBLE);
                                holder.statusIcon.setVisibility(View.VISIBLE);
                                holder.sizeText.setVisibility(View.GONE);
                                holder.speedText.setVisibility(View.GONE);
                            } else if (paramDownloadViewModel.getDownStatus() == 500) {
                                holder.statusText.setVisibility(View.VISIBLE);
                                holder.statusText.setText(LanguageManager.getInstance().getStringById(472));
                                holder.sizeText.setVisibility(View.GONE);
                                holder.speedText.setVisibility(View.GONE);
                            }
                            // The bar only moves forward. Example: at 40, a match reporting 35
                            // leaves it at 40, and one reporting 60 sets 60.
                            if (holder.progressBar.getTag().toString() == mDownloadViewModel.getYoutubeId()) {
                                int mSeekbarsecond = holder.progressBar.getProgress();
                                int precent = mDownloadViewModel.getProgress();
                                if (mSeekbarsecond <= precent) {
                                    holder.progressBar.setProgress(mDownloadViewModel.getProgress());
                                }
                            }
                        }
                    }
                }
            }
    }

}
