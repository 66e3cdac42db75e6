/*
 * Holds one record with a topic id, a tag, topic text, a stored date, a text body and an optional
 * PasokhBazkhordEntity reply. Many accessors are aliases over the same few fields, so several
 * names read and write one value and the last setter called wins. For example, setTitle("A") then
 * setTopicName("B") makes getMozo() and getTextTopic() both return "B".
 */
package com.symetix.projectmanagement.model.entity;

public class BazkhordEntity {

    private long id;

    private long topic;

    private String tag;
    private String textTopic;
    private String tarikhSabt;
    private String sharh;
    /**
     * Null until a reply is stored through setPasokhBazkhordEntity or setFeedbackResponse;
     * getPasokh returns this same reference.
     */
    private PasokhBazkhordEntity pasokhBazkhordEntity;
    private String subtitle;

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

    /**
     * getMozo, setTitle and setTopicName all reach textTopic, the same field that getTextTopic and
     * setTextTopic use.
     */
    public String getMozo() {
        return textTopic;
    }

    public void setTitle(String title) {
        this.textTopic = title;
    }

    public void setTopicName(String topicName) {
        this.textTopic = topicName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTopicId(long topicId) {
        this.topic = topicId;
    }

    /**
     * Boxes the primitive topic, so the result is never null and is 0 when no topic id was set.
     */
    public Long getFeedbackTitleId() {
        return topic;
    }

    public void setTopicKey(String topicKey) {
        this.tag = topicKey;
    }

    public String getFeedbackTitleTag() {
        return tag;
    }

    /**
     * getText, setText and setDescription share sharh with getSharh and setSharh.
     */
    public String getText() {
        return sharh;
    }

    public void setText(String text) {
        this.sharh = text;
    }

    public void setDescription(String description) {
        this.sharh = description;
    }

    /**
     * These three getters and setCreatedAt all use tarikhSabt, the same field as getTarikhSabt and
     * setTarikhSabt.
     */
    public String getTarikh() {
        return tarikhSabt;
    }

    public String getSabtDate() {
        return tarikhSabt;
    }

    public String getTarikhBazkhord() {
        return tarikhSabt;
    }

    public void setCreatedAt(String createdAt) {
        this.tarikhSabt = createdAt;
    }

    public PasokhBazkhordEntity getPasokh() {
        return pasokhBazkhordEntity;
    }

    public void setFeedbackResponse(PasokhBazkhordEntity feedbackResponse) {
        this.pasokhBazkhordEntity = feedbackResponse;
    }
}
