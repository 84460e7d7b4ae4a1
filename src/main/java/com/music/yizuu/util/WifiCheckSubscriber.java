/*
 * Receives the resolved URL for one chosen StreamEntry, closes the shared progress dialog, and
 * either downloads at once or asks the user first. Its helper and context come from the
 * FormatSelectListener that created it. The confirm and settings buttons of its warning dialog
 * reach them again through this object's fields.
 */
package com.music.yizuu.util;

import androidx.appcompat.app.AlertDialog;

import com.music.yizuu.util.core.entity.StreamEntry;

import rx.Subscriber;

class WifiCheckSubscriber extends Subscriber<String> {



    final StreamEntry entry;
    final FormatSelectListener formatSelectListener;


    WifiCheckSubscriber(FormatSelectListener formatSelectListener,StreamEntry entry) {

        this.formatSelectListener = formatSelectListener;

        this.entry = entry;
    }



    @Override
    public void onNext(String url) {
        formatSelectListener.helper.dismissProgress();
        // 非 WiFi 网络时先让用户确认
        if (ScreenUtil.getNetworkType(formatSelectListener.context)!=1){
            new AlertDialog.Builder(formatSelectListener.context).
                    setTitle(LanguageManager.getInstance().getStringById(555)).
                    setMessage("current network is not wifi ,are you sure to download?").
                    setPositiveButton("ok",new ConfirmDownloadListener(this,url)).
                    setNegativeButton("cancel",null).
                    setNeutralButton("go setting",new GoToSettingsListener(this)).create().show();
        } else {
            formatSelectListener.helper.downloadStream(formatSelectListener.context,entry,url);
        }
    }

    @Override
    public void onCompleted() {
        formatSelectListener.helper.dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        formatSelectListener.helper.dismissProgress();
        // A failed resolve only closes the progress dialog and prints the trace; the user sees no
        // message.
        e.printStackTrace();
    }
}
