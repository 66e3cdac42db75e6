/*
 * Holds R.string ids under Java field names; each value is only an int id, turned into text
 * through a Context or Resources call such as getString.
 */
package resids;

import com.symetix.projectmanagement.R;

// String resources, bound to the app's R.
public final class Strings {

    public static final int dateLabel = R.string.dateLabel;
    public static final int delayed = R.string.delayed;
    public static final int endDate = R.string.endDate;
    public static final int meghdar = R.string.meghdar;
    public static final int overdue = R.string.overdue;
    public static final int remaining = R.string.remaining;
    public static final int title_detail_hazineha = R.string.title_detail_hazineha;
    public static final int trelloTitle = R.string.trelloTitle;
}
