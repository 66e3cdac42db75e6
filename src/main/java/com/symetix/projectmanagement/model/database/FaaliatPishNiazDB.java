package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FaaliatPishNiazDB {
    @Id
    private Long serverId;
    private Long mainMarhaleId;
    private Long requeireMarhalId;
    private int typeRelation;
    private int lag;

    @Generated(hash = 605615496)
    public FaaliatPishNiazDB(Long serverId, Long mainMarhaleId,
            Long requeireMarhalId, int typeRelation, int lag) {
        this.serverId = serverId;
        this.mainMarhaleId = mainMarhaleId;
        this.requeireMarhalId = requeireMarhalId;
        this.typeRelation = typeRelation;
        this.lag = lag;
    }

    @Generated(hash = 955700578)
    public FaaliatPishNiazDB() {
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getMainMarhaleId() {
        return mainMarhaleId;
    }

    public void setMainMarhaleId(Long mainMarhaleId) {
        this.mainMarhaleId = mainMarhaleId;
    }

    public Long getRequeireMarhalId() {
        return requeireMarhalId;
    }

    public void setRequeireMarhalId(Long requeireMarhalId) {
        this.requeireMarhalId = requeireMarhalId;
    }

    public int getTypeRelation() {
        return typeRelation;
    }

    public void setTypeRelation(int typeRelation) {
        this.typeRelation = typeRelation;
    }

    public int getLag() {
        return lag;
    }

    public void setLag(int lag) {
        this.lag = lag;
    }
}
