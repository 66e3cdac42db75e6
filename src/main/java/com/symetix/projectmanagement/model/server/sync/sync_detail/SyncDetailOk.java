/*
 * Reports the end of a sync to the server. It wraps the uuid, the version code, the array of
 * failed records and the project id into a SyncOkGsonUpload and posts it with a token. All three
 * callbacks are empty, so a failed report is neither retried nor passed to the caller.
 */
package com.symetix.projectmanagement.model.server.sync.sync_detail;

import com.google.gson.Gson;
import com.symetix.projectmanagement.model.server.sync.SyncOkGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultSendToServer;
import com.symetix.projectmanagement.model.server.utils.SendDataToServer;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncDetailOk {
    private String uuid;
    private String versionCode;
    /**
     * Holds the same array SyncDetail fills, not a copy, so it reflects every error recorded
     * before the call.
     */
    private JSONArray errorJSONData;
    private Long projectId;

    SyncDetailOk(String uuid_, String versionCode_, JSONArray errorJSONData_, Long projectId) {
        uuid = uuid_;
        versionCode = versionCode_;
        errorJSONData = errorJSONData_;
        this.projectId = projectId;

    }

    /**
     * isCompleted is true only when no record failed. For example, two failed records give false
     * plus those two records, sent as one JSON string rather than a nested array. If the JSON
     * conversion fails, it returns an empty object.
     */
    private JSONObject createJSONOk() {
        boolean isCompleted = false;
        if (errorJSONData.length() == 0) {
            isCompleted = true;
        }

        JSONObject jsonObject = new JSONObject();
        SyncOkGsonUpload syncOkGsonUpload = new SyncOkGsonUpload(uuid, versionCode, errorJSONData.toString(), isCompleted, projectId);
        Gson gson = GsonSingleton.getInstance().getGson();
        try {
            jsonObject = new JSONObject(gson.toJson(syncOkGsonUpload));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void sendOkRequest() {
        String url = "https://server.example/api/v2/sync/detail/ok";
        SendDataToServer sendDataToServer = new SendDataToServer(url, TypeRequestServerEnum.REQUEST_WITH_TOKEN, createJSONOk(), 1);
        sendDataToServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject object, String message) {
            }

            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onErrorCode(OnErrorCodeEnum errorCodeEnum) {
            }
        });
        sendDataToServer.sendRequest();
    }

}
