/*
 * Registers a new account with an email address and password, then signs the user in. Pressing
 * submit runs validateAndSubmit, which resets every field, checks all three inputs independently,
 * and reports each failure. Only a fully valid form reaches registerAccount, which sends
 * MusicApi.loginSignUp. On success it chains to loginWithAccount, then getUserInfo, then
 * keepSignedInUser. A 501 failure opens AccountLinkDialog for the entered email, -2 shows a
 * network message, and other codes are only reported. The email field is shared state: it is
 * seeded from the intent, refreshed by onNewIntent, replaced on every submit, and read by the 501
 * branch.
 */
package com.music.yizuu.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.R;

import app.build.base.core.support.ActivityInjector;
import app.build.base.core.support.InputValidator;
import app.api.request.ResultCallback;
import app.api.request.DetailedResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.ToastUtils;
import app.build.base.core.dialog.AccountLinkDialog;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SignUpEmailActivity extends BaseInitialActivity implements View.OnClickListener {

    /**
     * Matches the literal "EMAIL_ACCOUNT" read in onCreate and onNewIntent; renaming the key means
     * changing those literals as well.
     */
    public static final String EXTRA_EMAIL_ACCOUNT = "EMAIL_ACCOUNT";

    private ImageView backButton;
    private EditText emailInput;
    private ImageView emailStatusIcon;
    private TextView emailError;
    private CheckBox showPasswordCheck;
    private EditText passwordInput;
    private ImageView passwordStatusIcon;
    private TextView passwordError;
    private CheckBox showConfirmCheck;
    private EditText confirmInput;
    private ImageView confirmStatusIcon;
    private TextView confirmError;
    private TextView submitButton;
    private TextView termsText;
    private ImageView clearEmailIcon;
    private ImageView clearPasswordIcon;
    private ImageView clearConfirmIcon;

    private String source;
    /**
     * Holds the intent's email until the first submit, then the trimmed text of the email field
     * from the latest submit, even when that text failed validation.
     */
    private String email;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInjector.inject(this);
        setContentView(R.layout.cast_mini_controller);
        source = getIntent().getStringExtra("source");
        // Both extras are read before initViews, because restoreEmailField inside it uses email.
        email = getIntent().getStringExtra("EMAIL_ACCOUNT");
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only email is refreshed; source keeps its value from onCreate, and getIntent() still
        // returns the first intent because setIntent is not called.
        email = intent.getStringExtra("EMAIL_ACCOUNT");
        // An empty or missing email in the new intent leaves whatever the user has typed.
        restoreEmailField();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, including returns from dialogs or pages opened from here.
        DataPointReporter.reportPageView();
    }

    /**
     * Returns all three fields to neutral before each check and after a successful registration.
     * The password line shows hint 527 again in the neutral color instead of being cleared.
     */
    private void resetFieldStates() {
        emailStatusIcon.setImageResource(R.drawable.ia_ib_unright_arrow);
        emailError.setText("");
        passwordStatusIcon.setImageResource(R.drawable.ia_ib_unright_arrow);
        passwordError.setText(LanguageManager.getInstance().getStringById(527));
        // Resetting the color is needed because a failed password check paints this line in
        // error_text; without it, the hint would stay red after the error is fixed.
        passwordError.setTextColor(App.getContext().getResources().getColor(R.color.tt_titlebar_background_dark));
        confirmStatusIcon.setImageResource(R.drawable.ia_ib_unright_arrow);
        confirmError.setText("");
    }

    /**
     * Second step after a successful registration: it shows a new dialog, requests user info by
     * details.id, and passes the raw response string to keepSignedInUser.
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
                // Only code -2 shows message 334; other failures just close the dialog.
                if (code == -2) {
                    ToastUtils.show(LanguageManager.getInstance().getStringById(334));
                }
            }
        });
    }

    /**
     * Each watcher acts only in afterTextChanged and shows its clear icon while the field is
     * non-empty. Programmatic setText also fires these watchers, so restoring or clearing a field
     * updates the icon too.
     */
    private void addTextWatchers() {
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace counts as content here, so a field holding only spaces still shows
                // its clear icon.
                if (TextUtils.isEmpty(editable.toString())) {
                    clearEmailIcon.setVisibility(View.GONE);
                } else {
                    clearEmailIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    clearPasswordIcon.setVisibility(View.GONE);
                } else {
                    clearPasswordIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    clearConfirmIcon.setVisibility(View.GONE);
                } else {
                    clearConfirmIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        emailInput = (EditText) findViewById(R.id.et_email);
        emailStatusIcon = (ImageView) findViewById(R.id.iv_email_status);
        emailError = (TextView) findViewById(R.id.mtrl_picker_header);
        showPasswordCheck = (CheckBox) findViewById(R.id.cb_show_password);
        passwordInput = (EditText) findViewById(R.id.et_password);
        passwordStatusIcon = (ImageView) findViewById(R.id.iv_password_status);
        passwordError = (TextView) findViewById(R.id.prev);
        showConfirmCheck = (CheckBox) findViewById(R.id.cut);
        confirmInput = (EditText) findViewById(R.id.et_confirm_password);
        confirmStatusIcon = (ImageView) findViewById(R.id.iv_confirm_status);
        confirmError = (TextView) findViewById(R.id.parentRelative);
        submitButton = (TextView) findViewById(R.id.tt_pangle_ad_close_layout);
        termsText = (TextView) findViewById(R.id.mtrl_picker_header_selection_text);
        clearEmailIcon = (ImageView) findViewById(R.id.iv_clear_email);
        clearPasswordIcon = (ImageView) findViewById(R.id.iv_clear_password);
        clearConfirmIcon = (ImageView) findViewById(R.id.iv_clear_confirm);

        backButton.setOnClickListener(this);
        showPasswordCheck.setOnClickListener(this);
        showConfirmCheck.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearEmailIcon.setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        clearConfirmIcon.setOnClickListener(this);

        // The password line starts with hint 527, the same neutral text that resetFieldStates
        // restores.
        passwordError.setText(LanguageManager.getInstance().getStringById(527));
        submitButton.setText(LanguageManager.getInstance().getStringById(584));
        ((TextView) findViewById(R.id.position)).setText(LanguageManager.getInstance().getStringById(526));
        ((TextView) findViewById(R.id.options1)).setText(LanguageManager.getInstance().getStringById(339));
        ((TextView) findViewById(R.id.when_playing)).setText(LanguageManager.getInstance().getStringById(340));
        ((TextView) findViewById(R.id.tt_titlebar_close)).setText(LanguageManager.getInstance().getStringById(337));

        // Watchers are attached before restoreEmailField, so a pre-filled email shows its clear
        // icon at once.
        addTextWatchers();
        restoreEmailField();
        setupTermsLinks();
    }

    private void restoreEmailField() {
        // null and "" are both skipped, so the field keeps its layout default.
        if (!TextUtils.isEmpty(email)) {
            emailInput.setText(email);
            // Puts the cursor after the restored text.
            emailInput.setSelection(email.length());
        }
    }

    /**
     * Builds title, space, and one clickable span covering string 361; the span reports event 5
     * and opens Navigator with "0" rather than this screen's source.
     */
    private void setupTermsLinks() {
        String title = LanguageManager.getInstance().getStringById(627);
        String suffix = LanguageManager.getInstance().getStringById(361);

        termsText.setText(title + " ");

        SpannableString spannableString = new SpannableString(suffix);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                DataPointReporter.reportEvent(5, "", "");
                Navigator.openPage(hostContext, "0");
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(App.getContext().getResources().getColor(R.color.link_highlight));
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsText.append(spannableString);

        // Needed so that taps reach the ClickableSpan.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void validateAndSubmit() {
        resetFieldStates();
        // Icons are made visible again because the 501 branch may have hidden the password and
        // confirm icons on an earlier attempt.
        emailStatusIcon.setVisibility(View.VISIBLE);
        passwordStatusIcon.setVisibility(View.VISIBLE);
        confirmStatusIcon.setVisibility(View.VISIBLE);

        // The checks do not stop at the first error, so every invalid field is marked and reported
        // on the same press.
        boolean isValid = true;

        // The trimmed value is also stored in the field, and the 501 branch later reads it from
        // there.
        email = emailInput.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            emailStatusIcon.setImageResource(R.drawable.m7scotched_newest);
            emailError.setText(LanguageManager.getInstance().getStringById(521));
            isValid = false;
            DataPointReporter.reportEvent(2, "2", "Enter an email address.");
        } else if (!InputValidator.isValidEmail(email)) {
            emailStatusIcon.setImageResource(R.drawable.m7scotched_newest);
            emailError.setText(LanguageManager.getInstance().getStringById(536));
            isValid = false;
            DataPointReporter.reportEvent(2, "2", "Invalid email.");
        }

        // Both passwords are trimmed, so surrounding spaces are neither validated, compared nor
        // sent.
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            passwordStatusIcon.setImageResource(R.drawable.m7scotched_newest);
            passwordError.setText(LanguageManager.getInstance().getStringById(524));
            // Only the password line changes color; the email and confirm error lines are set with
            // text alone.
            passwordError.setTextColor(App.getContext().getResources().getColor(R.color.error_text));
            isValid = false;
            DataPointReporter.reportEvent(2, "2", "Enter a password.");
        } else if (!InputValidator.isValidPassword(password)) {
            passwordStatusIcon.setImageResource(R.drawable.m7scotched_newest);
            passwordError.setText(LanguageManager.getInstance().getStringById(523));
            passwordError.setTextColor(App.getContext().getResources().getColor(R.color.error_text));
            isValid = false;
            DataPointReporter.reportEvent(2, "2", "Use 8-16 characters with a mix of letters or symbols.");
        }

        // The confirmation is compared even when the password failed. With password "" and confirm
        // "x", the password line shows 524 and the confirm line shows the mismatch message 243,
        // giving two reports.
        String confirmPassword = confirmInput.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            confirmStatusIcon.setImageResource(R.drawable.m7scotched_newest);
            confirmError.setText(LanguageManager.getInstance().getStringById(524));
            isValid = false;
            DataPointReporter.reportEvent(2, "2", "Enter a password.");
        } else if (!confirmPassword.equals(password)) {
            confirmStatusIcon.setImageResource(R.drawable.m7scotched_newest);
            confirmError.setText(LanguageManager.getInstance().getStringById(243));
            isValid = false;
            DataPointReporter.reportEvent(2, "2", "This passwords did not match.");
        }

        // Nothing is sent when any check fails; the marks stay until the next submit calls
        // resetFieldStates.
        if(!isValid){
            return;
        }

        registerAccount(email, password);
    }

    /**
     * Sends the first argument 1 with loginType 0 and empty id, avatar and name. Failures are
     * handled in onFailureWithDetail, and the plain onFailure override does nothing.
     */
    private void registerAccount(String email, String password) {
        final MessageDialog dialog = new MessageDialog(hostContext);
        dialog.setMessageString(ResourceUtil.getString(2131756082));
        dialog.show();

        MusicApi.loginSignUp(1, email, password, 0, "", "", "", new DetailedResultCallback() {

            @Override
            public void onSuccess(int code, String data) {
                DataPointReporter.reportEvent(2, "1", "success");
                dismissDialogIfShowing(dialog);
                // Clears the field marks before moving on to the user-info request.
                resetFieldStates();
                Container container = JsonUtil.fromJson(data, Container.class);
                if (container.details != null) {
                    loginWithAccount(container);
                } else {
                    ToastUtils.show("data is null");
                }
            }

            @Override
            public void onFailureWithDetail(int code, String message, String extra) {
                dismissDialogIfShowing(dialog);
                // Code 501 leaves only the email icon visible and marked with the error image,
                // with no error text. The explanation is left to AccountLinkDialog.
                if(code == 501){
                    DataPointReporter.reportEvent(2, "2", "email exists already!");
                    passwordStatusIcon.setVisibility(View.GONE);
                    confirmStatusIcon.setVisibility(View.GONE);
                    emailStatusIcon.setVisibility(View.VISIBLE);
                    emailStatusIcon.setImageResource(R.drawable.m7scotched_newest);
                    emailError.setText("");

                    AccountLinkDialog accountLinkDialog = new AccountLinkDialog(hostContext, source);
                    // Uses the activity's field explicitly; it holds the same trimmed value that
                    // was passed in as the email parameter.
                    accountLinkDialog.setEmail(wwtech_SignUpEmailActivity.this.email);
                    // The server's answer is the body (message); extra is the exception's text.
                    Container container = JsonUtil.fromJson(message, Container.class);
                    Container.Details details = container.details;
                    // When the body has no details, the dialog is still shown, only without a name
                    // and avatar.
                    if (details != null) {
                        accountLinkDialog.setAccountInfo(details.name, details.avatar);
                    }
                    accountLinkDialog.show();
                }else if (code == -2) {
                    DataPointReporter.reportEvent(2, "2", "Network error");
                    ToastUtils.show(LanguageManager.getInstance().getStringById(334));
                }else {
                    // Any other code only reports extra; the user sees no message once the dialog
                    // has closed.
                    DataPointReporter.reportEvent(2, "2", extra);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_show_password:
                // HideReturnsTransformationMethod shows the text in plain form; the checkbox state
                // read after the click decides which method applies.
                passwordInput.setTransformationMethod(showPasswordCheck.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end of the text after the transformation is swapped.
                passwordInput.setSelection(passwordInput.length());
                break;
            case R.id.cut:
                confirmInput.setTransformationMethod(showConfirmCheck.isChecked() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                confirmInput.setSelection(confirmInput.length());
                break;
            case R.id.tt_pangle_ad_close_layout:
                validateAndSubmit();
                break;
            case R.id.iv_clear_email:
                // Clearing a field fires its watcher, which hides the clear icon.
                emailInput.setText("");
                break;
            case R.id.iv_clear_password:
                passwordInput.setText("");
                break;
            case R.id.iv_clear_confirm:
                confirmInput.setText("");
                break;
        }
    }
}
