package app.data;

/**
 * Plain data holder with no validation. Fields are stored and returned unchanged.
 *
 * Stored through SettingProjectDBDao, keyed by serverId. The two ids are also the model ids of
 * the setting's codings: projectId for the project in progress, serverId for the petty cash.
 * getMode and isEnabled read tedadAjzaSakht and isHesabdari under the names the live code calls.
 */
public class SettingProject {
    private Long serverId;
    private Long projectId; //serverid project
    private Long userCreatorId;//server id user ke project ro ijad kardast
    /**
     * Plain ints with no bound. They read 0 after the no-arg constructor, and negative values are
     * accepted.
     */
    private int tedadMarahelSakht;
    private int tedadAjzaSakht;
    private boolean useTankhah;
    private boolean isHesabdari;
    /**
     * The name and the id below are set independently, so nothing keeps them consistent with each
     * other.
     */
    private String naamNarmAfzahesabdari;
    private Long naamNarmAfzarHesabdariId;

    /**
     * Arguments are positional. The two ints and the two booleans sit in adjacent same-typed
     * pairs, so swapping either pair still compiles.
     */
    public SettingProject(Long serverId, Long projectId, Long userCreatorId, int tedadMarahelSakht, int tedadAjzaSakht, boolean useTankhah, boolean isHesabdari, String naamNarmAfzahesabdari, Long naamNarmAfzarHesabdariId) {
        this.serverId = serverId;
        this.projectId = projectId;
        this.userCreatorId = userCreatorId;
        this.tedadMarahelSakht = tedadMarahelSakht;
        this.tedadAjzaSakht = tedadAjzaSakht;
        this.useTankhah = useTankhah;
        this.isHesabdari = isHesabdari;
        this.naamNarmAfzahesabdari = naamNarmAfzahesabdari;
        this.naamNarmAfzarHesabdariId = naamNarmAfzarHesabdariId;

    }

    public SettingProject() {
    }

    public Long getServerId() {
        return serverId;
    }

    /**
     * Same column as getServerId: the model id of the petty-cash codings.
     */
    public Long getTankhahDar() {
        return this.serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getProjectId() {
        return projectId;
    }

    /**
     * Same column as getProjectId: the model id of the project-in-progress codings.
     */
    public Long getProjectDarJaryan() {
        return this.projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getUserCreatorId() {
        return userCreatorId;
    }

    public void setUserCreatorId(Long userCreatorId) {
        this.userCreatorId = userCreatorId;
    }

    public int getTedadMarahelSakht() {
        return tedadMarahelSakht;
    }

    public void setTedadMarahelSakht(int tedadMarahelSakht) {
        this.tedadMarahelSakht = tedadMarahelSakht;
    }

    public int getTedadAjzaSakht() {
        return tedadAjzaSakht;
    }

    public int getMode() {
        return this.tedadAjzaSakht;
    }

    public void setTedadAjzaSakht(int tedadAjzaSakht) {
        this.tedadAjzaSakht = tedadAjzaSakht;
    }

    /**
     * Boolean getters here use the get prefix, so bean-style lookup sees properties useTankhah and
     * isHesabdari.
     */
    public boolean getUseTankhah() {
        return useTankhah;
    }

    public void setUseTankhah(boolean useTankhah) {
        this.useTankhah = useTankhah;
    }

    public boolean getIsHesabdari() {
        return isHesabdari;
    }

    public boolean isEnabled() {
        return this.isHesabdari;
    }

    public void setIsHesabdari(boolean isHesabdari) {
        this.isHesabdari = isHesabdari;
    }

    public String getNaamNarmAfzahesabdari() {
        return naamNarmAfzahesabdari;
    }

    public void setNaamNarmAfzahesabdari(String naamNarmAfzahesabdari) {
        this.naamNarmAfzahesabdari = naamNarmAfzahesabdari;
    }

    public Long getNaamNarmAfzarHesabdariId() {
        return naamNarmAfzarHesabdariId;
    }

    public void setNaamNarmAfzarHesabdariId(Long naamNarmAfzarHesabdariId) {
        this.naamNarmAfzarHesabdariId = naamNarmAfzarHesabdariId;
    }
}
