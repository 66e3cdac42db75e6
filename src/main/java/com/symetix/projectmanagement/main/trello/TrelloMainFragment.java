/*
 * Hosts the task board screen and implements the presenter's MainView. onCreateView inflates the
 * layout, creates the presenter with this fragment as its view, binds views, builds the ViewPager
 * of column pages and registers a change listener. Only then does it call presenter.init, so the
 * presenter's first calls find every view bound. The presenter keeps the selected page index, and
 * notifyAdapterViewPager rebuilds the pager from it. Menu actions, task detail launches and
 * side-drawer opening are forwarded to the presenter or to other screens.
 */
package com.symetix.projectmanagement.main.trello;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import resids.Ids;
import resids.Layouts;
import resids.Strings;

import com.symetix.projectmanagement.dialog.LoadingDialog;

import com.symetix.projectmanagement.dialog.menu_trello.MenuTrelloBottomSheet;
import com.symetix.projectmanagement.dialog.menu_trello.SelectMenuTrelloInterface;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.marahel_sakht.ChangeData;
import com.symetix.projectmanagement.marahel_sakht.MarahelSakhtActivity;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.task_detail.OnChangeData;
import com.symetix.projectmanagement.task_detail.TaskDetailActivity;

import com.symetix.projectmanagement.utils.ToastUtils;

import ir.valvatec.dcfontview.DCTextView;

public class TrelloMainFragment extends Fragment implements TrelloInterface.MainView {

    private View rootView;
    private TrelloPresenter presenter;
    private ViewPager viewPager;
    private LinearLayout menuButton;
    private DCTextView titleText;
    private View calculatingLayout;
    /**
     * The loading dialog the presenter shows and dismisses around server sends through
     * showDialogSendToServer and dismissDialogSendToServer.
     */
    private LoadingDialog sendDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                Layouts.fragmentTrello, container, false
        );

        presenter = new TrelloPresenter(this);
        sendDialog = new LoadingDialog(requireContext());

        // bindViews must run before setupViewPager and bindMenuButton, because both use the fields
        // it assigns.
        bindViews();
        bindMenuButton();
        setupViewPager();
        registerChangeListener();
        presenter.init();

        return rootView;
    }

    private void bindMenuButton() {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSideMenu();
            }
        });
    }

    private void setupViewPager() {
        // Each call builds a new pager adapter on the child fragment manager, because the column
        // pages are nested fragments of this one.
        TrelloPagerAdapter pagerAdapter = new TrelloPagerAdapter(presenter, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Starts on the page index the presenter holds. The onPageSelected callback below stores each new
        // position back, so a rebuild reopens the same page.
        viewPager.setCurrentItem(presenter.getPageSize());

        // Only onPageSelected forwards its argument, which it saves as the presenter's page.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positionOffset, float positionOffsetPixels, int index1) {
                // No action needed
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                // No action needed
            }

            @Override
            public void onPageSelected(int position) {
                presenter.setPageSize(position);
            }
        });

        // The 40-pixel side padding with clipping off lets the neighbouring pages show at the left
        // and right edges.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(40, 0, 40, 0);

        // The shift depends on the current item, not on each page's own position. At item 0 every
        // page moves -30. When the current item equals getCount() - 1 they move +40, and otherwise +10.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (viewPager.getCurrentItem() == 0) {
                    page.setTranslationX(-30.0f);
                } else if (viewPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
                    page.setTranslationX(40.0f);
                } else {
                    page.setTranslationX(10.0f);
                }
            }
        });
    }

    private void bindViews() {
        menuButton = rootView.findViewById(Ids.layoutMenu);
        titleText = rootView.findViewById(Ids.textTitle);
        calculatingLayout = rootView.findViewById(Ids.layoutCalculating);
        viewPager = rootView.findViewById(Ids.viewPager);
    }

    /**
     * The listener is stored statically on MarahelSakhtActivity, and each onCreateView replaces
     * it. A change reported there makes this fragment's presenter refresh.
     */
    private void registerChangeListener() {
        MarahelSakhtActivity.setChangeListener(new ChangeData() {
            @Override
            public void onChange() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void dismissDialogSendToServer() {
        sendDialog.dismiss();
    }

    @Override
    public void hideViewCalculating() {
        calculatingLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideViewPager() {
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapterViewPager() {
        // Refreshing means rebuilding the whole pager, which reopens the page index the presenter
        // holds. Any exception is printed and swallowed, so the presenter's call always returns
        // normally.
        try {
            setupViewPager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        titleText.setText(
                getString(Strings.trelloTitle)
        );
    }

    @Override
    public void showCalculatingLayout() {
        calculatingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialogSendToServer() {
        sendDialog.show();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum errorCode) {
        // The error enum resolves its own user-facing text from the context before it is shown as
        // a toast.
        showErrorMessage(errorCode.getErrorMessage(requireContext()));
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(requireContext(), message, ToastUtils.DURATION, 3);
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtils.show(requireContext(), message, ToastUtils.DURATION, 1);
    }

    @Override
    public void showViewPager() {
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void startDialogMenu(boolean showMarkAsDone, boolean showMarkAsNotDone, boolean showResetProgress) {
        MenuTrelloBottomSheet trelloBottomSheet = new MenuTrelloBottomSheet(
                showMarkAsDone, showMarkAsNotDone, showResetProgress
        );

        // Each menu choice maps to one presenter action: onMoveTakmilShode to markItemDone,
        // onMoveToAnjamNashode to clearItem, and onMoveToDarHalAnjam to resetProgress.
        trelloBottomSheet.setSelectListener(new SelectMenuTrelloInterface() {
            @Override
            public void onMoveTakmilShode() {
                presenter.markItemDone();
            }

            @Override
            public void onMoveToAnjamNashode() {
                presenter.clearItem();
            }

            @Override
            public void onMoveToDarHalAnjam() {
                presenter.resetProgress();
            }
        });

        // The sheet is shown only when getFragmentManager() is non-null; otherwise the call does nothing.
        if (getFragmentManager() != null) {
            trelloBottomSheet.show(getFragmentManager(), "menu_trello");
        }
    }

    @Override
    public void startSideMenu() {
        // Requires the host activity to be MainActivity, because the cast and the drawer call run
        // with no check.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.openDrawer();
    }

    @Override
    public void startTaskDetail(Long serverId) {
        // The change callback is set before the activity starts, so it is already registered when
        // TaskDetailActivity invokes it, and it makes the presenter reload through onRetry.
        TaskDetailActivity.setOnChangeData(
                new OnChangeData() {
                    @Override
                    public void onChange() {
                        presenter.onRetry();
                    }
                }
        );

        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        // The detail screen reads the task's server id under the "activity_id" key.
        intent.putExtra("activity_id", serverId);
        startActivity(intent);
    }
}
