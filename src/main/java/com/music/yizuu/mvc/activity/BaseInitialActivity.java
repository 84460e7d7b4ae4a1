package com.music.yizuu.mvc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.music.yizuu.ui.dialogs.MessageDialog;
import com.music.yizuu.util.AppContextHolder;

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
}
