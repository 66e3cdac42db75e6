/*
 * Holds one record for MarahelSakhtDBDao, with which DaoSession registers this class, and exposes
 * its eighteen fields through plain getters and setters with no checks. getContactId is a second
 * getter for parentId and has no setter of its own, so setParentId changes both readings.
 * Nullability follows the field types: the Long ids, the Strings and the Integer count and rank
 * may be null, while status, level and active start at 0 and false under the no-argument
 * constructor.
 */
package app.data;

public class ProjectAttachment {
    private Long id;

    private Long projectId;
    private Long createdBy;
    private Long updatedBy;

    private String name;
    private String code;
    /**
     * A String here, unlike the int type fields of AssignmentRecord and DocumentRecord.
     */
    private String type;
    /**
     * Primitive, like level, so it can never be null and defaults to 0.
     */
    private int status;
    private String fileName;
    private String path;
    /**
     * Boxed Integer, so getCount can return null, and unboxing it into an int without a null check
     * throws a NullPointerException; rank behaves the same way.
     */
    private Integer count;
    private String note;
    private String url;
    private Integer rank;
    private int level;
    private Long parentId;
    /**
     * Read through isActive, not getActive; an object built with the no-argument constructor
     * starts inactive.
     */
    private boolean active;
    private String token;


    /**
     * All eighteen values are positional, and several neighbours share a type, such as the four
     * Long ids at the start and the String run name, code, type. A swapped pair among them still
     * compiles and lands in the wrong fields.
     */
    public ProjectAttachment(Long id, Long projectId, Long createdBy, Long updatedBy,
                             String name, String code, String type, int status,
                             String fileName, String path, Integer count, String note,
                             String url, Integer rank, int level, Long parentId,
                             boolean active, String token) {
        this.id = id;
        this.projectId = projectId;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.name = name;
        this.code = code;
        this.type = type;
        this.status = status;
        this.fileName = fileName;
        this.path = path;
        this.count = count;
        this.note = note;
        this.url = url;
        this.rank = rank;
        this.level = level;
        this.parentId = parentId;
        this.active = active;
        this.token = token;
    }

    public ProjectAttachment() {
    }

    public String getType() {
        return this.type;
    }

    public Long getParentId() {
        return this.parentId;
    }

    /**
     * Same column as getParentId (CONTACT_ID): the stage's contact. The parent stage is
     * getUpdatedBy.
     */
    public Long getContactId() {
        return this.parentId;
    }

    public String getToken() {
        return this.token;
    }

    public int getLevel() {
        return this.level;
    }

    public boolean isActive() {
        return this.active;
    }

    public Integer getCount() {
        return this.count;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getName() {
        return this.name;
    }

    public Long getUpdatedBy() {
        return this.updatedBy;
    }

    public Long getProjectId() {
        return this.projectId;
    }

    public Long getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public String getPath() {
        return this.path;
    }

    public String getUrl() {
        return this.url;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getNote() {
        return this.note;
    }

    public int getStatus() {
        return this.status;
    }

    public Long getCreatedBy() {
        return this.createdBy;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatedBy(Long updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
