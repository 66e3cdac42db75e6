/*
 * Bottom sheet with one button that opens a stored link in whatever app can view it, then closes.
 * The link is given through the constructor and saved in onSaveInstanceState under the key "link".
 * onCreate reads it back under that key when the fragment is recreated. onCreateView inflates the
 * layout, finds the button and attaches its click handler.
 */
package com.symetix.projectmanagement.dialog.update_app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;

public class UpdateAppDialog extends BottomSheetDialogFragment {

    private View view;
    public static final String TAG = "update_app";
    private DCTextView getApp;

    private String link;

    /**
     * Used when the dialog is first shown. On recreation the framework uses the empty constructor
     * instead, which is why the link also goes into the saved state.
     */
    public UpdateAppDialog(String link) {
        this.link=link;
    }

    public UpdateAppDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Made again by the system through the empty constructor: the link comes back from the
        // saved state.
        if (savedInstanceState != null) {
            link = savedInstanceState.getString("link");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreate.
        outState.putString("link", link);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.update_app_dialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setDimAmount(0.3f);

        getViewFromXML();
        controller();
        return view;
    }

    private void controller() {
        getApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ACTION_VIEW the system picks an app for the parsed URI; dismiss is called
                // only after the activity has been started.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(browserIntent);
                dismiss();
            }
        });
    }

    private void getViewFromXML() {
        getApp = view.findViewById(R.id.getApp);
    }

}
