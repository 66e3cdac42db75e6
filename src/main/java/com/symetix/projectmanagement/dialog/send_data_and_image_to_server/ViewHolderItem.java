/*
 * Holds the four views of one progress row, looked up once when the holder is created so later
 * binds can change their visibility and text directly. The fields are package-private so the
 * adapter's ItemView can reach them.
 */
package com.symetix.projectmanagement.dialog.send_data_and_image_to_server;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.symetix.projectmanagement.R;
import com.wang.avi.AVLoadingIndicatorView;

import ir.valvatec.dcfontview.DCTextView;

public class ViewHolderItem extends RecyclerView.ViewHolder {

    ImageView imageSuccess;
    ImageView imageError;
    AVLoadingIndicatorView progress;
    DCTextView text;

    public ViewHolderItem(View itemView) {

        super(itemView);

        imageSuccess = itemView.findViewById(R.id.imageSuccess);
        imageError = itemView.findViewById(R.id.imageError);
        progress = itemView.findViewById(R.id.progress);
        text = itemView.findViewById(R.id.text);

    }
}
