package com.symetix.projectmanagement.model.entity;

/**
 * A card of the board: a stage, the name of its parent stage (null when it has none) and its
 * state, the days left before its end (negative when late).
 */
public class TaskItem {

    private MarhaleSakht marhaleSakht;
    private String parentName;
    private int state;

    public MarhaleSakht getMarhaleSakht() {
        return marhaleSakht;
    }

    public void setMarhaleSakht(MarhaleSakht marhaleSakht) {
        this.marhaleSakht = marhaleSakht;
    }

    public MarhaleSakht getDetails() {
        return marhaleSakht;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRemainingDays() {
        return state;
    }
}
