/*
 * Shows a cloud of hot search words fetched from DataSource and passes taps on a word to a
 * listener set by the host. onActivityCreated starts the fetch. The response callback builds a
 * SuggestionAdapter with this fragment as its tag listener and puts it on the flow layout, so each
 * tap reaches sw, which reports the click and then calls the host's listener. Failed calls and
 * unsuccessful responses show a toast instead. initView fills the three labels from LocaleStrings
 * by numeric key.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.DataSource;
import com.jaltelor.jaltelor.data.bean.HotwordResponse;
import com.jaltelor.jaltelor.data.event.ICallback;
import com.jaltelor.jaltelor.ui.adapter.HistoryAdapter;
import com.jaltelor.jaltelor.ui.adapter.SuggestionAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HotwordFragment extends SubscriptionFragment implements SuggestionAdapter.OnTagClickListener {

    @BindView(R.id.dBQf)
    TagFlowLayout mTagsLayout;
    @BindView(R.id.dbMC)
    TextView mTvClear;

    @BindView(R.id.dFmh)
    TextView tv_trend;

    @BindView(R.id.djWe)
    TextView tv_history;
    @BindView(R.id.dHqM)
    RecyclerView mRecyclerview;
    @BindView(R.id.dCNU)
    LinearLayout mLlHistory;

    /**
     * Set by the host through setOnTagClickListener; sw forwards every tapped keyword to it.
     */
    private SuggestionAdapter.OnTagClickListener listener;

    ArrayList<String> history;

    private HistoryAdapter historyAdapter;


    /**
     * The result arrives asynchronously in the callback below, possibly after the fragment has
     * left its activity, which is why showError checks getContext first.
     */
    private void loadHotwords() {
        DataSource.getHotword(new ICallback<HotwordResponse>() {
            @Override
            public void onFailure(Call<HotwordResponse> call, Throwable t) {
                super.onFailure(call, t);
                showError(t.getLocalizedMessage());

            }

            @Override
            public void onResponse(Call<HotwordResponse> call, Response<HotwordResponse> response) {
                super.onResponse(call, response);
                // Only a successful HTTP status builds the adapter; any other status shows the
                // response message as a toast.
                if (response.isSuccessful()) {
                    // Any exception while reading the body or installing the adapter is only
                    // printed, and the tag layout keeps whatever adapter it had before.
                    try {
                        HotwordResponse data = response.body();
                        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(data.data, getContext());
                        // Registering this fragment rather than the host's listener sends taps
                        // through sw, so each click is reported before it is passed on.
                        suggestionAdapter.setOnTagClickListener(HotwordFragment.this);
                        mTagsLayout.setAdapter(suggestionAdapter);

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
     * Shows no toast when the fragment has no context or the message is null or empty.
     */
    private void showError(String message) {
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            ToastUtils.show(getContext(), message + "");
        }
    }


    public static HotwordFragment newInstance() {

        Bundle args = new Bundle();

        HotwordFragment fragment = new HotwordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnTagClickListener(SuggestionAdapter.OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k2publish_effect;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hot words are fetched once each time the activity is created; the empty loadData below
        // plays no part in this.
        loadHotwords();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void sw(String keyword) {

        try {
            DataPointReporter.reportKeywordClick("2", keyword + "");
            listener.sw(keyword);
            DataPointReporter.reportSearchEvent("4", "", "");
        } catch (Exception e) {
        }

    }

    @Override
    protected void initView() {
        // Each label text is looked up in LocaleStrings by a numeric key rather than taken from
        // resources.
        tv_trend.setText(LocaleStrings.getInstance().getString(359));
        tv_history.setText(LocaleStrings.getInstance().getString(284));
        mTvClear.setText(LocaleStrings.getInstance().getString(424));
    }
}
