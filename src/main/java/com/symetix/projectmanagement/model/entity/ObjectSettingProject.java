package com.symetix.projectmanagement.model.entity;

import com.symetix.projectmanagement.model.database.CodingDB;
import com.symetix.projectmanagement.model.database.SettingProjectDB;

import java.util.List;

public class ObjectSettingProject {
    private SettingProjectDB settingProject;
    /**
     * Unlike the other holders here, these two lists have no initial value. They stay null, as
     * does settingProject, until their setters are called.
     */
    private List<CodingDB> codingProjectDarjaryan;
    private List<CodingDB> codingTankhahdar;

    public SettingProjectDB getSettingProject() {
        return settingProject;
    }

    public void setSettingProject(SettingProjectDB settingProject) {
        this.settingProject = settingProject;
    }

    public List<CodingDB> getCodingProjectDarjaryan() {
        return codingProjectDarjaryan;
    }

    public void setCodingProjectDarjaryan(List<CodingDB> codingProjectDarjaryan) {
        this.codingProjectDarjaryan = codingProjectDarjaryan;
    }

    public List<CodingDB> getCodingTankhahdar() {
        return codingTankhahdar;
    }

    public void setCodingTankhahdar(List<CodingDB> codingTankhahdar) {
        this.codingTankhahdar = codingTankhahdar;
    }
}
