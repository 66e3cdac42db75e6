/*
 * Screen of selectable rows with search, a mode switch and a footer. Every user action goes to
 * MarahelSakhtPresenter, and the presenter drives the screen back through the MainView methods.
 * onCreate inflates the layout, creates the presenter and loading dialog, finds views, wires
 * listeners and keyboard handling, and only then asks the presenter to load. The listeners and
 * adapter need both the presenter and the views to exist before the load runs. Data changes are
 * passed on to a static ChangeData listener.
 */
package com.symetix.projectmanagement.marahel_sakht;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.ColorRes;
import resources.IdRes;
import resources.LayoutRes;
import app.resids.StringRes;

import com.symetix.projectmanagement.utils.ToastUtils;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.UpDownKeyboardUtils;

import com.symetix.projectmanagement.dialog.LoadingDialog;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.utils.UpDownKeyboardInterface;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

public class MarahelSakhtActivity extends ImagePickerActivity implements MarahelSakhtInterface.MainView {

    private MarahelSakhtAdapter adapter;
    /**
     * Static, so it outlives any single activity instance. If setChangeListener has not been
     * called, onChangeData does nothing.
     */
    private static ChangeData changeListener;
    private MarahelSakhtPresenter presenter;
    private LoadingDialog loadingDialog;
    private DCTextView addStepButton;
    private DCTextView titleView;
    private DCTextView cancelButton;
    private DCTextView confirmButton;
    private LinearLayout sortLayout;
    private LinearLayout footerLayout;
    private RelativeLayout switchLayout;
    private DCEditText searchEditText;
    private SwitchCompat switchView;
    private RecyclerView recyclerView;

    /**
     * The last caller wins. Passing null makes onChangeData do nothing.
     */
    public static void setChangeListener(ChangeData listener) {
        changeListener = listener;
    }

    /**
     * Each control forwards to a presenter method. Names and targets differ: addStepButton submits
     * the selection, sortLayout calls handleBack, cancelButton calls selectAll and confirmButton
     * calls clearSelection, so follow the calls when editing. The adapter is created last and
     * needs the presenter from onCreate.
     */
    private void bindListeners() {

        addStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitSelection();
            }
        });

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.handleBack();
            }
        });

        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleMode();

            }
        });

        searchEditText.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                // Every text change filters with the whole current text, not just the typed
                // character.
                presenter.filter(searchEditText.getText().toString());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectAll();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearSelection();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the vertical scroll offset reaches the presenter; dx is dropped.
                presenter.onScroll(dy);
            }
        });

        adapter = new MarahelSakhtAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Registers keyboard handling on the keyboardRoot view. When the keyboard opens, the presenter
     * hides the footer. When it closes, the presenter shows the footer again and focus moves to
     * the focusTarget view.
     */
    private void setupKeyboard() {
        searchEditText.setHint(getString(StringRes.searchHint));
        searchEditText.setHintTextColor(ContextCompat.getColor(this, ColorRes.hintText));
        final View rootView = findViewById(IdRes.keyboardRoot);
        final View nextView = findViewById(IdRes.focusTarget);

        UpDownKeyboardUtils.setUpDownListener(new UpDownKeyboardInterface() {
            @Override
            public void onUpKeyboard() {
                presenter.hideFooter();
            }

            @Override
            public void onDownKeyboard() {
                presenter.showFooterView();
                nextView.requestFocus();
            }

            @Override
            public View getRootView() {
                return rootView;
            }

            @Override
            public Context getContext() {
                return MarahelSakhtActivity.this;
            }
        });
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated layout. The search
     * field's tint is applied as soon as the field is found.
     */
    private void findViews() {
        addStepButton = findViewById(IdRes.addStepButton);
        titleView = findViewById(IdRes.titleView);
        cancelButton = findViewById(IdRes.cancelButton);
        confirmButton = findViewById(IdRes.confirmButton);
        sortLayout = findViewById(IdRes.sortLayout);
        footerLayout = findViewById(IdRes.footerLayout);
        switchLayout = findViewById(IdRes.switchLayout);
        switchView = findViewById(IdRes.switchView);
        searchEditText = findViewById(IdRes.searchEditText);
        ActivityUtils.setEditColor(searchEditText, ContextCompat.getColor(this, ColorRes.editTint));
        recyclerView = findViewById(IdRes.recyclerView);
    }

    /**
     * The order matters: views must be found before listeners are bound, and the presenter and
     * adapter must exist before loadData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityMarahelSakht);
        ActivityUtils.setupWindow(this);
        presenter = new MarahelSakhtPresenter(this);
        loadingDialog = new LoadingDialog(this);
        findViews();
        bindListeners();
        setupKeyboard();
        presenter.loadData();
    }

    @Override
    public void onChangeData() {
        if (changeListener != null) {
            changeListener.onChange();
        }

    }

    @Override
    public void setTitle() {
        titleView.setText(getString(StringRes.marahelSakhtTitle));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showErrorMessageNoSelect() {
        showErrorMessage(getString(StringRes.errorNoSelect));
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(this, message, ToastUtils.STYLE, 3);
    }

    @Override
    public void showMessageSuccess(String message) {
        ToastUtils.show(this, message, ToastUtils.STYLE, 1);
    }

    /**
     * Redraws one row, which reruns onBindViewHolder and so presenter.bindRow for that position.
     */
    @Override
    public void notifyChangeAdapter(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void notifyChangeAdapter() {
        adapter.notifyDataSetChanged();

    }

    /**
     * super is not called, so back closes nothing by itself. In this class the screen ends only
     * through finishActivity or by accepting the cancel dialog.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @Override
    public void hideDialogSendToServer() {
        loadingDialog.dismiss();
    }

    @Override
    public void showDialogSendToServer() {
        loadingDialog.show();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
        showErrorMessage(onErrorCodeEnum.getErrorMessage(this));
    }

    @Override
    public void hideFooter() {
        footerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFooter() {
        footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setValueSwitch(boolean value) {
        switchView.setChecked(value);
    }

    @Override
    public void hideSwitchLayout() {
        switchLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSwitchLayout() {
        switchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideKeyboard() {
        ActivityUtils.hideSoftKeyboard(this);
    }

    /**
     * Accepting finishes the screen. Rejecting leaves it open with nothing changed.
     */
    @Override
    public void showCancelDialog() {
        CancelDialog dialog = new CancelDialog(getString(StringRes.cancelMessage));
        dialog.setOnSelectListener(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                finish();
            }

            @Override
            public void onReject() {

            }
        });
        dialog.show(getSupportFragmentManager(), "cancel_dialog");
    }

    @Override
    public void setTextSearch(String s) {
        searchEditText.setText(s);
    }
}
