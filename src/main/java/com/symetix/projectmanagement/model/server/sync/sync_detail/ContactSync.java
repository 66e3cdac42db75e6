/*
 * Converts one JSON contact record into a ContactEntity. downloadContact parses it with the shared
 * Gson into ContactGsonDownload, fills the entity's contact, coding list and NerkhDastmozd list
 * from it, and getContactSyncEntity returns that entity.
 */
package com.symetix.projectmanagement.model.server.sync.sync_detail;

import com.symetix.projectmanagement.model.server.from_json.ContactGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;

import com.symetix.projectmanagement.model.entity.ContactEntity;

import org.json.JSONObject;

public class ContactSync {

    private ContactEntity contactSyncEntity = new ContactEntity();
    private JSONObject data;

     ContactSync(JSONObject jsonObject) {
        this.data = jsonObject;
    }

    public ContactEntity getContactSyncEntity() {
        return this.contactSyncEntity;
    }

    protected boolean downloadContact() {
        boolean state = false;
        try {
            ContactGsonDownload syncContact = GsonSingleton.getInstance().getGson().fromJson(data.toString(), ContactGsonDownload.class);
            // The entity is filled in place by three setters; if a later conversion throws, the
            // earlier values stay set while the method returns false.
            contactSyncEntity.setContact(syncContact.toContact());
            contactSyncEntity.setCodingList(syncContact.toCodingList());
            contactSyncEntity.setNerkhDastmozdList(syncContact.toNerkhDastmozdList());
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
            return state;
        }
        return state;
    }
}
