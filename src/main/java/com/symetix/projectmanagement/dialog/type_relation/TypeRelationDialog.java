/*
 * Shows a bottom sheet with one row per relation type (FF, FS, SF, SS) and reports the tapped row
 * to the caller's listener. A tap goes to TypeRelationPresenter, which calls back into this
 * dialog's onSelect method for that type and then dismissDialog. The listener therefore hears the
 * choice before the sheet closes. The listener must be set with setSelectListener before any row
 * is tapped.
 */
package com.symetix.projectmanagement.dialog.type_relation;

import resources.Ids;
import resources.Layouts;
import resources.Styles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TypeRelationDialog  extends BottomSheetDialogFragment implements MenuTypeRelationInterface.MainView {

    private View rootView;
    private LinearLayout ssLayout;
    private LinearLayout sfLayout;
    private LinearLayout fsLayout;
    private LinearLayout ffLayout;
    private TypeRelationPresenter presenter;

    /**
     * Gets the choice; the onSelect methods call it with no null check, so it must be set before a
     * row is tapped.
     */
    private SelectMenuTypeRelationInterface selectListener ;

    public void setSelectListener(SelectMenuTypeRelationInterface selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, Styles.bottomSheetDialog);
        // Made again by the system: the listener is gone, so the dialog closes instead of showing.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.typeRelationMenu, container, false);
        // When shown as a dialog, the fragment creates its Dialog before onCreateView, so
        // requireDialog finds it here.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Dims the screen behind the sheet to 0.3 on the 0-to-1 scale.
        requireDialog().getWindow().setDimAmount(0.3f);
        // Created before bindClickListeners, whose handlers call it.
        presenter = new TypeRelationPresenter(this);
        bindViews();
        bindClickListeners();
        return rootView;
    }



    private void bindViews() {
        // ffLayout holds the relationFs view and fsLayout holds the relationFf view;
        // bindClickListeners crosses them back, so each id still reaches its own presenter call.
        ffLayout = rootView.findViewById(Ids.relationFs);
        fsLayout = rootView.findViewById(Ids.relationFf);
        sfLayout = rootView.findViewById(Ids.relationSf);
        ssLayout = rootView.findViewById(Ids.relationSs);
    }



    private void bindClickListeners(){

        ffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectFS();
            }
        });

        fsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectFF();
            }
        });

        sfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectSF();
            }
        });

        ssLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectSS();
            }
        });

    }




    @Override
    public void onSelectFF() {
        selectListener.onSelectFF();
    }

    @Override
    public void onSelectFS() {
        selectListener.onSelectFS();
    }

    @Override
    public void onSelectSF() {
        selectListener.onSelectSF();
    }

    @Override
    public void onSelectSS() {
        selectListener.onSelectSS();
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
