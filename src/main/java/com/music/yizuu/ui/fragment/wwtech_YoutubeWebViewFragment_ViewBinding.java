/*
 * Connects a web-view fragment's widgets to its fields. The constructor looks up each required
 * view in the source and assigns it to the matching fragment field. For five image buttons, it
 * also installs a click listener that calls the fragment's handler method. Those five views are
 * also kept in this object's fields, so unbind can remove their listeners after clearing the
 * fragment's fields. unbind may run once, and a second call throws IllegalStateException.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.MyRemoveButton;
import com.jaltelor.jaltelor.R;

public class wwtech_YoutubeWebViewFragment_ViewBinding implements Unbinder
{
    private wwtech_YoutubeWebViewFragment target;

    /**
     * Kept only so unbind can detach the click listener; the same holds for the four view fields
     * below.
     */
    private View browserBackView;

    private View browserForwardView;

    private View browserHomeView;

    private View browserHelpView;

    private View browserRefreshView;

    @UiThread
    public wwtech_YoutubeWebViewFragment_ViewBinding(final wwtech_YoutubeWebViewFragment target, View source)
    {
        this.target = target;

        // Reused for each clickable view, which is looked up as a plain View so one reference
        // serves both the field and the listener.
        View view;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.iv_download = Utils.findRequiredViewAsType(source, R.id.dHOa, "field 'iv_download'", MyRemoveButton.class);
        target.seek_bar = Utils.findRequiredViewAsType(source, R.id.djEs, "field 'seek_bar'", ProgressBar.class);
        // The description text appears in the exception thrown when the layout lacks this id, so
        // it names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.cast_button_type_skip_previous, "field 'browserBack' and method 'setClick_browser_back'");
        target.browserBack = Utils.castView(view, R.id.cast_button_type_skip_previous, "field 'browserBack'", ImageView.class);
        browserBackView = view;
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.setClick_browser_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.cast_featurehighlight_help_text_body_view, "field 'browserForward' and method 'setClick_browser_forward'");
        target.browserForward = Utils.castView(view, R.id.cast_featurehighlight_help_text_body_view, "field 'browserForward'", ImageView.class);
        browserForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.setClick_browser_forward();
            }
        });
        view = Utils.findRequiredView(source, R.id.cast_featurehighlight_view, "field 'browserHome' and method 'setClick_browser_home'");
        target.browserHome = Utils.castView(view, R.id.cast_featurehighlight_view, "field 'browserHome'", ImageView.class);
        browserHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.setClick_browser_home();
            }
        });
        view = Utils.findRequiredView(source, R.id.cast_featurehighlight_help_text_header_view, "field 'browserHelp' and method 'setClick_browser_help'");
        target.browserHelp = Utils.castView(view, R.id.cast_featurehighlight_help_text_header_view, "field 'browserHelp'", ImageView.class);
        browserHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.setClick_browser_help();
            }
        });
        // The retry button is only assigned here; no click handler is attached to it by this
        // binding.
        target.btn_retry = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'btn_retry'", Button.class);
        view = Utils.findRequiredView(source, R.id.cast_notification_id, "field 'browserRefresh' and method 'setClick_browser_refresh'");
        target.browserRefresh = Utils.castView(view, R.id.cast_notification_id, "field 'browserRefresh'", ImageView.class);
        browserRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.setClick_browser_refresh();
            }
        });
        // The remaining layouts and the search field are bound as fields only, with no click
        // handling.
        target.ly_progress = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ly_progress'", LinearLayout.class);
        target.fl_full_video = Utils.findRequiredViewAsType(source, R.id.dDrA, "field 'fl_full_video'", FrameLayout.class);
        target.fl_webview = Utils.findRequiredViewAsType(source, R.id.dDvo, "field 'fl_webview'", RelativeLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.dCqf, "field 'et_search'", ClearEditText.class);
        target.ll_search2 = Utils.findRequiredViewAsType(source, R.id.daXB, "field 'll_search2'", LinearLayout.class);
        target.ly_botton_control_view = Utils.findRequiredViewAsType(source, R.id.dbOQ, "field 'ly_botton_control_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A local copy keeps the fragment reachable for clearing its fields after this binding has
        // dropped it.
        wwtech_YoutubeWebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every bound view lets the fragment drop the old view hierarchy once its view
        // is destroyed.
        target.webview = null;
        target.iv_download = null;
        target.seek_bar = null;
        target.browserBack = null;
        target.browserForward = null;
        target.browserHome = null;
        target.browserHelp = null;
        target.btn_retry = null;
        target.browserRefresh = null;
        target.ly_progress = null;
        target.fl_full_video = null;
        target.fl_webview = null;
        target.et_search = null;
        target.ll_search2 = null;
        target.ly_botton_control_view = null;

        // Removing the listeners drops the anonymous listener objects, which hold the fragment, so
        // views that outlive the binding no longer reference it.
        browserBackView.setOnClickListener(null);
        browserBackView = null;
        browserForwardView.setOnClickListener(null);
        browserForwardView = null;
        browserHomeView.setOnClickListener(null);
        browserHomeView = null;
        browserHelpView.setOnClickListener(null);
        browserHelpView = null;
        browserRefreshView.setOnClickListener(null);
        browserRefreshView = null;
    }
}
