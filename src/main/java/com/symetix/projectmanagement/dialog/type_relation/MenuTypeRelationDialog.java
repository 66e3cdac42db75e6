/*
 * Shows a bottom sheet with four tappable rows and reports which one the user picked. onCreateView
 * inflates the layout, makes a presenter bound to this dialog, looks up the rows and attaches
 * click handlers. A tap goes to the presenter, which calls back into the matching onSelect method
 * here and then dismissDialog, so the choice reaches the listener before the sheet closes. The
 * listener given to setSelectMenuTypeRelationInterface is the only way a choice leaves this class.
 */
package com.symetix.projectmanagement.dialog.type_relation;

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

public class MenuTypeRelationDialog extends BottomSheetDialogFragment implements MenuTypeRelationInterface.MainView {

    private View view;
    public static final String TAG = "menu_type_relation_dialog";

    private MenuTypeRelationPresenter menuTypeRelationPresenter;

    private LinearLayout layoutFinishStart;
    private LinearLayout layoutFinishFinish;
    private LinearLayout layoutStartFinish;
    private LinearLayout layoutStartStart;

    /**
     * Receives the chosen relation; the onSelect methods call it without a null check, so it has
     * to be set before any row is tapped.
     */
    private SelectMenuTypeRelationInterface selectMenuTypeRelationInterface;

    public void setSelectMenuTypeRelationInterface(SelectMenuTypeRelationInterface selectMenuTypeRelationInterface) {
        this.selectMenuTypeRelationInterface = selectMenuTypeRelationInterface;
    }

    /**
     * The framework needs this empty public constructor to recreate the fragment; it sets no
     * listener.
     */
    public MenuTypeRelationDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it has to be in place before the dialog itself is
        // built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.menu_type_relation_dialog, container, false);
        // Removes the dialog's title bar, and the next line dims the content behind the sheet to
        // 30 percent.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.3f);

        // A new presenter is made each time the view is created and holds this dialog as its view,
        // so its callbacks come back here.
        menuTypeRelationPresenter = new MenuTypeRelationPresenter(this);
        // The rows must be found before controller() runs, or setOnClickListener would be called
        // on null fields.
        getViewFromXML();
        controller();
        return view;
    }

    /**
     * Wires each row to its presenter method: Finish-Start to clickLayoutFS, Finish-Finish to
     * clickLayoutFF, Start-Finish to clickLayoutSF and Start-Start to clickLayoutSS.
     */
    private void controller() {
        layoutFinishStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuTypeRelationPresenter.clickLayoutFS();
            }
        });

        layoutFinishFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuTypeRelationPresenter.clickLayoutFF();
            }
        });

        layoutStartFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuTypeRelationPresenter.clickLayoutSF();
            }
        });

        layoutStartStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuTypeRelationPresenter.clickLayoutSS();
            }
        });
    }

    /**
     * The four ids must exist in menu_type_relation_dialog, or the matching fields stay null.
     */
    private void getViewFromXML() {
        layoutFinishStart = view.findViewById(R.id.layoutFinishStart);
        layoutFinishFinish = view.findViewById(R.id.layoutFinishFinish);
        layoutStartFinish = view.findViewById(R.id.layoutStartFinish);
        layoutStartStart = view.findViewById(R.id.layoutStartStart);
    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    /**
     * The presenter calls this before it dismisses the sheet, and the choice goes to the listener
     * unchanged.
     */
    @Override
    public void onSelectFS() {
        selectMenuTypeRelationInterface.onSelectFS();
    }

    @Override
    public void onSelectFF() {
        selectMenuTypeRelationInterface.onSelectFF();
    }

    @Override
    public void onSelectSF() {
        selectMenuTypeRelationInterface.onSelectSF();
    }

    @Override
    public void onSelectSS() {
        selectMenuTypeRelationInterface.onSelectSS();
    }
}
