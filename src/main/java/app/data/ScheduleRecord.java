/*
 * Holds one schedule row for DetailHazinehMarhaleSakhtDBDao, with which DaoSession registers this
 * class, linking four ids to a start time, an end time and a duration. The ids are boxed and may
 * be null, while the three times are primitive longs that read 0 when unset.
 */
package app.data;

public class ScheduleRecord {

    private Long id;
    private Long projectId;
    private Long planId;
    private Long parentId;

    private long startTime;
    private long endTime;

    /**
     * Stored as given: nothing here derives it from startTime and endTime or checks that the three
     * agree, so changing one of them leaves duration as it was.
     */
    private long duration;


    public ScheduleRecord(Long id, Long projectId, Long planId, Long parentId,
                          long startTime, long endTime, long duration) {
        this.id = id;
        this.projectId = projectId;
        this.planId = planId;
        this.parentId = parentId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    public ScheduleRecord() {
    }

    public Long getPlanId() {
        return this.planId;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public long getDuration() {
        return this.duration;
    }

    public Long getProjectId() {
        return this.projectId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public Long getId() {
        return this.id;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
