/*
 * Marks one BazkhordEntity as read on the server and keeps the copy the server returns. The
 * request is a GET to the entity's feedback read path with an empty JSONObject as body, and the
 * path uses the id of the entity given at construction. validateResponse converts the reply's
 * "data" object through BazkhordGsonDownload.toBazkhord and replaces the field. Nothing is written
 * to local storage here; callers read the result through getBazkhordEntity.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.BazkhordGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

import org.json.JSONObject;

public class ReadUnReadBazkhordService extends SendDataHandeler {
    private BazkhordEntity bazkhordEntity;

    public ReadUnReadBazkhordService(BazkhordEntity bazkhordEntity) {
        this.bazkhordEntity = bazkhordEntity;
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
        // The id comes from the entity held at call time. If this runs again after a reply, it
        // uses the id of the converted entity.
        setUrlSendToServer("https://app-server.example/api/v2/feedback/"+this.bazkhordEntity.getId()+"/read");
        // 0 = GET
        setMethodSendToServer(0);
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            JSONObject dataPart = response.getJSONObject("data");
            BazkhordGsonDownload bazkhordGsonDownload = GsonSingleton.getInstance().getGson().fromJson(dataPart.toString(),BazkhordGsonDownload.class);
            // If "data" is missing or conversion throws, the field keeps its previous entity and
            // false is returned.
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
     * Returns the server's copy after a successful validateResponse, and the constructor's entity
     * otherwise.
     */
    public BazkhordEntity getBazkhordEntity() {
        return bazkhordEntity;
    }
}
