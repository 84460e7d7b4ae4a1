package app.build.base.core.support;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Prepares an account screen's window before its content is set: no title bar, the screen draws
 * its own header.
 */
public class ActivityInjector {

    private ActivityInjector() {
    }

    /**
     * Call before setContentView.
     */
    public static void inject(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }
}
