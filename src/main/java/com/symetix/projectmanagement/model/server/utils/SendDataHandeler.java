/*
 * Runs one record's upload as a chain of callbacks: send() resets the per-send state and posts the
 * body, the body's answer starts sendImage(0), and each image's answer calls sendImage for the
 * next index until the end of the list picks the result. The fields states, images, message and
 * the two image error fields are shared along that chain and rebuilt by each send(), so one send
 * must end before another starts on the same object.
 */
package com.symetix.projectmanagement.model.server.utils;

import com.symetix.projectmanagement.model.server.from_json.ImageGsonDownload;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.data.DocumentRecord;
import app.project.ImageRepository;

import org.json.JSONObject;

/**
 * Base of the services that send one record. send() asks the subclass for method, URL and token
 * type (prepareRequest), sends getRequestBody(), hands the answer to validateResponse, then
 * uploads each new image of createImageList() (a DocumentRecord without server id, whose
 * description is the local file path) to getImageUrl(), read after validateResponse. Progress
 * goes to onChangeStateSendData as one row for the body and one per image; the send ends in one
 * onFinish or onFinishErrorCode.
 */
public abstract class SendDataHandeler {
    /**
     * Filled by the subclass through the protected setters during prepareRequest and read when
     * send() builds the body request; the token type is reused for every image upload.
     */
    private int methodSendToServer;
    private String urlSendToServer;
    private TypeRequestServerEnum typeRequestServerEnum;
    private OnMessageResultServer onMessageResultServer;

    /**
     * Its size is fixed in send() before any changeState call, which only replaces rows and never
     * adds them.
     */
    private List<StateSendDataToServerEnum> states = new ArrayList<>();
    private List images;
    /**
     * The server's "message" from the body answer, handed back with FINAL_SUCCESS.
     */
    private String message;
    /**
     * The first image failure, kept as a server text or as an error code; the end of sendImage
     * checks the text first, then the code.
     */
    private String imageErrorMessage;
    private OnErrorCodeEnum imageErrorCode;

    public abstract JSONObject getRequestBody();

    public abstract String getImageUrl();

    public abstract Long getImageId();

    public abstract List createImageList();

    public abstract void prepareRequest();

    public abstract boolean validateResponse(JSONObject response);

    public abstract void onImageSent();

    protected void setMethodSendToServer(int methodSendToServer) {
        this.methodSendToServer = methodSendToServer;
    }

    protected void setUrlSendToServer(String urlSendToServer) {
        this.urlSendToServer = urlSendToServer;
    }

    protected void setTypeRequestServerEnum(TypeRequestServerEnum typeRequestServerEnum) {
        this.typeRequestServerEnum = typeRequestServerEnum;
    }

    public void setOnMessageResultServer(OnMessageResultServer onMessageResultServer) {
        this.onMessageResultServer = onMessageResultServer;
    }

    public void send() {
        // Must run first: the setters it calls fill the URL, method and token type read below.
        prepareRequest();
        images = createImageList();
        // Cleared so a second send on the same object does not end with a failure left from the
        // first.
        imageErrorMessage = null;
        imageErrorCode = null;
        states.clear();
        states.add(StateSendDataToServerEnum.DAR_HAL_ERSAL_TEXT);
        if (images != null) {
            for (Object image : images) {
                // Example: records with ids 5 and null give rows [DAR_HAL_ERSAL_TEXT,
                // GHABLAN_ERSAL_SHODE_IMAGE, DAR_ENTEZAR_ERSAL_IMAGE]; a null or empty list leaves
                // only row 0.
                states.add(((DocumentRecord) image).getId() != null
                        ? StateSendDataToServerEnum.GHABLAN_ERSAL_SHODE_IMAGE
                        : StateSendDataToServerEnum.DAR_ENTEZAR_ERSAL_IMAGE);
            }
        }
        changeState(0, StateSendDataToServerEnum.DAR_HAL_ERSAL_TEXT);

        SendDataToServer sendDataToServer = new SendDataToServer(urlSendToServer, typeRequestServerEnum, getRequestBody(), methodSendToServer);
        sendDataToServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject response, String serverMessage) {
                // validateResponse runs before any getImageUrl call, so the subclass can take what
                // it needs from the answer first; a refused answer ends with KHATA_DAR_PARS_KARDAN
                // and no image is uploaded.
                if (validateResponse(response)) {
                    changeState(0, StateSendDataToServerEnum.SUCCESS_ERSAL_TEXT);
                    message = serverMessage;
                    sendImage(0);
                } else {
                    changeState(0, StateSendDataToServerEnum.ERROR_ERSAL_TEXT);
                    finishErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
                }
            }

            @Override
            public void onError(String serverMessage) {
                changeState(0, StateSendDataToServerEnum.ERROR_ERSAL_TEXT);
                finish(serverMessage, StateSendDataToServerEnum.FINAL_ERROR);
            }

            @Override
            public void onErrorCode(OnErrorCodeEnum code) {
                changeState(0, StateSendDataToServerEnum.ERROR_ERSAL_TEXT);
                finishErrorCode(code);
            }
        });
        sendDataToServer.sendRequest();
    }

    /**
     * Images go one after another. A failed image is marked and the next one is still sent; the
     * send then ends with the first failure.
     */
    private void sendImage(int index) {
        // Reached past the last index, or at once for a null or empty list; only a run with no
        // recorded failure returns the body's message as FINAL_SUCCESS.
        if (images == null || index >= images.size()) {
            if (imageErrorMessage != null)
                finish(imageErrorMessage, StateSendDataToServerEnum.FINAL_ERROR);
            else if (imageErrorCode != null)
                finishErrorCode(imageErrorCode);
            else
                finish(message, StateSendDataToServerEnum.FINAL_SUCCESS);
            return;
        }

        final DocumentRecord image = (DocumentRecord) images.get(index);
        // A record with a server id is skipped: its row keeps GHABLAN_ERSAL_SHODE_IMAGE and the
        // next index runs at once, one stack frame deeper per skipped record.
        if (image.getId() != null) {
            sendImage(index + 1);
            return;
        }

        changeState(index + 1, StateSendDataToServerEnum.DAR_HAL_ERSAL_IMAGE);
        File file;
        byte[] data;
        try {
            // The description holds the local file path; a missing or unreadable file marks the
            // row failed with KHATA_DAR_PARS_KARDAN and the chain goes on.
            file = new File(image.getDescription());
            data = Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            e.printStackTrace();
            imageFailed(index, null, OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
            return;
        }

        SendDataToServer sendImageToServer = new SendDataToServer(getImageUrl(), typeRequestServerEnum, file.getName(), data);
        sendImageToServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject response, String serverMessage) {
                try {
                    // The answer's "data" object is parsed, applied to the record, tagged with
                    // getImageId() and saved; any exception on the way, such as a missing "data",
                    // counts as this image's failure.
                    ImageGsonDownload imageGsonDownload = GsonSingleton.getInstance().getGson()
                            .fromJson(response.getJSONObject("data").toString(), ImageGsonDownload.class);
                    imageGsonDownload.fillImage(image);
                    image.setUserId(getImageId());
                    ImageRepository.save(image);
                } catch (Exception e) {
                    e.printStackTrace();
                    imageFailed(index, null, OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
                    return;
                }
                // Only a saved record reaches onImageSent, before its row turns to success.
                onImageSent();
                changeState(index + 1, StateSendDataToServerEnum.SUCCESS_ERSAL_IMAGE);
                sendImage(index + 1);
            }

            @Override
            public void onError(String serverMessage) {
                imageFailed(index, serverMessage, null);
            }

            @Override
            public void onErrorCode(OnErrorCodeEnum code) {
                imageFailed(index, null, code);
            }
        });
        sendImageToServer.sendRequest();
    }

    private void imageFailed(int index, String serverMessage, OnErrorCodeEnum code) {
        // Only the first failure is kept; later ones still mark their row and move on. Example:
        // image 0 fails with a code and image 1 with a text, so the send ends in onFinishErrorCode
        // with that code.
        if (imageErrorMessage == null && imageErrorCode == null) {
            imageErrorMessage = serverMessage;
            imageErrorCode = code;
        }
        changeState(index + 1, StateSendDataToServerEnum.ERROR_ERSAL_IMAGE);
        sendImage(index + 1);
    }

    private void changeState(int row, StateSendDataToServerEnum state) {
        states.set(row, state);
        // The listener gets a copy, so a list it keeps does not change with later rows.
        if (onMessageResultServer != null)
            onMessageResultServer.onChangeStateSendData(new ArrayList<>(states));
    }

    private void finish(String serverMessage, StateSendDataToServerEnum state) {
        if (onMessageResultServer != null)
            onMessageResultServer.onFinish(serverMessage, state);
    }

    private void finishErrorCode(OnErrorCodeEnum code) {
        if (onMessageResultServer != null)
            onMessageResultServer.onFinishErrorCode(code);
    }
}
