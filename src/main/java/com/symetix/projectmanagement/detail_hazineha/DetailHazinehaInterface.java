/*
 * Declares the contracts between DetailHazinehaPresenter and its views. MainView, implemented by
 * the activity, covers screen-level actions. The four row interfaces are implemented per bound
 * holder by the adapter and set on the presenter before each row bind.
 */
package com.symetix.projectmanagement.detail_hazineha;

import java.util.List;

import app.data.ScheduleRecord;
import com.symetix.projectmanagement.validation.detail_hazineha.ValidationErrorCodeDetailHazinehEnum;

public interface DetailHazinehaInterface {

    interface ItemView {
        void setTextAjzaSakht1(String str);

        void setTextAjzaSakht2(String str);

        void setIconClearAjzaSakht2();

        void setIconNextAjzaSakht2();

        void showLayoutAjzaSakht2();

        void hideLayoutAjzaSakht2();
    }

    interface MablaghView {

        void setTextMablagh(String textMablagh);

        void hideDashView();

        void showDashView();
    }

    interface MeghdarView {
        void setTextMeghdar(String textMeghdar);

        void setHintMeghdarUnit(String unit);

        void setHintMeghdarDefault();

    }

    interface NerkhView {
        void setTextnerkh(String nerkh);
    }

    /**
     * Picker launches return their results through the activity's onActivityResult.
     */
    interface MainView {
        void startSelectOneAjzaSakht();

        void startSelectOneAjzaSakht2(Long id);

        void notifyChangeAdapter();

        /**
         * Called only after validation passes.
         */
        void setOnChangeData(List<ScheduleRecord> items);

        void finishActivity();

        void setSum(long sum);

        void notifyChangeAdapter(int i);

        void setTitle();

        void showErrorCodeMessage(ValidationErrorCodeDetailHazinehEnum error);
    }
}
