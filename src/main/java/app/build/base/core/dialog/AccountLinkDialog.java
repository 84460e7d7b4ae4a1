/*
 * Fills its text and picture late: setEmail and setAccountInfo must be called before the dialog is
 * first shown, because onCreate reads those fields once to build the message and picture. The
 * log-in button reads email only when clicked, so the last address set is the one handed to the
 * login form. Both buttons close the dialog after their click.
 */
package app.build.base.core.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.mvc.activity.wwtech_LoginEmailActivity;
import com.music.yizuu.util.ImageLoader;

/**
 * Said when an email sign-up finds the address already registered: shows the account's name and
 * picture (when the back end sent them) and offers to log in with it, which opens the email login
 * form filled with that address.
 */
public class AccountLinkDialog extends AlertDialog {

    private String email;
    private String name;
    private String avatar;

    /**
     * source is handed to the login screen unchanged as its "source" extra.
     */
    public AccountLinkDialog(final Context context, final String source) {
        super(context);
        // With no listener, Cancel only closes the dialog.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.log_in),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, wwtech_LoginEmailActivity.class);
                        intent.putExtra(wwtech_LoginEmailActivity.EXTRA_EMAIL_ACCOUNT, email);
                        intent.putExtra("source", source);
                        context.startActivity(intent);
                    }
                });
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAccountInfo(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String who = TextUtils.isEmpty(name) ? email : name + " (" + email + ")";
        setMessage(getContext().getString(R.string.account_exists, who));
        if (!TextUtils.isEmpty(avatar)) {
            ImageView picture = new ImageView(getContext());
            // 48 dp in pixels: at density 2.0 size is 96, giving side padding 48 and top padding
            // 24.
            int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
            picture.setMinimumHeight(size);
            setView(picture, size / 2, size / 4, size / 2, 0);
            ImageLoader.display(getContext(), picture, avatar, R.drawable.mr_button_connected_dark);
        }
        // Runs last, so the message and view set above are in place when the dialog builds its
        // layout.
        super.onCreate(savedInstanceState);
    }
}
