/*
 * Builds the three task lists for the current project. loadTasks reads the project's stages and
 * wraps each one in a TaskItem with its costs, images, prerequisites, steps and parent name. Each
 * item is sorted into one list by the first non-empty field among url and note, and items with
 * neither go to the ungrouped list. Rated and ungrouped items also get a state computed against
 * the given date. Each list is then sorted by the same field that chose it, and the getters return
 * the lists themselves.
 */
package com.symetix.projectmanagement.main.trello;

import persian.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.data.ProjectAttachment;

import app.enums.PaymentType;

import app.project.DetailCostRepository;
import app.project.ImageRepository;
import app.project.PreRequirementRepository;
import app.project.StageRepository;
import app.project.StepHelper;
import app.project.UserSession;

import com.symetix.projectmanagement.model.entity.MarhaleSakht;
import com.symetix.projectmanagement.model.entity.TaskItem;

class TrelloTaskGroups {

    private List<TaskItem> ungroupedTasks = new ArrayList<>();
    private List<TaskItem> ratedTasks = new ArrayList<>();
    private List<TaskItem> namedTasks = new ArrayList<>();

    /**
     * With a zero count the result is -1 only when compareDates returns 1, and otherwise 1.
     * Otherwise progress is (1 - comparison) * 100 / count. For example, comparison 0 and count 4
     * give 25, which yields -1 when getLevel() is below 25 and 1 otherwise.
     */
    private int compareByPercent(ProjectAttachment item, String referenceDate) {
        int comparison = DateFormatter.compareDates(item.getNote(), referenceDate);
        int result;
        if (item.getCount() == 0) {
            result = comparison == 1 ? -1 : 1;
        } else {
            int progress = (1 - comparison) * 100 / item.getCount();
            result = progress > item.getLevel() ? -1 : 1;
        }
        return result;
    }

    /**
     * Non-negative comparisons drop by one and negative ones rise by one. So 1 becomes 0, 0
     * becomes -1, and -1 becomes 0.
     */
    private int compareByTitle(ProjectAttachment item, String referenceDate) {
        int comparison = DateFormatter.compareDates(item.getFileName(), referenceDate);
        if (comparison >= 0) {
            comparison--;
        } else {
            comparison++;
        }
        return comparison;
    }

    /**
     * Runs four repository lookups keyed by the stage id. The parent name comes from the stage
     * that findByServerId returns for the project and getUpdatedBy(), and it is null when no stage
     * is found.
     */
    private TaskItem createItem(ProjectAttachment item, Long projectServerId) {
        MarhaleSakht anTaskItem = new MarhaleSakht();
        anTaskItem.setItem(item);
        anTaskItem.setDetailCosts(DetailCostRepository.loadByStage(item.getId()));
        anTaskItem.setImages(
                ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, item.getId())
        );
        anTaskItem.setPreRequirements(PreRequirementRepository.loadByStage(item.getId()));
        anTaskItem.setSteps(StepHelper.getStepsByMainMarhale(item.getId()));

        TaskItem result = new TaskItem();
        result.setMarhaleSakht(anTaskItem);

        ProjectAttachment temp = StageRepository.findByServerId(
                projectServerId,
                item.getUpdatedBy()
        );

        if (temp != null) {
            result.setParentName(temp.getName());
        } else {
            result.setParentName(null);
        }

        return result;
    }

    /**
     * The sort keys are never null here, because loadTasks only adds items to ratedTasks and
     * namedTasks when that field is non-empty. Ordering is plain String.compareTo, which is
     * lexicographic.
     */
    private void sortRatedTasks() {
        Collections.sort(ratedTasks, new Comparator<TaskItem>() {
            @Override
            public int compare(TaskItem item1, TaskItem item2) {
                return item1.getMarhaleSakht().getItem().getNote()
                        .compareTo(item2.getMarhaleSakht().getItem().getNote());
            }
        });
    }

    private void sortNamedTasks() {
        Collections.sort(namedTasks, new Comparator<TaskItem>() {
            @Override
            public int compare(TaskItem item1, TaskItem item2) {
                return item1.getMarhaleSakht().getItem().getUrl()
                        .compareTo(item2.getMarhaleSakht().getItem().getUrl());
            }
        });
    }

    private void sortUngroupedTasks() {
        Collections.sort(ungroupedTasks, new Comparator<TaskItem>() {
            @Override
            public int compare(TaskItem item1, TaskItem item2) {
                return item1.getMarhaleSakht().getItem().getFileName()
                        .compareTo(item2.getMarhaleSakht().getItem().getFileName());
            }
        });
    }

    void loadTasks(String currentDate) {
        Long projectServerId = UserSession.getCurrentServerId();
        List<ProjectAttachment> marhaleSakhts =
                StageRepository.loadActivitiesByProject(projectServerId);

        for (ProjectAttachment item : marhaleSakhts) {
            // The url check comes first, so an item with both a url and a note goes to namedTasks
            // and gets no state.
            if (item.getUrl() != null && !item.getUrl().equals("")) {
                TaskItem anItem = createItem(item, projectServerId);
                namedTasks.add(anItem);
            } else if (item.getNote() != null && !item.getNote().equals("")) {
                TaskItem anItem = createItem(item, projectServerId);
                int compareResult = compareByPercent(item, currentDate);
                anItem.setState(compareResult);

                ratedTasks.add(anItem);
            } else {
                TaskItem anItem = createItem(item, projectServerId);
                int compareResult = compareByTitle(item, currentDate);
                anItem.setState(compareResult);

                ungroupedTasks.add(anItem);
            }
        }

        // Sorting runs once after every item is added, so each list ends ordered by its own key.
        sortNamedTasks();
        sortRatedTasks();
        sortUngroupedTasks();
    }

    /**
     * Returns the live list as a raw List, so callers see later changes and can cast elements to
     * TaskItem.
     */
    List getRatedTasks() {
        return ratedTasks;
    }

    List getNamedTasks() {
        return namedTasks;
    }

    List getUngroupedTasks() {
        return ungroupedTasks;
    }
}
