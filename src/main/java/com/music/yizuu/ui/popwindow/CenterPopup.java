/*
 * Wraps a focusable PopupWindow that fills its parent and shows it centred the moment it is
 * constructed. When an anchor is given, it also shows it as a drop-down under that anchor.
 */
package com.music.yizuu.ui.popwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CenterPopup {
    private View contentView;
    private View anchorView;
    public PopupWindow popupWindow;

    public CenterPopup(View contentView, View anchorView) {
        this.anchorView = anchorView;
        this.contentView = contentView;

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 创建PopupWindow
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Turning clipping off lets the full-parent window extend past the screen's usual bounds.
        popupWindow.setClippingEnabled(false);

        if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Runs the same show sequence as the constructor.
     */
    public void showPopup() {
        popupWindow.showAtLocation(this.contentView, Gravity.CENTER, 0, 0);

        if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

}
