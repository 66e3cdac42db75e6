/*
 * Groups a project's settings record with two codings lists. Each list starts empty and is
 * replaced whole by its setter, never merged.
 */
package com.symetix.projectmanagement.model.entity;

import java.util.ArrayList;
import java.util.List;

import app.data.SettingProject;

/**
 * A project's settings as the sync brings them, with its project and petty-cash codings.
 */
public class ProjectSettingBundle {

    /**
     * Null until setSettingProject is called, because nothing else sets it.
     */
    private SettingProject settingProject;
    private List projectCodings = new ArrayList<>();
    private List tankhahCodings = new ArrayList<>();

    public SettingProject getSettingProject() {
        return settingProject;
    }

    public void setSettingProject(SettingProject settingProject) {
        this.settingProject = settingProject;
    }

    public List getProjectCodings() {
        return projectCodings;
    }

    /**
     * The setter names do not match the getters: this fills what getProjectCodings returns, and
     * setProjectTankhahDarEntities fills getTankhahCodings.
     */
    public void setProjectDarJaryanEntities(List projectCodings) {
        this.projectCodings = projectCodings;
    }

    public List getTankhahCodings() {
        return tankhahCodings;
    }

    public void setProjectTankhahDarEntities(List tankhahCodings) {
        this.tankhahCodings = tankhahCodings;
    }
}
