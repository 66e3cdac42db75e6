/*
 * A bottom sheet the user cannot dismiss, listing the upload progress of the text data and each
 * image. The constructor creates the presenter with the number of rows. onCreateView finds the
 * views, attaches the adapter and then calls start to show the first states. Callers push later
 * state lists through setState. The presenter reports back through notifyDataSetChanged and the
 * two heading setters.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.valdesekamdem.library.mdtoast.MDToast;

import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

public class SendDataAndImagesToServerDialog extends BottomSheetDialogFragment implements SendDataAndImagesInterface.MainView {


    public static final String TAG = "send_data_and_image_to_server";
    /**
     * Counts Back key events. The listener receives both the down and the up event of each press,
     * so the odd-only check shows the toast once per press.
     */
    private int counter = 0;

    private SendDataAndImageToServerPresenter sendDataAndImageToServerPresenter;
    private SendDataAndImagesSendToServerAdapter adapter;

    private DCTextView textDarHalErsal;
    private RecyclerView recyclerViewData;

    private View view;



    //================= Lifecycle =====================================================================

    // For_Image
    @SuppressLint("ValidFragment")
    public SendDataAndImagesToServerDialog(int sizeImage) {
        // sizeImage image rows plus one text row; the no-argument form below builds a one-row,
        // text-only list.
        this.sendDataAndImageToServerPresenter = new SendDataAndImageToServerPresenter(SendDataAndImagesToServerDialog.this, sizeImage);
    }

    // For_Text
    public SendDataAndImagesToServerDialog() {
        this.sendDataAndImageToServerPresenter = new SendDataAndImageToServerPresenter(SendDataAndImagesToServerDialog.this, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dialog_actionbar, container, false);

        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // Tapping outside and Back are both blocked, and the key listener in controller also
        // consumes Back.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        getDialog().getWindow().setDimAmount(0.8f);

        // The window background is made transparent so only the layout's own background shows
        // around the sheet.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The views and the adapter must exist before start, because start makes the presenter
        // call notifyDataSetChanged and set the heading text.
        getViewFromXML();
        controller();

        sendDataAndImageToServerPresenter.start();

        return view;
    }


    //=============================================================================================

    public  void setState(List<StateSendDataToServerEnum> sendDataAndImageToServerEnums) {

        try {

            // Updates that arrive before onCreateView has inflated the view are dropped, because
            // the adapter and the heading do not exist yet.
            if (view != null && sendDataAndImageToServerPresenter != null)
                sendDataAndImageToServerPresenter.receiveState(sendDataAndImageToServerEnums);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void controller() {

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // Example: on the first press, the down event makes the count 1 and shows the
                    // toast, and the up event makes it 2; the next press goes to 3 and shows the
                    // toast again.
                    counter = counter + 1;

                    if (counter % 2 == 1)
                        MDToast.makeText(getContext(),
                                getContext().getString(R.string.payame_dialog_back),
                                MDToast.LENGTH_SHORT, 2).show();
                }
                // Returning true consumes every key event the dialog receives, not only Back.
                return true;
            }
        });

        adapter = new SendDataAndImagesSendToServerAdapter(getContext(), sendDataAndImageToServerPresenter);
        recyclerViewData.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewData.setAdapter(adapter);

    }
    private void getViewFromXML() {

        recyclerViewData = view.findViewById(R.id.recyclerViewData);
        textDarHalErsal = view.findViewById(R.id.textDarHalErsal);


    }

    //=============================================================================================
    @Override public void notifyDataSetChanged() {
        // The adapter is created in controller, so this only works once onCreateView has run;
        // setState checks that before it reaches here.
        adapter.notifyDataSetChanged();
    }
    @Override public void setTextDarhalErsalEtelat() {
        textDarHalErsal.setText(getString(R.string.dar_hal_ersal_etelaat));
    }
    @Override public void setTextDarhalErsalAxse(String position) {
        // Shows the label followed by the row index, which the presenter has already formatted.
        textDarHalErsal.setText(getString(R.string.dar_hal_ersal_axs) + " " +position);
    }
}
