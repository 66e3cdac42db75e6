/*
 * Keeps the entity being entered on the add screen and runs its validation and upload. init must
 * run first: it creates the model, reads the user token and decides from the topic key whether the
 * topic is fixed or chosen by the user. Edits and topic picks write into the model. validate
 * checks it and, only on success, sends it with a STORE action, then reports the outcome to the
 * view.
 */
package com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp;

import com.symetix.projectmanagement.model.server.upload.BazkhordService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.validation.bazkhord.OnValidationBazkhordInterface;

import java.util.List;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;

import com.symetix.projectmanagement.bazkhord.add_baz_khord_mvp.TagBazkhordEnum;

import com.symetix.projectmanagement.utils.ActivityUtils;

import com.symetix.projectmanagement.validation.bazkhord.ValidationBazkhord;
import com.symetix.projectmanagement.validation.bazkhord.ValidationErrorCodeBazkhordEnum;

public class AddBazkhordPresenter {

    /**
     * Holds the device id given to init, not an account id; it is passed to the upload service.
     */
    private String userId;
    /**
     * The DeviceEntity from init, passed unchanged to BazkhordService.
     */
    private DeviceEntity resultCallback;
    /**
     * Read once in init, so a token that changes later is not seen by this presenter.
     */
    private String userToken;
    private AddBazkhordInterface.MainView view;
    /**
     * True only when init found a topic for the intent key; it then blocks opening the topic list.
     */
    private boolean topicSelected = false;
    /**
     * Created in init, so onDescriptionChanged, onTopicSelected and validate need init to have run
     * first.
     */
    private BazkhordEntity model;

    AddBazkhordPresenter(AddBazkhordInterface.MainView view) {
        this.view = view;
    }

    void init(String topicKey, String deviceId, DeviceEntity deviceEntity) {

        userId = deviceId;
        resultCallback = deviceEntity;
        userToken = ActivityUtils.getUserToken();
        // A key with no matching topic gives null, and the user then has to pick a topic from the
        // list.
        TagBazkhordEnum topic = TagBazkhordEnum.findByKey(topicKey);
        model = new BazkhordEntity();
        if (topic == null) {
            topicSelected = false;
            view.setDefultNaamTopic();
            view.hideHint();
        } else {
            // A preset topic sets only the topic key on the model, while a picked topic sets the
            // id and name instead.
            topicSelected = true;
            model.setTopicKey(topicKey);
            view.setNaamTopic(topic);
            view.showHint();
            view.setHint(topic);
        }
        view.setTitle();

    }

    public void onDescriptionChanged(String description) {
        model.setDescription(description);
    }

    /**
     * When the topic came preset from the intent, a tap does nothing, so that topic cannot be
     * changed.
     */
    public void onSelectTopic() {
        if (!topicSelected) {
            view.startSelectTopic();
        }
    }

    /**
     * Picking again overwrites the earlier id and name.
     */
    public void onTopicSelected(long id, String name) {
        model.setTopicId(id);
        model.setTopicName(name);
        view.setNaamTopic(name);
    }

    /**
     * A new validator is made on every tap; only its success callback starts the upload, so
     * invalid input never reaches the server.
     */
    public void validate() {
        ValidationBazkhord validator = new ValidationBazkhord();
        validator.setListener(new OnValidationBazkhordInterface() {
            @Override
            public void onErrorCodeBazkhord(ValidationErrorCodeBazkhordEnum validationError) {
                view.showErrorValidation(validationError);
            }

            @Override
            public void onSuccess() {
                sendToServer();
            }
        });
        validator.validate(model);
    }

    private void sendToServer() {
        view.showDilaogSendToServer();
        // The token, device id, device entity and current model go to the service together with
        // STORE.
        final BazkhordService service = new BazkhordService(userToken, userId, resultCallback, model, TypeActionServerEnum.STORE);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                view.dismissDialogSendToServer();
                // Any state other than the two final ones only closes the dialog and leaves the
                // screen open.
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(message);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showSuccessMessage(message);
                    // The entity is taken from the service, not from the local model, and handed
                    // out before the screen closes.
                    view.setOnChangeBazkhord(service.getBazkhordEntity());
                    view.finishBazkhord();
                }
            }

            // An error code also closes the dialog and leaves the screen open so the user can try
            // again.
            @Override
            public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                view.dismissDialogSendToServer();
                view.showErrorCode(errorCode);
            }

            // Progress updates during sending are ignored.
            @Override
            public void onChangeStateSendData(List itemViewType) {
            }
        });
        service.send();
    }

}
