package model;

/**
 * Item kinds, each carrying an integer value.
 */
public enum ItemKind {

    ITEM(0);

    /**
     * Fixed per constant and never changes after construction.
     */
    private final int value;

    ItemKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
