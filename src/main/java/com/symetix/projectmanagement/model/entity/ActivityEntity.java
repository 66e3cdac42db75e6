/*
 * Models one node of a tree of activities. Each node carries a view-holder type, an
 * ObjectMarhaleSakht bundle, a delay and a list of child nodes of this same class. Callers either
 * use the no-argument constructor and then the setters, or pass every value except the timestamp
 * to the full constructor.
 */
package com.symetix.projectmanagement.model.entity;

import com.symetix.projectmanagement.main.list_activity.TypeViewHolderEnum;

import java.util.ArrayList;
import java.util.List;

public class ActivityEntity {
    /**
     * Boxed, so it stays null until setTimeStamp is called, and unboxing it before then throws
     * NullPointerException; the full constructor does not set it either.
     */
    private Long timeStamp;
    private TypeViewHolderEnum typeViewHolder;
    private ObjectMarhaleSakht objectMarhaleSakht;
    /**
     * Starts empty only for the no-argument constructor; the full constructor and the setter
     * replace it with the caller's list reference, which may be null.
     */
    private List<ActivityEntity> listChildActivityEntities = new ArrayList<>();
    private int delay;
    /**
     * Stored apart from the child list; nothing here keeps it equal to
     * listChildActivityEntities.size().
     */
    private int tedadKolChild;

    public ActivityEntity() {
    }

    public ActivityEntity(TypeViewHolderEnum typeViewHolder, ObjectMarhaleSakht objectMarhaleSakht, List<ActivityEntity> listChildActivityEntities, int delay, int tedadKolChild) {
        this.typeViewHolder = typeViewHolder;
        this.objectMarhaleSakht = objectMarhaleSakht;
        this.listChildActivityEntities = listChildActivityEntities;
        this.delay = delay;
        this.tedadKolChild = tedadKolChild;
    }


    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getTedadKolChild() {
        return tedadKolChild;
    }

    public void setTedadKolChild(int tedadKolChild) {
        this.tedadKolChild = tedadKolChild;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public TypeViewHolderEnum getTypeViewHolder() {
        return typeViewHolder;
    }

    public void setTypeViewHolder(TypeViewHolderEnum typeViewHolder) {
        this.typeViewHolder = typeViewHolder;
    }

    public ObjectMarhaleSakht getObjectMarhaleSakht() {
        return objectMarhaleSakht;
    }

    public void setObjectMarhaleSakht(ObjectMarhaleSakht objectMarhaleSakht) {
        this.objectMarhaleSakht = objectMarhaleSakht;
    }

    public List<ActivityEntity> getListChildActivityEntities() {
        return listChildActivityEntities;
    }

    public void setListChildActivityEntities(List<ActivityEntity> listChildActivityEntities) {
        this.listChildActivityEntities = listChildActivityEntities;
    }
}
