package sdk.music.account.core.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.mvc.activity.wwtech_SignUpEmailActivity;

/**
 * Said when an email login finds no account for the address: offers to sign up with it, which
 * opens the email sign-up form filled with that address.
 */
public class AccountNotFoundDialog extends AlertDialog {

    private String email;

    public AccountNotFoundDialog(final Context context) {
        super(context);
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.sign_up),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, wwtech_SignUpEmailActivity.class);
                        intent.putExtra(wwtech_SignUpEmailActivity.EXTRA_EMAIL_ACCOUNT, email);
                        context.startActivity(intent);
                    }
                });
    }

    public void setEmail(String email) {
        this.email = email;
        setMessage(getContext().getString(R.string.account_not_found, email));
    }
}
