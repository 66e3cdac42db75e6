/*
 * Shows a bottom sheet with a title and a scrolling list of options and reports the one the user
 * taps. The items and title go to ChoseOneItemPresenter through the constructor. onCreateView
 * binds the views, attaches ChoseOneItemAdapter to the recycler, and then lets the presenter push
 * the title and refresh the list. A tap reaches the presenter, which calls setSelectItem here to
 * forward the item to the listener, and then dismisses.
 */
package com.symetix.projectmanagement.dialog.chose_one_item;

import resources.Ids;
import resources.Layouts;
import resources.Styles;

import com.symetix.projectmanagement.model.entity.OptionItem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

public class ChoseOneItemDialog
        extends BottomSheetDialogFragment
        implements ChoseOneItemInterface.MainView {

    private RecyclerView recyclerView;
    private ChoseOneItemAdapter adapter;
    /**
     * Receives the picked OptionItem; it is set from outside and is not restored if the system
     * recreates the fragment.
     */
    private SelectOneItemInterface listener;

    private DCTextView titleView;
    private View rootView;
    private ChoseOneItemPresenter presenter;

    /**
     * The raw list must hold only OptionItem elements, because the presenter casts each one when
     * binding and selecting.
     */
    public ChoseOneItemDialog(List items,String title){

        presenter = new ChoseOneItemPresenter(this,items,title);
    }

    private void setupRecycler(){

        // requireContext is valid here because this runs from onCreateView, while the fragment is
        // attached.
        adapter = new ChoseOneItemAdapter(requireContext(),presenter);
        recyclerView
                .setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
    }

    private void bindViews() {

        titleView = rootView.findViewById(Ids.chose_title_text);
        recyclerView = rootView.findViewById(Ids.item_recycler);
    }

    @Override
    public void dismissDialog() {

        dismiss();
    }

    public void setOnSelectListener(
            SelectOneItemInterface listener) {

        this.listener = listener;
    }

    @Override
    public void notifyChangeAdapter() {

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                Styles.BottomSheetDialogStyle);
        // Made again by the system through the empty constructor: the items, title and listener
        // are gone, so the dialog closes instead of showing.
        if (presenter == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                    @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(
                Layouts.dialog_chose_one_item,
                container, false);
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setDimAmount(0.3f);
        bindViews();
        setupRecycler();
        // Runs last: refresh writes the title into titleView and notifies the adapter, both of
        // which the two calls above create.
        presenter.refresh();

        return rootView;
    }

    @Override
    public void setSelectItem(OptionItem item) {

        listener.onSelect(item);
    }

    @Override
    public void setTitle(String title) {

        titleView.setText(title);
    }

    /**
     * Constructor the framework uses for recreation; it leaves the presenter null, which onCreate
     * treats as a reason to dismiss.
     */
    public ChoseOneItemDialog() {}
}
