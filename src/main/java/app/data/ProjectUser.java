/*
 * Holds one membership row as seventeen fields, each reachable through a plain getter and setter
 * and often through extra aliases. No method computes anything: a getter returns one field, a
 * setter overwrites one field, and the two constructors fill either all fields or none. The row
 * key (serverId) and the project id (projectId) are separate Long fields, so callers must pick the
 * accessor whose body touches the one they mean. A few aliases reach a field other than the one
 * their name suggests, so check the body before using one.
 */
package app.data;

/**
 * Plain data holder with no validation. Each field is stored and returned exactly as passed.
 *
 * Stored through ProjectUserDBDao: one membership, keyed by its server id (getId), with the
 * project's fields copied in. Accessors under a second name (getName, getProvinceId, setCityId,
 * ...) are the names the live code calls; each reads or writes the field its body names.
 */
public class ProjectUser {
    /**
     * Row key: read only by getId, written by setId and by setServerId.
     */
    private Long serverId;
    /**
     * Read by getProjectId and by getServerId alike; only setProjectId writes it.
     */
    private Long projectId;
    private Long userId;
    private String naamUser;
    private String naamKhanvadegiUser;
    private String shomareUser;
    /**
     * Read by getIsOwner, isOwner and isAdmin, so owner and admin are one flag in this class.
     */
    private boolean isOwner;
    /**
     * Read by getState and getStatus; getStateId reads ostanId, not this field.
     */
    private int state;
    /**
     * Written by setName and setNaamProject, never by setNaam.
     */
    private String naam;
    private String sharh;
    private Long ostanId;
    private String ostan;
    private Long shahrId;
    private String shahr;
    /**
     * Boxed, so it may be null; assigning getType or getCategory to an int then throws
     * NullPointerException.
     */
    private Integer type;
    /**
     * Returned unchanged by getDate, getStartDate and getDefaultDate; setDate and setTarikhShoro
     * both write it.
     */
    private String tarikhShoro;
    private String timeSaveBaseLine;


    /**
     * Arguments land in declaration order. serverId and projectId are both Long and sit side by
     * side, so swapping them still compiles but stores the project id as the row key.
     */
    public ProjectUser(Long serverId, Long projectId, Long userId, String naamUser, String naamKhanvadegiUser, String shomareUser, boolean isOwner, int state, String naam, String sharh, Long ostanId, String ostan, Long shahrId, String shahr, Integer type, String tarikhShoro, String timeSaveBaseLine) {
        this.serverId = serverId;
        this.projectId = projectId;
        this.userId = userId;
        this.naamUser = naamUser;
        this.naamKhanvadegiUser = naamKhanvadegiUser;
        this.shomareUser = shomareUser;
        this.isOwner = isOwner;
        this.state = state;
        this.naam = naam;
        this.sharh = sharh;
        this.ostanId = ostanId;
        this.ostan = ostan;
        this.shahrId = shahrId;
        this.shahr = shahr;
        this.type = type;
        this.tarikhShoro = tarikhShoro;
        this.timeSaveBaseLine = timeSaveBaseLine;
    }

    /**
     * Leaves every reference field null, isOwner false and state 0.
     */
    public ProjectUser() {
    }

    public Long getId() {
        return this.serverId;
    }

    public void setId(Long id) {
        this.serverId = id;
    }

    /** Same column as getProjectId: the project's server id, not the row key (getId). */
    public Long getServerId() {
        return projectId;
    }

    /** Writes the row key (the column of getId), not the column getServerId reads. */
    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNaamUser() {
        return naamUser;
    }

    public void setNaamUser(String naamUser) {
        this.naamUser = naamUser;
    }

    public String getNaamKhanvadegiUser() {
        return naamKhanvadegiUser;
    }

    public void setNaamKhanvadegiUser(String naamKhanvadegiUser) {
        this.naamKhanvadegiUser = naamKhanvadegiUser;
    }

    public void setNaamKhanevadegi(String naamKhanevadegi) {
        this.naamKhanvadegiUser = naamKhanevadegi;
    }

    public String getShomareUser() {
        return shomareUser;
    }

    public void setShomareUser(String shomareUser) {
        this.shomareUser = shomareUser;
    }

    public void setShomare(String shomare) {
        this.shomareUser = shomare;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean isOwner() {
        return this.isOwner;
    }

    /**
     * Returns the ownership flag; there is no separate admin field.
     */
    public boolean isAdmin() {
        return this.isOwner;
    }

    public void setOwner(boolean owner) {
        this.isOwner = owner;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the same int as getState.
     */
    public int getStatus() {
        return this.state;
    }

    /** The project name (the column of getName); setNaam writes the member's first name. */
    public String getNaam() {
        return naam;
    }

    /** Same column as getNaamUser (the member's first name, not the project name). */
    public void setNaam(String naam) {
        this.naamUser = naam;
    }

    /** The project name. */
    public String getName() {
        return this.naam;
    }

    public String getProjectName() {
        return this.naam;
    }

    public void setName(String name) {
        this.naam = name;
    }

    public void setNaamProject(String naamProject) {
        this.naam = naamProject;
    }

    public String getSharh() {
        return sharh;
    }

    public void setSharh(String sharh) {
        this.sharh = sharh;
    }

    public String getDescription() {
        return this.sharh;
    }

    public void setDescription(String description) {
        this.sharh = description;
    }

    public Long getOstanId() {
        return ostanId;
    }

    public void setOstanId(Long ostanId) {
        this.ostanId = ostanId;
    }

    public Long getProvinceId() {
        return this.ostanId;
    }

    /**
     * Returns the province id (ostanId), the same value as getOstanId and getProvinceId, not the
     * int state.
     */
    public Long getStateId() {
        return this.ostanId;
    }

    public void setProvinceId(Long provinceId) {
        this.ostanId = provinceId;
    }

    /**
     * Third writer of ostanId, beside setOstanId and setProvinceId.
     */
    public void setIdOstan(Long idOstan) {
        this.ostanId = idOstan;
    }

    public String getOstan() {
        return ostan;
    }

    public void setOstan(String ostan) {
        this.ostan = ostan;
    }

    public String getProvinceName() {
        return this.ostan;
    }

    public void setProvinceName(String provinceName) {
        this.ostan = provinceName;
    }

    public void setNaamOstan(String naamOstan) {
        this.ostan = naamOstan;
    }

    public Long getShahrId() {
        return shahrId;
    }

    public void setShahrId(Long shahrId) {
        this.shahrId = shahrId;
    }

    public Long getCityId() {
        return this.shahrId;
    }

    public void setCityId(Long cityId) {
        this.shahrId = cityId;
    }

    public void setIdShahr(Long idShahr) {
        this.shahrId = idShahr;
    }

    public String getShahr() {
        return shahr;
    }

    public void setShahr(String shahr) {
        this.shahr = shahr;
    }

    public String getCityName() {
        return this.shahr;
    }

    public void setCityName(String cityName) {
        this.shahr = cityName;
    }

    public void setNaamShahr(String naamShahr) {
        this.shahr = naamShahr;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Same boxed value as getType, so it can be null as well.
     */
    public Integer getCategory() {
        return this.type;
    }

    public void setCategory(Integer category) {
        this.type = category;
    }

    public String getTarikhShoro() {
        return tarikhShoro;
    }

    public void setTarikhShoro(String tarikhShoro) {
        this.tarikhShoro = tarikhShoro;
    }

    public String getDate() {
        return this.tarikhShoro;
    }

    public String getStartDate() {
        return this.tarikhShoro;
    }

    public String getDefaultDate() {
        return this.tarikhShoro;
    }

    public void setDate(String date) {
        this.tarikhShoro = date;
    }

    public String getTimeSaveBaseLine() {
        return timeSaveBaseLine;
    }

    public void setTimeSaveBaseLine(String timeSaveBaseLine) {
        this.timeSaveBaseLine = timeSaveBaseLine;
    }

    /**
     * Only other reader of timeSaveBaseLine; the field has no second setter.
     */
    public String getTarikhBaseLine() {
        return this.timeSaveBaseLine;
    }
}
