/*
 * Maps R.string ids to Java names. Each field is the int id, and the text comes from
 * Context.getString or a view's setText(int), so the wording lives in the string resources, not
 * here.
 */
package resources;

import com.symetix.projectmanagement.R;

// String resources, bound to the app's R.
public final class Strings {

    public static final int activityCount = R.string.activityCount;
    public static final int actualEnd = R.string.actualEnd;
    public static final int actualStart = R.string.actualStart;
    public static final int back_pressed_while_sending = R.string.back_pressed_while_sending;
    public static final int cancelConfirm = R.string.cancelConfirm;
    public static final int cancelMessage = R.string.cancelMessage;
    public static final int costCount = R.string.costCount;
    /**
     * From here to khata_dar_ersal_image the fields keep the resources' snake_case names, unlike
     * the camelCase fields above, so callers must spell them that way.
     */
    public static final int dar_entezar_ersal_etelat = R.string.dar_entezar_ersal_etelat;
    public static final int dar_entezar_ersal_image = R.string.dar_entezar_ersal_image;
    public static final int dar_hal_ersal_dobare_etelat = R.string.dar_hal_ersal_dobare_etelat;
    public static final int dar_hal_ersal_dobare_image = R.string.dar_hal_ersal_dobare_image;
    public static final int dar_hal_ersal_etelat = R.string.dar_hal_ersal_etelat;
    public static final int dar_hal_ersal_image = R.string.dar_hal_ersal_image;
    public static final int editUserTitle = R.string.editUserTitle;
    /**
     * These four error fields are independent ids; nothing here ties a message to a check, so each
     * caller picks the id it shows.
     */
    public static final int errorEndInFuture = R.string.errorEndInFuture;
    public static final int errorNoName = R.string.errorNoName;
    public static final int errorNotValidDate = R.string.errorNotValidDate;
    public static final int errorStartInFuture = R.string.errorStartInFuture;
    public static final int ersal_moafagh = R.string.ersal_moafagh;
    public static final int ersal_moafagh_etelat = R.string.ersal_moafagh_etelat;
    public static final int ghablan_ersal_shode = R.string.ghablan_ersal_shode;
    public static final int image_label = R.string.image_label;
    public static final int khata_dar_ersal_etelat = R.string.khata_dar_ersal_etelat;
    public static final int khata_dar_ersal_image = R.string.khata_dar_ersal_image;
    /**
     * The pishbini and vaghaii titles come as start and end pairs of distinct ids; using a Start
     * field where an End one is meant shows the wrong label.
     */
    public static final int pishbiniEndTitle = R.string.pishbiniEndTitle;
    public static final int pishbiniStartTitle = R.string.pishbiniStartTitle;
    public static final int vaghaiiEndTitle = R.string.vaghaiiEndTitle;
    public static final int vaghaiiStartTitle = R.string.vaghaiiStartTitle;
}
