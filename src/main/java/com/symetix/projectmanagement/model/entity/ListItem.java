package com.symetix.projectmanagement.model.entity;

import java.util.ArrayList;
import java.util.List;

import adapter.SyncMode;

/**
 * A row of the activity list: a stage with its sync mode, or a parent row holding child rows of
 * the same type.
 */
public class ListItem {

    private SyncMode syncMode;
    private MarhaleSakht marhale;
    private List children = new ArrayList<>();
    /**
     * Days left before the stage's end; negative when late.
     */
    private int delay;
    private int childCount;
    private String subtitle;
    /**
     * Null until setSavedDate is called.
     */
    private Long savedDate;

    public ListItem() {
    }

    /**
     * The children list is stored as given, not copied.
     */
    public ListItem(SyncMode syncMode, MarhaleSakht marhale, List children, int delay, int childCount) {
        this.syncMode = syncMode;
        this.marhale = marhale;
        this.children = children;
        this.delay = delay;
        this.childCount = childCount;
    }

    public SyncMode getSyncMode() {
        return syncMode;
    }

    public void setSyncMode(SyncMode syncMode) {
        this.syncMode = syncMode;
    }

    public MarhaleSakht getMarhale() {
        return marhale;
    }

    public void setMarhale(MarhaleSakht marhale) {
        this.marhale = marhale;
    }

    public List getChildren() {
        return children;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    public int getDelay() {
        return delay;
    }

    public void setPriority(int delay) {
        this.delay = delay;
    }

    public int getTotal() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Long getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Long savedDate) {
        this.savedDate = savedDate;
    }
}
