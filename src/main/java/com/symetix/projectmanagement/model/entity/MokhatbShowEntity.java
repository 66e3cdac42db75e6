/*
 * Wraps a ContactDB reference together with an alphabet string, a boolean flag and an int
 * position, each set on its own. Until set, the flag is false, the position is 0 and the other two
 * fields are null. Nothing here ties the fields to each other.
 */
package com.symetix.projectmanagement.model.entity;

import com.symetix.projectmanagement.model.database.ContactDB;

public class MokhatbShowEntity {
    private boolean flagContact;
    private String alphabet;
    private int position;
    private ContactDB contact;

    public boolean isFlagContact() {
        return flagContact;
    }

    public void setFlagContact(boolean flagContact) {
        this.flagContact = flagContact;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public ContactDB getContact() {
        return contact;
    }

    public void setContact(ContactDB contact) {
        this.contact = contact;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
