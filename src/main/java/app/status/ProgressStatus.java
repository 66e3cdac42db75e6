/*
 * Ties each stored progress code to a status with a localized label; fromCode turns a stored int
 * back into a constant.
 */
package app.status;

import app.resids.StringRes;

import com.symetix.projectmanagement.base.MyApplication;

public enum ProgressStatus {

    /**
     * Labels are read from the application context once, when the enum class is first loaded.
     * getAppContext must therefore already return a context at that point, and a later language
     * change does not update the labels.
     */
    SHORO_NASHODE(MyApplication.getAppContext().getString(StringRes.statusNotStarted), 2),
    DARHAL_ANJAM(MyApplication.getAppContext().getString(StringRes.statusInProgress), 1),
    TAKMIL_SHODE(MyApplication.getAppContext().getString(StringRes.statusCompleted), 0);

    private String label;
    private int code;

    ProgressStatus(String label, int code) {

        this.label = label;
        this.code = code;

    }

    /**
     * Compares the code against 2, 1 and 0 in turn; any other code, such as 5 or -1, falls back to
     * SHORO_NASHODE, the same result as 2.
     */
    public static ProgressStatus fromCode(int code) {
        if (code == SHORO_NASHODE.getCode()) {
            return SHORO_NASHODE;
        } else if (code == DARHAL_ANJAM.getCode()) {
            return DARHAL_ANJAM;
        } else if (code == TAKMIL_SHODE.getCode()) {
            return TAKMIL_SHODE;
        } else {
            return SHORO_NASHODE;
        }
    }


    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }
}
