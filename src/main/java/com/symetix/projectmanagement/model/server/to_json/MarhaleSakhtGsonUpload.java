/*
 * Builds the full upload for one construction phase. The constructor first copies the phase's
 * scalar fields from a ProjectAttachment, then turns each input list into its JSON list: the
 * deleted document ids, one DetailHazinehMarhaleSakhtGsonUpload per schedule record,
 * FaaliatPishNiazMarhaleSakhtGsonUpload entries for stored and updated requirements,
 * DeleteFaaliatPishNiazGsonUpload ids for removed ones, and one StepMarhaleSakhtGsonUpload per
 * step. Every list starts empty, so an empty input yields an empty array rather than a missing
 * key.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.data.ScheduleRecord;
import app.data.AssignmentRecord;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;
import app.data.ProjectStep;

public class MarhaleSakhtGsonUpload {
    /**
     * The six list fields are created at declaration, so they already exist when the constructor
     * loops append to them.
     */
    @Expose
    private List<Long> deleted_image_ids = new ArrayList<>();
    @Expose
    private List<DetailHazinehMarhaleSakhtGsonUpload> construction_component_details = new ArrayList<>();
    @Expose
    private List<FaaliatPishNiazMarhaleSakhtGsonUpload> store_requirements = new ArrayList<>();
    @Expose
    private List<FaaliatPishNiazMarhaleSakhtGsonUpload> update_requirements = new ArrayList<>();
    @Expose
    private List<DeleteFaaliatPishNiazGsonUpload> delete_requirements = new ArrayList<>();
    @Expose
    private List<StepMarhaleSakhtGsonUpload> steps = new ArrayList<>();

    @Expose
    private Long parent_id;
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String accounting_code;
    @Expose
    private int activity_type;
    @Expose
    private String start_date;
    @Expose
    private int duration;
    @Expose
    private String real_start_date;
    @Expose
    private String real_end_date;
    @Expose
    private int percent;
    @Expose
    private Long contact_id;
    @Expose
    private boolean is_milestone;

    public MarhaleSakhtGsonUpload(ProjectAttachment task,
                                  List<DocumentRecord> deleteImageList,
                                  List<ScheduleRecord> scheduleRecordList,
                                  List<AssignmentRecord> insertFaaliatPishNiazList,
                                  List<AssignmentRecord> updateFaaliatPishNiazList,
                                  List<AssignmentRecord> deleteFaaliatPishNiazList,
                                  List<ProjectStep> stepList) {
        // Each scalar key takes the getter on its own line: for example parent_id comes from the
        // updated-by value, start_date from the file name and real_end_date from the url. Check
        // the matching getter, not the key name, before changing a mapping.
        parent_id = task.getUpdatedBy();
        name = task.getName();
        description = task.getCode();
        accounting_code = task.getType();
        activity_type = task.getStatus();
        start_date = task.getFileName();
        duration = task.getCount();
        real_start_date = task.getNote();
        real_end_date = task.getUrl();
        percent = task.getLevel();
        contact_id = task.getContactId();
        // is_milestone and the int fields are primitives, so they always appear in the JSON. Null
        // Long or String values such as contact_id or name are dropped under Gson's default
        // settings.
        is_milestone = task.isActive();

        // Each loop keeps its input order and adds exactly one entry per element. Every list
        // argument must be non-null, because iterating a null list throws.
        for (DocumentRecord documentRecord:deleteImageList ) {
            deleted_image_ids.add(documentRecord.getId());
        }
        for (ScheduleRecord scheduleRecord:scheduleRecordList){
            construction_component_details.add(new DetailHazinehMarhaleSakhtGsonUpload(scheduleRecord));
        }
        for (AssignmentRecord assignmentRecord:insertFaaliatPishNiazList){
            store_requirements.add(new FaaliatPishNiazMarhaleSakhtGsonUpload(assignmentRecord));
        }
        for (AssignmentRecord assignmentRecord:updateFaaliatPishNiazList){
            update_requirements.add(new FaaliatPishNiazMarhaleSakhtGsonUpload(assignmentRecord));
        }
        for (AssignmentRecord assignmentRecord:deleteFaaliatPishNiazList){
            delete_requirements.add(new DeleteFaaliatPishNiazGsonUpload(assignmentRecord));
        }
        for (ProjectStep projectStep:stepList){
            steps.add(new StepMarhaleSakhtGsonUpload(projectStep));
        }
    }

}
