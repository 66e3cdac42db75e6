/*
 * Builds the ordered rows of the activity list for the current server id. Activities and top-level
 * dependent activities are read from the repositories and turned into rows; each dependent
 * activity becomes a parent row that holds its child rows, and rows passed in by the caller go
 * under their parent or at top level. loadItems or loadItemsByDate fills the shared items list,
 * then sets singleItem and expandable through updateFlags, then sorts through sortItems, in that
 * order, and the getters read the result afterwards. items is never cleared, so a second load call
 * on the same instance appends to the rows of the first.
 */
package com.symetix.projectmanagement.main.list_activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapter.SyncMode;

import app.data.ProjectAttachment;

import app.enums.ActivityType;
import app.enums.PaymentType;

import com.symetix.projectmanagement.model.entity.ListItem;
import com.symetix.projectmanagement.model.entity.MarhaleSakht;

import app.project.DetailCostRepository;
import app.project.ImageRepository;
import app.project.PreRequirementRepository;
import app.project.UserSession;
import app.project.StageRepository;
import app.project.StepHelper;

import persian.DateFormatter;

class ActivityListBuilder {

    /**
     * Rows in display order after a load, including one add placeholder at top level and one
     * inside each parent row.
     */
    private List<ListItem> items;
    /**
     * Set by updateFlags; since the placeholder is appended before that call, true means no real
     * row was built.
     */
    private boolean singleItem;
    private boolean expandable;

    ActivityListBuilder() {
        items = new ArrayList<>();
    }

    /**
     * Priority for a row with a non-empty note, where sub is DateFormatter.compareDates of the
     * note against serverDate. With a zero count it yields -1 only when sub is 1, which also
     * avoids dividing by zero. Otherwise it turns (1 - sub) into a percentage of count and yields
     * -1 when that exceeds the level. Example: sub -4 and count 10 give 5*100/10 = 50, so level 30
     * yields -1 and level 60 yields 1.
     */
    private int compareByProgress(ProjectAttachment attachment, String serverDate) {
        int sub = DateFormatter.compareDates(attachment.getNote(), serverDate);
        if (attachment.getCount() == 0) {
            return (sub == 1) ? -1 : 1;
        }
        int prog = (-sub + 1) * 100 / attachment.getCount();
        return (prog > attachment.getLevel()) ? -1 : 1;
    }

    /**
     * Priority from the file-name date against serverDate, moved one step toward zero, except that
     * 0 goes to -1: 3 becomes 2, 0 becomes -1 and -3 becomes -2.
     */
    private int compareByOrder(ProjectAttachment attachment, String serverDate) {
        int res = DateFormatter.compareDates(attachment.getFileName(), serverDate);
        if (res >= 0)
            return res - 1;
        else
            return res + 1;
    }

    /**
     * Called after the placeholder is added, so a size of one means only the placeholder is
     * present. expandable is then true when loadAllByProject returns no stages or when checkAll is
     * false. loadItemsByDate passes false, so a single-row date view is always expandable.
     */
    private void updateFlags(Long id, boolean checkAll) {
        if (items.size() == 1) {
            singleItem = true;
            List<ProjectAttachment> activities = StageRepository.loadAllByProject(id);
            expandable = activities.size() == 0 || !checkAll;
        } else {
            singleItem = expandable = false;
        }
    }

    /**
     * Wraps one activity in a row, loading its pre-requirements, detail costs, steps and images by
     * its id. Priority is 0 when the url is set, the progress rule when the note is non-empty, and
     * the order rule otherwise. The row has no children and a child count of 0.
     */
    private ListItem buildItem(ProjectAttachment attachment, String serverDate) {
        ListItem result = new ListItem();
        MarhaleSakht marhaleSakht = new MarhaleSakht();
        marhaleSakht.setAttachment(attachment);
        marhaleSakht.setPreRequirements(PreRequirementRepository.loadByStage(attachment.getId()));
        marhaleSakht.setDetailCosts(DetailCostRepository.loadByStage(attachment.getId()));
        marhaleSakht.setSteps(StepHelper.getStepsByMainMarhale(attachment.getId()));
        marhaleSakht.setImages(ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, attachment.getId()));
        result.setMarhale(marhaleSakht);
        result.setChildren(new ArrayList<>());
        if (attachment.getUrl() != null) {
            result.setPriority(0);
        } else if (attachment.getNote() != null && !attachment.getNote().equals("")) {
            result.setPriority(compareByProgress(attachment, serverDate));
        } else {
            result.setPriority(compareByOrder(attachment, serverDate));
        }
        // JOZIAAT is chosen when the stage has any loaded detail, a parent id, the active flag, a
        // non-empty code, a count other than 1 or a non-empty note. Only a bare stage with a count
        // of exactly 1 gets SAADE_SABT_SHODE.
        if ((marhaleSakht.getPreRequirements().size() +
                marhaleSakht.getDetailCosts().size() +
                marhaleSakht.getSteps().size() +
                marhaleSakht.getImages().size())
                > 0 ||
                marhaleSakht.getAttachment().getParentId() != null
                || marhaleSakht.getAttachment().isActive()
                || (marhaleSakht.getAttachment().getCode() != null
                && !marhaleSakht.getAttachment().getCode().equals(""))
                || marhaleSakht.getAttachment().getCount() != 1
                || (attachment.getNote() != null
                && !attachment.getNote().equals(""))) {
            result.setSyncMode(SyncMode.JOZIAAT);
        } else {
            result.setSyncMode(SyncMode.SAADE_SABT_SHODE);
        }
        result.setSubtitle(null);
        result.setChildCount(0);
        return result;
    }

    /**
     * Builds a PEDAR row whose children are one buildItem row per activity, then the filtered
     * rows, then an add placeholder. The child count comes from allActivities rather than from the
     * shown children, so the date view can show fewer children than it counts. No priority is set
     * here.
     */
    private ListItem buildDependentItem(ProjectAttachment attachment, List<ProjectAttachment> activities,
            List<ProjectAttachment> allActivities, List<ListItem> filtered, String serverDate) {
        ListItem result = new ListItem();
        MarhaleSakht marhaleSakht = new MarhaleSakht();
        marhaleSakht.setAttachment(attachment);
        marhaleSakht.setPreRequirements(PreRequirementRepository.loadByStage(attachment.getId()));
        marhaleSakht.setDetailCosts(DetailCostRepository.loadByStage(attachment.getId()));
        marhaleSakht.setSteps(StepHelper.getStepsByMainMarhale(attachment.getId()));
        marhaleSakht.setImages(ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, attachment.getId()));
        result.setMarhale(marhaleSakht);
        List<ListItem> children = new ArrayList<>();
        for (ProjectAttachment activity : activities) {
            ListItem item = buildItem(activity, serverDate);
            children.add(item);
        }
        children.addAll(filtered);
        children.add(new ListItem(SyncMode.ADD_NORMAL, null, new ArrayList<>(), 0, 0));
        result.setChildren(children);
        result.setSubtitle(null);
        result.setChildCount(allActivities.size());
        result.setSyncMode(SyncMode.PEDAR);
        return result;
    }

    /**
     * Keeps the rows whose attachment's updatedBy equals the given id. Rows with a null updatedBy
     * never match here; the load methods place them at top level instead.
     */
    private List<ListItem> filterByParent(List<ListItem> lists, Long attachment) {
        List<ListItem> result = new ArrayList<>();
        for (ListItem item : lists) {
            if (item.getMarhale().getAttachment().getUpdatedBy() != null
                    && item.getMarhale().getAttachment().getUpdatedBy().equals(attachment)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Applies the same parent match as filterByParent and also requires the file name, or the note
     * when present, to be at or after selectedDate in plain string order.
     */
    private List<ListItem> filterByParentAndDate(List<ListItem> filtered, Long attachment, String selectedDate) {
        List<ListItem> result = new ArrayList<>();
        for (ListItem item : filtered) {
            if (item.getMarhale().getAttachment().getUpdatedBy() != null
                    && item.getMarhale().getAttachment().getUpdatedBy().equals(attachment) &&
                    (item.getMarhale().getAttachment().getFileName().compareTo(selectedDate) >= 0 ||
                            item.getMarhale().getAttachment().getNote() != null && item.getMarhale().getAttachment().getNote().compareTo(selectedDate) >= 0)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * A row still being sent has no token yet and sorts after the stored rows.
     */
    private static int compareTokens(ListItem listItem, ListItem item) {
        String token = listItem.getMarhale().getAttachment().getToken();
        String other = item.getMarhale().getAttachment().getToken();
        if (token == null || other == null) {
            return token == null ? (other == null ? 0 : 1) : -1;
        }
        return token.compareTo(other);
    }

    /**
     * Add placeholders always sort after real rows.
     */
    private void sortItems() {
        // Collections.sort is stable, so rows that tie, such as two with null tokens, keep the
        // reverse-load order in which they were appended.
        Collections.sort(items, new Comparator<ListItem>() {
            @Override
            public int compare(ListItem listItem, ListItem item) {
                if (listItem.getSyncMode() == SyncMode.ADD_TYPING || listItem.getSyncMode() == SyncMode.ADD_NORMAL) {
                    return 1;
                } else if (item.getSyncMode() == SyncMode.ADD_TYPING || item.getSyncMode() == SyncMode.ADD_NORMAL) {
                    return -1;
                } else {
                    return compareTokens(listItem, item);
                }
            }
        });
        // The children of each parent row are sorted with the same rule, so each parent's own
        // placeholder ends up last.
        for (ListItem item : items) {
            if (item.getSyncMode() == SyncMode.PEDAR) {
                Collections.sort(item.getChildren(), new Comparator<ListItem>() {
                    @Override
                    public int compare(ListItem listItem, ListItem item) {
                        if (listItem.getSyncMode() == SyncMode.ADD_TYPING || listItem.getSyncMode() == SyncMode.ADD_NORMAL) {
                            return 1;
                        } else if (item.getSyncMode() == SyncMode.ADD_TYPING || item.getSyncMode() == SyncMode.ADD_NORMAL) {
                            return -1;
                        } else {
                            return compareTokens(listItem, item);
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads all activities for the current server id plus the top-level dependent ones. It walks
     * the combined list from its end, so rows are appended in reverse load order before sorting.
     */
    void loadItems(List<ListItem> filtered, String serverDate) {
        Long id = UserSession.getCurrentServerId();
        List<ProjectAttachment> activities = StageRepository.loadActivities(id);
        activities.addAll(StageRepository.loadDependentActivitiesTop(id));
        for (int i = activities.size() - 1; i >= 0; i--) {
            ProjectAttachment activity = activities.get(i);
            if (activity.getStatus() == ActivityType.ACTIVITY.getValue()) {
                ListItem item = buildItem(activity, serverDate);
                items.add(item);
            } else if (activity.getStatus() == ActivityType.DEPENDENT_ACTIVITY.getValue()) {
                List<ProjectAttachment> children = StageRepository.loadActivitiesByParent(id, activity.getId());
                List<ListItem> filteredItems = filterByParent(filtered, activity.getId());
                // A dependent activity becomes a parent row only when it has stored children or
                // caller rows under it; the same list is passed as both the shown and the counted
                // children.
                if (children.size() + filteredItems.size() > 0) {
                    ListItem item = buildDependentItem(activity, children, children, filteredItems, serverDate);
                    items.add(item);
                }
            }
        }
        // Caller rows with no parent go straight to the top level.
        for (ListItem item : filtered) {
            if (item.getMarhale().getAttachment().getUpdatedBy() == null) {
                items.add(item);
            }
        }
        items.add(new ListItem(SyncMode.ADD_NORMAL, null, new ArrayList<>(), 0, 0));
        updateFlags(id, true);
        sortItems();
    }

    /**
     * Follows the same flow as loadItems but limited to selectedDate. Plain activities come from
     * loadActivitiesByStartDate, and a parent row shows only the children on that date while
     * counting all of them.
     */
    void loadItemsByDate(String selectedDate, List<ListItem> filtered, String serverDate) {
        Long id = UserSession.getCurrentServerId();
        List<ProjectAttachment> activities = StageRepository.loadActivitiesByStartDate(id, selectedDate);
        activities.addAll(StageRepository.loadDependentActivitiesTop(id));
        for (int i = activities.size() - 1; i >= 0; i--) {
            ProjectAttachment activity = activities.get(i);
            if (activity.getStatus() == ActivityType.ACTIVITY.getValue()) {
                ListItem item = buildItem(activity, serverDate);
                items.add(item);
            } else if (activity.getStatus() == ActivityType.DEPENDENT_ACTIVITY.getValue()) {
                List<ProjectAttachment> children = StageRepository.loadActivitiesByDateAndParent(id, selectedDate, activity.getId());
                List<ProjectAttachment> childrenAll = StageRepository.loadActivitiesByParent(id, activity.getId());
                List<ListItem> filteredItem = filterByParentAndDate(filtered, activity.getId(), selectedDate);
                List<ListItem> filteredItems = filterByParent(filtered, activity.getId());
                // The inclusion test uses the undated filteredItems while the row shows the
                // date-filtered filteredItem. A parent whose caller rows all fall before
                // selectedDate and that has no dated children therefore still appears, holding
                // only its placeholder.
                if (children.size() + filteredItems.size() > 0) {
                    ListItem item = buildDependentItem(activity, children, childrenAll, filteredItem, serverDate);
                    items.add(item);
                }
            }
        }
        // Top-level caller rows are kept only when their file name is at or after selectedDate in
        // string order.
        for (ListItem item : filtered) {
            if (item.getMarhale().getAttachment().getUpdatedBy() == null &&
                    item.getMarhale().getAttachment().getFileName().compareTo(selectedDate) >= 0) {
                items.add(item);
            }
        }
        items.add(new ListItem(SyncMode.ADD_NORMAL, null, new ArrayList<>(), 0, 0));
        // Passing false makes a single-row result expandable whatever stages are stored.
        updateFlags(id, false);
        sortItems();
    }

    /**
     * Returns the live list as a raw type, so callers also see rows that a later load call
     * appends.
     */
    List getItems() {
        return items;
    }

    boolean isSingleItem() {
        return singleItem;
    }

    boolean isExpandable() {
        return expandable;
    }

}
