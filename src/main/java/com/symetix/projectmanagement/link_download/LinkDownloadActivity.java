/*
 * Shows the download links for one file, with LinkDownloadListPresenter deciding what appears. The
 * activity reads a file id from the launching intent and hands it to the presenter. After that it
 * only carries out presenter commands: toggling four alternative layouts (normal list, sending,
 * error, no file), refreshing the adapter, showing error toasts, sharing link text or opening a
 * link. The list adapter reads its rows from the same presenter. finish asks the presenter to
 * cancel its retry timer before the activity closes.
 */
package com.symetix.projectmanagement.link_download;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.Ids;
import res.Layouts;
import app.resids.StringRes;

import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import ir.valvatec.dcfontview.DCTextView;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ToastUtils;

import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.ScreenUtils;

/** LinkDownloadActivity
 * Activity to get download file
 * */
public class LinkDownloadActivity extends ImagePickerActivity implements LinkDownloadInterface.MainView {



    private LinearLayout backLayout;
    private LinearLayout downloadButtonLayout;
    private DCTextView titleText;

    /**
     * Alternative content panels that the presenter shows and hides one by one: normal list,
     * error, sending and no file.
     */
    private View normalLayout;
    private RecyclerView recyclerView;

    private View errorLayout;

    private View sendingLayout;

    private View noFileLayout;

    /**
     * Created in onCreate before setupViews, because both the click listeners and the adapter call
     * into it.
     */
    private LinkDownloadListPresenter presenter;
    private LinkDownloadAdapter adapter;
    private void setupViews() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkDownloadActivity.this.finish();
            }
        });
        // The download button asks the presenter to reload rather than starting a download itself.
        downloadButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reload();
            }
        });
        adapter = new LinkDownloadAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    private void findViews() {
        titleText = findViewById(Ids.textTitle);
        backLayout = findViewById(Ids.layoutBack);
        normalLayout = findViewById(Ids.layoutNormal);
        recyclerView = findViewById(Ids.recyclerLinks);
        errorLayout = findViewById(Ids.layoutError);
        sendingLayout = findViewById(Ids.layoutSending);
        noFileLayout = findViewById(Ids.layoutNoFile);
        downloadButtonLayout = findViewById(Ids.layoutDownloadButton);
    }

    /**
     * Sizes the empty-state image as a square whose side is the smaller of screen width minus
     * 154dp and screen height minus 186dp. Example: width 1080 and height 1920, with the margins
     * converting to 462 and 558 px, gives min(618, 1362) = 618 px.
     */
    private void setupImageSize() {
        ImageView noFileImage = findViewById(Ids.imageNoFile);
        int size = Math.min(ScreenUtils.getScreenWidth(this)-ScreenUtils.dpToPx(this, 154.0F),
                ScreenUtils.getScreenHeight(this)-ScreenUtils.dpToPx(this, 186.0F));
        noFileImage.requestLayout();
        noFileImage.getLayoutParams().width = size;
        noFileImage.getLayoutParams().height = size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityLinkDownload);

        ActivityUtils.applyStatusBarStyle(this);
        // Runs before findViews and looks up its own image view, so it does not depend on the
        // fields; it also runs before the first layout pass, which then uses the new size.
        setupImageSize();

        presenter = new LinkDownloadListPresenter(this);
        findViews();
        setupViews();

        // If the extra is missing, -1 is passed unchanged to selectFile.
        long fileId = getIntent().getLongExtra("key_download_file", -1L);
        presenter.selectFile(fileId);
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.show(this, error, ToastUtils.TYPE_ERROR, 3);
    }

    /**
     * Resolves the enum's message text against this activity's resources.
     */
    @Override
    public void showErorrCode(OnErrorCodeEnum errorCode) {
        ToastUtils.show(this, errorCode.getErrorMessage(this), ToastUtils.TYPE_ERROR, 3);
    }

    /**
     * Sends body and subject as plain text through the system chooser; any exception while
     * building or launching it is printed and otherwise ignored.
     */
    @Override
    public void shareFile(String body, String subject) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
            // The chooser is titled with the share-via string, so the user picks the target app
            // every time.
            startActivity(Intent.createChooser(sharingIntent, getString(StringRes.shareVia)));
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setTitle() {
        titleText.setText(getString(StringRes.titleLinkDownload));
    }

    @Override
    public void notifyChangeData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens uri in whichever installed app handles ACTION_VIEW for it.
     */
    @Override
    public void downloadFile(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);

    }

    /**
     * Every close goes through here, the back layout's click included, so the retry timer is
     * cancelled before the normal finish runs.
     */
    @Override
    public void finish() {
        presenter.cancelRetryTimer();
        super.finish();
    }

    /**
     * Each show and hide method only sets one layout's visibility; the activity never hides the
     * others itself, so the presenter's sequence of calls decides which layouts appear together.
     */
    @Override
    public void showLayoutNormal() {
        normalLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLayoutNormal() {
        normalLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLayoutError() {
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutSending() {
        sendingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLayoutSending() {
        sendingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutNoFile() {
        noFileLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLayoutNoFile() {
        noFileLayout.setVisibility(View.GONE);
    }
}
