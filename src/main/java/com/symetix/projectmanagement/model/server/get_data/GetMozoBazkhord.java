/*
 * Sends a token-authenticated request, with a query flag fixed in the URL, and collects each array
 * element as a MozoBazkhordEntity. processItems deserializes every element into
 * MozoBazkhordGsonDownload with the shared Gson instance, converts it with toMozoBazkhord, and
 * appends it to the list that getEntities returns. Repeated calls keep appending to that list.
 */
package com.symetix.projectmanagement.model.server.get_data;

import com.symetix.projectmanagement.model.server.from_json.MozoBazkhordGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GetDataHandeler;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.MozoBazkhordEntity;

import org.json.JSONArray;

/**
 * Fetches feedback titles as MozoBazkhordEntity entries.
 */
public class GetMozoBazkhord extends GetDataHandeler{

    private List<MozoBazkhordEntity> mozoBazkhordEntities = new ArrayList<>();

    @Override
    public TypeRequestServerEnum getRequestType() {
        return TypeRequestServerEnum.REQUEST_WITH_TOKEN;
    }

    @Override
    public String getUrl() {
        return "https://api.projects.example/api/v2/feedback/titles?mapsa_project=true";
    }

    @Override
    public boolean processItems(JSONArray items) {
        try{
            for (int i = 0;i<items.length();i++){
                MozoBazkhordGsonDownload mozoBazkhordGsonDownload = GsonSingleton.getInstance()
                        .getGson().fromJson(items.getJSONObject(i).toString(),MozoBazkhordGsonDownload.class);

                MozoBazkhordEntity mozoItem = mozoBazkhordGsonDownload.toMozoBazkhord();
                mozoBazkhordEntities.add(mozoItem);
            }
            return true;
        }catch (Exception  e){
            e.printStackTrace();
            return false;
        }
    }

    public List getEntities() {
        return mozoBazkhordEntities;
    }
}
