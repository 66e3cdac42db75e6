/*
 * Loads the list items from the server and drives a two-tab screen in which each tab shows one of
 * two result lists. start or clickRefresh empties both static lists, shows the loading view and
 * runs a GetBazkhord request. On success, that request's two lists are copied into the static
 * lists and the pager is told to redraw. The static lists are read and edited in place by
 * KholaseBazkhordActivityPresenter. Tab taps and page swipes both go through the same
 * view-switching helpers, and scroll events show or hide the add button.
 */
package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.server.get_data.GetBazkhord;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import java.util.ArrayList;
import java.util.List;

public class BazkhordActivityPresenter {

    private BazkhordInterface.MainView mainView;
    /**
     * Static, so every presenter instance and other screens share the same two lists; fragments
     * and KholaseBazkhordActivityPresenter read them through the getters below rather than through
     * copies.
     */
    private static List<BazkhordEntity> bazkhordPasokhDadeNashodeEntity = new ArrayList<>();
    private static List<BazkhordEntity> bazkhordPasokhDadeShodeEntity = new ArrayList<>();

    BazkhordActivityPresenter(BazkhordInterface.MainView mainView) {
        this.mainView = mainView;
    }

    public static List<BazkhordEntity> getBazkhordPasokhDadeNashodeEntity() {
        return bazkhordPasokhDadeNashodeEntity;
    }

    public static List<BazkhordEntity> getBazkhordPasokhDadeShodeEntity() {
        return bazkhordPasokhDadeShodeEntity;
    }

    public void start() {
        mainView.setTitle();
        clickRefresh();
    }

    public void clickRefresh() {
        // Clearing before the request means anything reading the getters sees empty lists until
        // success runs; after error() they stay empty.
        bazkhordPasokhDadeNashodeEntity.clear();
        bazkhordPasokhDadeShodeEntity.clear();
        mainView.hideNormalView();
        mainView.hideErrorView();
        mainView.showSendingView();
        getData();
    }

    /**
     * Of the GetBazkhord callbacks, only error() and success() act; the paging callbacks do
     * nothing here.
     */
    private void getData() {
        GetBazkhord getBazkhord = new GetBazkhord();
        getBazkhord.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void successPage(int page, int listSize) {

            }

            @Override
            public void errorPage(int page, int error) {

            }

            @Override
            public void errorCodePage(int page, int code, OnErrorCodeEnum errorCodeEnum) {

            }

            @Override
            public void totalPage(int totalPage) {

            }

            @Override
            public void error() {
                mainView.hideNormalView();
                mainView.showErrorView();
                mainView.hideSendingView();
            }

            @Override
            public void success() {
                mainView.showNormalView();
                mainView.hideErrorView();
                mainView.hideSendingView();
                mainView.showAddButton();

                // The lists are cleared again because reciveNewBazkhord may have appended to them
                // while the request was pending, so after success they hold exactly the server
                // result.
                bazkhordPasokhDadeNashodeEntity.clear();
                bazkhordPasokhDadeNashodeEntity.addAll(getBazkhord.getBazkhordPasokhDadeNashodeEntity());

                bazkhordPasokhDadeShodeEntity.clear();
                bazkhordPasokhDadeShodeEntity.addAll(getBazkhord.getBazkhordPasokhDadeShodeEntity());
                mainView.notifyViewPager();
            }
        });
        getBazkhord.sendData();
    }

    public void clickPasokhDadeShode() {
        // If the pager is already on this tab, the call does nothing; for example, with the
        // current position at 1, tapping PASOKH_DADE_SHODE (position 1) changes nothing.
        if (mainView.getCurrentPositionViewPager() != TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition()) {
            setViewClickPasokhDadeShode();
        }
    }

    public void clickPasokhDadeNashode() {
        if (mainView.getCurrentPositionViewPager() != TypeFragmentPagerEnum.PASOKH_DADE_NASHODE.getPosition()) {
            setViewClickPasokhDadeNashode();
        }
    }

    public void clickAddBazkhord() {
        mainView.startAddBazkhord();
    }

    public TypeFragmentPagerEnum getTypeFragmentPager(int position) {
        return TypeFragmentPagerEnum.getTypeFragmentPagerEnum(position);
    }

    /**
     * Fixed at 2 to match the two enum constants; ViewPagerAdapter.getCount returns this value.
     */
    public int getCountPage() {
        return 2;
    }

    public int getFirstPage() {
        return TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition();
    }

    /**
     * Called when the pager changes page, so a swipe restyles the tabs the same way a tap does;
     * positions other than 0 and 1 are ignored.
     */
    public void onPageSelected(int i) {
        if (i == TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition()) {
            setViewClickPasokhDadeShode();
        } else if (i == TypeFragmentPagerEnum.PASOKH_DADE_NASHODE.getPosition()) {
            setViewClickPasokhDadeNashode();
        }
    }

    /**
     * The selected tab gets green text and a green dash, and the other tab gets gray.
     * showAddButton runs first so that a button hidden by scrolling down comes back when the tab
     * changes.
     */
    private void setViewClickPasokhDadeNashode() {
        mainView.showAddButton();
        mainView.setPageViewPager(TypeFragmentPagerEnum.PASOKH_DADE_NASHODE.getPosition());
        mainView.setGreenTextPasokhDadeNashode();
        mainView.showGreeenDashPasokhDadeNashode();
        mainView.hideGrayDashPasokhDadeNashode();
        mainView.setGrayTextPasokhDadeShode();
        mainView.hideGreenDashPasokhDadeShode();
        mainView.showGrayDashPasokhDadeShode();
    }

    private void setViewClickPasokhDadeShode() {
        mainView.showAddButton();
        mainView.setPageViewPager(TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition());
        mainView.setGreenTextPasokhDadeShode();
        mainView.showGreeenDashPasokhDadeShode();
        mainView.hideGrayDashPasokhDadeShode();
        mainView.setGrayTextPasokhDadeNashode();
        mainView.hideGreenDashPasokhDadeNashode();
        mainView.showGrayDashPasokhDadeNashode();
    }

    public void changeScrollUpPasokhDadeNashode() {
        mainView.showAddButton();
    }

    public void changeScrollUpPasokhDadeShode() {
        mainView.showAddButton();
    }

    /**
     * Scrolling down in either list hides the add button, and scrolling up shows it again.
     */
    public void changeScrollDownPasokhDadeNashode() {
        mainView.hideAddButton();
    }

    public void changeScrollDownPasokhDadeShode() {
        mainView.hideAddButton();
    }

    /**
     * Appends only to the unanswered list, with no server call, then asks the pager to redraw so
     * the new entry appears.
     */
    public void reciveNewBazkhord(BazkhordEntity newBazkhord) {
        bazkhordPasokhDadeNashodeEntity.add(newBazkhord);
        mainView.notifyViewPager();
    }
}
