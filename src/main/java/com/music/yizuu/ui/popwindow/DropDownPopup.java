/*
 * Builds a full-width, content-high focusable PopupWindow that stays hidden until showDropDown
 * places it under the anchor. hidePopup and setDismissListener pass through to the window, and
 * each checks for null first.
 */
package com.music.yizuu.ui.popwindow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class DropDownPopup {
    private View contentView;
    private View anchorView;
    public PopupWindow popupWindow;

    public DropDownPopup(View contentView, View anchorView) {
        this.anchorView = anchorView;
        this.contentView = contentView;

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 创建PopupWindow
        popupWindow = new PopupWindow(contentView, width, height, true);
        // Measures the content at its natural size once, before the window is ever shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }


    /**
     * Without an anchor this does nothing, and the window stays hidden.
     */
    public void showDropDown() {

        if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

}
