/*
 * Copies view ids from the app's generated R.id class into static final int constants, one per id,
 * under the id's own upper-case or camelCase name. Each line names an R field, so removing or
 * renaming that id in the resources stops this class from compiling.
 */
package app.resids;

import com.symetix.projectmanagement.R;

// Id resources, bound to the app's R.
public final class ResIdsD {

    public static final int BACK_BUTTON_LAYOUT = R.id.BACK_BUTTON_LAYOUT;
    public static final int CHECK_BUTTON_LAYOUT = R.id.CHECK_BUTTON_LAYOUT;
    public static final int ERROR_VERSION_TEXT = R.id.ERROR_VERSION_TEXT;
    public static final int ERROR_VIEW = R.id.ERROR_VIEW;
    public static final int FIRST_LINK_BUTTON_LAYOUT = R.id.FIRST_LINK_BUTTON_LAYOUT;
    public static final int ITEMS_RECYCLER = R.id.ITEMS_RECYCLER;
    public static final int NOT_UPDATED_CURRENT_TEXT = R.id.NOT_UPDATED_CURRENT_TEXT;
    public static final int NOT_UPDATED_DATE_TEXT = R.id.NOT_UPDATED_DATE_TEXT;
    public static final int NOT_UPDATED_VERSION_TEXT = R.id.NOT_UPDATED_VERSION_TEXT;
    public static final int NOT_UPDATED_VIEW = R.id.NOT_UPDATED_VIEW;
    public static final int SECOND_LINK_BUTTON = R.id.SECOND_LINK_BUTTON;
    public static final int SENDING_VERSION_TEXT = R.id.SENDING_VERSION_TEXT;
    public static final int SENDING_VIEW = R.id.SENDING_VIEW;
    public static final int THIRD_LINK_BUTTON_LAYOUT = R.id.THIRD_LINK_BUTTON_LAYOUT;
    public static final int TITLE_TEXT = R.id.TITLE_TEXT;
    public static final int TOOLBAR_LAYOUT = R.id.TOOLBAR_LAYOUT;
    public static final int UPDATED_CURRENT_TEXT = R.id.UPDATED_CURRENT_TEXT;
    public static final int UPDATED_DATE_TEXT = R.id.UPDATED_DATE_TEXT;
    public static final int UPDATED_TITLE_TEXT = R.id.UPDATED_TITLE_TEXT;
    public static final int UPDATED_VIEW = R.id.UPDATED_VIEW;
    public static final int VERSIONS_RECYCLER = R.id.VERSIONS_RECYCLER;
    public static final int VERSION_NAME_TEXT = R.id.VERSION_NAME_TEXT;
    public static final int avatarLayout = R.id.avatarLayout;
    /**
     * This reads the same R.id.backLayout as Ids.backLayout, so both constants hold one value. A
     * lookup with either returns a matching view only from the hierarchy it is called on.
     */
    public static final int backLayout = R.id.backLayout;
    public static final int bazkhordDateText = R.id.bazkhordDateText;
    public static final int bazkhordText = R.id.bazkhordText;
    public static final int confirmScoreLayout = R.id.confirmScoreLayout;
    public static final int likeImage = R.id.likeImage;
    public static final int mozoText = R.id.mozoText;
    public static final int pasokhDateText = R.id.pasokhDateText;
    public static final int pasokhLayout = R.id.pasokhLayout;
    public static final int pasokhSenderText = R.id.pasokhSenderText;
    public static final int pasokhText = R.id.pasokhText;
    public static final int scoreText = R.id.scoreText;
    /**
     * star1 to star5 are five separate ids. Nothing here groups them, so code that handles them in
     * order has to name each one.
     */
    public static final int star1 = R.id.star1;
    public static final int star2 = R.id.star2;
    public static final int star3 = R.id.star3;
    public static final int star4 = R.id.star4;
    public static final int star5 = R.id.star5;
    public static final int titleText = R.id.titleText;
    public static final int unreadCircle = R.id.unreadCircle;
    public static final int vaziatText = R.id.vaziatText;
}
