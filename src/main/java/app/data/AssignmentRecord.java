/*
 * Holds one assignment row as a plain value object: DaoSession registers this class with
 * FaaliatPishNiazDBDao, which reads and writes it through these accessors. The no-argument
 * constructor leaves id, projectId and userId null and type and status at 0.
 */
package app.data;

public class AssignmentRecord {
    private Long id;
    private Long projectId;
    private Long userId;
    /**
     * type and status are plain ints, so an unset value reads as 0 rather than null.
     */
    private int type;
    private int status;


    public AssignmentRecord(Long id, Long projectId, Long userId, int type,
                            int status) {
        this.id = id;
        this.projectId = projectId;
        this.userId = userId;
        this.type = type;
        this.status = status;
    }

    public AssignmentRecord() {
    }

    public int getStatus() {
        return this.status;
    }

    public Long getProjectId() {
        return this.projectId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public Long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
