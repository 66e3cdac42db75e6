/*
 * Base activity that lets a subclass pick gallery images or take a camera photo and passes the
 * results to listeners it registers. launchImagePicker stores the limit and tab and starts a
 * system picker; onActivityResult collects the returned URIs, trims them to the limit, exports
 * them through ImageRepository and gives the file paths to the OnSelectImages listener.
 * startCameraWithPermission requests the camera permission if needed, then launchCamera creates a
 * temp JPEG whose path onActivityResult later hands to the OnPermissionCamera listener. If a
 * listener is not set when its result arrives, that result is dropped.
 */
package ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.project.ImageRepository;
import app.resids.StringRes;

import com.symetix.projectmanagement.utils.ToastUtils;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.base.OnPermissionCamera;
import com.symetix.projectmanagement.base.OnSelectImages;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class ImagePickerActivity extends AppCompatActivity {

    /**
     * The request codes let onActivityResult and onRequestPermissionsResult tell the picker,
     * camera and permission replies apart.
     */
    private static final int REQUEST_CODE = 2004;
    private static final int CAMERA_REQUEST_CODE = 2001;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 1003;

    /**
     * Upper bound on delivered picks, set by launchImagePicker before the picker starts.
     */
    private int maxNumber = 0;
    private OnSelectImages listener;
    private OnPermissionCamera cameraListener;
    /**
     * Path of the newest camera temp file, read once the camera reports RESULT_OK.
     */
    private String imagePath;
    /**
     * Tab value passed to ImageRepository.exportToTempFiles with the picked URIs.
     */
    private int tab;

    /**
     * createTempFile adds random characters after the timestamp prefix, so two photos taken in the
     * same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
        );
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Exports the URIs to temp files for the current tab and sends their paths to the listener as
     * an ArrayList; onActivityResult has already checked that listener is not null.
     */
    private void deliverPickedImages(List<Uri> uris) {
        String[] paths = ImageRepository.exportToTempFiles(uris, tab);
        ArrayList<String> picked = new ArrayList<>();
        Collections.addAll(picked, paths);
        listener.selectImages(picked);
    }

    /**
     * The camera writes the full image to the FileProvider URI of a new temp file rather than
     * returning it in the result; any failure, including file creation, shows the camera error
     * toast.
     */
    private void launchCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = FileProvider.getUriForFile(this, "com.symetix.projectmanagement.fileprovider", createImageFile());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("return-data", "true");
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage(getString(StringRes.cameraError));
        }
    }

    /**
     * Hides the soft keyboard before the activity closes.
     */
    @Override
    public void finish() {
        ActivityUtils.hideKeyboard(this);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The camera result carries no image here; the photo is in the file whose path
            // createImageFile saved.
            if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
                if (imagePath != null && cameraListener != null)
                    cameraListener.receiveImageCamera(imagePath);
            } else if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                if (listener == null)
                    return;
                List<Uri> selectedUris = new ArrayList<>();

                // Multi-select pickers return ClipData and single picks return getData; if neither
                // is set, an empty list is still delivered.
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri onlyImageUri = data.getClipData().getItemAt(i).getUri();
                        selectedUris.add(onlyImageUri);
                    }
                } else if (data.getData() != null) {
                    Uri onlyImageUri = data.getData();
                    selectedUris.add(onlyImageUri);
                }

                // Keeps only the first maxNumber URIs and warns; for example, 7 picks with
                // maxNumber 5 keep items 0 to 4.
                if (selectedUris.size() > maxNumber) {
                    selectedUris = selectedUris.subList(0, maxNumber);
                    showErrorMessage(getString(StringRes.maxImagesExceeded, NumberFormatter.format(maxNumber)));
                }

                deliverPickedImages(selectedUris);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a malformed result delivers nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden and registers this activity as the application's current
        // one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        MyApplication.setCurrentActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera starts only if the single requested permission was granted; a denial or an
        // empty grant array goes to the camera listener, if one is set.
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            try {
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else if (cameraListener != null) {
                    cameraListener.rejectPermissionCamera();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the limit and tab for onActivityResult, then chooses the picker intent by platform
     * level.
     */
    public void launchImagePicker(int maxNumber, int tabSource) {
        try {
            this.maxNumber = maxNumber;
            this.tab = tabSource;
            Intent intent;

            // On Android 13 and later the system photo picker is used, with the max extra added
            // only for limits above 1 because it picks one image by default. Older releases use
            // ACTION_GET_CONTENT with multiple selection always allowed and rely on the trim in
            // onActivityResult.
            if (Build.VERSION.SDK_INT >= Build. VERSION_CODES.TIRAMISU) {
                if (maxNumber > 1) {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, this.maxNumber);
                } else {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                }
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }

            startActivityForResult(intent, REQUEST_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startCameraWithPermission() {
        // Requests CAMERA only when it isn't granted; the answer comes back to
        // onRequestPermissionsResult under PERMISSION_CAMERA_REQUEST_CODE.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_CAMERA_REQUEST_CODE);
        } else {
            launchCamera();
        }
    }

    /**
     * Shows message as a toast; failures are printed, not thrown.
     */
    public void showErrorMessage(String message) {
        try {
            ToastUtils.show(this, message, ToastUtils.DURATION, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be set before a camera result or permission denial arrives, or that event is not
     * reported.
     */
    public void setCameraListener(OnPermissionCamera cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * Must be set before the picker returns, or onActivityResult discards the selection.
     */
    public void setImageSelectListener(OnSelectImages listener) {
        this.listener = listener;
    }
}
