/*
 * Gives each sharing state an integer code and maps stored codes back to constants.
 */
package com.symetix.projectmanagement.model.database_enum;

public enum StateUserShareEnum {
    ACTIVE(1),
    PENDING(2),
    INACTIVE_PENDING(4),
    INACTIVE(40);

    private int state;

    StateUserShareEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Any unrecognized code, such as 3, falls back to ACTIVE.
     */
    public static StateUserShareEnum getStateUserShare(int state) {
        if (state == ACTIVE.state)
            return ACTIVE;
        else if (state == INACTIVE.state)
            return INACTIVE;
        else if (state == PENDING.state)
            return PENDING;
        else if (state == INACTIVE_PENDING.state)
            return INACTIVE_PENDING;
        else
            return ACTIVE;

    }

    /**
     * Returns the difference of the two codes, for example PENDING.compare(ACTIVE) = 2 - 1 = 1,
     * and INACTIVE.compare(ACTIVE) = 39.
     */
    public int compare(StateUserShareEnum stateUserShare) {
        return state + (-stateUserShare.getState());
    }
}
