package com.symetix.projectmanagement.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.AppTest;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.project.list_project.ProjectActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import app.resids.Ids;
import resids.IdRes;

/** Ways into the project screens and through their dialogs, as the app itself joins them. */
final class ProjectsFixture {
    private ProjectsFixture() {
    }

    /** Lets the main looper's clock run on, so dialogs and posted work finish. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    /** Opens the drawer and its project list (the switcher). */
    static void openDrawerProjects(MainActivity main) {
        main.openDrawer();
        AppTest.frames(main, 1000);
        main.findViewById(IdRes.projectSwitcher).performClick();
        settle();
    }

    /** Drawer, switcher, then "manage projects" under the list; starts the list the closed drawer asks for. */
    static ProjectActivity projectsFromDrawer(MainActivity main) {
        openDrawerProjects(main);
        RecyclerView drawerList = main.findViewById(IdRes.projectRecyclerView);
        // the entry shares its id with the list's rows, so it is taken as the list's sibling
        ((ViewGroup) drawerList.getParent()).getChildAt(1).performClick();
        AppTest.frames(main, 1000);
        return started(main, ProjectActivity.class);
    }

    /** Starts the activity that the given one asked for last (none taken yet), as the system would. */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The row view at a position of a list, laid out first. */
    static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    static View row(RecyclerView list, int position) {
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity activity, int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The project name shown on a row of the project list. */
    static String title(ProjectActivity list, int position) {
        return ((TextView) row(list, Ids.project_list, position).findViewById(Ids.project_title_text)).getText().toString();
    }

    /** The view of a dialog that the activity shows under a tag. */
    static View dialog(FragmentActivity activity, String tag) {
        settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null) throw new AssertionError("no dialog " + tag);
        return dialog.requireView();
    }
}
