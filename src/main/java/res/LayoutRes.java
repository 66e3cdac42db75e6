package res;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class LayoutRes {

    public static final int activity_ajza_sakht_list = R.layout.activity_ajza_sakht_list;
    public static final int item_ajza_sakht = R.layout.item_ajza_sakht;
    public static final int item_list_end = R.layout.item_list_end;
}
