package app.enums;

/**
 * BASE is 0 and DETAIL is 1, so each code equals ordinal().
 */
public enum DetailLevel {
    BASE(0),
    DETAIL(1);
    private int value;

    public int getValue() {
        return value;
    }

    DetailLevel(int value) {
        this.value = value;
    }
}
