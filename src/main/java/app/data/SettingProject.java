package app.data;

/**
 * Stored through SettingProjectDBDao, keyed by serverId. The two ids are also the model ids of
 * the setting's codings: projectId for the project in progress, serverId for the petty cash.
 */
public class SettingProject {
    private Long serverId;
    private Long projectId;
    private Long userCreatorId;
    private int tedadMarahelSakht;
    private int tedadAjzaSakht;
    private boolean useTankhah;
    private boolean isHesabdari;
    private String naamNarmAfzahesabdari;
    private Long naamNarmAfzarHesabdariId;


    public SettingProject(Long serverId, Long projectId, Long userCreatorId, int tedadMarahelSakht,
                          int tedadAjzaSakht, boolean useTankhah, boolean isHesabdari,
                          String naamNarmAfzahesabdari, Long naamNarmAfzarHesabdariId) {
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
        return this.serverId;
    }

    /**
     * Same column as getServerId: the model id of the petty-cash codings.
     */
    public Long getTankhahDar() {
        return this.serverId;
    }

    public Long getProjectId() {
        return this.projectId;
    }

    /**
     * Same column as getProjectId: the model id of the project-in-progress codings.
     */
    public Long getProjectDarJaryan() {
        return this.projectId;
    }

    public Long getUserCreatorId() {
        return this.userCreatorId;
    }

    public int getTedadMarahelSakht() {
        return this.tedadMarahelSakht;
    }

    public int getTedadAjzaSakht() {
        return this.tedadAjzaSakht;
    }

    /**
     * Same column as getTedadAjzaSakht.
     */
    public int getMode() {
        return this.tedadAjzaSakht;
    }

    public boolean getUseTankhah() {
        return this.useTankhah;
    }

    public boolean getIsHesabdari() {
        return this.isHesabdari;
    }

    /**
     * Same column as getIsHesabdari.
     */
    public boolean isEnabled() {
        return this.isHesabdari;
    }

    public String getNaamNarmAfzahesabdari() {
        return this.naamNarmAfzahesabdari;
    }

    public Long getNaamNarmAfzarHesabdariId() {
        return this.naamNarmAfzarHesabdariId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setUserCreatorId(Long userCreatorId) {
        this.userCreatorId = userCreatorId;
    }

    public void setTedadMarahelSakht(int tedadMarahelSakht) {
        this.tedadMarahelSakht = tedadMarahelSakht;
    }

    public void setTedadAjzaSakht(int tedadAjzaSakht) {
        this.tedadAjzaSakht = tedadAjzaSakht;
    }

    public void setUseTankhah(boolean useTankhah) {
        this.useTankhah = useTankhah;
    }

    public void setIsHesabdari(boolean isHesabdari) {
        this.isHesabdari = isHesabdari;
    }

    public void setNaamNarmAfzahesabdari(String naamNarmAfzahesabdari) {
        this.naamNarmAfzahesabdari = naamNarmAfzahesabdari;
    }

    public void setNaamNarmAfzarHesabdariId(Long naamNarmAfzarHesabdariId) {
        this.naamNarmAfzarHesabdariId = naamNarmAfzarHesabdariId;
    }
}
