/*
 * Posts a new score for one BazkhordEntity to its feedback score path and keeps the entity the
 * server returns. getRequestBody builds a one-field JSON body from newScore, and prepareRequest
 * uses the id of the entity held at call time. validateResponse converts the reply's "data" object
 * through BazkhordGsonDownload.toBazkhord into a new entity that replaces the field.
 * getBazkhordEntity exposes the result, and nothing is stored locally here.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.BazkhordGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreBazkhordService extends SendDataHandeler {
    private BazkhordEntity bazkhordEntity;
    /**
     * Sent as passed; this class applies no range check to the score.
     */
    private int newScore;

    public ScoreBazkhordService(BazkhordEntity bazkhordEntity, int newScore) {
        this.bazkhordEntity = bazkhordEntity;
        this.newScore = newScore;
    }


    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // For example, a newScore of 4 gives the body {"score":4}. If put throws, the empty
            // object is sent.
            jsonObject.put("score", newScore);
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
        setUrlSendToServer("https://app-server.example/api/v2/feedback/"+this.bazkhordEntity.getId()+"/score");
        // 1 = POST
        setMethodSendToServer(1);
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            JSONObject dataPart = response.getJSONObject("data");
            BazkhordGsonDownload bazkhordGsonDownload = GsonSingleton.getInstance().getGson().fromJson(dataPart.toString(),BazkhordGsonDownload.class);
            // The field is replaced only once conversion succeeds. On failure the caller still
            // sees the original entity and gets false.
            bazkhordEntity = bazkhordGsonDownload.toBazkhord();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onImageSent() {

    }

    /**
     * Holds the server copy after a successful reply, and the constructor's entity otherwise.
     */
    public BazkhordEntity getBazkhordEntity() {
        return bazkhordEntity;
    }
}
