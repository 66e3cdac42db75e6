/*
 * Runs a paged download of project membership records from the server and applies them to local
 * storage. sendRequest posts the uuid, the stored last sync time and the page number. The page-0
 * reply carries totals and a new sync time, and later replies carry records that parseRecords
 * sorts into add, delete and error lists. After the last page, sendSyncOk reports the errors, and
 * applyChanges writes the records, stores the new sync time and then logs out or reports success.
 * setStateSyncInterface must be called before sendRequest, because every callback uses that
 * listener.
 */
package com.symetix.projectmanagement.model.server.sync.sync_base;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.sync.StateSyncInterface;
import com.symetix.projectmanagement.model.server.sync.SyncGsonDownload;
import com.symetix.projectmanagement.model.server.sync.TypeSyncEnum;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultSendToServer;
import com.symetix.projectmanagement.model.server.utils.SendDataToServer;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectUser;

import app.enums.ProjectStatus;

import app.project.ProjectUserHelper;
import app.project.SyncHelper;
import app.project.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncBase {

    private static final String PROJECT = "ProjectUser";
    private static final String KEY_RECORD_MODEL = "record_model";
    private static final String KEY_INDEX = "index";
    private static final String KEY_TYPE = "type";

    /**
     * True when no earlier sync time is stored or the server asked for a full resync; applyChanges
     * then deletes the current user's local records before writing the new ones.
     */
    private boolean isSyncZero = false;
    private String uuid;
    private String versionCode;
    /**
     * Set by every server callback and cleared only by resetSync, so a time-out is retried only if
     * no reply of any kind has arrived since construction or the last reset.
     */
    private boolean flagRetry = false;
    private String timeSync;
    private StateSyncInterface stateSyncInterface;
    private SyncGsonDownload syncGsonDownload;

    /**
     * Page 0 asks for the sync summary; data pages are requested from 1 upwards.
     */
    private int page = 0;
    /**
     * Handed to SyncBaseOk, which sends it to the server; holds records that failed to parse or
     * had an unknown model or type.
     */
    private JSONArray errorJSONData = new JSONArray();
    /**
     * Running total of records received across pages. With pages of 50 and 30 against a total of
     * 80, onChangeSizeData reports 50/80 and then 80/80.
     */
    private int countAllData = 0;

    private List<ProjectUser> addProjectUsers = new ArrayList<>();
    private List<ProjectUser> deleteProjectUsers = new ArrayList<>();

    public SyncBase(String uuid, String versionCode) {
        // A null or empty stored time means nothing has been synced yet, so the run starts as a
        // full sync.
        this.timeSync = SyncHelper.getBaseSyncData();
        if (timeSync == null || timeSync.equals(""))
            this.isSyncZero = true;
        this.uuid = uuid;
        this.versionCode = versionCode;
    }

    // Walks the records recursively; unparsable records are collected in errorJSONData
    private void parseRecords(JSONArray dataArray, int index) {
        // Recursion ends past the last element, so an empty array adds nothing to any list.
        if (index >= dataArray.length()) {
            return;
        }

        int nextIndex = index + 1;
        JSONObject record = null;

        try {
            record = dataArray.getJSONObject(index);
        } catch (Exception e) {
            // If the element is not an object, the whole array is logged with its index and the
            // walk returns here, so later records of this page are not visited.
            e.printStackTrace();
            try {
                JSONObject errorJson = new JSONObject();
                errorJson.put(KEY_INDEX, index);
                errorJson.put("data", dataArray);
                errorJSONData.put(errorJson);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }

        try {
            // optString yields an empty string for a missing key, so a record without record_model
            // falls to the default branch and is logged as an error.
            String recordModel = record.optString(KEY_RECORD_MODEL);
            String typeSyncStr = record.optString(KEY_TYPE);
            TypeSyncEnum typeSyncEnum = TypeSyncEnum.fromType(typeSyncStr);

            switch (recordModel) {
                case PROJECT:
                    ProjectSync projectSync = new ProjectSync(record.getJSONObject("data"));
                    // A record whose data converts is sorted by type: CREATE and UPDATE go to
                    // addProjectUsers, DELETE goes to deleteProjectUsers, and any other type is
                    // logged as an error.
                    if (projectSync.downloadProject()) {
                        if (typeSyncEnum == TypeSyncEnum.UPDATE || typeSyncEnum == TypeSyncEnum.CREATE) {
                            addProjectUsers.add(projectSync.getProject());
                        } else if (typeSyncEnum == TypeSyncEnum.DELETE) {
                            deleteProjectUsers.add(projectSync.getProject());
                        } else {
                            errorJSONData.put(record);
                        }
                    } else {
                        errorJSONData.put(record);
                    }
                    break;
                default:
                    errorJSONData.put(record);
                    break;
            }

            parseRecords(dataArray, nextIndex);
        } catch (Exception e) {
            // A failing record, such as one without a data object, is logged, and the walk still
            // moves on to the next index.
            e.printStackTrace();
            errorJSONData.put(record);
            parseRecords(dataArray, nextIndex);
        }
    }

    /**
     * Serialises SyncBaseGsonUpload with Gson and parses the result back as a JSONObject; if that
     * fails, an empty object is sent instead.
     */
    private JSONObject buildUploadJson() {
        JSONObject json = new JSONObject();
        SyncBaseGsonUpload syncUp = new SyncBaseGsonUpload(uuid, timeSync, page);
        try {
            json = new JSONObject(GsonSingleton.getInstance().getGson().toJson(syncUp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void processDataPage(JSONObject jsonData, String message) {
        try {
            JSONArray dataArray = jsonData.getJSONArray("data");
            countAllData += dataArray.length();
            stateSyncInterface.onChangeSizeData(countAllData, syncGsonDownload.getSizeAllData());
            parseRecords(dataArray, 0);

            // With getSizeAllPage of 3, the replies to pages 1 and 2 request the next page, and
            // the reply to page 3 fails the 3 < 3 test and finishes the sync.
            if (page < syncGsonDownload.getSizeAllPage()) {
                page++;
                sendRequest();
            } else {
                // The acknowledgement is sent before local changes are applied, carrying whatever
                // errors parseRecords collected.
                sendSyncOk();
                applyChanges(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A page without a data array still acknowledges the sync, then reports the parse
            // error code.
            sendSyncOk();
            stateSyncInterface.onErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
        }
    }

    private void processFirstResponse(JSONObject jsonData, String message) {
        syncGsonDownload = GsonSingleton.getInstance().getGson().fromJson(jsonData.toString(), SyncGsonDownload.class);
        // When the server demands a full resync, resetSync clears the stored time and restarts.
        // page is still 0 here, because this method runs only for the first reply.
        if (syncGsonDownload.isSyncZero()) {
            resetSync();
            return;
        }

        UserSession.setUserType(syncGsonDownload.getCountNotif());
        UserSession.setUserStatus(syncGsonDownload.getCountFeedback());
        stateSyncInterface.onAllData(syncGsonDownload.getSizeAllData());
        stateSyncInterface.onChangeSizeData(0, syncGsonDownload.getSizeAllData());

        // With no records there is nothing to download: the sync is acknowledged and reported as
        // successful at once, without touching local data or the stored sync time.
        if (syncGsonDownload.getSizeAllData() > 0) {
            page++;
            sendRequest();
        } else {
            sendSyncOk();
            stateSyncInterface.onSuccess(message);
        }
    }

    private void applyChanges(String message) {
        try {
            // A full sync replaces the current user's local records, so they are cleared before
            // the lists are written.
            if (isSyncZero) {
                ProjectUserHelper.deleteProjectUsersByUser(UserSession.getCurrentUserId());
            }

            // Set when the current user's own project membership was removed or deactivated
            boolean shouldLogout = false;
            // Deletions are handled before additions, so when a project appears in both lists, the
            // added version is written last.
            for (ProjectUser project : deleteProjectUsers) {
                if (project.getServerId().equals(UserSession.getCurrentServerId())
                        && project.getUserId().equals(UserSession.getCurrentUserId())) {
                    shouldLogout = true;
                }
                ProjectUserHelper.saveProjectUser(project);
            }

            // A record for the current user on the current server whose status is not ACTIVE also
            // forces a logout.
            for (ProjectUser project : addProjectUsers) {
                if (project.getServerId().equals(UserSession.getCurrentServerId())
                        && project.getUserId().equals(UserSession.getCurrentUserId())
                        && project.getStatus() != ProjectStatus.ACTIVE.getValue()) {
                    shouldLogout = true;
                }
                ProjectUserHelper.updateProjectUser(project);
            }

            // The new sync time is stored only after every record was written, so an exception
            // above leaves the old time in place for the next run.
            SyncHelper.setBaseSync(syncGsonDownload.getTimeSync());

            if (shouldLogout) {
                // Logout takes the place of the success callback, so in that case the listener
                // gets no onSuccess.
                MyApplication.logout();
            } else {
                stateSyncInterface.onSuccess(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stateSyncInterface.onErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
        }
    }

    private void sendSyncOk() {
        // Passes the live error array, and send builds the request body from it at once.
        SyncBaseOk syncBaseOk = new SyncBaseOk(uuid, versionCode, errorJSONData);
        syncBaseOk.send();
    }

    public void setStateSyncInterface(StateSyncInterface stateSyncInterface) {
        this.stateSyncInterface = stateSyncInterface;
    }

    public void sendRequest() {
        SendDataToServer sendDataToServer = new SendDataToServer(
                "https://server.example/api/v2/sync/base",
                TypeRequestServerEnum.REQUEST_WITH_TOKEN,
                buildUploadJson(),
                1
        );

        sendDataToServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject jsonData, String message) {
                flagRetry = true;
                // page == 0 selects the summary handler; every later page goes to processDataPage.
                if (page == 0) {
                    processFirstResponse(jsonData, message);
                } else {
                    processDataPage(jsonData, message);
                }
            }

            @Override
            public void onError(String message) {
                flagRetry = true;
                stateSyncInterface.onErrorMessage(message);
            }

            @Override
            public void onErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                // A time-out is retried once
                if (onErrorCodeEnum == OnErrorCodeEnum.TIME_OUT && !flagRetry) {
                    // flagRetry is set before the retry, so a second time-out takes the else
                    // branch and is reported.
                    flagRetry = true;
                    sendRequest();
                } else {
                    flagRetry = true;
                    stateSyncInterface.onErrorCode(onErrorCodeEnum);
                }
            }
        });
        sendDataToServer.sendRequest();
    }

    public void resetSync() {
        // Restarts as a full sync. The time is cleared here and in SyncHelper, so the next upload
        // sends an empty last sync time, and the retry allowance is restored.
        isSyncZero = true;
        flagRetry = false;
        timeSync = "";
        SyncHelper.resetBaseSync();
        sendRequest();
    }
}
