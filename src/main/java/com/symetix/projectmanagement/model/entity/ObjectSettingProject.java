/*
 * Groups one SettingProject with two WorkStep lists, codingProjectDarjaryan and codingTankhahdar.
 * The lists are not initialized here, so their getters return null until they are set. Each setter
 * keeps the caller's list reference, so later changes to that list show here.
 */
package com.symetix.projectmanagement.model.entity;

import app.data.WorkStep;
import app.data.SettingProject;

import java.util.List;

public class ObjectSettingProject {
    private SettingProject settingProject;
    private List<WorkStep> codingProjectDarjaryan;
    private List<WorkStep> codingTankhahdar;

    public SettingProject getSettingProject() {
        return settingProject;
    }

    public void setSettingProject(SettingProject settingProject) {
        this.settingProject = settingProject;
    }

    public List<WorkStep> getCodingProjectDarjaryan() {
        return codingProjectDarjaryan;
    }

    public void setCodingProjectDarjaryan(List<WorkStep> codingProjectDarjaryan) {
        this.codingProjectDarjaryan = codingProjectDarjaryan;
    }

    public List<WorkStep> getCodingTankhahdar() {
        return codingTankhahdar;
    }

    public void setCodingTankhahdar(List<WorkStep> codingTankhahdar) {
        this.codingTankhahdar = codingTankhahdar;
    }
}
