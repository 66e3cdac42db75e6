/*
 * Holds layout ids from the app's R.layout as static ints, mostly in camel case, e.g.
 * activityForceUpdate for activity_force_update.
 */
package res;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class Layouts {

    public static final int activityForceUpdate = R.layout.activity_force_update;
    public static final int activityLinkDownload = R.layout.activity_link_download;
    /**
     * From here the fields keep R's own snake-case names, so the spelling of a field does not show
     * which naming style its layout file uses.
     */
    public static final int activity_sync_zero = R.layout.activity_sync_zero;
    public static final int activity_timing = R.layout.activity_timing;
    public static final int itemForceUpdate = R.layout.item_force_update;
    public static final int itemLinkCreating = R.layout.item_link_creating;
    public static final int itemLinkHint = R.layout.item_link_hint;
    public static final int itemLinkReady = R.layout.item_link_ready;
    public static final int item_add_image = R.layout.item_add_image;
    public static final int item_add_step = R.layout.item_add_step;
    public static final int item_image = R.layout.item_image;
    public static final int item_step = R.layout.item_step;
    public static final int layout_wrap_attachment_item = R.layout.layout_wrap_attachment_item;
}
