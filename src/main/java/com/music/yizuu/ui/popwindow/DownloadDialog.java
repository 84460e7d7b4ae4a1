/*
 * A dialog with a transparent window background that shows one line of download text. It cannot be
 * closed by touching outside it.
 */
package com.music.yizuu.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;

public class DownloadDialog extends Dialog {
    private TextView downloadText;

    public DownloadDialog(Context context) {
        super(context);
        // The null check guards getWindow. A transparent background leaves only what the layout
        // itself draws visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.p20corner_overcoats);
        downloadText = findViewById(R.id.tt_rl_download);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Forces the text visible before setting it, and returns this so the call can be chained.
     */
    public DownloadDialog setMessage(String message) {
        downloadText.setVisibility(View.VISIBLE);
        downloadText.setText(message);
        return this;
    }
}
