/*
 * Fetches the project-wide Gantt chart link. It matches GanttBaseLineService except for the report
 * path, and differs from GantOneActivityService only in having no stage id in the URL.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONObject;

public class GanttService extends SendDataHandeler {

    private long projectId;
    private String link;

    public GanttService(long projectId) {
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
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/reports/ganttChart");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);


    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            JSONObject jsonObject = response.getJSONObject("data");
            // When url is missing, optString returns its default instead of throwing, so a true
            // result does not guarantee a usable link.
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
     * Returns null before a successful validateResponse.
     */
    public String getLink() {
        return link;
    }
}
