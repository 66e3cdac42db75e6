/*
 * Holds one contact with two lists, work steps and change logs. Both lists start empty, so their
 * getters return a list until a setter replaces it.
 */
package com.symetix.projectmanagement.model.entity;

import java.util.ArrayList;
import java.util.List;

import app.data.ChangeLog;
import app.data.ContactDetails;
import app.data.WorkStep;

/**
 * A contact as the sync brings it: the contact with its codings and its wage rates.
 */
public class ContactEntity {

    private ContactDetails contact;
    private List<WorkStep> workSteps = new ArrayList<>();
    private List<ChangeLog> changeLogs = new ArrayList<>();

    public ContactDetails getContact() {
        return contact;
    }

    public void setContact(ContactDetails contact) {
        this.contact = contact;
    }

    public List<WorkStep> getWorkSteps() {
        return workSteps;
    }

    /**
     * Sets workSteps, the list that getWorkSteps returns. The list is kept as given, not copied.
     */
    public void setCodingList(List workSteps) {
        this.workSteps = workSteps;
    }

    public List<ChangeLog> getChangeLogs() {
        return changeLogs;
    }

    /**
     * Sets changeLogs, the list that getChangeLogs returns. The list is kept as given, not copied.
     */
    public void setNerkhDastmozdList(List changeLogs) {
        this.changeLogs = changeLogs;
    }
}
