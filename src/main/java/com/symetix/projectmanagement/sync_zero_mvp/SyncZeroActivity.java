/*
 * Screen shown while the first data sync runs. It inflates the layout, sizes and loads the logo,
 * builds a SyncZeroPresenter and starts the sync. It then serves as that presenter's view: it
 * draws progress, shows errors as toasts, offers the update dialog or force-update page, and moves
 * on to the main screen. The presenter sets the progress bar to a 0–100 scale before any stage
 * reports.
 */
package com.symetix.projectmanagement.sync_zero_mvp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.symetix.projectmanagement.force_update_mvp.ForceUpdateActivity;
import com.symetix.projectmanagement.main.main.MainActivity;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.dialog.update_app.UpdateAppDialog;
import res.Drawables;
import res.Ids;
import res.Layouts;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

public class SyncZeroActivity extends ImagePickerActivity implements SyncZeroInterface.MainView {

    private ProgressBar progressBar;
    private ImageView logoImage;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. loadLogo
     * relies on logoImage being set here.
     */
    private void bindViews() {
        progressBar = findViewById(Ids.progress_sync);
        logoImage = findViewById(Ids.image_logo);
    }

    // Back navigation is ignored while the initial sync is running
    @Override
    public void onBackPressed() {}

    private void loadLogo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The logo box height is half the display height, and its width is 24% of that. On a
        // 1920-pixel-tall display the height is 960 and the width is 230 (230.4 truncated).
        int screenHeight = (int) (dm.heightPixels * 0.5);

        logoImage.requestLayout();
        logoImage.getLayoutParams().width = (int) (screenHeight * 0.24);
        logoImage.getLayoutParams().height = screenHeight;

        // A Glide failure is printed and ignored, so the logo stays empty while the sync still
        // starts.
        try {
            Glide.with(this).load(Drawables.logo).into(logoImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_sync_zero);
        ActivityUtils.setupWindow(this);

        // The presenter is held only in this local variable. It reaches back to this activity
        // through the MainView interface.
        SyncZeroPresenter syncZeroPresenter = new SyncZeroPresenter(this);

        bindViews();
        loadLogo();

        // The first argument is the value from ActivityUtils.getVersionCode. The second is the
        // "sync_zero" intent extra, false when absent, which makes the presenter use reset calls
        // instead of plain requests.
        syncZeroPresenter.startSync(ActivityUtils.getVersionCode(this), getIntent().getBooleanExtra("sync_zero", false));
    }

    @Override
    public void setMaxValueProgress(int max) {
        progressBar.setMax(max);
    }

    @Override
    public void setValueProgress(int value) {
        // The animated setProgress overload exists only from API 24 (N). Older devices jump
        // straight to the value.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(value, true);
        } else {
            progressBar.setProgress(value);
        }
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum errorCodeEnum) {
        // The message text is resolved from the enum with this activity as context.
        ToastUtils.show(this, errorCodeEnum.getErrorMessage(this), ToastUtils.style, 3);
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.show(this, error, ToastUtils.style, 3);
    }

    @Override
    public void startDialogUpdateApp(String apkDownloadUrl) {
        UpdateAppDialog dialog = new UpdateAppDialog(apkDownloadUrl);
        // The "update_app" tag names the dialog fragment in the support fragment manager.
        dialog.show(getSupportFragmentManager(), "update_app");
    }

    @Override
    public void startMainActivity() {
        // This does not close the sync screen; the presenter follows with finishActivity.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void startPageForceUpdate() {
        startActivity(new Intent(this, ForceUpdateActivity.class));
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

}
