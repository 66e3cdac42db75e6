/*
 * Holds the bazkhord record shown on screen, pushes every part of it to the view, and handles star
 * selection and score submission. loadBazkhord has to run first, because it takes the record from
 * one of BazkhordPresenter's shared lists by reference and draws it; until then bazkhord is null.
 * A pasokh that has not been read triggers a read request on load, and a chosen score is sent on
 * submit. When either request succeeds, the server's copy of the record replaces the matching
 * entry in getRelatedItems and the view's changeData is called. scoreLocked, set while drawing,
 * stops stars and submit once a score has been saved.
 */
package com.symetix.projectmanagement.bazkhord.kholase_bazkhord_mvp;

import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.BazkhordPresenter;
import com.symetix.projectmanagement.model.server.upload.ReadUnReadBazkhordService;
import com.symetix.projectmanagement.model.server.upload.ScoreBazkhordService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.List;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

import com.symetix.projectmanagement.utils.NumberFormatter;

public class KholaseBazkhordPresenter {

    private KholaseBazkhordInterface.MainView view;
    /**
     * Holds the same object that sits in the shared list until a server reply replaces it.
     */
    private BazkhordEntity bazkhord;
    /**
     * 0 means no star has been tapped yet; after a tap it ranges from 1 to 5.
     */
    private int selectedScore = 0;
    /**
     * True once the record's pasokh carries a saved score above 0; set only by updateView.
     */
    private boolean scoreLocked;

    KholaseBazkhordPresenter(KholaseBazkhordInterface.MainView view) {
        this.view = view;
    }

    private void sendReadUnRead() {
        // No request is made when there is no pasokh yet or it is already marked read, so
        // reopening a read record costs no server call.
        if (bazkhord.getPasokh()==null|| bazkhord.getPasokh().isRead())
            return;
        try {
            ReadUnReadBazkhordService service = new ReadUnReadBazkhordService(bazkhord);
            service.setOnMessageResultServer(new OnMessageResultServer() {
                @Override
                public void onFinish(String result, StateSendDataToServerEnum ok) {
                    if (ok == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        // Takes the server's copy, which replaces the old object both here and in
                        // the shared list.
                        bazkhord = service.getBazkhordEntity();
                        // replace the cached copy in the shared list with the updated one
                        try {
                            // remove then add at the same index keeps the list's order and size:
                            // with [A, B, C] and B matching at i = 1, the list becomes [A, C] and
                            // then [A, B', C].
                            for (int i = 0; i < BazkhordPresenter.getRelatedItems().size(); i++) {
                                if (bazkhord.getId() == BazkhordPresenter.getRelatedItems().get(i).getId()) {
                                    BazkhordPresenter.getRelatedItems().remove(i);
                                    BazkhordPresenter.getRelatedItems().add(i, bazkhord);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The view is not redrawn here, so the unread circle drawn by loadBazkhord
                        // stays as it was; only the listener is told.
                        view.changeData();
                    }
                }

                @Override
                public void onFinishErrorCode(OnErrorCodeEnum error) {

                }

                @Override
                public void onChangeStateSendData(List objects) {
                }
            });
            service.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws everything from bazkhord; the no-pasokh branch handles only the parts it changes,
     * and the score layouts keep their layout defaults.
     */
    private void updateView() {
        view.setTitle();
        view.setTextBazkhord(bazkhord.getText());
        view.setMozo(bazkhord.getMozo());
        view.setTarikhBazkhord(NumberFormatter.formatDate(bazkhord.getTarikhBazkhord()));
        // Without a pasokh the record is still waiting, so the answer section, its date and the
        // unread circle are all hidden.
        if (bazkhord.getPasokh()==null) {
            view.invisableCircleReadUnread();
            view.hideLayoutPasokh();
            view.hideTarikhPasokh();
            view.setTextVaziatDarEntezarPasokh();
        } else {
            view.setTextVaziatPasokhDadeShode();
            if (bazkhord.getPasokh().isRead()) {
                view.invisableCircleReadUnread();
            } else {
                view.showCiecleReadUnRead();
            }
            view.showLayoutPasokh();
            view.showTarikhPasokh();
            view.setTarikhPasokh(NumberFormatter.formatDate(bazkhord.getPasokh().getTarikhPasokh()));
            view.setPasokh(bazkhord.getPasokh().getText());
            view.setNaamPasokhDahande(bazkhord.getPasokh().getNaamPasokhDahande());
            // A saved score above 0 locks rating: with a score of 4, stars 0 to 3 turn green, star
            // 4 turns gray, and 4 >= 3 picks the like icon.
            if (bazkhord.getPasokh().getScore() > 0) {
                scoreLocked = true;
                view.hideLayoutConfirmScore();
                view.showLayoutAvatar();
                for (int i = 0; i < 5; i++)
                    if (i < bazkhord.getPasokh().getScore())
                        view.greenStar(i);
                    else
                        view.grayStar(i);
                view.showTextScore();
                view.showLikeDisLike();
                if (bazkhord.getPasokh().getScore() >= 3) {
                    view.setLikeBackground();
                } else {
                    view.setDisLikeBackground();
                }
                view.setTextScore(NumberFormatter.formatNumber(bazkhord.getPasokh().getScore()));
            } else {
                // No saved score, so the confirm button appears and every star starts gray until
                // the user taps one.
                scoreLocked = false;
                view.showLayoutConfirmScore();
                view.hideLayoutAvatar();
                view.hideLikeDisLike();
                view.hideTextScore();
                for (int i = 0; i < 5; i++)
                    view.grayStar(i);
            }
        }
    }

    private void sendScore() {
        // The dialog shown here is dismissed on both return paths below, on success or failure and
        // on an error code.
        view.showDilaogSendToServer();
        ScoreBazkhordService service = new ScoreBazkhordService(bazkhord, selectedScore);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String result, StateSendDataToServerEnum ok) {
                view.dismissDilaogSendToServer();
                if (ok == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showSuccessMessage(result);
                    bazkhord = service.getBazkhordEntity();
                    // If the returned record carries the new score, this redraw locks rating and
                    // hides the confirm button.
                    updateView();
                    try {
                        for (int i = 0; i < BazkhordPresenter.getRelatedItems().size(); i++) {
                            if (bazkhord.getId() == BazkhordPresenter.getRelatedItems().get(i).getId()) {
                                BazkhordPresenter.getRelatedItems().remove(i);
                                BazkhordPresenter.getRelatedItems().add(i, bazkhord);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.changeData();
                } else {
                    // A result that is not FINAL_SUCCESS shows the server's result text as the
                    // error; the shared list is left untouched.
                    view.showErrorMessage(result);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum error) {
                view.dismissDilaogSendToServer();
                view.showErrorCode(error);

            }

            @Override
            public void onChangeStateSendData(List objects) {

            }
        });
        service.send();

    }

    public void onSubmitClicked() {
        // Once a score has been saved, taps on confirm do nothing.
        if (scoreLocked) return;
        // With no star tapped, nothing is sent and the user is asked for a score instead.
        if (selectedScore > 0) {
            sendScore();
        } else {
            view.showMessageScoreZero();
        }
    }

    public void onStarSelected(int starIndex) {
        if (!scoreLocked) {
            // The index is 0-based: tapping the third star (index 2) gives a score of 3, turns
            // stars 0 to 2 green, and shows the like icon.
            selectedScore = starIndex + 1;
            for (int i = 0; i < 5; i++) {
                if (i < selectedScore)
                    view.greenStar(i);
                else
                    view.grayStar(i);
            }
            view.showTextScore();
            view.showLikeDisLike();
            if (selectedScore >= 3) {
                view.setLikeBackground();
            } else {
                view.setDisLikeBackground();
            }
            view.setTextScore(NumberFormatter.formatNumber(selectedScore));
        }
    }

    public void loadBazkhord(long bazkhordId, boolean pasokhDadeShode) {
        // true searches getRelatedItems and false searches getBazkhordItems; the first matching id
        // wins, and with no match bazkhord keeps its previous value.
        if (pasokhDadeShode) {
            for (BazkhordEntity item : BazkhordPresenter.getRelatedItems()) {
                if (item.getId() == bazkhordId) {
                    bazkhord = item;
                    break;
                }
            }
        } else {
            for (BazkhordEntity item : BazkhordPresenter.getBazkhordItems()) {
                if (item.getId() == bazkhordId) {
                    bazkhord = item;
                    break;
                }
            }
        }
        // The record is drawn before the read request, so the unread circle reflects its state at
        // the moment the screen opens.
        updateView();
        sendReadUnRead();

    }
}
