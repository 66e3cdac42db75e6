/*
 * Hosts the version-check screen as a passive MainView. onCreate inflates a layout forced to
 * right-to-left, creates the presenter, binds views, and wires clicks and list adapters. It then
 * hands the app's version code and version name to the presenter, which starts a server check at
 * once. Clicks only forward to the presenter, and each interface method changes one view's
 * visibility, text or colour. The activity keeps no state of its own beyond references to its
 * bound views, the adapter and the presenter.
 */
package com.symetix.projectmanagement.check_new_version;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resids.ResIdsB;
import app.resids.ResIdsD;
import app.resids.ResIdsE;
import app.resids.StringRes;
import ir.valvatec.dcfontview.DCTextView;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

public class CheckUpdatingActivity extends ImagePickerActivity implements
		CheckNewVersionInterface.MainView {

	/**
	 * Created in setupListeners, so refreshAdapterProperty cannot run before that.
	 */
	private VersionAdapter adapter;
	private RelativeLayout firstLinkLayout;
	private RelativeLayout thirdLinkLayout;
	private ImageView secondLinkButton;
	private LinearLayout checkButtonLayout;
	private LinearLayout backButtonLayout;
	private DCTextView titleText;
	private DCTextView updatedDateText;
	private DCTextView notUpdatedDateText;
	private DCTextView updatedTitleVersionText;
	private DCTextView updatedCurrentText;
	private DCTextView notUpdatedCurrentText;
	private DCTextView notUpdatedVersionText;
	private DCTextView errorVersionText;
	private DCTextView sendingVersionText;
	private RelativeLayout toolbarLayout;
	/**
	 * Status panels for checking, server failure, update available and up to date; each presenter
	 * state method shows one and hides the other three.
	 */
	private View sendingView;
	private View errorView;
	private View notUpdatedView;
	private View updatedView;
	private RecyclerView itemsRecycler;
	private RecyclerView versionsRecycler;

	/**
	 * Created in onCreate before setupListeners because the adapter and the click handlers capture
	 * it.
	 */
	private NewVersionPresenter presenter;

	private void setupListeners() {
		backButtonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		checkButtonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Re-runs the whole check: the presenter resets the panels to the sending state
				// and sends a new request.
				presenter.startUpdateCheck();
			}
		});
		secondLinkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.openSecondLink();
			}
		});
		firstLinkLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.openFirstLink();
			}
		});
		thirdLinkLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.openThirdLink();
			}
		});
		// One adapter instance serves both recyclers, so each shows the same rows, drawn from the
		// presenter's versionData.
		adapter = new VersionAdapter(this, presenter);
		itemsRecycler.setLayoutManager(new LinearLayoutManager(this));
		itemsRecycler.setAdapter(adapter);
		versionsRecycler.setLayoutManager(new LinearLayoutManager(this));
		versionsRecycler.setAdapter(adapter);

	}

	/**
	 * Each cast must match the widget type in the layout, or a ClassCastException is thrown.
	 */
	private void bindViews() {
		toolbarLayout = (RelativeLayout) findViewById(ResIdsD.TOOLBAR_LAYOUT);
		titleText = (DCTextView) findViewById(ResIdsD.TITLE_TEXT);
		sendingVersionText = (DCTextView) findViewById(ResIdsD.SENDING_VERSION_TEXT);
		errorVersionText = (DCTextView) findViewById(ResIdsD.ERROR_VERSION_TEXT);
		notUpdatedVersionText = (DCTextView) findViewById(ResIdsD.NOT_UPDATED_VERSION_TEXT);
		notUpdatedDateText = (DCTextView) findViewById(ResIdsD.NOT_UPDATED_DATE_TEXT);
		notUpdatedCurrentText = (DCTextView) findViewById(ResIdsD.NOT_UPDATED_CURRENT_TEXT);
		updatedTitleVersionText = (DCTextView) findViewById(ResIdsD.UPDATED_TITLE_TEXT);
		updatedDateText = (DCTextView) findViewById(ResIdsD.UPDATED_DATE_TEXT);
		updatedCurrentText = (DCTextView) findViewById(ResIdsD.UPDATED_CURRENT_TEXT);
		backButtonLayout = (LinearLayout) findViewById(ResIdsD.BACK_BUTTON_LAYOUT);
		checkButtonLayout = (LinearLayout) findViewById(ResIdsD.CHECK_BUTTON_LAYOUT);
		firstLinkLayout = (RelativeLayout) findViewById(ResIdsD.FIRST_LINK_BUTTON_LAYOUT);
		thirdLinkLayout = (RelativeLayout) findViewById(ResIdsD.THIRD_LINK_BUTTON_LAYOUT);
		sendingView = findViewById(ResIdsD.SENDING_VIEW);
		errorView = findViewById(ResIdsD.ERROR_VIEW);
		notUpdatedView = findViewById(ResIdsD.NOT_UPDATED_VIEW);
		updatedView = findViewById(ResIdsD.UPDATED_VIEW);
		secondLinkButton = (ImageView) findViewById(ResIdsD.SECOND_LINK_BUTTON);
		itemsRecycler = (RecyclerView) findViewById(ResIdsD.ITEMS_RECYCLER);
		versionsRecycler = (RecyclerView) findViewById(ResIdsD.VERSIONS_RECYCLER);

	}

	@Override
	public void hideViewErrorSendToServer() {
		errorView.setVisibility(View.GONE);
	}

	@Override
	public void hideViewNotUpdate() {
		notUpdatedView.setVisibility(View.GONE);
	}

	@Override
	public void hideViewSendingToServer() {
		sendingView.setVisibility(View.GONE);
	}

	@Override
	public void hideViewUpdated() {
		updatedView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResIdsE.ACTIVITY_UPDATING_VERSION);
		// Forces right-to-left layout for the whole window whatever the device locale.
		getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		// Order matters. The presenter must exist before setupListeners passes it to the adapter.
		// init runs last because it immediately calls setTitle and the panel toggles, and later
		// refreshAdapterProperty, which all need bound views and the adapter.
		presenter = new NewVersionPresenter(this);
		bindViews();
		setupListeners();
		// The version code becomes the presenter's appId, which it sends with the service request;
		// the version name is what the panels display.
		presenter.init(ActivityUtils.getVersionCode(this), ActivityUtils.getVersionName(this));
	}

	@Override
	public void refreshAdapterProperty() {
		// Redraws all rows, since the row count and texts are read from the presenter's current
		// versionData.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setBackgroundToolbarGreen() {
		// Called only for the up-to-date state.
		toolbarLayout.setBackgroundColor(ContextCompat.getColor(this,
				ResIdsB.SMALL_FEEL_ID));
	}

	@Override
	public void setStatusBarBlue() {
		ActivityUtils.setStatusBarBlue(this);
	}

	@Override
	public void setStatusBarGreen() {
		ActivityUtils.setStatusBarGreen(this);
	}

	@Override
	public void setTarikhEntesharAkharinNoskheViewNotUpdate(String s) {
		// Text is the localized label, a colon and a space, then the value: with label "L" and s
		// "2.1" it shows "L: 2.1"; the other labelled setters follow the same pattern.
		notUpdatedDateText.setText(getString(StringRes.LAST_UPDATE_VERSION)+": "+s);
	}

	@Override
	public void setTarikhEntesharAkharinNoskheViewUpdated(String s) {
		updatedDateText.setText(getString(StringRes.UPDATED_LAST_UPDATE_VERSION)+": "+s);
	}

	@Override
	public void setTextVersionNameAkharViewNotUpdate(String s) {
		// Unlike most sibling setters, writes s with no label prefix.
		notUpdatedVersionText.setText(s);
	}

	@Override
	public void setTextVersionNameFeliViewErrorServer(String s) {
		errorVersionText.setText(getString(StringRes.VERSION_LOWER)+": "+s);
	}

	@Override
	public void setTextVersionNameFeliViewNotUpdate(String s) {
		notUpdatedCurrentText.setText(getString(StringRes.VERSION_LOWER)+": "+s);
	}

	@Override
	public void setTextVersionNameFeliViewSendinToServer(String s) {
		sendingVersionText.setText(getString(StringRes.VERSION_LOWER)+": "+s);
	}

	@Override
	public void setTextVersionNameFeliViewUpdated(String s) {
		updatedCurrentText.setText(getString(StringRes.VERSION_LOWER) + ": " + s);
	}

	@Override
	public void setTextVersionNameTitleViewUpdated(String s) {
		updatedTitleVersionText.setText(s);
	}

	@Override
	public void setTitle() {
		titleText.setText(getString(StringRes.TITLE_UPDATE_ACTIVITY));
	}

	@Override
	public void showViewErrorSendToServer() {
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showViewNotUpdate() {
		notUpdatedView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showViewSendingToServer() {
		sendingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showViewUpdated() {
		updatedView.setVisibility(View.VISIBLE);
	}

	@Override
	public void startUrl(String url) {
		// Uses the standard ACTION_VIEW action string so the system picks an app for the URI; if
		// no app matches, startActivity throws ActivityNotFoundException.
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
	}
}
