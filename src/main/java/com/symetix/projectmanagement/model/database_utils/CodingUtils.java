/*
 * Stores and formats WorkStep rows from the coding DAO that belong to one model, identified by a
 * ModelTypeCodingEnum value and a model id. getCodeHesabdariModel is the single lookup, and both
 * getNameCode and delete work from the list it returns. insert writes rows with insertOrReplace,
 * so calling delete first replaces a model's codes.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.WorkStep;
import com.symetix.projectmanagement.model.database.CodingDBDao;
import com.symetix.projectmanagement.model.database_enum.ModelTypeCodingEnum;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class CodingUtils {

    private static CodingDBDao getCodingDao() {
        return MyApplication.getDaoSession().getCodingDBDao();
    }

    /**
     * Ordered by Level ascending so getNameCode joins the codes in level order.
     */
    public static List<WorkStep> getCodeHesabdariModel(ModelTypeCodingEnum modelTypeEnum, Long modelId) {
        try {
            return CodingUtils.getCodingDao().queryBuilder().where(
                    CodingDBDao.Properties.ModelType.eq(modelTypeEnum.getModelType()),
                    CodingDBDao.Properties.ModelId.eq(modelId)).orderAsc(CodingDBDao.Properties.Level).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Each name passes through ShowNumberUtils.persianNumber, and names are joined with " - ", so
     * steps named A, B, C give "A - B - C". Null or empty input gives an empty string.
     */
    public static String getNameCode(List<WorkStep> codingDBList) {
        if (codingDBList != null && codingDBList.size() != 0) {

            if (codingDBList.size() == 1)
                return ShowNumberUtils.persianNumber(codingDBList.get(0).getName());
            else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < codingDBList.size(); i++) {
                    if (i != 0)
                        stringBuilder.append(" - ");

                    stringBuilder.append(ShowNumberUtils.persianNumber(codingDBList.get(i).getName()));
                }
                return stringBuilder.toString();
            }
        }

        return "";
    }

    /**
     * The whole loop shares one try, so a failure partway stops it and leaves the remaining rows
     * in place.
     */
    public static void delete(ModelTypeCodingEnum modelTypeEnum, Long modelId) {
        try {
            for (final WorkStep codingDB : getCodeHesabdariModel(modelTypeEnum, modelId))
                getCodingDao().delete(codingDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One try around the loop: a failure stops the remaining inserts, while rows already written
     * stay.
     */
    public static void insert(List<WorkStep> codingDBS) {
        try {
            for (WorkStep codingDB : codingDBS) {
                getCodingDao().insertOrReplace(codingDB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
