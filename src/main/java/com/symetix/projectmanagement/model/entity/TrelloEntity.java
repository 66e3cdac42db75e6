/*
 * Pairs an ObjectMarhaleSakht with a nameparent string and an int delay. The setter stores the
 * bundle by reference, so changes made to it through any other holder show here. The delay
 * defaults to 0.
 */
package com.symetix.projectmanagement.model.entity;

public class TrelloEntity {
    private String nameparent;
    private ObjectMarhaleSakht objectMarhaleSakht;
    private int delay;

    public ObjectMarhaleSakht getObjectMarhaleSakht() {
        return objectMarhaleSakht;
    }

    public void setObjectMarhaleSakht(ObjectMarhaleSakht objectMarhaleSakht) {
        this.objectMarhaleSakht = objectMarhaleSakht;
    }

    public String getNameparent() {
        return nameparent;
    }

    public void setNameparent(String nameparent) {
        this.nameparent = nameparent;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
