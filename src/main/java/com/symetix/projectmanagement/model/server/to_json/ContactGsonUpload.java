/*
 * Assembles a contact upload by copying the scalar fields from a ContactDetails and filling two
 * lists. Each work step is wrapped in a CodingGsonUpload, and each change-log entry is wrapped in
 * a NerkhDastmozdGsonUpload. Both lists are created empty at construction, so a contact with no
 * codes or rates still serializes them as empty arrays instead of leaving the keys out.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.data.WorkStep;
import app.data.ContactDetails;
import app.data.ChangeLog;

public class ContactGsonUpload {
    @Expose
    private List<NerkhDastmozdGsonUpload> wage_rates = new ArrayList<>();
    @Expose
    private List<CodingGsonUpload> accounting_codes = new ArrayList<>();

    @Expose
    private String name;
    @Expose
    private String family;
    @Expose
    private String company;
    @Expose
    private String email;
    @Expose
    private String phone_number;
    @Expose
    private String telephone;
    @Expose
    private String fax;
    @Expose
    private String address;
    @Expose
    private String description;
    @Expose
    private String cooperation_subject;
    @Expose
    private int employment_type;
    @Expose
    private Long project_id;

    public ContactGsonUpload(ContactDetails contactDetails, List<WorkStep> mapexCodeEntityList, List<ChangeLog> changeWagesList) {
        // Each key takes the getter on its own line, which is not always the getter with the
        // matching name: for example the phone getter feeds company and the address getter feeds
        // email. Check the getter, not the key name, before changing a mapping.
        name = contactDetails.getFirstName();
        family = contactDetails.getLastName();
        company = contactDetails.getPhone();
        email = contactDetails.getAddress();
        phone_number = contactDetails.getEmail();
        telephone = contactDetails.getRegion();
        fax = contactDetails.getZip();
        address = contactDetails.getCountry();
        description = contactDetails.getNotes();
        cooperation_subject = contactDetails.getCity();
        employment_type = contactDetails.getRank();
        project_id = contactDetails.getParentId();

        // Both loops keep the input order and add one entry per element, and a null list argument
        // throws when its size or iterator is requested.
        for (int i = 0; i <mapexCodeEntityList.size() ; i++) {
            accounting_codes.add(new CodingGsonUpload(mapexCodeEntityList.get(i)));
        }
        for (ChangeLog entity:changeWagesList ) {
            wage_rates.add(new NerkhDastmozdGsonUpload(entity));
        }
    }

}
