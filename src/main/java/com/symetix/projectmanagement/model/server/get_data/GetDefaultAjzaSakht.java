/*
 * Fetches default ComponentEntity records over a token-authenticated request. processItems turns
 * each JSON array element into a DefaultAjzaSakhtGsonDownload through the shared Gson instance,
 * converts it with toDefaultAjzaSakht, and appends it to one list, which getEntities returns as
 * is.
 */
package com.symetix.projectmanagement.model.server.get_data;

import com.symetix.projectmanagement.model.server.from_json.DefaultAjzaSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GetDataHandeler;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.ComponentEntity;

import org.json.JSONArray;

public class GetDefaultAjzaSakht extends GetDataHandeler {

    private List<ComponentEntity> defaultAjzaSakhtEntities = new ArrayList<>();


    @Override
    public TypeRequestServerEnum getRequestType() {
        return TypeRequestServerEnum.REQUEST_WITH_TOKEN;
    }

    @Override
    public String getUrl() {
        return "https://api.projects.example/api/v2/defaultConstructionComponents";
    }

    @Override
    public boolean processItems(JSONArray items) {
        try{
            for (int i = 0;i<items.length();i++){
                DefaultAjzaSakhtGsonDownload obj = GsonSingleton.getInstance()
                        .getGson().fromJson(items.getJSONObject(i).toString(),DefaultAjzaSakhtGsonDownload.class);

                ComponentEntity entity = obj.toDefaultAjzaSakht();
                defaultAjzaSakhtEntities.add(entity);
            }
            return true;
        }catch (Exception  e){
            e.printStackTrace();
            return false;
        }

    }

    public List getEntities() {
        return defaultAjzaSakhtEntities;
    }
}
