/*
 * Fetches one image record's bitmap from the server, or reuses a copy already on disk, and reports
 * the outcome through an optional listener. A caller sets the listener and then calls loadImage.
 * loadImage checks the stored file path and falls back to startDownload. startDownload picks a
 * session token, or asks for a refresh and starts over, before sendImageRequest queues an
 * authenticated Volley request. On success the bitmap is written to a file, the file path is
 * stored in the record's description and the record is saved, so the next loadImage finds it
 * locally.
 */
package com.symetix.projectmanagement.model.server.download;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.utils.NewRequestQue;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageDownloadImage;
import com.symetix.projectmanagement.model.server.utils.OnResultSendToServer;
import com.symetix.projectmanagement.model.server.utils.SendRefreshTokenServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.Utils;

import java.io.File;
import java.util.Map;

import app.data.DocumentRecord;

import app.project.ImageRepository;
import app.project.UserSession;

import org.json.JSONObject;

import com.symetix.projectmanagement.utils.FileNames;

public class ImageDownloadService {
    /**
     * Record being loaded. Its description field holds the local file path: loadImage reads it,
     * and a successful download overwrites it.
     */
    private DocumentRecord image;
    /**
     * Optional callback. Every notification checks it for null, so without it the work still runs
     * but reports nothing. Set it before loadImage to receive the result.
     */
    private OnMessageDownloadImage onMessageDownloadImage;
    private String url;

    public ImageDownloadService(DocumentRecord image, long projectId) {
        this.image = image;
        // The URL is fixed here from the project id and the record's id, e.g. project 7 and image
        // 42 end in /projects/7/images/42. Later id changes on the record do not affect the
        // request.
        this.url = "https://projects.example/api/v2/projects/" + projectId + "/images/"+image.getId();
    }

    /**
     * Decides how to continue from the session token. With a token it goes straight to the
     * request. With no token and MyApplication.isActive false, it sends a token refresh whose
     * success re-enters this method to read the token again. With no token while the app is
     * active, it reports an error at once with no network call.
     */
    private void startDownload() {
        String token = UserSession.getSessionLabel();
        if (token != null) {
            sendImageRequest(token);
        } else if (!MyApplication.isActive) {
            SendRefreshTokenServer myVolley = new SendRefreshTokenServer();
            myVolley.setOnResultSendToServer(new OnResultSendToServer() {
                @Override
                public void onSuccess(JSONObject response, String token) {
                    startDownload();
                }

                // Both refresh failure callbacks report the same download error, so the listener
                // cannot tell a refresh failure from a failed image fetch.
                @Override
                public void onErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                    if (onMessageDownloadImage != null)
                        onMessageDownloadImage.onMessage(OnErrorCodeEnum.KHATA_DAR_DOWNLOAD_AXS, "", StateSendDataToServerEnum.DOWNLOAD_IMAGE_ERROR);
                }

                @Override
                public void onError(String message) {
                    if (onMessageDownloadImage != null)
                        onMessageDownloadImage.onMessage(OnErrorCodeEnum.KHATA_DAR_DOWNLOAD_AXS, "", StateSendDataToServerEnum.DOWNLOAD_IMAGE_ERROR);
                }
            });
            myVolley.refreshToken();
        } else {
            if (onMessageDownloadImage != null)
                onMessageDownloadImage.onMessage(OnErrorCodeEnum.KHATA_DAR_DOWNLOAD_AXS, "", StateSendDataToServerEnum.DOWNLOAD_IMAGE_ERROR);
        }
    }

    /**
     * download of server
     */
    private void sendImageRequest(String token) {
        Log.d("API_SERVER", "urlServer: " + url +
                "\nsendTOServer: ");

        // Width and height 0 ask Volley to decode at full size with no scaling. RGB_565 keeps two
        // bytes per pixel with no alpha, half the memory of ARGB_8888.
        Request<Bitmap> request = new ImageRequest(url,
                response -> {
                    // Saving and storing run inside the response callback. Any exception from
                    // writing the file or persisting the record produces the error message instead
                    // of the success one.
                    try {
                        String nameOfImage = image.getName();
                        String pathOfImage = FileNames.saveBitmap(response, nameOfImage);
                        // The saved path goes into the description field, which loadImage reads as
                        // the cached file location next time.
                        image.setDescription(pathOfImage);
                        ImageRepository.save(image);

                        if (onMessageDownloadImage != null) {
                            onMessageDownloadImage.onMessage(OnErrorCodeEnum.AXS_BA_MOAFAGHYAT_DOWNLOAD_SHOD,
                                    pathOfImage,
                                    StateSendDataToServerEnum.DOWNLOAD_IMAGE_SUCCESS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (onMessageDownloadImage != null) {
                            onMessageDownloadImage.onMessage(OnErrorCodeEnum.KHATA_DAR_DOWNLOAD_AXS, "", StateSendDataToServerEnum.DOWNLOAD_IMAGE_ERROR);
                        }
                    }
                }, 0, 0, null, Bitmap.Config.RGB_565,
                error -> {
                    Log.d("API_SERVER", "ErrorServer: " + error.toString());
                    if (onMessageDownloadImage != null) {
                        onMessageDownloadImage.onMessage(OnErrorCodeEnum.KHATA_DAR_DOWNLOAD_AXS, "", StateSendDataToServerEnum.DOWNLOAD_IMAGE_ERROR);
                    }
                }) {
            @Override
            public Map getHeaders() {
                return Utils.buildAuthHeaders(token);
            }
        };
        // Zero retries, so a failed or timed-out download is reported once rather than resent.
        request.setRetryPolicy(new DefaultRetryPolicy(120_000, 0, 1.0f));   // 2 minutes are waited for the server to respond to the question

        // Access the RequestQueue through your singleton class.
        NewRequestQue.addRequest(request);
    }

    public void loadImage() {
        try {
            // A null description makes the File constructor throw NullPointerException, which the
            // catch handles like a missing file by downloading.
            File file = new File(image.getDescription());
            if (file.exists()) {
                if (onMessageDownloadImage != null) {
                    // A file already at the stored path counts as downloaded. The server is not
                    // contacted, and a distinct success code tells the listener the image came
                    // from disk.
                    onMessageDownloadImage.onMessage(OnErrorCodeEnum.AXS_GHABLAN_DOWNLOAD_SHODE_ASAT,
                            image.getDescription(),
                            StateSendDataToServerEnum.DOWNLOAD_IMAGE_SUCCESS);
                }
            } else {
                startDownload();
            }
        } catch (Exception e) {
            e.printStackTrace();
            startDownload();
        }
    }

    public void setOnMessageDownloadImage(OnMessageDownloadImage onMessageDownloadImage) {
        this.onMessageDownloadImage = onMessageDownloadImage;
    }
}
