package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import java.util.ArrayList;
import java.util.List;

import app.data.WorkStep;
import app.data.ContactDetails;
import app.data.ChangeLog;

public class ContactGsonUpload {
    /**
     * Both lists start empty, so they are never null even when the input lists are empty.
     */
    @a_2
    private List<NerkhDastmozdGsonUpload> wage_rates = new ArrayList<>();
    @a_2
    private List<CodingGsonUpload> accounting_codes = new ArrayList<>();

    @a_2
    private String name;
    @a_2
    private String family;
    @a_2
    private String company;
    @a_2
    private String email;
    @a_2
    private String phone_number;
    @a_2
    private String telephone;
    @a_2
    private String fax;
    @a_2
    private String address;
    @a_2
    private String description;
    @a_2
    private String cooperation_subject;
    @a_2
    private int employment_type;
    @a_2
    private Long project_id;

    /**
     * contactDetails and both lists must be non-null, or the constructor throws.
     */
    public ContactGsonUpload(ContactDetails contactDetails, List<WorkStep> mapexCodeEntityList, List<ChangeLog> changeWagesList) {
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

        // Codes keep the input order, with one CodingGsonUpload per WorkStep and duplicates kept.
        for (int i = 0; i <mapexCodeEntityList.size() ; i++) {
            accounting_codes.add(new CodingGsonUpload(mapexCodeEntityList.get(i)));
        }
        // Wage rates follow changeWagesList iteration order, with each ChangeLog becoming one
        // entry.
        for (ChangeLog entity:changeWagesList ) {
            wage_rates.add(new NerkhDastmozdGsonUpload(entity));
        }
    }

}
