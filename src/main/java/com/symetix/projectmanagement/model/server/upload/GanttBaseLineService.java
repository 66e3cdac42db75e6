/*
 * Fetches a baseline Gantt chart link for a whole project. prepareRequest builds the report URL
 * from projectId with method code 0 and a token, the request body is empty, and validateResponse
 * stores data.url for getLink.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONObject;

public class GanttBaseLineService extends SendDataHandeler {

    private long projectId;
    /**
     * Set only by validateResponse, so reading it before then gives null.
     */
    private String link;

    public GanttBaseLineService(long projectId) {
        this.projectId = projectId;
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
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/reports/baselineGanttChart");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);


    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // A reply without a data object throws JSONException here. The method then returns
            // false and link keeps its earlier value.
            JSONObject jsonObject = response.getJSONObject("data");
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

    public String getLink() {
        return link;
    }
}
