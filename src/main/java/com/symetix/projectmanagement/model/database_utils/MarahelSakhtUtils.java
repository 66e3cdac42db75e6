/*
 * Reads and writes construction-stage rows (MarahelSakhtDB) through the application's greenDAO
 * session, along with the child records attached to each stage. Lookups split stages into
 * top-level ones (null ParentId) and children of a given parent, and further by TypeMarhale into
 * activity, non-activity and dependent-activity rows. Child rows (images, steps, cost details,
 * prerequisite activities) are reached only through the stage's serverId, so insert replaces them
 * and delete removes them by that key. Most lookups catch exceptions, print them and return an
 * empty list or null, but getAllMarahelSakht and deleteAll let query errors through.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.DetailHazinehMarhaleSakhtDB;
import com.symetix.projectmanagement.model.database.FaaliatPishNiazDB;
import com.symetix.projectmanagement.model.database.ImageDB;
import com.symetix.projectmanagement.model.database.MarahelSakhtDB;
import com.symetix.projectmanagement.model.database.MarahelSakhtDBDao;
import com.symetix.projectmanagement.model.database.StepMarhaleSakhtDB;
import com.symetix.projectmanagement.model.database_enum.ModelTypeImageEnum;
import com.symetix.projectmanagement.model.database_enum.TypeMarhaleSakhtEnum;
import com.symetix.projectmanagement.model.entity.ObjectMarhaleSakht;

import java.util.ArrayList;
import java.util.List;

public class MarahelSakhtUtils {
    /**
     * Fetched from the application's DAO session on each call; no DAO is cached in this class.
     */
    private static MarahelSakhtDBDao getMarahelSakhtDao() {
        return MyApplication.getDaoSession().getMarahelSakhtDBDao();
    }

    /**
     * Top-level stages only (ParentId null) of one project, sorted by Name ascending; an error
     * also yields an empty list, so callers cannot tell a failure from a project with no stages.
     */
    public static List<MarahelSakhtDB> getAllMarhelSakht1(Long projectId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.ParentId.isNull()).orderAsc(MarahelSakhtDBDao.Properties.Name).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Direct children of parentId only, sorted by Name; grandchildren do not match, since their
     * ParentId points to a child.
     */
    public static List<MarahelSakhtDB> getAllMarahelSakht2(Long projectId, Long parentId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.ParentId.eq(parentId)).orderAsc(MarahelSakhtDBDao.Properties.Name).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    /**
     * Builds the search text from the name plus a space and Sharh when Sharh is not null, e.g.
     * name "A" and Sharh "B" give "A B". A null stage throws inside the try and yields the empty
     * string.
     */
    public static String getNameSearch(MarahelSakhtDB marahelSakhtDB){
        try{
            String name=marahelSakhtDB.getName();
            if(marahelSakhtDB.getSharh()!=null){
                name+=" "+marahelSakhtDB.getSharh();
            }
            return name;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Finds a top-level stage by serverId. greenDAO's unique() throws when more than one row
     * matches, and that is caught here, so no match and several matches both give null.
     */
    public static MarahelSakhtDB getOneMarahelSakhat1(Long projectId, Long serverId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.ServerId.eq(serverId), MarahelSakhtDBDao.Properties.ParentId.isNull()).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same lookup as getOneMarahelSakhat1 but with no ParentId condition, so top-level and child
     * stages both match.
     */
    public static MarahelSakhtDB getOneMarahelSakhat(Long projectId, Long serverId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.ServerId.eq(serverId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Counterpart restricted to child stages (ParentId not null).
     */
    public static MarahelSakhtDB getOneMarahelSakhat2(Long projectId, Long serverId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.ServerId.eq(serverId),MarahelSakhtDBDao.Properties.ParentId.isNotNull()).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Children keyed by the stage's serverId go first, then the stage row. One try covers all five
     * steps, so if any step throws, every later step, including removal of the stage row, is
     * skipped and the error is only printed.
     */
    public static void delete(MarahelSakhtDB marahelSakhtDB) {
        try {
            // Images are looked up by the MARHALE_SAKHT model type together with serverId, which
            // limits the removal to this stage's images.
            ImageUtils.deleteImage(ImageUtils.getImages(ModelTypeImageEnum.MARHALE_SAKHT,marahelSakhtDB.getServerId()));
            StepMarahelSakhtUtils.delete(marahelSakhtDB.getServerId());
            DetailHazineMarahelSakhtUtils.delete(marahelSakhtDB.getServerId());
            FaaliatPishNiazMarahelSakhtUtils.delete(marahelSakhtDB.getServerId());
            getMarahelSakhtDao().delete(marahelSakhtDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stage of the project, top-level and child alike, each through delete so its
     * images, steps, cost details and prerequisites go too; an error from the initial query is not
     * caught here.
     */
    public static void deleteAll(Long projectId) {
        List<MarahelSakhtDB> list = getAllMarahelSakht(projectId);
        for (MarahelSakhtDB db : list) {
            MarahelSakhtUtils.delete(db);
        }
    }

    /**
     * Every stage of the project regardless of ParentId or type, unsorted; it has no try, so query
     * errors reach the caller.
     */
    public static List<MarahelSakhtDB> getAllMarahelSakht(Long projectId) {
        return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId)).list();
    }

    public static List<MarahelSakhtDB> getAllActivity(Long projectId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId),MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.ACTIVITY.getType())).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Top-level activities that are due or running at faazLoad, built as two queries joined into
     * one list. The first takes rows with no actual start or end whose planned start is le
     * faazLoad; the second takes rows whose actual start is le faazLoad and that have no actual
     * end. One part needs a null actual start and the other a non-null one, so no row appears
     * twice. Rows with an actual end are in neither part. Not-started rows come first.
     */
    public static List<MarahelSakhtDB> getActivityLevel1(Long projectId, String faazLoad) {
        try {
            List<MarahelSakhtDB> list=getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.ACTIVITY.getType()), MarahelSakhtDBDao.Properties.TarikhShoroPishbini.le(faazLoad), MarahelSakhtDBDao.Properties.ParentId.isNull()
                    ,MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNull(),MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull()).list();
            list.addAll(getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.ACTIVITY.getType()), MarahelSakhtDBDao.Properties.ParentId.isNull()
                    ,MarahelSakhtDBDao.Properties.TarikhShoroVagheai.le(faazLoad),MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNotNull(),MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull()).list());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    /**
     * All top-level activities, without the date filter of the overload above.
     */
    public static List<MarahelSakhtDB> getActivityLevel1(Long projectId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.ACTIVITY.getType()), MarahelSakhtDBDao.Properties.ParentId.isNull()).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<MarahelSakhtDB> getNotActivityLevel1(Long projectId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.NOT_ACTIVITY.getType()), MarahelSakhtDBDao.Properties.ParentId.isNull()).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Top-level DEPENDENT_ACTIVITY stages; getDepentActivityLevel1 runs the same query.
     */
    public static List<MarahelSakhtDB> getDependActivityLevel1(Long projectId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.DEPENDENT_ACTIVITY.getType()), MarahelSakhtDBDao.Properties.ParentId.isNull()).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Same two-part due-or-running selection as getActivityLevel1(projectId, faazLoad), applied to
     * the children of parentId instead of to top-level stages.
     */
    public static List<MarahelSakhtDB> getActivityLevel2(Long projectId, String faazLoad, Long parentId) {
        try {
            List<MarahelSakhtDB> list =  getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.ACTIVITY.getType()), MarahelSakhtDBDao.Properties.TarikhShoroPishbini.le(faazLoad), MarahelSakhtDBDao.Properties.ParentId.eq(parentId),MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNull(),MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull()).list();
            list.addAll(getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.ACTIVITY.getType()), MarahelSakhtDBDao.Properties.TarikhShoroVagheai.le(faazLoad), MarahelSakhtDBDao.Properties.ParentId.eq(parentId),MarahelSakhtDBDao.Properties.TarikhShoroVagheai.isNotNull(),MarahelSakhtDBDao.Properties.TarikhPayanVagheai.isNull()).list());
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * All activity-type children of parentId, with no date filter.
     */
    public static List<MarahelSakhtDB> getActivityLevel2(Long projectId, Long parentId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.ACTIVITY.getType()), MarahelSakhtDBDao.Properties.ParentId.eq(parentId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<MarahelSakhtDB> getNotActivityLevel2(Long projectId, Long parentId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.NOT_ACTIVITY.getType()), MarahelSakhtDBDao.Properties.ParentId.eq(parentId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static List<MarahelSakhtDB> getDepentActivityLevel1(Long projectId) {
        try {
            return getMarahelSakhtDao().queryBuilder().where(MarahelSakhtDBDao.Properties.ProjectId.eq(projectId), MarahelSakhtDBDao.Properties.TypeMarhale.eq(TypeMarhaleSakhtEnum.DEPENDENT_ACTIVITY.getType()), MarahelSakhtDBDao.Properties.ParentId.isNull()).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Saves a stage and fully replaces its children. The stage row is inserted or replaced, then
     * for each child kind the rows under its serverId are deleted before the given list is
     * inserted, so children missing from the lists are dropped. Images are not cleared wholesale:
     * only deleteImages are removed and insertImages added. Returns true when every step runs and
     * false on the first exception; steps that already ran are not undone.
     */
    public static boolean insert(MarahelSakhtDB marahelSakhtDB, List<FaaliatPishNiazDB> faaliatPishNiazDBS, List<DetailHazinehMarhaleSakhtDB> detailHazinehMarhaleSakhtDBS, List<StepMarhaleSakhtDB> stepMarhaleSakhtDBS, List<ImageDB> insertImages, List<ImageDB> deleteImages) {
        try {
            getMarahelSakhtDao().insertOrReplace(marahelSakhtDB);
            FaaliatPishNiazMarahelSakhtUtils.delete(marahelSakhtDB.getServerId());
            FaaliatPishNiazMarahelSakhtUtils.insert(faaliatPishNiazDBS);
            DetailHazineMarahelSakhtUtils.delete(marahelSakhtDB.getServerId());
            DetailHazineMarahelSakhtUtils.insert(detailHazinehMarhaleSakhtDBS);
            StepMarahelSakhtUtils.delete(marahelSakhtDB.getServerId());
            StepMarahelSakhtUtils.insert(stepMarhaleSakhtDBS);
            ImageUtils.deleteImage(deleteImages);
            ImageUtils.insertImages(insertImages);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Applies a sync batch, with every add processed before any delete. For each added stage, the
     * images stored under its serverId are compared with the incoming ones, and the result of
     * compareOldImageAndCurrentImageForSync is passed as the images to delete. All incoming images
     * are passed as the images to insert. insert's boolean result is ignored, so one failed item
     * does not stop the batch.
     */
    public static void addListAndDeleteList(List<ObjectMarhaleSakht> addToList, List<ObjectMarhaleSakht> deleteToList) {
        for (ObjectMarhaleSakht objectMarhaleSakht : addToList) {
            // Stored images must be read before insert runs, because insert itself deletes and
            // adds image rows.
            List<ImageDB> images = ImageUtils.getImages(ModelTypeImageEnum.MARHALE_SAKHT, objectMarhaleSakht.getMarahelSakhtDB().getServerId());
            List<ImageDB> idToDelete = ImageUtils.compareOldImageAndCurrentImageForSync(objectMarhaleSakht.getImages(), images);
            insert(objectMarhaleSakht.getMarahelSakhtDB(), objectMarhaleSakht.getFaaliatPishNiazs(), objectMarhaleSakht.getDetailHazinehMarhaleSakhts(), objectMarhaleSakht.getStepMarhaleSakhts(), objectMarhaleSakht.getImages(), idToDelete);
        }
        for (ObjectMarhaleSakht objectMarhaleSakht : deleteToList) {
            delete(objectMarhaleSakht.getMarahelSakhtDB());
        }
    }

    public static void insert(MarahelSakhtDB marahelSakhtDB) {
    }
}
