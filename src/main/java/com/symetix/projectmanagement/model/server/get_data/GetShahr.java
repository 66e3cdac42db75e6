/*
 * Fetches the cities of one state by placing the state id given to the constructor into the
 * request path. processItems converts each returned element through ShahrGsonDownload.toEntity
 * into a ShahrEntity list, which getEntities returns. Like the other fetchers, the request carries
 * the access token.
 */
package com.symetix.projectmanagement.model.server.get_data;

import com.symetix.projectmanagement.model.server.from_json.ShahrGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GetDataHandeler;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.model.entity.ShahrEntity;

import org.json.JSONArray;

public class GetShahr extends GetDataHandeler {

    private List<ShahrEntity> shahrEntities = new ArrayList<>();
    /**
     * The state id is fixed at construction, so fetching another state's cities needs a new
     * instance.
     */
    private long idOstan;

    public GetShahr(long idOstan) {
        this.idOstan = idOstan;
    }

    @Override
    public TypeRequestServerEnum getRequestType() {
        return TypeRequestServerEnum.REQUEST_WITH_TOKEN;
    }

    @Override
    public String getUrl() {
        return "https://api.projects.example/api/v2/location/" +idOstan + "/cities";
    }

    @Override
    public boolean processItems(JSONArray items) {
        try{
            for (int i = 0;i<items.length();i++){
                ShahrGsonDownload shahrGsonDownload =(ShahrGsonDownload)  GsonSingleton.getInstance()
                        .getGson().fromJson(items.getJSONObject(i).toString(), ShahrGsonDownload.class);
                shahrEntities.add(shahrGsonDownload.toEntity());
            }
            return true;
        }catch (Exception  e){
            e.printStackTrace();
            return false;
        }

    }
    public List getEntities() {
        return shahrEntities;
    }
}
