package com.symetix.projectmanagement.main.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.main.main.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import resids.IdRes;

/** Shared steps of the feedback and settings tests: frames for animations, the drawer, list rows. */
public final class SettingsFixture {

    private SettingsFixture() {
    }

    /**
     * Runs about ms of frames: the clock moves and the window is drawn, as the screen would, so
     * scroll-driven animations (the drawer's) move on.
     */
    public static void frames(Activity activity, long ms) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Opens the drawer, taps one of its entries and lets the drawer close, which starts the entry's screen. */
    public static void tapDrawer(MainActivity main, int menuId) {
        main.openDrawer();
        frames(main, 1000);
        main.findViewById(menuId).performClick();
        frames(main, 1000);
    }

    /** Taps the settings tab of the bottom navigation and returns its fragment. */
    public static SettingFragment openSettings(MainActivity main) {
        main.findViewById(IdRes.settingButton).performClick();
        frames(main, 500);
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(IdRes.fragmentContainer);
    }

    /** The text of the latest toast (the app's toasts carry a TextView of their own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) toast.getView()).getText().toString();
    }

    /** The rows a list shows once laid out. */
    public static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getChildCount();
    }
}
