/*
 * Holds view id constants. Each is a static final int copied from the field of the same name in
 * the app's generated R.id class, and is meant for lookups such as findViewById. Nothing is
 * computed here, so each value is whatever the resource build assigns.
 */
package app.resids;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class Ids {

    public static final int add_button = R.id.add_button;
    public static final int backLayout = R.id.backLayout;
    public static final int back_button = R.id.back_button;
    public static final int back_image = R.id.back_image;
    public static final int close_search_button = R.id.close_search_button;
    public static final int container_1 = R.id.container_1;
    public static final int description = R.id.description;
    public static final int icon_image = R.id.icon_image;
    public static final int item_layout = R.id.item_layout;
    public static final int owner_badge = R.id.owner_badge;
    public static final int progress_layout = R.id.progress_layout;
    public static final int project_list = R.id.project_list;
    public static final int project_title_text = R.id.project_title_text;
    public static final int recycler_1 = R.id.recycler_1;
    /**
     * searchBar, searchEditText and searchLayout are different R ids from search_edit_text and
     * search_layout. The spelling picks the resource, so using the wrong one finds a different
     * view, or null if the searched hierarchy lacks that id.
     */
    public static final int searchBar = R.id.searchBar;
    public static final int searchEditText = R.id.searchEditText;
    public static final int searchLayout = R.id.searchLayout;
    public static final int search_button = R.id.search_button;
    public static final int search_edit_text = R.id.search_edit_text;
    public static final int search_layout = R.id.search_layout;
    public static final int title = R.id.title;
    public static final int title_layout = R.id.title_layout;
    public static final int title_text = R.id.title_text;
    public static final int toolbarBackLayout = R.id.toolbarBackLayout;
    public static final int toolbarView = R.id.toolbarView;
}
