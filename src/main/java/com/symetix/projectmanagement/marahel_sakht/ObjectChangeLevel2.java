/*
 * Holds a MarahelSakhtDB record together with a parent name; only code in the same package can
 * create an instance or read the name.
 */
package com.symetix.projectmanagement.marahel_sakht;

import com.symetix.projectmanagement.model.database.MarahelSakhtDB;

public class ObjectChangeLevel2 {
    private MarahelSakhtDB marahelSakht;
    private String nameParent;

    ObjectChangeLevel2(MarahelSakhtDB marahelSakht, String nameParent) {
        this.marahelSakht = marahelSakht;
        this.nameParent = nameParent;
    }


    String getNameParent() {
        return nameParent;
    }

    public MarahelSakhtDB getMarahelSakht() {
        return marahelSakht;
    }

    /**
     * Swaps the record in place; nameParent keeps the value the constructor gave it.
     */
    public void setMarahelSakht(MarahelSakhtDB marahelSakht) {
        this.marahelSakht = marahelSakht;
    }
}
