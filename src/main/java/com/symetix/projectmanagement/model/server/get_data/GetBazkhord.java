/*
 * Fetches feedback items with a token-authenticated request and sorts them into two lists by
 * whether they have an answer. processItems parses each array element into BazkhordGsonDownload
 * with the shared Gson instance, converts it with toBazkhord, and appends it to either the
 * unanswered list or the answered list. The two getters return those live lists. The lists are
 * never cleared, so processing a second array adds to the first results.
 */
package com.symetix.projectmanagement.model.server.get_data;

import com.symetix.projectmanagement.model.server.from_json.BazkhordGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GetDataHandeler;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

import org.json.JSONArray;

public class GetBazkhord extends GetDataHandeler{

    private List<BazkhordEntity> bazkhordPasokhDadeNashodeEntity = new ArrayList<>();
    private List<BazkhordEntity> bazkhordPasokhDadeShodeEntity = new ArrayList<>();


    @Override
    public TypeRequestServerEnum getRequestType() {
        return TypeRequestServerEnum.REQUEST_WITH_TOKEN;
    }

    @Override
    public String getUrl() {
        return "https://api.projects.example/api/v2/feedbacks";
    }

    @Override
    public boolean processItems(JSONArray items) {
        try{
            for (int i = 0;i<items.length();i++){
                BazkhordGsonDownload bazkord = GsonSingleton.getInstance()
                        .getGson().fromJson(items.getJSONObject(i).toString(),BazkhordGsonDownload.class);

                BazkhordEntity entity = bazkord.toBazkhord();
                if (entity.getPasokh() == null){
                    bazkhordPasokhDadeNashodeEntity.add(entity);
                }else {
                    bazkhordPasokhDadeShodeEntity.add(entity);
                }
            }
            return true;
        }catch (Exception  e){
            e.printStackTrace();
            return false;
        }
    }

    public List getUnansweredEntities() {
        return bazkhordPasokhDadeNashodeEntity;
    }
    public List getAnsweredEntities() {
        return bazkhordPasokhDadeShodeEntity;
    }
}
