/*
 * Gives each activity kind a fixed integer code, 1 through 3, via getValue.
 */
package app.enums;

public enum ActivityType {
    NOT_ACTIVITY(1),
    DEPENDENT_ACTIVITY(2),
    ACTIVITY(3);
    private int value;

    public int getValue() {
        return value;
    }

    ActivityType(int value) {
        this.value = value;
    }
}
