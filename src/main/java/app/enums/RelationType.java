/*
 * Defines four relation kinds, each with an integer code from 1 to 4 and a label read from string
 * resources when the enum class first loads. labelOf turns a stored code straight into its label.
 */
package app.enums;

import com.symetix.projectmanagement.base.MyApplication;

import app.resids.StringRes;

public enum RelationType {
    FINISH_START(1, MyApplication.getAppContext().getString(StringRes.finish_start)),
    START_FINISH(2, MyApplication.getAppContext().getString(StringRes.start_finish)),
    START_START(3, MyApplication.getAppContext().getString(StringRes.start_start)),
    FINISH_FINISH(4, MyApplication.getAppContext().getString(StringRes.finish_finish));
    private int value;
    private String label;

    /**
     * Any code outside 1 to 4, such as 0 or 5, gets the FINISH_START label instead of null or an
     * exception.
     */
    public static String labelOf(int value) {
        if (value == FINISH_START.getValue()) {
            return FINISH_START.getLabel();
        } else if (value == START_FINISH.getValue()) {
            return START_FINISH.getLabel();
        } else if (value == START_START.getValue()) {
            return START_START.getLabel();
        } else if (value == FINISH_FINISH.getValue()) {
            return FINISH_FINISH.getLabel();
        }
        return FINISH_START.getLabel();

    }

    public int getValue() {
        return value;
    }

    RelationType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
