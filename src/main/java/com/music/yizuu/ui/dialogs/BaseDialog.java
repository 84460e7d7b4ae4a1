package com.music.yizuu.ui.dialogs;

import android.content.Context;

/**
 * Base of the guide and prompt dialogs: AbsDialog (no title bar, layout from getLayoutId, views
 * bound before initViews, Rx work released on dismiss) under the name these dialogs use.
 */
public abstract class BaseDialog extends AbsDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
