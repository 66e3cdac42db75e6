/*
 * Defines three task states, each pairing a localized label from app string resources with a page
 * position of 2, 1 or 0. getTypeTrello maps a position back to its state.
 */
package com.symetix.projectmanagement.main.trello;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;

public enum TypeTrelloEnum {
    /**
     * Labels are read once, when the enum is first initialized, and getName returns that stored
     * value afterward.
     */
    SHORO_NASHODE(MyApplication.getAppContext().getString(R.string.faaliat_shoro_nashode), 2),
    DARHAL_ANJAM(MyApplication.getAppContext().getString(R.string.faaliat_darhal_anjam), 1),
    TAKMIL_SHODE(MyApplication.getAppContext().getString(R.string.faaliat_takmil_shode), 0);

    private String name;
    private int position;

    TypeTrelloEnum(String s, int position) {
        name = s;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public static TypeTrelloEnum getTypeTrello(int position) {
        if (position == SHORO_NASHODE.getPosition()) {
            return SHORO_NASHODE;
        } else if (position == DARHAL_ANJAM.getPosition()) {
            return DARHAL_ANJAM;
        } else if (position == TAKMIL_SHODE.getPosition()) {
            return TAKMIL_SHODE;
        }
        // Any other position, such as 5 or -1, falls back to SHORO_NASHODE.
        return SHORO_NASHODE;
    }

}
