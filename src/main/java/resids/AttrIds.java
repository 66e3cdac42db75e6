package resids;

// Resource ids of type 0x7f03.
public abstract class AttrIds {

    /**
     * These fields are static but not final, so javac does not inline them and every read loads
     * the current value.
     */
    public static int id2130771996 = 2130771996;

    public static int id2130771997 = 2130771997;
}
