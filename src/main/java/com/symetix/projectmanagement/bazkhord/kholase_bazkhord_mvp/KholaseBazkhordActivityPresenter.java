/*
 * Shows one item and its answer, taken from the static lists kept by BazkhordActivityPresenter.
 * start finds the item by id and renders it, then asks the server to mark an unread answer as
 * read. If the answer has no score yet, the star taps set a pending score, and clickConfirmScore
 * sends it. After either server call succeeds, the server's returned entity replaces the matching
 * entry in the shared answered list at the same index, and the view is told the data changed.
 * Nothing else holds the list entry, so other screens see the update through that shared list.
 */
package com.symetix.projectmanagement.bazkhord.kholase_bazkhord_mvp;

import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhordActivityPresenter;
import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.server.upload.ReadUnReadBazkhordService;
import com.symetix.projectmanagement.model.server.upload.ScoreBazkhordService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import java.util.List;

public class KholaseBazkhordActivityPresenter {

    private KholaseBazkhordInterface.MainView mainView;
    /**
     * Set by start from the shared lists; start needs the id to be present in the chosen list
     * before refreshView reads this field.
     */
    private BazkhordEntity bazkhordEntity;
    /**
     * Score picked with the stars but not yet sent; 0 means none picked, and clickConfirmScore
     * refuses to send 0.
     */
    private int newScore = 0;
    /**
     * Set by refreshView: true when the answer already has a score above 0. While true, star taps
     * and confirm are ignored.
     */
    private boolean isScore;

    KholaseBazkhordActivityPresenter(KholaseBazkhordInterface.MainView mainView) {
        this.mainView = mainView;
    }

    /**
     * isPasokhDadeShode picks which shared list to search; the first entry whose id matches is
     * used.
     */
    public void start(long idBazkhord, boolean isPasokhDadeShode) {
        if (isPasokhDadeShode) {
            for (BazkhordEntity bazkhordEntity : BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity()) {
                if (bazkhordEntity.getId() == idBazkhord) {
                    this.bazkhordEntity = bazkhordEntity;
                    break;
                }
            }
        } else {
            for (BazkhordEntity bazkhordEntity : BazkhordActivityPresenter.getBazkhordPasokhDadeNashodeEntity()) {
                if (bazkhordEntity.getId() == idBazkhord) {
                    this.bazkhordEntity = bazkhordEntity;
                    break;
                }
            }
        }
        // Rendering comes first, so an unread answer shows its unread circle until the server call
        // completes.
        refreshView();
        sendReadToServer();
    }

    private void sendReadToServer() {
        // A request goes out only when there is an answer and it is not yet read; an unanswered
        // item has nothing to mark.
        if (bazkhordEntity.getPasokhBazkhordEntity() != null) {
            if (!bazkhordEntity.getPasokhBazkhordEntity().isRead()) {
                try {
                    ReadUnReadBazkhordService readUnReadBazkhordService = new ReadUnReadBazkhordService(bazkhordEntity);
                    readUnReadBazkhordService.setOnMessageResultServer(new OnMessageResultServer() {

                        @Override
                        public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                            if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                                // The server's entity replaces the local one. The loop swaps it
                                // into the answered list at the same index; remove followed by add
                                // at i keeps the size unchanged, so the loop index stays valid.
                                // The unanswered list is not touched.
                                bazkhordEntity = readUnReadBazkhordService.getBazkhordEntity();
                                try {
                                    for (int i = 0; i < BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().size(); i++) {
                                        if (KholaseBazkhordActivityPresenter.this.bazkhordEntity.getId() == BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().get(i).getId()) {
                                            BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().remove(i);
                                            BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().add(i, KholaseBazkhordActivityPresenter.this.bazkhordEntity);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mainView.changeData();
                            }
                        }

                        @Override
                        public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {

                        }

                        @Override
                        public void onChangeStateSendData(List<StateSendDataToServerEnum> stateSendDataToServerEnums) {

                        }
                    });
                    readUnReadBazkhordService.sendData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills every field from bazkhordEntity. The layout depends on whether an answer exists and,
     * if it does, whether it has a score.
     */
    private void refreshView() {
        mainView.setTitle();
        mainView.setTextBazkhord(bazkhordEntity.getSharh());
        mainView.setMozo(bazkhordEntity.getTextTopic());
        mainView.setTarikhBazkhord(ShowNumberUtils.persianNumber(bazkhordEntity.getTarikhSabt()));
        // With no answer, the answer block, answer date and read circle are hidden, and the status
        // shows as waiting.
        if (bazkhordEntity.getPasokhBazkhordEntity() == null) {
            mainView.invisableCircleReadUnread();
            mainView.hideLayoutPasokh();
            mainView.hideTarikhPasokh();
            mainView.setTextVaziatDarEntezarPasokh();
        } else {
            mainView.setTextVaziatPasokhDadeShode();
            if (bazkhordEntity.getPasokhBazkhordEntity().isRead()) {
                mainView.invisableCircleReadUnread();
            } else {
                mainView.showCiecleReadUnRead();
            }
            mainView.showLayoutPasokh();
            mainView.showTarikhPasokh();
            mainView.setTarikhPasokh(ShowNumberUtils.persianNumber(bazkhordEntity.getPasokhBazkhordEntity().getTarikhPasokh()));
            mainView.setPasokh(bazkhordEntity.getPasokhBazkhordEntity().getPasokh());
            mainView.setNaamPasokhDahande(bazkhordEntity.getPasokhBazkhordEntity().getNaamKarshenads());
            // A score above 0 means the answer is already rated, so the stars show it read-only.
            // For example, score 3 makes stars 0 to 2 green and stars 3 and 4 gray, with the like
            // background; score 1 or 2 gets the dislike background.
            if (bazkhordEntity.getPasokhBazkhordEntity().getScore() > 0) {
                isScore = true;
                mainView.hideLayoutConfirmScore();
                mainView.showLayoutAvatar();
                for (int i = 0; i < 5; i++) {
                    if (i < bazkhordEntity.getPasokhBazkhordEntity().getScore())
                        mainView.greenStar(i);
                    else
                        mainView.grayStar(i);
                }
                mainView.showTextScore();
                mainView.showLikeDisLike();
                if (bazkhordEntity.getPasokhBazkhordEntity().getScore() >= 3) {
                    mainView.setLikeBackground();
                } else {
                    mainView.setDisLikeBackground();
                }
                mainView.setTextScore(ShowNumberUtils.persianNumber(bazkhordEntity.getPasokhBazkhordEntity().getScore()));
            } else {
                // With no score, the confirm layout is shown, all five stars are gray, and star
                // taps are allowed.
                isScore = false;

                mainView.showLayoutConfirmScore();
                mainView.hideLayoutAvatar();
                mainView.hideLikeDisLike();
                mainView.hideTextScore();
                for (int i = 0; i < 5; i++)
                    mainView.grayStar(i);
            }
        }
    }

    /**
     * pos is the tapped star's 0-based index. For example, pos 2 gives newScore 3, so stars 0 to 2
     * turn green and the like background is shown.
     */
    public void clickStars(int pos) {
        if (isScore == false) {
            newScore = pos + 1;
            for (int i = 0; i < 5; i++) {
                if (i < newScore)
                    mainView.greenStar(i);
                else
                    mainView.grayStar(i);
            }
            mainView.showTextScore();
            mainView.showLikeDisLike();
            if (newScore >= 3)
                mainView.setLikeBackground();
            else
                mainView.setDisLikeBackground();
            mainView.setTextScore(ShowNumberUtils.persianNumber(newScore));
        }
    }

    /**
     * After a rating exists this does nothing; with no star picked (newScore 0), it shows the
     * zero-score message instead of sending.
     */
    public void clickConfirmScore() {
        if (isScore == false) {
            if (newScore > 0)
                sendScoreToServer();
            else
                mainView.showMessageScoreZero();
        }
    }

    /**
     * The progress dialog is dismissed on both outcomes, onFinish and onFinishErrorCode;
     * onChangeStateSendData leaves it alone.
     */
    private void sendScoreToServer() {
        mainView.showDilaogSendToServer();
        ScoreBazkhordService scoreBazkhordService = new ScoreBazkhordService(bazkhordEntity, newScore);
        scoreBazkhordService.setOnMessageResultServer(new OnMessageResultServer() {

            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                mainView.dismissDilaogSendToServer();
                if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    mainView.showSuccessMessage(message);
                    // The returned entity should now carry the score, so refreshView sets isScore
                    // to true and locks the stars.
                    bazkhordEntity = scoreBazkhordService.getBazkhordEntity();
                    refreshView();
                    try {
                        // Same in-place swap by id as after marking read, so the shared answered
                        // list matches what this screen shows.
                        for (int i = 0; i < BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().size(); i++) {
                            if (bazkhordEntity.getId() == BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().get(i).getId()) {
                                BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().remove(i);
                                BazkhordActivityPresenter.getBazkhordPasokhDadeShodeEntity().add(i, bazkhordEntity);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mainView.changeData();
                } else {
                    mainView.showErrorMessage(message);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                mainView.dismissDilaogSendToServer();
                mainView.showErrorCode(onErrorCodeEnum);
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> stateSendDataToServerEnums) {

            }
        });
        scoreBazkhordService.sendData();
    }
}
