/*
 * Shows a bottom sheet with three move options, hides the options it was told to hide, and reports
 * the chosen one to a listener. A MenuTrelloPresenter holds the three show flags and is built only
 * by the three-flag constructor. Once the views are bound, the presenter hides each option whose
 * flag is false. A click goes view → presenter → back to this sheet, which forwards it to the
 * SelectMenuTrelloInterface listener and then closes.
 */
package com.symetix.projectmanagement.dialog.menu_trello;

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

public class MenuTrelloBottomSheet extends BottomSheetDialogFragment implements MenuTrelloInterface.MainView {

    /**
     * Each layout is one option row and is the click target for that option; all three are filled
     * from the inflated root in bindViews.
     */
    private LinearLayout layoutShoroNashode, layoutDarhalAnjam, layoutTakmilShode;

    private View rootView;

    private MenuTrelloPresenter presenter;

    /**
     * This listener gets the chosen option; it has to be set before the user can click, because
     * the forwarding methods call it without a null check.
     */
    private SelectMenuTrelloInterface selectListener;

    public MenuTrelloBottomSheet() {
    }

    /**
     * The three flags say whether each option is shown, in the order: not started, in progress,
     * completed.
     */
    public MenuTrelloBottomSheet(boolean ShorNashod, boolean DarHalander, boolean TakmilShod) {
        presenter = new MenuTrelloPresenter(this, ShorNashod, DarHalander, TakmilShod);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, Styles.BottomSheetDialogStyle);
        // Made again by the system through the empty constructor: the options and the listener
        // are gone, so the sheet closes instead of showing.
        if (presenter == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.dialog_trello_menu, container, false);

        // Asks the dialog for no title bar before the content is shown. A dim amount of 0.3 keeps
        // the screen behind the sheet mostly visible.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setDimAmount(0.3f);

        bindViews();
        setClickListeners();
        // Runs after bindViews because the hide callbacks act on the bound layout fields, which
        // are null before that.
        presenter.updateLayoutVisibility();

        return rootView;
    }

    private void setClickListeners() {

        // Each click goes to the presenter, and the presenter decides which callback to send back
        // and then dismisses.
        layoutShoroNashode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                presenter.onAnjamNashodeClicked();

            }
        });

        layoutDarhalAnjam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                presenter.onDarHalAnjamClicked();

            }
        });
        layoutTakmilShode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                presenter.onTakmilShodeClicked();

            }
        });

    }


    private void bindViews() {

        layoutShoroNashode = rootView.findViewById(Ids.layout_shoro_nashode);
        layoutDarhalAnjam = rootView.findViewById(Ids.layout_darhal_anjam);
        layoutTakmilShode = rootView.findViewById(Ids.layout_takmil_shode);


    }

    /**
     * The listener is not passed through the presenter; only this sheet keeps it.
     */
    public void setSelectListener(SelectMenuTrelloInterface listener) {
        selectListener = listener;
    }

    @Override
    public void onMoveToAnjamNashode() {

        selectListener.onMoveToAnjamNashode();

    }

    @Override
    public void onMoveToDarHalAnjam() {

        selectListener.onMoveToDarHalAnjam();

    }

    @Override
    public void onMoveToTakmilShode() {

        // Forwards to the listener method whose name differs from this callback's name.
        selectListener.onMoveTakmilShode();

    }

    @Override
    public void hideLayoutShoroNashode() {

        layoutShoroNashode.setVisibility(View.GONE);

    }

    @Override
    public void hideLayoutDarhalAnjam() {

        layoutDarhalAnjam.setVisibility(View.GONE);

    }

    @Override
    public void hideLayoutTakmilShode() {

        layoutTakmilShode.setVisibility(View.GONE);

    }

    /**
     * The presenter calls this after the move callback, so the listener always runs before the
     * sheet closes.
     */
    @Override
    public void dismissDialog() {

        dismiss();

    }

}
