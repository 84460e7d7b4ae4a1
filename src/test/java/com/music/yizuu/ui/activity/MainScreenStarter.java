package com.music.yizuu.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start: runs the app's main screen under Robolectric against the back-end
 * stand-in and prints what it shows (the tabs, and every text on screen), and saves a picture of
 * it to target/main-screen.png. Not a test: it is run by name,
 * <pre>mvn test -Dtest=MainScreenStarter [-Dmode=download] [-Dseconds=5] [-Dtab=N [-Dsub=M]]</pre>
 * mode is the stand-in's remote config, "review" (the default) or "download"; tab picks the main
 * tab to show (counted from 0) and sub the page of that tab's own tab bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenStarter {

    @Test
    public void start() throws IOException {
        String url = BackendStandIn.start(0);
        BackendStandIn.setMode(System.getProperty("mode", "review"));
        System.out.println("back-end stand-in at " + url + ", config mode " + System.getProperty("mode", "review"));

        org.robolectric.android.controller.ActivityController<wwtech_MainActivity> controller =
                Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        run();
        wwtech_MainActivity activity = controller.get();
        if (System.getProperty("tab") != null) {
            activity.mViewPager.setCurrentItem(Integer.parseInt(System.getProperty("tab")), false);
            run();
            Fragment shown = ((wwtech_MainPageAdapter) activity.mViewPager.getAdapter()).getItem(activity.mViewPager.getCurrentItem());
            ViewPager pages = shown.getView() == null ? null : firstPager(shown.getView());
            if (pages != null && System.getProperty("sub") != null) {
                pages.setCurrentItem(Integer.parseInt(System.getProperty("sub")), false);
                run();
            }
        }
        System.out.println("== main screen (" + activity.getClass().getSimpleName() + ")");
        if (activity.mViewPager.getAdapter() instanceof wwtech_MainPageAdapter) {
            wwtech_MainPageAdapter tabs = (wwtech_MainPageAdapter) activity.mViewPager.getAdapter();
            for (int i = 0; i < tabs.getCount(); i++) {
                Fragment tab = tabs.getItem(i);
                System.out.println("tab " + i + (i == activity.mViewPager.getCurrentItem() ? " (shown): " : ": ")
                        + tab.getClass().getSimpleName());
            }
        }
        View root = activity.getWindow().getDecorView();
        savePicture(root, new File("target/main-screen.png"));
        printTexts(root, "");
    }

    /** Runs the main looper for the given seconds, so answers from the stand-in get handled. */
    private static void run() {
        long end = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("seconds", "5"));
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private static ViewPager firstPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = firstPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view, String indent) {
        // Pages scrolled out of sight (the other tabs) are left out.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + " ");
            }
        }
    }

    private static void savePicture(View root, File file) throws IOException {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
