/*
 * Gives view ids from R.id Java names for findViewById. R.id holds one constant per id name across
 * the app, not per layout, so a field here matches the view with that id in whichever inflated
 * layout declares it. findViewById returns null when the searched view tree has no such view.
 */
package resources;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class IdRes {

    public static final int addStepButton = R.id.addStepButton;
    public static final int btnBack = R.id.btnBack;
    /**
     * btnCancel and cancelButton are separate ids, as are btnSave and confirmButton; a lookup with
     * one never finds a view declared with the other.
     */
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnClearSearch = R.id.btnClearSearch;
    public static final int btnSave = R.id.btnSave;
    public static final int btnSearch = R.id.btnSearch;
    public static final int cancelButton = R.id.cancelButton;
    public static final int checkBox = R.id.checkBox;
    public static final int confirmButton = R.id.confirmButton;
    public static final int dashView = R.id.dashView;
    public static final int edtFirstName = R.id.edtFirstName;
    public static final int edtLastName = R.id.edtLastName;
    public static final int edtNumber = R.id.edtNumber;
    public static final int edtSearch = R.id.edtSearch;
    public static final int fabAdd = R.id.fabAdd;
    public static final int focusTarget = R.id.focusTarget;
    public static final int footerLayout = R.id.footerLayout;
    public static final int imgAction = R.id.imgAction;
    public static final int itemRoot = R.id.itemRoot;
    public static final int keyboardRoot = R.id.keyboardRoot;
    public static final int layoutAction = R.id.layoutAction;
    public static final int layoutAvatar = R.id.layoutAvatar;
    public static final int layoutContactType = R.id.layoutContactType;
    public static final int layoutDetails = R.id.layoutDetails;
    public static final int layoutHeader = R.id.layoutHeader;
    public static final int layoutRoot = R.id.layoutRoot;
    public static final int layoutSearch = R.id.layoutSearch;
    public static final int nameText = R.id.nameText;
    public static final int parentNameText = R.id.parentNameText;
    public static final int progressFirstLayer = R.id.progressFirstLayer;
    public static final int progressSecondLayer = R.id.progressSecondLayer;
    /**
     * These are three distinct ids, so each RecyclerView must be looked up by the exact id its
     * layout declares.
     */
    public static final int recyclerContacts = R.id.recyclerContacts;
    public static final int recyclerNested = R.id.recyclerNested;
    public static final int recyclerView = R.id.recyclerView;
    public static final int searchEditText = R.id.searchEditText;
    public static final int sortLayout = R.id.sortLayout;
    public static final int switchLayout = R.id.switchLayout;
    public static final int switchView = R.id.switchView;
    public static final int titleView = R.id.titleView;
    public static final int txtContactType = R.id.txtContactType;
    public static final int txtHeader = R.id.txtHeader;
    public static final int txtInitials = R.id.txtInitials;
    public static final int txtLabel = R.id.txtLabel;
    public static final int txtName = R.id.txtName;
    public static final int txtNumber = R.id.txtNumber;
    /**
     * Field names equal the id names, so renaming an id in a layout file breaks compilation of the
     * matching line here rather than failing at run time.
     */
    public static final int txtTitle = R.id.txtTitle;
}
