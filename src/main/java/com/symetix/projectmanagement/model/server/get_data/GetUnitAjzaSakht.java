/*
 * Fetches units for construction components over a token-authenticated request. processItems
 * parses each element into UnitAjzaSakhtGsonDownload with the shared Gson instance, builds a
 * UnitEntity with its id, name and symbol, and appends it to the list, which getEntities returns
 * without copying.
 */
package com.symetix.projectmanagement.model.server.get_data;

import com.symetix.projectmanagement.model.server.from_json.UnitAjzaSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GetDataHandeler;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.UnitEntity;

import org.json.JSONArray;

public class GetUnitAjzaSakht extends GetDataHandeler {

    private List<UnitEntity> unitAjzaSakhtEntities = new ArrayList<>();


    @Override
    public TypeRequestServerEnum getRequestType() {
        return TypeRequestServerEnum.REQUEST_WITH_TOKEN;
    }

    @Override
    public String getUrl() {
        return "https://api.projects.example/api/v2/constructionComponentsUnits";
    }

    @Override
    public boolean processItems(JSONArray items) {
        try{
            for (int i = 0;i<items.length();i++){
                UnitAjzaSakhtGsonDownload o = GsonSingleton.getInstance()
                        .getGson().fromJson(items.getJSONObject(i).toString(),UnitAjzaSakhtGsonDownload.class);

                UnitEntity entity = o.toEntity();
                unitAjzaSakhtEntities.add(entity);
            }
            return true;
        }catch (Exception  e){
            e.printStackTrace();
            return false;
        }
    }


    public List getEntities() {
        return unitAjzaSakhtEntities;
    }


}
