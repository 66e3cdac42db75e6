/*
 * Drives the version-check screen. init stores the id and current version, sets the title and
 * calls startUpdateCheck, which shows the sending panel and sends a CheckNewVersionService
 * request. The server callback picks one of three render methods, each showing one panel and
 * hiding the other three. On success it replaces versionData, so links and list rows read the
 * latest server answer. The adapter reads row count and row text from versionData and registers a
 * ViewItem before each bindItem call.
 */
package com.symetix.projectmanagement.check_new_version;

import com.symetix.projectmanagement.model.server.upload.CheckNewVersionService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.List;

import com.symetix.projectmanagement.model.entity.CheckNewUpdateEntity;
import com.symetix.projectmanagement.check_new_version.TypeViewHolderEnum;
import com.symetix.projectmanagement.utils.NumberFormatter;

public class NewVersionPresenter {

    private CheckNewVersionInterface.MainView view;
    private CheckNewVersionInterface.ViewItem itemView;
    private String appId;
    private String currentVersion;
    /**
     * Starts as an empty entity, so link and row reads before the first successful reply use it
     * rather than a null field.
     */
    private CheckNewUpdateEntity versionData = new CheckNewUpdateEntity();

    NewVersionPresenter(CheckNewVersionInterface.MainView view) {
        this.view = view;
    }

    private void checkVersionFromServer() {
        // A new service is made per check and captured final so the callback can read its parsed
        // entity.
        final CheckNewVersionService service = new CheckNewVersionService(appId);
        service.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List list) {

            }

            @Override
            public void onFinish(String s, StateSendDataToServerEnum stateSendDataToServerEnum) {
                try{
                    // States other than FINAL_ERROR and FINAL_SUCCESS are ignored, leaving the
                    // sending panel visible.
                    if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                        showErrorState();
                    } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        versionData = service.getCheckNewUpdateEntity();
                        // True selects the not-update panel, which shows both the current and the
                        // latest version; false selects the up-to-date panel.
                        if (versionData.isUpdateAvailable()) {
                            showNotUpdatedState();
                        } else {
                            showUpdatedState();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                // Error codes render the same panel as FINAL_ERROR.
                showErrorState();
            }
        });
        service.send();
    }

    private void showErrorState() {
        view.hideViewSendingToServer();
        view.showViewErrorSendToServer();
        view.hideViewNotUpdate();
        view.hideViewUpdated();
        view.setTextVersionNameFeliViewErrorServer(NumberFormatter.format(currentVersion));
    }

    private void showNotUpdatedState() {
        view.hideViewSendingToServer();
        view.hideViewErrorSendToServer();
        view.showViewNotUpdate();
        view.hideViewUpdated();
        view.setTextVersionNameFeliViewNotUpdate(NumberFormatter.format(currentVersion));
        view.setTextVersionNameAkharViewNotUpdate(NumberFormatter.format(versionData.getLastVersionName()));
        view.setTarikhEntesharAkharinNoskheViewNotUpdate(NumberFormatter.format(versionData.getReleaseDate()));
        view.refreshAdapterProperty();
    }

    private void showUpdatedState() {
        view.hideViewSendingToServer();
        view.hideViewErrorSendToServer();
        view.hideViewNotUpdate();
        view.showViewUpdated();
        // Only this state turns the bars green; startUpdateCheck sets the status bar back to blue.
        view.setStatusBarGreen();
        view.setBackgroundToolbarGreen();
        view.setTextVersionNameFeliViewUpdated(NumberFormatter.format(currentVersion));
        view.setTextVersionNameTitleViewUpdated(NumberFormatter.format(currentVersion));
        view.setTarikhEntesharAkharinNoskheViewUpdated(NumberFormatter.format(versionData.getReleaseDate()));
        view.refreshAdapterProperty();
    }

    /**
     * Reads from the latest versionData; before any success, the value comes from the initial
     * empty entity.
     */
    public void openFirstLink() {
        view.startUrl(versionData.getFirstLink());
    }

    public void openSecondLink() {
        view.startUrl(versionData.getSecondLink());
    }

    public void openThirdLink() {
        view.startUrl(versionData.getThirdLink());
    }

    /**
     * Resets to the sending panel before the request, so a repeat check hides the previous result
     * while waiting.
     */
    public void startUpdateCheck() {
        view.setStatusBarBlue();
        view.showViewSendingToServer();
        view.hideViewErrorSendToServer();
        view.hideViewNotUpdate();
        view.hideViewUpdated();
        view.setTextVersionNameFeliViewSendinToServer(NumberFormatter.format(currentVersion));
        checkVersionFromServer();
    }

    public int getItemCount() {
        try {
            // If the list is null, the NullPointerException is caught and the list shows zero
            // rows.
            return versionData.getItemList().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getItemViewType() {
        // Returns the same type for every position, so no position is needed.
        return TypeViewHolderEnum.ITEM.getValue();
    }

    public void bindItem(int position) {
        // Writes through the ViewItem most recently passed to setViewItem, so the adapter must
        // call setViewItem for the row first; list elements are cast to String.
        itemView.setText((String) versionData.getItemList().get(position));
    }

    public void setViewItem(CheckNewVersionInterface.ViewItem itemView) {
        this.itemView = itemView;
    }

    /**
     * Must be called after the view is ready; it immediately starts a server check.
     */
    public void init(String appId, String currentVersion) {
        this.appId = appId;
        this.currentVersion = currentVersion;
        view.setTitle();
        startUpdateCheck();
    }
}
