/*
 * Copies view ids from the app's R.id into static ints, each field named like its R entry.
 */
package res;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class ViewIds {

    public static final int amount_text = R.id.amount_text;
    public static final int card_view = R.id.card_view;
    public static final int convertLayout = R.id.convertLayout;
    public static final int count_text = R.id.count_text;
    public static final int createGroupLayout = R.id.createGroupLayout;
    /**
     * date_text and title_text also appear in resids.IdRes with the same R.id values.
     */
    public static final int date_text = R.id.date_text;
    public static final int deleteLayout = R.id.deleteLayout;
    public static final int details_layout = R.id.details_layout;
    public static final int editLayout = R.id.editLayout;
    public static final int fileRecyclerView = R.id.fileRecyclerView;
    public static final int icon_image = R.id.icon_image;
    /**
     * itemContainer and item_container further down are two distinct R.id entries, so using one in
     * place of the other finds a different view or null.
     */
    public static final int itemContainer = R.id.itemContainer;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemName = R.id.itemName;
    public static final int item_container = R.id.item_container;
    public static final int item_progress = R.id.item_progress;
    public static final int label_text = R.id.label_text;
    public static final int left_layout = R.id.left_layout;
    public static final int removeGroupLayout = R.id.removeGroupLayout;
    public static final int right_layout = R.id.right_layout;
    public static final int root_layout = R.id.root_layout;
    public static final int select_check_box = R.id.select_check_box;
    public static final int showLayout = R.id.showLayout;
    public static final int status_text = R.id.status_text;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int timingLayout = R.id.timingLayout;
    /**
     * Renaming title_text in the layouts means changing resids.IdRes too.
     */
    public static final int title_text = R.id.title_text;
}
