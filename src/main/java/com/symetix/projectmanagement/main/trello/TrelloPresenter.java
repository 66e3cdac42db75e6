/*
 * Drives a task board split into three progress groups, each shown as a pager page. loadData runs
 * the task load on a background thread into a TrelloTaskGroups. Back on the UI thread, showResults
 * fills itemsByGroup keyed by ProgressStatus, which the adapters read through getGroupCount,
 * getItemCount and bindItem. openDialogMenu records selectedPosition and currentTab; markItemDone,
 * resetProgress and clearItem then edit that task's attachment and send it with sendUpdate, and a
 * final success reloads the board. init must run first, since it sets currentDate, and bindItem
 * writes into whatever summaryView was last set.
 */
package com.symetix.projectmanagement.main.trello;

import persian.DateFormatter;
import persian.PersianDate;
import persian.PersianDateUtils;

import android.os.CountDownTimer;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.upload.ActivityService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.ProjectAttachment;
import app.data.ProjectStep;

import app.project.DetailCostRepository;
import app.project.StepHelper;
import app.project.UserSession;

import app.status.ProgressStatus;

import com.symetix.projectmanagement.model.entity.TaskItem;

import com.symetix.projectmanagement.utils.ThreadUtils;

public class TrelloPresenter {


    private TrelloInterface.JoziatView summaryView;
    private TrelloInterface.PageTrelloView pageView;
    private TrelloInterface.MainView mainView;
    private TrelloTaskGroups dataStore;
    /**
     * Empty while a load runs and filled by showResults. Its size is the page count, so the pager
     * has zero pages until a load finishes.
     */
    private Map<ProgressStatus, List<TaskItem>> itemsByGroup = new HashMap<>();
    /**
     * Today's date as formatted text, set once in init. The load reads it, and the menu actions
     * write it into attachments.
     */
    private String currentDate;
    /**
     * selectedPosition and currentTab are set together by openDialogMenu and used by the menu
     * actions to pick one task from one group's list.
     */
    private int selectedPosition;
    private ProgressStatus currentTab;
    private boolean isLoading = true;
    private int pageSize = 2;

    TrelloPresenter(TrelloInterface.MainView mainView) {
        this.mainView = mainView;
    }

    /**
     * Shows the send dialog, builds an UPDATE ActivityService for the attachment with its detail
     * costs and steps looked up by the attachment id, and sends it. Both finish callbacks dismiss
     * the dialog. Only FINAL_SUCCESS reloads, so the groups are rebuilt from fresh data only after
     * the server accepts the change.
     */
    private void sendUpdate(ProjectAttachment projectAttachment) {
        mainView.showDialogSendToServer();

        SendDataHandeler service = new ActivityService(UserSession.getCurrentServerId(),
                TypeActionServerEnum.UPDATE,
                projectAttachment,
                new ArrayList<>(),
                new ArrayList<>(),
                DetailCostRepository.loadByStage(projectAttachment.getId()),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                StepHelper.getStepsByMainMarhale(projectAttachment.getId()));

        service.setOnMessageResultServer(new OnMessageResultServer() {

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                mainView.dismissDialogSendToServer();
                // Any state other than FINAL_ERROR or FINAL_SUCCESS only dismisses the dialog,
                // with no message and no reload.
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    mainView.showErrorMessage(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showSuccessMessage(message);
                    loadData();
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                mainView.dismissDialogSendToServer();
                mainView.showErrorCode(onErrorCodeEnum);
            }

            @Override
            public void onChangeStateSendData(List list) {

            }
        });
        service.send();
    }

    /**
     * Picks the row's colour state. A set url gives green with the note as label. With no url and
     * no note, the row is gray with remaining days, or red when remaining days are negative. With
     * no url but a note, the row is blue with the note, or red without a day count when overdue.
     */
    private void bindProgress(TaskItem task, ProjectAttachment projectAttachment) {
        summaryView.setPercent(projectAttachment.getLevel());

        if (projectAttachment.getUrl() != null) {
            summaryView.showGreenState();
            summaryView.showLabelGreen(projectAttachment.getNote());
        } else if (projectAttachment.getNote() == null) {
            if (task.getRemainingDays() >= 0) {
                summaryView.showLabelGray(task.getRemainingDays());
                summaryView.showGrayState();
            } else {
                // Negating turns overdue days positive; remaining days of -3 show a red label of
                // 3.
                summaryView.showLableRed(task.getRemainingDays() * -1);
                summaryView.showRedState(projectAttachment.getLevel());
            }
        } else {
            if (task.getRemainingDays() >= 0) {
                summaryView.showLabelBlue(projectAttachment.getNote());
                summaryView.showBlueState(projectAttachment.getLevel());
            } else {
                summaryView.showLableRed();
                summaryView.showRedState(projectAttachment.getLevel());
            }
        }
    }

    /**
     * No note shows path as the end date. A note without a url shows the note date plus count work
     * days. If the note does not parse, the end date is cleared for this row.
     */
    private void bindEndDate(ProjectAttachment projectAttachment) {
        if (projectAttachment.getNote() == null) {
            summaryView.setTarikhPayan(projectAttachment.getPath());
        } else {
            if (projectAttachment.getUrl() == null) {
                PersianDate parsedDate = PersianDateUtils.parseDate(projectAttachment.getNote());
                if (parsedDate != null) {
                    PersianDate persianTargetDate = DateFormatter.addWorkDays(parsedDate, projectAttachment.getCount());
                    summaryView.setTarikhPayan(DateFormatter.format(persianTargetDate));
                } else {
                    summaryView.setTarikhPayan("");
                }
            } else {
                // With both a note and a url, the url text itself is shown as the end date.
                summaryView.setTarikhPayan(projectAttachment.getUrl());
            }

        }
    }

    private void bindImages(TaskItem task) {
        final int imagecount = task.getDetails().getImages().size();
        if (imagecount == 0) {
            summaryView.hideViewImage();
        } else {
            summaryView.showViewImage();
            summaryView.setValueImage(imagecount);
        }

    }

    /**
     * Counts steps whose progress is exactly 100 and shows that count against the total. For
     * example, 4 steps with 3 at 100 show 3 of 4; a step at 99 does not count.
     */
    private void bindSteps(TaskItem task) {
        int count = 0;
        final int stepCount = task.getDetails().getSteps().size();
        if (stepCount == 0) {
            summaryView.hideViewStep();
        } else {
            summaryView.showViewStep();
            for (ProjectStep projectStep : (List<ProjectStep>) task.getDetails().getSteps()) {
                if (projectStep.getProgress() == 100) {
                    count++;
                }
            }
            summaryView.setValueStep(count, stepCount);
        }

    }

    private void bindTitle(TaskItem task, ProjectAttachment projectAttachment) {
        summaryView.setTitle(projectAttachment.getName());
        if (task.getParentName() == null) {
            summaryView.hideParentName();
        } else {
            summaryView.showParentName();
            summaryView.setParentName(task.getParentName());
        }
    }

    /**
     * Maps SHORO_NASHODE to ungrouped tasks, DARHAL_ANJAM to rated tasks and TAKMIL_SHODE to named
     * tasks. Clearing isLoading stops the pending timer from showing the calculating layout. The
     * adapter is notified last so the pager sees all three groups.
     */
    private void showResults() {
        mainView.showViewPager();
        isLoading = false;
        itemsByGroup.put(ProgressStatus.SHORO_NASHODE, dataStore.getUngroupedTasks());
        itemsByGroup.put(ProgressStatus.DARHAL_ANJAM, dataStore.getRatedTasks());
        itemsByGroup.put(ProgressStatus.TAKMIL_SHODE, dataStore.getNamedTasks());
        mainView.hideViewCalculating();

        mainView.notifyAdapterViewPager();
    }


    /**
     * isLoading is set before the timer starts, so the 150 ms check sees the load as running. The
     * old groups are cleared before the background load begins. On success, and on failure with
     * the groups cleared, showResults is posted to the UI thread.
     */
    private void loadData() {
        MyApplication.getDatabase().clear();
        mainView.hideViewPager();
        isLoading = true;
        startCalculatingTimer();
        itemsByGroup.clear();
        // Each load gets its own TrelloTaskGroups, so the background thread never fills the
        // instance an earlier load produced.
        dataStore = new TrelloTaskGroups();
        new Thread() {
            public void run() {
                try {
                    // Runs off the UI thread, which is why every view update below goes through
                    // ThreadUtils.runOnUiThread.
                    dataStore.loadTasks(currentDate);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showResults();
                        }
                    });

                } catch (Exception e) {
                    // Any exception from loadTasks is printed, and the board is still shown rather
                    // than left on the calculating layout.
                    e.printStackTrace();
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            itemsByGroup.clear();
                            isLoading = false;
                            showResults();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * One-shot 150 ms delay. The calculating layout appears only if the load is still running when
     * it ends, so a fast load never flashes it; onTick has no work.
     */
    private void startCalculatingTimer() {
        new CountDownTimer(150, 150) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (isLoading) {
                    mainView.showCalculatingLayout();
                }
            }

        }.start();
    }

    /**
     * Marks the task chosen in openDialogMenu as done today and sends it. A not-started task gets
     * note and url both set to today and rank 1. Other groups keep their note and get their rank
     * from DateFormatter.compareDates of note and today. Level becomes 100 either way. Nothing
     * happens when the current tab has no list, as before any menu was opened or during a load.
     */
    void markItemDone() {
        List<TaskItem> list = itemsByGroup.get(currentTab);
        if (list != null) {
            TaskItem item = list.get(selectedPosition);
            ProjectAttachment projectAttachment = item.getDetails().getAttachment();

            if (currentTab == ProgressStatus.SHORO_NASHODE) {
                projectAttachment.setNote(currentDate);
                projectAttachment.setUrl(currentDate);
                projectAttachment.setRank(1);
                projectAttachment.setLevel(100);
            } else {
                projectAttachment.setUrl(currentDate);
                projectAttachment.setRank(DateFormatter.compareDates(projectAttachment.getNote(), currentDate));
                projectAttachment.setLevel(100);
            }
            sendUpdate(projectAttachment);
        }
    }

    void setSummaryView(TrelloInterface.JoziatView summaryView) {
        this.summaryView = summaryView;
    }

    void setPageView(TrelloInterface.PageTrelloView pageView) {
        this.pageView = pageView;

    }

    /**
     * Sets currentDate before loading, because the load and the later menu actions both read it.
     */
    public void init() {
        currentDate = DateFormatter.format(PersianDateUtils.today());
        mainView.setTitle();
        loadData();
    }

    void refresh() {
        loadData();
    }

    /**
     * Opens the detail screen by the attachment id of the task at that position in the given
     * group.
     */
    void openTaskDetail(int position, ProgressStatus group) {
        TaskItem task = itemsByGroup.get(group).get(position);
        ProjectAttachment projectAttachment = task.getDetails().getAttachment();
        mainView.startTaskDetail(projectAttachment.getId());
    }

    void openSideMenu() {
        mainView.startSideMenu();
    }

    /**
     * Stores position and group for the menu action that follows, then opens the menu with three
     * flags. Each group puts false in a different slot: the first for DARHAL_ANJAM and
     * TAKMIL_SHODE, the second for SHORO_NASHODE and TAKMIL_SHODE, the third for SHORO_NASHODE and
     * DARHAL_ANJAM. Any other group still updates the selection but opens no menu.
     */
    void openDialogMenu(int position, ProgressStatus group) {
        this.selectedPosition = position;
        this.currentTab = group;
        if (group == ProgressStatus.SHORO_NASHODE) {
            mainView.startDialogMenu(false, true, true);
        } else if (group == ProgressStatus.DARHAL_ANJAM) {
            mainView.startDialogMenu(true, false, true);
        } else if (group == ProgressStatus.TAKMIL_SHODE) {
            mainView.startDialogMenu(true, true, false);
        }
    }

    /**
     * 0 during a load and 3 after showResults, which always puts the same three keys.
     */
    int getGroupCount() {
        return itemsByGroup.size();
    }

    int getPageSize() {
        return pageSize;
    }

    public int getItemCount(ProgressStatus progressStatus) {
        List<TaskItem> list = itemsByGroup.get(progressStatus);
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public int getStartPosition() {
        return 0;
    }

    /**
     * Turns a page position into a group through ProgressStatus.fromCode, so page order follows
     * those codes.
     */
    ProgressStatus getGroupAt(int position) {
        return ProgressStatus.fromCode(position);
    }

    /**
     * Fills summaryView for one row, so the caller must set summaryView to that row's view first.
     * It hides the checkbox and shows the three-dot menu, then binds title, end date, steps,
     * images and progress state. It does nothing if the group is not loaded.
     */
    void bindItem(int position, ProgressStatus progressStatus) {
        List<TaskItem> list = itemsByGroup.get(progressStatus);
        if (list != null) {
            TaskItem task = list.get(position);
            ProjectAttachment projectAttachment = task.getDetails().getAttachment();
            summaryView.hideCheckBox();
            summaryView.showLayoutThreeDotMenu();
            bindTitle(task, projectAttachment);
            bindEndDate(projectAttachment);
            bindSteps(task);
            bindImages(task);
            bindProgress(task, projectAttachment);
        }
    }

    /**
     * Shows the group's item count and label on the page header, and does nothing before that
     * group is loaded.
     */
    void updateHeader(ProgressStatus progressStatus) {
        List<TaskItem> list = itemsByGroup.get(progressStatus);
        if (list != null) {
            pageView.setHeader(list.size(), progressStatus.getLabel());
        }
    }

    void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * For a not-started task, only the note becomes today. Otherwise url and rank are cleared, and
     * a level of exactly 100 drops to 95 while any other level stays; level 60 stays 60. Nothing
     * happens without a loaded current tab.
     */
    void resetProgress() {
        List<TaskItem> list = itemsByGroup.get(currentTab);
        if (list != null) {
            TaskItem item = list.get(selectedPosition);
            ProjectAttachment projectAttachment = item.getDetails().getAttachment();

            if (currentTab == ProgressStatus.SHORO_NASHODE) {
                projectAttachment.setNote(currentDate);
            } else {
                projectAttachment.setUrl(null);
                projectAttachment.setRank(null);
                if (projectAttachment.getLevel() == 100) {
                    projectAttachment.setLevel(95);
                }
            }
            sendUpdate(projectAttachment);
        }
    }

    /**
     * Resets the chosen task to note, url and rank null and level 0. After the reload,
     * bindProgress shows such a task gray or red by its remaining days.
     */
    void clearItem() {
        List<TaskItem> list = itemsByGroup.get(currentTab);
        if (list != null) {
            TaskItem item = list.get(selectedPosition);
            ProjectAttachment projectAttachment = item.getDetails().getAttachment();
            projectAttachment.setNote(null);
            projectAttachment.setUrl(null);
            projectAttachment.setRank(null);
            projectAttachment.setLevel(0);
            sendUpdate(projectAttachment);
        }
    }

    void onRetry() {
        loadData();
    }


}
