/*
 * Owns a FileListPresenter built from the list given at construction and hands it to a FileAdapter
 * in onCreateView. onCreateView registers the dialog as the presenter's main view, so a tap flows
 * from the adapter through the presenter back to setItem and dismissDialog here. setItem needs the
 * listener from setOnSelectItemListener to be set beforehand.
 */
package com.symetix.projectmanagement.dialog.get_file_dialog;

import res.LayoutIds;
import app.resids.StyleIds;
import res.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.symetix.projectmanagement.dialog.get_file_dialog.TypeFileEnum;

/**
 * Bottom sheet listing file types; tapping a row reports its TypeFileEnum to the listener and then
 * closes the sheet.
 */
public class GetFileDialog extends BottomSheetDialogFragment implements GetFileInterface.MainView {
    private View rootView;
    private RecyclerView recyclerView;
    private SelectItemGetFileInterface itemSelectListener;
    private FileListPresenter fileList;

    public GetFileDialog(List items) {
        fileList = new FileListPresenter(items);
    }

    public GetFileDialog() {
        // Used when the system recreates the fragment; the list is then empty, so getItemCount
        // returns 0 and the sheet shows no rows.
        this(new ArrayList());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutIds.getFileDialog, container, false);

        Objects.requireNonNull(requireDialog()).requestWindowFeature(STYLE_NO_TITLE);
        Objects.requireNonNull(requireDialog().getWindow()).setDimAmount((float) 0.3);

        // Must come before any tap, since selectItem calls back through mainView.
        fileList.setMainView(this);

        bindViews();

        setupRecyclerView();

        return rootView;
    }

    private void setupRecyclerView() {
        // A new adapter is made each time the view is created, and each one shares the same
        // presenter and list.
        FileAdapter adapter = new FileAdapter(requireContext(), fileList);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {
        recyclerView = rootView.findViewById(ViewIds.fileRecyclerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, StyleIds.dialogTheme);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    public void setOnSelectItemListener(SelectItemGetFileInterface listener) {
        itemSelectListener = listener;
    }

    @Override
    public void setItem(TypeFileEnum type) {
        itemSelectListener.onSelectItem(type);
    }
}
