/*
 * Layout constants under the same snake_case names as their R.layout fields. Each value is copied
 * from the generated R class and changes only when the resources do.
 */
package app.resids;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class Layouts {

    public static final int activity_project = R.layout.activity_project;
    public static final int activity_search = R.layout.activity_search;
    public static final int activity_select_one_faaliat = R.layout.activity_select_one_faaliat;
    public static final int item_search_res = R.layout.item_search_res;
    public static final int item_select_one_faaliat = R.layout.item_select_one_faaliat;
    public static final int row_project = R.layout.row_project;
}
