/*
 * Maps an external tag string to a feedback topic and supplies its localized name and hint text;
 * findByKey and getName simply delegate to getTopicBazkhord and getTopicName.
 */
package com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp;

import android.content.Context;

import com.symetix.projectmanagement.R;

public enum TagBazkhordEnum {
    NARMAFZAR_HESABDARI("SOFTWARE");
    private String tag;

    TagBazkhordEnum(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public static TagBazkhordEnum getTopicBazkhord(String tag) {

        // Exact, case-sensitive match: "SOFTWARE" gives NARMAFZAR_HESABDARI, while "software" or
        // null gives null, which the presenter treats as no fixed topic.
        if (tag != null && tag.equals(NARMAFZAR_HESABDARI.tag))
            return NARMAFZAR_HESABDARI;
        else
            return null;

    }

    public String getTopicName(Context context) {
        switch (this) {
            case NARMAFZAR_HESABDARI:
                return context.getString(R.string.narm_afzar_hesabdari);

            // Unreachable with the single constant, but the switch still needs a return on every
            // path for the method to compile.
            default:
                return "";
        }
    }

    public String getHint(Context context) {

        switch (this) {

            case NARMAFZAR_HESABDARI:
                return context.getString(R.string.hint_bazkhord_narmafzar);

            default:
                return context.getString(R.string.hint_bazkhord);

        }

    }

    public static TagBazkhordEnum findByKey(String key) {
        return getTopicBazkhord(key);
    }

    public String getName(Context context) {
        return getTopicName(context);
    }
}
