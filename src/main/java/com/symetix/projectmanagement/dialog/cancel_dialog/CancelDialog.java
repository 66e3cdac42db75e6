/*
 * Shows a bottom sheet with a title and accept/reject buttons and reports the answer. The title is
 * passed to the constructor and kept by CancelPresenter, which writes it into the title view once
 * onCreateView has bound it. A tap goes from the button's click listener to the presenter, which
 * calls onAccept or onReject here. Those forward the answer to the listener from
 * setOnSelectListener, and then the presenter dismisses the dialog.
 */
package com.symetix.projectmanagement.dialog.cancel_dialog;

import resources.Ids;
import resources.Layouts;
import resources.Styles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.valvatec.dcfontview.DCTextView;

public class CancelDialog extends BottomSheetDialogFragment implements
        CancelInterface.MainView {

    private AcceptRejectCancelInterface listener;

    private DCTextView titleView;
    private DCTextView rejectView;
    private DCTextView acceptView;
    private View rootView;
    /**
     * Null only when the system rebuilt the fragment through the no-argument constructor; onCreate
     * uses that to detect recreation.
     */
    private CancelPresenter presenter;

    /**
     * The only constructor that creates a presenter, so callers must use it rather than the empty
     * one.
     */
    public CancelDialog(String title){
        presenter = new CancelPresenter(this,title);
    }

    private void setClickListeners() {

        acceptView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter(
                                CancelDialog.this)
                                .accept();
                    }
                });

        rejectView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter(
                                CancelDialog.this)
                                .reject();
                    }
                });
    }

    private void bindViews() {

        titleView = rootView.findViewById(Ids.cancel_title);
        rejectView = rootView.findViewById(Ids.reject_text);
        acceptView = rootView.findViewById(Ids.accept_text);
    }

    @Override
    public void dismissDialog() {

        dismiss();
    }

    public void setOnSelectListener(
            AcceptRejectCancelInterface listener) {

        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                Styles.BottomSheetDialogStyle);
        // Made again by the system through the empty constructor: the title and listener
        // are gone, so the dialog closes instead of showing.
        if (presenter == null) {
            dismiss();
        }
    }

    @Override
    public void onAccept() {

        listener.onAccept();
    }

    @Override
    public void onReject() {

        listener.onReject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                    @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(
                Layouts.dialog_cancel,
                container, false);
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setDimAmount(0.3f);
        bindViews();
        setClickListeners();
        // applyTitle comes last because it writes through setTextTitle into titleView, which is
        // null until bindViews has run.
        presenter.applyTitle();

        return rootView;
    }

    private static CancelPresenter
    getPresenter(
            CancelDialog dialog) {

        return dialog.presenter;
    }

    /**
     * Called only by the presenter's applyTitle, after bindViews has set titleView.
     */
    @Override
    public void setTextTitle(String title) {

        titleView.setText(title);
    }

    /**
     * Kept for the framework, which re-creates fragments with a no-argument constructor; such an
     * instance has no presenter and closes in onCreate.
     */
    public CancelDialog() {}
}
