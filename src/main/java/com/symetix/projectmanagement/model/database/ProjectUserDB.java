package com.symetix.projectmanagement.model.database;

/**
 * Plain data holder with no validation. Each field is stored and returned exactly as passed.
 */
public class ProjectUserDB {
    private Long serverId;
    private Long projectId;
    private Long userId;
    private String naamUser;
    private String naamKhanvadegiUser;
    private String shomareUser;
    private boolean isOwner;
    private int state;
    private String naam;
    private String sharh;
    /**
     * ostanId and ostan are set independently, as are shahrId and shahr. Nothing keeps an id and
     * its matching name in agreement.
     */
    private Long ostanId;
    private String ostan;
    private Long shahrId;
    private String shahr;
    /**
     * Boxed Integer, unlike state, so it may be null. Unboxing it into an int without a check
     * throws NullPointerException.
     */
    private Integer type;
    private String tarikhShoro;
    private String timeSaveBaseLine;


    /**
     * Seventeen positional arguments with runs of adjacent Strings (naamUser, naamKhanvadegiUser,
     * shomareUser; naam, sharh). Swapping neighbours compiles and silently misplaces values.
     */
    public ProjectUserDB(Long serverId, Long projectId, Long userId, String naamUser, String naamKhanvadegiUser, String shomareUser, boolean isOwner, int state, String naam, String sharh, Long ostanId, String ostan, Long shahrId, String shahr, Integer type, String tarikhShoro, String timeSaveBaseLine) {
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
     * Leaves every reference field null, state at 0 and isOwner false.
     */
    public ProjectUserDB() {
    }

    public Long getServerId() {
        return serverId;
    }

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

    public String getShomareUser() {
        return shomareUser;
    }

    public void setShomareUser(String shomareUser) {
        this.shomareUser = shomareUser;
    }

    /**
     * Uses the get prefix for a boolean, so bean-style lookup by name sees a property called
     * isOwner.
     */
    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNaam() {
        return naam;
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public String getSharh() {
        return sharh;
    }

    public void setSharh(String sharh) {
        this.sharh = sharh;
    }

    public Long getOstanId() {
        return ostanId;
    }

    public void setOstanId(Long ostanId) {
        this.ostanId = ostanId;
    }

    public String getOstan() {
        return ostan;
    }

    public void setOstan(String ostan) {
        this.ostan = ostan;
    }

    public Long getShahrId() {
        return shahrId;
    }

    public void setShahrId(Long shahrId) {
        this.shahrId = shahrId;
    }

    public String getShahr() {
        return shahr;
    }

    public void setShahr(String shahr) {
        this.shahr = shahr;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTarikhShoro() {
        return tarikhShoro;
    }

    public void setTarikhShoro(String tarikhShoro) {
        this.tarikhShoro = tarikhShoro;
    }

    public String getTimeSaveBaseLine() {
        return timeSaveBaseLine;
    }

    public void setTimeSaveBaseLine(String timeSaveBaseLine) {
        this.timeSaveBaseLine = timeSaveBaseLine;
    }
}
