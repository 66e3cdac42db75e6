/*
 * Copies view ids from the app's R.id into static ints, each field named exactly like its R entry.
 */
package res;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class IdRes {

    /**
     * The class shares its simple name with resids.IdRes, so code that uses both must write one of
     * them with its package.
     */
    public static final int button_back = R.id.button_back;
    public static final int button_search = R.id.button_search;
    public static final int edit_search = R.id.edit_search;
    public static final int fab_add = R.id.fab_add;
    public static final int layout_back = R.id.layout_back;
    public static final int layout_empty = R.id.layout_empty;
    public static final int layout_search = R.id.layout_search;
    public static final int layout_search_close = R.id.layout_search_close;
    public static final int layout_search_open = R.id.layout_search_open;
    public static final int layout_toolbar = R.id.layout_toolbar;
    /**
     * resids.Ids also holds recycler_view and layout_back, with the same R.id values as here.
     */
    public static final int recycler_view = R.id.recycler_view;
    public static final int text_default_link = R.id.text_default_link;
    public static final int text_header = R.id.text_header;
    public static final int text_title = R.id.text_title;
}
