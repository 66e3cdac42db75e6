/*
 * Holds one task row for AjzaSakhtDBDao, with which DaoSession registers this class. The class
 * only stores values: each field goes in through the constructor or a setter and comes back
 * unchanged from its getter. All eleven fields are reference types, so each can be null, and the
 * no-argument constructor leaves every one null, status and weight included.
 */
package app.data;

public class ProjectTask {
    private Long id;

    private Long parentId;
    private Long ownerId;
    /**
     * A boxed Long with no unit or format enforced here; unbox it only after a null check.
     */
    private Long startDate;
    private String title;
    private String code;
    private String description;
    /**
     * An Integer, not an int, so comparing it to an int literal with == unboxes it and throws a
     * NullPointerException when it is null.
     */
    private Integer status;
    private Long weight;
    private String note;
    private String comment;


    /**
     * Parameters follow field order; id, parentId, ownerId, startDate and weight are all Long, so
     * mixing them up still compiles.
     */
    public ProjectTask(Long id, Long parentId, Long ownerId, Long startDate,
                       String title, String code, String description, Integer status,
                       Long weight, String note, String comment) {
        this.id = id;
        this.parentId = parentId;
        this.ownerId = ownerId;
        this.startDate = startDate;
        this.title = title;
        this.code = code;
        this.description = description;
        this.status = status;
        this.weight = weight;
        this.note = note;
        this.comment = comment;
    }

    public ProjectTask() {
    }


    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public String getNote() {
        return this.note;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public Long getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public String getComment() {
        return this.comment;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Long getWeight() {
        return this.weight;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
