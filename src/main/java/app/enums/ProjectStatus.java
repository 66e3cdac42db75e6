/*
 * Assigns project statuses the integer codes 1, 2, 4 and 40, via getValue.
 */
package app.enums;

public enum ProjectStatus {
    ACTIVE(1),
    PENDING(2),
    INACTIVE_PENDING(4),
    INACTIVE(40);
    private int value;

    public int getValue() {
        return value;
    }

    ProjectStatus(int value) {
        this.value = value;
    }
}
