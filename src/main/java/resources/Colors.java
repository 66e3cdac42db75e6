/*
 * Gives R.color ids Java names, several of them named for enabled and disabled states of text and
 * icons; each field is only an id, resolved to a color through a Context.
 */
package resources;

import com.symetix.projectmanagement.R;

// Color resources, bound to the app's R.
public final class Colors {

    public static final int accent = R.color.accent;
    public static final int actualStart = R.color.actualStart;
    public static final int backgroundDisabled = R.color.backgroundDisabled;
    public static final int highlight = R.color.highlight;
    public static final int iconDisabled = R.color.iconDisabled;
    public static final int iconEnabled = R.color.iconEnabled;
    /**
     * These two keep the resource's snake_case name as the field name, unlike the camelCase fields
     * around them.
     */
    public static final int status_default = R.color.status_default;
    public static final int status_sending = R.color.status_sending;
    public static final int textDisabled = R.color.textDisabled;
    public static final int textEnabled = R.color.textEnabled;
}
