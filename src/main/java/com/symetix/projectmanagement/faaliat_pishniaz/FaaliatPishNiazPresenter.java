package com.symetix.projectmanagement.faaliat_pishniaz;

import java.util.ArrayList;
import java.util.List;

import app.data.AssignmentRecord;
import app.data.ProjectAttachment;
import app.enums.RelationType;
import app.project.StageRepository;
import app.project.UserSession;

import com.symetix.projectmanagement.faaliat_pishniaz.TypeViewHolderEnum;

/**
 * Handles prerequisite editing logic for current activity.
 */
class FaaliatPishNiazPresenter {

    private FaaliatPishNiazInterface.MainView view;
    private FaaliatPishNiazInterface.HintView hintView;
    private FaaliatPishNiazInterface.ItemStepView itemStepView;

    /**
     * Working list of predecessors. Adapter position equals index + 1, because row 0 is the hint.
     */
    private List items = new ArrayList();
    private Long parentActivityId;
    /**
     * A null editIndex means the next chosen activity is appended; otherwise it replaces the item
     * at that index. relationIndex and lagIndex record which item the open dialog edits.
     */
    private Integer editIndex = null;
    private Integer relationIndex = null;
    private Integer lagIndex = null;

    /**
     * Sets item step view.
     *
     * @param view the view to set
     */
    void setItemStepView(FaaliatPishNiazInterface.ItemStepView view) {
        this.itemStepView = view;
    }

    /**
     * Sets hint view.
     *
     * @param view the view to set
     */
    public void setHintView(FaaliatPishNiazInterface.HintView view) {
        this.hintView = view;
    }

    FaaliatPishNiazPresenter(FaaliatPishNiazInterface.MainView view) {
        this.view = view;
    }

    /**
     * Loads items for current parent activity.
     *
     * @param mainList list of predecessor items
     * @param parentId parent activity id
     */
    void loadItems(List mainList, Long parentId) {
        parentActivityId = parentId;
        items.clear();
        items.addAll(mainList);

        // With no predecessors the picker opens at once in add mode, excluding only the parent.
        if (items.size() == 0) {
            editIndex = null;
            long[] exceptions = new long[]{parentActivityId};
            view.startSelectOneActivity(exceptions);
        }
        view.setTitle();
        view.notifyChangeAdapter();
    }

    /**
     * Returns item count.
     *
     * @return item count
     */
    int getItemCount() {
        // Example: 3 predecessors give 5 rows, with the hint at 0, items at 1 to 3 and add at 4.
        return items.size() + 2;
    }

    /**
     * Returns item view type.
     *
     * @param position item position
     * @return view type
     */
    int getItemViewType(int position) {
        if (position == 0) {
            return TypeViewHolderEnum.HINT.getValue();
        } else if (position == items.size() + 1) {
            return TypeViewHolderEnum.ADD.getValue();
        } else {
            return TypeViewHolderEnum.ITEM.getValue();
        }
    }

    /**
     * Handles add button click.
     */
    void onAddClicked() {
        editIndex = null;
        // Slot 0 holds the parent and the rest hold every current predecessor's user id, so the
        // length is size + 1.
        long[] exceptions = new long[items.size() + 1];
        exceptions[0] = parentActivityId;
        for (int i = 0; i < items.size(); i++) {
            exceptions[i + 1] = ((AssignmentRecord) items.get(i)).getUserId();
        }
        view.startSelectOneActivity(exceptions);
    }

    /**
     * Handles lag click for item.
     *
     * @param position item position
     */
    void onLagClicked(int position) {
        lagIndex = position - 1;
        // The item's status field holds its lag and seeds the picker with the current value.
        int status = ((AssignmentRecord) items.get(lagIndex)).getStatus();
        view.startSelectLag(status);
    }

    /**
     * Handles name click for item.
     *
     * @param position item position
     */
    void onNameClicked(int position) {
        // The edited item's own id stays in the exclusions along with the others.
        editIndex = position - 1;
        long[] exceptions = new long[items.size() + 1];
        exceptions[0] = parentActivityId;
        for (int i = 0; i < items.size(); i++) {
            exceptions[i + 1] = ((AssignmentRecord) items.get(i)).getUserId();
        }
        view.startSelectOneActivity(exceptions);
    }

    /**
     * Handles relation click for item.
     *
     * @param position item position
     */
    void onRelationClicked(int position) {
        relationIndex = position - 1;
        view.startSelectRelation();
    }

    /**
     * Handles delete click for item.
     *
     * @param position item position
     */
    void onDeleteClicked(int position) {
        // Removes by list index: position 1 maps to index 0.
        items.remove(position - 1);
        view.notifyChangeAdapter();
    }

    /**
     * Saves current list and closes screen.
     */
    void onSaveClicked() {
        // Hands over this list itself, not a copy.
        view.setOnChangeData(items);
        view.finishActivity();
    }

    /**
     * Binds list item text.
     *
     * @param position item position
     */
    void bindItemStep(int position) {
        AssignmentRecord current = (AssignmentRecord) items.get(position - 1);


        // The name is looked up by the predecessor's user id under the current server id. An
        // unknown id shows an empty name.
        ProjectAttachment attachment = StageRepository.findByServerId(UserSession.getCurrentServerId(), current.getUserId());
        if (attachment != null) {
            itemStepView.setTextNamePishniaz(attachment.getName());
        } else {
            itemStepView.setTextNamePishniaz("");
        }

        itemStepView.setTextRelation(RelationType.labelOf(current.getType()));
        itemStepView.setTextlag(current.getStatus());

        // The last predecessor sits at position size, so it gets no connector dash.
        if (position == items.size()) {
            itemStepView.hideDashView();
        } else {
            itemStepView.showDashView();
        }
    }

    /**
     * Binds hint text.
     */
    void bindHint() {
        ProjectAttachment attachment = StageRepository.findByServerId(UserSession.getCurrentServerId(), parentActivityId);
        // If the parent is not found, setHint is not called and the row keeps its previous text.
        if (attachment != null) {
            hintView.setHint(attachment.getName());
        }
    }

    /**
     * Applies selected lag and refreshes list.
     *
     * @param lag selected lag
     */
    void applyLag(int lag) {
        AssignmentRecord assignment = (AssignmentRecord) items.get(lagIndex);
        assignment.setStatus(lag);
        view.notifyChangeAdapter();
    }

    /**
     * Applies chosen activity and refreshes list.
     *
     * @param activity chosen activity
     */
    void applyActivity(ProjectAttachment activity) {
        // A new predecessor gets zero lag, a finish-to-start relation and the parent as its
        // project id.
        if (editIndex == null) {
            AssignmentRecord item = new AssignmentRecord();
            item.setStatus(0);
            item.setUserId(activity.getId());
            item.setProjectId(parentActivityId);
            item.setType(RelationType.FINISH_START.getValue());
            items.add(item);
        } else {
            ((AssignmentRecord) items.get(editIndex)).setUserId(activity.getId());
        }
        view.notifyChangeAdapter();
    }

    /**
     * Applies selected relation and refreshes list.
     *
     * @param relationType selected relation
     */
    void applyRelation(RelationType relationType) {
        AssignmentRecord assignment = (AssignmentRecord) items.get(relationIndex);
        assignment.setType(relationType.getValue());
        view.notifyChangeAdapter();
    }

    /**
     * Applies Finish-Finish relation and refreshes list.
     */
    void onRelationFinishFinish() {
        applyRelation(RelationType.FINISH_FINISH);
    }
    /**
     * Applies Finish-Start relation and refreshes list.
     */
    void onRelationFinishStart() {
        applyRelation(RelationType.FINISH_START);
    }
    /**
     * Applies Start-Finish relation and refreshes list.
     */
    void onRelationStartFinish() {
        applyRelation(RelationType.START_FINISH);
    }
    /**
     * Applies Start-Start relation and refreshes list.
     */
    void onRelationStartStart() {
        applyRelation(RelationType.START_START);
    }
}
