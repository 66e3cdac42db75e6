/*
 * Shows a contact screen with a title, a back control and a phone entry that can be tapped to open
 * a phone app or long-pressed to copy a number. onCreate inflates the layout, applies the shared
 * activity defaults, binds the three views and only then attaches listeners, because the listeners
 * use the bound fields.
 */
package com.symetix.projectmanagement.ertebat_ba_ma;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import resids.LayoutIds;
import app.resids.StringRes;
import resids.ViewIds;

import com.symetix.projectmanagement.utils.ToastUtils;

import ir.valvatec.dcfontview.DCTextView;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

/**
 * Contact activity.
 */
public class ErtebatBaMaActivity extends ImagePickerActivity {

    private DCTextView titleText;
    private LinearLayout backLayout;
    private DCTextView phoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityErtebatBaMa);
        ActivityUtils.applyDefaults(this);
        bindViews();
        setupListeners();
    }

    /**
     * Binds views from layout.
     */
    private void bindViews() {
        titleText = findViewById(ViewIds.titleText);
        backLayout = findViewById(ViewIds.contactBackLayout);
        phoneView = findViewById(ViewIds.phoneText);
    }

    /**
     * Configures UI listeners.
     */
    private void setupListeners() {
        // The title is set here rather than in bindViews, so it relies on bindViews having already
        // filled titleText.
        titleText.setText(getString(StringRes.ertebatTitle));

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tel: URI is built from a fixed literal, not from the text shown in
                // phoneView, and ACTION_VIEW hands it to whichever app handles phone numbers.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + "02100001234"));
                startActivity(intent);
            }
        });

        phoneView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // An empty phone label leaves the long press unhandled (false), so nothing is
                // copied.
                if (phoneView.getText().toString().equals("")) {
                    return false;
                }
                // Any exception while reaching the clipboard is printed and the press is reported
                // as unhandled; on success, returning true consumes the long press so the tap
                // listener does not also fire.
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", "02100001234");
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show(ErtebatBaMaActivity.this, getString(StringRes.phoneCopiedMessage), ToastUtils.TYPE_INFO, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        });
    }
}
