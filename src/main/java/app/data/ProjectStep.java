package app.data;

/**
 * Stored through StepMarhaleSakhtDBDao: one step of a stage (activity), with its progress in
 * percent. mainMarhaleSakhtId is the server id of the stage the step belongs to.
 */
public class ProjectStep {
    private Long serverId;
    private Long mainMarhaleSakhtId;
    private String title;
    private int percent;


    public ProjectStep(Long serverId, Long mainMarhaleSakhtId, String title, int percent) {
        this.serverId = serverId;
        this.mainMarhaleSakhtId = mainMarhaleSakhtId;
        this.title = title;
        this.percent = percent;
    }

    public ProjectStep() {
    }

    public Long getServerId() {
        return this.serverId;
    }

    public Long getMainMarhaleSakhtId() {
        return this.mainMarhaleSakhtId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getPercent() {
        return this.percent;
    }

    /**
     * Same column as getPercent.
     */
    public int getProgress() {
        return this.percent;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setMainMarhaleSakhtId(Long mainMarhaleSakhtId) {
        this.mainMarhaleSakhtId = mainMarhaleSakhtId;
    }

    /**
     * Same column as setMainMarhaleSakhtId.
     */
    public void setActivityId(Long activityId) {
        this.mainMarhaleSakhtId = activityId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * Same column as setPercent.
     */
    public void setProgress(int progress) {
        this.percent = progress;
    }
}
