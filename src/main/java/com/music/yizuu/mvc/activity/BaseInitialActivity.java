package com.music.yizuu.mvc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.ui.dialogs.MessageDialog;
import com.music.yizuu.util.AppContextHolder;
import com.shapps.mintubeapp.utils.RxBus;

import app.model.UserInfo;
import app.store.UserCache;

/**
 * Base of the sign-in and simple web screens, which build their own views in onCreate. hostContext
 * is the activity itself; initData runs once onCreate has finished, so the views exist by then.
 * showDefaultDialog shows the default wait message until dismissDialog.
 */
public abstract class BaseInitialActivity extends AppCompatActivity {

    protected Activity hostContext;
    private MessageDialog dialog;

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    private boolean isAlive() {
        if (Build.VERSION.SDK_INT >= 17) {
            return !isDestroyed() && !isFinishing();
        }
        return !isFinishing();
    }

    public MessageDialog showDefaultDialog() {
        if (isAlive()) {
            dialog = new MessageDialog(this);
            dialog.setMessageString(AppContextHolder.getString(2131756082));
            dialog.show();
        }
        return dialog;
    }

    public void dismissDialog() {
        if (isAlive() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses a dialog the screen showed itself (a request's wait message), if it is still up
     * and the screen is alive.
     */
    public void dismissDialogIfShowing(Dialog shown) {
        if (isAlive() && shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }

    /**
     * The last step of a sign-in: keeps the account that /pull_user_info/ answered (its "data", a
     * UserInfo) as the signed-in user, tells the screens that watch the login state ("islogin")
     * and closes this screen.
     */
    protected void keepSignedInUser(String userInfoAnswer) {
        UserInfo userInfo = JsonUtil.fromJson(JsonParser.parseString(userInfoAnswer).getAsJsonObject().get("data").toString(), UserInfo.class);
        UserCache.saveUserAccount(userInfo.uid, userInfo.favPlid, userInfo);
        RxBus.getInstance().post("islogin");
        finish();
    }
}
