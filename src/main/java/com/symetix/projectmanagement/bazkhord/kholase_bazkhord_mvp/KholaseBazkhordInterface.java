/*
 * Defines the view contract that KholaseBazkhordPresenter drives: each method either shows or
 * hides one part of the screen, sets one piece of text, tints one star, or reports a result of the
 * server calls.
 */
package com.symetix.projectmanagement.bazkhord.kholase_bazkhord_mvp;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

public interface KholaseBazkhordInterface {
    interface MainView{
        void setTitle();
        void setMozo(String mozo);
        void setTextVaziatDarEntezarPasokh();
        void setPasokh(String pasokh);
        void setTextBazkhord(String s);
        void setNaamPasokhDahande(String naamPasokhDahande);
        void setTarikhBazkhord(String s);
        void setTextVaziatPasokhDadeShode();
        void setTarikhPasokh(String s);
        void setTextScore(String s);
        void showTextScore();
        void setDisLikeBackground();
        void setLikeBackground();
        void invisableCircleReadUnread();
        void showCiecleReadUnRead();
        void hideLayoutConfirmScore();
        void hideLayoutAvatar();
        void hideTextScore();
        void hideLikeDisLike();
        void hideLayoutPasokh();
        void showLayoutPasokh();
        void hideTarikhPasokh();
        void showTarikhPasokh();
        void showLikeDisLike();
        void showLayoutConfirmScore();
        void showLayoutAvatar();
        /**
         * i is a star index from 0 to 4; the presenter colours stars below the score green and the
         * rest gray.
         */
        void greenStar(int i);
        void grayStar(int i);
        void showMessageScoreZero();
        void showDilaogSendToServer();
        void showErrorCode(OnErrorCodeEnum onErrorCodeEnum);
        void showErrorMessage(String s);
        /**
         * Called only after a successful server update, once the shared list holds the new record.
         */
        void changeData();
        void showSuccessMessage(String message);
        void dismissDilaogSendToServer();
    }
}
