/*
 * Acts as the passive view of a list screen driven by ListPresenter. onCreateView inflates the
 * layout and builds the presenter with this fragment as its view, then binds views, loads colours,
 * wires listeners and the adapter, starts the presenter and registers a change listener. Clicks
 * and menu choices are forwarded to presenter methods. The presenter calls back the MainView
 * methods here to toggle views, recolour the three tabs, refresh the adapter, show toasts and open
 * other screens. Before a child screen opens, a listener is set through that activity's class so a
 * change reported there reaches the presenter.
 */
package com.symetix.projectmanagement.main.list_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.dialog.menu_three_dot.SelectMenuThreeDotInterface;
import com.symetix.projectmanagement.dialog.menu_three_dot.ThreeDotDialog;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.marahel_sakht.MarahelSakhtActivity;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.search.SearchActivity;
import com.symetix.projectmanagement.select_one_activity.OnSelectOneFaalaiat;
import com.symetix.projectmanagement.select_one_activity.SelectOneFaaliatActivity;
import com.symetix.projectmanagement.task_detail.OnChangeData;
import com.symetix.projectmanagement.task_detail.TaskDetailActivity;
import com.symetix.projectmanagement.timing.OnChangeTiming;
import com.symetix.projectmanagement.timing.TimingActivity;
import com.symetix.projectmanagement.utils.UpDownKeyboardInterface;

import com.symetix.projectmanagement.dialog.LoadingDialog;
import app.data.ProjectAttachment;
import com.symetix.projectmanagement.utils.ToastUtils;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.UpDownKeyboardUtils;
import ir.valvatec.dcfontview.DCTextView;

public class ListActivityFragment extends Fragment implements ListActivityInterface.MainView {
    private RecyclerView recyclerView;
    private ListActivityAdapter adapter;
    private ListPresenter presenter;
    private View rootView;
    private LinearLayout layoutOptionOne, layoutSync, layoutSearchMenu;
    private ImageView menuIcon, emptyImage;
    private Drawable hamburgerIcon, threeDotIcon;

    //TabLayout
    private RelativeLayout layoutTabFarda, layoutTabEmrooz, layoutTabAll;
    /**
     * Underline views of the three tabs, bound from the line_tab ids; only their background colour
     * is changed here.
     */
    private DCTextView tabFarda, tabEmrooz, tabAll;
    private DCTextView tabTextFarda, tabTextEmrooz, tabTextAll;
    private DCTextView enserafText;
    /**
     * Read once in loadColors. Each tab's text and underline take one of four looks: selected or
     * unselected, each in an active or inactive variant. The unselected background and the
     * unselected inactive colour both come from tab_divider.
     */
    private int selectedColor, unselectedBackgroundColor, unselectedTextColor, selectedInactiveColor, unselectedInactiveColor;
    private View calculatingView;
    private DCTextView emptyText;
    private LinearLayout emptyLayout;
    /**
     * Created once in onCreateView and afterwards only shown or dismissed, when the presenter
     * calls showDialogSendToServer and dismissDialogSendToServer.
     */
    private LoadingDialog sendingDialog;

    /**
     * Must run after bindViews, since every listener is attached to a bound view. It must also run
     * after the presenter is built, because the adapter receives the presenter instance at
     * construction, while the click lambdas read the field only when tapped.
     */
    private void setupClickListeners() {
        layoutOptionOne.setOnClickListener(v -> presenter.onMenuClick());
        layoutSearchMenu.setOnClickListener(v -> presenter.openSearch());
        layoutSync.setOnClickListener(v -> presenter.restartApp());

        layoutTabEmrooz.setOnClickListener((v) -> presenter.selectTodayFilter());
        layoutTabFarda.setOnClickListener((v) -> presenter.selectTomorrowFilter());
        layoutTabAll.setOnClickListener((v) -> presenter.selectAllFilter());

        enserafText.setOnClickListener(v -> presenter.exitSelectionMode());

        // Keeps up to ten off-screen rows bound, so scrolling back to them reuses them without
        // rebinding.
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListActivityAdapter(getContext(), presenter, null, getActivity());
        recyclerView.setAdapter(adapter);

        // showViewEmptyMarhale makes this action visible; showViewEmptyActivity and hideViewEmpty
        // hide it.
        emptyLayout.setOnClickListener(v -> presenter.convertToActivity());

        // Keyboard show and hide are watched on the list root view. When the keyboard rises, the
        // host activity's upKeyboard is called; when it falls, the bottom navigation is shown.
        View keyboardRoot = rootView.findViewById(R.id.list_activity_root);
        UpDownKeyboardUtils.addKeyboardListener(new UpDownKeyboardInterface() {
            @Override
            public Context getContext() {
                return ListActivityFragment.this.getContext();
            }

            @Override
            public View getRootView() {
                return keyboardRoot;
            }

            @Override
            public void onUpKeyboard() {
                // The cast throws if the host is not a MainActivity; the exception is printed and
                // the keyboard event is ignored.
                try {
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) activity.upKeyboard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownKeyboard() {
                // Unlike onUpKeyboard there is no null check, so a detached fragment makes this
                // throw; the catch prints it and nothing else happens.
                try {
                    ((MainActivity) getActivity()).showBottomNavigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs an attached context, which holds in onCreateView where this is called. The values are
     * cached in fields so the tab setters below do no resource lookups.
     */
    private void loadColors() {
        Context context = getContext();
        selectedColor = ContextCompat.getColor(context, R.color.tab_selected);
        unselectedBackgroundColor = ContextCompat.getColor(context, R.color.tab_divider);
        unselectedTextColor = ContextCompat.getColor(context, R.color.tab_unselected_text);
        selectedInactiveColor = ContextCompat.getColor(context, R.color.tab_selected_inactive);
        unselectedInactiveColor = ContextCompat.getColor(context, R.color.tab_divider);
        hamburgerIcon = ContextCompat.getDrawable(context, R.drawable.ic_hamburger);
        threeDotIcon = ContextCompat.getDrawable(context, R.drawable.ic_three_dot);
    }

    /**
     * Fills every view field from rootView, so it must follow the inflate in onCreateView and
     * precede any method that touches these fields.
     */
    private void bindViews() {
        layoutOptionOne = rootView.findViewById(R.id.layout_menu);
        menuIcon = rootView.findViewById(R.id.image_menu);
        enserafText = rootView.findViewById(R.id.text_enseraf);
        layoutSearchMenu = rootView.findViewById(R.id.layout_search_menu);
        layoutSync = rootView.findViewById(R.id.layout_sync);
        layoutTabEmrooz = rootView.findViewById(R.id.layout_tab_emrooz);
        tabTextEmrooz = rootView.findViewById(R.id.text_tab_emrooz);
        tabEmrooz = rootView.findViewById(R.id.line_tab_emrooz);
        layoutTabFarda = rootView.findViewById(R.id.layout_tab_farda);
        tabTextFarda = rootView.findViewById(R.id.text_tab_farda);
        tabFarda = rootView.findViewById(R.id.line_tab_farda);
        layoutTabAll = rootView.findViewById(R.id.layout_tab_all);
        tabTextAll = rootView.findViewById(R.id.text_tab_all);
        tabAll = rootView.findViewById(R.id.line_tab_all);
        recyclerView = rootView.findViewById(R.id.recycler_list);
        emptyImage = rootView.findViewById(R.id.image_empty);
        emptyText = rootView.findViewById(R.id.text_empty);
        emptyLayout = rootView.findViewById(R.id.layout_empty_action);
        calculatingView = rootView.findViewById(R.id.view_calculating);
    }

    /**
     * Registered through a static setter on MarahelSakhtActivity, so it is in place before
     * startActivityConvertToActivity opens that screen. A change reported there calls
     * presenter.onResume.
     */
    private void registerChangeListener() {
        MarahelSakhtActivity.setChangeListener(() -> presenter.onResume());
    }

    @Override
    public void dismissDialogSendToServer() {
        sendingDialog.dismiss();
    }

    @Override
    public void hideKeyboard() {
        ActivityUtils.hideKeyboard(getActivity());
    }

    @Override
    public void hideLayoutEnseraf() {
        enserafText.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutSearchMenu() {
        layoutSearchMenu.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutSync() {
        layoutSync.setVisibility(View.GONE);
    }

    @Override
    public void hideVIewCalculating() {
        calculatingView.setVisibility(View.GONE);
    }

    @Override
    public void hideViewEmpty() {
        emptyImage.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * notifyDataSetChanged throws IllegalStateException if called while the RecyclerView is
     * computing a layout or scrolling. Such failures are printed and the refresh is skipped.
     */
    @Override
    public void notifyAdapter() {
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyAdapter(int index) {
        try {
            adapter.notifyItemChanged(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * parent is the outer row's adapter position. Its holder is looked up and cast to
     * NestedListHolder, and only the child at position in the inner adapter is refreshed. If that
     * row is not laid out, the lookup returns null. That case, a null parent or a different holder
     * type all end in the caught exception, so no refresh happens.
     */
    @Override
    public void notifyAdapterPedar(Integer parent, int position) {
        try {
            NestedListHolder holder = (NestedListHolder) recyclerView.findViewHolderForAdapterPosition(parent);
            holder.nestedAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restartApp() {
        MyApplication.restartToStartPage();
    }

    /**
     * Order matters here. rootView must be inflated before bindViews, and the presenter must exist
     * before setupClickListeners hands it to the adapter. presenter.init runs only once the views,
     * colours and listeners it may reach through MainView are ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_activity, container, false);
        presenter = new ListPresenter(this);
        sendingDialog = new LoadingDialog(getContext());
        bindViews();
        loadColors();
        setupClickListeners();
        presenter.init();
        registerChangeListener();
        return rootView;
    }

    @Override
    public void setImageHamberger() {
        menuIcon.setImageDrawable(hamburgerIcon);
    }

    @Override
    public void setImageThreeDot() {
        menuIcon.setImageDrawable(threeDotIcon);
    }

    /**
     * The tab setters give each tab four states (selected or unselected, active or inactive), and
     * each setter sets the label colour and the underline colour together. The presenter chooses
     * which state each tab gets.
     */
    @Override
    public void setSelectActiveAll() {
        tabTextAll.setTextColor(selectedColor);
        tabAll.setBackgroundColor(selectedColor);

    }

    @Override
    public void setSelectActiveEmrooz() {
        tabTextEmrooz.setTextColor(selectedColor);
        tabEmrooz.setBackgroundColor(selectedColor);
    }

    @Override
    public void setSelectActiveFarda() {
        tabTextFarda.setTextColor(selectedColor);
        tabFarda.setBackgroundColor(selectedColor);
    }

    @Override
    public void setSelectInactiveAll() {
        tabTextAll.setTextColor(selectedInactiveColor);
        tabAll.setBackgroundColor(selectedInactiveColor);
    }

    @Override
    public void setSelectInactiveEmrooz() {
        tabTextEmrooz.setTextColor(selectedInactiveColor);
        tabEmrooz.setBackgroundColor(selectedInactiveColor);
    }

    @Override
    public void setSelectInactiveFarda() {
        tabTextFarda.setTextColor(selectedInactiveColor);
        tabFarda.setBackgroundColor(selectedInactiveColor);
    }

    @Override
    public void setUnSelectActiveFarda() {
        tabTextFarda.setTextColor(unselectedTextColor);
        tabFarda.setBackgroundColor(unselectedBackgroundColor);
    }

    /**
     * In this state text and underline both use the divider colour, so the label merges visually
     * with the line.
     */
    @Override
    public void setUnSelectInactiveFarda() {
        tabFarda.setBackgroundColor(unselectedInactiveColor);
        tabTextFarda.setTextColor(unselectedInactiveColor);
    }

    @Override
    public void setUnselectActiveAll() {
        tabTextAll.setTextColor(unselectedTextColor);
        tabAll.setBackgroundColor(unselectedBackgroundColor);
    }

    @Override
    public void setUnselectActiveEmrooz() {
        tabTextEmrooz.setTextColor(unselectedTextColor);
        tabEmrooz.setBackgroundColor(unselectedBackgroundColor);
    }

    @Override
    public void setUnselectInactiveAll() {
        tabAll.setBackgroundColor(unselectedInactiveColor);
        tabTextAll.setTextColor(unselectedInactiveColor);
    }

    @Override
    public void setUnselectInactiveEmrooz() {
        tabEmrooz.setBackgroundColor(unselectedInactiveColor);
        tabTextEmrooz.setTextColor(unselectedInactiveColor);
    }

    @Override
    public void showCalculatingLayout() {
        calculatingView.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the enum to a message with the current context and reuses the plain toast path of
     * showMessageError.
     */
    @Override
    public void showCodeError(OnErrorCodeEnum onErrorCodeEnum) {
        showMessageError(onErrorCodeEnum.getErrorMessage(getContext()));
    }

    @Override
    public void showDialogSendToServer() {

        sendingDialog.show();
    }

    /**
     * getString needs an attached fragment and throws otherwise, so the toast is skipped when
     * there is no context.
     */
    @Override
    public void showErrorNoSelectItem() {
        if (getContext() != null) {
            ToastUtils.show(getContext(), getString(R.string.error_no_select_item), ToastUtils.defaultFont, 3);
        }
    }

    @Override
    public void showLayoutEnseraf() {
        enserafText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutSearchMenu() {
        layoutSearchMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutSync() {
        layoutSync.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageError(String message) {
        ToastUtils.show(getContext(), message, ToastUtils.defaultFont, 3);
    }

    @Override
    public void showMessageErrorNoTitle() {
        if (getContext() != null) {
            ToastUtils.show(getContext(), getString(R.string.error_message), ToastUtils.defaultFont, 3);
        }
    }

    @Override
    public void showMessageSuccess(String message) {
        ToastUtils.show(getContext(), message, ToastUtils.defaultFont, 1);
    }

    /**
     * emptyText is hidden and then shown again in the same call. The net result is image and text
     * visible with the empty_activity message and the action layout hidden, leaving no tap target.
     */
    @Override
    public void showViewEmptyActivity() {
        emptyImage.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.empty_activity);
    }

    /**
     * Same as showViewEmptyActivity except that the action layout is visible, so tapping it
     * reaches presenter.convertToActivity.
     */
    @Override
    public void showViewEmptyMarhale() {
        emptyImage.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.empty_marhale);
    }

    @Override
    public void startActivityConvertToActivity() {
        startActivity(new Intent(getActivity(), MarahelSakhtActivity.class));
    }

    /**
     * The six flags decide which entries the dialog offers, and each choice is routed to a
     * presenter method. Show detail goes to onNoAction, remove group to onDeleteClick and create
     * group to selectOne.
     */
    @Override
    public void startMenuThreeDot(boolean thereIsShowInfo, boolean thereIsChangeTiming,
                                  boolean thereIsRemoveFromOrganization, boolean thereAreStructuralChanges,
                                  boolean thereIsCreateAGroupActivity, boolean thereIsDelete) {
        ThreeDotDialog dialog = new ThreeDotDialog(thereIsShowInfo,
                thereIsChangeTiming, thereIsRemoveFromOrganization, thereAreStructuralChanges,
                thereIsCreateAGroupActivity, thereIsDelete);
        dialog.setSelectMenuListener(new SelectMenuThreeDotInterface() {
            @Override
            public void onCreateGroup() {
                presenter.selectOne();
            }

            @Override
            public void onConvertToNotActivity() {
                presenter.convertToNotActivity();
            }

            @Override
            public void onDelete() {
                presenter.deleteSelectedActivities();
            }

            @Override
            public void onShowDetail() {
                presenter.onNoAction();
            }

            @Override
            public void onRemoveGroup() {
                presenter.onDeleteClick();
            }

            @Override
            public void onTiming() {
                presenter.startTiming();
            }
        });
        dialog.show(getParentFragmentManager(), "three_dot_menu_dialog");
    }

    /**
     * The change listener is set before launch so changes reported by search call
     * presenter.onRefresh. The listener is set even when the host is null and no screen opens.
     * overridePendingTransition(0, 0) removes the open and close animation.
     */
    @Override
    public void startSearchActivity() {
        SearchActivity.setChangeDataListener(() -> {
            presenter.onRefresh();

        });
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            startActivity(new Intent(activity, SearchActivity.class));
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * The ids go under key_exception_faaliat and the three boolean extras configure the picker.
     * The listener, set through SelectOneFaaliatActivity, hands the chosen attachment to
     * presenter.createGroup.
     */
    @Override
    public void startSelectOneActivity(long[] ids) {
        SelectOneFaaliatActivity.setSelectListener(new OnSelectOneFaalaiat() {
            @Override
            public void onSelect(ProjectAttachment projectAttachment) {
                presenter.createGroup(projectAttachment);
            }
        });
        Intent i = new Intent(getActivity(), SelectOneFaaliatActivity.class);
        i.putExtra("key_only_level_1", true);
        i.putExtra("key_show_depend_activity", true);
        i.putExtra("key_exception_faaliat", ids);
        i.putExtra("key_show_select_parent", true);
        startActivity(i);

    }

    /**
     * Casts the host to MainActivity with no null or type check, so a detached fragment or another
     * host raises an exception here.
     */
    @Override
    public void startSideMenu() {
        ((MainActivity) getActivity()).openDrawer();
    }

    /**
     * selectedId is a boxed Long, so putExtra resolves to the Serializable overload and a null id
     * is stored as null instead of failing here. Changes reported by the detail screen trigger
     * presenter.onFilterChanged.
     */
    @Override
    public void startTaskDetail(Long selectedId) {
        TaskDetailActivity.setOnChangeData(new OnChangeData() {
            @Override
            public void onChange() {
                presenter.onFilterChanged();
            }
        });
        Intent i = new Intent(getActivity(), TaskDetailActivity.class);
        i.putExtra("activity_id", selectedId);
        startActivity(i);
    }

    /**
     * The ids travel as a long array under key_ids_timing, and a change reported by the timing
     * screen triggers presenter.onRetry.
     */
    @Override
    public void startTimingActivity(long[] ids) {
        TimingActivity.setOnChangeListener(new OnChangeTiming() {
            @Override
            public void onChange() {
                presenter.onRetry();
            }
        });
        Intent intent = new Intent(getActivity(), TimingActivity.class);
        intent.putExtra("key_ids_timing", ids);
        startActivity(intent);
    }


}
