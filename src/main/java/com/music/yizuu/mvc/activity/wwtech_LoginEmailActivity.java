/*
 * Runs the email-and-password login screen. The email field can be prefilled from the
 * EMAIL_ACCOUNT extra, both at creation and when a later intent arrives. Tapping login runs
 * attemptLogin, which validates both fields locally. loginWithEmail then posts them to
 * loginSignUp, and on success loginWithAccount fetches user info and passes it to
 * keepSignedInUser. Server failures are mapped by status to field error marks, a not-registered
 * dialog or a toast, and most outcomes are reported through DataPointReporter.reportEmailLogin;
 * text watchers keep each clear button visible only while its field has text.
 */
package com.music.yizuu.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.Container;
import com.music.yizuu.ui.dialogs.MessageDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

import app.store.UserCache;
import app.build.base.core.support.InputValidator;
import sdk.music.account.core.dialog.AccountNotFoundDialog;
import sdk.music.account.core.dialog.ForgotPasswordDialog;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_LoginEmailActivity extends BaseInitialActivity implements View.OnClickListener {

    /**
     * Intent extra key whose value prefills the email field; it is read in onCreate and in
     * onNewIntent.
     */
    public final static String EXTRA_EMAIL_ACCOUNT = "EMAIL_ACCOUNT";

    private EditText emailInput;
    private ImageView emailErrorIcon;
    private TextView emailErrorText;
    private CheckBox showPasswordCheckBox;
    private EditText passwordInput;
    private ImageView passwordErrorIcon;
    private TextView passwordErrorText;
    private TextView forgotPasswordLink;
    private TextView signUpPromptText;
    private TextView loginButton;
    private ImageView backButton;
    private ImageView clearPasswordButton;
    private ImageView clearEmailButton;

    /**
     * Holds the prefill value from the intent, then the trimmed input captured by attemptLogin or
     * by the forgot-password click. The not-registered dialog reads its email from here.
     */
    private String email;
    private String source;

    /**
     * Called after a successful login. It shows both icons with the non-error drawable and empties
     * both error texts, undoing marks left by earlier attempts.
     */
    private void resetErrorIcons() {
        emailErrorIcon.setVisibility(View.VISIBLE);
        emailErrorIcon.setImageResource(R.drawable.ia_ib_unright_arrow);
        emailErrorText.setText("");
        passwordErrorIcon.setVisibility(View.VISIBLE);
        passwordErrorIcon.setImageResource(R.drawable.ia_ib_unright_arrow);
        passwordErrorText.setText("");
    }

    /**
     * Same flow as on the Google path: fetches user info for data.accountId and passes the raw
     * response to keepSignedInUser. container.data must be non-null, which onSuccess checks before
     * calling. On failure only status -2 shows a toast.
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
     * Each watcher hides its clear button when its field becomes empty and shows it otherwise.
     * This runs after every edit, including programmatic setText from fillEmailField or from the
     * clear buttons.
     */
    private void addTextWatchers() {
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if(TextUtils.isEmpty(content)) {
                    clearPasswordButton.setVisibility(View.GONE);
                } else {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                }
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if(TextUtils.isEmpty(content)) {
                    clearEmailButton.setVisibility(View.GONE);
                } else {
                    clearEmailButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Must run after setContentView. The watchers are added before fillEmailField so that a
     * prefilled email already shows its clear button.
     */
    private void initViews() {
        backButton = findViewById(R.id.dGBe);
        emailInput = findViewById(R.id.dCjg);
        emailErrorIcon = findViewById(R.id.dFxq);
        emailErrorText = findViewById(R.id.mtrl_picker_header);
        showPasswordCheckBox = findViewById(R.id.dAIg);
        passwordInput = findViewById(R.id.dCqR);
        clearPasswordButton = findViewById(R.id.dIWN);
        clearEmailButton = findViewById(R.id.dFxi);
        passwordErrorIcon = findViewById(R.id.dIZk);
        passwordErrorText = findViewById(R.id.transitionToStart);
        forgotPasswordLink = findViewById(R.id.smaato_sdk_interstitial_content);
        loginButton = findViewById(R.id.start_text_container);
        signUpPromptText = findViewById(R.id.tt_bu_img_2);

        backButton.setOnClickListener(this);
        showPasswordCheckBox.setOnClickListener(this);
        forgotPasswordLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        clearEmailButton.setOnClickListener(this);
        loginButton.setText(LanguageManager.getInstance().getStringById(421));
        forgotPasswordLink.setText(LanguageManager.getInstance().getStringById(438));
        TextView eMailLoginText = this.findViewById(R.id.tt_bu_img_3);
        eMailLoginText.setText(LanguageManager.getInstance().getStringById(676));
        TextView forgotPWText = this.findViewById(com.jaltelor.jaltelor.R.id.select_dialog_listview);
        forgotPWText.setText(LanguageManager.getInstance().getStringById(596));
        TextView continueText = this.findViewById(R.id.tt_titlebar_close);
        continueText.setText(LanguageManager.getInstance().getStringById(433));

        addTextWatchers();
        fillEmailField();
        setupSignUpText();
    }

    /**
     * Checks every field before returning, so an empty email and an empty password mark both
     * fields and send two reports in one tap. The email is checked for emptiness first and then
     * for format through InputValidator. The password is only checked for emptiness after
     * trimming. Icons are made visible up front, but only a failing field gets the error drawable
     * and text.
     */
    private void attemptLogin() {
        emailErrorIcon.setVisibility(View.VISIBLE);
        passwordErrorIcon.setVisibility(View.VISIBLE);
        boolean valid = true;

        // The trimmed value goes into the field rather than a local because the 502 handler later
        // reads it for the dialog.
        email = emailInput.getText().toString().trim();

        if(TextUtils.isEmpty(email)) {
            emailErrorIcon.setImageResource(R.drawable.m7scotched_newest);
            emailErrorText.setText(LanguageManager.getInstance().getStringById(521));
            valid = false;
            DataPointReporter.reportEmailLogin(2, "2", "Enter an email address.");
        } else if(!InputValidator.isValidEmail(email)){
            emailErrorIcon.setImageResource(R.drawable.m7scotched_newest);
            emailErrorText.setText(LanguageManager.getInstance().getStringById(536));
            valid = false;
            DataPointReporter.reportEmailLogin(2, "2", "Invalid email.");
        }

        String password = passwordInput.getText().toString().trim();
        if(TextUtils.isEmpty(password)) {
            passwordErrorIcon.setImageResource(R.drawable.m7scotched_newest);
            passwordErrorText.setText(LanguageManager.getInstance().getStringById(524));
            valid = false;
            DataPointReporter.reportEmailLogin(2, "2", "Enter a password.");
        }

        if(!valid) return;

        loginWithEmail(email, password);
    }

    /**
     * Does nothing when email is null or empty, so an intent without the extra leaves the current
     * text as it is. Otherwise it sets the text and moves the cursor to its end.
     */
    private void fillEmailField() {
        if(!TextUtils.isEmpty(email)) {
            emailInput.setText(email);
            emailInput.setSelection(email.length());
        }
    }

    /**
     * Appends a sign-up link after the prompt. The span covers the whole label; a tap reports
     * event 4 with empty details and opens wwtech_SignUpActivity with the source passed on, and
     * the link is drawn in color afM. LinkMovementMethod is needed for the span to receive taps.
     */
    private void setupSignUpText() {
        String signUpPrompt = LanguageManager.getInstance().getStringById(325);
        String signUpLabel = LanguageManager.getInstance().getStringById(324);

        signUpPromptText.setText(signUpPrompt + " ");

        SpannableString  pwClickable = new SpannableString(signUpLabel);
        ClickableSpan pwSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DataPointReporter.reportEmailLogin(4, "", "");
                Intent intent = new Intent(hostContext, wwtech_SignUpActivity.class);
                intent.putExtra("source", source);
                hostContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.afM));
            }
        };
        pwClickable.setSpan(pwSpan, 0, signUpLabel.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        signUpPromptText.append(pwClickable);
        signUpPromptText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Posts the credentials to loginSignUp with the three trailing string fields left empty, where
     * the Google path passes the account id, avatar and name. The progress dialog is dismissed
     * first in either callback.
     */
    private void loginWithEmail(final String email, String pwd) {
        final MessageDialog messageDialog = new MessageDialog(hostContext);
        messageDialog.setMessageString(AppContextHolder.getString(2131756082));
        messageDialog.show();

        MusicApi.loginSignUp(2, email, pwd, 0, "", "", "", new ResultCallback() {
            @Override public void onFailure(int status, String result) {
                dismissDialogIfShowing(messageDialog);
                // 502: email not registered, 503: email or password incorrect
                if (status == 502) {
                    DataPointReporter.reportEmailLogin(2, "2", "Email has not been registered!");
                    // For 502 the password icon is hidden and the email icon is marked with an
                    // empty message, because AccountNotFoundDialog gives the explanation. The
                    // outer field is named explicitly because the parameter email shadows it.
                    passwordErrorIcon.setVisibility(View.GONE);
                    emailErrorIcon.setVisibility(View.VISIBLE);
                    emailErrorIcon.setImageResource(R.drawable.m7scotched_newest);
                    emailErrorText.setText("");
                    AccountNotFoundDialog dialog = new AccountNotFoundDialog(hostContext);
                    dialog.setEmail(wwtech_LoginEmailActivity.this.email);
                    dialog.show();
                } else if (status == 503) {
                    DataPointReporter.reportEmailLogin(2, "2", "email or password incorrect.");
                    // For 503 the email icon is hidden and the error text is shown under the
                    // password instead.
                    emailErrorIcon.setVisibility(View.GONE);
                    passwordErrorIcon.setVisibility(View.VISIBLE);
                    passwordErrorIcon.setImageResource(R.drawable.m7scotched_newest);
                    passwordErrorText.setText(LanguageManager.getInstance().getStringById(684));

                } else if (status == -2) {
                    DataPointReporter.reportEmailLogin(2, "2", "Network error");
                    ToastUtils.show(LanguageManager.getInstance().getStringById(334));
                } else {
                    DataPointReporter.reportEmailLogin(2, "2", result);
                }
            }

            // Success is reported before the response is parsed, so it is logged even when data
            // turns out null. UserCache.signOut(false) runs before loginWithAccount, so it happens
            // ahead of the user-info request.
            @Override public void onSuccess(int status, String result) {
                DataPointReporter.reportEmailLogin(2, "1", "success");
                dismissDialogIfShowing(messageDialog);
                resetErrorIcons();
                Container container = JsonUtil.fromJson(result, Container.class);
                if (container.data != null) {
                    UserCache.signOut(false);
                    loginWithAccount(container);
                } else {
                    ToastUtils.show("data is null");
                }
            }
        });
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dGBe:
                finish();
                break;
            case R.id.dFxi:
                emailInput.setText("");
                break;
            case R.id.smaato_sdk_interstitial_content:
                DataPointReporter.reportEmailLogin(3, "", "");
                // Takes the current field text, which may be empty or unvalidated, and stores it
                // so the dialog opens with it.
                email = emailInput.getText().toString().trim();
                ForgotPasswordDialog dialog = new ForgotPasswordDialog(hostContext);
                dialog.setEmail(email);
                dialog.show();
                break;
            case R.id.dAIg:
                // When the box is checked the password is shown as plain text; when unchecked it
                // is masked. The cursor is then put back at the end of the text.
                passwordInput.setTransformationMethod(showPasswordCheckBox.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                passwordInput.setSelection(passwordInput.length());
                break;
            case R.id.dIWN:
                passwordInput.setText("");
                break;
            case R.id.start_text_container://login
                attemptLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Extras are read before initViews so that fillEmailField inside it sees the prefill email.
     * source stays null if the launcher sent none.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b10slider_start);

        source = getIntent().getStringExtra("source");
        email = getIntent().getStringExtra(EXTRA_EMAIL_ACCOUNT);

        initViews();
    }

    /**
     * Refreshes the prefill when this instance receives a new intent. If the extra is missing,
     * email becomes null and fillEmailField leaves the field untouched.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        email = intent.getStringExtra(EXTRA_EMAIL_ACCOUNT);
        fillEmailField();
    }

    @Override
    protected void initData() {
    }

    /**
     * The show event is reported on every resume, so each return to this screen counts, unlike the
     * choice screen, which reports once in onCreate.
     */
    @Override protected void onResume() {
        super.onResume();
        DataPointReporter.reportEmailLoginShow();
    }
}
