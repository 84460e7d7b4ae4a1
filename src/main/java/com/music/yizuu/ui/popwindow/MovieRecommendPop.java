/*
 * Shows a horizontal list of recommended movies in a full-screen, centred popup. The constructor
 * only inflates the content and sets a localized title. showPopup displays the window through
 * CenterPopup and then wires in an adapter, which gets the caller's listener and can close the
 * popup through its own dismiss callback. Tapping the content root also closes it. Because the
 * window's dismiss listener calls onDismiss2, every way of closing ends there.
 */
package com.music.yizuu.ui.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieRecommendBean;
import com.music.yizuu.ui.adapter.wwtech_MovieFullScreenSelectRecommendPopAdapter;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

public class MovieRecommendPop {
    private Context context;
    private wwtech_MovieFullScreenSelectRecommendPopAdapter adapter;

    private RecyclerView recyclerView;
    private final TextView titleView;
    private final String sourceTag;
    private View contentView;
    private final wwbtech_MovieRecommendBean data;


    public MovieRecommendPop(Context context, wwbtech_MovieRecommendBean data, String sourceTag) {
        this.context = context;
        this.sourceTag = sourceTag;
        this.data = data;
        contentView = LayoutInflater.from(context).inflate(R.layout.tt_backup_feed_vertical, null);
        recyclerView = contentView.findViewById(R.id.dgXX);
        titleView = contentView.findViewById(R.id.mtrl_motion_snapshot_view);
        // The title text comes from LanguageManager by numeric id, not from Android resources.
        titleView.setText(LanguageManager.getInstance().getStringById(734));
    }

    public void showPopup(PopupActionListener listener) {
        // CenterPopup shows itself inside its constructor. The list's layout manager, adapter and
        // handlers are therefore attached while the window is already visible. A null anchor keeps
        // it to the centred placement.
        CenterPopup popupWindow = new CenterPopup(contentView, null);
        PopupWindow popup = popupWindow.getPopupWindow();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new wwtech_MovieFullScreenSelectRecommendPopAdapter(context, listener);
        // The items come from the data field of the bean given to the constructor, so each
        // showPopup call shows the same list.
        adapter.setRecommendItems(data.data);
        adapter.setDismissListener(new wwtech_MovieFullScreenSelectRecommendPopAdapter.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // A tap on the content root closes the popup, which in turn fires the dismiss listener set
        // below.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss2();
            }
        });
    }

    /**
     * This class calls only onDismiss2 itself. The whole listener is handed to the adapter as
     * well.
     */
    public interface PopupActionListener {
        void onCancel();

        void onDismiss2();

        void onRefresh();
    }
}
