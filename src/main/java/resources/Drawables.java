/*
 * Names R.drawable ids for backgrounds and icons, several in enabled and disabled pairs (date,
 * field, mines, plus) and in actual start and end pairs. Each field holds only the int id,
 * resolved to a Drawable through a Context.
 */
package resources;

import com.symetix.projectmanagement.R;

// Drawable resources, bound to the app's R.
public final class Drawables {

    public static final int actualEndBackground = R.drawable.actual_end_background;
    public static final int actualStartBackground = R.drawable.actual_start_background;
    public static final int dateDisabledBackground = R.drawable.date_disabled_background;
    public static final int dateEnabledBackground = R.drawable.date_enabled_background;
    public static final int fieldDisabledBackground = R.drawable.field_disabled_background;
    public static final int fieldEnabledBackground = R.drawable.field_enabled_background;
    public static final int icActualEnd = R.drawable.ic_actual_end;
    public static final int icActualStart = R.drawable.ic_actual_start;
    public static final int icArrow = R.drawable.ic_arrow;
    public static final int icCalendar = R.drawable.ic_calendar;
    public static final int icClear = R.drawable.ic_clear;
    public static final int icClearContact = R.drawable.ic_clear_contact;
    public static final int minesDisabledBackground = R.drawable.mines_disabled_background;
    public static final int minesEnabledBackground = R.drawable.mines_enabled_background;
    /**
     * picker_divider keeps the resource's snake_case name as its field name, unlike the others
     * here, so callers write Drawables.picker_divider.
     */
    public static final int picker_divider = R.drawable.picker_divider;
    public static final int plusDisabledBackground = R.drawable.plus_disabled_background;
    public static final int plusEnabledBackground = R.drawable.plus_enabled_background;
}
