/*
 * Runs the settings screen as the view half of a pairing with SettingPresenter. onCreateView
 * inflates the layout, creates the presenter and a LoadingDialog, finds eight tappable rows and
 * two text views, forwards each tap to the presenter, and finally asks the presenter to load the
 * title, the share row and the baseline date. The presenter calls back through
 * SettingInterface.MainView to start the edit-user, change-password, update-check and download
 * activities, open the host MainActivity's drawer, show toasts, and show or hide the loading
 * dialog while saveBaseLine talks to the server.
 */
package com.symetix.projectmanagement.main.setting;

import app.resids.LayoutIds;
import app.resids.StringRes;
import app.resids.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.symetix.projectmanagement.change_password.ChangePasswordActivity;
import com.symetix.projectmanagement.check_new_version.CheckUpdatingActivity;
import com.symetix.projectmanagement.edit_user.EditUserActivity;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import com.symetix.projectmanagement.link_download.LinkDownloadActivity;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import ir.valvatec.dcfontview.DCTextView;

import persian.DateFormatter;

import com.symetix.projectmanagement.utils.ToastUtils;

public class SettingFragment extends Fragment implements SettingInterface.MainView {
    private View rootView;
    private RelativeLayout editUserLayout, changePasswordLayout, advanceSettingLayout,
            shareUserLayout, checkVersionLayout, linkDownloadLayout,saveBaseLineLayout;
    /**
     * tarikhBaseLineText shows the stored baseline date and is hidden when there is none.
     */
    private DCTextView titleText,tarikhBaseLineText;
    private LinearLayout sideMenuLayout;
    private SettingPresenter presenter;
    /**
     * Shown only during saveBaseLine; every final callback of that request hides it again.
     */
    private com.symetix.projectmanagement.dialog.LoadingDialog sendDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_setting, container, false);
        presenter = new SettingPresenter(this);
        sendDialog = new com.symetix.projectmanagement.dialog.LoadingDialog(getContext());
        findViews();
        setClickListeners();
        // loadSettings runs last because it sets titleText and tarikhBaseLineText and hides
        // shareUserLayout, and findViews must have found them first.
        presenter.loadSettings();
        return rootView;
    }

    private void findViews() {
        editUserLayout = rootView.findViewById(ViewIds.layout_edit_user);
        changePasswordLayout = rootView.findViewById(ViewIds.layout_change_password);
        advanceSettingLayout = rootView.findViewById(ViewIds.layout_advance_setting);
        shareUserLayout = rootView.findViewById(ViewIds.layout_share_user);
        checkVersionLayout = rootView.findViewById(ViewIds.layout_check_version);
        linkDownloadLayout = rootView.findViewById(ViewIds.layout_setting_link_download);
        saveBaseLineLayout = rootView.findViewById(ViewIds.layout_save_base_line);
        tarikhBaseLineText = rootView.findViewById(ViewIds.text_tarikh_base_line);
        sideMenuLayout = rootView.findViewById(ViewIds.layout_side_menu);
        titleText = rootView.findViewById(ViewIds.text_title);
    }

    private void setClickListeners() {
        sideMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSideMenu();
            }
        });
        editUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openEditUser();
            }
        });
        changePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openChangePassword();
            }
        });
        advanceSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAdvanceSetting();
            }
        });
        shareUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openShareSetting();
            }
        });
        checkVersionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCheckVersion();
            }
        });
        linkDownloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openLinkDownload();
            }
        });
        saveBaseLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveBaseLine();
            }
        });
    }

    @Override
    public void hideLayoutShareUser() {
        // GONE removes the row from layout entirely, so the rows below move up into its space.
        shareUserLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideTextTarikhBaseLine() {
        tarikhBaseLineText.setVisibility(View.GONE);
    }

    @Override
    public void showTextTarikhBaseLine() {
        // Needed alongside the hide call because loadSettings runs again after a save and may now
        // have a date to show.
        tarikhBaseLineText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialogSendToServer() {
        sendDialog.show();
    }

    @Override
    public void hideDialogSebdToServer() {
        sendDialog.dismiss();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum errorCode) {
        // The enum resolves its text against the current context and then passes through the same
        // detach check as other errors.
        showMessageError(errorCode.getErrorMessage(getContext()));
    }

    @Override
    public void showMessageError(String message) {
        // The saveBaseLine reply can arrive after the fragment is detached; with no context the
        // toast is skipped.
        if (getContext() != null) ToastUtils.show(getContext(), message, ToastUtils.DURATION, 3);
    }

    @Override
    public void showMessageSuccess(String message) {
        if (getContext() != null) ToastUtils.show(getContext(), message, ToastUtils.DURATION, 1);
    }

    @Override
    public void setTitle() {
        titleText.setText(getString(StringRes.setting_title));
    }

    @Override
    public void setTarikhBaseLine(String tarikhBaseLine) {
        // SettingPresenter only calls this with a non-null, non-empty stored date string.
        tarikhBaseLineText.setText(DateFormatter.formatFullDate(getContext(), tarikhBaseLine));
    }

    @Override
    public void startEditUser() {
        // The listener is registered statically on EditUserActivity before it starts; when it
        // fires, the host MainActivity reloads user info, but only if this fragment still has an
        // activity.
        EditUserActivity.setOnFinishTask(new OnFinishTaskInterface() {
            @Override
            public void onFinish() {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) mainActivity.refreshUserInfo();
            }
        });

        MainActivity mainActivity = (MainActivity) getActivity();

        startActivity(new Intent(mainActivity, EditUserActivity.class));
    }

    @Override
    public void startChangePassword() {
        MainActivity mainActivity = (MainActivity) getActivity();

        startActivity(new Intent(mainActivity, ChangePasswordActivity.class));
    }

    @Override
    public void startShareSetting() {

    }

    @Override
    public void startAdvanceSetting() {

    }

    @Override
    public void startCheckVersion() {
        MainActivity mainActivity = (MainActivity) getActivity();

        startActivity(new Intent(mainActivity, CheckUpdatingActivity.class));
    }

    @Override
    public void startLinkDownload() {
        // Started without the key_download_file extra, unlike the download screen opened from
        // ReportFragment.
        startActivity(new Intent(getActivity(), LinkDownloadActivity.class));
    }

    @Override
    public void startSideMenu() {
        // The cast expects MainActivity as the host; a detached fragment gets null, and the drawer
        // is not opened.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null)
            mainActivity.openDrawer();
    }
}
