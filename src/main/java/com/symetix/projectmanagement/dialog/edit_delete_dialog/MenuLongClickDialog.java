/*
 * A bottom sheet with an edit row and a delete row. Each row's click goes to an
 * EditDeletePresenter. The dialog implements EditDeleteInterface.MainView, so the presenter can
 * call back onEdit, onDelete and dismissDialog. onEdit and onDelete pass the event on to the
 * SelectMenuInterface listener given to setSelectMenuInterface, if one has been set.
 */
package com.symetix.projectmanagement.dialog.edit_delete_dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symetix.projectmanagement.R;

public class MenuLongClickDialog extends BottomSheetDialogFragment implements EditDeleteInterface.MainView {
    private View view;
    public static final String TAG = "edit_delete_dialog";
    private LinearLayout layoutDelete, layoutEdit;
    /**
     * Built when the field is initialised and bound to this dialog as its view, so it exists
     * before any view is created.
     */
    private EditDeletePresenter editDeletePresenter = new EditDeletePresenter(this);
    private SelectMenuInterface selectMenuInterface;

    /**
     * Optional; while it is null, onEdit and onDelete do nothing.
     */
    public void setSelectMenuInterface(SelectMenuInterface selectMenuInterface) {
        this.selectMenuInterface = selectMenuInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the custom bottom-sheet theme is in place before the dialog is
        // built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_delete_dialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        (getDialog().getWindow()).setDimAmount(0.3f);
        // Must run before controller(), which attaches listeners to the layouts found here.
        getViewFromXML();
        controller();
        return view;
    }

    private void controller() {
        layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDeletePresenter.onEditClicked();
            }
        });

        layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDeletePresenter.onDeleteClicked();
            }
        });

    }

    private void getViewFromXML() {
        layoutDelete = view.findViewById(R.id.layoutDelete);
        layoutEdit = view.findViewById(R.id.layoutEdit);

    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void onEdit() {
        // The listener may be missing, so the edit event is dropped rather than dereferencing
        // null.
        if (selectMenuInterface != null) {
            selectMenuInterface.onEdit();
        }
    }

    @Override
    public void onDelete() {
        if (selectMenuInterface != null) {
            selectMenuInterface.onDelete();
        }
    }
}
