/*
 * Drives the detail screen for one project activity record. loadActivity pulls the record and its
 * related prerequisites, steps, images, expenses, parent group and contact from the repositories
 * into fields, sets the section flags, and pushes everything to the view through the private
 * update methods. Each user action edits the in-memory record or lists, sets hasChanges, and
 * refreshes only the sections it affects. validateAndSave then sends the whole edit through
 * ActivityService, and a successful send reloads from the repositories. The other server calls
 * (Gantt link, group create/remove, delete) each show a blocking dialog and report back through
 * the same OnMessageResultServer callbacks.
 */
package com.symetix.projectmanagement.task_detail;

import persian.CalendarDay;
import persian.DateFormatter;
import persian.PersianDate;
import persian.PersianDateUtils;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.download.ImageDownloadService;
import com.symetix.projectmanagement.model.server.upload.ActivityService;
import com.symetix.projectmanagement.model.server.upload.CreateGroupService;
import com.symetix.projectmanagement.model.server.upload.DeleteActivityService;
import com.symetix.projectmanagement.model.server.upload.GantOneActivityService;
import com.symetix.projectmanagement.model.server.upload.RemoveGroupService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageDownloadImage;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.AssignmentRecord;
import app.data.ContactDetails;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;
import app.data.ProjectStep;
import app.data.ScheduleRecord;

import app.enums.PaymentType;

import app.project.ContactRepository;
import app.project.DetailCostRepository;
import app.project.ImageRepository;
import app.project.PreRequirementRepository;
import app.project.StageRepository;
import app.project.StepHelper;
import app.project.UserSession;

import com.symetix.projectmanagement.task_detail.TypeCallSelectDayCalender;
import com.symetix.projectmanagement.task_detail.TypeViewHolderStepEnum;
import com.symetix.projectmanagement.task_detail.TypeViewHolderImageEnum;

class TaskDetailPresenter {

    /**
     * The record being edited, changed in place by the presenter methods and sent as a whole on
     * save; it is replaced on every loadActivity.
     */
    private ProjectAttachment activity;

    private TaskDetailInterface.ItemStepView itemStepView;
    private TaskDetailInterface.ItemImageView itemImageView;
    /**
     * Current prerequisite list shown to the user; updatePrerequisites compares it with
     * previousPrerequisites to build the three change lists below.
     */
    private List prerequisites=new ArrayList<AssignmentRecord>();
    /**
     * Baseline of prerequisites captured at load. updatePrerequisites takes out entries once it
     * has classified them as changed or removed.
     */
    private List previousPrerequisites = new ArrayList<AssignmentRecord>();
    private List changedPrerequisites = new ArrayList<AssignmentRecord>();
    private List newPrerequisites = new ArrayList<AssignmentRecord>();
    private List removedPrerequisites = new ArrayList<AssignmentRecord>();
    /**
     * Steps of this activity, including blank ones added by addStep; blank titles are filtered out
     * only when saving.
     */
    private List steps = new ArrayList<ProjectStep>();
    private List images = new ArrayList<DocumentRecord>();
    /**
     * A second, separately loaded copy of the images, used as the reference that the current
     * images list is diffed against on save.
     */
    private List originalImages = new ArrayList<DocumentRecord>();
    /**
     * Parallel to images by index: null means the download failed, an empty string means loading,
     * and any other value is a local path ready to display.
     */
    private List imagePaths= new ArrayList<String>();
    private List expenses = new ArrayList<ScheduleRecord>();

    private ProjectAttachment parentGroup;

    private ContactDetails contact;

    /**
     * Index of a step just added by addStep; bindStepItem raises the keyboard for that row once
     * and then clears it.
     */
    private Integer editingStepIndex = null;


    /**
     * Drives the save toolbar and the confirm-cancel prompt on back; set by every edit and reset
     * only by loadActivity.
     */
    private boolean hasChanges = false;
    private boolean hasSteps = false;
    private boolean stepListExpanded = false;
    private boolean hasDescription = false;
    private boolean hasImages = false;
    private boolean hasContact = false;
    /**
     * True while the expense, milestone and extra-options area is folded away; expandExpenses
     * opens it and loadActivity recomputes it through updateFlags.
     */
    private boolean expensesCollapsed = true;
    private boolean otherMenuOpen = false;

    private TaskDetailInterface.MainView view;

    /**
     * Date captured at load time, used to stamp actual dates and to reject picked dates later than
     * it.
     */
    private PersianDate today;
    /**
     * Set just before each startSelectTarikh call so that onDateSelected knows which date the
     * picked day applies to.
     */
    private TypeCallSelectDayCalender dateType;

    TaskDetailPresenter(TaskDetailInterface.MainView view) {
        this.view = view;
    }


    /**
     * Shows or hides the step section from hasSteps and stepListExpanded, refreshes the done-ratio
     * only while the section is visible, and notifies the list in both cases.
     */
    private void updateStepView() {
        if (hasSteps) {
            view.showViewStep();
            if (stepListExpanded) {
                view.showListStep();
                view.showIcUpHeaderStep();
            } else {
                view.hideListStep();
                view.showIcDownHeaderStep();
            }
            updateStepProgress();
        } else {
            view.hideViewStep();
        }
        view.notifyStepList();
    }
    /**
     * When getUrl is set it is shown as a clearable date. Otherwise the end shown is derived: with
     * getNote set it is getNote plus getCount work days via DateFormatter.addWorkDays, else the
     * stored getPath value.
     */
    private void updateEndDateView() {
        if (activity.getUrl() != null) {
            view.enableTarikhPayan();
            view.setTitleTarikhPayanVaghaii();
            view.setTarikhPayan(activity.getUrl());
            view.setImageClearTarikhPayan();
        } else {
            view.disableTarikhPayan();
            view.setTitleTarikhPayanPishbini();
            view.setImageCalenderTarikhPayan();
            if(activity.getNote()!=null){
                // A getNote string that fails to parse yields null here, and the end date view is
                // then left unchanged.
                PersianDate shoro = PersianDateUtils.parseDate(activity.getNote());
                        if (shoro != null) {
                            view.setTarikhPayan(DateFormatter.format(DateFormatter.addWorkDays(shoro, activity.getCount())));
                        }
            }else{
                view.setTarikhPayan(activity.getPath());
            }
        }

    }


    /**
     * Shows getNote with a clear icon when it is set; otherwise it shows getFileName with a
     * calendar icon.
     */
    private void updateStartDateView() {
        if (activity.getNote() != null) {
            view.setTitleTarikhShoroVaghaii();
            view.setTarikhShoro(activity.getNote());
            view.setImageClearTarikhShoro();
        } else {
            view.setTitleTarikhShoroPishbini();
            view.setTarikhShoro(activity.getFileName());
            view.setImageCalenderTarikhShoro();
        }

    }
    private void updateToolbar() {
        if (hasChanges) {
            view.showToolbarSave();
            view.hideToolbarNormal();
        } else {
            view.hideToolbarSave();
            view.showToolbarNormal();
        }
    }

    /**
     * max is clamped to 1 so an empty list never gives a zero total; for example 4 steps with 3 at
     * progress 100 gives (4, 3), and no steps gives (1, 0).
     */
    private void updateStepProgress() {
        int max = steps.size() == 0 ? 1 : steps.size();
        int sum = 0;
        for (ProjectStep ps : (List<ProjectStep>) steps) {
            if (ps.getProgress() == 100) {
                sum++;
            }
        }
        view.setWeightStepDone(max, sum);
    }

    /**
     * Each callback writes into the slot at its image's current index. It replaces that entry
     * rather than appending, so imagePaths stays aligned with images.
     */
    private void loadImages() {
        for (int i = 0; i < images.size(); i++) {
            final DocumentRecord record = (DocumentRecord) images.get(i);
            ImageDownloadService image = new ImageDownloadService(record, activity.getProjectId());
            image.setOnMessageDownloadImage(new OnMessageDownloadImage() {
                @Override
                public void onMessage(OnErrorCodeEnum onError, String message, StateSendDataToServerEnum stateSendDataToServer) {
                    int position = images.indexOf(record);
                    if (position < 0) {
                        return;
                    }
                    if (stateSendDataToServer == StateSendDataToServerEnum.DOWNLOAD_IMAGE_ERROR) {
                        // remove then add at the same index replaces the entry without shifting
                        // later slots.
                        imagePaths.remove(position);
                        imagePaths.add(position, null);
                        view.notifyImageList(position);
                    } else if (stateSendDataToServer == StateSendDataToServerEnum.DOWNLOAD_IMAGE_SUCCESS) {
                        imagePaths.remove(position);
                        imagePaths.add(position, message);
                        view.notifyImageList(position);
                    }
                }
            });
            image.loadImage();
        }
    }

    /**
     * Hides the image list layout when there are no images and refreshes the whole list adapter.
     */
    private void updateImageList() {
        view.showLayoutListImage();
        if (images.size() == 0) {
            view.hideLayoutListImage();
        } else {
            view.showLayoutListImage();
        }
        view.notifyImageList();
    }

    /**
     * Must run after all lists and the contact are loaded, since every flag is derived from them;
     * expensesCollapsed stays true only when there are no expenses and the isActive flag is off.
     */
    private void updateFlags() {
        hasSteps = steps.size() != 0;
        hasDescription = activity.getCode() != null && !activity.getCode().equals("");
        hasImages = images.size() != 0;
        hasContact = contact != null;
        expensesCollapsed = expenses.size() == 0 && !activity.isActive();
    }

    /**
     * Adds up getDuration over all expense records; an empty list gives 0.
     */
    private long sumExpenses() {
        long r = 0;
        for (ScheduleRecord sr : (List<ScheduleRecord>) expenses) {
            r += sr.getDuration();
        }
        return r;
    }

    /**
     * The progress dialog is sized by the image count, and the ActivityService callbacks report
     * per-item errors through onChangeStateSendData.
     */
    private void saveActivity() {
        view.showActionBarDialog(images.size());
        // Steps whose title is null or empty are left out of the request but stay in the local
        // list.
        List newSteps = new ArrayList();
        for (ProjectStep ps : (List<ProjectStep>) steps) {
            if(ps.getTitle()!=null && !ps.getTitle().equals("")){
                newSteps.add(ps);
            }
        }
        // The request carries the ImageRepository.difference result between the loaded and current
        // images, the full current image and expense lists, the three prerequisite change lists,
        // and the filtered steps.
        final SendDataHandeler activityService = new ActivityService(UserSession.getCurrentServerId(),
                TypeActionServerEnum.UPDATE,
                activity,
                ImageRepository.difference(originalImages, images),
                images,
                expenses,
                newPrerequisites,
                changedPrerequisites,
                removedPrerequisites,
                newSteps);
        activityService.setOnMessageResultServer(new OnMessageResultServer() {

            @Override
            public void onChangeStateSendData(List errorList) {
                view.updateStateActionBarDialog(errorList);
            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                view.dismissDialogSendDataAndImageToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showSuccessMessage(message);
                    view.onChangeData();
                    // Reloading after success resets every change list and hasChanges, so the next
                    // edit starts from the server-confirmed state.
                    loadActivity(activity.getId());
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.dismissDialogSendDataAndImageToServer();
                view.showErrorCode(errorCode);
            }
        });
        activityService.send();
    }

    /**
     * Progress is editable only while getNote is set and getUrl is not; inside that state the
     * minus control is disabled at 0 and the plus control at 100.
     */
    private void updatePercentView() {
        view.setTextDarsadPishraft(activity.getLevel());
        if (activity.getUrl() == null && activity.getNote()!=null) {
            view.enableTextDarsadPishraft();

            if(activity.getLevel() == 0){
                view.disableMinesDarsadPishraft();
            }else{
                view.enableMinesDarsadPishraft();
            }

            if(activity.getLevel() == 100){
                view.disablePlusDarsadPishraft();
            }else{
                view.enablePlusDarsadPishraft();
            }
        } else {
            view.disableTextDarsadPishraft();
            view.disablePlusDarsadPishraft();
            view.disableMinesDarsadPishraft();

        }
    }

    /**
     * An empty list shows the empty state; otherwise only the count is shown.
     */
    private void updatePrerequisiteView(){
        if(prerequisites.size()==0){
            view.setEmptyFaaliatPishNiaz();
        }else {
            view.setTedadFaaliatPishNiaz(prerequisites.size());
        }
    }

    private void updateExtraOptionsView(){
        if(expensesCollapsed){
            view.showViewGozinehaieBishtar();
        }else {
            view.hideViewGozinehaieBishtar();
        }
    }

    /**
     * When expanded with no expenses, only a hint is shown; otherwise the total from sumExpenses
     * and the item count are shown.
     */
    private void updateExpenseView() {
        if (!expensesCollapsed) {
            view.showLayoutHazineha();
            if (expenses.size() == 0) {
                view.hideLayoutSumHazineha();
                view.showHintEntekhabHazineha();
            } else {
                view.showLayoutSumHazineha();
                view.setSumHazineha(sumExpenses());
                view.setTedadHazineha(expenses.size());
            }
        } else {
            view.hideLayoutHazineha();
        }

    }

    /**
     * Showing the image layout also resets every slot to loading and restarts all downloads
     * through resetImages.
     */
    private void updateImageLayout(){
        if (hasImages) {
            view.showLayoutImage();
            resetImages();
        } else {
            view.hideLayoutImage();
        }
    }

    private void updateContactView(){
        if (hasContact) {
            view.showLayoutContact();
            view.setNameContact(ContactRepository.fullName(contact));
            if (contact == null) {
                view.setIconNextContact();
            } else {
                view.setIconClearContact();
            }
        } else {
            view.hideLayoutContact();
            view.setNameContact("");
        }
    }

    /**
     * Milestone visibility follows expensesCollapsed, while its value is always refreshed from
     * isActive.
     */
    private void updateMilestoneView(){
        if(!expensesCollapsed){
            view.showLayoutMilestone();
        }else {
            view.hideLayoutMilestone();
        }
        view.setValueMilestone(activity.isActive());

    }

    /**
     * With both getNote and getUrl set, the duration is read-only and shows getRank. Otherwise
     * getCount is editable, with a floor of 0 when isActive is true and 1 when it is false,
     * matching decreaseDuration and toggleMilestone.
     */
    private void updateDurationView(){
        if (activity.getNote() != null && activity.getUrl() != null) {
            view.disableTextModatZaman();
            view.disablePlusModatZaman();
            view.disableMinesModatZaman();
            view.setTextModeZaman(activity.getRank());
        } else {
            view.enableTextModatZaman();
            view.enablePlusModatZaman();
            view.setTextModeZaman(activity.getCount());
            if ((activity.isActive() && activity.getCount() >  0)||(!activity.isActive() && activity.getCount() >  1)) {
                view.enableMinesModatZaman();
            } else {
                view.disableMinesModatZaman();
            }
        }
    }


    /**
     * With all four optional sections present, both the add button and the menu are hidden.
     * Otherwise the open menu lists only the sections still absent, and a closed menu shows just
     * the add button.
     */
    private void updateOtherMenu(){
        if(hasSteps && hasDescription && hasImages && hasContact){
            view.hideFloatingAddOtherMenu();
            view.hideViewOtherMenu();
        }else{
            if(otherMenuOpen){
                view.hideFloatingAddOtherMenu();
                view.showViewOtherMenu();
                if(hasSteps){
                    view.hideViewOtherMenuStep();
                }else{
                    view.showViewOtherMenuStep();
                }
                if(hasDescription){
                    view.hideViewOtherMenuSharh();
                }else{
                    view.showViewOtherMenuSharh();
                }
                if(hasImages){
                    view.hideViewOtherMenuImage();
                }else{
                    view.showViewOtherMenuImage();
                }
                if(hasContact){
                    view.hideViewOtherMenuContact();
                }else{
                    view.showViewOtherMenuContact();
                }
            }else{
                view.showFloatingAddOtherMenu();
                view.hideViewOtherMenu();
            }
        }
    }

    /**
     * The whole block is hidden only when there is no parent group and both dates are set.
     * Otherwise the action button moves from start, to end, to hidden as getNote and then getUrl
     * are filled.
     */
    private void updateGroupView(){
        if(parentGroup == null && activity.getNote()!=null && activity.getUrl()!=null  ){
            view.hideLayoutGroupAndActualButton();
        }else {
            view.showLayoutGroupAndActualButton();
            if(parentGroup == null){
                view.hideLayoutGroup();
            }else{
                view.showLayoutGroup();
                view.setTextNameParent(parentGroup.getName());
            }
            if(activity.getNote()==null){
                view.setActualButtonStart();
            }else if(activity.getUrl()==null){
                view.setActualButtonEnd();
            }else{
                view.hideActualButton();
            }
        }
    }

    private void updateDescriptionView(){
        if(hasDescription){
            view.showLayoutSharh();
            view.setSharh(activity.getCode());
        }else {
            view.setSharh("");
            view.hideLayoutSharh();
        }
    }

    /**
     * Opens the picker only when getUrl is already set; otherwise it does nothing.
     */
    void openEndDatePicker() {
        if(activity.getUrl()!=null){
            dateType = TypeCallSelectDayCalender.END_ACTAUL;
            view.startSelectTarikh(activity.getUrl());
        }
    }

    /**
     * On success the view opens the link read from the service after the send.
     */
    void submitGanttActivity() {
        view.showDialogSendToServer();
        final GantOneActivityService task = new GantOneActivityService(activity, UserSession.getCurrentServerId());
        task.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                view.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.startLink(task.getLink());
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.dismissDialogSendToServer();
                view.showErrorCode(errorCode);
            }

            @Override
            public void onChangeStateSendData(List errorList) {

            }
        });
        task.send();
    }


    /**
     * Clearing the end also clears getRank and drops progress to 95, one 5-step below completion,
     * so a single increaseProgress completes it again with today's date.
     */
    void clearEndDate() {
        if(activity.getUrl()!=null){
            activity.setUrl(null);
            activity.setRank(null);
            activity.setLevel(95);

            hasChanges = true;
            updateToolbar();
            updateGroupView();
            updateDurationView();
            updateStartDateView();
            updateEndDateView();
            updatePercentView();
        }
    }

    /**
     * Acts as a toggle: with a contact present it unlinks it and clears the parent id; with none
     * it opens the contact picker instead.
     */
    void clearContact(){
        if(contact!=null){
            contact =null;
            activity.setParentId(null);
            hasChanges = true;
            updateToolbar();
            updateContactView();
        }else {
            launchContactPicker();
        }
    }

    /**
     * Clearing the start also clears the end and getRank and resets progress to 0, since
     * updatePercentView and updateDurationView expect an end only when a start is present.
     */
    void clearStartDate() {
        if(activity.getNote()!=null){
            activity.setNote(null);
            activity.setUrl(null);
            activity.setRank(null);
            activity.setLevel(0);

            hasChanges = true;
            updateToolbar();
            updateGroupView();
            updateDurationView();
            updateStartDateView();
            updateEndDateView();
            updatePercentView();
        }
    }

    /**
     * Sets hasContact before picking so the contact layout and the other-menu entry update at
     * once.
     */
    void openContactPicker(){
        hasContact = true;
        otherMenuOpen = false;
        updateOtherMenu();
        updateContactView();
        launchContactPicker();
    }

    /**
     * All change-tracking state is cleared before the lookup, so a missing record leaves a reset
     * presenter and closes the view.
     */
    void loadActivity(long id) {
        view.hideKeyboard();

        editingStepIndex = null;

        changedPrerequisites.clear();
        newPrerequisites.clear();
        removedPrerequisites.clear();

        images.clear();
        originalImages.clear();
        imagePaths.clear();

        hasChanges = false;
        hasSteps = false;
        stepListExpanded=false;
        hasDescription=false;
        hasImages=false;
        hasContact=false;
        expensesCollapsed = true;
        otherMenuOpen = false;

        Long serverId = UserSession.getCurrentServerId();
        activity = StageRepository.findByServerId(serverId, id);
        if (activity == null) {
            view.finishActivity();
            return;
        }
        MyApplication.getDatabase().clear();
        PersianDate currentDate = PersianDateUtils.today();
        today = currentDate;
        // getUpdatedBy is used as the server id of the parent group record; a null result means no
        // group.
        parentGroup = StageRepository.findByServerId(serverId, activity.getUpdatedBy());
        prerequisites = PreRequirementRepository.loadByStage(activity.getId());
        previousPrerequisites.clear();
        previousPrerequisites.addAll(prerequisites);

        // These assignments replace the list objects, so the earlier clear calls matter only for
        // the lists that are not reassigned here.
        steps = StepHelper.getStepsByMainMarhale(activity.getId());
        images = ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, activity.getId());
        // Loaded a second time rather than copied, so later edits to images do not touch this
        // reference list.
        originalImages = ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, activity.getId());
        // One null slot per image; updateImageLayout then turns them into loading markers before
        // the downloads start.
        for (DocumentRecord dr : (List<DocumentRecord>) images) {
            imagePaths.add(null);
        }
        expenses = DetailCostRepository.loadByStage(activity.getId());
        contact = ContactRepository.findByServerId(serverId, activity.getParentId());

        // Flags must be computed before the update calls below, which read them.
        updateFlags();

        view.setTitle(activity.getName());

        updateGroupView();
        updateDurationView();
        updateStartDateView();
        updateEndDateView();
        updatePercentView();

        updatePrerequisiteView();
        updateStepView();
        updateDescriptionView();
        updateImageLayout();
        updateContactView();
        updateExpenseView();
        updateMilestoneView();
        updateExtraOptionsView();
        updateOtherMenu();

        // Reset again after all view updates, so a fresh load always shows the normal toolbar.
        hasChanges = false;
        updateToolbar();
    }

    /**
     * Each showXSection method marks its section present and closes the other menu before opening
     * the section for input.
     */
    void showImageSection(){
        hasImages = true;
        otherMenuOpen = false;
        updateOtherMenu();
        updateImageLayout();
        addImage();
    }

    void showDescriptionEditor(){
        hasDescription = true;
        otherMenuOpen = false;
        updateOtherMenu();
        updateDescriptionView();
        view.keyboardUpSharh();
    }

    void showStepSection(){
        hasSteps = true;
        otherMenuOpen = false;
        updateOtherMenu();

        stepListExpanded = true;
        updateStepView();
        addStep();
    }

    /**
     * Turning isActive off with a duration of 0 bumps it to 1, because the non-active floor in
     * updateDurationView is 1.
     */
    void toggleMilestone(){
        if(activity.isActive()){
            activity.setActive(false);
            if(activity.getCount()==0){
                activity.setCount(1);
                updateDurationView();
            }
        }else{
            activity.setActive(true);
            updateDurationView();
        }

        hasChanges = true;
        updateToolbar();
        updateMilestoneView();
    }

    void startExpenses(){
        view.startHazineha(expenses);
    }

    void launchContactPicker(){
        view.startSelectContact();
    }

    void openStartDatePicker(){
        if(activity.getNote()!=null){
            dateType = TypeCallSelectDayCalender.START_ACTUAL;
            view.startSelectTarikh(activity.getNote());
        }else {
            dateType = TypeCallSelectDayCalender.START_ESTIMATION;
            view.startSelectTarikh(activity.getFileName());
        }
    }

    /**
     * Moves progress down by 5, and only while the start is set, the end is not, and progress is
     * above 0.
     */
    void decreaseProgress(){
        if(activity.getUrl() == null && activity.getNote()!=null && activity.getLevel() != 0){
            int l = activity.getLevel() - 5;
            activity.setLevel(l);

            hasChanges = true;
            updateToolbar();
            updatePercentView();
        }

    }


    /**
     * Example: getCount 3 becomes 2 and getPath moves back one day, or two days if its weekday
     * value is 1. Going from 1 to 0, allowed only when isActive is true, leaves getPath alone. Any
     * other case returns with no change.
     */
    void decreaseDuration(){
        if (activity.getUrl() == null) {
            if(activity.isActive() && activity.getCount()== 1){
                activity.setCount(0);
            }else if(activity.getCount() > 1){
                activity.setCount(activity.getCount() - 1);
                // Assumes getPath holds a parsable date whenever getCount is above 1.
                PersianDate pd = PersianDateUtils.parseDate(activity.getPath());
                if(pd.getWeekDay()==1){
                    pd = DateFormatter.minusDays(pd,2);
                }else {
                    pd = DateFormatter.minusDays(pd,1);
                }
                activity.setPath(DateFormatter.format(pd));
            }else{
                return;
            }

            hasChanges = true;
            updateToolbar();
            updateDurationView();
            updateStartDateView();
            updateEndDateView();
        }
    }

    /**
     * Steps progress up by 5. Reaching 100 stamps today as the end and stores getRank from
     * DateFormatter.compareDates of the end and the start. For example, 95 becomes 100 and marks
     * the activity finished.
     */
    void increaseProgress(){
        if(activity.getUrl() == null && activity.getNote()!=null && activity.getLevel() != 100){
            int l = activity.getLevel() + 5;
            activity.setLevel(l);
            if(activity.getLevel() == 100){
                activity.setUrl(DateFormatter.format(today));
                activity.setRank(DateFormatter.compareDates(activity.getUrl(), activity.getNote()));
            }
            hasChanges = true;
            updateToolbar();
            updateGroupView();
            updateDurationView();
            updateEndDateView();
            updatePercentView();

        }
    }



    void increaseDuration(){
        if (activity.getUrl() == null) {
            activity.setCount(activity.getCount() + 1);
            PersianDate pd = PersianDateUtils.parseDate(activity.getPath());
            // Moving off weekday 6 skips an extra day, mirroring decreaseDuration. Going from 0
            // to 1 leaves the end date where it is.
            if(activity.getCount() > 1){
                if(pd.getWeekDay()==6){
                    pd = DateFormatter.nextDay(pd);
                    pd = DateFormatter.nextDay(pd);
                }else {
                    pd = DateFormatter.nextDay(pd);
                }
            }
            activity.setPath(DateFormatter.format(pd));

            hasChanges = true;
            updateToolbar();
            updateDurationView();
            updateStartDateView();
            updateEndDateView();
        }
    }



    /**
     * Sends the activity as a one-item list; on success the screen closes because the loaded state
     * no longer matches the server.
     */
    void removeGroup() {
        view.showDialogSendToServer();
        List l = new ArrayList<ProjectAttachment>();
        l.add(activity);
        final SendDataHandeler task = new RemoveGroupService(UserSession.getCurrentServerId(), l);
        task.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                view.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showSuccessMessage(message);
                    view.onChangeData();
                    view.finishActivity();
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.dismissDialogSendToServer();
                view.showErrorCode(errorCode);
            }

            @Override
            public void onChangeStateSendData(List errorList) {

            }
        });
        task.send();
    }

    /**
     * Only images whose slot holds a loaded path can be removed; slots still loading ("") or
     * failed (null) are ignored. The same index is removed from both parallel lists to keep them
     * aligned.
     */
    void removeImage(int position){
        if(imagePaths.get(position) == null || imagePaths.get(position).equals("")){
        }else{
            images.remove(position);
            imagePaths.remove(position);
            hasChanges = true;
            updateToolbar();
            updateImageList();
        }
    }


    /**
     * Clears editingStepIndex first because removing a row can shift the pending keyboard index
     * onto a different step.
     */
    void removeStep(int position) {
        editingStepIndex = null;
        steps.remove(position);
        hasChanges = true;
        updateToolbar();
        updateStepView();
    }


    /**
     * The only check before sending is that getName is non-empty.
     */
    void validateAndSave() {
        view.hideKeyboard();
        if (activity.getName() == null || activity.getName().equals("")) {
            view.showErrorMessageNoName();
        } else {
            saveActivity();
        }
    }

    /**
     * Builds the array from loaded paths only, skipping null and empty slots, and opens the viewer
     * only when the tapped slot itself is loaded; the title comes from that image's description.
     */
    void openFullImage(int position) {
        List listPath = new ArrayList<String>();
        for (String path : (List<String>) imagePaths) {
            if (path == null || path.equals("")) {
            } else {
                listPath.add(path);
            }
        }
        if (listPath.size() > 0 && imagePaths.get(position) != null && !imagePaths.get(position).equals("")) {
            String[] array = new String[listPath.size()];
            for (int i = 0; i < listPath.size(); i++) {
                array[i] = (String) listPath.get(i);
            }
            String name = ((DocumentRecord) images.get(position)).getDescription();
            view.startShowFullImage(array, name);
        }

    }


    /**
     * Only the second and third flags differ, depending on whether a parent group exists.
     */
    void showThreeDotMenu(){
        if(parentGroup==null){
            view.startMenuThreeDot(false, true, false, false, true,false);
        }else {
            view.startMenuThreeDot(false, false, true, false, true,false);
        }
    }


    void reloadActivity() {
        loadActivity(activity.getId());
    }


    /**
     * One extra slot for the add tile while below 4 images. Example: 2 images give 3 slots, 4 give
     * 4 with no add tile, and 0 give 0 because the section is hidden.
     */
    int getImageSlotCount() {
        if (images.size() > 0 && images.size() < 4) {
            return images.size() + 1;
        } else if (images.size() == 4) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * The extra row is the add-step item, matching getStepItemType.
     */
    int getStepItemCount() {
        return steps.size() + 1;
    }

    /**
     * Any position past the last image is the add tile.
     */
    int getImageItemType(int position) {
        if (position < images.size()) {
            return TypeViewHolderImageEnum.ITEM.getValue();
        } else {
            return TypeViewHolderImageEnum.ADD.getValue();
        }
    }

    int getStepItemType(int position) {
        if (position < steps.size()) {
            return TypeViewHolderStepEnum.ITEM.getValue();
        } else {
            return TypeViewHolderStepEnum.ADD.getValue();
        }
    }

    void refreshOtherMenu() {
        updateOtherMenu();
    }

    void hideAddMenu() {
        view.hideFloatingAddOtherMenu();
    }

    /**
     * Walks backwards replacing each slot with the loading marker, keeping the list length equal
     * to images before the downloads rewrite individual slots.
     */
    void resetImages() {
        for (int i = imagePaths.size() - 1; i >= 0; i--) {
            imagePaths.remove(i);
            imagePaths.add(i, "");
        }
        updateImageList();
        loadImages();
    }

    /**
     * Requires setItemImageView to have been called with the view for this row.
     */
    void bindImageItem(int position) {
        if (imagePaths.get(position) == null) {
            itemImageView.setImageErrorDownload();
        } else if (imagePaths.get(position).equals("")) {
            itemImageView.showLoading();
        } else {
            itemImageView.setImageSuccess((String) imagePaths.get(position));
        }

    }

    /**
     * setItemStepView must be called first; a step counts as checked only at progress exactly 100.
     */
    void bindStepItem(int position) {
        ProjectStep step = (ProjectStep) steps.get(position);
        if (step.getProgress() == 100) {
            itemStepView.setValueCheckBox(true);
        } else {
            itemStepView.setValueCheckBox(false);
        }
        itemStepView.setTitle(step.getTitle() == null ? "" : step.getTitle());

        if (editingStepIndex != null && editingStepIndex.equals(position)) {
            editingStepIndex = null;
            itemStepView.keyboardUp();
        }

    }

    /**
     * Progress is stored as 100 or 0. hasChanges is set only on an actual change, while the
     * done-ratio is refreshed on every call.
     */
    void setStepChecked(int position, boolean status) {
        if (((ProjectStep) steps.get(position)).getProgress() != (status ? 100 : 0)) {
            ((ProjectStep) steps.get(position)).setProgress(status ? 100 : 0);
            hasChanges = true;
            updateToolbar();
        }
        updateStepProgress();
    }

    /**
     * The result must be non-null, since its id is read at once and stored as the activity's
     * parent id.
     */
    void setContact(ContactDetails result) {
        contact = result;
        activity.setParentId(contact.getId());
        updateContactView();
        hasChanges = true;
        updateToolbar();
    }


    /**
     * Diffs the new list against previousPrerequisites. Example: a baseline of A(id 1) and B(id 2)
     * and a new list of A(id 1, other status) and C(no id) puts B in removed, A in changed and C
     * in new.
     */
    void updatePrerequisites(List list) {
        prerequisites.clear();
        prerequisites.addAll(list);
        updatePrerequisiteView();

        // Iterates from the end because matched or missing entries are removed from the baseline
        // by index.
        for (int i = previousPrerequisites.size() - 1; i >= 0; i--) {
            AssignmentRecord pa = (AssignmentRecord) previousPrerequisites.get(i);
            boolean exist = false;
            for (AssignmentRecord pal : (List<AssignmentRecord>) prerequisites) {
                if (pal.getId() != null && pal.getId().equals(pa.getId())) {
                    exist = true;
                    // Status, userId and type are compared; any difference moves the entry from
                    // the baseline to changedPrerequisites.
                    if (pal.getStatus() == pa.getStatus() && pal.getUserId().equals(pa.getUserId()) && pal.getType() == pa.getType()) {

                    } else {
                        changedPrerequisites.add(pal);
                        previousPrerequisites.remove(i);
                    }
                }
            }
            if (!exist) {
                removedPrerequisites.add(pa);
                previousPrerequisites.remove(i);
            }
        }
        // An entry marked changed by an earlier call that is now gone from the list is moved to
        // removedPrerequisites.
        for (int i = changedPrerequisites.size() - 1; i >= 0; i--) {
            AssignmentRecord pa = (AssignmentRecord) changedPrerequisites.get(i);
            boolean exist = false;
            for (AssignmentRecord pal : (List<AssignmentRecord>) prerequisites) {
                if (pal.getId() != null && pal.getId().equals(pa.getId())) {
                    exist = true;
                }
            }
            if (!exist) {
                removedPrerequisites.add(pa);
                changedPrerequisites.remove(i);
            }
        }
        // Rebuilt from scratch on each call: entries with a null id are ones not yet on the
        // server.
        newPrerequisites.clear();
        for (AssignmentRecord pal : (List<AssignmentRecord>) prerequisites) {
            if (pal.getId() == null) {
                newPrerequisites.add(pal);
            }
        }
        if ((removedPrerequisites.size() + changedPrerequisites.size() + newPrerequisites.size()) > 0) {
            hasChanges = true;
            updateToolbar();
        }
    }

    /**
     * Replaces the list contents rather than the list object, and marks a change even when the new
     * list is identical.
     */
    void setExpenses(List result) {
        expenses.clear();
        expenses.addAll(result);
        updateExpenseView();
        hasChanges = true;
        updateToolbar();
    }

    /**
     * text must be non-null; the change flag is set only when it differs from the stored title.
     */
    void setStepTitle(int position, String text) {
        if (!text.equals(((ProjectStep) steps.get(position)).getTitle())) {
            ((ProjectStep) steps.get(position)).setTitle(text);
            hasChanges = true;
            updateToolbar();
        }
    }


    /**
     * Picked files are shown straight from their local path, so their slots go straight to the
     * loaded state with no download.
     */
    void addImagePaths(ArrayList paths) {
        for (String path : (ArrayList<String>) paths) {
            DocumentRecord documentRecord = new DocumentRecord();
            documentRecord.setDescription(path);
            documentRecord.setType(PaymentType.MARHALE_SAKHT.getValue());
            images.add(documentRecord);
            imagePaths.add(path);
        }
        updateImageList();
        hasChanges = true;
        updateToolbar();
    }


    /**
     * Writes into the activity's name, which validateAndSave requires to be non-empty.
     */
    void setDescription(String text) {
        activity.setName(text);
        hasChanges = true;
        updateToolbar();
    }

    /**
     * Sends this activity together with the given record to CreateGroupService; on success the
     * screen closes.
     */
    void createGroup(ProjectAttachment record) {//newParent
        view.showDialogSendToServer();
        List base = new ArrayList<ProjectAttachment>();
        base.add(activity);
        SendDataHandeler task = new CreateGroupService(UserSession.getCurrentServerId(), base, record);
        task.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                view.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showSuccessMessage(message);
                    view.onChangeData();
                    view.finishActivity();
                } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.dismissDialogSendToServer();
                view.showErrorCode(errorCode);
            }

            @Override
            public void onChangeStateSendData(List errorList) {

            }
        });
        task.send();

    }

    /**
     * Writes into the code field, which is the value hasDescription and updateDescriptionView
     * read; null text is ignored.
     */
    void setTitle(String text) {
        if(text!=null){
            if(!text.equals(activity.getCode())){
                activity.setCode(text);
                hasChanges = true;
                updateToolbar();
            }
        }
    }


    /**
     * Dates are compared as formatted strings for ordering against stored values, and as
     * PersianDate values against today.
     */
    void onDateSelected(CalendarDay day) {
        String new_date = DateFormatter.format(day.getDate());
        PersianDate newDate = day.getDate();
        if (dateType == TypeCallSelectDayCalender.START_ESTIMATION) {
            // A start estimate falling on weekday value 7 is moved to the next day, and the
            // estimated end is then recomputed as that start plus getCount work days.
            if (newDate.getWeekDay() == 7) {
                newDate = DateFormatter.nextDay(newDate);
                new_date = DateFormatter.format(newDate);
            }
            activity.setFileName(new_date);
            activity.setPath(DateFormatter.format(DateFormatter.addWorkDays(newDate, activity.getCount())));
            hasChanges = true;
            updateToolbar();
        } else if (dateType == TypeCallSelectDayCalender.START_ACTUAL) {
            // An actual start later than an existing end, or later than today, is rejected. When
            // an end exists, getRank is recomputed from the two dates.
            if (activity.getUrl() !=null && !activity.getUrl().equals("") && new_date.compareTo(activity.getUrl()) > 0) {
                view.showErrorMessageNotValidTarikh();
            } else if (newDate.compareTo(today) > 0) {
                view.showErrorStartInFuture();
            } else if (activity.getUrl() == null || activity.getUrl().equals("")) {
                activity.setNote(new_date);
                hasChanges = true;
                updateToolbar();
            } else {
                activity.setNote(new_date);
                activity.setRank(DateFormatter.compareDates(activity.getUrl(), activity.getNote()));
                hasChanges = true;
                updateToolbar();
            }
        } else if (dateType == TypeCallSelectDayCalender.END_ACTAUL) {
            // An actual end earlier than the start, or later than today, is rejected. Setting an
            // end for the first time also marks progress 100 and refreshes the group and progress
            // views.
            if (new_date.compareTo(activity.getNote()) < 0) {
                view.showErrorMessageNotValidTarikh();
            } else if (newDate.compareTo(today) > 0) {
                view.showErrorEndInFuture();
            } else if (activity.getUrl() != null && !activity.getUrl().equals("")) {
                activity.setUrl(new_date);
                activity.setRank(DateFormatter.compareDates(activity.getUrl(), activity.getNote()));
                hasChanges = true;
                updateToolbar();
            } else {
                activity.setUrl(new_date);
                activity.setRank(DateFormatter.compareDates(activity.getUrl(), activity.getNote()));
                activity.setLevel(100);
                hasChanges = true;
                updateToolbar();
                updateGroupView();
                updatePercentView();
            }
        }
        // Run for every outcome, including rejected dates, so the date views always reflect the
        // current record.
        updateDurationView();
        updateStartDateView();
        updateEndDateView();


    }

    /**
     * The first argument is how many more images fit under the limit of 4 used by
     * getImageSlotCount.
     */
    void openImageSelector(){
        view.startSelectImageType((4 - images.size()),images.size());
    }
    /**
     * The index is taken before the add, so it points at the new row and bindStepItem opens the
     * keyboard on it.
     */
    void addStep() {
        editingStepIndex = steps.size();
        ProjectStep step = new ProjectStep();
        step.setTitle("");
        step.setProgress(0);
        step.setActivityId(activity.getId());
        steps.add(step);
        hasChanges = true;
        updateToolbar();
        updateStepView();
    }

    void setItemImageView(TaskDetailInterface.ItemImageView i) {
        itemImageView = i;
    }

    /**
     * Back first closes the other menu, then asks to confirm discarding unsaved edits, and only
     * then closes the screen.
     */
    void onBackPressed(){
        if (otherMenuOpen) {
            otherMenuOpen = false;
            updateOtherMenu();
        } else if (hasChanges) {
            view.startDialogConfirmCancel();
        } else {
            view.finishActivity();
        }
    }

    void setItemStepView(TaskDetailInterface.ItemStepView i) {
        itemStepView = i;
    }
    void cancelOtherMenu(){
        otherMenuOpen = false;
        updateOtherMenu();
    }

    /**
     * Passes only this activity's id as a one-element array.
     */
    void openActivitySelector() {
        long[] array = {activity.getId()};
        view.startSelectOneActivity(array);
    }


    void deleteActivity() {
        view.showDialogSendToServer();
        List list = new ArrayList();
        list.add(activity);
        SendDataHandeler task = new DeleteActivityService(UserSession.getCurrentServerId(), list);
        task.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                view.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showSuccessMessage(message);
                    view.onChangeData();
                    view.finishActivity();
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.dismissDialogSendToServer();
                view.showErrorCode(errorCode);
            }

            @Override
            public void onChangeStateSendData(List errorList) {

            }
        });
        task.send();
    }

    /**
     * A null id is passed as 0.
     */
    void openPrerequisitePicker(){
        view.startFaaliatPishNiaz(prerequisites,activity.getId()==null?0:activity.getId());
    }

    /**
     * Opens the folded area: the expense and milestone sections appear and the extra-options entry
     * is hidden.
     */
    void expandExpenses(){
        expensesCollapsed = false;
        updateExpenseView();
        updateMilestoneView();
        updateExtraOptionsView();
    }

    void addImage(){
        openImageSelector();
    }

    void toggleStepList(){
        view.hideKeyboard();
        stepListExpanded =!stepListExpanded;
        updateStepView();
    }

    void openOtherMenu(){
        otherMenuOpen = true;
        updateOtherMenu();
    }

    void finishView(){
        view.finishActivity();
    }

    /**
     * Acts as a two-step button: the first press stamps today as the actual start; once a start
     * exists, it opens the picker for the actual end with no preset date.
     */
    void onStartDateButton() {
        if(activity.getNote() == null) {
            activity.setNote(DateFormatter.format(today));
            hasChanges = true;
            updateToolbar();
            updateGroupView();
            updateDurationView();
            updateStartDateView();
            updateEndDateView();
            updatePercentView();

        }else {
            dateType = TypeCallSelectDayCalender.END_ACTAUL;
            view.startSelectTarikh(null);
        }
    }
    void showCancelDialog(){
        view.startDialogConfirmCancel();
    }
}
