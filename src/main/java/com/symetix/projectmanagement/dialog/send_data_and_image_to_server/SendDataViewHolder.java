/*
 * Holds the four views of one send-status row: the status text, the success and error images, and
 * the sending spinner. The adapter's ItemView writes to them directly.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.valvatec.dcfontview.DCTextView;

import resources.Ids;

public class SendDataViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private so that SendDataAdapter's ItemView can set their text,
     * colour and visibility.
     */
    DCTextView textStatus;
    ImageView imageError, imageSuccess;
    SpinKitView spinnerSending;

    public SendDataViewHolder(View view) {
        super(view);

        imageSuccess = view.findViewById(Ids.image_success);
        imageError = view.findViewById(Ids.image_error);
        spinnerSending = view.findViewById(Ids.spinner_sending);
        textStatus = view.findViewById(Ids.text_status);

    }
}
