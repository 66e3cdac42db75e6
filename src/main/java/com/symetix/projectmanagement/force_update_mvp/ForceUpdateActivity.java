/*
 * Shows an update prompt that the user cannot leave: the activity wires views and forwards clicks,
 * while ForceUpdatePresenter holds the update data and decides what is shown. onCreate must create
 * the presenter, find the views and build the adapter before calling showUpdateScreen, because
 * that call writes to versionText and refreshes the adapter. The three clickable areas each open a
 * different address held by the presenter. finish and onBackPressed are overridden with empty
 * bodies, so neither the back key nor a finish call closes the screen.
 */
package com.symetix.projectmanagement.force_update_mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.Ids;
import res.Layouts;

import ir.valvatec.dcfontview.DCTextView;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

public class ForceUpdateActivity extends ImagePickerActivity implements ForceUpdateInterface.MainView {



    private DCTextView versionText;
    private RelativeLayout firstOptionLayout;
    private RelativeLayout thirdOptionLayout;
    private ImageView closeButton;
    private RecyclerView recyclerView;

    /**
     * Owns the update data; the adapter below reads its row count and row text from this same
     * presenter instance.
     */
    private ForceUpdatePresenter presenter;
    private ForceUpdateAdapter adapter;


    private void setupViews() {

        // The close icon does not dismiss the screen, because finish is disabled; instead it opens
        // the secondary address.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSecondaryUrl();
            }
        });
        firstOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openPrimaryUrl();
            }
        });
        thirdOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openTertiaryUrl();
            }
        });

        // The adapter keeps no list of its own and queries the presenter on every count and bind.
        adapter = new ForceUpdateAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void findViews() {
        versionText = findViewById(Ids.textVersion);
        firstOptionLayout = findViewById(Ids.layoutFirstOption);
        thirdOptionLayout = findViewById(Ids.layoutThirdOption);
        closeButton = findViewById(Ids.imageClose);
        recyclerView = findViewById(Ids.recyclerForceUpdate);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityForceUpdate);

        // Forces right-to-left layout whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Order matters: setupViews hands this presenter to the adapter, and showUpdateScreen
        // immediately calls back into versionText and adapter, so both must exist first.
        presenter = new ForceUpdatePresenter(this);
        findViews();
        setupViews();
        presenter.showUpdateScreen();

    }



    /**
     * Empty body: any call to finish on this activity does nothing, including the one the default
     * back handling would make.
     */
    @Override
    public void finish() {

    }

    /**
     * Back presses are ignored completely, without calling super.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void setStatusBarBlue() {
        ActivityUtils.setStatusBarBlue(this);
    }

    @Override
    public void setTextVersionNameAkharViewNotUpdate(String version) {
        versionText.setText(version);
    }

    /**
     * Makes the RecyclerView query the presenter again for the item count and every row.
     */
    @Override
    public void refreshAdapterProperty() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands url to whichever installed app handles ACTION_VIEW for it.
     */
    @Override
    public void startUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
