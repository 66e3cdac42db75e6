/*
 * Maps the two pager tabs to positions 1 (PASOKH_DADE_SHODE) and 0 (PASOKH_DADE_NASHODE).
 */
package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

public enum TypeFragmentPagerEnum {
    PASOKH_DADE_SHODE(1),
    PASOKH_DADE_NASHODE(0);

    private int position;

    TypeFragmentPagerEnum(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only position 1 gives PASOKH_DADE_SHODE; any other int, such as 0, -1 or 7, gives
     * PASOKH_DADE_NASHODE.
     */
    public static TypeFragmentPagerEnum getTypeFragmentPagerEnum(int position) {
        if (position == TypeFragmentPagerEnum.PASOKH_DADE_SHODE.position)
            return PASOKH_DADE_SHODE;
        return PASOKH_DADE_NASHODE;
    }

    public static TypeFragmentPagerEnum fromPosition(int position) {
        return getTypeFragmentPagerEnum(position);
    }
}
