/*
 * Requests the deviation Gantt report link for a project with method code 0 and the token, using
 * the project id in the path. It keeps the "url" value from the reply's "data" object for getLink.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONObject;

public class CompareGanttService extends SendDataHandeler {
    private long projectId;
    private String link;

    public CompareGanttService(long projectId) {
        this.projectId = projectId;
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
    public Long getImageId() {
        return null;
    }

    @Override
    public List createImageList() {
        return null;
    }

    @Override
    public void prepareRequest() {
        setMethodSendToServer(0);
        setUrlSendToServer("https://server.example/api/v2/projects/" + projectId + "/reports/deviationGanttChart");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // A missing "data" object throws and gives false. A missing "url" inside it gives
            // optString's empty string, and the result is still true.
            link = response.getJSONObject("data").optString("url");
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
