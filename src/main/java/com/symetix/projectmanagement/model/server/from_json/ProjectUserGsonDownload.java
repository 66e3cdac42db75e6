/*
 * Gson target for a user's membership in a project, holding the nested project and user objects.
 * toEntity flattens both into one ProjectUser, pulling ids, names, phone number, location and
 * dates from the nested objects.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.ProjectUser;

public class ProjectUserGsonDownload {
    @SerializedName("id")
    private Long serverId;
    @SerializedName("is_owner")
    private boolean isOwner;
    @SerializedName("state")
    private int state;
    @SerializedName("added_date")
    private String tarikhAdd;
    @SerializedName("expired_date")
    private String tarikhExpire;
    @SerializedName("project")
    private ProjectGsonDownload projectGsonDownload;
    @SerializedName("user")
    private UserGsonDownload userGsonDownload;

    /**
     * Both nested "project" and "user" objects must be present, because their getters are called
     * without a null check; only the state and city objects are optional. The entity id is the
     * membership's own server id, while the project and user ids come from the nested objects.
     */
    public ProjectUser toEntity() {
        ProjectUser entity = new ProjectUser();
        entity.setId(this.serverId);
        entity.setProjectId(projectGsonDownload.getServerId());
        entity.setUserId(userGsonDownload.getId());
        entity.setNaam(userGsonDownload.getNaam());
        entity.setShomare(userGsonDownload.getShomare());
        entity.setNaamKhanevadegi(userGsonDownload.getNaamKhanevadegi());
        entity.setOwner(isOwner);
        entity.setState(state);
        entity.setNaamProject(projectGsonDownload.getNaam());
        entity.setDescription(projectGsonDownload.getSharh());
        // A missing state object sets both the state name and the state id to null instead of
        // failing.
        if (projectGsonDownload.getOstanGsonDownload()==null){
            entity.setNaamOstan(null);
            entity.setIdOstan(null);
        }else {
            entity.setNaamOstan(projectGsonDownload.getOstanGsonDownload().getNaam());
            entity.setIdOstan(projectGsonDownload.getOstanGsonDownload().getId());
        }
        // No city leaves the city name null.
        if (projectGsonDownload.getShahrGsonDownload()==null){
            entity.setNaamShahr(null);
            entity.setIdShahr(null);
        }else {
            entity.setNaamShahr(projectGsonDownload.getShahrGsonDownload().getNaam());
            entity.setIdShahr(projectGsonDownload.getShahrGsonDownload().getId());
        }

        entity.setType(projectGsonDownload.getType());
        entity.setTarikhShoro(projectGsonDownload.getTarikhShoro());
        entity.setTimeSaveBaseLine(projectGsonDownload.getTimeSaveBaseLine());
        return entity;
    }
}
