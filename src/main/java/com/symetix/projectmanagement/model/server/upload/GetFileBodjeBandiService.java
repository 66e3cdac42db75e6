/*
 * Requests a construction-component detail report file for the current project and keeps the
 * resulting download descriptor. The requested file type travels in the body as
 * typeFile.getValue(). The project comes from UserSession.getCurrentServerId() when prepareRequest
 * runs. validateResponse converts the data object into a LinkDownloadEntity through
 * LinkeFileGsonDownload, which callers then read through getLinkDownloadEntity.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.dialog.get_file_dialog.TypeFileEnum;

import com.symetix.projectmanagement.model.server.from_json.LinkeFileGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.GetFileBodjeBandiGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.project.UserSession;

import com.symetix.projectmanagement.model.entity.LinkDownloadEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFileBodjeBandiService  extends SendDataHandeler {

    private TypeFileEnum typeFile;
    private LinkDownloadEntity linkDownloadEntity;

    public GetFileBodjeBandiService( TypeFileEnum typeFile) {

        this.typeFile = typeFile;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // typeFile must be non-null. getValue is called before the try, so a null throws out of
        // getRequestBody.
        GetFileBodjeBandiGsonUpload getFileBodjeBandiGsonUpload = new GetFileBodjeBandiGsonUpload(typeFile.getValue());
        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(getFileBodjeBandiGsonUpload));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List createImageList() {
        return null;
    }

    @Override
    public Long getImageId() {
        return null;
    }

    @Override
    public void prepareRequest() {
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/reports/constructionComponentDetail");
        setMethodSendToServer(1);
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {

        try {
            // A missing data key and an unparsable file object both land in the catch and return
            // false. linkDownloadEntity then keeps its previous value.
            LinkeFileGsonDownload linkeFileGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), LinkeFileGsonDownload.class);
            linkDownloadEntity = linkeFileGsonDownload.toLinkeFile();


            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public void onImageSent() {

    }

    /**
     * Null until validateResponse succeeds.
     */
    public LinkDownloadEntity getLinkDownloadEntity() {
        return linkDownloadEntity;
    }
}
