/*
 * Wraps a focusable, content-sized PopupWindow and shows it under an anchor view as soon as it is
 * constructed. If no anchor is given, the window is created but not shown. The window is exposed
 * through a public field and a getter, so callers can add listeners or dismiss it.
 */
package com.music.yizuu.ui.popwindow;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class AnchorPopup {
    private View contentView;
    private View anchorView;
    public PopupWindow popupWindow;

    public AnchorPopup(int dropDownMode, View contentView, View anchorView) {
        this.anchorView = anchorView;
        this.contentView = contentView;

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 创建PopupWindow
        popupWindow = new PopupWindow(contentView, width, height, true);
        // Measuring with UNSPECIFIED specs gives the content its natural size before it is
        // attached to any window.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int measuredHeight = contentView.getMeasuredHeight();
        final int measuredWidth = contentView.getMeasuredWidth();


        if (anchorView != null) {
            // 获取锚点View的位置
            if (dropDownMode == Gravity.NO_GRAVITY) {
                popupWindow.showAsDropDown(anchorView);
            } else {
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                // For example, an anchor at window y 200 with height 48 gives y 248, so the
                // popup's top edge meets the anchor's bottom. With x 0 it starts at the window's
                // left edge.
                int y = location[1] + anchorView.getHeight(); // 下拉列表的y坐标
                int offsetX = 0; // 你可以根据需要调整x坐标
                int offsetY = 0; // 你可以根据需要调整y坐标
                //锚点底部显示
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, y + offsetY);
            }
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showPopup() {
        popupWindow.showAtLocation(this.contentView, Gravity.CENTER, 0, 0);

        if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }
    }

}
