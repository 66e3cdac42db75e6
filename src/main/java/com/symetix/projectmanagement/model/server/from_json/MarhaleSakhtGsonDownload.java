/*
 * Gson shape of one construction phase with its nested images, prerequisites, cost lines and
 * steps. toMarhaleSakhtFull is the entry point. It builds a MarhaleSakht from the header made by
 * toMarhaleSakht and the four lists made by the other list methods. Each list method walks one
 * nested array in server order and converts every element through its own Gson class. All four
 * arrays must therefore be present, since a null one makes its loop throw.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.data.AssignmentRecord;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;

import app.enums.PaymentType;

import com.symetix.projectmanagement.model.entity.MarhaleSakht;

public class MarhaleSakhtGsonDownload {
    @SerializedName("id")
    private Long serverId;

    @SerializedName("project_id")
    private Long projectId;

    @SerializedName("creator_user_id")
    private Long userCreatorId;

    @SerializedName("parent_id")
    private Long parentId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String sharh;

    /**
     * This and the other primitive ints below arrive as 0 when absent (activity_type, duration,
     * percent). real_duration is an Integer and can stay null.
     */
    @SerializedName("activity_type")
    private int typeMarhaleSakht;

    @SerializedName("accounting_code")
    private String code;

    @SerializedName("start_date")
    private String tarikhShororPishBini;

    @SerializedName("end_date")
    private String tarikhPayanPishBini;

    @SerializedName("duration")
    private int modatzamanPishBini;

    @SerializedName("real_start_date")
    private String tarikhShoroVaghaii;

    @SerializedName("real_end_date")
    private String tarikhPayanVaghaii;

    @SerializedName("real_duration")
    private Integer modatZamanVaghaii;      //ممکنه نال بشه نباید int تعریف بشه

    @SerializedName("percent")
    private int darsadTakmil;

    @SerializedName("contact_id")
    private Long contactId;

    /**
     * Primitive boolean, so an absent is_milestone stays false.
     */
    @SerializedName("is_milestone")
    private boolean isMilestone;

    @SerializedName("created_at")
    private String createAt;

    @SerializedName("images")
    private List<ImageGsonDownload> imageGsonDownloads;
    
    @SerializedName("requirements")
    private List<FaaliatPishNiazGsonDownload> faaliatPishNiazGsonDownloads;

    @SerializedName("construction_phase_details")
    private List<DetailHazinehGsonDownload> detailHazinehGsonDownloads;

    @SerializedName("steps")
    private List<StepGsonDownload> stepGsonDownloads;

    public ProjectAttachment toMarhaleSakht() {
        // Arguments are positional and must match the ProjectAttachment constructor's order
        // exactly. Swapping two same-typed Strings or Longs would still compile.
        ProjectAttachment projectAttachment = new ProjectAttachment(serverId,
                projectId, userCreatorId, parentId, name,
                sharh, code, typeMarhaleSakht,
                tarikhShororPishBini, tarikhPayanPishBini,
                modatzamanPishBini, tarikhShoroVaghaii,
                tarikhPayanVaghaii, modatZamanVaghaii,
                darsadTakmil, contactId, isMilestone,
                createAt);

        return projectAttachment;
    }

    public List toFaaliatPishNiazList() {
        List faaliatPishNiazList = new ArrayList();
        for (FaaliatPishNiazGsonDownload faaliatPishNiazGsonDownload : faaliatPishNiazGsonDownloads) {
            AssignmentRecord assignmentRecord = faaliatPishNiazGsonDownload.toFaaliatPishNiaz();
            faaliatPishNiazList.add(assignmentRecord);
        }
        return faaliatPishNiazList;
    }

    public List toImageList() {
        List imageList = new ArrayList();
        // Each image is tagged with the MARHALE_SAKHT type value and gets this phase's server id
        // through setUserId, which ties the record back to its phase.
        for (ImageGsonDownload imageGsonDownload : imageGsonDownloads) {
            DocumentRecord image = imageGsonDownload.toImage();
            image.setType(PaymentType.MARHALE_SAKHT.getValue());
            image.setUserId(serverId);
            imageList.add(image);
        }
        return imageList;
    }

    public List toDetailHazinehList() {
        List detailHazinehList = new ArrayList();
        for (DetailHazinehGsonDownload detailHazinehGsonDownload : detailHazinehGsonDownloads) {
            detailHazinehList.add(detailHazinehGsonDownload.toDetailHazineh());
        }
        return detailHazinehList;
    }

    public List toStepList() {
        List stepList = new ArrayList();
        for (StepGsonDownload stepGsonDownload : stepGsonDownloads) {
            // The phase's server id is passed to every step's conversion.
            stepList.add(stepGsonDownload.toEntity(serverId));
        }
        return stepList;
    }

    /**
     * Calls the five converters in turn. Each list is built fresh on every call, so repeated calls
     * return new lists.
     */
    public MarhaleSakht toMarhaleSakhtFull() {
        MarhaleSakht marhaleSakht = new MarhaleSakht();
        marhaleSakht.setProjectAttachment(toMarhaleSakht());
        marhaleSakht.setFaaliatPishNiazList(toFaaliatPishNiazList());
        marhaleSakht.setImageList(toImageList());
        marhaleSakht.setDetailHazinehList(toDetailHazinehList());
        marhaleSakht.setStepList(toStepList());
        return marhaleSakht;
    }
}
