/*
 * Shows a feedback form whose description can be prefilled from the hosting activity's intent, and
 * on a click of the submit view sends the description, the email and a feedback type taken from
 * the intent to the server. The activity is closed as soon as the request is sent, and the result
 * only shows a toast.
 */
package com.music.yizuu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.IndexedText;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.AppContextHolder;
import com.jaltelor.jaltelor.R;

import app.common.lib.api.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Response;
import app.billing.MusicApi;

/**
 * 问题反馈
 */

public class wwtech_FeedbackFragment extends BaseFragment {

    @BindView(R.id.dCnj)
    EditText mEtDesc;
    @BindView(R.id.dCoC)
    EditText mEtEmail;
    @BindView(R.id.tt_bu_video_score_bar)
    TextView tv_remove_ads;

    /**
     * Read from the "fb_type" extra in onViewCreated, 0 if absent, and passed unchanged to
     * sendFeedBackNew.
     */
    private int feedbackType;


    @Override
    protected int getLayoutId() {
        return R.layout.i4inviolate_left;
    }

    protected void initViews() {
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.diQw})
    public void onViewClicked() {
        // Only emptiness is checked; an empty description or email shows a toast and stops before
        // any request is made.
        if (TextUtils.isEmpty(mEtDesc.getText())) {
            ToastUtils.showToast(getContext(), getString(R.string.ys_enter_a_descripti));
            return;
        }
        if (TextUtils.isEmpty(mEtEmail.getText())) {
            ToastUtils.showToast(getContext(), getString(R.string.ys_enter_your_email));
            return;
        }

        // The callbacks show toasts through AppContextHolder and ToastHelper rather than the
        // fragment's context, since the activity is finished right after this call.
        MusicApi.sendFeedBackNew(feedbackType, mEtEmail.getText().toString() + "", mEtDesc.getText().toString() + "", new TimedCallback<IndexedText>() {
            @Override
            public void onResponse(Call<IndexedText> call, Response<IndexedText> response) {
                super.onResponse(call, response);
                IndexedText areaBean = response.body();
                // A response without a body, or with a code other than 200, shows nothing.
                if (areaBean != null && areaBean.getCode() == 200) {
                    Logger.log("feedback success");
                    ToastHelper.show(AppContextHolder.getString(R.string.thank_you_for_your_fee));
                }
            }

            @Override
            public void onFailure(Call<IndexedText> call, Throwable t) {
                super.onFailure(call, t);
                Logger.log("feedback failed");
                ToastHelper.show(AppContextHolder.getString(R.string.check_your_internet_co));
            }
        });

        // Runs right after the request is sent, without waiting for its response.
        getActivity().finish();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String text = intent.getStringExtra("text");
            feedbackType = intent.getIntExtra("fb_type", 0);
            // An empty or missing "text" extra leaves the description field as it was inflated.
            if (!TextUtils.isEmpty(text)) {
                mEtDesc.setText(text);
            }
        }
        initViews();
    }
}
