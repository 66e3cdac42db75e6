/*
 * Callback that receives the contact saved by the add screen.
 */
package com.symetix.projectmanagement.mokhatab.add;

import app.data.ContactDetails;

public interface OnFinishAddContactInterface {

    void onFinishAdd(ContactDetails contactDetails);
}
