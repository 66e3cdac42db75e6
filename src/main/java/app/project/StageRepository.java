/*
 * Persists a stage, a ProjectAttachment row in MarahelSakhtDBDao, together with its child data:
 * AssignmentRecord prerequisites, ScheduleRecord detail costs, steps handled by StepHelper, and
 * DocumentRecord images stored under PaymentType.MARHALE_SAKHT. Saving writes the stage row and
 * then replaces each child set by deleting what is stored for the stage id and inserting the given
 * list; images are reconciled by server id instead. Deleting clears the children first and the
 * stage row last. The queries split stages by TypeMarhale and by ParentId, where a null ParentId
 * marks a root.
 */
package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.MarahelSakhtDBDao;

import app.data.AssignmentRecord;
import app.data.DocumentRecord;
import app.data.ProjectAttachment;
import app.data.ScheduleRecord;
import app.enums.ActivityType;
import app.enums.PaymentType;
import com.symetix.projectmanagement.model.entity.MarhaleSakht;

import java.util.ArrayList;
import java.util.List;

public abstract class StageRepository {

    public static void saveAndDelete(List<MarhaleSakht> stages, List<MarhaleSakht> deletedStages) {
        for (MarhaleSakht stage : stages) {
            // Images stored before this save are loaded so that missingFrom can pick those whose
            // server id is absent from the new list; they are passed on as removedImages. Example:
            // stored ids 7, 8 and new ids 8, 9 remove 7, and saveMissing then adds only 9.
            List<DocumentRecord> images = ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, stage.getStage().getId());
            saveStageWithDetails(stage.getStage(), stage.getPreRequirements(), stage.getDetailCosts(), stage.getSteps(), stage.getImages(),
                    ImageRepository.missingFrom(stage.getImages(), images));
        }
        // Deleted stages are handled after all the saves.
        for (MarhaleSakht stage : deletedStages)
            delete(stage.getStage());
    }

    public static void delete(ProjectAttachment mainStage) {
        try {
            // Order: images with their files, steps, detail costs, prerequisites, then the stage
            // row. A failure stops the remaining steps and is only printed, so the stage row
            // stays.
            List<DocumentRecord> records = ImageRepository.loadByModel(PaymentType.MARHALE_SAKHT, mainStage.getId());
            ImageRepository.deleteAll(records);
            StepHelper.deleteStepsByMainMarhale(mainStage.getId());
            DetailCostRepository.deleteByStage(mainStage.getId());
            PreRequirementRepository.deleteByStage(mainStage.getId());
            getDao().delete(mainStage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteByProject(Long projectId) {
        // loadAllByProject has no catch, so a failed load throws out of this method instead of
        // giving an empty list.
        List<ProjectAttachment> stages = loadAllByProject(projectId);
        for (ProjectAttachment stage : stages)
            delete(stage);
    }

    public static List<ProjectAttachment> loadActivities(Long projectId) {
        try {
            // Root activities only: ParentId IS NULL.
            return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.ParentId.isNull())
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectAttachment> loadActivitiesByStartDate(Long projectId, String startDate) {
        try {
            // First part: rows whose TarikhShoroPishbini is at or before startDate and whose
            // TarikhShoroVagheai and TarikhPayanVagheai are both null. startDate is compared with
            // le against the stored columns, so both must use a format whose ordering follows
            // time.
            List<ProjectAttachment> result = getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.TarikhShoroPishbini.le(startDate),
                    MarahelSakhtDBDao.Properties.ParentId.isNull(),
                    MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNull(),
                    MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull())
                    .list();
            // Second part: rows whose TarikhShoroVagheai is set and at or before startDate while
            // TarikhPayanVagheai is null. The parts never overlap, because one requires a null
            // TarikhShoroVagheai and the other a non-null one; rows of the first part come first
            // in the result.
            result.addAll(getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.ParentId.isNull(),
                    MarahelSakhtDBDao.Properties.TarikhShoroVagheai.le(startDate),
                    MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNotNull(),
                    MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull())
                    .list());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectAttachment> loadActivitiesByParent(Long projectId, Long parentId) {
        try {
            return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.ParentId.eq(parentId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectAttachment> loadActivitiesByDateAndParent(Long projectId, String startDate, Long parentId) {
        try {
            // Same two-part filter as loadActivitiesByStartDate, limited to the direct children of
            // parentId instead of roots.
            List<ProjectAttachment> result = getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.TarikhShoroPishbini.le(startDate),
                    MarahelSakhtDBDao.Properties.ParentId.eq(parentId),
                    MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNull(),
                    MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull())
                    .list();
            result.addAll(getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.TarikhShoroVagheai.le(startDate),
                    MarahelSakhtDBDao.Properties.ParentId.eq(parentId),
                    MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNotNull(),
                    MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull())
                    .list());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectAttachment> loadActivitiesByProject(Long projectId) {
        try {
            // Every activity of the project at any depth, with no ParentId filter.
            return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.ACTIVITY.getValue()))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectAttachment> loadAllByProject(Long projectId) {
        // All stage types; unlike the other queries, errors are not caught here.
        return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId))
                .list();
    }

    public static List<ProjectAttachment> loadDependentActivities(Long projectId) {
        try {
            // Root stages of type DEPENDENT_ACTIVITY.
            return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.DEPENDENT_ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.ParentId.isNull())
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectAttachment> loadDependentActivitiesTop(Long projectId) {
        try {
            // Same filter as loadDependentActivities: root DEPENDENT_ACTIVITY stages.
            return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.DEPENDENT_ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.ParentId.isNull())
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static MarahelSakhtDBDao getDao() {
        return MyApplication.getDatabase().getMarahelSakhtDBDao();
    }

    public static List<ProjectAttachment> loadNotActivityRoots(Long projectId) {
        try {
            // Root NOT_ACTIVITY stages; loadNotActivitiesByParent gives the level below a given
            // parent.
            return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.NOT_ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.ParentId.isNull())
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<ProjectAttachment> loadNotActivitiesByParent(Long projectId, Long parentId) {
        try {
            return getDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.TypeMarhale.eq(ActivityType.NOT_ACTIVITY.getValue()),
                    MarahelSakhtDBDao.Properties.ParentId.eq(parentId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static ProjectAttachment findByServerId(Long projectId, Long serverId) {
        try {
            // Server ids are matched within the project; any query exception yields null.
            return getDao().queryBuilder().where(
                    MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),
                    MarahelSakhtDBDao.Properties.ServerId.eq(serverId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean saveStageWithDetails(ProjectAttachment mainStage, List<AssignmentRecord> preRequirements, List<ScheduleRecord> details,
                                               List steps, List<DocumentRecord> images, List<DocumentRecord> removedImages) {
        try {
            // The stage row is written before the child sets keyed by mainStage.getId(). Child
            // records are saved as given, so they must already reference this stage.
            getDao().insertOrReplace(mainStage);
            // Each child set is replaced as a whole: the rows stored for the stage are deleted,
            // then the given list is inserted.
            PreRequirementRepository.deleteByStage(mainStage.getId());
            PreRequirementRepository.saveAll(preRequirements);
            DetailCostRepository.deleteByStage(mainStage.getId());
            DetailCostRepository.saveAll(details);
            StepHelper.deleteStepsByMainMarhale(mainStage.getId());
            StepHelper.saveSteps(steps);
            // Images are not cleared as a whole: only removedImages are deleted, with their files,
            // and images whose server id is not yet stored are added.
            ImageRepository.deleteAll(removedImages);
            ImageRepository.saveMissing(images);
            // true only when every step completed; on false, the steps done before the failure
            // stay written.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
