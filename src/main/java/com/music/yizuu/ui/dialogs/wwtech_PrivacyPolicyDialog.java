/*
 * Shows a centered modal asking the user to accept the privacy policy and terms of service, whose
 * names in the description are tappable links. buildPolicyText assembles the description from five
 * localized strings. Two of them become clickable spans that open wwtech_SimpleWebViewActivity
 * with a URL from resources. Keys are swallowed and outside touches ignored, so only the close
 * view (onCancel) and the submit view (confirm) end the dialog.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.mvc.activity.wwtech_SimpleWebViewActivity;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_PrivacyPolicyDialog extends AbsDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;
    @BindView(R.id.pathRelative)
    TextView tv_continues_next;

    public wwtech_PrivacyPolicyDialog(Context context, Callback2 callback) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.callback = callback;
    }

    /**
     * Builds text shaped like "intro policy and terms", with the policy and terms parts clickable,
     * plus a closing phrase for one locale.
     */
    private void buildPolicyText() {
        String privacyPreText = LanguageManager.getInstance().getStringById(694);
        String privacyPoolText1 = LanguageManager.getInstance().getStringById(693);
        String andText = LanguageManager.getInstance().getStringById(692);
        String privacyPoolText2 = LanguageManager.getInstance().getStringById(691);
        String privacyEnd = LanguageManager.getInstance().getStringById(690);
        // setText resets the view and everything after it is appended, so calling the method again
        // rebuilds the text rather than duplicating it.
        tvDesc.setText(privacyPreText + " ");
        SpannableString ss = new SpannableString(privacyPoolText1);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Starts the activity from the dialog's context with the privacy URL under
                // BUNDLE_URL; the second span does the same with the terms URL.
                Intent intent = new Intent(context, wwtech_SimpleWebViewActivity.class);
                intent.putExtra("BUNDLE_URL", ResourceUtil.getString(R.string.url_of_privacy));
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link style, including the underline; only the color is
                // replaced afterwards.
                super.updateDrawState(ds);
                ds.setColor(App.getContext().getResources().getColor(R.color.afM));
            }
        };
        // The span covers the whole segment, and EXCLUSIVE_EXCLUSIVE keeps text inserted at its
        // edges out of the link.
        ss.setSpan(clickableSpan, 0, ss.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(ss);

        tvDesc.append(" " + andText + " ");

        SpannableString ss2 = new SpannableString(privacyPoolText2);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, wwtech_SimpleWebViewActivity.class);
                intent.putExtra("BUNDLE_URL", ResourceUtil.getString(R.string.url_of_term_of_service));
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getContext().getResources().getColor(R.color.afM));
            }
        };
        ss2.setSpan(clickableSpan2, 0, ss2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(ss2);

        // The closing phrase is appended only when localized string 633 equals "values-ko-rKR",
        // ignoring case; in other languages the text ends after the terms link.
        if ("values-ko-rKR".equalsIgnoreCase(LanguageManager.getInstance().getStringById(633))) {
            tvDesc.append(" " + privacyEnd);
        }

        // Without LinkMovementMethod the spans are drawn but taps on them are not delivered.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initViews() {
        tv_continues_next.setText(LanguageManager.getInstance().getStringById(473));
    }

    public interface Callback2 {
        void onCancel();

        void confirm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.g2timeout_step;
    }

    // Consumes every key so the dialog can only be closed through its buttons.
    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
        return true;
    }

    /**
     * May be null, in which case the buttons only dismiss.
     */
    private Callback2 callback;
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    @OnClick({com.jaltelor.jaltelor.R.id.checkbox})
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey returning true, outside taps and keys cannot close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Runs after super.onCreate, by which point tvDesc must be bound.
        buildPolicyText();
    }

    @OnClick({R.id.diQw})
    public void onSubmitClick() {
        if (callback != null) {
            callback.confirm();
        }
        dismiss();
    }

    @Override
    public void show() {
        // Assumes the context is an Activity and skips showing when it is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Four fifths of the screen width after integer division: 720 gives 144 * 4 = 576 pixels.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
