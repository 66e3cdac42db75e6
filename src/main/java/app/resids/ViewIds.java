/*
 * Copies view ids from the app's generated R.id class into static final int constants named as in
 * the layout XML. Each value is only an id, so a lookup with it finds a view only in a hierarchy
 * whose layout declares that id; otherwise findViewById returns null.
 */
package app.resids;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class ViewIds {

    public static final int backButton = R.id.backButton;
    public static final int bottomImage = R.id.bottomImage;
    /**
     * backButton and btnBack are different R.id names and so may be different ints. Using one with
     * a layout that declares only the other finds no view.
     */
    public static final int btnBack = R.id.btnBack;
    public static final int btnRefresh = R.id.btnRefresh;
    public static final int codeInput = R.id.codeInput;
    public static final int itemContainer = R.id.itemContainer;
    public static final int layoutError = R.id.layoutError;
    public static final int layoutLoading = R.id.layoutLoading;
    /**
     * Each layout_ id below names its own view. The shared prefix is only naming, and none of
     * these values is derived from another.
     */
    public static final int layout_advance_setting = R.id.layout_advance_setting;
    public static final int layout_change_password = R.id.layout_change_password;
    public static final int layout_check_version = R.id.layout_check_version;
    public static final int layout_compare_gantt = R.id.layout_compare_gantt;
    public static final int layout_edit_user = R.id.layout_edit_user;
    public static final int layout_gantt = R.id.layout_gantt;
    public static final int layout_gantt_base_line = R.id.layout_gantt_base_line;
    public static final int layout_get_file = R.id.layout_get_file;
    public static final int layout_report_link_download = R.id.layout_report_link_download;
    public static final int layout_save_base_line = R.id.layout_save_base_line;
    public static final int layout_setting_link_download = R.id.layout_setting_link_download;
    public static final int layout_share_user = R.id.layout_share_user;
    public static final int layout_side_menu = R.id.layout_side_menu;
    public static final int loginButton = R.id.loginButton;
    public static final int phoneNumberText = R.id.phoneNumberText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int registerButton = R.id.registerButton;
    public static final int resendLayout = R.id.resendLayout;
    public static final int supportCallText = R.id.supportCallText;
    public static final int text_tarikh_base_line = R.id.text_tarikh_base_line;
    public static final int text_title = R.id.text_title;
    public static final int timerLayout = R.id.timerLayout;
    public static final int timerText = R.id.timerText;
    public static final int topImage = R.id.topImage;
    public static final int txtNaam = R.id.txtNaam;
    public static final int txtTitle = R.id.txtTitle;
    public static final int verifyButton = R.id.verifyButton;
}
