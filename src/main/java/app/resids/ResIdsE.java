/*
 * Layout ids copied from R.layout. The upper-case constant names stand for the lower-case resource
 * names on each right-hand side.
 */
package app.resids;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class ResIdsE {

    public static final int ACTIVITY_UPDATING_VERSION = R.layout.activity_updating_version;
    public static final int ITEM_FELI_UPDATING_VERSION = R.layout.item_feli_updating_version;
    public static final int activity_kholase_bazkhord = R.layout.activity_kholase_bazkhord;
}
