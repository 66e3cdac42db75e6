package com.symetix.projectmanagement.model.entity;

/**
 * id and topic are primitive longs, so an unset value reads as 0 and cannot be told apart from a
 * real 0.
 */
public class BazkhordEntity {

    private long id;

    private long topic;

    private String tag;
    private String textTopic;
    private String tarikhSabt;
    private String sharh;
    /**
     * Null until setPasokhBazkhordEntity is called; getters must expect null.
     */
    private PasokhBazkhordEntity pasokhBazkhordEntity;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTextTopic() {
        return textTopic;
    }

    public void setTextTopic(String textTopic) {
        this.textTopic = textTopic;
    }

    public String getTarikhSabt() {
        return tarikhSabt;
    }

    public void setTarikhSabt(String tarikhSabt) {
        this.tarikhSabt = tarikhSabt;
    }

    public PasokhBazkhordEntity getPasokhBazkhordEntity() {
        return pasokhBazkhordEntity;
    }

    public void setPasokhBazkhordEntity(PasokhBazkhordEntity pasokhBazkhordEntity) {
        this.pasokhBazkhordEntity = pasokhBazkhordEntity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTopic() {
        return topic;
    }

    public void setTopic(long topic) {
        this.topic = topic;
    }

    public String getSharh() {
        return sharh;
    }

    public void setSharh(String sharh) {
        this.sharh = sharh;
    }
}
