/*
 * Acknowledges a finished sync to the server. The constructor keeps the uuid, the version code and
 * the error array collected while parsing, and send builds the body and posts it as a token
 * request. Every callback is empty, so nothing acts on the reply, and the sync flow neither waits
 * for nor reacts to this request.
 */
package com.symetix.projectmanagement.model.server.sync.sync_base;

import com.symetix.projectmanagement.model.server.sync.SyncOkGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultSendToServer;
import com.symetix.projectmanagement.model.server.utils.SendDataToServer;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncBaseOk {

    private String uuid;
    private String versionCode;
    /**
     * The same JSONArray instance that SyncBase fills; its content when send runs decides the
     * body.
     */
    private JSONArray errorJSONData;

    SyncBaseOk(String uuid, String versionCode, JSONArray errorJSONData) {
        this.uuid = uuid;
        this.versionCode = versionCode;
        this.errorJSONData = errorJSONData;
    }

    private JSONObject buildRequestBody() {
        JSONObject body = new JSONObject();
        // status is true only when no record failed. The errors go as one JSON string, so an empty
        // list is sent as "[]".
        boolean status = errorJSONData.length() == 0;
        SyncOkGsonUpload gson = new SyncOkGsonUpload(uuid, versionCode, errorJSONData.toString(), status, null);
        try {
            // If the Gson output cannot be parsed back, an empty object is posted instead.
            body = new JSONObject(GsonSingleton.getInstance().getGson().toJson(gson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    public void send() {
        SendDataToServer sendDataToServer = new SendDataToServer(
                "https://server.example/api/v2/sync/base/ok",
                TypeRequestServerEnum.REQUEST_WITH_TOKEN,
                buildRequestBody(),
                1
        );

        sendDataToServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject jsonData, String message) {
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onErrorCode(OnErrorCodeEnum onErrorCodeEnum) {

            }
        });
        sendDataToServer.sendRequest();
    }
}
