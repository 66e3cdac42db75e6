/*
 * Callback receiving either one chosen contact or a list of chosen contacts.
 */
package com.symetix.projectmanagement.mokhatab.list;

import app.data.ContactDetails;

import java.util.List;

public interface OnSelectContact {

    void onOneSelectContact(ContactDetails contactDetails);

    void onSeveralSelectContact(List<ContactDetails> contactDetailsList);
}
