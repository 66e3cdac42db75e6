/*
 * Names R.layout ids; the dialog and item_ fields keep their snake_case names while the others are
 * camelCase, so callers must use each field's exact spelling. The class shares its simple name
 * with resids.Layouts, so the import picks the set.
 */
package resources;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class Layouts {

    public static final int activityTaskDetail = R.layout.activity_task_detail;
    public static final int dialog_camera_gallery = R.layout.dialog_camera_gallery;
    public static final int dialog_cancel = R.layout.dialog_cancel;
    public static final int dialog_chose_one_item = R.layout.dialog_chose_one_item;
    public static final int dialog_lag_picker = R.layout.dialog_lag_picker;
    public static final int dialog_send_data_and_images = R.layout.dialog_send_data_and_images;
    public static final int dialog_trello_menu = R.layout.dialog_trello_menu;
    public static final int editUser = R.layout.edit_user;
    public static final int item_chose_one = R.layout.item_chose_one;
    public static final int item_send_data_and_images = R.layout.item_send_data_and_images;
    public static final int typeRelationMenu = R.layout.type_relation_menu;
}
