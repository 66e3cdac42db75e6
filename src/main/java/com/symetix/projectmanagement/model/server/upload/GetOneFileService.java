/*
 * Looks up one file of the current project by id and refreshes its download entity from the
 * server's reply. The entity given to the constructor supplies the id for the URL in
 * prepareRequest. validateResponse then replaces that entity with one converted from the data
 * object, and keeps the raw download so isCreated can compare its status with
 * StatusFileEnum.CREATED. Calls must come in order: prepareRequest, then validateResponse, then
 * isCreated or getLinkDownloadEntity.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.LinkeFileGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.project.UserSession;

import com.symetix.projectmanagement.model.entity.LinkDownloadEntity;

import org.json.JSONObject;

import com.symetix.projectmanagement.model.entity_enum.StatusFileEnum;

public class GetOneFileService extends SendDataHandeler {
    private LinkDownloadEntity linkDownloadEntity;
    private LinkeFileGsonDownload linkeFileGsonDownload;

    public GetOneFileService(LinkDownloadEntity linkDownloadEntity) {
        this.linkDownloadEntity = linkDownloadEntity;
    }

    @Override
    public JSONObject getRequestBody() {
        return new JSONObject();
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
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/files/" + linkDownloadEntity.getId());
        setMethodSendToServer(0);
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // The raw download object is kept alongside the converted entity because isCreated
            // reads its status.
            linkeFileGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), LinkeFileGsonDownload.class);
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
     * Valid only after a successful validateResponse. Before that, linkeFileGsonDownload is null
     * and this call throws NullPointerException.
     */
    public boolean isCreated() {
        return linkeFileGsonDownload.getStatus() == StatusFileEnum.CREATED.getValue();
    }

    public LinkDownloadEntity getLinkDownloadEntity() {
        return linkDownloadEntity;
    }
}
