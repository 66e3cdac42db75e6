/*
 * Builds the rows of an activity list for the current project from its stored stages, plus
 * ActivityEntity objects passed in by the caller. Either calculateAll or calculateOneDay fills
 * activityEntities, appends an ADD_NORMAL placeholder, sets the two empty flags and then sorts.
 * Each DEPENDENT_ACTIVITY stage becomes a PEDAR parent that holds its children and its own
 * trailing placeholder. No method clears activityEntities, so a second calculation on the same
 * instance adds to the rows of the first.
 */
package com.symetix.projectmanagement.main.list_activity;

import com.symetix.projectmanagement.data_calender_utils.UtilsCalender;
import com.symetix.projectmanagement.model.database.MarahelSakhtDB;
import com.symetix.projectmanagement.model.database_enum.ModelTypeImageEnum;
import com.symetix.projectmanagement.model.database_enum.TypeMarhaleSakhtEnum;
import com.symetix.projectmanagement.model.database_utils.DetailHazineMarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.FaaliatPishNiazMarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.ImageUtils;
import com.symetix.projectmanagement.model.database_utils.MarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.StepMarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.UserUtils;
import com.symetix.projectmanagement.model.entity.ActivityEntity;
import com.symetix.projectmanagement.model.entity.ObjectMarhaleSakht;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CalculateListActivity {

    /**
     * Result list, returned as the same instance by getActivityEntities, so a caller holding it
     * sees later additions.
     */
    private List<ActivityEntity> activityEntities = new ArrayList<>();
    /**
     * Both stay false until calculateEmpty runs at the end of calculateAll or calculateOneDay.
     */
    private boolean isZeroMarhale, isZeroActivity;

    boolean isZeroMarhale() {
        return isZeroMarhale;
    }

    boolean isZeroActivity() {
        return isZeroActivity;
    }

    List<ActivityEntity> getActivityEntities() {
        return activityEntities;
    }


    /**
     * Stored children and the caller's entities are both placed under their parent, and todayDate
     * is passed on to createObject for the delay values.
     */
    void calculateAll(List<ActivityEntity> marhaleInFirstTime, String todayDate) {
        Long projectServerId = UserUtils.getProjectServerId();
        List<MarahelSakhtDB> marahelLevel1 = MarahelSakhtUtils.getActivityLevel1(projectServerId);
        marahelLevel1.addAll(MarahelSakhtUtils.getDepentActivityLevel1(projectServerId));
        int size = marahelLevel1.size();
        // The loop runs backwards, so appended dependent parents are handled first. This does not
        // fix the final order, because sort reorders the top level by creation time.
        for (int i = size - 1; i >= 0; i--) {
            MarahelSakhtDB marahelSakhtDB = marahelLevel1.get(i);
            if (marahelSakhtDB.getTypeMarhale() == TypeMarhaleSakhtEnum.ACTIVITY.getType()) {
                ActivityEntity activityEntity = createObject(marahelSakhtDB, todayDate);
                this.activityEntities.add(activityEntity);
            } else if (marahelSakhtDB.getTypeMarhale() == TypeMarhaleSakhtEnum.DEPENDENT_ACTIVITY.getType()) {

                // Entries of any other type fall through both branches and are skipped.
                List<MarahelSakhtDB> dependentActivityLevel2 = MarahelSakhtUtils.getActivityLevel2(projectServerId, marahelSakhtDB.getServerId());
                List<ActivityEntity> activitySelectInParent = getActivitySelectInParent(marhaleInFirstTime, marahelSakhtDB.getServerId());
                // A dependent parent is shown only if it has at least one stored child or one
                // caller entity that points to it; with 0 and 0 it is left out. The same stored
                // list is passed as both the children to build and the list used for the child
                // count.
                if (dependentActivityLevel2.size() + activitySelectInParent.size() > 0) {
                    ActivityEntity activityEntity = createObjectDependActivity(marahelSakhtDB, dependentActivityLevel2, dependentActivityLevel2, activitySelectInParent, todayDate);
                    this.activityEntities.add(activityEntity);
                }
            }
        }

        // Caller entities with no parent join the top level. Those with a parent appear only
        // inside a parent built above.
        for (ActivityEntity activityEntity : marhaleInFirstTime) {
            if (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getParentId() == null) {
                this.activityEntities.add(activityEntity);
            }
        }
        ActivityEntity addNew = new ActivityEntity(TypeViewHolderEnum.ADD_NORMAL, null, new ArrayList<>(), 0, 0);
        this.activityEntities.add(addNew);
        // The placeholder is already added, so a size of 1 inside calculateEmpty means no real
        // rows.
        calculateEmpty(projectServerId, true);
        sort();
    }

    /**
     * The comparator puts ADD_TYPING and ADD_NORMAL rows after all others and orders the rest by
     * their stage's getCreateAt, which must be non-null for every non-placeholder row.
     */
    private void sort() {
        Collections.sort(this.activityEntities, new Comparator<ActivityEntity>() {
            @Override
            public int compare(ActivityEntity o1, ActivityEntity o2) {
                if (o1.getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING || o1.getTypeViewHolder() == TypeViewHolderEnum.ADD_NORMAL) {
                    return 1;
                } else if (o2.getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING || o2.getTypeViewHolder() == TypeViewHolderEnum.ADD_NORMAL) {
                    return -1;
                }
                return o1.getObjectMarhaleSakht().getMarahelSakhtDB().getCreateAt().compareTo(o2.getObjectMarhaleSakht().getMarahelSakhtDB().getCreateAt());
            }
        });
        // Children are sorted with the same rule, so each parent's placeholder ends its child
        // list. Only one level of nesting is sorted.
        for (ActivityEntity activityEntity : this.activityEntities) {
            if (activityEntity.getTypeViewHolder() == TypeViewHolderEnum.PEDAR) {
                Collections.sort(activityEntity.getListChildActivityEntities(), new Comparator<ActivityEntity>() {
                    @Override
                    public int compare(ActivityEntity o1, ActivityEntity o2) {
                        if (o1.getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING || o1.getTypeViewHolder() == TypeViewHolderEnum.ADD_NORMAL) {
                            return 1;
                        } else if (o2.getTypeViewHolder() == TypeViewHolderEnum.ADD_TYPING || o2.getTypeViewHolder() == TypeViewHolderEnum.ADD_NORMAL) {
                            return -1;
                        }
                        return o1.getObjectMarhaleSakht().getMarahelSakhtDB().getCreateAt().compareTo(o2.getObjectMarhaleSakht().getMarahelSakhtDB().getCreateAt());
                    }
                });
            }
        }

    }

    /**
     * A size of 1 means only the placeholder was added. isZeroMarhale is then true when the
     * project has no stages at all, and it is always true for the one-day view (isAll false). For
     * example, a one-day list with no rows sets both flags even if the project has stages.
     */
    private void calculateEmpty(Long projectServerId, boolean isAll) {
        int size = this.activityEntities.size();
        if (size == 1) {
            this.isZeroActivity = true;
            this.isZeroMarhale = MarahelSakhtUtils.getAllMarahelSakht(projectServerId).size() == 0 || !isAll;
        } else {
            this.isZeroMarhale = false;
            this.isZeroActivity = false;
        }
    }

    /**
     * todayDate filters the queries and the caller's entities, while dateSelected is used only for
     * the delay values inside createObject.
     */
    void calculateOneDay(String todayDate, List<ActivityEntity> marhaleInFirstTime, String dateSelected) {
        Long projectServerId = UserUtils.getProjectServerId();
        // Only the ACTIVITY query is filtered by todayDate; dependent parents at level 1 are
        // fetched unfiltered.
        List<MarahelSakhtDB> marahelLevel1 = MarahelSakhtUtils.getActivityLevel1(projectServerId, todayDate);
        marahelLevel1.addAll(MarahelSakhtUtils.getDepentActivityLevel1(projectServerId));
        int size = marahelLevel1.size();
        for (int i = size - 1; i >= 0; i--) {
            MarahelSakhtDB marahelSakhtDB = marahelLevel1.get(i);
            if (marahelSakhtDB.getTypeMarhale() == TypeMarhaleSakhtEnum.ACTIVITY.getType()) {
                ActivityEntity activityEntity = createObject(marahelSakhtDB, dateSelected);
                this.activityEntities.add(activityEntity);
            } else if (marahelSakhtDB.getTypeMarhale() == TypeMarhaleSakhtEnum.DEPENDENT_ACTIVITY.getType()) {

                // Four child sets are gathered: filtered stored children to show, all stored
                // children for the count, filtered caller children to show, and all caller
                // children for the inclusion test.
                List<MarahelSakhtDB> dependentActivityLevel2 = MarahelSakhtUtils.getActivityLevel2(projectServerId, todayDate, marahelSakhtDB.getServerId());
                List<MarahelSakhtDB> dependentActivityLevel2ForMakeObject = MarahelSakhtUtils.getActivityLevel2(projectServerId, marahelSakhtDB.getServerId());
                List<ActivityEntity> activitySelectInParent = getActivitySelectInParent(marhaleInFirstTime, marahelSakhtDB.getServerId(), todayDate);
                List<ActivityEntity> activitySelectInParentAll = getActivitySelectInParent(marhaleInFirstTime, marahelSakhtDB.getServerId());
                // The test mixes filtered stored children with all caller children. With 0
                // filtered stored children and 2 caller children that both start before todayDate,
                // the parent still appears, holding only its placeholder.
                if (dependentActivityLevel2.size() + activitySelectInParentAll.size() > 0) {
                    // tedadKolChild comes from the unfiltered stored list, so it can exceed the
                    // number of children shown.
                    ActivityEntity activityEntity = createObjectDependActivity(marahelSakhtDB, dependentActivityLevel2, dependentActivityLevel2ForMakeObject, activitySelectInParent, dateSelected);
                    this.activityEntities.add(activityEntity);
                }
            }
        }
        for (ActivityEntity activityEntity : marhaleInFirstTime) {
            // String compareTo is lexicographic, so this date filter relies on both dates sharing
            // one fixed-width format; getTarikhShoroPishbini must not be null.
            if (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getParentId() == null &&
                    activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhShoroPishbini().compareTo(todayDate) >= 0) {
                this.activityEntities.add(activityEntity);
            }
        }
        ActivityEntity addNew = new ActivityEntity(TypeViewHolderEnum.ADD_NORMAL, null, new ArrayList<>(), 0, 0);
        this.activityEntities.add(addNew);
        calculateEmpty(projectServerId, false);
        sort();
    }

    /**
     * Keeps the caller entities whose parent id equals serverId. Entities with a null parent are
     * skipped before equals is called, and equals compares the Long values rather than the boxed
     * references.
     */
    private List<ActivityEntity> getActivitySelectInParent(List<ActivityEntity> marhaleInFirstTime, Long serverId) {
        List<ActivityEntity> activityEntities = new ArrayList<>();
        for (ActivityEntity activityEntity : marhaleInFirstTime) {
            if (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getParentId() != null && activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getParentId().equals(serverId)) {
                activityEntities.add(activityEntity);
            }
        }
        return activityEntities;
    }

    /**
     * Same match as the other overload, but an entity is kept only if getTarikhShoroPishbini, or a
     * non-null getTarikhShoroVagheai, compares at or after todayDate.
     */
    private List<ActivityEntity> getActivitySelectInParent(List<ActivityEntity> marhaleInFirstTime, Long serverId, String todayDate) {
        List<ActivityEntity> activityEntities = new ArrayList<>();
        for (ActivityEntity activityEntity : marhaleInFirstTime) {
            if (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getParentId() != null && activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getParentId().equals(serverId)) {
                if (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhShoroPishbini().compareTo(todayDate) >= 0
                        ||
                        (activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhShoroVagheai() != null && activityEntity.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhShoroVagheai().compareTo(todayDate) >= 0)
                )
                    activityEntities.add(activityEntity);
            }
        }
        return activityEntities;
    }

    /**
     * Loads the parent's related rows by server id as createObject does. Its children are
     * childMarhale built through createObject, then the caller's entities, then a placeholder. The
     * count comes from childMarhaleForObject and does not include the caller's entities.
     */
    private ActivityEntity createObjectDependActivity(MarahelSakhtDB parent, List<MarahelSakhtDB> childMarhale, List<MarahelSakhtDB> childMarhaleForObject, List<ActivityEntity> activitySelectInParent, String todayDate) {
        ActivityEntity activityEntity = new ActivityEntity();
        ObjectMarhaleSakht objectMarhaleSakht = new ObjectMarhaleSakht();
        objectMarhaleSakht.setMarahelSakhtDB(parent);
        objectMarhaleSakht.setFaaliatPishNiazs(FaaliatPishNiazMarahelSakhtUtils.getFaaliatPishNiazMarahelSakht(parent.getServerId()));
        objectMarhaleSakht.setDetailHazinehMarhaleSakhts(DetailHazineMarahelSakhtUtils.getStepMarahelSakht(parent.getServerId()));
        objectMarhaleSakht.setStepMarhaleSakhts(StepMarahelSakhtUtils.getStepMarahelSakht(parent.getServerId()));
        objectMarhaleSakht.setImages(ImageUtils.getImages(ModelTypeImageEnum.MARHALE_SAKHT, parent.getServerId()));
        activityEntity.setObjectMarhaleSakht(objectMarhaleSakht);
        List<ActivityEntity> activityEntities = new ArrayList<>();
        for (MarahelSakhtDB marhale : childMarhale) {
            ActivityEntity entity = createObject(marhale, todayDate);
            activityEntities.add(entity);
        }
        activityEntities.addAll(activitySelectInParent);
        ActivityEntity addNew = new ActivityEntity(TypeViewHolderEnum.ADD_NORMAL, null, new ArrayList<>(), 0, 0);
        activityEntities.add(addNew);
        activityEntity.setListChildActivityEntities(activityEntities);
        activityEntity.setTimeStamp(null);
        activityEntity.setTedadKolChild(childMarhaleForObject.size());
        activityEntity.setTypeViewHolder(TypeViewHolderEnum.PEDAR);
        return activityEntity;
    }

    private ActivityEntity createObject(MarahelSakhtDB marahel, String todayDate) {
        ActivityEntity activityEntity = new ActivityEntity();
        ObjectMarhaleSakht objectMarhaleSakht = new ObjectMarhaleSakht();
        objectMarhaleSakht.setMarahelSakhtDB(marahel);
        objectMarhaleSakht.setFaaliatPishNiazs(FaaliatPishNiazMarahelSakhtUtils.getFaaliatPishNiazMarahelSakht(marahel.getServerId()));
        objectMarhaleSakht.setDetailHazinehMarhaleSakhts(DetailHazineMarahelSakhtUtils.getStepMarahelSakht(marahel.getServerId()));
        objectMarhaleSakht.setStepMarhaleSakhts(StepMarahelSakhtUtils.getStepMarahelSakht(marahel.getServerId()));
        objectMarhaleSakht.setImages(ImageUtils.getImages(ModelTypeImageEnum.MARHALE_SAKHT, marahel.getServerId()));
        activityEntity.setObjectMarhaleSakht(objectMarhaleSakht);
        activityEntity.setListChildActivityEntities(new ArrayList<>());
        // Delay rule: a stage with getTarikhPayanVagheai set gets 0, a stage with a non-empty
        // getTarikhShoroVagheai uses calculateDelayDarHalAnjam, and any other stage uses
        // calculateDelayShoroNashode.
        if (marahel.getTarikhPayanVagheai() != null)
            activityEntity.setDelay(0);
        else if (marahel.getTarikhShoroVagheai() != null && !marahel.getTarikhShoroVagheai().equals("")) {
            activityEntity.setDelay(calculateDelayDarHalAnjam(marahel, todayDate));
        } else {
            activityEntity.setDelay(calculateDelayShoroNashode(marahel, todayDate));
        }

        // SAADE_SABT_SHODE is chosen only when every condition holds: no related rows of the four
        // kinds, no contact, not a milestone, an empty or null sharh, a predicted duration of
        // exactly 1, and no actual start. Failing any one of them gives JOZIAAT.
        if (objectMarhaleSakht.getDetailHazinehMarhaleSakhts().size() +
                objectMarhaleSakht.getFaaliatPishNiazs().size() +
                objectMarhaleSakht.getImages().size() +
                objectMarhaleSakht.getStepMarhaleSakhts().size() <= 0 &&
                objectMarhaleSakht.getMarahelSakhtDB().getContactId() == null &&
                !objectMarhaleSakht.getMarahelSakhtDB().getIsMillstone() &&
                (objectMarhaleSakht.getMarahelSakhtDB().getSharh() == null || objectMarhaleSakht.getMarahelSakhtDB().getSharh().equals("")) &&
                objectMarhaleSakht.getMarahelSakhtDB().getModatZamanPishbini() == 1 &&
                (marahel.getTarikhShoroVagheai() == null || marahel.getTarikhShoroVagheai().equals(""))
        ) {
            activityEntity.setTypeViewHolder(TypeViewHolderEnum.SAADE_SABT_SHODE);
        } else {
            activityEntity.setTypeViewHolder(TypeViewHolderEnum.JOZIAAT);
        }
        activityEntity.setTimeStamp(null);
        activityEntity.setTedadKolChild(0);
        return activityEntity;
    }

    /**
     * Moves the work-day difference one step toward zero, and turns 0 into -1. For example, 3
     * becomes 2, 0 becomes -1 and -3 becomes -2.
     */
    private int calculateDelayShoroNashode(MarahelSakhtDB marahel, String todayDate) {
        int diffDay = UtilsCalender.calculateDiffWorkDay(marahel.getTarikhShoroPishbini(), todayDate);
        if (diffDay >= 0) diffDay--;
        else diffDay++;
        return diffDay;
    }

    /**
     * Returns only -1 or 1. The zero-duration branch returns before the division and gives -1 only
     * when diffDay is exactly 1.
     */
    private int calculateDelayDarHalAnjam(MarahelSakhtDB marahel, String todayDate) {
        int diffDay = UtilsCalender.calculateDiffWorkDay(marahel.getTarikhShoroVagheai(), todayDate);

        if (marahel.getModatZamanPishbini() == 0) {
            if (diffDay == 1)
                return -1;
            else
                return 1;
        }
        // Integer division. With diffDay -2 and a duration of 5, (2+1)*100/5 gives 60, so a
        // getDarsadTakmil of 50 returns -1 and one of 60 returns 1.
        int darsadPeshRaft = (-diffDay + 1) * 100 / marahel.getModatZamanPishbini();
        if (darsadPeshRaft > marahel.getDarsadTakmil()) {
            return -1;
        } else {
            return 1;
        }
    }


}
