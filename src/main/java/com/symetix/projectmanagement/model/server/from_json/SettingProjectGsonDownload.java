/*
 * Gson target for a project's settings response. toEntity builds a SettingProject from the scalar
 * fields and the optional accounting software. Two helper methods turn the two nested coding
 * arrays into WorkStep lists, and each tags its steps with a different ActorType value as priority
 * so the two groups can be told apart.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.data.SettingProject;
import app.data.WorkStep;

import app.enums.ActorType;

public class SettingProjectGsonDownload {
    @SerializedName("id")
    private Long serverId;
    @SerializedName("project_id")
    private Long projectId;
    @SerializedName("creator_user_id")
    private Long userCreatorId;
    @SerializedName("use_imprest")
    private boolean useTankhah;
    @SerializedName("use_setting")
    private boolean isHesabdari;
    @SerializedName("construction_phase_level")
    private int tedadMarahelSakht;
    @SerializedName("construction_component_level")

    private int tedadAjzaSakht;
    @SerializedName("accounting_software")
    private NarmafzarHesabdariGsonDownload narmafzarHesabdariGsonDownload;
    @SerializedName("project_accounting_codes")
    private List<CodingGsonDownload> projectDarJaryanGsonDownloads;
    @SerializedName("accounting_codes")
    private List<CodingGsonDownload> projectTankhahDarGsonDownloads;

    /**
     * Each coding becomes a WorkStep owned by the project id the caller passes in. The array must
     * have been present in the JSON: an absent key leaves the field null, and the loop would then
     * throw. Returns a raw List holding WorkStep items.
     */
    public List toProjectDarJaryanEntities(Long idProject){
        List<WorkStep> entities = new ArrayList<WorkStep>();
        for (CodingGsonDownload item : projectDarJaryanGsonDownloads){
            WorkStep entity = item.toCoding();
            entity.setOwnerId(idProject);
            entity.setPriority(ActorType.TANZIMAT_PROJECT_DAR_JARYAN.getValue());
            entities.add(entity);
        }
        return entities;
    }
    /**
     * Unlike toProjectDarJaryanEntities, this method takes the owner id from this settings
     * record's own serverId rather than from a parameter.
     */
    public List toProjectTankhahDarEntities(){
        List<WorkStep> entities = new ArrayList<WorkStep>();
        for (CodingGsonDownload item : projectTankhahDarGsonDownloads){
            WorkStep entity = item.toCoding();
            entity.setOwnerId(serverId);
            entity.setPriority(ActorType.TANZIMAT_TANKHAH_DAR.getValue());
            entities.add(entity);
        }
        return entities;
    }
    public SettingProject toEntity(){
        // When no accounting software is present, null is passed for both its name and its id.
        if (narmafzarHesabdariGsonDownload != null) {
            return new SettingProject(serverId, projectId, userCreatorId, tedadMarahelSakht, tedadAjzaSakht, useTankhah, isHesabdari, narmafzarHesabdariGsonDownload.getNaam(), narmafzarHesabdariGsonDownload.getId());
        }else {
            return new SettingProject(serverId, projectId, userCreatorId, tedadMarahelSakht, tedadAjzaSakht, useTankhah, isHesabdari,null,null);
        }

    }
}
