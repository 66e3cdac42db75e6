/*
 * Requests the state list with an access token and maps each JSON element through
 * OstanGsonDownload.toOstan into a list that getEntities exposes. The list is created with the
 * object and only grows, so a second processItems call adds to the earlier results. processItems
 * returns true on success, and returns false after printing the stack trace on any parse or
 * conversion error.
 */
package com.symetix.projectmanagement.model.server.get_data;

import com.symetix.projectmanagement.model.server.from_json.OstanGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GetDataHandeler;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.OstanEntity;

import org.json.JSONArray;

/**
 * Fetches the list of states as OstanEntity entities.
 */
public class GetOstan extends GetDataHandeler{
    private List<OstanEntity> ostanEntities = new ArrayList<>();


    @Override
    public TypeRequestServerEnum getRequestType() {
        return TypeRequestServerEnum.REQUEST_WITH_TOKEN;
    }

    @Override
    public String getUrl() {
        return "https://api.projects.example/api/v2/location/states";
    }

    @Override
    public boolean processItems(JSONArray items) {
        try{
            for (int i = 0;i<items.length();i++){
                OstanGsonDownload ostanGsonDownload = GsonSingleton.getInstance()
                        .getGson().fromJson(items.getJSONObject(i).toString(), OstanGsonDownload.class);

                OstanEntity province = ostanGsonDownload.toOstan();
                ostanEntities.add(province);
            }
            return true;
        }catch (Exception  e){
            e.printStackTrace();
            return false;
        }
    }
    public List getEntities() {
        return ostanEntities;
    }
}
