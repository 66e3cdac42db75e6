/*
 * Runs the report screen as the view half of a pairing with ReportPresenter. onCreateView inflates
 * the layout, creates the presenter bound to this fragment and a LoadingDialog, finds the six
 * tappable rows and the title, forwards each tap to a presenter method, and then asks the
 * presenter to fill the title. The presenter calls back through ReportInterface.MainView to show
 * or hide the loading dialog, show toasts, open a returned link in another app, open
 * LinkDownloadActivity with a file id, or show the file-type picker. Because the presenter, dialog
 * and views are only created in onCreateView, no callback can be served before it runs.
 */
package com.symetix.projectmanagement.main.report;

import app.resids.LayoutIds;
import app.resids.StringRes;
import app.resids.ViewIds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.symetix.projectmanagement.dialog.get_file_dialog.GetFileDialog;
import com.symetix.projectmanagement.dialog.get_file_dialog.SelectItemGetFileInterface;
import com.symetix.projectmanagement.link_download.LinkDownloadActivity;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import com.symetix.projectmanagement.dialog.get_file_dialog.TypeFileEnum;
import com.symetix.projectmanagement.dialog.get_file_dialog.DataGetFileEntity;

import ir.valvatec.dcfontview.DCTextView;

import com.symetix.projectmanagement.utils.ToastUtils;

import java.util.List;
import java.util.Objects;

public class ReportFragment extends Fragment implements ReportInterface.MainView {
    private View rootView;
    /**
     * Rows that start a gantt, baseline or compare upload, open the file-type picker or open the
     * download screen; findViews sets each of them.
     */
    private RelativeLayout ganttLayout,baseLineLayout,compareLayout,fileLayout,downloadLayout;
    private LinearLayout menuLayout;
    private DCTextView titleText;
    private ReportPresenter presenter;
    /**
     * A single loading dialog reused for every server call; the presenter shows it before sending
     * and hides it on every final callback.
     */
    private com.symetix.projectmanagement.dialog.LoadingDialog sendDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_report, container, false);
        presenter = new ReportPresenter(this);
        sendDialog = new com.symetix.projectmanagement.dialog.LoadingDialog(getContext());
        // findViews must run before setClickListeners, which dereferences every found view, and
        // before loadTitle, whose callback writes to titleText.
        findViews();
        setClickListeners();
        presenter.loadTitle();
        return rootView;
    }

    private void findViews() {
        ganttLayout = rootView.findViewById(ViewIds.layout_gantt);
        baseLineLayout = rootView.findViewById(ViewIds.layout_gantt_base_line);
        compareLayout = rootView.findViewById(ViewIds.layout_compare_gantt);
        menuLayout = rootView.findViewById(ViewIds.layout_side_menu);
        titleText = rootView.findViewById(ViewIds.text_title);
        fileLayout = rootView.findViewById(ViewIds.layout_get_file);
        downloadLayout = rootView.findViewById(ViewIds.layout_report_link_download);
    }

    private void setClickListeners() {
        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSideMenu();
            }
        });
        ganttLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.uploadGantt();
            }
        });
        baseLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.uploadGanttBaseLine();
            }
        });
        compareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.uploadCompareGantt();
            }
        });
        fileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openFileDialog();
            }
        });
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openLinkDownload();
            }
        });
    }

    @Override
    public void showDialogSendToServer() {
        sendDialog.show();
    }

    @Override
    public void hideDialogSendToServer() {
        sendDialog.dismiss();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum errorCode) {
        // The enum resolves its own text against the current context, and the result goes through
        // the same detach check as any other error message.
        showErrorMessage(errorCode.getErrorMessage(getContext()));
    }

    @Override
    public void showErrorMessage(String message) {
        // Server callbacks can arrive after the fragment has left its activity; with no context
        // the error is dropped instead of toasted.
        if (getContext() != null) ToastUtils.show(getContext(), message, ToastUtils.DURATION, 3);
    }

    @Override
    public void showSuccessMessage(String message) {
        // Requires an attached context: requireNonNull throws NullPointerException when
        // getContext() returns null.
        ToastUtils.show(Objects.requireNonNull(getContext()), message, ToastUtils.DURATION, 1);
    }

    @Override
    public void setTitle() {
        titleText.setText(getString(StringRes.report_title));
    }

    @Override
    public void startLink(String link) {
        // Hands the link to whichever activity handles ACTION_VIEW for that URI, usually a
        // browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }

    @Override
    public void startLinkDownload(long id) {
        Intent intent = new Intent(getActivity(), LinkDownloadActivity.class);
        // LinkDownloadActivity reads the id under key_download_file; ReportPresenter passes 0 from
        // the download row and the returned entity id after a successful file download.
        intent.putExtra("key_download_file", id);
        startActivity(intent);
    }

    @Override
    public void startDialogGetFile(List<DataGetFileEntity> mDataList) {
        GetFileDialog getFileDialog = new GetFileDialog(mDataList);
        // Choosing an entry sends its type to presenter.downloadFile, which starts the download
        // request and, on success, calls startLinkDownload.
        getFileDialog.setOnSelectItemListener(new SelectItemGetFileInterface() {
            @Override
            public void onSelectItem(TypeFileEnum fileType) {
                presenter.downloadFile(fileType);
            }
        });
        // The tag get_file names the dialog in the activity's fragment manager; requireNonNull
        // throws when the fragment has no activity.
        getFileDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "get_file");
    }

    @Override
    public void startSideMenu() {
        // The cast expects the host to be MainActivity; getActivity() returns null once the
        // fragment is detached, and then nothing happens.
        MainActivity mainActivity = (MainActivity) getActivity();
        if(mainActivity != null) mainActivity.openDrawer();
    }
}
