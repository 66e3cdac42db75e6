/*
 * Declares seven sync modes, each carrying an int code equal to its declaration position, 0
 * through 6.
 */
package adapter;

public enum SyncMode {
    PEDAR(0),
    JOZIAAT(1),
    SAADE_SABT_SHODE(2),
    SAADE_DAR_HAL_SABT(3),
    SAADE_ERROR(4),
    ADD_NORMAL(5),
    ADD_TYPING(6);

    private int code;

    SyncMode(int _code){
        this.code=_code;
    }

    public int getCode() {
        return code;
    }
}
