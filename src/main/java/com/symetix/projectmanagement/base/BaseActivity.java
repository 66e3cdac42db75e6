/*
 * Base for screens that close by swiping from the left edge, open with the soft keyboard hidden,
 * register themselves with MyApplication when created, and hide the keyboard when finishing. It
 * also chains the storage permission requests: write permission is asked for first, read
 * permission is checked only once write is held, and acceptPermission runs only when both are
 * held, creating a directory through ImageFileUtils. A refusal at either step calls
 * deniedPermission, which does nothing here, so subclasses override acceptPermission and
 * deniedPermission to react to the outcome.
 */
package com.symetix.projectmanagement.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.ImageFileUtils;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {
    private SwipeBackLayout mSwipeBackLayout;
    private static final int MY_PERMISSIONS_REQUEST_READ_STORAGE_CODE = 111;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE_CODE = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        mSwipeBackLayout.setEnableGesture(true);

        //Set the default state of the soft keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        MyApplication.setBaseActivity(this);

    }

    /**
     * Turns off the swipe-to-close gesture for this screen; it relies on onCreate having already
     * stored mSwipeBackLayout, so calling it earlier fails with a null reference.
     */
    public void offSwipeBack() {
        mSwipeBackLayout.setEnableGesture(false);
    }

    @Override
    public void finish() {
        // Hides the keyboard while this activity's window is still attached, before the activity
        // is finished.
        ActivityUtils.hideKeyboard(this);
        super.finish();
    }

    public void requestWriteAndReadStorageRuntimePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE_CODE);
        } else {
            checkReadPermission();
        }
    }

    private void checkReadPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_READ_STORAGE_CODE);
        } else {
            acceptPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE_CODE: {
                // An empty result array, as for a cancelled request, counts as a denial; each
                // request code asks for a single permission, so exactly one result is expected.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    acceptPermission();
                } else {
                    deniedPermission();
                }
            }
            break;

            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE_CODE: {
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Write was granted, so the chain continues with the read check instead of
                    // accepting at once; acceptPermission is reached only through
                    // checkReadPermission.
                    checkReadPermission();
                } else {
                    deniedPermission();
                }
            }
            break;
        }
    }

    public void acceptPermission() {
        ImageFileUtils.createTankhahDir(this);
    }

    public void deniedPermission() {

    }


}
