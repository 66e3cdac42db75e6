package com.symetix.projectmanagement.main.setting;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.main.main.MainActivity;



import resids.IdRes;

/** Shared steps of the feedback and settings tests: frames for animations, the drawer, list rows. */
public final class SettingsFixture {

    private SettingsFixture() {
    }
    /** Opens the drawer, taps one of its entries and lets the drawer close, which starts the entry's screen. */
    public static void tapDrawer(MainActivity main, int menuId) {
        main.openDrawer();
        AppTest.frames(main, 1000);
        main.findViewById(menuId).performClick();
        AppTest.frames(main, 1000);
    }

    /** Taps the settings tab of the bottom navigation and returns its fragment. */
    public static SettingFragment openSettings(MainActivity main) {
        main.findViewById(IdRes.settingButton).performClick();
        AppTest.frames(main, 500);
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(IdRes.fragmentContainer);
    }
    /** The rows a list shows once laid out. */
    public static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getChildCount();
    }
}
