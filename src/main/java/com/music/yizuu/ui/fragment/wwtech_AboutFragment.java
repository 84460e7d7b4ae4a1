/*
 * Shows an about screen that, once the activity is created, prints the app version as "V" plus the
 * version name and reports a show event. The companion binding class routes clicks on three views
 * into one handler, which opens a policy page, opens an in-app web view, or only sends a report.
 * The views and listeners are attached by wwtech_AboutFragment_ViewBinding, so the bound fields
 * are null until that runs and again after it unbinds. A private builder makes a single-choice
 * dialog whose pick is kept in the shared selectedChoice field and saved under "SUPER_VIP_TEST".
 * openPolicyPage is a second route to a policy page, going through wwtech_SimplePageActivity with
 * a bundled title.
 */
package com.music.yizuu.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.mvc.activity.wwtech_SimpleWebViewActivity;
import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_AboutFragment extends BaseFragment {

    @BindView(R.id.dFEH)
    ImageView imgLogo;

    private int tapCount = 0;

    private int retryCount = 0;

    long lastTapTime = 0;

    /**
     * Index picked in the choice dialog; updated on each item tap and read when the positive
     * button is pressed, so its value carries over between dialogs built from this fragment.
     */
    int selectedChoice = 1;

    /**
     * Builds the choice dialog but does not show it. The stored index preselects a row, tapping
     * rows only updates selectedChoice, and nothing is saved until the positive button. Example:
     * stored 2, the user taps row 0 then confirms, so 0 is saved and the toast ends with
     * item_keys[0]; the negative button saves nothing.
     */
    private AlertDialog createVipTestDialog() {
        int savedChoice = (int) PrefsUtil.getValue(AppContextHolder.getContext(), "SUPER_VIP_TEST", 1);
        String[] item_keys = getResources().getStringArray(R.array.back_choices);
        return new AlertDialog.Builder(getActivity())
                .setTitle(LanguageManager.getInstance()
                        .getStringById(668))
                .setCancelable(false)
                .setSingleChoiceItems(item_keys, savedChoice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        selectedChoice = i;

                    }

                })
                .setPositiveButton(LanguageManager.getInstance()
                        .getStringById(598), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Falls back to the stored index when selectedChoice holds -1, so an index
                        // taken from preferences is saved and then used to index item_keys.
                        if (selectedChoice == -1) {
                            selectedChoice = savedChoice;
                        }

                        // The saved value must stay inside the bounds of item_keys, since the
                        // toast on the next line indexes the array with it.
                        PrefsUtil.putValue(wwtech_AboutFragment.this.getContext(), "SUPER_VIP_TEST", selectedChoice);
                        ToastUtils.show(wwtech_AboutFragment.this.getContext(), LanguageManager.getInstance().getStringById(207) + item_keys[selectedChoice]);

                    }
                })
                .setNegativeButton(LanguageManager.getInstance()
                        .getStringById(589), null)
                .create();
    }

    /**
     * The title travels in its own Bundle under BUNDLE_KEY_ARGS, while the page to show goes as a
     * separate extra, so the target activity reads two extras.
     */
    private void openPolicyPage(Context context) {
        Bundle params = new Bundle();
        params.putString("BUNDLE_KEY_TITLE", AppContextHolder.getString(2131755212));

        Intent intent = new Intent(context, wwtech_SimplePageActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", wwtech_SimpleBackPage.POLICY.getValue());
        intent.putExtra("BUNDLE_KEY_ARGS", params);
        context.startActivity(intent);
    }

    /**
     * One handler serves three views; the binding class forwards each debounced click here and the
     * view id picks the branch.
     */
    @OnClick({R.id.dAaD,
            R.id.dfkj,
            R.id.dfly
    })

    public void onClickAction(View v) {
        switch (v.getId()) {
            case R.id.dfkj: {
                // Reports "1" for the policy row before navigating; the update row reports "2" and
                // does nothing else.
                DataPointReporter.reportAboutClick("1");
                Navigator.openPolicy(getActivity());
                break;
            }
            case R.id.dfly: {
                Intent intent = new Intent(getActivity(), wwtech_SimpleWebViewActivity.class);
                // The web view activity reads its address from the BUNDLE_URL extra, taken here
                // from a string resource.
                intent.putExtra("BUNDLE_URL", AppContextHolder.getString(2131755115));
                getActivity().startActivity(intent);
                break;
            }
            case R.id.dAaD: {
                DataPointReporter.reportAboutClick("2");
                break;
            }

        }
    }

    @Override
    protected void initViews() {
    }

    @OnClick({
            R.id.mrec_control_view,
            R.id.dFEH
    })
    public void onOpenBackGroundPlay(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i24innately_animated;
    }

    @Override
    protected void loadData() {
    }
    @BindView(R.id.dAaD)
    View mUpdate;

    @BindView(R.id.dfkj)
    View policy;

    @BindView(R.id.view_tree_saved_state_registry_owner)
    TextView tv_version;

    /**
     * Needs tv_version already bound by the binding class; for example, a version name of 1.2
     * shows as V1.2. The show event is reported on each call.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_version.setText("V" + DeviceUtil.getVersionName( getContext()));
        DataPointReporter.reportAboutShow();

    }
}
