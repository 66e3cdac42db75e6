/*
 * Downloads the changes for one project from the server, one page at a time, and applies them to
 * local storage in a single final step. The constructor checks that the current user is an active
 * member of the project and reads the stored last-sync time. setStateSyncInterface must be called
 * before sendSyncRequest, because every result and error goes through that listener. A page-0
 * response is a summary handled by mableSakhtOnFirst, and each later page goes to
 * mableSakhtOnPage. That method sorts records into add and delete lists through setResultJSONData
 * and asks for the next page until the last one. Then sendSyncOk reports the failed records and
 * commitSync writes everything.
 */
package com.symetix.projectmanagement.model.server.sync.sync_detail;

import com.google.gson.Gson;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.sync.StateSyncInterface;
import com.symetix.projectmanagement.model.server.sync.SyncGsonDownload;
import com.symetix.projectmanagement.model.server.sync.TypeSyncEnum;
import com.symetix.projectmanagement.model.server.sync.sync_base.ProjectSync;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultSendToServer;
import com.symetix.projectmanagement.model.server.utils.SendDataToServer;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectTask;
import app.data.ProjectUser;

import app.enums.ProjectStatus;

import com.symetix.projectmanagement.model.entity.ContactEntity;
import com.symetix.projectmanagement.model.entity.MarhaleSakht;
import com.symetix.projectmanagement.model.entity.ProjectSettingBundle;

import app.project.ComponentRepository;
import app.project.ContactRepository;
import app.project.ProjectUserHelper;
import app.project.SettingProjectHelper;
import app.project.StageRepository;
import app.project.SyncHelper;
import app.project.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncDetail {
    private String uuid;
    private String versionCode;
    private String timeSyncDetail;
    private Long projectId;
    /**
     * True when there is no stored sync time or after restartSync; commitSync then wipes the
     * project's contacts, components, stages and settings before applying the download.
     */
    private boolean isSyncZero = false;
    /**
     * False when the user has no active membership or the lookup threw; sendSyncRequest then
     * reports NOT_FIND_PROJECT_TO_SYNC without contacting the server.
     */
    private boolean isValidProject = true;
    /**
     * Any server callback sets this to true, so an automatic resend on TIME_OUT happens only
     * before the first response; restartSync clears it again.
     */
    private boolean flagRetry = false;
    /**
     * Page 0 asks for the summary, and each later value is a data page; it is sent in every upload
     * body.
     */
    private int page = 0;
    /**
     * Collects records that could not be read or classified; SyncDetailOk sends it, and an empty
     * array marks the sync as completed.
     */
    private JSONArray errorJSONData = new JSONArray();
    private SyncGsonDownload syncGsonDownload;
    private StateSyncInterface stateSyncInterface;
    /**
     * Running total of records received over all pages, reported against the summary's total.
     */
    private int countAllData = 0;
    /**
     * These add and delete lists fill up across all pages and are written only in commitSync.
     */
    private List<ProjectUser> addProjectUsers = new ArrayList<>();
    private List<ProjectUser> deleteProjectUsers = new ArrayList<>();
    private List<ContactEntity> addContact = new ArrayList<>();
    private List<ContactEntity> deleteContact = new ArrayList<>();
    private List<ProjectTask> addAjzaSakht = new ArrayList<>();
    private List<ProjectTask> deleteAjzaSakht = new ArrayList<>();
    private List<MarhaleSakht> addObjectMarahelSakht = new ArrayList<>();
    private List<MarhaleSakht> deleteObjectMarahelSakht = new ArrayList<>();
    private List<ProjectSettingBundle> addObjectSettingProject = new ArrayList<>();
    private List<ProjectSettingBundle> deleteObjectSettingProject = new ArrayList<>();

    private static final String KEY_RECORD_MODEL = "record_model";
    private static final String KEY_TYPE = "type";
    private static final String KEY_INDEX = "index";
    private static final String PROJECT = "ProjectUser";
    private static final String CONTACT = "Contact";
    private static final String AJZA_SAKHT = "ConstructionComponent";
    private static final String MARAHEL_SAKHT = "ActivityConstructionPhase";
    private static final String SETTING = "ProjectSetting";

    /**
     * TagCodeProject is used only for the membership check and the stored sync time; every request
     * and write later uses the current server id from UserSession.
     */
    public SyncDetail(String uuid_, String versionCode_, Long TagCodeProject) {
        try {
            ProjectUser projectUser = ProjectUserHelper.getActiveProjectUserByProject(UserSession.getCurrentUserId(), TagCodeProject);
            if (projectUser == null) {
                isValidProject = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isValidProject = false;
        }
        timeSyncDetail = SyncHelper.getProjectSyncDetail(TagCodeProject);
        // No stored time, null or empty, means the server must send the full project state.
        if (timeSyncDetail == null || timeSyncDetail.equals("")) {
            isSyncZero = true;
        }
        uuid = uuid_;
        versionCode = versionCode_;
        projectId = UserSession.getCurrentServerId();

    }

    /**
     * Handles the record at index, then recurses to index + 1 until the array ends, using one
     * stack frame per record of the page. Every failure path still recurses, so one bad record
     * never stops the rest.
     */
    private void setResultJSONData(JSONArray jsonArray, int index) {
        if (index >= jsonArray.length()) {
            return;
        }
        int next_index = index + 1;
        JSONObject jsonObject;
        try {
            jsonObject = jsonArray.getJSONObject(index);
        } catch (Exception E) {
            E.printStackTrace();
            try {
                JSONObject error = new JSONObject();
                error.put(KEY_INDEX, index);
                error.put("data", jsonArray);
                errorJSONData.put(error);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setResultJSONData(jsonArray, next_index);
            return;
        }
        try {
            String key_record_model = jsonObject.optString(KEY_RECORD_MODEL);
            // Any type other than CREATE, UPDATE or DELETE lands in the else branches below and
            // counts as an error.
            TypeSyncEnum type = TypeSyncEnum.fromType(jsonObject.optString(KEY_TYPE));
            // optString gives an empty string when record_model is missing, which falls to default
            // and is counted as an error.
            switch (key_record_model) {
                case PROJECT:
                    ProjectSync projectSync = new ProjectSync(jsonObject.getJSONObject("data"));
                    if (projectSync.downloadProject()) {
                        // CREATE and UPDATE both go to the add list, so commitSync treats them the
                        // same way.
                        if (type == TypeSyncEnum.UPDATE || type == TypeSyncEnum.CREATE) {
                            addProjectUsers.add(projectSync.getProject());
                        } else if (type == TypeSyncEnum.DELETE) {
                            deleteProjectUsers.add(projectSync.getProject());
                        } else {
                            errorJSONData.put(jsonObject);
                        }
                    } else {
                        // A false result from the download check also counts the record as an
                        // error, whatever its type.
                        errorJSONData.put(jsonObject);
                    }
                    break;
                case CONTACT:
                    ContactSync contactSync = new ContactSync(jsonObject.getJSONObject("data"));
                    if (contactSync.downloadContact()) {
                        if (type == TypeSyncEnum.UPDATE || type == TypeSyncEnum.CREATE) {
                            addContact.add(contactSync.getContactSyncEntity());
                        } else if (type == TypeSyncEnum.DELETE) {
                            deleteContact.add(contactSync.getContactSyncEntity());
                        } else {
                            errorJSONData.put(jsonObject);
                        }
                    } else {
                        errorJSONData.put(jsonObject);
                    }
                    break;
                case AJZA_SAKHT:
                    AjzaSakhtSync ajzaSakhtSync = new AjzaSakhtSync(jsonObject.getJSONObject("data"));
                    if (ajzaSakhtSync.downloadAjzaSakht()) {
                        if (type == TypeSyncEnum.UPDATE || type == TypeSyncEnum.CREATE) {
                            addAjzaSakht.add(ajzaSakhtSync.getAjzaSakhtDB());
                        } else if (type == TypeSyncEnum.DELETE) {
                            deleteAjzaSakht.add(ajzaSakhtSync.getAjzaSakhtDB());
                        } else {
                            errorJSONData.put(jsonObject);
                        }
                    } else {
                        errorJSONData.put(jsonObject);
                    }
                    break;
                case MARAHEL_SAKHT:
                    MarahelSakhtSync marahelSakhtSync = new MarahelSakhtSync(jsonObject.getJSONObject("data"));
                    if (marahelSakhtSync.downloadMarahelSakht()) {
                        if (type == TypeSyncEnum.UPDATE || type == TypeSyncEnum.CREATE) {
                            addObjectMarahelSakht.add(marahelSakhtSync.getMarahelSakht());
                        } else if (type == TypeSyncEnum.DELETE) {
                            deleteObjectMarahelSakht.add(marahelSakhtSync.getMarahelSakht());
                        } else {
                            errorJSONData.put(jsonObject);
                        }
                    } else {
                        errorJSONData.put(jsonObject);
                    }
                    break;
                case SETTING:
                    SettingProjectSync settingProjectSync = new SettingProjectSync(jsonObject.getJSONObject("data"));
                    if (settingProjectSync.downloadSettingProject()) {
                        if (type == TypeSyncEnum.UPDATE || type == TypeSyncEnum.CREATE) {
                            addObjectSettingProject.add(settingProjectSync.getSettingProject());
                        } else if (type == TypeSyncEnum.DELETE) {
                            deleteObjectSettingProject.add(settingProjectSync.getSettingProject());
                        } else {
                            errorJSONData.put(jsonObject);
                        }
                    } else {
                        errorJSONData.put(jsonObject);
                    }
                    break;
                default:
                    errorJSONData.put(jsonObject);
                    break;
            }
            setResultJSONData(jsonArray, next_index);
        } catch (Exception e) {
            e.printStackTrace();
            errorJSONData.put(jsonObject);
            setResultJSONData(jsonArray, next_index);
        }

    }

    /**
     * Builds the request body from uuid, the stored sync time, the current page and the server id
     * through the shared Gson. If the JSON conversion fails, it returns an empty object.
     */
    private JSONObject createJSONUpload() {
        JSONObject jsonObject = new JSONObject();
        SyncDetailGsonUpload syncDetailGsonUpload = new SyncDetailGsonUpload(
                uuid, timeSyncDetail, page, UserSession.getCurrentServerId());
        Gson gson = GsonSingleton.getInstance().getGson();
        try {
            jsonObject = new JSONObject(gson.toJson(syncDetailGsonUpload));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Example with getSizeAllPage of 3: the summary moves page to 1, and the responses for pages 1
     * and 2 each request the next page. The response for page 3 fails page < 3, so pages 1 to
     * sizeAllPage are fetched before the acknowledgement and the commit.
     */
    private void mableSakhtOnPage(JSONObject jsonObject, String message) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            countAllData += jsonArray.length();
            stateSyncInterface.onChangeSizeData(countAllData, syncGsonDownload.getSizeAllData());
            setResultJSONData(jsonArray, 0);
            if (page < syncGsonDownload.getSizeAllPage()) {
                page++;
                sendSyncRequest();
            } else {
                sendSyncOk();
                commitSync(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On a parsing failure, the acknowledgement still goes out with the errors gathered so
            // far. The error code is then reported and nothing is committed.
            sendSyncOk();
            stateSyncInterface.onErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
        }
    }

    private void mableSakhtOnFirst(JSONObject jsonObject) {
        Gson gson = GsonSingleton.getInstance().getGson();
        // The page-0 response is read as a summary holding the totals, the page count, the
        // sync-zero flag and the new sync time.
        syncGsonDownload = gson.fromJson(jsonObject.toString(), SyncGsonDownload.class);
        if (syncGsonDownload.isSyncZero()) {
            // The server asked for a full sync, so the stored time is dropped and the request
            // starts again.
            restartSync();
        } else {
            stateSyncInterface.onAllData(syncGsonDownload.getSizeAllData());
            stateSyncInterface.onChangeSizeData(0, syncGsonDownload.getSizeAllData());
            if (syncGsonDownload.getSizeAllData() > 0) {
                page++;
                sendSyncRequest();
            } else {
                sendSyncOk();
                commitSync("");
            }
        }
    }

    /**
     * Runs after the last page. It clears the project-user rows first, then on a full sync the
     * other project tables too, and then applies the delete and add lists for each entity type.
     */
    private void commitSync(String message) {
        // set when the current user was removed from this project or is no longer active in it
        boolean isValid = false;
        try {
            ProjectUserHelper.deleteProjectUsersByProject(projectId);
            if (isSyncZero) {
                ContactRepository.deleteByProject(projectId);
                ComponentRepository.deleteByProject(projectId);
                StageRepository.deleteByProject(projectId);

                SettingProjectHelper.deleteSettingsByProject(projectId);
            }
            // Both project-user lists are written back after the clearing above. The current user
            // appearing among the deleted entries, or among the added ones with a status other
            // than ACTIVE, leads to logout instead of onSuccess.
            for (ProjectUser projectUser : deleteProjectUsers) {
                if (projectUser.getProjectId().equals(UserSession.getCurrentServerId()) && projectUser.getUserId().equals(UserSession.getCurrentUserId())) {
                    isValid = true;
                }
                ProjectUserHelper.saveProjectUser(projectUser);
            }
            for (ProjectUser projectUser : addProjectUsers) {
                if (projectUser.getProjectId().equals(UserSession.getCurrentServerId()) && projectUser.getUserId().equals(UserSession.getCurrentUserId())
                        && (projectUser.getStatus() != ProjectStatus.ACTIVE.getValue()))
                    isValid = true;
                ProjectUserHelper.updateProjectUser(projectUser);
            }

            ContactRepository.saveAllWithDetails(addContact);
            ContactRepository.deleteAll(deleteContact);

            ComponentRepository.saveAndDelete(addAjzaSakht, deleteAjzaSakht);
            StageRepository.saveAndDelete(addObjectMarahelSakht, deleteObjectMarahelSakht);

            SettingProjectHelper.saveSettingBundles(addObjectSettingProject, deleteObjectSettingProject);
            // The new sync time is stored only after every write above has returned; an exception
            // before this keeps the old time for the next sync.
            SyncHelper.setProjectSyncDetail(projectId, syncGsonDownload.getTimeSync());
            if (isValid) {
                MyApplication.logout();
            } else {
                stateSyncInterface.onSuccess(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stateSyncInterface.onErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
        }
    }

    /**
     * Sends the acknowledgement with the shared error array; it is called before commitSync, so
     * the server is told even if the local commit then fails.
     */
    private void sendSyncOk() {
        SyncDetailOk syncDetailOk = new SyncDetailOk(uuid, versionCode, errorJSONData, projectId);
        syncDetailOk.sendOkRequest();
    }

    public void setStateSyncInterface(StateSyncInterface stateSyncInterface) {
        this.stateSyncInterface = stateSyncInterface;
    }

    /**
     * Public entry point, also called again for each next page, for the timeout retry and from
     * restartSync.
     */
    public void sendSyncRequest() {
        if (!isValidProject) {
            stateSyncInterface.onErrorCode(OnErrorCodeEnum.NOT_FIND_PROJECT_TO_SYNC);
            return;
        }
        String url = "https://server.example/api/v2/sync/detailActivity";
        SendDataToServer sendDataToServer = new SendDataToServer(url, TypeRequestServerEnum.REQUEST_WITH_TOKEN, createJSONUpload(), 1);
        sendDataToServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject object, String message) {
                flagRetry = true;
                // A response is routed by the current page, so page must not change while a
                // request is pending.
                if (page == 0) {
                    mableSakhtOnFirst(object);
                } else {
                    mableSakhtOnPage(object, message);
                }
            }

            @Override
            public void onError(String errorMessage) {
                flagRetry = true;
                stateSyncInterface.onErrorMessage(errorMessage);
            }

            @Override
            public void onErrorCode(OnErrorCodeEnum errorCodeEnum) {
                // A timeout is resent once only if no callback has arrived yet; every other error,
                // or a second timeout, goes to the listener.
                if (errorCodeEnum == OnErrorCodeEnum.TIME_OUT && !flagRetry) {
                    flagRetry = true;
                    sendSyncRequest();
                } else {
                    flagRetry = true;
                    stateSyncInterface.onErrorCode(errorCodeEnum);
                }
            }
        });
        sendDataToServer.sendRequest();
    }

    /**
     * Forces a full download. Clearing the stored time here and on the instance makes the next
     * body carry an empty last_sync_time, and isSyncZero makes commitSync wipe local project data
     * first.
     */
    public void restartSync() {
        isSyncZero = true;
        flagRetry = false;
        timeSyncDetail = "";
        SyncHelper.setProjectSyncDetail(projectId, "");
        sendSyncRequest();
    }
}
