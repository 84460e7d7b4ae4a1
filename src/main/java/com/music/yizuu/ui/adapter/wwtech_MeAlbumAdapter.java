/*
 * Lists songs with a running number, name and artist, a download icon, a red dot whose visibility
 * depends on stored preferences, and a checkbox shown only in selection mode. The constructor
 * builds a map of downloaded entries from the database once, and each bind consults it to pick the
 * icon. Checked rows are tracked twice: by position in checkedPositions and by item in
 * selectedItems. A bind restores the checkbox from the positions, while getSelectedItems hands out
 * the items. selectAll and setSelectionMode change this state and then redraw every row.
 */
package com.music.yizuu.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.jaltelor.jaltelor.R;

import app.billing.DatabaseProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wwtech_MeAlbumAdapter extends BaseMultiItemQuickAdapter<wwbtech_SongList, BaseViewHolder> {

    /**
     * Only TYPE_SONG is registered with a layout in the constructor.
     */
    public static final int TYPE_SONG = 0;
    public static final int TYPE_ALBUM_A = 1;
    public static final int TYPE_ALBUM_B = 2;
    public static final int TYPE_HEADER = 3;

    private boolean editing;
    private boolean selectionMode = false;
    /**
     * Keys are positions counted without header rows, the same values convert stores as checkbox
     * tags and selectAll writes; a key holding false reads as unchecked.
     */
    Map<Integer, Boolean> checkedPositions = new HashMap<>();
    /**
     * Filled only in the constructor, so entries whose status changes later are not seen by this
     * adapter.
     */
    private Map<String, wwbtech_DownVideoBean> downloadedIds = new HashMap<>();

    public wwtech_MeAlbumAdapter(List<wwbtech_SongList> data) {
        super(data);
        addItemType(TYPE_SONG, R.layout.k25bakers_called);
        List<wwbtech_DownVideoBean> dbIds = DatabaseProvider.get().query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereEquals("downStatus", 8));
        if (dbIds != null) {
            for (wwbtech_DownVideoBean bannerMovieBeanDB : dbIds) {
                String youtubeId = bannerMovieBeanDB.getYoutubeId();
                if (bannerMovieBeanDB.getDownStatus() == 8 && !TextUtils.isEmpty(youtubeId)) {
                    // Keys drop the last three characters of the id, so an 11-character id
                    // abcdefghijk is stored under abcdefgh. Ids of three characters or fewer are
                    // skipped because indexEnd would not be positive.
                    int indexEnd = youtubeId.length() - 3;
                    if (indexEnd > 0 && youtubeId.length() > indexEnd) {
                        String shortKey = youtubeId.substring(0, indexEnd);
                        downloadedIds.put(shortKey, bannerMovieBeanDB);
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final wwbtech_SongList item) {
        // Row numbers start at 1 and skip headers: adapter position 3 with one header shows 3.
        helper.setText(R.id.dFmh, (helper.getAdapterPosition() + 1 - getHeaderLayoutCount()) + "");
        helper.setText(R.id.dFmq, item.getSong_name());
        helper.setText(com.jaltelor.jaltelor.R.id.auto, item.getArtist_name());
        helper.getView(R.id.dFkz).setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        helper.getView(R.id.dACQ).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        helper.getView(R.id.dFmh).setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        // The download icon shows when DOWNLOAD_MODE or PRIORITY_SWITCH_STATUS is set, but never
        // for a song with an empty youtube_id.
        boolean isDownload = PrefUtil.getBoolean(App.getInstance(), "DOWNLOAD_MODE", false);
        boolean isAudio = (boolean) PrefsUtil.get(mContext, "PRIORITY_SWITCH_STATUS", false);
        if (isAudio) {
            isDownload = true;
        }

        if (TextUtils.isEmpty(item.youtube_id)) {
            isDownload = false;
        }
        ImageView iv = helper.getView(R.id.dHEV);
        helper.getView(R.id.dCEh);
        helper.getView(R.id.dHEV).setVisibility(isDownload ? View.VISIBLE : View.GONE);
        // Type 3 rows show the ia_ib_refresh icon and hide the red dot, whatever the download
        // settings are.
        if (item.getType() == 3) {
            iv.setImageResource(R.drawable.ia_ib_refresh);
            helper.getView(R.id.dCEh).setVisibility(View.GONE);
        } else {
            //加载红点
            helper.getView(R.id.dCEh).setVisibility(isDownload ? View.VISIBLE : View.GONE);
            // The map is looked up with the item's youtube_id: a hit shows ia_ib_refresh, and a
            // miss shows the other drawable.
            wwbtech_DownVideoBean youTubeIsDown = downloadedIds.get(item.youtube_id);
            if (youTubeIsDown != null) {
                iv.setImageResource(R.drawable.ia_ib_refresh);
            } else {
                iv.setImageResource(R.drawable.cast_expanded_controller_bg_gradient_light);
            }
            boolean isNew = PrefUtil.getBoolean(mContext, "DOWN_PlayListNew_RED", false);
            // The red dot, once made visible above, stays only while DOWN_PlayListNew_RED is
            // false; when that flag is true, the dot is hidden on every such row.
            if (helper.getView(R.id.dCEh).getVisibility() == View.VISIBLE) {
                if (isNew) {
                    helper.getView(R.id.dCEh).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.dCEh).setVisibility(View.VISIBLE);
                }
            }
        }

        CheckBox checkBox = helper.getView(R.id.dACQ);
        // The tag carries the header-free position, so the listener knows which key to change.
        checkBox.setTag(helper.getLayoutPosition() - getHeaderLayoutCount());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int radiaoId = Integer.parseInt(buttonView.getTag().toString());
                if (isChecked) {
                    Logger.log("radiaoId==>" + radiaoId);
                    checkedPositions.put(radiaoId, isChecked);
                    if (!selectedItems.contains(item)) {
                        selectedItems.add(item);
                    }
                } else {
                    checkedPositions.remove(radiaoId);
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item);
                    }
                }
            }
        });
        // These ids are registered with the library's child click handling, so taps on them reach
        // the adapter's item child click listener rather than the row's item click.
        helper.addOnClickListener(R.id.dIHs);
        helper.addOnClickListener(R.id.dHEV);
        helper.addOnClickListener(R.id.dACQ);
        // Restoring runs after the listener is attached, so checking the box here also runs
        // onCheckedChanged, which adds the item to selectedItems if it is absent.
        if (checkedPositions != null && checkedPositions.containsKey(helper.getLayoutPosition() - getHeaderLayoutCount())) {
            checkBox.setChecked(checkedPositions.get(helper.getLayoutPosition() - getHeaderLayoutCount()));
        } else {
            checkBox.setChecked(false);
        }
    }

    public List<wwbtech_SongList> getSelectedItems() {
        // Returns the live list, not a copy, so the caller sees later changes and its own edits
        // affect this adapter.
        return selectedItems;
    }

    private List<wwbtech_SongList> selectedItems = new ArrayList<>(); // 存储选中的项

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    // 全选或取消全选
    public void selectAll(boolean isSelected) {
        // Selecting all copies every data item into selectedItems and marks positions 0 to size -
        // 1, matching the header-free keys used in convert. Clearing stores false for each
        // position instead of removing keys, and convert shows such a box unchecked.
        if (isSelected) {
            selectedItems.clear();
            selectedItems.addAll(getData()); // 选中所有数据
            for (int i = 0; i < getData().size(); i++) {
                checkedPositions.put(i, true);
            }
        } else {
            selectedItems.clear(); // 清空选中
            for (int i = 0; i < getData().size(); i++) {
                checkedPositions.put(i, false);
            }
        }
        notifyDataSetChanged(); // 刷新视图
    }

    // 设置是否处于选择模式
    public void setSelectionMode(boolean selectionMode) {
        // Redraws every row so convert swaps the number and dFkz views for the checkbox, or back.
        this.selectionMode = selectionMode;
        notifyDataSetChanged(); // 刷新视图
    }


}
