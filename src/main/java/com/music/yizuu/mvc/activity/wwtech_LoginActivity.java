/*
 * Shows the login choice screen: a Google button, an email button, a sign-up link and a terms line
 * with two clickable links. onCreate reads the caller's source tag, which every click report
 * carries, builds the Google sign-in helper and wires the views. Google login then runs from
 * onClick to signIn with request code 101, on to onActivityResult, then loginWithGoogleAccount and
 * finally loginWithAccount. Each of those two server steps shows and dismisses a progress dialog
 * of its own. The email and sign-up buttons open their own activities and pass the source on;
 * initData is left empty.
 */
package com.music.yizuu.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.Container;
import com.music.yizuu.ui.dialogs.MessageDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.GoogleSignInHelper;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import app.build.base.core.support.ActivityInjector;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_LoginActivity extends BaseInitialActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView modeLabel;
    private LinearLayout googleLoginButton;
    private LinearLayout emailLoginButton;
    private TextView signUpButton;
    private TextView termsText;

    private GoogleSignInHelper googleSignInHelper;
    /**
     * Request code passed to signIn and matched in onActivityResult; results that come back with
     * any other code are ignored here.
     */
    private int signInRequestCode = 101;

    /**
     * Tag taken from the launching intent's "source" extra, null when the extra is absent. It is
     * passed unchanged to every click report and to the email and sign-up activities.
     */
    private String source;

    /**
     * Second step of a login: asks the server for user info by accountId and hands the raw
     * response string to keepSignedInUser. data is dereferenced at once, so callers only invoke
     * this after checking that container.data is non-null. The dialog shown first is dismissed in
     * both callbacks; only status -2 gives the user a toast, and other failures end silently.
     */
    private void loginWithAccount(Container container) {
        final MessageDialog messageDialog = new MessageDialog(hostContext);
        messageDialog.setMessageString(AppContextHolder.getString(2131756082));
        messageDialog.show();

        Container.Details data = container.data;
        String accountId = data.accountId;
        String userName = data.userName;

        MusicApi.getUserInfo(accountId, new ResultCallback() {
            @Override public void onFailure(int status, String result) {
                dismissDialogIfShowing(messageDialog);
                if (status == -2) {
                    ToastUtils.show(LanguageManager.getInstance().getStringById(334));
                }
            }

            @Override public void onSuccess(int status, String result) {
                dismissDialogIfShowing(messageDialog);
                keepSignedInUser(result);
            }
        });
    }

    /**
     * Must run after setContentView because every view is looked up in the inflated layout; it
     * also sets label texts from LanguageManager strings chosen by numeric id.
     */
    private void initViews() {
        backButton = findViewById(R.id.dGBe);
        modeLabel = findViewById(com.jaltelor.jaltelor.R.id.src_atop);
        googleLoginButton = findViewById(R.id.daEz);
        emailLoginButton = findViewById(R.id.daEh);
        signUpButton = findViewById(R.id.tt_pangle_ad_close_layout);
        termsText = findViewById(com.jaltelor.jaltelor.R.id.src_in);

        backButton.setOnClickListener(this);
        googleLoginButton.setOnClickListener(this);
        emailLoginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        signUpButton.setText(LanguageManager.getInstance().getStringById(324));
        TextView emailLoginText = findViewById(R.id.selected);
        emailLoginText.setText(LanguageManager.getInstance().getStringById(433));
        TextView promptText = this.findViewById(R.id.smaato_sdk_video_skip_button);
        promptText.setText(LanguageManager.getInstance().getStringById(315));

        updateModeLabel();

        // Equal width for both login buttons
        equalizeButtonWidths();

        setupTermsText();
    }

    /**
     * Sizes both login buttons to the wider one's natural width. Measuring with UNSPECIFIED specs
     * gives each button's content width before layout has run. Example: if Google measures 300 px
     * and email 240 px, both widths become 300; on a tie the else branch gives both the same
     * value. Both views need layout params, which the inflated layout supplies.
     */
    private void equalizeButtonWidths() {
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        googleLoginButton.measure(specWidth, specHeight);
        int googleWidth = googleLoginButton.getMeasuredWidth();
        emailLoginButton.measure(specWidth, specHeight);
        int emailWidth = emailLoginButton.getMeasuredWidth();

        ViewGroup.LayoutParams googleParams = googleLoginButton.getLayoutParams();
        ViewGroup.LayoutParams emailParams = emailLoginButton.getLayoutParams();

        if (googleWidth > emailWidth) {
            googleParams.width = googleWidth;
            emailParams.width = googleWidth;
        } else {
            googleParams.width = emailWidth;
            emailParams.width = emailWidth;
        }

        googleLoginButton.setLayoutParams(googleParams);
        emailLoginButton.setLayoutParams(emailParams);
    }

    /**
     * Sends a click report tagged with source. The ids used in this screen are 3 for email, 5 for
     * Google, 6 for sign-up, 8 for the terms link and 9 for the privacy link.
     */
    private void trackEvent(int buttonId) {
        DataPointReporter.reportLoginClick(source, buttonId);
    }

    @Override
    protected void initData() {
    }

    /**
     * Picks the label template from two stored flags that both default to false when unset. If
     * either DOWNLOAD_MODE or PRIORITY_SWITCH_STATUS is true it uses string 439, otherwise 273;
     * both templates are filled with the same resource string.
     */
    private void updateModeLabel() {
        boolean isDownloadMode = PrefUtil.getBoolean(App.getContext(), "DOWNLOAD_MODE", false);
        boolean isPriority = (Boolean) PrefsUtil.get(App.getContext(), "PRIORITY_SWITCH_STATUS", false);

        if (isDownloadMode || isPriority) {
            modeLabel.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(439), AppContextHolder.getString(2131755211)));
        } else {
            modeLabel.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(273), AppContextHolder.getString(2131755211)));
        }
    }

    /**
     * Builds the agreement sentence from a prompt, the terms link, a joining word and the privacy
     * link. A trailing sentence is added only when string 633 equals "values-ko-rKR", ignoring
     * case. Each link is a ClickableSpan over its whole label that opens
     * wwtech_SimpleWebViewActivity with its own URL resource in BUNDLE_URL, reports a click and
     * draws in color afM.
     */
    private void setupTermsText() {
        String agreePrompt = LanguageManager.getInstance().getStringById(694);
        String termsLabel = LanguageManager.getInstance().getStringById(693);
        String andText = LanguageManager.getInstance().getStringById(692);
        String privacyLabel = LanguageManager.getInstance().getStringById(691);
        String bottomText = LanguageManager.getInstance().getStringById(690);

        // setText replaces the view's content, so it must come first; the appends that follow add
        // to it and keep their spans.
        termsText.setText(agreePrompt + " ");

        SpannableString termsClickable = new SpannableString(termsLabel);
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(hostContext, wwtech_SimpleWebViewActivity.class);
                intent.putExtra("BUNDLE_URL", AppContextHolder.getString(2131755016));
                hostContext.startActivity(intent);
                trackEvent(8);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.afM));
            }
        };
        termsClickable.setSpan(termsSpan, 0, termsClickable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.append(termsClickable);

        termsText.append(" " + andText + " ");

        SpannableString privacyClickable = new SpannableString(privacyLabel);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(hostContext, wwtech_SimpleWebViewActivity.class);
                intent.putExtra("BUNDLE_URL", AppContextHolder.getString(2131755115));
                hostContext.startActivity(intent);
                trackEvent(9);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.afM));
            }
        };
        privacyClickable.setSpan(privacySpan, 0, privacyClickable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.append(privacyClickable);

        if ("values-ko-rKR".equalsIgnoreCase(LanguageManager.getInstance().getStringById(633))) {
            termsText.append(" " + bottomText);
        }

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // neither link would respond.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * First step of Google login: sends the account's email, a fixed password string, the Google
     * id, the avatar path and the display name to loginSignUp. The avatar path is empty when the
     * account has no photo. On success the response is parsed into a Container and passed to
     * loginWithAccount; a null data field only shows a toast.
     */
    private void loginWithGoogleAccount(GoogleSignInAccount account) {
        final MessageDialog messageDialog = new MessageDialog(hostContext);
        messageDialog.setMessageString(AppContextHolder.getString(2131756082));
        messageDialog.show();

        String loginId = account.getEmail();
        String password = "GOOGLE_LOGIN_PASSWORD";
        String avatar = account.getPhotoUrl() != null ? account.getPhotoUrl().getPath() : "";
        MusicApi.loginSignUp(2, loginId, password, 1, account.getId(), avatar, account.getDisplayName(), new ResultCallback() {
            @Override public void onFailure(int status, String result) {
                dismissDialogIfShowing(messageDialog);
                if (status == -2) {
                    ToastUtils.show(LanguageManager.getInstance().getStringById(334));
                }
            }

            @Override public void onSuccess(int status, String result) {
                dismissDialogIfShowing(messageDialog);
                Container container = JsonUtil.fromJson(result, Container.class);
                if (container.data != null) {
                    loginWithAccount(container);
                } else {
                    ToastUtils.show("data is null");
                }
            }
        });

    }

    /**
     * Only the sign-in request is handled, and when the helper returns no account nothing is
     * dismissed here. onResume, which runs again on return to this screen, also calls
     * dismissDialog.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signInRequestCode) {
            GoogleSignInAccount account = googleSignInHelper.getSignedInAccount(data);
            if (account != null) {
                // Exceptions thrown while dismissing or starting the login are shown as a toast
                // with their message and do not propagate.
                try {
                    dismissDialog();
                    loginWithGoogleAccount(account);
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            }
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dGBe:
                finish();
                break;
            case R.id.daEz:
                showDefaultDialog();
                // An already signed-in helper is signed out first. In both branches a fresh helper
                // is created and starts sign-in, so the result arrives in onActivityResult under
                // signInRequestCode.
                if (googleSignInHelper.isSignedIn()) {
                    googleSignInHelper.signOut();
                    googleSignInHelper = GoogleSignInHelper.create(this);
                    googleSignInHelper.signIn(signInRequestCode);
                } else {
                    googleSignInHelper = GoogleSignInHelper.create(this);
                    googleSignInHelper.signIn(signInRequestCode);
                }
                trackEvent(5);
                DataPointReporter.reportLoginType("2");
                break;
            case R.id.daEh:
                Intent loginIntent = new Intent(hostContext, wwtech_LoginEmailActivity.class);
                loginIntent.putExtra("source", source);
                hostContext.startActivity(loginIntent);
                trackEvent(3);
                break;
            case R.id.tt_pangle_ad_close_layout:
                Intent signUpIntent = new Intent(hostContext, wwtech_SignUpActivity.class);
                signUpIntent.putExtra("source", source);
                hostContext.startActivity(signUpIntent);
                trackEvent(6);
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. Injection and setContentView come before initViews, and
     * googleSignInHelper is created before any click can reach the isSignedIn check in onClick.
     * The show event is reported once per creation, not on each resume.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInjector.inject(this);
        setContentView(R.layout.b0strewed_available);

        source = getIntent().getStringExtra("source");
        DataPointReporter.reportLoginShow();

        googleSignInHelper = GoogleSignInHelper.create(this);

        initViews();
    }

    @Override protected void onResume() {
        super.onResume();
        dismissDialog();
    }
}
