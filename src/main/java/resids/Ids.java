/*
 * Copies view ids from the app's R.id into static ints, each field named like its R entry. The
 * class shares its simple name with res.Ids, so code that uses both must write one of them with
 * its package.
 */
package resids;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class Ids {

    public static final int btnBack = R.id.btnBack;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnRefresh = R.id.btnRefresh;
    public static final int btnSave = R.id.btnSave;
    public static final int btn_add = R.id.btn_add;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int btn_delete = R.id.btn_delete;
    public static final int dash_view = R.id.dash_view;
    public static final int divider_ajza_sakht2 = R.id.divider_ajza_sakht2;
    public static final int edit_mablagh = R.id.edit_mablagh;
    public static final int edit_meghdar = R.id.edit_meghdar;
    public static final int edit_nerkh = R.id.edit_nerkh;
    public static final int edtDescription = R.id.edtDescription;
    public static final int img_action_ajza_sakht2 = R.id.img_action_ajza_sakht2;
    public static final int input_layout_meghdar = R.id.input_layout_meghdar;
    public static final int layoutCalculating = R.id.layoutCalculating;
    /**
     * layoutError and layoutSending also appear in res.Ids and hold the same R.id values.
     */
    public static final int layoutError = R.id.layoutError;
    public static final int layoutItem = R.id.layoutItem;
    public static final int layoutMenu = R.id.layoutMenu;
    public static final int layoutSending = R.id.layoutSending;
    public static final int layoutTopic = R.id.layoutTopic;
    public static final int layout_ajza_sakht1 = R.id.layout_ajza_sakht1;
    public static final int layout_ajza_sakht2 = R.id.layout_ajza_sakht2;
    /**
     * layout_back also appears in res.IdRes, and is a different id from layoutBack in res.Ids.
     */
    public static final int layout_back = R.id.layout_back;
    public static final int progressBackground = R.id.progressBackground;
    public static final int progressForeground = R.id.progressForeground;
    public static final int recyclerTasks = R.id.recyclerTasks;
    /**
     * recyclerView and recycler_view are two distinct R.id entries; the first is also in res.Ids
     * and the second in res.IdRes.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int recycler_view = R.id.recycler_view;
    public static final int textHeader = R.id.textHeader;
    /**
     * textTitle also appears in res.Ids, and txtTitle below is a separate id.
     */
    public static final int textTitle = R.id.textTitle;
    public static final int tv_ajza_sakht1 = R.id.tv_ajza_sakht1;
    public static final int tv_ajza_sakht2 = R.id.tv_ajza_sakht2;
    public static final int tv_sum = R.id.tv_sum;
    public static final int tv_title = R.id.tv_title;
    public static final int txtHint = R.id.txtHint;
    public static final int txtName = R.id.txtName;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtTopic = R.id.txtTopic;
    public static final int viewPager = R.id.viewPager;
}
