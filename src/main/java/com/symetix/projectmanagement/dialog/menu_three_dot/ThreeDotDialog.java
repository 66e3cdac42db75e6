/*
 * Shows a bottom sheet of up to six actions for an item and hides those whose flag was false when
 * the dialog was built. Taps go to ThreeDotPresenter, which calls the matching method here,
 * forwarding to the host's SelectMenuThreeDotInterface, and then dismisses the sheet. In
 * onCreateView the layouts are bound, listeners attached and visibility applied, in that order,
 * because the presenter's hide calls touch the bound layouts. setSelectMenuListener must be called
 * before any tap, since the forwarding methods call the listener directly.
 */
package com.symetix.projectmanagement.dialog.menu_three_dot;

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

public class ThreeDotDialog extends BottomSheetDialogFragment implements ThreeDotInterface.MainView {

    private View rootView;
    private LinearLayout showLayout;
    private LinearLayout createGroupLayout;
    private LinearLayout removeGroupLayout;
    private LinearLayout timingLayout;
    private LinearLayout deleteLayout;
    private LinearLayout convertLayout;
    private SelectMenuThreeDotInterface selectMenuListener;
    /**
     * Stays null when the empty constructor is used, which onCreate checks.
     */
    private ThreeDotPresenter presenter;

    // Each flag decides whether the matching menu entry stays visible.
    public ThreeDotDialog(boolean showEnabled, boolean createGroupEnabled, boolean removeGroupEnabled, boolean timingEnabled, boolean deleteEnabled, boolean convertEnabled) {
        presenter = new ThreeDotPresenter(this, showEnabled, createGroupEnabled, removeGroupEnabled, timingEnabled, deleteEnabled, convertEnabled);
    }

    /**
     * Needed by the system to recreate the fragment; it sets no presenter and no flags.
     */
    public ThreeDotDialog() {}

    public void setSelectMenuListener(SelectMenuThreeDotInterface selectMenuListener) {
        // A plain field, so it is not kept when the fragment is recreated.
        this.selectMenuListener = selectMenuListener;
    }


    @Override
    public void onShow() {
        // The show entry reaches the host as onShowDetail.
        selectMenuListener.onShowDetail();
    }

    @Override
    public void onCreateGroup() {
        selectMenuListener.onCreateGroup();
    }

    @Override
    public void onRemoveGroup() {
        selectMenuListener.onRemoveGroup();
    }

    @Override
    public void onTiming() {
        selectMenuListener.onTiming();
    }

    @Override
    public void onDelete() {
        selectMenuListener.onDelete();
    }

    @Override
    public void onConvertToActivity() {
        // The convert entry reaches the host as onConvertToNotActivity.
        selectMenuListener.onConvertToNotActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutIds.threeDotDialog, container, false);

        requireDialog().requestWindowFeature(STYLE_NO_TITLE);
        // 0.3 lightly dims the content behind the sheet, on a scale from 0 for none to 1 for
        // black.
        requireDialog().getWindow().setDimAmount((float) 0.3);


        bindViews();

        setClickListeners();

        // Runs last because it hides layouts, which must be bound first; hiding after the
        // listeners are set is harmless, since a gone view takes no taps.
        presenter.applyVisibility();

        return rootView;
    }

    private void setClickListeners() {
        showLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onShowClicked();
            }
        });

        createGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCreateGroupClicked();
            }
        });

        removeGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onRemoveGroupClicked();
            }
        });

        timingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onTimingClicked();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onDeleteClicked();
            }
        });

        convertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onConvertClicked();
            }
        });
    }

    private void bindViews() {
        showLayout = rootView.findViewById(ViewIds.showLayout);
        createGroupLayout = rootView.findViewById(ViewIds.createGroupLayout);
        removeGroupLayout = rootView.findViewById(ViewIds.removeGroupLayout);
        timingLayout = rootView.findViewById(ViewIds.timingLayout);
        // Each id must exist in the threeDotDialog layout, since setClickListeners and the hide
        // methods call these fields directly.
        deleteLayout = rootView.findViewById(ViewIds.deleteLayout);
        convertLayout = rootView.findViewById(ViewIds.convertLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is built, hence its place in onCreate.
        setStyle(STYLE_NORMAL, StyleIds.dialogTheme);
        // Made again by the system through the empty constructor: the enabled options and the
        // listener are gone, so the dialog closes instead of showing.
        if (presenter == null) {
            dismiss();
        }
    }

    @Override
    public void dismissDialog() {
        // Called by every menu action after its callback has run.
        dismiss();
    }

    @Override
    public void hideLayoutShow() {
        // GONE removes the row from the sheet's layout as well as hiding it, so the remaining rows
        // close up.
        showLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutCreateGroup() {
        createGroupLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutRemoveGroup() {
        removeGroupLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutTiming() {
        timingLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutDelete() {
        deleteLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutConvertToActivity() {
        convertLayout.setVisibility(View.GONE);
    }
}
