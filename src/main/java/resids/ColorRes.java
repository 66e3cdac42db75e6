/*
 * Maps colour resources from R.color to camel-case int fields, e.g. activeTab and inactiveTab.
 */
package resids;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class ColorRes {

    public static final int activeTab = R.color.activeTab;
    public static final int currentProjectBackground = R.color.currentProjectBackground;
    public static final int inactiveTab = R.color.inactiveTab;
    public static final int normalProjectBackground = R.color.normalProjectBackground;
}
