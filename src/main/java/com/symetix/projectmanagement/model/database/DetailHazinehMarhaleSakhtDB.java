package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DetailHazinehMarhaleSakhtDB {
    @Id
    private Long serverId;
    private Long marhaleSakhtId;
    private Long ajzaSakht1Id;
    private Long ajzaSakht2Id;
    private long meghdar;
    private long nerkh;
    private long mablagh;

    @Generated(hash = 1501185818)
    public DetailHazinehMarhaleSakhtDB(Long serverId, Long marhaleSakhtId,
            Long ajzaSakht1Id, Long ajzaSakht2Id, long meghdar, long nerkh,
            long mablagh) {
        this.serverId = serverId;
        this.marhaleSakhtId = marhaleSakhtId;
        this.ajzaSakht1Id = ajzaSakht1Id;
        this.ajzaSakht2Id = ajzaSakht2Id;
        this.meghdar = meghdar;
        this.nerkh = nerkh;
        this.mablagh = mablagh;
    }

    @Generated(hash = 1151307230)
    public DetailHazinehMarhaleSakhtDB() {
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getMarhaleSakhtId() {
        return marhaleSakhtId;
    }

    public void setMarhaleSakhtId(Long marhaleSakhtId) {
        this.marhaleSakhtId = marhaleSakhtId;
    }

    public Long getAjzaSakht1Id() {
        return ajzaSakht1Id;
    }

    public void setAjzaSakht1Id(Long ajzaSakht1Id) {
        this.ajzaSakht1Id = ajzaSakht1Id;
    }

    public Long getAjzaSakht2Id() {
        return ajzaSakht2Id;
    }

    public void setAjzaSakht2Id(Long ajzaSakht2Id) {
        this.ajzaSakht2Id = ajzaSakht2Id;
    }

    public long getMeghdar() {
        return meghdar;
    }

    public void setMeghdar(long meghdar) {
        this.meghdar = meghdar;
    }

    public long getNerkh() {
        return nerkh;
    }

    public void setNerkh(long nerkh) {
        this.nerkh = nerkh;
    }

    public long getMablagh() {
        return mablagh;
    }

    public void setMablagh(long mablagh) {
        this.mablagh = mablagh;
    }
}
