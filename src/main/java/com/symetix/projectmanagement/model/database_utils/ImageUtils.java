/*
 * Keeps ImageDB rows, tied to a model by a ModelTypeImageEnum value and a model id, in step with
 * local files and server lists. Deleting an image removes its local file first and then its row,
 * each step in its own try. For sync, two comparisons by server id find old images absent from a
 * new list and current images absent from an old list. insertImages adds only images whose server
 * id is not stored yet.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.ImageDB;
import com.symetix.projectmanagement.model.database.ImageDBDao;
import com.symetix.projectmanagement.model.database_enum.ModelTypeImageEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    private static ImageDBDao getImageDao() {
        return MyApplication.getDaoSession().getImageDBDao();
    }

    /**
     * Has no try, so DAO errors reach the caller.
     */
    public static void insert(ImageDB imageDB) {
        ImageUtils.getImageDao().insertOrReplace(imageDB);
    }

    public static List<ImageDB> getImages(ModelTypeImageEnum modelTypeEnum, Long modelId) {
        try {
            return ImageUtils.getImageDao().queryBuilder().where(ImageDBDao.Properties.ModelType.eq(
                    modelTypeEnum.getModelType()), ImageDBDao.Properties.ModelId.eq(modelId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void deleteImage(List<ImageDB> images) {
        for (ImageDB imageDB : images)
            deleteImage(imageDB);

    }

    /**
     * Separate try blocks let the row be deleted even when the file step fails, for example when
     * the local path is null and new File throws.
     */
    private static void deleteImage(ImageDB imageDB){
        try {
            File file = new File(imageDB.getPathLocal());
            if (file.exists())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ImageUtils.getImageDao().delete(imageDB);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips any image whose server id already has a row, so existing rows are not overwritten
     * here. A lookup error returns null and lets the insert go ahead.
     */
    public static void insertImages(List<ImageDB> imageDBS) {
        for (ImageDB imageDB: imageDBS) {
            if(getOneImage(imageDB.getServerId()) == null)
                ImageUtils.insert(imageDB);
        }
    }

    /**
     * Matches on server id alone, across all models and model types.
     */
    public static ImageDB getOneImage(Long serverId) {
        try {
            return ImageUtils.getImageDao().queryBuilder().where(
                    ImageDBDao.Properties.ServerId.eq(serverId)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Old images whose server id no longer appears in the new list
    public static List<ImageDB> calculateDeleteImage(List<ImageDB> oldImageList, List<ImageDB> newImagesList) {
        List<ImageDB> addTodelete = new ArrayList<>();
        for (ImageDB image : oldImageList) {
            // Set to false once a new image has the same server id, and images still true are
            // collected. For example, old ids 1, 2, 3 and new ids 2, 3 give [1].
            boolean haveInNew = true;
            for (ImageDB imageNew : newImagesList) {
                if (image.getServerId().equals(imageNew.getServerId())) {
                    haveInNew = false;
                    break;
                }
            }
            if(haveInNew) {
                addTodelete.add(image);
            }
        }
        return addTodelete;
    }

    // Current images (walked from the end) whose server id is missing from the old list
    public static List<ImageDB> compareOldImageAndCurrentImageForSync(List<ImageDB> oldImage, List<ImageDB> currentImage) {
        List<ImageDB> imageDeleted = new ArrayList<>();
        // Walking from the end puts results in the reverse of currentImage order: current ids 1,
        // 2, 3 with old id 2 give [3, 1].
        for (int i = currentImage.size() - 1; i >= 0; i--) {
            boolean flag = true;
            for (ImageDB imageDB : oldImage) {
                if (currentImage.get(i).getServerId().equals(imageDB.getServerId())) {
                    flag = false;
                    break;
                }
            }
            if (flag)
                imageDeleted.add(currentImage.get(i));
        }
        return imageDeleted;
    }

}
