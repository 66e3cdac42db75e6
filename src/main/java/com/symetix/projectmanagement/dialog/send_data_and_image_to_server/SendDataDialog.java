/*
 * Shows a modal bottom sheet with one status row for the text data and one row for each image
 * while they are sent to a server. SendDataPresenter owns the status list. This dialog hosts the
 * RecyclerView and SendDataAdapter, and it takes the presenter's calls to refresh the list and set
 * the title. The caller builds the dialog with the image count and later passes new status lists
 * to updateItems. Items that arrive before the view exists are dropped.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import resources.Ids;
import resources.Layouts;
import resources.Strings;
import resources.Styles;

import com.symetix.projectmanagement.utils.ToastUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

public class SendDataDialog extends BottomSheetDialogFragment implements SendDataAndImagesInterface.MainView {

    private View rootView;
    private RecyclerView recyclerView;
    private SendDataAdapter adapter;
    private SendDataPresenter presenter;
    private DCTextView titleText;
    /**
     * Counts back-key events so the hint toast shows only on odd counts.
     */
    private int clickCount = 0;

    /**
     * size is the number of image rows; the presenter adds the text row ahead of them.
     */
    public SendDataDialog(int size) {
        presenter = new SendDataPresenter(this, size);
    }

    /**
     * With this constructor the list starts with just the text row.
     */
    public SendDataDialog() {
        presenter = new SendDataPresenter(this, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, Styles.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.dialog_send_data_and_images, container, false);

        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither a touch outside nor cancel closes the dialog, so it stays up until the code that
        // owns it dismisses it.
        requireDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        requireDialog().getWindow().setDimAmount(0.8f);
        requireDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        findViews();
        setupViews();

        // Pushes the starting rows and the title to the freshly built views. Before this, the
        // adapter has no data on screen.
        presenter.refresh();

        return rootView;
    }

    private void setupViews() {

        // Back key is always consumed; every other press shows a hint
        requireDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    clickCount++;
                    // The toast shows on presses 1, 3, 5 and so on. Presses 2, 4 and so on are
                    // consumed silently.
                    if (clickCount % 2 == 1) {
                        ToastUtils.show(requireContext(), requireContext().getString(Strings.back_pressed_while_sending), ToastUtils.DEFAULT_STYLE, 2);
                    }
                }
                return true;
            }
        });


        // The adapter shares this dialog's presenter, so item binding and dialog updates read from
        // the same list.
        adapter = new SendDataAdapter(requireContext(), presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

    }

    private void findViews() {

        recyclerView = rootView.findViewById(Ids.recycler_send_data);
        titleText = rootView.findViewById(Ids.text_title);

    }

    /**
     * Skipped while rootView is null, that is before onCreateView, because notifyDataSetChanged
     * and the title update need the adapter and title view. An exception here is only printed, so
     * the sending side keeps going.
     */
    public void updateItems(List<StateSendDataToServerEnum> items) {

        try {
            if (rootView != null && presenter != null) {
                presenter.updateItems(items);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void notifyDataSetChanged() {

        adapter.notifyDataSetChanged();

    }

    @Override
    public void setTextDarhalErsalEtelat() {

        // The title shows the first row found in the sending state; updateItems picks which one.
        titleText.setText(getString(Strings.dar_hal_ersal_etelat));
    }

    @Override
    public void setTextDarhalErsalAxse(String number) {

        titleText.setText(getString(Strings.dar_hal_ersal_image) + " " + number);

    }
}
