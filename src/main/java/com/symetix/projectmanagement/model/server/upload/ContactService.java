/*
 * Sends a project contact with its codings and wage-rate entries to the server to store, update or
 * delete it, then mirrors the result locally. prepareRequest picks the method code and URL from
 * the action, and getRequestBody serializes the contact and both lists except on delete.
 * validateResponse either saves the server's contact with its two lists or deletes the local
 * contact.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ContactGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.ContactGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.WorkStep;
import app.data.ContactDetails;
import app.data.ChangeLog;

import app.project.ContactRepository;
import app.project.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactService extends SendDataHandeler {
    /**
     * Replaced by the server's version after a successful store or update.
     */
    private ContactDetails contactDB;
    /**
     * Both lists come in as raw lists and are used only in the upload body. The lists saved after
     * the reply come from the response instead.
     */
    private List<WorkStep> codings;
    private List<ChangeLog> nerkhDastmozdDBS;
    private TypeActionServerEnum typeActionServerEnum;

    /**
     * The raw lists are stored by reference and are not type-checked.
     */
    public ContactService(ContactDetails contactDB, List codings, List nerkhDastmozdDBS, TypeActionServerEnum typeActionServerEnum) {
        this.contactDB = contactDB;
        this.codings = codings;
        this.nerkhDastmozdDBS = nerkhDastmozdDBS;
        this.typeActionServerEnum = typeActionServerEnum;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // A delete sends an empty JSON object.
        if (typeActionServerEnum != TypeActionServerEnum.DELETE) {
            ContactGsonUpload contactGsonUpload = new ContactGsonUpload(contactDB, codings, nerkhDastmozdDBS);
            try {
                jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(contactGsonUpload));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }


    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public Long getImageId() {
        return null;
    }

    @Override
    public List createImageList() {
        return null;
    }

    @Override
    public void prepareRequest() {
        // Store uses code 1 on the contacts collection of the session's project. Delete (code 3)
        // and update (code 2) add the contact id. A null action sets no method or URL.
        if (typeActionServerEnum == TypeActionServerEnum.STORE) {
            setMethodSendToServer(1);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/contacts");

        } else if (typeActionServerEnum == TypeActionServerEnum.DELETE) {
            setMethodSendToServer(3);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/contacts/" + contactDB.getId());

        } else if (typeActionServerEnum == TypeActionServerEnum.UPDATE) {
            setMethodSendToServer(2);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/contacts/" + contactDB.getId());

        }
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {

        try {
            if (typeActionServerEnum != TypeActionServerEnum.DELETE) {
                // Contact, codings and wage rates are all read from the "data" field and saved
                // together in one call.
                ContactGsonDownload contactGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), ContactGsonDownload.class);
                contactDB = contactGsonDownload.toContact();
                List<WorkStep> cosdings = contactGsonDownload.toCodingList();
                List<ChangeLog> nerkh = contactGsonDownload.toNerkhDastmozdList();
                ContactRepository.saveWithDetails(contactDB, cosdings, nerkh);
            } else {
                // Deletes the contact given to the constructor without reading the reply.
                ContactRepository.delete(contactDB);
            }
            return true;
        } catch (Exception e) {
            // Any error returns false; on a parse error nothing is saved.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onImageSent() {

    }


    public ContactDetails getContactDB() {
        return contactDB;
    }
}
