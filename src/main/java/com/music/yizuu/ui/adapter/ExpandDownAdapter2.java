/*
 * Drives an expandable list of download groups, each holding download beans shown as child rows. A
 * child row with status 8 shows a file row whose size, type and date are read from disk; any other
 * status shows a progress row. That row's status text, progress text and bar are kept current by
 * refreshProgress, which reposts itself on the shared handler while the status stays 2. In select
 * mode, checkboxes store their state in choiceStates, keyed by group and then child position, and
 * getSelectedFiles turns that state into files. Start and stop requests go to DownloadFileService
 * as intents, and clicks go to the ItemActionListener.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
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

public class ExpandDownAdapter2 extends BaseExpandableListAdapter {
    public static final String LOG_TAG = "wwtech_ExpandDownAdapter";

    private Context context;
    /**
     * Holds its own copy of the groups; the constructor and setGroups copy into it, so later edits
     * to the caller's list are not seen here.
     */
    private List<DownloadGroup> groups = new ArrayList<>();
    /**
     * Switches rows between showing checkboxes and the more icon, and turns row taps into checkbox
     * toggles instead of listener calls.
     */
    private boolean selectMode = false;
    /**
     * Outer key is the group position, inner key the child position, and the value is whether the
     * row is chosen. Keys are positions, not items, so after the groups change, resetChoices is
     * needed to match them again.
     */
    private Map<Integer, HashMap<Integer, Boolean>> choiceStates = new HashMap<>();
    private ItemActionListener listener;

    public static class GroupViewHolder {
        TextView title;
        TextView label;
        CheckBox checkBox;
        View divider;
        LinearLayout actionLayout;
    }

    public static class ChildViewHolder {
        LinearLayout finishedLayout;
        ImageView finishedPlaceholder;
        ImageView finishedThumb;
        TextView readFlag;
        TextView finishedTitle;
        TextView finishedInfo;
        RelativeLayout finishedItem;
        CheckBox checkBox;
        ImageView moreIcon;
        LinearLayout downloadingLayout;
        ImageView downloadingPlaceholder;
        ImageView downloadingThumb;
        TextView downloadingTitle;
        TextView statusText;
        TextView progressText;
        ProgressBar progressBar;
        RelativeLayout actionLayout;
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the adapter. refreshProgress uses a row's holder as the token, so pending refreshes can be
     * cancelled per row.
     */
    public Handler handler = new Handler();

    public interface ItemActionListener {
        void onGroupAction(boolean expanded, DownloadGroup group, int groupPos, View v);
        void onChildClick(DownloadGroup group, wwbtech_DownVideoBean item, int groupPos, int childPos, View convertView);
        void onChildAction(DownloadGroup group, wwbtech_DownVideoBean item, int groupPos, int childPos, View convertView);
    }

    /**
     * Copies the groups and marks each child of every non-null group as not chosen. Null groups
     * get no entry, which isChildChosen reads as false.
     */
    public ExpandDownAdapter2(Context context, List<DownloadGroup> objects) {
        this.context = context;
        groups.addAll(objects);

        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) != null) {
                List<wwbtech_DownVideoBean> videos = groups.get(i).getVideos();
                HashMap<Integer, Boolean> hashMap = new HashMap<>();
                for (int j = 0; j < videos.size(); j++) {
                    hashMap.put(j, false);
                }
                choiceStates.put(i, hashMap);
            }
        }
    }

    /**
     * Sends one file's start or stop request to DownloadFileService, with the FileInfo carried
     * under the "fileInfo" extra.
     */
    private void startServiceAction(String action, FileInfo fileInfo) {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra("fileInfo", fileInfo);
        intent.setAction(action);
        // From Android O onward the service is started as a foreground service, which must then
        // call startForeground promptly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * A missing group map or child key counts as not chosen.
     */
    private boolean isChildChosen(int groupPosition, int childPosition) {
        if (choiceStates.containsKey(groupPosition)) {
            HashMap<Integer, Boolean> hashMap = choiceStates.get(groupPosition);
            return hashMap.containsKey(childPosition) && hashMap.get(childPosition);
        }
        return false;
    }

    /**
     * Creates the inner map on first use, so a choice can be stored even for a group that the
     * constructor skipped.
     */
    private void setChildChosen(int groupPosition, int childPosition, boolean choice) {
        if (choiceStates.containsKey(groupPosition)) {
            HashMap<Integer, Boolean> hashMap = choiceStates.get(groupPosition);
            hashMap.put(childPosition, choice);
            choiceStates.put(groupPosition, hashMap);
            Logger.log(LOG_TAG + "===croup=" + groupPosition + "==child==" + childPosition + "=have=choose=" + choice);
        } else {
            HashMap<Integer, Boolean> hashMap = new HashMap<>();
            hashMap.put(childPosition, choice);
            choiceStates.put(groupPosition, hashMap);
            Logger.log(LOG_TAG + "===croup=" + groupPosition + "==child==" + childPosition + "=no=choose=" + choice);
        }
    }

    /**
     * Rebuilds an all-false map for each non-null group at its current size, and a group whose
     * video list is null gets an empty map. Keys at positions beyond the current group count are
     * left in place.
     */
    public void resetChoices() {
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) != null) {
                    List<wwbtech_DownVideoBean> videos = groups.get(i).getVideos();
                    HashMap<Integer, Boolean> hashMap = new HashMap<>();
                    if (videos != null) {
                        for (int j = 0; j < videos.size(); j++) {
                            hashMap.put(j, false);
                        }
                    }
                    choiceStates.put(i, hashMap);
                }
            }
        } else {
            choiceStates.clear();
        }
    }

    /**
     * Reuses the row's ChildViewHolder through the view tag. Because rows are recycled, every
     * visibility, text and listener is set again on each bind rather than kept from an earlier
     * item.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final DownloadGroup group = groups.get(groupPosition);
        // Called only for children that exist, because getChildrenCount reports 0 when the group
        // or its video list is null.
        final wwbtech_DownVideoBean item = groups.get(groupPosition).getVideos().get(childPosition);
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l25list_rigged, parent, false);
            holder = new ChildViewHolder();
            holder.finishedLayout = convertView.findViewById(R.id.dCBE);
            holder.finishedPlaceholder = convertView.findViewById(R.id.dJOE);
            holder.finishedThumb = convertView.findViewById(R.id.dJPZ);
            holder.readFlag = convertView.findViewById(R.id.tt_splash_ad_gif);
            holder.finishedTitle = convertView.findViewById(R.id.tt_titlebar_close);
            holder.finishedInfo = convertView.findViewById(com.jaltelor.jaltelor.R.id.spread_inside);
            holder.finishedItem = convertView.findViewById(R.id.dhLz);
            holder.checkBox = convertView.findViewById(R.id.dAEu);
            holder.moreIcon = convertView.findViewById(R.id.dFlw);
            holder.downloadingLayout = convertView.findViewById(R.id.dCAl);
            holder.downloadingPlaceholder = convertView.findViewById(R.id.dJPA);
            holder.downloadingThumb = convertView.findViewById(R.id.dJPp);
            holder.downloadingTitle = convertView.findViewById(R.id.tt_video_ad_covers);
            holder.statusText = convertView.findViewById(R.id.square);
            holder.progressText = convertView.findViewById(R.id.tt_pangle_ad_content_layout);
            holder.progressBar = convertView.findViewById(R.id.dCGY);
            holder.actionLayout = convertView.findViewById(R.id.dhMr);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Status 8 takes the file branch, which reads everything from the file at getAddress; any
        // other status shows the download progress layout.
        if (item.getDownStatus() == 8) {
            holder.finishedLayout.setVisibility(View.VISIBLE);
            holder.downloadingLayout.setVisibility(View.GONE);
            final File file = new File(item.getAddress());
            // File.length and lastModified both return 0 when the file is missing, so such a row
            // shows a zero size and a zero timestamp instead of throwing.
            long length = file.length();
            long lastModified = file.lastModified();
            // The thumbnail is expected as hqdefault.jpg in the same folder as the downloaded
            // file.
            File thumbFile = new File(file.getParent() + "/hqdefault.jpg");

            holder.finishedPlaceholder.setVisibility(View.GONE);
            holder.finishedThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadFile(context, holder.finishedThumb, thumbFile);

            if (item.isRead()) {
                holder.readFlag.setVisibility(View.VISIBLE);
            } else {
                holder.readFlag.setVisibility(View.GONE);
            }

            // The stored file name is preferred. If it is empty, the name on disk is used instead.
            String name = item.getFileName();
            if (TextUtils.isEmpty(item.getFileName())) {
                name = file.getName();
                // Keeps only the text after the first "=ytb" when at least one character follows
                // it. For example, "abc=ytbSong.mp3" gives an index of 3 and a cut at 7, leaving
                // "Song.mp3".
                if (name.contains("=ytb") && (name.indexOf("=ytb") + 4) < name.length()) {
                    int suffixPos = name.indexOf("=ytb") + 4;
                    name = name.substring(suffixPos, name.length());
                }
            }

            // Removes the last extension, so "Song.mp3" becomes "Song". A name with no dot is kept
            // whole.
            int index = name.lastIndexOf(".");
            String fileName = index != -1 ? name.substring(0, index) : name;
            holder.finishedTitle.setText((new StringBuilder()).append(fileName).toString());

            holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            holder.moreIcon.setVisibility(selectMode ? View.GONE : View.VISIBLE);

            // The tag is set before setChecked, so when setChecked fires the listener left from
            // the row's earlier item, that listener sees a different file and skips the update.
            // The new listener is only attached after this.
            holder.checkBox.setTag(file);
            if (selectMode) {
                holder.checkBox.setChecked(isChildChosen(groupPosition, childPosition));
                Logger.log(LOG_TAG + "===croup=" + groupPosition + "==child==" + childPosition + "==choose=" + isChildChosen(groupPosition, childPosition));
            }
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Records the choice only for the file this listener was built for, which
                    // filters out calls from listeners left on recycled views.
                    if (file.equals(buttonView.getTag())) {
                        setChildChosen(groupPosition, childPosition, isChecked);
                    }
                }
            });

            // Handle Click for Finish Items
            holder.finishedItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode) {
                        // In select mode a row tap flips the checkbox, and its listener then
                        // stores the choice through setChildChosen.
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    } else {
                        // The bounds check covers groups that were replaced through setGroups
                        // after this row was bound.
                        if (listener != null && groups != null && groups.size() > groupPosition) {
                            listener.onChildClick(getGroup(groupPosition), getChild(groupPosition, childPosition), groupPosition, childPosition, v);
                        }
                    }
                }
            });

            String str1 = FileUtil.formatFileSize(context, length);
            // The type comes from the disk name, not the display name. For "Song.mp3" it is "MP3".
            // With no dot the index is -1, so the whole name is upper-cased.
            index = file.getName().lastIndexOf(".");
            String type = file.getName().substring(index + 1, file.getName().length()).toUpperCase();
            String date = TimeUtils.formatDate(lastModified);
            // Fills the localized pattern with id 320 using the formatted size, the type and the
            // modified date, in that order.
            holder.finishedInfo.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(320), str1, type, date));
        } else {
            holder.finishedLayout.setVisibility(View.GONE);
            holder.downloadingLayout.setVisibility(View.VISIBLE);

            holder.downloadingTitle.setText(item.getFileName());
            // The tag records which item this view shows, and refreshProgress checks it before
            // writing to the view.
            holder.progressBar.setTag(item.getYoutubeId());
            if (holder.progressBar.getTag().toString() == item.getYoutubeId()) {
                holder.progressBar.setProgress(item.getProgress());
            }

            long downSize = item.getByte_downed();
            long totalSize = item.getBytes_total();
            String strDownSize = FileUtil.formatFileSize(context, downSize);
            String strTotalSize = FileUtil.formatFileSize(context, totalSize);
            holder.progressText.setTag(item.getYoutubeId());
            if (holder.progressText.getTag().toString() == item.getYoutubeId()) {
                holder.progressText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277), strDownSize, strTotalSize));
            }

            // The path stays empty when the address is blank or the file does not exist yet, so no
            // thumbnail path is derived.
            String path = "";
            if (!TextUtils.isEmpty(item.getAddress())) {
                // The address is parsed as a Uri and only its path part is used to find the file.
                Uri fileUri = Uri.parse("" + item.getAddress());
                File file = new File(fileUri.getPath());
                if (file.exists()) {
                    path = file.getParentFile().getAbsolutePath() + "/hqdefault.jpg";
                }
            }

            holder.downloadingPlaceholder.setVisibility(View.GONE);
            holder.downloadingThumb.setVisibility(View.VISIBLE);
            ImageLoader.loadFile(context, holder.downloadingThumb, new File(path));

            // A tap on the action area goes to the listener. The current group and child are
            // fetched at tap time, so they can be null if the groups have shrunk since binding.
            holder.actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChildAction(getGroup(groupPosition), getChild(groupPosition, childPosition), groupPosition, childPosition, v);
                    }
                }
            });

            holder.downloadingLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 3 items toggle through the service unless their status is 2. Type 5
                    // items are queued again with YoutubeDownloadManager. Taps on other types do
                    // nothing.
                    if (item.type == 3 && item.getDownStatus() != 2) {
                        toggleDownload(item);
                    } else if (item.type == 5) {
                        YoutubeDownloadManager.getInstance().enqueueDownload(context, item);
                    }
                }
            });

            // Non-2 videofrom values of type 1 or type 5 get a fixed status text with the progress
            // text hidden. Videofrom 2, or type 3, falls through to the status-based texts below.
            if (item.getVideofrom() != 2 && item.type == 1) {
                holder.statusText.setTag(item.getYoutubeId());
                if (holder.statusText.getTag().toString() == item.getYoutubeId()) {
                    holder.statusText.setText(LanguageManager.getInstance().getStringById(481));
                }
                holder.progressText.setTag(item.getYoutubeId());
                if (holder.progressText.getTag().toString() == item.getYoutubeId()) {
                    holder.progressText.setVisibility(View.GONE);
                }
            } else if (item.getVideofrom() != 2 && item.type == 5) {
                holder.statusText.setTag(item.getYoutubeId());
                if (holder.statusText.getTag().toString() == item.getYoutubeId()) {
                    holder.statusText.setText(LanguageManager.getInstance().getStringById(33));
                }
                holder.progressText.setTag(item.getYoutubeId());
                if (holder.progressText.getTag().toString() == item.getYoutubeId()) {
                    holder.progressText.setVisibility(View.GONE);
                }
            } else if (item.getVideofrom() == 2 || item.type == 3) {
                holder.statusText.setTag(item.getYoutubeId());
                if (item.getDownStatus() == 2) {
                    if (holder.statusText.getTag().toString() == item.getYoutubeId()) {
                        holder.statusText.setText(LanguageManager.getInstance().getStringById(18) + "...");
                    }
                    // The progress text tag was set earlier in this bind to the same item id.
                    if (holder.progressText.getTag().toString() == item.getYoutubeId()) {
                        holder.progressText.setVisibility(View.VISIBLE);
                    }
                    // Starts the refresh loop for this holder. It keeps reposting only while the
                    // item's status stays 2.
                    refreshProgress(context, holder, item);
                } else if (item.getDownStatus() == 8) {
                    if (holder.statusText.getTag().toString() == item.getYoutubeId()) {
                        holder.statusText.setText(LanguageManager.getInstance().getStringById(245));
                    }
                    if (holder.progressText.getTag().toString() == item.getYoutubeId()) {
                        holder.progressText.setVisibility(View.VISIBLE);
                    }
                } else if (item.getDownStatus() == 1) {
                    if (holder.statusText.getTag().toString() == item.getYoutubeId()) {
                        holder.statusText.setText(LanguageManager.getInstance().getStringById(481));
                    }
                    if (holder.progressText.getTag().toString() == item.getYoutubeId()) {
                        holder.progressText.setVisibility(View.GONE);
                    }
                    // Refreshes once for status 1. The loop does not repost here, because it
                    // reschedules only while the status is 2.
                    refreshProgress(context, holder, item);
                } else if (item.getDownStatus() == 16 || item.getDownStatus() == 700) {
                    if (holder.statusText.getTag().toString() == item.getYoutubeId()) {
                        holder.statusText.setText(LanguageManager.getInstance().getStringById(39));
                    }
                    if (holder.progressText.getTag().toString() == item.getYoutubeId()) {
                        holder.progressText.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null video list counts as no children, so the list never calls
        // getChildView for them.
        return (groups.get(groupPosition) == null || groups.get(groupPosition).getVideos() == null) ? 0 : groups.get(groupPosition).getVideos().size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions. With hasStableIds returning true, the list treats a position as
        // the same row across changes.
        return childPosition;
    }

    @Override
    public DownloadGroup getGroup(int groupPosition) {
        // Returns null for an out-of-range position instead of throwing. Listener callbacks may
        // therefore receive null.
        if (groups != null && groups.size() > groupPosition) {
            return groups.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l2register_ratings, parent, false);
            holder = new GroupViewHolder();
            holder.title = convertView.findViewById(R.id.tt_splash_video_ad_mute);
            holder.label = convertView.findViewById(R.id.tt_native_video_img_id);
            // The label text is fixed, so it is set once at inflation and not on each rebind.
            holder.label.setText(LanguageManager.getInstance().getStringById(653));
            holder.checkBox = convertView.findViewById(R.id.dAGB);
            holder.divider = convertView.findViewById(R.id.dEGb);
            holder.actionLayout = convertView.findViewById(R.id.daaa);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Only the first group hides its divider, so the divider separates consecutive groups.
        if (groupPosition == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (isExpanded) {
            holder.title.setSelected(true);
        } else {
            holder.title.setSelected(false);
        }

        final DownloadGroup group = groups.get(groupPosition);
        int size = group.getVideos() == null ? 0 : group.getVideos().size();

        if (size > 0) {
            // A non-empty group whose name equals localized string 138 gets no action area. Every
            // other non-empty group shows the action area and sends its taps to onGroupAction.
            if (!group.getGroupName().equals(LanguageManager.getInstance().getStringById(138))) {
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onGroupAction(isExpanded, group, groupPosition, v);
                        }
                    }
                });
            } else {
                holder.actionLayout.setVisibility(View.GONE);
            }
        } else {
            // An empty group hides the action area and removes its click listener.
            holder.actionLayout.setVisibility(View.GONE);
            holder.actionLayout.setOnClickListener(null);
        }

        // The title fills pattern 266 with the group name and the child count, where the count is
        // 0 for a null list.
        holder.title.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(266), group.getGroupName(), size + ""));

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The expanded state passed on is the one captured at bind time. A later bind
                    // refreshes it with a new listener.
                    listener.onGroupAction(isExpanded, group, groupPosition, v);
                }
            }
        });

        // Tagged with the position before setChecked below, so a listener left from an earlier
        // group on this recycled view does not match and ignores the change.
        holder.checkBox.setTag(groupPosition);
        holder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // Leaving select mode clears the group checkbox only. Child choices stay in choiceStates.
        if (!selectMode) holder.checkBox.setChecked(false);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Integer.parseInt(buttonView.getTag().toString()) == groupPosition) {
                    // Checking or unchecking the group replaces its whole inner map, with every
                    // child set to the same value at the current list size. The redraw then shows
                    // those values on the child checkboxes.
                    if (isChecked) {
                        HashMap<Integer, Boolean> child = new HashMap<Integer, Boolean>();
                        if (group != null && group.getVideos() != null) {
                            for (int i = 0; i < group.getVideos().size(); i++) {
                                child.put(i, true);
                            }
                        }
                        choiceStates.put(groupPosition, child);
                    } else {
                        HashMap<Integer, Boolean> child = new HashMap<Integer, Boolean>();
                        if (group != null && group.getVideos() != null) {
                            for (int i = 0; i < group.getVideos().size(); i++) {
                                child.put(i, false);
                            }
                        }
                        choiceStates.put(groupPosition, child);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    @Override
    public wwbtech_DownVideoBean getChild(int groupPosition, int childPosition) {
        // Returns null when the group or the child position is out of range or the list is null,
        // rather than throwing.
        if (groups != null && groups.size() > groupPosition && groups.get(groupPosition).getVideos() != null && groups.get(groupPosition).getVideos().size() > childPosition) {
            return groups.get(groupPosition).getVideos().get(childPosition);
        }
        return null;
    }

    /**
     * Goes through every stored choice and keeps only positions that still exist in the current
     * groups and have a non-empty address. The list is never null, because choiceStates is created
     * with the adapter, and map iteration order means files are not returned in list order.
     */
    public List<File> getSelectedFiles() {
        List<File> fileList = null;
        if (choiceStates != null) {
            fileList = new ArrayList<File>();
            for (Integer groupPosition : choiceStates.keySet()) {
                HashMap<Integer, Boolean> map = choiceStates.get(groupPosition);
                if (map != null) {
                    for (Integer childPosition : map.keySet()) {
                        if (map.get(childPosition)) {
                            if (groups != null && groups.size() > groupPosition) {
                                DownloadGroup group = groups.get(groupPosition);
                                if (group != null && group.getVideos() != null && group.getVideos().size() > childPosition) {
                                    if (group.getVideos().get(childPosition).address != null && !TextUtils.isEmpty(group.getVideos().get(childPosition).address)) {
                                        fileList.add(new File(group.getVideos().get(childPosition).address));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return fileList;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Copies status, name, url, YouTube id and the getAddress2 path into a new FileInfo for the
     * service. The bean itself is left untouched.
     */
    public FileInfo toFileInfo(wwbtech_DownVideoBean downloadInfo) {
        FileInfo fileInfo = new FileInfo();
        fileInfo.status = downloadInfo.downStatus;
        fileInfo.name = downloadInfo.fileName;
        fileInfo.url = downloadInfo.downUrl;
        fileInfo.youtubeId = downloadInfo.getYoutubeId();
        fileInfo.path = downloadInfo.getAddress2();
        return fileInfo;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returns the live map, so any change made through it also changes what the rows show.
     */
    public Map<Integer, HashMap<Integer, Boolean>> getChoiceStates() {
        return choiceStates;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Sends a request with the "ALL_START" action and no FileInfo; the service reads the
     * downloadType extra itself.
     */
    public void startAllDownloads() {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.setAction("ALL_START");
        intent.putExtra("downloadType", "ALL_STOP");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Builds a FileInfo from the bean and sends it with "STOP_OR_START". In both branches the
     * bean's status becomes 1 afterwards, and the list is redrawn.
     */
    public void toggleDownload(wwbtech_DownVideoBean downloadInfo) {
        FileInfo fileInfo = toFileInfo(downloadInfo);
        // For any status other than 300 the request goes out with status 1. Status 300 is sent
        // unchanged.
        if (fileInfo.status != 300) {
            fileInfo.status = 1;
            downloadInfo.downStatus = 1;
            startServiceAction("STOP_OR_START", fileInfo);
        } else {
            fileInfo.status = 300;
            startServiceAction("STOP_OR_START", fileInfo);
            downloadInfo.downStatus = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Redraws so that checkboxes and icons swap. Stored choices are not cleared here; resetChoices
     * does that.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Neither resets choiceStates nor redraws. Callers need resetChoices and notifyDataSetChanged
     * afterwards.
     */
    public void setGroups(List<DownloadGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
    }

    /**
     * Updates one row from the bean in groups that has the same YouTube id as downloadInfo1. The
     * status comes from downloadInfo1 and the sizes and progress from the matched bean. While the
     * status is 2 it reposts itself every 2000 ms.
     */
    public void refreshProgress(final Context context, final ChildViewHolder holder, final wwbtech_DownVideoBean downloadInfo1) {
        final int DELAY_TIME = 2000;
        // Cancels any pending refresh for this holder first. This keeps at most one loop per row,
        // and a recycled row stops updating its earlier item.
        handler.removeCallbacksAndMessages(holder);
        for (int i = 0; i < groups.size(); i++) {
            DownloadGroup group = groups.get(i);

            if (group.getVideos() == null || group.getVideos().size() <= 0) {
                continue;
            }

            for (int j = 0; j < group.getVideos().size(); j++) {
                wwbtech_DownVideoBean downloadInfo = group.getVideos().get(j);

                // Every bean in a non-empty group is compared, so each must have a non-null
                // YouTube id. If the id appears in several groups, each match updates the same
                // row.
                if (downloadInfo.getYoutubeId().equals(downloadInfo1.getYoutubeId())) {
                    long downSize = downloadInfo.getByte_downed();
                    long totalSize = downloadInfo.getBytes_total();
                    String strDownSize = FileUtil.formatFileSize(context, downSize);
                    String strTotalSize = FileUtil.formatFileSize(context, totalSize);

                    if (holder.progressText.getTag().toString() == downloadInfo.getYoutubeId()) {
                        String zeroSize1 = FileUtil.formatFileSize(context, 0L);
                        // The text is not overwritten when both sizes format the same as zero, so
                        // "0 of 0" never replaces figures already shown. For example, sizes of 0
                        // and 0 skip the write, while 1048576 and 0 still update.
                        if (!StringFormatter.format(LanguageManager.getInstance().getStringById(277), strDownSize, strTotalSize).equals(StringFormatter.format(LanguageManager.getInstance().getStringById(277), zeroSize1, zeroSize1))) {
                            holder.progressText.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(277), strDownSize, strTotalSize));
                        }
                    }

                    if (downloadInfo1.getDownStatus() == 2) {
                        if (holder.statusText.getTag().toString() == downloadInfo.getYoutubeId()) {
                            holder.statusText.setText(LanguageManager.getInstance().getStringById(18) + "...");
                        }
                        if (holder.progressText.getTag().toString() == downloadInfo.getYoutubeId()) {
                            holder.progressText.setVisibility(View.VISIBLE);
                        }
                    } else if (downloadInfo1.getDownStatus() == 8) {
                        // Status 8 now belongs to the file layout, so the whole list is rebound
                        // instead of patching this row.
                        ExpandDownAdapter2.this.notifyDataSetChanged();
                    } else if (downloadInfo1.getDownStatus() == 1) {
                        if (holder.statusText.getTag().toString() == downloadInfo.getYoutubeId()) {
                            holder.statusText.setText(LanguageManager.getInstance().getStringById(481));
                        }
                        if (holder.progressText.getTag().toString() == downloadInfo.getYoutubeId()) {
                            holder.progressText.setVisibility(View.GONE);
                        }
                    } else if (downloadInfo1.getDownStatus() == 16 || downloadInfo1.getDownStatus() == 700) {
                        if (holder.statusText.getTag().toString() == downloadInfo.getYoutubeId()) {
                            holder.statusText.setText(LanguageManager.getInstance().getStringById(39));
                        }
                        if (holder.progressText.getTag().toString() == downloadInfo.getYoutubeId()) {
                            holder.progressText.setVisibility(View.GONE);
                        }
                    }

                    if (holder.progressBar.getTag().toString() == downloadInfo.getYoutubeId()) {
                        // The bar never moves backwards. If the bar is at 40 and the bean reports
                        // 35, it stays at 40; if the bean reports 52, the bar becomes 52.
                        if (holder.progressBar.getProgress() <= downloadInfo.getProgress()) {
                            holder.progressBar.setProgress(downloadInfo.getProgress());
                        }
                        // Only status 2 schedules the next pass. Any other status ends the loop
                        // after this update.
                        if (downloadInfo1.getDownStatus() == 2) {
                            handler.postAtTime(new Runnable() {
                                @Override
                                public void run() {
                                    refreshProgress(context, holder, downloadInfo1);
                                }
                            }, holder, SystemClock.uptimeMillis() + DELAY_TIME);
                        }
                    }
                }
            }
        }
    }
}
