package com.symetix.projectmanagement.model.entity;

import com.symetix.projectmanagement.model.database.DetailHazinehMarhaleSakhtDB;
import com.symetix.projectmanagement.model.database.FaaliatPishNiazDB;
import com.symetix.projectmanagement.model.database.ImageDB;
import com.symetix.projectmanagement.model.database.MarahelSakhtDB;
import com.symetix.projectmanagement.model.database.StepMarhaleSakhtDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Bundles one MarahelSakhtDB with four related lists. The lists start empty, so the getters return
 * non-null unless a setter stored null. Each setter keeps the caller's list reference rather than
 * a copy. The same instance can be held by ActivityEntity and TrelloEntity, so a change made
 * through one is seen by the other.
 */
public class ObjectMarhaleSakht {
    private MarahelSakhtDB marahelSakhtDB;
    private List<FaaliatPishNiazDB> faaliatPishNiazs = new ArrayList<>();
    private List<DetailHazinehMarhaleSakhtDB> detailHazinehMarhaleSakhts = new ArrayList<>();
    private List<StepMarhaleSakhtDB> stepMarhaleSakhts = new ArrayList<>();
    private List<ImageDB> images = new ArrayList<>();

    public MarahelSakhtDB getMarahelSakhtDB() {
        return marahelSakhtDB;
    }

    public void setMarahelSakhtDB(MarahelSakhtDB marahelSakhtDB) {
        this.marahelSakhtDB = marahelSakhtDB;
    }

    public List<FaaliatPishNiazDB> getFaaliatPishNiazs() {
        return faaliatPishNiazs;
    }

    public void setFaaliatPishNiazs(List<FaaliatPishNiazDB> faaliatPishNiazs) {
        this.faaliatPishNiazs = faaliatPishNiazs;
    }

    public List<DetailHazinehMarhaleSakhtDB> getDetailHazinehMarhaleSakhts() {
        return detailHazinehMarhaleSakhts;
    }

    public void setDetailHazinehMarhaleSakhts(List<DetailHazinehMarhaleSakhtDB> detailHazinehMarhaleSakhts) {
        this.detailHazinehMarhaleSakhts = detailHazinehMarhaleSakhts;
    }

    public List<StepMarhaleSakhtDB> getStepMarhaleSakhts() {
        return stepMarhaleSakhts;
    }

    public void setStepMarhaleSakhts(List<StepMarhaleSakhtDB> stepMarhaleSakhts) {
        this.stepMarhaleSakhts = stepMarhaleSakhts;
    }

    public List<ImageDB> getImages() {
        return images;
    }

    public void setImages(List<ImageDB> images) {
        this.images = images;
    }
}
