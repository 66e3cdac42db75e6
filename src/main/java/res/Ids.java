/*
 * Copies view ids from the app's R.id into static ints, each field named like its R entry.
 */
package res;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class Ids {

    /**
     * R.id is one namespace for all layouts, so an id here may exist in several layouts, and
     * findViewById finds it in whichever view tree is searched.
     */
    public static final int backButton = R.id.backButton;
    public static final int check_step = R.id.check_step;
    public static final int deleteButton = R.id.deleteButton;
    public static final int downButton = R.id.downButton;
    public static final int edit_step_title = R.id.edit_step_title;
    public static final int imageClose = R.id.imageClose;
    public static final int imageNoFile = R.id.imageNoFile;
    public static final int image_item = R.id.image_item;
    public static final int image_logo = R.id.image_logo;
    /**
     * layoutBack and the layout_back field in res.IdRes are two separate R.id entries, not one id
     * under two spellings.
     */
    public static final int layoutBack = R.id.layoutBack;
    public static final int layoutDownloadButton = R.id.layoutDownloadButton;
    /**
     * layoutError and layoutSending also appear in resids.Ids and hold the same R.id values as
     * here.
     */
    public static final int layoutError = R.id.layoutError;
    public static final int layoutFirstOption = R.id.layoutFirstOption;
    public static final int layoutNoFile = R.id.layoutNoFile;
    public static final int layoutNormal = R.id.layoutNormal;
    public static final int layoutSending = R.id.layoutSending;
    public static final int layoutThirdOption = R.id.layoutThirdOption;
    public static final int layout_add_image = R.id.layout_add_image;
    public static final int layout_image_item = R.id.layout_image_item;
    public static final int layout_remove_image = R.id.layout_remove_image;
    public static final int layout_remove_step = R.id.layout_remove_step;
    public static final int loading_image = R.id.loading_image;
    public static final int nameView = R.id.nameView;
    public static final int progress_sync = R.id.progress_sync;
    public static final int recyclerForceUpdate = R.id.recyclerForceUpdate;
    public static final int recyclerLinks = R.id.recyclerLinks;
    /**
     * resids.Ids also holds recyclerView and textTitle; renaming either in the layouts means
     * changing both classes.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int rowNumberView = R.id.rowNumberView;
    public static final int sendButton = R.id.sendButton;
    public static final int textItemTitle = R.id.textItemTitle;
    public static final int textTitle = R.id.textTitle;
    public static final int textVersion = R.id.textVersion;
    public static final int text_add_step = R.id.text_add_step;
    public static final int titleView = R.id.titleView;
    public static final int upButton = R.id.upButton;
}
