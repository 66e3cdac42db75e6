/*
 * Carries the signed-in session as one object: the local row id, serverIdUser, projectServerId,
 * the profile strings, a validUser flag, the token pair with tokenType, the expiry length and
 * issue time, and two int counters. Each getter returns one field and each setter overwrites one;
 * nothing is derived or checked. Several fields are reachable under extra names, and some of those
 * names read a field unrelated to what they suggest, so confirm the body before calling an alias.
 */
package app.data;

/**
 * Plain data holder with no validation. Each value, tokens included, is stored and returned
 * exactly as passed.
 *
 * Stored through UserDBDao: the signed-in user (kept as row id 1 by UserSession), with the
 * profile, the current project and the access token. expiresIn and issuedAt are in milliseconds.
 * Accessors under a second name (getUserId, isLoggedIn, setTokenTime, ...) are the names the
 * live code calls; each reads or writes the field its body names.
 */
public class TokenModel {

    /**
     * Local row key; getUserId does not read this, it returns serverIdUser.
     */
    private Long id;
    private Long serverIdUser;
    private Long projectServerId;
    private String naam;
    private String naamKhanevadegi;
    private String email;
    /**
     * Also returned by getImage and written by setNameSherkat, so the image alias yields this
     * string.
     */
    private String naamSherkat;
    private String shomare;
    /**
     * Read by isLoggedIn and written by setLoggedIn; the flag only changes when one of its setters
     * is called.
     */
    private boolean validUser;
    private String accesToken;
    /**
     * Also returned by getUserName, so that alias yields the refresh token, not a name.
     */
    private String refreshToken;
    /**
     * Boxed Long, null after the no-arg constructor; unboxing it into a long then throws
     * NullPointerException.
     */
    private Long expiresInAccessToken;
    /**
     * Written by setTimeStampAccessToken and setTokenTime, read by getTimeStampAccessToken and
     * getIssuedAt; may be null like expiresInAccessToken.
     */
    private Long timeStampAccessToken;
    private String tokenType;
    /**
     * Shared with getStatus and setStatus, so writing a status overwrites this count.
     */
    private int tedadBazkhord;
    /**
     * Shared with getType and setType, so writing a type overwrites this count.
     */
    private int tedadNotif;

    /**
     * Arguments land in declaration order; id and serverIdUser are adjacent Longs, as are
     * expiresInAccessToken and timeStampAccessToken, so a swap still compiles.
     */
    public TokenModel(Long id, Long serverIdUser, Long projectServerId, String naam, String naamKhanevadegi, String email, String naamSherkat, String shomare, boolean validUser, String accesToken, String refreshToken, Long expiresInAccessToken, Long timeStampAccessToken, String tokenType, int tedadBazkhord, int tedadNotif) {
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

    /**
     * Leaves every reference field null, validUser false and both counters 0.
     */
    public TokenModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getServerIdUser() {
        return serverIdUser;
    }

    public void setServerIdUser(Long serverIdUser) {
        this.serverIdUser = serverIdUser;
    }

    public Long getUserId() {
        return this.serverIdUser;
    }

    public Long getProjectServerId() {
        return projectServerId;
    }

    public void setProjectServerId(Long projectServerId) {
        this.projectServerId = projectServerId;
    }

    public Long getProjectId() {
        return this.projectServerId;
    }

    public void setProjectId(Long projectId) {
        this.projectServerId = projectId;
    }

    public String getNaam() {
        return naam;
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public String getFirstName() {
        return this.naam;
    }

    public String getNaamKhanevadegi() {
        return naamKhanevadegi;
    }

    public void setNaamKhanevadegi(String naamKhanevadegi) {
        this.naamKhanevadegi = naamKhanevadegi;
    }

    public String getNaamKhanvadegi() {
        return this.naamKhanevadegi;
    }

    public String getLastName() {
        return this.naamKhanevadegi;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNaamSherkat() {
        return naamSherkat;
    }

    public void setNaamSherkat(String naamSherkat) {
        this.naamSherkat = naamSherkat;
    }

    /**
     * Returns naamSherkat; there is no separate image field.
     */
    public String getImage() {
        return this.naamSherkat;
    }

    public void setNameSherkat(String nameSherkat) {
        this.naamSherkat = nameSherkat;
    }

    public String getShomare() {
        return shomare;
    }

    public void setShomare(String shomare) {
        this.shomare = shomare;
    }

    public String getMobile() {
        return this.shomare;
    }

    public boolean getValidUser() {
        return validUser;
    }

    public void setValidUser(boolean validUser) {
        this.validUser = validUser;
    }

    public boolean isLoggedIn() {
        return this.validUser;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.validUser = loggedIn;
    }

    public String getAccesToken() {
        return accesToken;
    }

    public void setAccesToken(String accesToken) {
        this.accesToken = accesToken;
    }

    public String getAccessToken() {
        return this.accesToken;
    }

    public void setAccessToken(String accessToken) {
        this.accesToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Returns the refresh token field.
     */
    public String getUserName() {
        return this.refreshToken;
    }

    public Long getExpiresInAccessToken() {
        return expiresInAccessToken;
    }

    public void setExpiresInAccessToken(Long expiresInAccessToken) {
        this.expiresInAccessToken = expiresInAccessToken;
    }

    public Long getExpiresIn() {
        return this.expiresInAccessToken;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresInAccessToken = expiresIn;
    }

    public Long getTimeStampAccessToken() {
        return timeStampAccessToken;
    }

    public void setTimeStampAccessToken(Long timeStampAccessToken) {
        this.timeStampAccessToken = timeStampAccessToken;
    }

    public Long getIssuedAt() {
        return this.timeStampAccessToken;
    }

    public void setTokenTime(Long tokenTime) {
        this.timeStampAccessToken = tokenTime;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getTedadBazkhord() {
        return tedadBazkhord;
    }

    public void setTedadBazkhord(int tedadBazkhord) {
        this.tedadBazkhord = tedadBazkhord;
    }

    /**
     * Returns tedadBazkhord.
     */
    public int getStatus() {
        return this.tedadBazkhord;
    }

    public void setStatus(int status) {
        this.tedadBazkhord = status;
    }

    public int getTedadNotif() {
        return tedadNotif;
    }

    public void setTedadNotif(int tedadNotif) {
        this.tedadNotif = tedadNotif;
    }

    /**
     * Returns tedadNotif.
     */
    public int getType() {
        return this.tedadNotif;
    }

    public void setType(int type) {
        this.tedadNotif = type;
    }
}
