package resids;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class LayoutRes {

    public static final int activityMain = R.layout.activity_main;
    public static final int activity_add_project = R.layout.activity_add_project;
    public static final int itemProject = R.layout.item_project;
}
