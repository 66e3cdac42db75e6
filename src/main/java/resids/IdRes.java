/*
 * Copies view ids from the app's R.id into static ints, each field named like its R entry. The
 * class shares its simple name with res.IdRes, so code that imports both must write one of them
 * with its package.
 */
package resids;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class IdRes {

    /**
     * R.id is a single namespace across all layouts, so these fields do not say which layout a
     * view belongs to; findViewById returns null when the searched tree lacks the id.
     */
    public static final int arrowButton = R.id.arrowButton;
    public static final int bazkhordMenu = R.id.bazkhordMenu;
    public static final int bottomNavigation = R.id.bottomNavigation;
    public static final int cancel_layout = R.id.cancel_layout;
    public static final int category_layout = R.id.category_layout;
    public static final int category_text = R.id.category_text;
    public static final int clear_date_layout = R.id.clear_date_layout;
    public static final int communicationMenu = R.id.communicationMenu;
    public static final int contactsMenu = R.id.contactsMenu;
    public static final int currentProjectText = R.id.currentProjectText;
    public static final int date_layout = R.id.date_layout;
    /**
     * date_text also appears in ViewIds with the same R.id value.
     */
    public static final int date_text = R.id.date_text;
    public static final int description_edit = R.id.description_edit;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int exitMenu = R.id.exitMenu;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int helpMenu = R.id.helpMenu;
    public static final int listActivityButton = R.id.listActivityButton;
    public static final int listActivityIcon = R.id.listActivityIcon;
    public static final int listProjectSideMenu = R.id.listProjectSideMenu;
    public static final int location_text = R.id.location_text;
    public static final int name_edit = R.id.name_edit;
    public static final int normalSideMenu = R.id.normalSideMenu;
    public static final int phasesMenu = R.id.phasesMenu;
    public static final int projectIconLayout = R.id.projectIconLayout;
    public static final int projectLayout = R.id.projectLayout;
    public static final int projectNameText = R.id.projectNameText;
    public static final int projectRecyclerView = R.id.projectRecyclerView;
    public static final int projectSwitcher = R.id.projectSwitcher;
    public static final int province_layout = R.id.province_layout;
    public static final int reportButton = R.id.reportButton;
    public static final int reportIcon = R.id.reportIcon;
    public static final int save_button = R.id.save_button;
    public static final int settingButton = R.id.settingButton;
    public static final int settingIcon = R.id.settingIcon;
    public static final int structureMenu = R.id.structureMenu;
    /**
     * title_text also appears in ViewIds; renaming it in the layouts means changing both classes.
     */
    public static final int title_text = R.id.title_text;
    public static final int trelloButton = R.id.trelloButton;
    public static final int trelloIcon = R.id.trelloIcon;
    public static final int userNameText = R.id.userNameText;
}
