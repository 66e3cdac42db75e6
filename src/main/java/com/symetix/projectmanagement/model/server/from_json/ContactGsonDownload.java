/*
 * Gson shape of one contact with its wage rates and accounting codes. toContact copies the scalar
 * fields into ContactDetails. toNerkhDastmozdList and toCodingList convert the two nested arrays,
 * each element through its own Gson class. The setters do not follow the field names: email goes
 * to setAddress, phone_number to setEmail, company to setPhone, address to setCountry and fax to
 * setZip. Any reader of ContactDetails has to use the same pairing.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.data.ContactDetails;
import app.data.WorkStep;

import app.enums.ActorType;

public class ContactGsonDownload {
    @SerializedName("id")
    private Long serverId;

    @SerializedName("creator_user_id")
    private Long creatorUserId;

    @SerializedName("project_id")
    private Long projectId;

    @SerializedName("name")
    private String name;

    @SerializedName("family")
    private String naamKhanavadegi;

    @SerializedName("company")
    private String naamSherkat;

    /**
     * Primitive int, so an absent employment_type becomes 0 and is stored through setRank.
     */
    @SerializedName("employment_type")
    private int isEstekhdami;

    @SerializedName("description")
    private String sharh;

    @SerializedName("phone_number")
    private String mobile;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("fax")
    private String fax;

    @SerializedName("email")
    private String email;

    @SerializedName("cooperation_subject")
    private String mozoHamkari;

    @SerializedName("address")
    private String address;

    @SerializedName("wage_rates")
    private List<NerkhDastmozdGsonDownload> nerkhDastmozdGsonDownloads;

    @SerializedName("accounting_codes")
    private List<CodingGsonDownload> codingGsonDownloads;

    public ContactDetails toContact() {
        ContactDetails contact = new ContactDetails();
        contact.setParentId(projectId);
        contact.setRefId(creatorUserId);
        contact.setCountry(address);
        contact.setZip(fax);
        contact.setFirstName(name);
        contact.setRank(isEstekhdami);
        contact.setAddress(email);
        contact.setLastName(naamKhanavadegi);
        contact.setEmail(mobile);
        contact.setCity(mozoHamkari);
        contact.setRegion(telephone);
        contact.setPhone(naamSherkat);
        contact.setNotes(sharh);
        contact.setId(serverId);
        return contact;
    }

    /**
     * Returns a raw List of ChangeLog, one per wage rate in server order. The wage_rates array
     * must be present, since a null list makes the loop throw.
     */
    public List toNerkhDastmozdList() {
        List nerkhDastmozdList = new ArrayList();
        for (NerkhDastmozdGsonDownload nerkhDastmozdGsonDownload : nerkhDastmozdGsonDownloads) {
            nerkhDastmozdList.add(nerkhDastmozdGsonDownload.toNerkhDastmozd());
        }
        return nerkhDastmozdList;
    }

    /**
     * Tags each accounting code with the CONTACT actor value as priority and this contact's server
     * id as owner, linking the codes back to the contact. A missing accounting_codes array makes
     * the loop throw.
     */
    public List toCodingList() {
        List codingList = new ArrayList();
        for (CodingGsonDownload codingGsonDownload : codingGsonDownloads) {
            WorkStep coding = codingGsonDownload.toCoding();
            coding.setPriority(ActorType.CONTACT.getValue());
            coding.setOwnerId(serverId);
            codingList.add(coding);
        }
        return codingList;
    }
}
