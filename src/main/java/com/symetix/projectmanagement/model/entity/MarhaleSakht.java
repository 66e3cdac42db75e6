/*
 * Holds one stage's attachment record and four lists. The attachment field is read by three
 * getters and written by three setters. Each list has a typed setter and a raw-List one that
 * overwrite the same field, so whichever setter runs last wins. Getters hand back the live list
 * rather than a copy, so adding to a returned list changes the stage itself.
 */
package com.symetix.projectmanagement.model.entity;

import java.util.ArrayList;
import java.util.List;

import app.data.AssignmentRecord;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;
import app.data.ScheduleRecord;

/**
 * A building stage (activity) with what hangs on it: its prerequisites, cost details, steps and
 * images. The lists start empty.
 */
public class MarhaleSakht {

    /**
     * getAttachment, getItem and getStage all return this one field, and setAttachment, setItem
     * and setProjectAttachment all replace it.
     */
    private ProjectAttachment attachment;
    /**
     * setFaaliatPishNiazList takes a raw List, so the compiler does not check element types there;
     * a wrong element only fails when it is read as an AssignmentRecord.
     */
    private List<AssignmentRecord> preRequirements = new ArrayList<>();
    private List<ScheduleRecord> detailCosts = new ArrayList<>();
    /**
     * Has no element type; getSteps, setSteps and setStepList all work on this single field.
     */
    private List steps = new ArrayList<>();
    private List<DocumentRecord> images = new ArrayList<>();

    public ProjectAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(ProjectAttachment attachment) {
        this.attachment = attachment;
    }

    public ProjectAttachment getItem() {
        return attachment;
    }

    public void setItem(ProjectAttachment attachment) {
        this.attachment = attachment;
    }

    public ProjectAttachment getStage() {
        return attachment;
    }

    public void setProjectAttachment(ProjectAttachment attachment) {
        this.attachment = attachment;
    }

    public List<AssignmentRecord> getPreRequirements() {
        return preRequirements;
    }

    /**
     * Stores the given list itself, not a copy; passing null replaces the empty default, so
     * getPreRequirements then returns null.
     */
    public void setPreRequirements(List<AssignmentRecord> preRequirements) {
        this.preRequirements = preRequirements;
    }

    public void setFaaliatPishNiazList(List preRequirements) {
        this.preRequirements = preRequirements;
    }

    public List<ScheduleRecord> getDetailCosts() {
        return detailCosts;
    }

    public void setDetailCosts(List<ScheduleRecord> detailCosts) {
        this.detailCosts = detailCosts;
    }

    public void setDetailHazinehList(List detailCosts) {
        this.detailCosts = detailCosts;
    }

    public List getSteps() {
        return steps;
    }

    public void setSteps(List steps) {
        this.steps = steps;
    }

    public void setStepList(List steps) {
        this.steps = steps;
    }

    public List<DocumentRecord> getImages() {
        return images;
    }

    public void setImages(List<DocumentRecord> images) {
        this.images = images;
    }

    public void setImageList(List images) {
        this.images = images;
    }
}
