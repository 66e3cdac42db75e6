/*
 * Shows a bottom sheet with an edit row and a delete row and reports which one was tapped. Each
 * tap goes to EditDeletePresenter, which calls back into this dialog's onEdit or onDelete and then
 * dismissDialog, so the host hears the choice before the sheet closes. The host's
 * SelectMenuInterface is optional: without it the sheet still closes, but nothing is reported.
 */
package com.symetix.projectmanagement.dialog.edit_delete_dialog;

import res.LayoutIds;
import app.resids.StyleIds;
import res.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class EditDeleteDialog extends BottomSheetDialogFragment implements EditDeleteInterface.MainView {

    private View rootView;
    private LinearLayout editLayout;
    private LinearLayout deleteLayout;
    private SelectMenuInterface selectMenuListener;
    /**
     * Built together with this fragment, so a recreated dialog gets a fresh presenter but no
     * listener.
     */
    private EditDeletePresenter presenter = new EditDeletePresenter(this);

    /**
     * Not restored when the dialog is recreated; onEdit and onDelete then do nothing.
     */
    public void setSelectMenuListener(SelectMenuInterface selectMenuListener) {
        this.selectMenuListener = selectMenuListener;
    }


    @Override
    public void onEdit() {
        if (selectMenuListener != null) {
            selectMenuListener.onEdit();
        }
    }

    @Override
    public void onDelete() {
        if (selectMenuListener != null) {
            selectMenuListener.onDelete();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        rootView = inflater.inflate(LayoutIds.editDeleteDialog, container, false);

        requireDialog().requestWindowFeature(STYLE_NO_TITLE);
        // A dim amount of 0.3 lightly darkens the screen behind the sheet, on a scale from 0 for
        // none to 1 for black.
        requireDialog().getWindow().setDimAmount((float) 0.3);


        bindViews();

        // The listeners use editLayout and deleteLayout, so bindViews must run first.
        setClickListeners();

        return rootView;
    }

    private void setClickListeners() {
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onEditClicked();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDeleteClicked();
            }
        });
    }

    private void bindViews() {
        deleteLayout = rootView.findViewById(ViewIds.deleteLayout);
        editLayout = rootView.findViewById(ViewIds.editLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, StyleIds.dialogTheme);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
