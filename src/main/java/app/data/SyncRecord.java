package app.data;

/**
 * Stored through SyncDBDao. One row per user and sync type (and project for DETAIL); the sync
 * value is kept as the raw String in TIME_SYNC.
 */
public class SyncRecord {
    private Long id;
    private Long userServerId;
    private Long projectId;
    private String timeSync;
    private int typeSync;


    public SyncRecord(Long id, Long userServerId, Long projectId, String timeSync, int typeSync) {
        this.id = id;
        this.userServerId = userServerId;
        this.projectId = projectId;
        this.timeSync = timeSync;
        this.typeSync = typeSync;
    }

    public SyncRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public Long getUserServerId() {
        return this.userServerId;
    }

    public Long getProjectId() {
        return this.projectId;
    }

    public String getTimeSync() {
        return this.timeSync;
    }

    /**
     * Same column as getTimeSync.
     */
    public String getSyncValue() {
        return this.timeSync;
    }

    public int getTypeSync() {
        return this.typeSync;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserServerId(Long userServerId) {
        this.userServerId = userServerId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setTimeSync(String timeSync) {
        this.timeSync = timeSync;
    }

    /**
     * Same column as setTimeSync.
     */
    public void setSyncValue(String syncValue) {
        this.timeSync = syncValue;
    }

    public void setTypeSync(int typeSync) {
        this.typeSync = typeSync;
    }
}
