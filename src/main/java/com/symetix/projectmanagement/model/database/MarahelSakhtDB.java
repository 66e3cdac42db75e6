/*
 * Holds one record's values in private fields, filled either through the all-field constructor or
 * through the no-argument constructor followed by setters. Each getter returns exactly what was
 * last stored, and each setter overwrites it with no validation, copying or derived values. There
 * is no behaviour beyond storing and reading, so no call order is required. The only constraint is
 * that fields left unset keep Java's defaults.
 */
package com.symetix.projectmanagement.model.database;

public class MarahelSakhtDB {
    /**
     * Parameters follow the same order as the field declarations, and each one is stored as given.
     * Several String and Long parameters sit next to each other, so arguments passed in the wrong
     * position still compile and are silently stored in the wrong field.
     */
    public MarahelSakhtDB(Long serverId, Long projectId, Long userCreatorId, Long parentId, String name, String sharh, String code, int typeMarhale, String tarikhShoroPishbini, String tarikhPayanPishbini, Integer modatZamanPishbini, String tarikhShoroVagheai, String tarikhPayanVagheai, Integer modatZamanVagheai, int darsadTakmil, Long contactId, boolean isMillstone, String createAt) {
        this.serverId = serverId;
        this.projectId = projectId;
        this.userCreatorId = userCreatorId;
        this.parentId = parentId;
        this.name = name;
        this.sharh = sharh;
        this.code = code;
        this.typeMarhale = typeMarhale;
        this.tarikhShoroPishbini = tarikhShoroPishbini;
        this.tarikhPayanPishbini = tarikhPayanPishbini;
        this.modatZamanPishbini = modatZamanPishbini;
        this.tarikhShoroVagheai = tarikhShoroVagheai;
        this.tarikhPayanVagheai = tarikhPayanVagheai;
        this.modatZamanVagheai = modatZamanVagheai;
        this.darsadTakmil = darsadTakmil;
        this.contactId = contactId;
        this.isMillstone = isMillstone;
        this.createAt = createAt;
    }

    /**
     * Leaves every reference field null, the int fields 0 and isMillstone false until the setters
     * are called. Code that reads a record built this way must allow for those defaults.
     */
    public MarahelSakhtDB() {
    }

    /**
     * The Long id fields can hold null, whereas the primitive fields below cannot.
     */
    private Long serverId;
    private Long projectId;
    private Long userCreatorId;
    private Long parentId;
    private String name;
    private String sharh;
    private String code;
    /**
     * A primitive int, so it defaults to 0 and is never null; no set of allowed values is enforced
     * here.
     */
    private int typeMarhale;
    /**
     * The date fields are kept as raw Strings, with no parsing and no format check.
     */
    private String tarikhShoroPishbini;
    private String tarikhPayanPishbini;
    /**
     * Boxed Integer, so it can be null, unlike darsadTakmil. Unboxing a null value into an int
     * throws NullPointerException.
     */
    private Integer modatZamanPishbini ;
    private String tarikhShoroVagheai;
    private String tarikhPayanVagheai;
    private Integer modatZamanVagheai ;
    /**
     * No range is enforced, so any int can be stored, including negative values.
     */
    private int darsadTakmil;
    private Long contactId;
    private boolean isMillstone;
    private String createAt;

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

    public Long getUserCreatorId() {
        return userCreatorId;
    }

    public void setUserCreatorId(Long userCreatorId) {
        this.userCreatorId = userCreatorId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSharh() {
        return sharh;
    }

    public void setSharh(String sharh) {
        this.sharh = sharh;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTypeMarhale() {
        return typeMarhale;
    }

    public void setTypeMarhale(int typeMarhale) {
        this.typeMarhale = typeMarhale;
    }

    public String getTarikhShoroPishbini() {
        return tarikhShoroPishbini;
    }

    public void setTarikhShoroPishbini(String tarikhShoroPishbini) {
        this.tarikhShoroPishbini = tarikhShoroPishbini;
    }

    public String getTarikhPayanPishbini() {
        return tarikhPayanPishbini;
    }

    public void setTarikhPayanPishbini(String tarikhPayanPishbini) {
        this.tarikhPayanPishbini = tarikhPayanPishbini;
    }

    public Integer getModatZamanPishbini() {
        return modatZamanPishbini;
    }

    public void setModatZamanPishbini(Integer modatZamanPishbini) {
        this.modatZamanPishbini = modatZamanPishbini;
    }

    public String getTarikhShoroVagheai() {
        return tarikhShoroVagheai;
    }

    public void setTarikhShoroVagheai(String tarikhShoroVagheai) {
        this.tarikhShoroVagheai = tarikhShoroVagheai;
    }

    public String getTarikhPayanVagheai() {
        return tarikhPayanVagheai;
    }

    public void setTarikhPayanVagheai(String tarikhPayanVagheai) {
        this.tarikhPayanVagheai = tarikhPayanVagheai;
    }

    public Integer getModatZamanVagheai() {
        return modatZamanVagheai;
    }

    public void setModatZamanVagheai(Integer modatZamanVagheai) {
        this.modatZamanVagheai = modatZamanVagheai;
    }

    public int getDarsadTakmil() {
        return darsadTakmil;
    }

    public void setDarsadTakmil(int darsadTakmil) {
        this.darsadTakmil = darsadTakmil;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    /**
     * The getter is named getIsMillstone rather than isMillstone, so anything that finds
     * properties by the usual boolean naming will see a different property name.
     */
    public boolean getIsMillstone() {
        return isMillstone;
    }

    /**
     * The parameter name differs from the field name, so the assignment reaches the field without
     * needing this.
     */
    public void setIsMillstone(boolean millstone) {
        isMillstone = millstone;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }


}
