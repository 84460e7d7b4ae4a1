/*
 * Binds notification rows in a refreshable list and supports multi-selection. Each bind shows only
 * the row view and fills the name, text, optional rate, time and an icon chosen by the item's
 * flag. It also styles the texts by the unread value. Selection is tracked by layout position in
 * checkedPositions and by item in selectedMessages. The checkbox listener keeps both in step and
 * calls onSelectionChanged, while selectAll and showEmptyView rewrite them directly and redraw.
 * Taps on the row go to the action listener, with double taps dropped.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_MessageBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.TimeUtils;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wwtech_MessageNewAdapter  extends BaseAdapter<wwbtech_MessageBean.DataBean>  {

    private MessageActionListener actionListener;
    private boolean selectable;
    /**
     * Keys are layout positions, written by the checkbox listener and by selectAll for 0 to size -
     * 1; a key holding false reads as unchecked.
     */
    private Map<Integer, Boolean> checkedPositions = new HashMap<>();
    private List<wwbtech_MessageBean.DataBean> selectedMessages = new ArrayList<>();
    /**
     * The list given to the constructor, kept by reference: selectAll reads it and showEmptyView
     * clears it.
     */
    private List<wwbtech_MessageBean.DataBean> messages;

    /**
     * Returns the live list, so the caller sees later selection changes.
     */
    public List<wwbtech_MessageBean.DataBean> getSelectedMessages() {
        return selectedMessages;
    }

    public void selectAll(boolean isSelected) {
        // Rows are redrawn with the checkbox listener detached during restore, so selecting or
        // clearing all does not call onSelectionChanged.
        if (isSelected) {
            selectedMessages.clear();
            selectedMessages.addAll(messages);
            for (int i = 0; i < messages.size(); i++) {
                checkedPositions.put(i, true);
            }
        } else {
            selectedMessages.clear();
            for (int i = 0; i < messages.size(); i++) {
                // Clearing stores false instead of removing keys; convert shows such a box
                // unchecked.
                checkedPositions.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public interface MessageActionListener {
        /**
         * onItemClick gets the bound item and its position from bind time; onSelectionChanged
         * fires after each checkbox change, once both selection stores are updated.
         */
        void onItemClick(wwbtech_MessageBean.DataBean item, int position);
        void onSelectionChanged();
    }

    public wwtech_MessageNewAdapter(Context mContext, List<wwbtech_MessageBean.DataBean> datas) {
        super(mContext, R.layout.s0insecure_rigged, datas);
        this.messages = datas;
    }

    @Override
    public void convert(ViewHolder holder, wwbtech_MessageBean.DataBean item, int position) {
        // s0insecure_rigged also holds the review grid, which fills its parent: a notice row shows
        // only its own row (dhkx), at the row's height.
        View row = holder.getView(R.id.dhkx);
        ViewGroup rowParent = (ViewGroup) row.getParent();
        for (int i = 0; i < rowParent.getChildCount(); i++) {
            rowParent.getChildAt(i).setVisibility(rowParent.getChildAt(i) == row ? View.VISIBLE : View.GONE);
        }
        rowParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout rlMovie     = holder.getView(R.id.dJrt);
        RelativeLayout rlSong     = holder.getView(R.id.dJqg);
        TextView tvContent = holder.getView(com.jaltelor.jaltelor.R.id.tag_accessibility_clickable_spans);
        TextView tvTime    = holder.getView(R.id.rewarded_control_button);
        TextView tvName    = holder.getView(com.jaltelor.jaltelor.R.id.tag_accessibility_actions);
        TextView tvTag     = holder.getView(com.jaltelor.jaltelor.R.id.tag_accessibility_heading);
        TextView tv_text     = holder.getView(R.id.rewarded_control_view);
        TextView downCount = holder.getView(R.id.tt_bu_img_content);
        CheckBox cbSelect = holder.getView(R.id.dAEu);
        ImageView ivSongIcon = holder.getView(R.id.dICF);
        ImageView ivMovieIcon = holder.getView(R.id.dIDE);
        tvContent.setText(item.getText());

        // Items flagged playmtype show getMname2 as the name; all others show getTTname.
        if (TextUtils.equals("playmtype", item.getFlag())) {
            tvName.setText(item.getMname2());
        } else {
            tvName.setText(item.getTTname());
        }

        //rate
        if (TextUtils.isEmpty(item.getRate())) {
            // Both branches set the visibility, so a recycled row never keeps an earlier item's
            // rate.
            downCount.setVisibility(View.GONE);
        } else {
            downCount.setText(item.getRate());
            downCount.setVisibility(View.VISIBLE);
        }

        tvTag.setText(item.getText());
        // push_time is read as seconds and scaled to milliseconds, so 1,000 becomes 1,000,000
        // before formatting.
        tvTime.setText(TimeUtils.formatMonthDayTime(Long.valueOf(item.getPush_time()) * 1000L));
        // playlist and playsong items load their image into the movie frame and hide the song
        // layout; every other flag does the opposite.
        if (TextUtils.equals(item.getFlag(),"playlist") || TextUtils.equals(item.getFlag(),"playsong")) {
            ImageLoader.loadImage(context, ivMovieIcon, item.getImage_url(), R.mipmap.z12collection_count);
            rlSong.setVisibility(View.GONE);
            rlMovie.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.loadImage(context, ivSongIcon, item.getImage_url(), R.mipmap.z12collection_count);
            rlSong.setVisibility(View.VISIBLE);
            rlMovie.setVisibility(View.GONE);
        }
        // When getUnread() is 0, the texts take tt_ssxinzi9, with fake bold on the content and
        // tag; otherwise they take another color without bold. Both branches set every style, so a
        // recycled row never keeps the previous item's look.
        if (item.getUnread()==0){
            tvName.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi9));
            tvContent.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi9));
            tvTime.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi9));
            tvContent.getPaint().setFakeBoldText(true);
            tvTag.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi9));
            tv_text.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi9));
            tvTag.getPaint().setFakeBoldText(true);
        } else {
            tvName.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            tvContent.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            tvTime.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            tvContent.getPaint().setFakeBoldText(false);
            tvTag.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            tv_text.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            tvTag.getPaint().setFakeBoldText(false);
        }
        holder.setOnClickListener(R.id.dhkx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickGuard reports as a double click is dropped before the listener
                // is called.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                if (null != actionListener)
                    actionListener.onItemClick(item, position);
            }
        });
        // detach the recycled view's old listener so restoring the state does not touch another item
        cbSelect.setOnCheckedChangeListener(null);
        // The state comes from the layout position key; with no key, or a false value, the box is
        // left unchecked.
        if (checkedPositions != null && checkedPositions.containsKey(holder.getLayoutPosition())) {
            cbSelect.setChecked(checkedPositions.get(holder.getLayoutPosition()));
        } else {
            cbSelect.setChecked(false);
        }
        // The box is hidden unless setSelectable(true) was called, but its checked state is
        // restored either way.
        cbSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // The listener reads this tag back as the key to change when the box is toggled.
        cbSelect.setTag(holder.getLayoutPosition());
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int radiaoId = Integer.parseInt(buttonView.getTag().toString());
                if (isChecked) {
                    Logger.log("radiaoId==>" + radiaoId);
                    checkedPositions.put(radiaoId, isChecked);
                    if (!selectedMessages.contains(item)) {
                        selectedMessages.add(item);
                    }
                } else {
                    checkedPositions.remove(radiaoId);
                    if (selectedMessages.contains(item)) {
                        selectedMessages.remove(item);
                    }
                }
                // Called after both stores are updated, so the listener can read the new
                // selection.
                if (actionListener != null) {
                    actionListener.onSelectionChanged();
                }
            }
        });
    }



    public void setSelectable(boolean selectable) {
        // Redraws every row so each box shows or hides.
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setOnActionListener(MessageActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Shows the list empty when no notice is left: the rows still shown, and their selection, go.
     */
    public void showEmptyView() {
        // Clearing both selection stores as well keeps positions from the old list from marking
        // rows of a later list as checked.
        messages.clear();
        selectedMessages.clear();
        checkedPositions.clear();
        notifyDataSetChanged();
    }
}
