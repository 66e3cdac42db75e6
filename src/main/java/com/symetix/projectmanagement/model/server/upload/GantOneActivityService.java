/*
 * Requests a Gantt chart report for a single stage of a project and keeps the link the server
 * returns. prepareRequest uses method code 0 and puts both projectId and the stage id in the URL,
 * and the body is empty. validateResponse copies data.url into link, which callers read through
 * getLink.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.ProjectAttachment;

import org.json.JSONObject;

public class GantOneActivityService  extends SendDataHandeler {

    private ProjectAttachment marahelSakht;
    private long projectId;
    private String link;

    public GantOneActivityService(ProjectAttachment projectAttachment, long projectId) {
        this.projectId = projectId;
        this.marahelSakht = projectAttachment;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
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
        setMethodSendToServer(0);
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/reports/ganttChart/" + marahelSakht.getId());
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            // optString does not throw when url is absent, so validation still succeeds. Only a
            // missing data object makes the method return false.
            this.link = jsonObject.optString("url");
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
     * Null until validateResponse has succeeded.
     */
    public String getLink() {
        return link;
    }
}
