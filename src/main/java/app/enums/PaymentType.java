/*
 * Gives each payment kind a fixed integer code, 1 through 4, via getValue.
 */
package app.enums;

public enum PaymentType {
    PARDAKHT(1),
    DARYAFT(2),
    ENTEGHALI(3),
    MARHALE_SAKHT(4);
    private int value;

    public int getValue() {
        return value;
    }

    PaymentType(int value) {
        this.value = value;
    }

}
