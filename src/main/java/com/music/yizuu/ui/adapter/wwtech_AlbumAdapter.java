/*
 * Binds song rows into a list, each showing a 1-based row number, the song and artist names, and
 * either a checkbox or the dFkz view, depending on showCheckBox. Selection is kept in two places
 * that move together: checkedStates, keyed by data index (layout position minus header count), and
 * selectedSongs, holding the song objects. The checkbox listener updates both, and selectAll
 * rewrites both for every data index. setShowCheckBox and setEditMode store a flag and redraw all
 * rows; the download view's visibility is re-read from two preference stores on every bind.
 */
package com.music.yizuu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.SpUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wwtech_AlbumAdapter extends BaseMultiItemQuickAdapter<wwbtech_SongList, BaseViewHolder> {

    private boolean editMode;
    public static final int ITEM_TYPE_DEFAULT = 0;
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_FOOTER = 2;
    public static final int ITEM_TYPE_EMPTY = 3;

    public wwtech_AlbumAdapter(List<wwbtech_SongList> data) {
        super(data);
        // Only the default type is given a layout here, so every data row inflates this layout.
        addItemType(ITEM_TYPE_DEFAULT, R.layout.k20response_recommend);
    }

    private boolean showCheckBox = false;

    Map<Integer, Boolean> checkedStates = new HashMap<>();

    private List<wwbtech_SongList> selectedSongs = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, wwbtech_SongList item) {
        // The number is the adapter position plus one minus the header count; with one header, the
        // first song sits at adapter position 1 and shows "1".
        helper.setText(R.id.dFmh, (helper.getAdapterPosition() + 1 - getHeaderLayoutCount()) + "");
        helper.setText(R.id.dFmq, item.getSong_name());
        helper.setText(com.jaltelor.jaltelor.R.id.auto, item.getArtist_name());
        // dFkz and the checkbox get opposite visibilities, so exactly one of them shows on each
        // row.
        helper.getView(R.id.dFkz).setVisibility(showCheckBox ? View.GONE : View.VISIBLE);

        helper.getView(R.id.dACQ).setVisibility(showCheckBox ? View.VISIBLE : View.GONE); // 默认隐藏复选框

        // The download view shows if either flag is true; both are read on each bind, so a change
        // takes effect on the next redraw.
        boolean downloadMode = PrefUtil.getBoolean(App.getInstance(), "DOWNLOAD_MODE", false);
        boolean priority = (Boolean) SpUtil.get(mContext, "PRIORITY_SWITCH_STATUS", false);

        boolean showDownload = priority || downloadMode;
        helper.getView(R.id.dHEV).setVisibility(showDownload ? View.VISIBLE : View.GONE);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.dACQ);
        // The tag holds the data index that the listener parses back as the checkedStates key;
        // with one header, layout position 3 gives tag 2.
        checkBox.setTag(helper.getLayoutPosition() - getHeaderLayoutCount());
        // Rows are recycled, so the listener is replaced on every bind and captures the item of
        // this bind, not of the row's earlier use.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int radiaoId = Integer.parseInt(buttonView.getTag().toString());
                if (isChecked) {
                    Logger.log("radiaoId==>" + radiaoId);
                    checkedStates.put(radiaoId, isChecked);
                    if (!selectedSongs.contains(item)) {
                        selectedSongs.add(item);
                    }
                } else {
                    checkedStates.remove(radiaoId);
                    if (selectedSongs.contains(item)) {
                        selectedSongs.remove(item);
                    }
                }
            }
        });
        helper.addOnClickListener(R.id.dIHs);
        helper.addOnClickListener(R.id.dHEV);
        helper.addOnClickListener(R.id.dACQ);

        // 设置复选框状态
        if (checkedStates != null && checkedStates.containsKey(helper.getLayoutPosition() - getHeaderLayoutCount())) {
            // The listener is attached before this call, so a state change here runs it and keeps
            // checkedStates and selectedSongs in step with the restored value.
            checkBox.setChecked(checkedStates.get(helper.getLayoutPosition() - getHeaderLayoutCount()));
        }else{
            checkBox.setChecked(false);
        }
    }


    /**
     * Returns the adapter's own list, so later checkbox changes show up in the list a caller
     * already holds.
     */
    public List<wwbtech_SongList> getSelectedSongs() {
        return selectedSongs;
    }

    public void setEditMode(boolean b) {
        this.editMode = b;
        notifyDataSetChanged();
    }

    /**
     * True replaces selectedSongs with all data and marks indices 0 to size-1 true; false clears
     * selectedSongs and marks the same indices false, keeping the keys. The redraw lets convert
     * apply these states to the visible checkboxes.
     */
    public void selectAll(boolean b) {
        if (b) {
            selectedSongs.clear();
            selectedSongs.addAll(getData());

            for (int i = 0; i < getData().size(); i++) {
                checkedStates.put(i, true);
            }
        } else {
            selectedSongs.clear();
            for (int i = 0; i < getData().size(); i++) {
                checkedStates.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so convert swaps the checkbox and dFkz visibility.
     */
    public void setShowCheckBox(boolean b) {
        this.showCheckBox = b;
        notifyDataSetChanged();
    }
}
