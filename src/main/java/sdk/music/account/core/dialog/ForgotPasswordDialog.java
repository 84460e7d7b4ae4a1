/*
 * Shows one email field with cancel and send buttons. Send trims the field's text and passes it to
 * MusicApi.resetPassword, then reports the outcome with a toast: a sent message on success, or a
 * check-your-connection message on any failure.
 */
package sdk.music.account.core.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.ToastUtils;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * Asks the back end to send a password reset mail (MusicApi.resetPassword) to the address in its
 * field, which setEmail fills with the login form's address.
 */
public class ForgotPasswordDialog extends AlertDialog {

    private final EditText emailInput;

    public ForgotPasswordDialog(final Context context) {
        super(context);
        setTitle(context.getString(R.string.forgot_password));
        emailInput = new EditText(context);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailInput.setHint(R.string.feedback_email_hint);
        // Twenty dp in pixels. The field gets that on its left and right, half of it on top and
        // none below; at density 3 that is 60, 30, 60 and 0 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        setView(emailInput, padding, padding / 2, padding, 0);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.reset_password_send),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes when a button is pressed, so the callbacks report
                        // through toasts built from context rather than through the dialog.
                        MusicApi.resetPassword(emailInput.getText().toString().trim(), new ResultCallback() {
                            @Override
                            public void onSuccess(int code, String result) {
                                ToastUtils.show(context.getString(R.string.reset_password_sent));
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // Every failure code gets the same connection message.
                                ToastUtils.show(context.getString(R.string.check_your_internet_co));
                            }
                        });
                    }
                });
    }

    public void setEmail(String email) {
        emailInput.setText(email);
    }
}
