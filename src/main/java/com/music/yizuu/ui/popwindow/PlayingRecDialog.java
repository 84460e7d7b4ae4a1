/*
 * Bottom-anchored dialog that recommends titles related to the source now playing. Construction
 * inflates the layout, sets up a horizontal list over a list it shares with the adapter, and
 * immediately requests recommendations for the source id. The reply either fills that shared list
 * or switches to an empty view with a different title. Choosing an item closes the dialog, reports
 * the click and opens the item's detail page. show() stretches the window to full screen width at
 * the bottom.
 */
package com.music.yizuu.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_PlayingRecBean;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_SingleAdapter;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;


import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.billing.MusicApi;

public class PlayingRecDialog extends Dialog implements OnItemClickListener<wwbtech_PlayingRecBean.DataBean> {
    private Context context;
    /**
     * The adapter holds this same list. showData changes it in place rather than replacing it, so
     * notifyDataSetChanged is enough for the adapter to see new items.
     */
    List<wwbtech_PlayingRecBean.DataBean> dataList;
    wwtech_SingleAdapter adapter;
    private String sourceId;//正在播放的源id

    RecyclerView recyclerView;
    View emptyView;
    TextView titleText;
    ImageView closeButton;

    public PlayingRecDialog(Context context, String sourceId) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.context = context;
        this.sourceId = sourceId;
        this.initDialog();
    }

    /**
     * A non-success code, a missing body, a null or empty data list, and a network failure all end
     * in showEmpty(true). Only a non-empty list reaches showData.
     */
    private void loadRecommend(String id) {
        MusicApi.fetchRecBeans(id, new TimedCallback<wwbtech_PlayingRecBean>() {
            @Override
            public void onResponse(Call<wwbtech_PlayingRecBean> call, Response<wwbtech_PlayingRecBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        List<wwbtech_PlayingRecBean.DataBean> dataList = response.body().getData();
                        if (dataList != null && dataList.size() > 0) {
                            showData(dataList);
                        } else {
                            showEmpty(true);
                        }
                    } else {
                        showEmpty(true);
                    }
                } else {
                    showEmpty(true);
                }
            }

            @Override
            public void onFailure(Call<wwbtech_PlayingRecBean> call, Throwable t) {
                super.onFailure(call, t);
                showEmpty(true);
            }
        });
    }

    private void initViews(View view) {
        // A capacity of 3 only sizes the backing array. Replies with more items still fit.
        dataList = new ArrayList<>(3);
        recyclerView = view.findViewById(R.id.dKTe);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new wwtech_SingleAdapter(context, dataList);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.dByN);
        titleText = view.findViewById(R.id.tt_titlebar_back);
        titleText.setText(LanguageManager.getInstance().getStringById(695));
        closeButton = view.findViewById(R.id.dHEV);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlayingRecDialog.this.isShowing()) {
                    PlayingRecDialog.this.dismiss();
                }
            }
        });
        // The request starts during construction, before show(). The views it updates already
        // exist at this point, because this is the last step of initViews.
        loadRecommend(sourceId);
    }

    private void initDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(com.jaltelor.jaltelor.R.layout.notification_template_custom_big, null, false);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);
        initViews(view);
    }

    private void showData(List<wwbtech_PlayingRecBean.DataBean> dataList ) {
        if (this.dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();
            // The impression is reported only when exactly three items arrive and none is null.
            // For example, two or four items update the list but send no report.
            if (dataList.size() == 3 && dataList.get(0) != null && dataList.get(1) != null && dataList.get(2) != null) {
                DataPointReporter.reportRecommendImpression(sourceId, this.dataList.get(0).getId(), this.dataList.get(1).getId(), this.dataList.get(2).getId());
            }
            showEmpty(false);
        } else {
            showEmpty(true);
        }
    }

    /**
     * Passing true hides the list, shows the empty view and sets the title to string id 85.
     * Passing false reverses all three and restores string id 695. Each view is null-checked
     * first.
     */
    private void showEmpty(boolean isShow) {
        if (recyclerView != null) {
            recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (titleText != null) {
            titleText.setText(isShow ? LanguageManager.getInstance().getStringById(85) : LanguageManager.getInstance().getStringById(695));
        }
    }

    @Override
    public void onItemClick(int position, wwbtech_PlayingRecBean.DataBean item, View view) {
        if (this.isShowing()) {
            this.dismiss();
        }
        DataPointReporter.reportRecommendClick(item.getId());
        if (item != null && item.getId() != null && item.getCover() != null && item.getName() != null) {
            Navigator.openDetail(context, item.getName(), item.getId(), 0, item.getCover(), 10);
        }
    }

    @Override
    public void show() {
        // Runs after super.show(). It sets the window width to the full screen width, applies it
        // with setAttributes, and pins the window to the bottom centre.
        super.show();
        Window window = this.getWindow();
        window.setWindowAnimations(2131821407);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

}
