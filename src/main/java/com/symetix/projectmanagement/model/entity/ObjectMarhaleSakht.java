package com.symetix.projectmanagement.model.entity;

import app.data.ScheduleRecord;
import app.data.AssignmentRecord;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;
import app.data.ProjectStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundles one ProjectAttachment with four related lists. The lists start empty, so the getters return
 * non-null unless a setter stored null. Each setter keeps the caller's list reference rather than
 * a copy. The same instance can be held by ActivityEntity and TrelloEntity, so a change made
 * through one is seen by the other.
 */
public class ObjectMarhaleSakht {
    private ProjectAttachment marahelSakhtDB;
    private List<AssignmentRecord> faaliatPishNiazs = new ArrayList<>();
    private List<ScheduleRecord> detailHazinehMarhaleSakhts = new ArrayList<>();
    private List<ProjectStep> stepMarhaleSakhts = new ArrayList<>();
    private List<DocumentRecord> images = new ArrayList<>();

    public ProjectAttachment getMarahelSakhtDB() {
        return marahelSakhtDB;
    }

    public void setMarahelSakhtDB(ProjectAttachment marahelSakhtDB) {
        this.marahelSakhtDB = marahelSakhtDB;
    }

    public List<AssignmentRecord> getFaaliatPishNiazs() {
        return faaliatPishNiazs;
    }

    public void setFaaliatPishNiazs(List<AssignmentRecord> faaliatPishNiazs) {
        this.faaliatPishNiazs = faaliatPishNiazs;
    }

    public List<ScheduleRecord> getDetailHazinehMarhaleSakhts() {
        return detailHazinehMarhaleSakhts;
    }

    public void setDetailHazinehMarhaleSakhts(List<ScheduleRecord> detailHazinehMarhaleSakhts) {
        this.detailHazinehMarhaleSakhts = detailHazinehMarhaleSakhts;
    }

    public List<ProjectStep> getStepMarhaleSakhts() {
        return stepMarhaleSakhts;
    }

    public void setStepMarhaleSakhts(List<ProjectStep> stepMarhaleSakhts) {
        this.stepMarhaleSakhts = stepMarhaleSakhts;
    }

    public List<DocumentRecord> getImages() {
        return images;
    }

    public void setImages(List<DocumentRecord> images) {
        this.images = images;
    }
}
