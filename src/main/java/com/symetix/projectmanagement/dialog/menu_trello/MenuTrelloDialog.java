/*
 * Shows a bottom sheet of up to three rows that move an item to another state. The three-flag
 * constructor hands the flags to a presenter. After the views are bound, onCreateView asks the
 * presenter to update row visibility, and the presenter can call the hideLayout methods back. A
 * tap on a row goes to the presenter, which answers through the onMoveTo methods, and those
 * forward to the listener. The listener must be set with setSelectMenuTrelloInterface before any
 * row is tapped.
 */
package com.symetix.projectmanagement.dialog.menu_trello;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symetix.projectmanagement.R;

public class MenuTrelloDialog extends BottomSheetDialogFragment implements MenuTrelloInterface.MainView {


    public static final String TAG = "menu_trello";
    /**
     * Stays null when the fragment comes from the no-argument constructor, and onCreate uses that
     * null to decide to dismiss.
     */
    private MenuTrelloPresenter menuTrelloPresenter;

    private LinearLayout layoutMoveToDarhalAnjam;
    private LinearLayout layoutMoveToTakmilShode;
    private LinearLayout layoutMoveToShoroNashode;
    private View view;



    //================= Implement Class ===============================================================

    private SelectMenuTrelloInterface selectMenuTrelloInterface;
    /**
     * Must be called before the user can tap a row, because the onMoveTo callbacks below call this
     * listener without a null check.
     */
    public void setSelectMenuTrelloInterface(SelectMenuTrelloInterface selectMenuTrelloInterface) {
        this.selectMenuTrelloInterface = selectMenuTrelloInterface;
    }

    //================= Lifecycle =====================================================================

    @SuppressLint("ValidFragment")
    public MenuTrelloDialog(boolean isValidShowMoveToShoroNashode, boolean isValidShowMoveDarHalanjam, boolean isValidShowMoveTakmilShode) {
        // The three flags are not read here; the presenter keeps them and uses them when
        // updateLayoutVisibility runs in onCreateView.
        this.menuTrelloPresenter = new MenuTrelloPresenter(this, isValidShowMoveToShoroNashode, isValidShowMoveDarHalanjam, isValidShowMoveTakmilShode);
    }
    public MenuTrelloDialog() {
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, or the custom bottom
        // sheet theme will not apply to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Made again by the system through the empty constructor: the options and the listener
        // are gone, so the sheet closes instead of showing.
        if (menuTrelloPresenter == null) {
            dismiss();
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.menu_trello_dialog, container, false);
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // A dim amount of 0.3 keeps the screen behind the sheet only lightly shaded.
        getDialog().getWindow().setDimAmount(0.3f);

        // These three calls must run in this order: the rows are looked up first, so listeners can
        // be attached to them, and the presenter can then hide them.
        getViewFromXML();
        controller();
        menuTrelloPresenter.updateLayoutVisibility();

        return  view;
    }

    private void controller() {
        // Each row only forwards the tap to the presenter; the ShoroNashode row goes through
        // onAnjamNashodeClicked.
        layoutMoveToShoroNashode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuTrelloPresenter.onAnjamNashodeClicked();
            }
        });
        layoutMoveToDarhalAnjam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The DarhalAnjam row goes through onDarHalAnjamClicked, which reports
                // onMoveToDarHalAnjam.
                menuTrelloPresenter.onDarHalAnjamClicked();
            }
        });
        layoutMoveToTakmilShode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuTrelloPresenter.onTakmilShodeClicked();
            }
        });
    }
    private void getViewFromXML() {
        layoutMoveToShoroNashode = view.findViewById(R.id.layoutMoveToShoroNashode);
        layoutMoveToDarhalAnjam = view.findViewById(R.id.layoutMoveToDarhalAnjam);
        layoutMoveToTakmilShode = view.findViewById(R.id.layoutMoveToTakmilShode);

    }

    //================= Implement Interface ==========================================================

    @Override public void dismissDialog() {
        dismiss();
    }
    @Override public void hideLayoutShoroNashode() {
        // GONE rather than INVISIBLE, so a hidden row takes no space and the other rows close up.
        layoutMoveToShoroNashode.setVisibility(View.GONE);
    }
    @Override public void hideLayoutDarhalAnjam() {
        layoutMoveToDarhalAnjam.setVisibility(View.GONE);
    }
    @Override public void hideLayoutTakmilShode() {
        layoutMoveToTakmilShode.setVisibility(View.GONE);
    }
    /**
     * These are callbacks from the presenter, each passed on to the listener; onMoveToTakmilShode
     * maps to the listener's onMoveTakmilShode.
     */
    @Override public void onMoveToAnjamNashode() {
        selectMenuTrelloInterface.onMoveToAnjamNashode();
    }
    @Override public void onMoveToDarHalAnjam() {
        selectMenuTrelloInterface.onMoveToDarHalAnjam();
    }
    @Override public void onMoveToTakmilShode() {
        selectMenuTrelloInterface.onMoveTakmilShode();
    }
}
