/*
 * Binds the two buttons of the coins dialog, by default from its window's decor view, and clears
 * them on unbind. The binding works once, so a second unbind throws.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_NeedCoinsDialog_ViewBinding implements Unbinder {
    private wwtech_NeedCoinsDialog target;

    @UiThread
    public wwtech_NeedCoinsDialog_ViewBinding(wwtech_NeedCoinsDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_NeedCoinsDialog_ViewBinding(wwtech_NeedCoinsDialog target, View source) {
        this.target = target;

        // Throws if either id is missing or its view is not a Button.
        target.btnGetFree = Utils.findRequiredViewAsType(source, R.id.chip1, "field 'btnGetFree'", Button.class);
        target.btnCancel =  Utils.findRequiredViewAsType(source, R.id.chains, "field 'btnCancel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_NeedCoinsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGetFree = null;
        target.btnCancel = null;
    }
}
