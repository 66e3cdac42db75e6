/*
 * Sorts every construction-stage record of the current project into three board columns: finished
 * (actual end date set), in progress (actual start date set but no actual end), and not started
 * (neither). calculateAll fetches the project id once and builds an entity per record through
 * createObject. It gives each unfinished entity a delay value, then sorts each column by a date
 * string. The lists are never cleared, so each call to calculateAll appends to what earlier calls
 * added.
 */
package com.symetix.projectmanagement.main.trello;

import com.symetix.projectmanagement.data_calender_utils.UtilsCalender;
import com.symetix.projectmanagement.model.database.MarahelSakhtDB;
import com.symetix.projectmanagement.model.database_enum.ModelTypeImageEnum;
import com.symetix.projectmanagement.model.database_utils.DetailHazineMarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.FaaliatPishNiazMarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.ImageUtils;
import com.symetix.projectmanagement.model.database_utils.MarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.StepMarahelSakhtUtils;
import com.symetix.projectmanagement.model.database_utils.UserUtils;
import com.symetix.projectmanagement.model.entity.ObjectMarhaleSakht;
import com.symetix.projectmanagement.model.entity.TrelloEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CalculateDataTrello {



    /**
     * Filled only by calculateAll; the getters hand out these same list objects rather than
     * copies.
     */
    private List<TrelloEntity> shoroNashodeEntity = new ArrayList<>();
    private List<TrelloEntity> darHalAnjamEntity = new ArrayList<>();
    private List<TrelloEntity> kamelShodeEntity = new ArrayList<>();

    List<TrelloEntity> getShoroNashodeEntity() {
        return shoroNashodeEntity;
    }

    List<TrelloEntity> getDarHalAnjamEntity() {
        return darHalAnjamEntity;
    }

    List<TrelloEntity> getKamelShodeEntity() {
        return kamelShodeEntity;
    }

    void calculateAll(String currentDate) {
        Long projectServerId = UserUtils.getProjectServerId();
        List<MarahelSakhtDB> allActivity = MarahelSakhtUtils.getAllActivity(projectServerId);
        for (MarahelSakhtDB marahelSakhtDB : allActivity) {
            // An empty string counts as no date, so such a record falls through to the start-date
            // check.
            if (marahelSakhtDB.getTarikhPayanVagheai() != null && !marahelSakhtDB.getTarikhPayanVagheai().equals("")) {
                TrelloEntity trelloEntity = createObject(marahelSakhtDB, projectServerId);
                kamelShodeEntity.add(trelloEntity);
            } else if (marahelSakhtDB.getTarikhShoroVagheai() != null && !marahelSakhtDB.getTarikhShoroVagheai().equals("")) {
                TrelloEntity trelloEntity = createObject(marahelSakhtDB, projectServerId);
                int delay = calculateDelayDarHalAnjam(marahelSakhtDB, currentDate);
                trelloEntity.setDelay(delay);
                darHalAnjamEntity.add(trelloEntity);
            } else {
                TrelloEntity trelloEntity = createObject(marahelSakhtDB, projectServerId);
                int delay = calculateDelayShoroNashode(marahelSakhtDB, currentDate);
                trelloEntity.setDelay(delay);
                shoroNashodeEntity.add(trelloEntity);
            }
        }

        // Sorting runs only after all records are placed, since each comparator reads dates
        // already attached through createObject.
        sortKamelShode();
        sortDarHalAnjam();
        sortShoroNashode();
    }

    private void sortShoroNashode() {
        Collections.sort(shoroNashodeEntity, new Comparator<TrelloEntity>() {
            @Override
            public int compare(TrelloEntity o1, TrelloEntity o2) {

                String tarikhStart1 = o1.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhShoroPishbini();
                String tarikhStart2 = o2.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhShoroPishbini();
                // Plain string comparison, so the date strings must share one format to follow
                // calendar order; every record here needs a planned start date, as a null value
                // throws NullPointerException.
                return tarikhStart1.compareTo(tarikhStart2);
            }
        });
    }

    private void sortDarHalAnjam() {
        Collections.sort(darHalAnjamEntity, new Comparator<TrelloEntity>() {
            @Override
            public int compare(TrelloEntity o1, TrelloEntity o2) {

                String tarikhPayan1 = o1.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhPayanPishbini();
                String tarikhPayan2 = o2.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhPayanPishbini();
                // The planned end date must also be non-null for every in-progress record.
                return tarikhPayan1.compareTo(tarikhPayan2);
            }
        });
    }

    private void sortKamelShode() {
        Collections.sort(kamelShodeEntity, new Comparator<TrelloEntity>() {
            @Override
            public int compare(TrelloEntity o1, TrelloEntity o2) {

                String tarikhPayan1 = o1.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhPayanVagheai();
                String tarikhPayan2 = o2.getObjectMarhaleSakht().getMarahelSakhtDB().getTarikhPayanVagheai();
                // Every record in this list has a non-empty actual end date, guaranteed by the
                // first branch of calculateAll.
                return tarikhPayan1.compareTo(tarikhPayan2);
            }
        });
    }

    private int calculateDelayShoroNashode(MarahelSakhtDB marahelSakhtDB, String currentDate) {
        // The work-day difference is pulled one step toward zero: 3 becomes 2 and -2 becomes -1,
        // while 0 becomes -1 because it takes the first branch.
        int calculateDiffWorkDay = UtilsCalender.calculateDiffWorkDay(marahelSakhtDB.getTarikhShoroPishbini(), currentDate);
        if (calculateDiffWorkDay >= 0) {
            calculateDiffWorkDay = calculateDiffWorkDay - 1;
        } else {
            calculateDiffWorkDay = calculateDiffWorkDay + 1;
        }

        return calculateDiffWorkDay;
    }

    private int calculateDelayDarHalAnjam(MarahelSakhtDB marahelSakhtDB, String currentDate) {
        int calculateDiffWorkDay = UtilsCalender.calculateDiffWorkDay(marahelSakhtDB.getTarikhShoroVagheai(), currentDate);
        // A zero planned duration is handled apart to avoid division by zero below; then -1 is
        // returned only when the difference is exactly 1.
        if (marahelSakhtDB.getModatZamanPishbini()==0){
            if (calculateDiffWorkDay==1)
                return -1;
            else
                return 1;

        }else {
            // Integer arithmetic truncates: a difference of -4 and a planned duration of 10 give
            // (4+1)*100/10 = 50. Against a completion percentage of 40 that yields -1, and against
            // 50 or more it yields 1.
            int darsadZamanSeprSheade=(-calculateDiffWorkDay+1)*100/marahelSakhtDB.getModatZamanPishbini();
            if(darsadZamanSeprSheade >marahelSakhtDB.getDarsadTakmil()){
                //darsadZamanSeprSheade=>darsad takmil
                return -1;
                //is delay
            }else {
                return 1;
            }
        }
    }

    private TrelloEntity createObject(MarahelSakhtDB marahelSakhtDB, Long projectServerId) {
        ObjectMarhaleSakht objectMarhaleSakht = new ObjectMarhaleSakht();
        objectMarhaleSakht.setMarahelSakhtDB(marahelSakhtDB);
        // Each related collection (cost details, images of type MARHALE_SAKHT, prerequisite
        // activities, steps) is fetched by the record's server id, so one entity costs several
        // separate lookups.
        objectMarhaleSakht.setDetailHazinehMarhaleSakhts(DetailHazineMarahelSakhtUtils.getStepMarahelSakht(marahelSakhtDB.getServerId()));
        objectMarhaleSakht.setImages(ImageUtils.getImages(ModelTypeImageEnum.MARHALE_SAKHT, marahelSakhtDB.getServerId()));
        objectMarhaleSakht.setFaaliatPishNiazs(FaaliatPishNiazMarahelSakhtUtils.getFaaliatPishNiazMarahelSakht(marahelSakhtDB.getServerId()));
        objectMarhaleSakht.setStepMarhaleSakhts(StepMarahelSakhtUtils.getStepMarahelSakht(marahelSakhtDB.getServerId()));

        TrelloEntity trelloEntity = new TrelloEntity();
        trelloEntity.setObjectMarhaleSakht(objectMarhaleSakht);

        // The parent is looked up by parentId within the same project; when none is found the
        // parent name stays null.
        MarahelSakhtDB parent = MarahelSakhtUtils.getOneMarahelSakhat(projectServerId, marahelSakhtDB.getParentId());
        if (parent != null)
            trelloEntity.setNameparent(parent.getName());
        else
            trelloEntity.setNameparent(null);

        return trelloEntity;
    }
}
