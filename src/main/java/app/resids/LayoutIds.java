/*
 * Gives camelCase names to layout resources. Each constant equals the R.layout field with the
 * matching snake_case name shown beside it, so renaming a layout file means changing that
 * right-hand side too.
 */
package app.resids;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class LayoutIds {

    public static final int activityOstan = R.layout.activity_ostan;
    public static final int activityShahr = R.layout.activity_shahr;
    public static final int activityStartCodeVerification = R.layout.activity_start_code_verification;
    public static final int activityStartPage = R.layout.activity_start_page;
    public static final int fragment_report = R.layout.fragment_report;
    public static final int fragment_setting = R.layout.fragment_setting;
    public static final int itemOstan = R.layout.item_ostan;
    public static final int itemShahr = R.layout.item_shahr;
}
