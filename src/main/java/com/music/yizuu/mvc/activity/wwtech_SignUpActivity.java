/*
 * Shows the first sign-up screen, which offers two routes: a Google account or an email address.
 * The Google route launches sign-in with requestCode and gets the account back in
 * onActivityResult. signUpWithGoogle then posts it through MusicApi.loginSignUp, and on success
 * loginWithAccount fetches the user record by id and hands the raw response to keepSignedInUser.
 * The email route opens wwtech_SignUpEmailActivity and forwards the caller's source. The two links
 * in the legal sentence open wwtech_SimpleWebViewActivity. The source string read at creation tags
 * every click report sent through trackClick.
 */
package com.music.yizuu.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.music.yizuu.util.GoogleSignInHelper;
import com.music.yizuu.util.FormatUtils;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.R;

import app.build.base.core.support.ActivityInjector;
import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SignUpActivity extends BaseInitialActivity implements View.OnClickListener {

    private GoogleSignInHelper googleSignInHelper;

    private ImageView backButton;
    private TextView priorityText;
    private LinearLayout googleButton;
    private LinearLayout emailButton;
    private TextView termsText;
    private TextView policyText;
    /**
     * Request code passed to startSignIn and matched in onActivityResult; it stays the same even
     * when the Google button replaces the helper.
     */
    private int requestCode = 101;
    /**
     * Taken from the "source" extra and may be null if the caller sets none; it is passed to every
     * reportClick, forwarded to the email screen and given to Navigator.openPage.
     */
    private String source;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // source is read and reported before the layout exists, so the report does not depend on
        // any view.
        source = getIntent().getStringExtra("source");
        DataPointReporter.reportSource(source);
        ActivityInjector.inject(this);
        // The layout must be set before initViews, because every findViewById there looks it up.
        setContentView(R.layout.cast_intro_overlay);

        // The helper has to exist before any click arrives, since the Google branch of onClick
        // calls it without a null check.
        googleSignInHelper = GoogleSignInHelper.create(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls dismissDialog on every resume; this pairs with showDefaultDialog in the Google
        // click path, which runs just before the sign-in activity is started.
        dismissDialog();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        priorityText = (TextView) findViewById(com.jaltelor.jaltelor.R.id.src_atop);
        googleButton = (LinearLayout) findViewById(R.id.ll_google_sign_up);
        emailButton = (LinearLayout) findViewById(R.id.ll_email_sign_up);
        termsText = (TextView) findViewById(R.id.start_text_container);
        policyText = (TextView) findViewById(com.jaltelor.jaltelor.R.id.src_in);
        ((TextView) findViewById(R.id.selected)).setText(LanguageManager.getInstance().getStringById(460));
        ((TextView)findViewById(R.id.smaato_sdk_video_skip_button)).setText(LanguageManager.getInstance().getStringById(290));
        backButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        // The view in termsText is a plain click target; the tappable links are in policyText,
        // which gets LinkMovementMethod instead of a listener.
        termsText.setOnClickListener(this);

        termsText.setText(LanguageManager.getInstance().getStringById(361));
        updateDownloadModeText();
        // Runs after the views are bound; the buttons need not be laid out yet because they are
        // measured directly.
        equalizeButtonWidths();
        setupTermsLinks();
    }

    private void equalizeButtonWidths() {
        // UNSPECIFIED with size 0 lets each button report its natural content width, whatever the
        // parent's size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        googleButton.measure(widthSpec, heightSpec);
        int googleWidth = googleButton.getMeasuredWidth();

        emailButton.measure(widthSpec, heightSpec);
        int emailWidth = emailButton.getMeasuredWidth();

        ViewGroup.LayoutParams googleParams = googleButton.getLayoutParams();
        ViewGroup.LayoutParams emailParams = emailButton.getLayoutParams();

        // Both buttons take the larger width: with google 300px and email 260px, both become
        // 300px. On a tie the else branch applies the same value.
        if (googleWidth > emailWidth) {
            googleParams.width = googleWidth;
            emailParams.width = googleWidth;
        } else {
            googleParams.width = emailWidth;
            emailParams.width = emailWidth;
        }

        // Setting the params again is what applies the new width, since changing the object alone
        // does not request a new layout.
        googleButton.setLayoutParams(googleParams);
        emailButton.setLayoutParams(emailParams);
    }

    /**
     * Action codes used on this screen are 4 for Google, 2 for email, 7 for the terms text, 8 for
     * the terms link and 9 for the privacy link.
     */
    private void trackClick(int actionType) {
        DataPointReporter.reportClick(source, actionType);
    }

    private void updateDownloadModeText() {
        // The two flags come from two different preference helpers, and both default to false when
        // the key is absent.
        boolean isDownloadMode = PrefUtil.getBoolean(App.getContext(), "DOWNLOAD_MODE", false);
        boolean isPriorityEnabled = (boolean)PrefsUtil.get(App.getContext(), "PRIORITY_SWITCH_STATUS", false);

        // If either flag is on, template 434 is used, otherwise 515; both are filled with the same
        // resource string.
        if (isDownloadMode || isPriorityEnabled) {
            priorityText.setText(FormatUtils.format(
                    LanguageManager.getInstance().getStringById(434),
                    ResourceUtil.getString(2131755211)
            ));
        } else {
            priorityText.setText(FormatUtils.format(
                    LanguageManager.getInstance().getStringById(515),
                    ResourceUtil.getString(2131755211)
            ));
        }
    }

    /**
     * Builds the sentence as prefix, space, terms link, space, "and" text, space, privacy link,
     * plus a trailing suffix only for one locale. Each link span covers its whole substring.
     */
    private void setupTermsLinks() {
        String termsPrefix = LanguageManager.getInstance().getStringById(694);
        String termsOfUse = LanguageManager.getInstance().getStringById(693);
        String andText = LanguageManager.getInstance().getStringById(692);
        String privacyPolicy = LanguageManager.getInstance().getStringById(691);
        String termsSuffix = LanguageManager.getInstance().getStringById(690);

        policyText.setText(termsPrefix + " ");

        SpannableString termsSpan = new SpannableString(termsOfUse);
        termsSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(hostContext, wwtech_SimpleWebViewActivity.class);
                intent.putExtra(wwtech_SimpleWebViewActivity.EXTRA_URL, ResourceUtil.getString(2131755016));
                hostContext.startActivity(intent);
                trackClick(8);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // super keeps the default link styling, such as the underline, and only the color
                // is then replaced.
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.link_highlight));
            }
        }, 0, termsSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.append(termsSpan);

        policyText.append(" " + andText + " ");

        SpannableString privacySpan = new SpannableString(privacyPolicy);
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(hostContext, wwtech_SimpleWebViewActivity.class);
                intent.putExtra(wwtech_SimpleWebViewActivity.EXTRA_URL, ResourceUtil.getString(2131755115));
                hostContext.startActivity(intent);
                trackClick(9);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.link_highlight));
            }
        }, 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.append(privacySpan);

        // Korean wording puts the rest of the sentence after the links
        String locale = LanguageManager.getInstance().getStringById(633);
        // String 633 holds a resource-folder style tag, compared case-insensitively; any other
        // value ends the sentence at the privacy link.
        if ("values-ko-rKR".equalsIgnoreCase(locale)) {
            policyText.append(" " + termsSuffix);
        }

        // Without LinkMovementMethod the ClickableSpans are drawn but taps never reach their
        // onClick.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Creates the account server-side from the Google profile: the first argument is 2, loginType
     * is 1, the password is a fixed string, and userId is the Google id. The avatar is only the
     * path part of the photo URI, or empty when there is none.
     */
    private void signUpWithGoogle(GoogleSignInAccount account) {
        final MessageDialog dialog = new MessageDialog(hostContext);
        dialog.setMessageString(ResourceUtil.getString(2131756082));
        dialog.show();

        String email = account.getEmail();
        String password = "<GOOGLE_SIGN_UP_PASSWORD>";
        int loginType = 1;
        String userId = account.getId();
        String avatar = account.getPhotoUrl() != null ? account.getPhotoUrl().getPath() : "";
        String name = account.getDisplayName();

        MusicApi.loginSignUp(2, email, password, loginType, userId, avatar, name, new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                // The dialog is dismissed before parsing, so it is closed whether or not the
                // response carries details.
                dismissDialogIfShowing(dialog);
                Container container = JsonUtil.fromJson(data, Container.class);
                if (container.details != null) {
                    // Only a non-null details block continues to the second request; otherwise a
                    // fixed toast is the only outcome.
                    loginWithAccount(container);
                } else {
                    ToastUtils.show("data is null");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialogIfShowing(dialog);
                // Only code -2 shows message 334; any other failure just closes the dialog.
                if (code == -2) {
                    ToastUtils.show(LanguageManager.getInstance().getStringById(334));
                }
            }
        });
    }

    /**
     * Second step after sign-up: it shows its own dialog, requests user info by details.id, and
     * passes the raw response text to keepSignedInUser.
     */
    private void loginWithAccount(Container container) {
        final MessageDialog dialog = new MessageDialog(hostContext);
        dialog.setMessageString(ResourceUtil.getString(2131756082));
        dialog.show();

        Container.Details details = container.details;
        String id = details.id;
        String token = details.token;

        MusicApi.getUserInfo(id, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                dismissDialogIfShowing(dialog);
                keepSignedInUser(message);
            }

            @Override
            public void onFailure(int code, String message) {
                dismissDialogIfShowing(dialog);
                if (code == -2) {
                    ToastUtils.show(LanguageManager.getInstance().getStringById(334));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode for the stored value.
        if (requestCode == this.requestCode) {
            GoogleSignInAccount account = googleSignInHelper.getAccountFromIntent(data);
            // When the helper yields no account, nothing more happens here.
            if (account != null) {
                // The try covers only the synchronous part; exceptions thrown later inside the
                // network callbacks are not caught here.
                try {
                    dismissDialog();
                    signUpWithGoogle(account);
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_google_sign_up:
                showDefaultDialog();
                // If an account is already signed in, the helper signs out and is recreated before
                // sign-in starts, so each press begins from a signed-out helper.
                if (googleSignInHelper.isSignedIn()) {
                    googleSignInHelper.signOut();
                    googleSignInHelper = GoogleSignInHelper.create(this);
                    googleSignInHelper.startSignIn(requestCode);
                } else {
                    googleSignInHelper.startSignIn(requestCode);
                }
                trackClick(4);
                // The reported method "1" matches the loginType 1 sent in signUpWithGoogle.
                DataPointReporter.reportLoginMethod("1");
                break;
            case R.id.ll_email_sign_up:
                // Forwards source so that reports on the email screen keep the same origin tag.
                Intent intent = new Intent(hostContext, wwtech_SignUpEmailActivity.class);
                intent.putExtra("source", source);
                hostContext.startActivity(intent);
                trackClick(2);
                break;
            case R.id.start_text_container:
                Navigator.openPage(hostContext, source);
                trackClick(7);
                break;
        }
    }
}
