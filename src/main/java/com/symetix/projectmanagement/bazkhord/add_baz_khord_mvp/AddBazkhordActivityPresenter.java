/*
 * Drives the add-feedback screen in a view and presenter split. start prepares a fresh
 * BazkhordEntity and decides from the incoming tag whether the topic is fixed; the view then feeds
 * topic and text changes back through receiveMozoBazkhord and changeSharh. clickSubmit validates
 * the entity and, only if it passes, sends it to the server with a STORE action, routing the
 * result back to the view, which on success receives the saved entity and closes. start must run
 * before any other method, since it creates the entity and captures the UUID, version code and
 * device sent with the request.
 */
package com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;
import com.symetix.projectmanagement.model.server.upload.BazkhordService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.validation.bazkhord.OnValidationBazkhordInterface;
import com.symetix.projectmanagement.validation.bazkhord.ValidationBazkhord;
import com.symetix.projectmanagement.validation.bazkhord.ValidationErrorCodeBazkhordEnum;

import ir.metrix.sdk.Metrix;

import java.util.List;

public class AddBazkhordActivityPresenter {

    private AddBazkhordInterface.MainView mainView;

    private BazkhordEntity bazkhordEntity;

    /**
     * True when the topic came from a recognised tag, which then keeps clickSelectTopic from
     * opening the topic picker.
     */
    private boolean lockSelectTopic = false;

    private String uuidValue;

    private DeviceEntity deviceEntity;

    private String versionCode;


    AddBazkhordActivityPresenter(AddBazkhordInterface.MainView mainView) {
        this.mainView = mainView;
    }

    public void start(String tagInput, String versionCode, DeviceEntity deviceEntity) {
        this.versionCode = versionCode;
        this.deviceEntity = deviceEntity;

        // Created once per start, so every retry of submit after an error sends the same
        // identifier.
        uuidValue = ActivityUtils.getUUID();

        TagBazkhordEnum topicBazkhord = TagBazkhordEnum.getTopicBazkhord(tagInput);

        bazkhordEntity = new BazkhordEntity();

        // A null or unknown tag leaves the topic for the user to pick; a recognised tag such as
        // SOFTWARE is stored on the entity and locks topic selection.
        if (topicBazkhord == null) {
            lockSelectTopic = false;
            mainView.setDefultNaamTopic();
            mainView.hideHint();

        } else {
            lockSelectTopic = true;
            bazkhordEntity.setTag(tagInput);
            mainView.setNaamTopic(topicBazkhord);
            mainView.showHint();
            mainView.setHint(topicBazkhord);
        }


        mainView.setTitle();
    }

    public void clickSubmit() {
        ValidationBazkhord validationBazkhord = new ValidationBazkhord();
        validationBazkhord.setOnValidationBazkhordInterface(new OnValidationBazkhordInterface() {
            @Override
            public void onErrorCodeBazkhord(ValidationErrorCodeBazkhordEnum errorCode) {
                mainView.showErrorValidation(errorCode);
            }

            @Override
            public void onSuccess() {
                // Only an entity that passes validation reaches the server; a failure just shows
                // its error code.
                sendToServer();
            }
        });

        validationBazkhord.validation(bazkhordEntity);
    }

    private void sendToServer() {
        Metrix.getInstance().newEvent("uhyqn");
        mainView.showDilaogSendToServer();

        final BazkhordService bazkhordService = new BazkhordService(uuidValue,
                versionCode, deviceEntity, bazkhordEntity, TypeActionServerEnum.STORE);

        bazkhordService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> listState) {

            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {

                // The progress dialog is dismissed for every outcome; a state other than
                // FINAL_ERROR or FINAL_SUCCESS does nothing further.
                mainView.dismissDialogSendToServer();

                if (state == StateSendDataToServerEnum.FINAL_ERROR) {

                    mainView.showErrorMessage(message);

                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {

                    mainView.showSuccessMessage(message);
                    // Hands the view the entity held by the service after the send, so listeners
                    // see what the service produced.
                    mainView.setOnChangeBazkhord(bazkhordService.getBazkhordEntity());
                    mainView.finishBazkhord();
                }

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                mainView.dismissDialogSendToServer();
                mainView.showErrorCode(errorCode);
            }
        });
        bazkhordService.sendData();
    }

    public void clickSelectTopic() {
        if (!lockSelectTopic)
            mainView.startSelectTopic();
    }

    public void receiveMozoBazkhord(long idTopic, String naamTopic) {
        bazkhordEntity.setTopic(idTopic);
        bazkhordEntity.setTextTopic(naamTopic);
        mainView.setNaamTopic(naamTopic);
    }

    public void changeSharh(String sharh) {
        bazkhordEntity.setSharh(sharh);
    }

}
