/*
 * Defines the view contract that AddBazkhordPresenter drives: title and topic label, the hint row,
 * validation and server messages, the progress dialog, opening the topic list, and returning the
 * saved entity before closing.
 */
package com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

import com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp.TagBazkhordEnum;

import com.symetix.projectmanagement.validation.bazkhord.ValidationErrorCodeBazkhordEnum;

public interface AddBazkhordInterface {
    /**
     * View side of the add screen. setNaamTopic is overloaded for a preset TagBazkhordEnum and for a
     * name picked from the list.
     */
    interface MainView {
        /**
         * Receives the saved entity after a successful upload, before finishBazkhord is called.
         */
        void setOnChangeBazkhord(BazkhordEntity bazkhordEntity);

        void setTitle();

        /**
         * Shown when the intent gives no known topic key.
         */
        void setDefultNaamTopic();

        void finishBazkhord();

        void showDilaogSendToServer();

        void dismissDialogSendToServer();

        void showErrorMessage(String message);

        void showErrorCode(OnErrorCodeEnum errorCodeEnum);

        void setNaamTopic(String name);

        /**
         * Shown together with setOnChangeBazkhord and finishBazkhord only on final success.
         */
        void showSuccessMessage(String message);

        void startSelectTopic();

        void setNaamTopic(TagBazkhordEnum selectedTopic);

        void showErrorValidation(ValidationErrorCodeBazkhordEnum validationError);

        /**
         * Called only for a preset topic, after showHint; hideHint is used otherwise.
         */
        void setHint(TagBazkhordEnum selectedTopic);

        void hideHint();

        void showHint();

    }
}
