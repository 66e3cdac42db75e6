package app.data;

/**
 * Stored through SyncDBDao. One row per user and sync type (and project for DETAIL); the sync
 * value is kept as the raw String in TIME_SYNC (getSyncValue/setSyncValue are timeSync too).
 */
public class SyncRecord {
    public SyncRecord(Long id, Long userServerId, Long projectId, String timeSync, int typeSync) {
        this.id = id;
        this.userServerId = userServerId;
        // The field is ProjectId while the parameter is projectId, so no this. is needed. If both
        // were given the same name, this line would assign the parameter to itself unless this.
        // were added.
        ProjectId = projectId;
        this.timeSync = timeSync;
        this.typeSync = typeSync;
    }

    public SyncRecord() {
    }

    private Long id;
    private Long userServerId;
    private Long ProjectId;
    /**
     * Raw String. Nothing here parses or orders it.
     */
    private String timeSync;
    /**
     * Primitive int, so it is 0 after the no-arg constructor. No set of allowed values is enforced
     * here.
     */
    private int typeSync;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserServerId() {
        return userServerId;
    }

    public void setUserServerId(Long userServerId) {
        this.userServerId = userServerId;
    }

    public Long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(Long projectId) {
        ProjectId = projectId;
    }

    public String getTimeSync() {
        return timeSync;
    }

    public String getSyncValue() {
        return this.timeSync;
    }

    public void setTimeSync(String timeSync) {
        this.timeSync = timeSync;
    }

    public void setSyncValue(String syncValue) {
        this.timeSync = syncValue;
    }

    public int getTypeSync() {
        return typeSync;
    }

    public void setTypeSync(int typeSync) {
        this.typeSync = typeSync;
    }
}
