package com.symetix.projectmanagement.model.entity;

import app.data.WorkStep;
import app.data.ContactDetails;
import app.data.ChangeLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups one ContactDetails with its WorkStep and ChangeLog lists. The lists start empty. The
 * setters keep the caller's list reference, so later changes to that list show here.
 */
public class ContactSyncEntity {
    private ContactDetails contact;
    private List<WorkStep> codings = new ArrayList<>();
    private List<ChangeLog> dastMozds = new ArrayList<>();

    public ContactDetails getContact() {
        return contact;
    }

    public void setContact(ContactDetails contact) {
        this.contact = contact;
    }

    public List<WorkStep> getCodings() {
        return codings;
    }

    public void setCodings(List<WorkStep> codings) {
        this.codings = codings;
    }

    public List<ChangeLog> getDastMozds() {
        return dastMozds;
    }

    public void setDastMozds(List<ChangeLog> dastMozds) {
        this.dastMozds = dastMozds;
    }
}
