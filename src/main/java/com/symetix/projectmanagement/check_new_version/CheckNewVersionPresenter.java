/*
 * Drives the check-for-new-version screen: start stores the installed version and runs a refresh,
 * which shows the sending panel and asks CheckNewVersionService about versionCode. The service
 * callback moves the screen to one of three panels (error, update available or already current).
 * Each of these toggles the same four panels and fills texts from versionName and the returned
 * CheckNewUpdateEntity. That entity is the shared state read by the store-link clicks,
 * getItemCount and onBindItem, and the adapter must call setViewItem before each onBindItem.
 */
package com.symetix.projectmanagement.check_new_version;

import com.symetix.projectmanagement.model.entity.CheckNewUpdateEntity;
import com.symetix.projectmanagement.model.server.upload.CheckNewVersionService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import java.util.List;

public class CheckNewVersionPresenter {

    private String versionCode;
    private String versionName;
    private CheckNewVersionInterface.MainView mainView;
    private CheckNewVersionInterface.ViewItem viewItem;
    /**
     * Starts as an empty entity so link clicks and getItemCount have an object to read before any
     * successful response; it is replaced on FINAL_SUCCESS.
     */
    private CheckNewUpdateEntity checkNewUpdateEntity = new CheckNewUpdateEntity();

    CheckNewVersionPresenter(CheckNewVersionInterface.MainView mainView) {
        this.mainView = mainView;
    }

    /**
     * Holds one row target at a time; each bind overwrites it, so onBindItem writes to whichever
     * row was registered last.
     */
    public void setViewItem(CheckNewVersionInterface.ViewItem viewItem) {
        this.viewItem = viewItem;
    }

    public void start(String versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        mainView.setTitle();
        clickRefreshButton();
    }

    /**
     * Each request starts from the sending panel with all three result panels hidden, so an
     * earlier result is not shown while waiting.
     */
    public void clickRefreshButton() {
        mainView.setStatusBarBlue();
        mainView.showViewSendingToServer();
        mainView.hideViewErrorSendToServer();
        mainView.hideViewNotUpdate();
        mainView.hideViewUpdated();
        mainView.setTextVersionNameFeliViewSendinToServer(ShowNumberUtils.persianNumber(versionName));
        sendToServer();
    }

    private void sendToServer() {

        CheckNewVersionService checkNewVersionService = new CheckNewVersionService(versionCode);
        checkNewVersionService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                try {
                    // Only the two final states change the screen; any other state leaves the
                    // sending panel up. Exceptions thrown while updating the views are printed and
                    // swallowed.
                    if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                        startViewErrorServer();
                    } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                        checkNewUpdateEntity = checkNewVersionService.getCheckNewUpdateEntity();
                        // When isUpdateAvailable is true the not-updated panel shows the newer
                        // version's name and date; otherwise the updated panel is shown in green.
                        if (checkNewUpdateEntity.isUpdateAvailable()) {
                            startViewNotUpdated();
                        } else {
                            startViewUpdated();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An error code from the service ends on the same error panel as FINAL_ERROR.
            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                startViewErrorServer();
            }

            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> stateSendDataToServerEnumList) {

            }
        });

        checkNewVersionService.sendData();
    }

    private void startViewNotUpdated() {
        mainView.hideViewSendingToServer();
        mainView.hideViewErrorSendToServer();
        mainView.showViewNotUpdate();
        mainView.hideViewUpdated();

        mainView.setTextVersionNameFeliViewNotUpdate(ShowNumberUtils.persianNumber(versionName));
        mainView.setTextVersionNameAkharViewNotUpdate(ShowNumberUtils.persianNumber(checkNewUpdateEntity.getLastVersionName()));
        mainView.setTarikhEntesharAkharinNoskheViewNotUpdate(ShowNumberUtils.persianNumber(checkNewUpdateEntity.getTarikhEntesharNoskheJadid()));
        mainView.refreshAdapterProperty();
    }

    private void startViewUpdated() {
        mainView.hideViewSendingToServer();
        mainView.hideViewErrorSendToServer();
        mainView.hideViewNotUpdate();
        mainView.showViewUpdated();

        // Only the current-version panel turns the bars green; clickRefreshButton sets the status
        // bar back to blue on the next request.
        mainView.setStatusBarGreen();
        mainView.setBackgroundToolbarGreen();

        mainView.setTextVersionNameFeliViewUpdated(ShowNumberUtils.persianNumber(versionName));
        mainView.setTextVersionNameTitleViewUpdated(ShowNumberUtils.persianNumber(versionName));
        mainView.setTarikhEntesharAkharinNoskheViewUpdated(ShowNumberUtils.persianNumber(checkNewUpdateEntity.getTarikhEntesharNoskheJadid()));
        mainView.refreshAdapterProperty();
    }

    private void startViewErrorServer() {
        mainView.hideViewSendingToServer();
        mainView.showViewErrorSendToServer();
        mainView.hideViewNotUpdate();
        mainView.hideViewUpdated();
        mainView.setTextVersionNameFeliViewErrorServer(ShowNumberUtils.persianNumber(versionName));
    }

    public void clickDownloadMySite() {
        mainView.startUrl(checkNewUpdateEntity.getLinkeMySite());
    }

    public void clickCafeBazar() {
        mainView.startUrl(checkNewUpdateEntity.getLinkeCafeBazar());
    }

    public void clickGooglePlay() {
        mainView.startUrl(checkNewUpdateEntity.getLinkeGooglePlay());
    }

    public int getItemViewType() {
        return TypeViewHolderEnum.ITEM.getType();
    }

    /**
     * Any exception while reading the property list yields a count of 0 instead of failing the
     * adapter.
     */
    public int getItemCount() {
        try {
            return checkNewUpdateEntity.getPropertys().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public void onBindItem(int position) {
        viewItem.setText(checkNewUpdateEntity.getPropertys().get(position));
    }
}
