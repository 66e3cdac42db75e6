package app.data;

/**
 * Stored through ProjectUserDBDao: one membership of a user in a project, keyed by the
 * membership's server id, with the project's own fields copied in. getServerId is the project's
 * server id (PROJECT_ID), not the row key; the row key is getId.
 */
public class ProjectUser {
    private Long id;
    private Long projectId;
    private Long userId;
    private String naamUser;
    private String naamKhanvadegiUser;
    private String shomareUser;
    private boolean owner;
    private int state;
    private String name;
    private String description;
    private Long provinceId;
    private String provinceName;
    private Long cityId;
    private String cityName;
    private Integer type;
    private String tarikhShoro;
    private String timeSaveBaseLine;


    /**
     * Seventeen arguments in column order; several neighbours share a type, so keep the order.
     */
    public ProjectUser(Long id, Long projectId, Long userId, String naamUser,
                       String naamKhanvadegiUser, String shomareUser, boolean owner, int state,
                       String name, String description, Long provinceId, String provinceName,
                       Long cityId, String cityName, Integer type, String tarikhShoro,
                       String timeSaveBaseLine) {
        this.id = id;
        this.projectId = projectId;
        this.userId = userId;
        this.naamUser = naamUser;
        this.naamKhanvadegiUser = naamKhanvadegiUser;
        this.shomareUser = shomareUser;
        this.owner = owner;
        this.state = state;
        this.name = name;
        this.description = description;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.type = type;
        this.tarikhShoro = tarikhShoro;
        this.timeSaveBaseLine = timeSaveBaseLine;
    }

    public ProjectUser() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return this.projectId;
    }

    /** Same column as getProjectId: the project's server id. */
    public Long getServerId() {
        return this.projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /** The member's first name. */
    public String getNaamUser() {
        return this.naamUser;
    }

    /** Same column as getNaamUser (the member's first name, not the project name). */
    public void setNaam(String naam) {
        this.naamUser = naam;
    }

    public String getNaamKhanvadegiUser() {
        return this.naamKhanvadegiUser;
    }

    /** Same column as getNaamKhanvadegiUser. */
    public void setNaamKhanevadegi(String naamKhanevadegi) {
        this.naamKhanvadegiUser = naamKhanevadegi;
    }

    public String getShomareUser() {
        return this.shomareUser;
    }

    /** Same column as getShomareUser. */
    public void setShomare(String shomare) {
        this.shomareUser = shomare;
    }

    public boolean isOwner() {
        return this.owner;
    }

    /** Same column as isOwner. */
    public boolean isAdmin() {
        return this.owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public int getState() {
        return this.state;
    }

    /** Same column as getState. */
    public int getStatus() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The project name. */
    public String getName() {
        return this.name;
    }

    /** Same column as getName. */
    public String getProjectName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Same column as setName. */
    public void setNaamProject(String naamProject) {
        this.name = naamProject;
    }

    public String getSharh() {
        return this.description;
    }

    /** Same column as getSharh. */
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getOstanId() {
        return this.provinceId;
    }

    /** Same column as getOstanId. */
    public Long getProvinceId() {
        return this.provinceId;
    }

    /** Same column as getOstanId. */
    public Long getStateId() {
        return this.provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    /** Same column as setProvinceId. */
    public void setIdOstan(Long idOstan) {
        this.provinceId = idOstan;
    }

    public String getOstan() {
        return this.provinceName;
    }

    /** Same column as getOstan. */
    public String getProvinceName() {
        return this.provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /** Same column as setProvinceName. */
    public void setNaamOstan(String naamOstan) {
        this.provinceName = naamOstan;
    }

    public Long getShahrId() {
        return this.cityId;
    }

    /** Same column as getShahrId. */
    public Long getCityId() {
        return this.cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    /** Same column as setCityId. */
    public void setIdShahr(Long idShahr) {
        this.cityId = idShahr;
    }

    public String getShahr() {
        return this.cityName;
    }

    /** Same column as getShahr. */
    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /** Same column as setCityName. */
    public void setNaamShahr(String naamShahr) {
        this.cityName = naamShahr;
    }

    /** The project sector (ProjectSector value). */
    public Integer getType() {
        return this.type;
    }

    /** Same column as getType. */
    public Integer getCategory() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /** Same column as setType. */
    public void setCategory(Integer category) {
        this.type = category;
    }

    public String getTarikhShoro() {
        return this.tarikhShoro;
    }

    /** Same column as getTarikhShoro. */
    public String getDate() {
        return this.tarikhShoro;
    }

    /** Same column as getTarikhShoro. */
    public String getStartDate() {
        return this.tarikhShoro;
    }

    /** Same column as getTarikhShoro. */
    public String getDefaultDate() {
        return this.tarikhShoro;
    }

    public void setTarikhShoro(String tarikhShoro) {
        this.tarikhShoro = tarikhShoro;
    }

    /** Same column as setTarikhShoro. */
    public void setDate(String date) {
        this.tarikhShoro = date;
    }

    public String getTimeSaveBaseLine() {
        return this.timeSaveBaseLine;
    }

    /** Same column as getTimeSaveBaseLine. */
    public String getTarikhBaseLine() {
        return this.timeSaveBaseLine;
    }

    public void setTimeSaveBaseLine(String timeSaveBaseLine) {
        this.timeSaveBaseLine = timeSaveBaseLine;
    }
}
