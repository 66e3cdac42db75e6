/*
 * Loads the unanswered and answered entity lists through GetBazkhord into two static lists and
 * moves the view between the sending, error and normal states. initialize sets the title and calls
 * refresh. refresh empties both lists, shows the sending view and starts one request. On success
 * the lists are refilled and notifyViewPager is called. The presenter also maps pager positions to
 * TypeFragmentPagerEnum values and keeps the tab labels and dashes matched to the selected page.
 */
package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

import com.symetix.projectmanagement.model.server.get_data.GetBazkhord;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnResultGetFromServer;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.TypeFragmentPagerEnum;

import java.util.ArrayList;
import java.util.List;

public class BazkhordPresenter {

    private BazkhordInterface.MainView view;

    BazkhordPresenter(BazkhordInterface.MainView v) {
        view = v;
    }

    /**
     * Static, so every presenter instance shares these lists. The public getters return these same
     * objects rather than copies. bazkhordList receives the unanswered entities and relatedList
     * the answered ones.
     */
    private static List bazkhordList = new ArrayList<>();
    private static List relatedList = new ArrayList<>();

    public static List<BazkhordEntity> getBazkhordItems() {
        return bazkhordList;
    }

    public static List<BazkhordEntity> getRelatedItems() {
        return relatedList;
    }

    /**
     * Builds a new GetBazkhord on each call and asks for one page. Only error and success change
     * the screen; the per-page callbacks are empty.
     */
    private void loadFromServer() {
        final GetBazkhord getBazkhord = new GetBazkhord();
        getBazkhord.setOnResultGetFromServer(new OnResultGetFromServer() {
            @Override
            public void error() {
                BazkhordPresenter.getView(BazkhordPresenter.this).hideNormalView();
                BazkhordPresenter.getView(BazkhordPresenter.this).showErrorView();
                BazkhordPresenter.getView(BazkhordPresenter.this).hideSendingView();
            }

            @Override
            public void success() {
                BazkhordPresenter.getView(BazkhordPresenter.this).showNormalView();
                BazkhordPresenter.getView(BazkhordPresenter.this).hideErrorView();
                BazkhordPresenter.getView(BazkhordPresenter.this).hideSendingView();
                BazkhordPresenter.getView(BazkhordPresenter.this).showAddButton();
                // Each list is cleared before addAll, so a repeated success replaces its contents
                // instead of appending. Anyone holding a reference from getBazkhordItems or
                // getRelatedItems sees the new items.
                BazkhordPresenter.getBazkhordList().clear();
                BazkhordPresenter.getBazkhordList().addAll(getBazkhord.getUnansweredEntities());
                BazkhordPresenter.getRelatedList().clear();
                BazkhordPresenter.getRelatedList().addAll(getBazkhord.getAnsweredEntities());
                // Runs after both lists are filled, so the pager is rebuilt against the final
                // data.
                BazkhordPresenter.getView(BazkhordPresenter.this).notifyViewPager();
            }

            @Override
            public void errorPage(int pageNumber, int totalPage) {

            }

            @Override
            public void successPage(int pageNumber, int totalPage) {

            }

            @Override
            public void totalPage(int totalPage) {

            }

            @Override
            public void errorCodePage(int pageNumber, int totalPage, OnErrorCodeEnum errorCode) {

            }
        });
        getBazkhord.requestNextPage();
    }

    private static List getBazkhordList() {
        return bazkhordList;
    }

    private static List getRelatedList() {
        return relatedList;
    }

    private static BazkhordInterface.MainView getView(BazkhordPresenter presenter) {
        return presenter.view;
    }

    /**
     * Selects the nashode page and styles it as active: green label with green dash. The shode tab
     * gets a gray label with a gray dash, so each tab shows exactly one dash.
     */
    private void showPasokhDadeNashodePage() {
        view.showAddButton();
        view.setPageViewPager(TypeFragmentPagerEnum.PASOKH_DADE_NASHODE.getPosition());
        view.setGreenTextPasokhDadeNashode();
        view.showGreeenDashPasokhDadeNashode();
        view.hideGrayDashPasokhDadeNashode();
        view.setGrayTextPasokhDadeShode();
        view.hideGreenDashPasokhDadeShode();
        view.showGrayDashPasokhDadeShode();
    }

    private void showPasokhDadeShodePage() {
        view.showAddButton();
        view.setPageViewPager(TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition());
        view.setGreenTextPasokhDadeShode();
        view.showGreeenDashPasokhDadeShode();
        view.hideGrayDashPasokhDadeShode();
        view.setGrayTextPasokhDadeNashode();
        view.hideGreenDashPasokhDadeNashode();
        view.showGrayDashPasokhDadeNashode();
    }

    public void onPasokhDadeNashodeClosed() {
        view.hideAddButton();
    }

    public void onPasokhDadeShodeClosed() {
        view.hideAddButton();
    }

    public void onPasokhDadeNashodeOpened() {
        view.showAddButton();
    }

    public void onPasokhDadeShodeOpened() {
        view.showAddButton();
    }

    public void onAddClicked() {
        view.startAddBazkhord();
    }

    public void onNashodeTabSelected() {
        // Switches only when the pager is elsewhere. The setPageViewPager call inside can also
        // reach onPageSelected through the pager listener, which applies the same styling a second
        // time.
        if (view.getCurrentPositionViewPager() != TypeFragmentPagerEnum.PASOKH_DADE_NASHODE.getPosition()) {
            showPasokhDadeNashodePage();
        }
    }

    public void onShodeTabSelected() {
        if (view.getCurrentPositionViewPager() != TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition()) {
            showPasokhDadeShodePage();
        }
    }

    /**
     * Lists are emptied before the request, so they stay empty until the success callback runs,
     * and stay empty if the request fails.
     */
    public void refresh() {
        bazkhordList.clear();
        relatedList.clear();
        view.hideNormalView();
        view.hideErrorView();
        view.showSendingView();
        loadFromServer();
    }

    /**
     * Must match the TypeFragmentPagerEnum positions the adapter maps. The count is 2: shode and nashode.
     */
    public int getPageCount() {
        return 2;
    }

    public int getDefaultPosition() {
        // The answered (shode) page is shown first whenever the pager is set up.
        return TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition();
    }

    public TypeFragmentPagerEnum getPageType(int position) {
        return TypeFragmentPagerEnum.fromPosition(position);
    }

    /**
     * Positions that match neither enum position are ignored and leave the styling unchanged.
     */
    public void onPageSelected(int position) {
        if (position == TypeFragmentPagerEnum.PASOKH_DADE_SHODE.getPosition()) {
            showPasokhDadeShodePage();
        } else if (position == TypeFragmentPagerEnum.PASOKH_DADE_NASHODE.getPosition()) {
            showPasokhDadeNashodePage();
        }
    }

    /**
     * Appends the new entity to the unanswered list locally, with no server call, then rebuilds
     * the pager.
     */
    public void onBazkhordAdded(BazkhordEntity bazkhordItem) {
        bazkhordList.add(bazkhordItem);
        view.notifyViewPager();
    }

    /**
     * Touches the view's title and visibility at once, so it must run after the view's widgets are
     * bound.
     */
    public void initialize() {
        view.setTitle();
        refresh();
    }
}
