package com.symetix.projectmanagement.model.entity;

import app.data.ContactDetails;

/**
 * A row of the contact list: a contact, or a header (a letter or a section title) when isContact
 * is false.
 */
public class ContactListItem {

    private boolean contactItem;
    private ContactDetails contact;
    private String title;

    public boolean isContact() {
        return contactItem;
    }

    public void setContact(boolean contactItem) {
        this.contactItem = contactItem;
    }

    public void setContactItem(boolean contactItem) {
        this.contactItem = contactItem;
    }

    public ContactDetails getContact() {
        return contact;
    }

    public void setContact(ContactDetails contact) {
        this.contact = contact;
    }

    public ContactDetails getContactDetails() {
        return contact;
    }

    public void setContactDetails(ContactDetails contact) {
        this.contact = contact;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLetter(String letter) {
        this.title = letter;
    }
}
