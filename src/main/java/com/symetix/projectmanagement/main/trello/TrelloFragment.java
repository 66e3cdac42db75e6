/*
 * The board screen. It hosts a ViewPager of column pages, a hamburger menu, a calculating overlay
 * and a send-to-server dialog, and it implements the presenter's MainView. onCreateView creates
 * the TrelloPresenter first. It then binds views, wires listeners and the pager, and registers
 * change callbacks, and only then calls start, so every view the presenter may touch already
 * exists. Menu choices, page changes and changes from other screens are passed to the presenter,
 * which answers through the MainView methods here.
 */
package com.symetix.projectmanagement.main.trello;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.dialog.menu_trello.MenuTrelloDialog;
import com.symetix.projectmanagement.dialog.menu_trello.SelectMenuTrelloInterface;
import com.symetix.projectmanagement.dialog.send_to_server_dialog.SendDataToSeverDialog;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.marahel_sakht.ChangeData;
import com.symetix.projectmanagement.marahel_sakht.MarahelSakhtActivity;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.task_detail.OnChangeData;
import com.symetix.projectmanagement.task_detail.TaskDetailActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import ir.valvatec.dcfontview.DCTextView;

public class TrelloFragment extends Fragment implements TrelloInterface.MainView {
    private TrelloPresenter trelloPresenter;

    //View
    private View view, viewCalculating;
    private DCTextView title;
    private LinearLayout layoutHambergerMenu;
    private ViewPager viewPager;

    private SendDataToSeverDialog sendDataToSeverDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.trello_fragment, container, false);

        // The presenter is created before anything else here, because the pager adapter, the
        // listeners and the callbacks all capture it.
        trelloPresenter = new TrelloPresenter(this);
        sendDataToSeverDialog = new SendDataToSeverDialog(getContext());

        getViewFromXML();
        controller();
        controllerViewPager();
        initInterface();

        // Called last, after the pager and listeners exist, so the presenter can update any of
        // them right away.
        trelloPresenter.start();

        return view;
    }

    private void initInterface() {
        // Registers the callback through a static setter on MarahelSakhtActivity. A change
        // reported there makes the presenter run changeDataConvert.
        MarahelSakhtActivity.setChangeData(new ChangeData() {
            @Override
            public void onChange() {
                trelloPresenter.changeDataConvert();
            }
        });
    }

    private void controllerViewPager() {
        // A fresh adapter is built on every call, so notifyAdapterViewPager rebuilds all the pages
        // instead of updating them in place.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(trelloPresenter, getChildFragmentManager());

        viewPager.setAdapter(viewPagerAdapter);

        // The starting page comes from the presenter, not from the pager's previous position.
        viewPager.setCurrentItem(trelloPresenter.getFirstPage());

        // Clearing first keeps repeated calls from stacking duplicate page listeners, each of
        // which would report the same selection again.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                trelloPresenter.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        // With clipping off and 40px of side padding, the pages next to the current one show in
        // the gutters.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(40, 0, 40, 0);

        // The offset depends only on which page is current, not on the position argument, so all
        // pages shift together: -30 on the first page, 40 on the last and 10 otherwise.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {
                if (viewPager.getCurrentItem() == 0) {
                    view.setTranslationX(-30);
                } else if (viewPager.getCurrentItem() == viewPagerAdapter.getCount() - 1) {
                    view.setTranslationX(40);
                } else {
                    view.setTranslationX(10);
                }
            }
        });
    }

    private void controller() {
        layoutHambergerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trelloPresenter.clickLayoutHambergerMenu();
            }
        });
    }

    private void getViewFromXML() {
        layoutHambergerMenu = view.findViewById(R.id.layoutHambergerMenu);

        title = view.findViewById(R.id.title);
        viewCalculating = view.findViewById(R.id.viewCalculating);
        viewPager = view.findViewById(R.id.viewPager);
    }


    @Override
    public void notifyAdapterViewPager() {
        try {
            // Reruns the whole pager setup. Any exception is printed and not passed on to the
            // presenter.
            controllerViewPager();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void showCalculatingLayout() {
        viewCalculating.setVisibility(View.VISIBLE);
    }

    /**
     * The cast requires this fragment to be hosted by MainActivity.
     */
    @Override
    public void startSideMenu() {
        ((MainActivity) getActivity()).startSideMenu();
    }

    @Override
    public void hideViewCalculating() {
        viewCalculating.setVisibility(View.GONE);
    }

    @Override
    public void setTitle() {
        title.setText(getString(R.string.tablo_faaliatha));
    }


    @Override
    public void startDialogMenu(boolean showMoveToAnjamNashode, boolean showMoveToDarHalAnjam, boolean showMoveTakmilShode) {
        // The three flags choose which move targets the dialog offers. Each choice is forwarded to
        // the matching presenter select method.
        MenuTrelloDialog trelloDialog = new MenuTrelloDialog(showMoveToAnjamNashode, showMoveToDarHalAnjam, showMoveTakmilShode);
        trelloDialog.setSelectMenuTrelloInterface(new SelectMenuTrelloInterface() {
            @Override
            public void onMoveToAnjamNashode() {
                trelloPresenter.selectMoveToShoroNashode();
            }

            @Override
            public void onMoveToDarHalAnjam() {
                trelloPresenter.selectMoveToDarHalAnjam();
            }

            @Override
            public void onMoveTakmilShode() {
                trelloPresenter.selectMoveToTakmilShode();
            }
        });

        // Without a fragment manager the dialog is not shown and no choice reaches the presenter.
        if (getFragmentManager() != null) {
            trelloDialog.show(getFragmentManager(), "menu_trello");
        }
    }

    @Override
    public void hideViewPager() {
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void showViewPager() {
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void startTaskDetail(Long activityId) {
        // The callback is registered before the activity starts, so edits made in
        // TaskDetailActivity lead to changeTaskDetail here.
        TaskDetailActivity.setOnChangeData(new OnChangeData() {
            @Override
            public void onChange() {
                trelloPresenter.changeTaskDetail();
            }
        });

        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        // The task id is passed under the key "activity_id".
        intent.putExtra("activity_id", activityId);
        startActivity(intent);
    }

    @Override
    public void showDialogSendToServer() {
        sendDataToSeverDialog.show();
    }

    @Override
    public void dismissDialogSendToServer() {
        sendDataToSeverDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        MDToast mdToast = MDToast.makeText(getContext(), message,
                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
        mdToast.show();
    }

    @Override
    public void showSuccessMessage(String message) {
        MDToast mdToast = MDToast.makeText(getContext(), message,
                MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS);
        mdToast.show();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum errorCode) {
        // The error text is resolved from the enum with this fragment's context and then shown as
        // an error toast.
        showErrorMessage(errorCode.getStringError(getContext()));
    }
}
