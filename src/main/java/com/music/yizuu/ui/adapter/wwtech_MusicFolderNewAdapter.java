/*
 * Binds folder rows from FileRecord objects: the name, a path cut to what follows its first "/0",
 * a localized count line and a checkbox. Check changes and row taps are passed, with the position
 * and record, to listeners set by the owner.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.music.yizuu.data.bean.FileRecord;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_MusicFolderNewAdapter extends BaseAdapter<FileRecord> {
    private int checkboxVisibility = View.VISIBLE;
    private ItemCheckListener itemCheckListener;
    private ItemClickListener itemClickListener;

    public interface ItemCheckListener {
        void onItemCheck(int position, FileRecord fileRecord, boolean isChecked);
    }

    public interface ItemClickListener {
        void onItemClick(int position, FileRecord fileRecord);
    }

    public wwtech_MusicFolderNewAdapter(Context context, List<FileRecord> list) {
        super(context, R.layout.list_view, list);
    }

    @Override
    public void bindView(ViewHolder viewHolder, FileRecord fileRecord, int position) {
        String fullPath = fileRecord.getPath();
        String destPath = fullPath;
        // Splits on "/0" and keeps the piece after the first match: /storage/emulated/0/Music
        // gives /Music, and /a/0/Music/0ld also gives /Music because the second match ends that
        // piece. Paths without "/0", or such as /storage/emulated/0 whose split leaves one part,
        // are shown whole.
        if (!TextUtils.isEmpty(fullPath) && fullPath.contains("/0")) {
            String[] parts = fullPath.split("/0");
            if (parts.length > 1) {
                destPath = parts[1];
            }
        }
        viewHolder.setText(R.id.tt_titlebar_close, fileRecord.getName() + "");
        viewHolder.setText(com.jaltelor.jaltelor.R.id.spread_inside, destPath);
        viewHolder.setText(R.id.peekHeight, StringFormatter.format(LanguageManager.getInstance().getStringById(642), fileRecord.getCount() + ""));
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.dAEu);
        checkBox.setVisibility(this.checkboxVisibility);
        // The listener is removed before setChecked, so restoring a recycled box's state during
        // bind never reaches itemCheckListener.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(fileRecord.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wwtech_MusicFolderNewAdapter.this.itemCheckListener != null) {
                    wwtech_MusicFolderNewAdapter.this.itemCheckListener.onItemCheck(position, fileRecord, isChecked);
                }
            }
        });
        // The checkbox gets an empty click listener; toggling still goes through the check-change
        // listener above.
        viewHolder.setOnClickListener(R.id.dAEu, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // Row taps are forwarded with the position and record from this bind.
        viewHolder.setOnClickListener(R.id.diXG, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (wwtech_MusicFolderNewAdapter.this.itemClickListener != null) {
                    wwtech_MusicFolderNewAdapter.this.itemClickListener.onItemClick(position, fileRecord);
                }
            }
        });
    }

    public void setOnItemCheckListener(ItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Takes effect only as rows are next bound; nothing is refreshed here.
     */
    public void setCheckboxVisibility(int visibility) {
        this.checkboxVisibility = visibility;
    }
}
