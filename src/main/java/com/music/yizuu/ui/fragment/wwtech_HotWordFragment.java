/*
 * Fetches trending search words once the activity is created and shows them as tags through a
 * HotWordAdapter. The fragment acts as the adapter's click listener: it reports each clicked word
 * and passes it on to the listener set through setTagClickListener. initViews fills the section
 * headings with localized text.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.yizuu.data.bean.wwbtech_HotWordBean;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.adapter.HotWordAdapter;
import com.music.yizuu.ui.adapter.HistoryAdapter;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.view.flowlayout.TagFlowLayout;
import com.jaltelor.jaltelor.R;

import app.billing.MusicApi;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_HotWordFragment extends wwtech_SubscripBaseFragment implements HotWordAdapter.OnWordClickListener {
    @BindView(R.id.dlFU)
    TagFlowLayout mTagsLayout;
    @BindView(R.id.dgcI)
    RecyclerView mRecyclerview;
    @BindView(R.id.dKxA)
    LinearLayout mLlHistory;
    @BindView(R.id.overflow_show)
    TextView mTvClear;
    @BindView(com.jaltelor.jaltelor.R.id.spacer)
    TextView tv_history;
    @BindView(R.id.tt_video_time_play)
    TextView tv_trend;
    ArrayList<String> historyWords;
    /**
     * Receives clicked words. It should be set before the first click, because onWordClick calls
     * it directly.
     */
    private HotWordAdapter.OnWordClickListener clickListener;
    private HistoryAdapter historyAdapter;

    private void loadHotWords() {
        // On success, the body's words feed a new adapter. Any exception there, such as from a
        // null body, is printed and otherwise ignored. HTTP failures and network failures both
        // lead to showError.
        MusicApi.fetchHotWords(new TimedCallback<wwbtech_HotWordBean>() {
            @Override
            public void onFailure(Call<wwbtech_HotWordBean> call, Throwable t) {
                super.onFailure(call, t);
                showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<wwbtech_HotWordBean> call, Response<wwbtech_HotWordBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    try {
                        wwbtech_HotWordBean data = response.body();
                        HotWordAdapter adapter = new HotWordAdapter(data.data, getContext());
                        adapter.setOnWordClickListener(wwtech_HotWordFragment.this);
                        mTagsLayout.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showError(response.message());
                }
            }
        });
    }

    /**
     * Skips the toast when detached, or when the message is null or empty.
     */
    private void showError(String msg) {
        if (getContext() != null && !TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(getContext(), msg + "");
        }
    }

    public static wwtech_HotWordFragment newInstance() {
        Bundle args = new Bundle();

        wwtech_HotWordFragment fragment = new wwtech_HotWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setTagClickListener(HotWordAdapter.OnWordClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadHotWords();
    }

    @Override
    public void onWordClick(String word) {
        try{
        DataPointReporter.reportSearch("2", "" + word);
        clickListener.onWordClick(word);
        DataPointReporter.reportClick("4", "", "");
        }catch (Exception e){}
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i4updated_forward;
    }

    @Override
    protected void initViews() {
        tv_trend.setText(LanguageManager.getInstance().getStringById(359));
        tv_history.setText(LanguageManager.getInstance().getStringById(284));
        mTvClear.setText(LanguageManager.getInstance().getStringById(424));
    }

    @Override
    protected void loadData() {

    }

}
