/*
 * Holds one image record for ImageDBDao, with which DaoSession registers this class. Besides the
 * plain accessors, getFileName and getServerId read the same fields as getName and getId, so
 * setName and setId change both readings at once. type and level are ints and read 0 when unset,
 * while id and userId may be null.
 */
package app.data;

public class DocumentRecord {
    private Long id;
    private int type;
    private Long userId;
    private int level;
    /**
     * Returned by getFileName as well, so changing it also changes the file name that callers get
     * back.
     */
    private String name;
    private String description;


    public DocumentRecord(Long id, int type, Long userId, int level, String name,
                          String description) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.level = level;
        this.name = name;
        this.description = description;
    }

    public DocumentRecord() {
    }

    public Long getUserId() {
        return this.userId;
    }

    public int getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Same column as getName: the image's file name, under which it is saved in the files folder.
     */
    public String getFileName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Same column as getId: the image's server id.
     */
    public Long getServerId() {
        return this.id;
    }

    public int getLevel() {
        return this.level;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
