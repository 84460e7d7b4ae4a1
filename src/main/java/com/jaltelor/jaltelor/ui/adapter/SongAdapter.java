/*
 * Draws song rows with a 1-based index, song name and artist name, and keeps a checkbox selection
 * while select mode is on. Selection lives in two structures kept in step by the checkbox
 * listener: checkedPositions maps data positions to a checked flag and selectedItems holds the
 * chosen songs. selectAll rewrites both at once, and setSelectMode and setEditMode redraw every
 * row so convert can swap the visible controls.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.jaltelor.jaltelor.util.LogUtils;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only TYPE_MAIN has a layout registered, so every wwbtech_SongList row uses it. The other type constants have
 * no layout here.
 */
public class SongAdapter extends BaseMultiItemQuickAdapter<wwbtech_SongList, BaseViewHolder> {

    public final static int TYPE_MAIN = 0;
    public final static int TYPE_SECOND = 1;
    public final static int TYPE_THIRD = 2;
    public final static int TYPE_FOURTH = 3;
    private boolean selectMode = false;
    /**
     * Keys are data positions, that is layout position minus header count; a key may map to false
     * after selectAll(false), which convert treats as unchecked.
     */
    Map<Integer, Boolean> checkedPositions = new HashMap<>();
    /**
     * Songs in the order they were checked; getSelectedItems hands out this same list, so callers
     * see later changes.
     */
    private List<wwbtech_SongList> selectedItems = new ArrayList<>();

    public SongAdapter(List<wwbtech_SongList> dataList) {
        super(dataList);
        addItemType(TYPE_MAIN, R.layout.u10mine_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, final wwbtech_SongList song) {
        // Example: with one header, the first song sits at adapter position 1 and shows "1".
        helper.setText(R.id.dAZB, (helper.getAdapterPosition() + 1 - getHeaderLayoutCount()) + "");
        helper.setText(R.id.dKZI, song.getSong_name());
        helper.setText(R.id.dIon, song.getArtist_name());
        helper.getView(R.id.dFXY).setVisibility(selectMode ? View.GONE : View.VISIBLE);
        helper.getView(R.id.dCnj).setVisibility(selectMode ? View.VISIBLE : View.GONE);

        boolean downloadMode = PrefsHelper.getBoolean(App.getInstance(), "DOWNLOAD_MODE", false);
        boolean priorityOn = (Boolean) PreferenceUtils.get(mContext, "PRIORITY_SWITCH_STATUS", Boolean.FALSE);
        // True when either the priority switch or download mode is on.
        boolean showPriority = priorityOn? true : downloadMode;
        helper.getView(R.id.dKmq).setVisibility(showPriority ? View.VISIBLE : View.GONE);

        final CheckBox cb = helper.getView(R.id.dCnj);
        // The data position is stored on the checkbox as its tag and parsed back in the listener,
        // which needs to know which row fired.
        cb.setTag(helper.getLayoutPosition() - getHeaderLayoutCount());
        // Attached before the stored state is restored below, so any change made by those
        // setChecked calls also runs through this listener and updates both selection structures
        // for this song.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int radiaoId = Integer.parseInt(buttonView.getTag().toString());
                if (isChecked) {
                    LogUtils.log("radiaoId==>" + radiaoId);
                    checkedPositions.put(radiaoId, isChecked);
                    // The contains check stops one song from being added twice when its box is
                    // checked again.
                    if (!selectedItems.contains(song)) {
                        selectedItems.add(song);
                    }
                } else {
                    checkedPositions.remove(radiaoId);
                    if (selectedItems.contains(song)) {
                        selectedItems.remove(song);
                    }
                }
            }
        });
        // Registers these child views so their clicks reach the adapter's child click listener
        // instead of being handled here.
        helper.addOnClickListener(R.id.dBNl);
        helper.addOnClickListener(R.id.dKmq);
        helper.addOnClickListener(R.id.dCnj);

        // Restore the check state stored for this position, since views are recycled
        if (checkedPositions != null && checkedPositions.containsKey(helper.getLayoutPosition() - getHeaderLayoutCount())) {
            cb.setChecked(checkedPositions.get(helper.getLayoutPosition() - getHeaderLayoutCount()));
        } else {
            cb.setChecked(false);
        }
    }

    public List<wwbtech_SongList> getSelectedItems() {
        return selectedItems;
    }

    private boolean editMode;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Both branches empty selectedItems first. Selecting all adds every song and marks indices 0
     * to size minus 1 true; deselecting keeps the keys but sets them false. The full redraw then
     * makes convert apply the new flags.
     */
    public void selectAll(boolean isSelectAll) {
        if (isSelectAll) {
            selectedItems.clear();
            selectedItems.addAll(getData());
            for (int i = 0; i < getData().size(); i++) {
                checkedPositions.put(i, true);
            }
        } else {
            selectedItems.clear();
            for (int i = 0; i < getData().size(); i++) {
                checkedPositions.put(i, false);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * The redraw makes convert swap dFXY and the checkbox visibility on every row.
     */
    public void setSelectMode(boolean isSelectMode) {
        this.selectMode = isSelectMode;
        notifyDataSetChanged();
    }
}
