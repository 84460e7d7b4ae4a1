package app.core.common.data.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jaltelor.jaltelor.R;

import app.api.request.ObjectResultCallback;

/**
 * Asks the user to confirm signing out. Only the confirm button reports to the callback (code 0,
 * no result); the caller then signs out. Cancel just closes the dialog.
 */
public class LogoutDialog extends AlertDialog {

    private ObjectResultCallback callback;

    public LogoutDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.sign_out_ask));
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.sign_out),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onSuccess(0, null);
                        }
                    }
                });
    }

    public void setCallback(ObjectResultCallback callback) {
        this.callback = callback;
    }
}
