/*
 * Holds one change-log row for NerkhDastmozdDBDao, with which DaoSession registers this class.
 * Nothing here validates or orders the values: sortOrder and timestamp are stored exactly as
 * passed. An object built with the no-argument constructor starts with both ids and label null and
 * sortOrder and timestamp at 0.
 */
package app.data;

public class ChangeLog {

    private Long id;

    private Long parentId;
    private int sortOrder;
    private long timestamp;
    private String label;

    public ChangeLog(Long id, Long parentId, int sortOrder, long timestamp, String label) {
        this.id = id;
        this.parentId = parentId;
        this.sortOrder = sortOrder;
        this.timestamp = timestamp;
        this.label = label;
    }

    public ChangeLog() {
    }

    public Long getParentId() {
        return this.parentId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public Long getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }


    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
