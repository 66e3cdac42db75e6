/*
 * Names R.layout ids in camelCase, one field per layout file; each value is only the id that an
 * inflater or setContentView takes. The class shares its simple name with resids.LayoutRes, whose
 * fields differ, so the import line decides which set a caller reaches.
 */
package resources;

import com.symetix.projectmanagement.R;

// Layout resources, bound to the app's R.
public final class LayoutRes {

    public static final int activityAddContact = R.layout.activity_add_contact;
    public static final int activityContacts = R.layout.activity_contacts;
    public static final int activityMarahelSakht = R.layout.activity_marahel_sakht;
    public static final int itemAction = R.layout.item_action;
    public static final int itemAddNormal = R.layout.item_add_normal;
    public static final int itemAddTyping = R.layout.item_add_typing;
    public static final int itemContact = R.layout.item_contact;
    public static final int itemHeader = R.layout.item_header;
    public static final int itemJoziaat = R.layout.item_joziaat;
    public static final int itemMarahelSakht = R.layout.item_marahel_sakht;
    public static final int itemNestedList = R.layout.item_nested_list;
    public static final int itemPedar = R.layout.item_pedar;
    public static final int itemSaade = R.layout.item_saade;
}
