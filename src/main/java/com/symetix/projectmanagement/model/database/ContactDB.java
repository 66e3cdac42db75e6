package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ContactDB {
    @Id
    private Long serverId;
    private Long projectId;
    private Long userCreatorId;
    private String firstName;
    private String lastName;
    private String sherkat;
    private String mobail;
    private String email;
    private String mozoHamkari;
    private String telephone;
    private String fax;
    private String address;
    private String sharh;
    private int TypeHamkari;
    private long countUse = 0;

    @Generated(hash = 1066312158)
    public ContactDB(Long serverId, Long projectId, Long userCreatorId, String firstName,
            String lastName, String sherkat, String mobail, String email,
            String mozoHamkari, String telephone, String fax, String address,
            String sharh, int TypeHamkari, long countUse) {
        this.serverId = serverId;
        this.projectId = projectId;
        this.userCreatorId = userCreatorId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.sherkat = sherkat;
        this.mobail = mobail;
        this.email = email;
        this.mozoHamkari = mozoHamkari;
        this.telephone = telephone;
        this.fax = fax;
        this.address = address;
        this.sharh = sharh;
        this.TypeHamkari = TypeHamkari;
        this.countUse = countUse;
    }

    @Generated(hash = 1090993839)
    public ContactDB() {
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

    public Long getUserCreatorId() {
        return userCreatorId;
    }

    public void setUserCreatorId(Long userCreatorId) {
        this.userCreatorId = userCreatorId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSherkat() {
        return sherkat;
    }

    public void setSherkat(String sherkat) {
        this.sherkat = sherkat;
    }

    public String getMobail() {
        return mobail;
    }

    public void setMobail(String mobail) {
        this.mobail = mobail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMozoHamkari() {
        return mozoHamkari;
    }

    public void setMozoHamkari(String mozoHamkari) {
        this.mozoHamkari = mozoHamkari;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSharh() {
        return sharh;
    }

    public void setSharh(String sharh) {
        this.sharh = sharh;
    }

    public int getTypeHamkari() {
        return TypeHamkari;
    }

    public void setTypeHamkari(int typeHamkari) {
        TypeHamkari = typeHamkari;
    }

    public long getCountUse() {
        return countUse;
    }

    public void setCountUse(long countUse) {
        this.countUse = countUse;
    }
}
