package com.symetix.projectmanagement.ajza_sakht;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.main.main.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Shared steps of the building-component and contact tests (issues 13 and 14). */
public final class ComponentsFixture {

    private ComponentsFixture() {
    }
    /** Opens MainActivity's drawer, taps one entry and starts the screen the closed drawer asks for. */
    public static <T extends Activity> T fromDrawer(MainActivity main, int menuId, Class<T> screen) {
        main.openDrawer();
        AppTest.frames(main, 1000);
        main.findViewById(menuId).performClick();
        AppTest.frames(main, 1000);
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("drawer started " + intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list, laid out so that its rows exist. */
    public static RecyclerView list(Activity activity, int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list;
    }

    /** The view with the given id inside the row at a position. */
    public static View row(Activity activity, int listId, int position, int viewId) {
        return list(activity, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The view of the dialog fragment shown under a tag. */
    public static View dialog(Activity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null) throw new AssertionError("no dialog " + tag);
        return dialog.requireView();
    }

    /** Taps a view of the dialog fragment shown under a tag. */
    public static void tapInDialog(Activity activity, String tag, int viewId) {
        dialog(activity, tag).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
    /** Long-presses a row, then picks delete in the edit/delete menu and accepts the confirmation. */
    public static void deleteByLongPress(Activity activity, View row) {
        row.performLongClick();
        tapInDialog(activity, "edit_delete_dialog", com.symetix.projectmanagement.R.id.deleteLayout);
        tapInDialog(activity, "cancel_dialog", com.symetix.projectmanagement.R.id.accept_text);
    }
}
