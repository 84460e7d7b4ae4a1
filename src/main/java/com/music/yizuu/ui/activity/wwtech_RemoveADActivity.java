/*
 * Hosts wwtech_RemoveADFragment under a title bar with a back arrow that closes the screen, and
 * can run a share-invite flow. launch starts the screen with a plain intent. requestShareInvite
 * shows a loading dialog and asks MusicApi for the take-part info. On success it stores the share
 * URL, text and third parameter in static StorageUtils fields, pings a URL built from them, and
 * opens wwtech_InviteFriendsDialog with the share content and the given type. On failure it shows
 * a toast.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_ShareDescBean;
import com.music.yizuu.ui.dialogs.wwtech_GuideInviteFriendsDialog;
import com.music.yizuu.ui.dialogs.wwtech_InviteFriendsDialog;
import com.music.yizuu.ui.fragment.wwtech_RemoveADFragment;
import com.music.yizuu.ui.popwindow.DownloadDialog;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.NetworkUtils;
import com.music.yizuu.util.PrefUtil;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import com.jaltelor.jaltelor.core.app.config.AppConfig;
import ads.mediation.AdConfigManager;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import app.api.request.MusicApi;

public class wwtech_RemoveADActivity  extends BaseActivity {


    @BindView(R.id.dFxK)
    ImageView ivBack;
    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;
    /**
     * Created anew in each onCreate and placed into the container with showFragment.
     */
    private wwtech_RemoveADFragment fragment;
    private wwtech_GuideInviteFriendsDialog guideInviteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.abc_screen_simple_overlay_action_mode;
    }

    private void showGuideIfNeeded() {
        int showTimes = PrefUtil.getInt(this, "show_guide_times", 0);
        if (showTimes < 3) {
            PrefUtil.putInt(this, "show_guide_times", showTimes + 1);
            return;
        }

        if (!AppConfig.isDownloadMode()) {
            return;
        }

        if (!PrefUtil.getBoolean(this, "IS_SHOW_GUIDE_INVITE_DIALOG", true)) {
            return;
        }
        if (PrefUtil.getBoolean(this, "INVITE_FRIEND_FULL_NEW", false)) {
            return;
        }

        if (!AdConfigManager.canShowInvite(this)) {
            return;
        }

        guideInviteDialog = new wwtech_GuideInviteFriendsDialog(this);
        guideInviteDialog.setListener(() -> requestShareInvite(2));
        guideInviteDialog.show();
    }




    public static void launch(Context context) {
        Intent intent = new Intent(context, wwtech_RemoveADActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {


        // The title comes from a string resource and not from getPageTitle, which returns null.
        tvTitle.setText(ResourceUtil.getString(R.string.ad_not_show));
    }

    @Override
    protected String getPageTitle() {
        return null;
    }
    /**
     * The loading dialog is local and captured by the callback. Both the success and failure paths
     * dismiss it only if it is still showing.
     */
    public void requestShareInvite(int type) {
        DownloadDialog loadingDialog = new DownloadDialog(this);
        loadingDialog.show();


        MusicApi.getTakePartInfo(new ResultCallback() {
            @Override
            public void onFailure(int code, String errorMessage) {
                if (loadingDialog!=null&&loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The failure toast uses a localized string looked up by number through
                // LanguageManager.
                ToastUtils.showToast(wwtech_RemoveADActivity.this, LanguageManager.getInstance().getStringById(275));
            }

            @Override
            public void onSuccess(int code, String responseStr) {
                if (loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }

                wwbtech_ShareDescBean data = JsonUtil.fromJson(responseStr, wwbtech_ShareDescBean.class);
                // When the response carries no data object, the dialog is dismissed and nothing
                // else happens.
                if (data.getData()!=null){

                    // These are static fields, so the values stay visible to any other code that
                    // reads StorageUtils after this response.
                    StorageUtils.languageFolderPath = data.getData().getShareUrl();
                    StorageUtils.languageFolder = data.getData().getShareText();
                    StorageUtils.cachedDirK = data.getData().getPara3();
                    // The ping URL is the share URL, then the stored IDFA, then "&para2=" with
                    // appId and "&para3=" with the third parameter. The shared text reuses it
                    // without para3, after the share text and a newline.
                    String url = StorageUtils.languageFolderPath
                            +PrefUtil.getString(App.getContext(), "IDFA", "")
                            +"&para2="
                            +StorageUtils.appId
                            +"&para3="
                            +StorageUtils.cachedDirK;
                    NetworkUtils.pingUrl(url);
                    String content=data.getData().getShareText() + "\n"
                            + data.getData().getShareUrl()
                            +PrefUtil.getString(App.getContext(), "IDFA", "")
                            +"&para2="
                            +StorageUtils.appId;

                    // type is passed through unchanged from the caller to the invite dialog.
                    new wwtech_InviteFriendsDialog(wwtech_RemoveADActivity.this,content,type).show();
                }

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ivBack is used below, so it has to be bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        fragment = new wwtech_RemoveADFragment();
        showFragment(fragment, R.id.dDqz);

        // The back arrow closes the screen through its own listener here, since it has no click
        // binding.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
