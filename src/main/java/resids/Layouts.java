/*
 * Gives layout ids Java names: each field copies the R.layout id of the file with the matching
 * name, as setContentView or an inflater takes it. The class shares its simple name with
 * resources.Layouts, so the import decides which set of fields a caller reaches.
 */
package resids;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class Layouts {

    public static final int activityAddBazkhord = R.layout.activity_add_bazkhord;
    public static final int activityUnit = R.layout.activity_unit;
    /**
     * This field and the row_detail fields below keep the resource's snake_case name, unlike the
     * camelCase fields above, so callers must spell them that way.
     */
    public static final int activity_detail_hazineha = R.layout.activity_detail_hazineha;
    public static final int fragmentPageTrello = R.layout.fragment_page_trello;
    public static final int fragmentTrello = R.layout.fragment_trello;
    public static final int itemTrello = R.layout.item_trello;
    public static final int itemUnit = R.layout.item_unit;
    public static final int row_detail_add = R.layout.row_detail_add;
    public static final int row_detail_item = R.layout.row_detail_item;
    public static final int row_detail_mablagh = R.layout.row_detail_mablagh;
    public static final int row_detail_meghdar = R.layout.row_detail_meghdar;
    public static final int row_detail_nerkh = R.layout.row_detail_nerkh;
}
