package com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import entity.BazkhordEntity;

import topic.TopicEntity;

import validator.ValidationError;

public interface AddBazkhordInterface {
    /**
     * View side of the add screen. setNaamTopic is overloaded for a preset TopicEntity and for a
     * name picked from the list.
     */
    interface MainView {
        void setOnChangeBazkhord(BazkhordEntity bazkhordEntity);

        void setTitle();

        void setDefultNaamTopic();

        void finishBazkhord();

        void showDilaogSendToServer();

        void dismissDialogSendToServer();

        void showErrorMessage(String message);

        void showErrorCode(OnErrorCodeEnum errorCodeEnum);

        void setNaamTopic(String name);

        void showSuccessMessage(String message);

        void startSelectTopic();

        void setNaamTopic(TopicEntity selectedTopic);

        void showErrorValidation(ValidationError validationError);

        void setHint(TopicEntity selectedTopic);

        void hideHint();

        void showHint();

    }
}
