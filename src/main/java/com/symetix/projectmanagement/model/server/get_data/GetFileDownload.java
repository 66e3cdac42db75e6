/*
 * Fetches the file links of the current project, with the request path built from
 * UserSession.getCurrentServerId(); the session must therefore hold the intended project before
 * getUrl is called. processItems turns each element into a LinkeFileGsonDownload, converts it with
 * toLinkeFile, and collects the resulting LinkDownloadEntity items for getEntities.
 */
package com.symetix.projectmanagement.model.server.get_data;

import com.symetix.projectmanagement.model.server.from_json.LinkeFileGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GetDataHandeler;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.project.UserSession;

import com.symetix.projectmanagement.model.entity.LinkDownloadEntity;

import org.json.JSONArray;

public class GetFileDownload extends GetDataHandeler {

    private List<LinkDownloadEntity> linkDownloadEntities = new ArrayList<>();


    @Override
    public TypeRequestServerEnum getRequestType() {
        return TypeRequestServerEnum.REQUEST_WITH_TOKEN;
    }

    @Override
    public String getUrl() {
        // The id is read on every call, so changing the current project between calls changes the
        // path.
        return "https://api.projects.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/files";
    }

    @Override
    public boolean processItems(JSONArray items) {
        try{
            for (int i = 0;i<items.length();i++){
                LinkeFileGsonDownload linkeFileGsonDownload = GsonSingleton.getInstance()
                        .getGson().fromJson(items.getJSONObject(i).toString(), LinkeFileGsonDownload.class);

                LinkDownloadEntity linkDownloadEntity = linkeFileGsonDownload.toLinkeFile();
                linkDownloadEntities.add(linkDownloadEntity);
            }
            return true;
        }catch (Exception  e){
            e.printStackTrace();
            return false;
        }

    }

    public List getEntities() {
        return linkDownloadEntities;
    }
}
