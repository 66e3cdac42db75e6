/*
 * Gives each actor kind a fixed integer code starting at 0, via getValue.
 */
package app.enums;

public enum ActorType {
    TANZIMAT_TANKHAH_DAR(0),
    TANZIMAT_PROJECT_DAR_JARYAN(1),
    AMVAL(2),
    CONTACT(3);
    private int value;

    public int getValue() {
        return value;
    }

    ActorType(int value) {
        this.value = value;
    }

}
