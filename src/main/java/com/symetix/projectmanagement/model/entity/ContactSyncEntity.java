package com.symetix.projectmanagement.model.entity;

import com.symetix.projectmanagement.model.database.CodingDB;
import com.symetix.projectmanagement.model.database.ContactDB;
import com.symetix.projectmanagement.model.database.NerkhDastmozdDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups one ContactDB with its CodingDB and NerkhDastmozdDB lists. The lists start empty. The
 * setters keep the caller's list reference, so later changes to that list show here.
 */
public class ContactSyncEntity {
    private ContactDB contact;
    private List<CodingDB> codings = new ArrayList<>();
    private List<NerkhDastmozdDB> dastMozds = new ArrayList<>();

    public ContactDB getContact() {
        return contact;
    }

    public void setContact(ContactDB contact) {
        this.contact = contact;
    }

    public List<CodingDB> getCodings() {
        return codings;
    }

    public void setCodings(List<CodingDB> codings) {
        this.codings = codings;
    }

    public List<NerkhDastmozdDB> getDastMozds() {
        return dastMozds;
    }

    public void setDastMozds(List<NerkhDastmozdDB> dastMozds) {
        this.dastMozds = dastMozds;
    }
}
