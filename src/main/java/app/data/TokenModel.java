package app.data;

/**
 * Stored through UserDBDao: the signed-in user (kept as row id 1 by UserSession), with the
 * profile, the current project and the access token. expiresIn and issuedAt are in milliseconds.
 */
public class TokenModel {
    private Long id;
    private Long serverIdUser;
    private Long projectServerId;
    private String naam;
    private String naamKhanevadegi;
    private String email;
    private String naamSherkat;
    private String shomare;
    private boolean validUser;
    private String accesToken;
    private String refreshToken;
    private Long expiresInAccessToken;
    private Long timeStampAccessToken;
    private String tokenType;
    private int tedadBazkhord;
    private int tedadNotif;


    /**
     * Sixteen arguments in column order; most neighbours share a type, so keep the order.
     */
    public TokenModel(Long id, Long serverIdUser, Long projectServerId, String naam,
                      String naamKhanevadegi, String email, String naamSherkat, String shomare,
                      boolean validUser, String accesToken, String refreshToken,
                      Long expiresInAccessToken, Long timeStampAccessToken, String tokenType,
                      int tedadBazkhord, int tedadNotif) {
        this.id = id;
        this.serverIdUser = serverIdUser;
        this.projectServerId = projectServerId;
        this.naam = naam;
        this.naamKhanevadegi = naamKhanevadegi;
        this.email = email;
        this.naamSherkat = naamSherkat;
        this.shomare = shomare;
        this.validUser = validUser;
        this.accesToken = accesToken;
        this.refreshToken = refreshToken;
        this.expiresInAccessToken = expiresInAccessToken;
        this.timeStampAccessToken = timeStampAccessToken;
        this.tokenType = tokenType;
        this.tedadBazkhord = tedadBazkhord;
        this.tedadNotif = tedadNotif;
    }

    public TokenModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The user's server id. */
    public Long getServerIdUser() {
        return this.serverIdUser;
    }

    /** Same column as getServerIdUser. */
    public Long getUserId() {
        return this.serverIdUser;
    }

    public void setServerIdUser(Long serverIdUser) {
        this.serverIdUser = serverIdUser;
    }

    /** The server id of the current project. */
    public Long getProjectServerId() {
        return this.projectServerId;
    }

    /** Same column as getProjectServerId. */
    public Long getProjectId() {
        return this.projectServerId;
    }

    public void setProjectId(Long projectId) {
        this.projectServerId = projectId;
    }

    public String getNaam() {
        return this.naam;
    }

    /** Same column as getNaam. */
    public String getFirstName() {
        return this.naam;
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public String getNaamKhanevadegi() {
        return this.naamKhanevadegi;
    }

    /** Same column as getNaamKhanevadegi. */
    public String getNaamKhanvadegi() {
        return this.naamKhanevadegi;
    }

    /** Same column as getNaamKhanevadegi. */
    public String getLastName() {
        return this.naamKhanevadegi;
    }

    public void setNaamKhanevadegi(String naamKhanevadegi) {
        this.naamKhanevadegi = naamKhanevadegi;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNaamSherkat() {
        return this.naamSherkat;
    }

    /** Same column as getNaamSherkat. */
    public String getImage() {
        return this.naamSherkat;
    }

    public void setNameSherkat(String nameSherkat) {
        this.naamSherkat = nameSherkat;
    }

    public String getShomare() {
        return this.shomare;
    }

    /** Same column as getShomare. */
    public String getMobile() {
        return this.shomare;
    }

    public void setShomare(String shomare) {
        this.shomare = shomare;
    }

    public boolean getValidUser() {
        return this.validUser;
    }

    /** Same column as getValidUser. */
    public boolean isLoggedIn() {
        return this.validUser;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.validUser = loggedIn;
    }

    public String getAccesToken() {
        return this.accesToken;
    }

    /** Same column as getAccesToken. */
    public String getAccessToken() {
        return this.accesToken;
    }

    public void setAccessToken(String accessToken) {
        this.accesToken = accessToken;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    /** Same column as getRefreshToken. */
    public String getUserName() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Long getExpiresInAccessToken() {
        return this.expiresInAccessToken;
    }

    /** Same column as getExpiresInAccessToken. */
    public Long getExpiresIn() {
        return this.expiresInAccessToken;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresInAccessToken = expiresIn;
    }

    public Long getTimeStampAccessToken() {
        return this.timeStampAccessToken;
    }

    /** Same column as getTimeStampAccessToken. */
    public Long getIssuedAt() {
        return this.timeStampAccessToken;
    }

    public void setTokenTime(Long tokenTime) {
        this.timeStampAccessToken = tokenTime;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getTedadBazkhord() {
        return this.tedadBazkhord;
    }

    /** Same column as getTedadBazkhord. */
    public int getStatus() {
        return this.tedadBazkhord;
    }

    public void setStatus(int status) {
        this.tedadBazkhord = status;
    }

    public int getTedadNotif() {
        return this.tedadNotif;
    }

    /** Same column as getTedadNotif. */
    public int getType() {
        return this.tedadNotif;
    }

    public void setType(int type) {
        this.tedadNotif = type;
    }
}
