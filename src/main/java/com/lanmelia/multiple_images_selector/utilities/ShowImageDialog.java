/*
 * Builds a title-less dialog that shows an image from a file path, with a back control that
 * dismisses it and an optional share control. The constructor inflates the layout, looks up the
 * views and then wires the click handlers. validation() starts the Glide load and reports through
 * the static onValid callback, and showDialog() only makes the window visible. A PhotoViewAttacher
 * is attached once Glide delivers the drawable, so the image can be zoomed.
 */
package com.lanmelia.multiple_images_selector.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lanmelia.multiple_images_selector.R;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImageDialog {

    private Dialog mDialog;
    private ImageView imageView;
    private LinearLayout layoutBackButton;
    private LinearLayout layoutShare;
    private String path;
    private Activity activity;
    private OnShareImageInterface onShareImageInterface;
    private PhotoViewAttacher photoViewAttacher;
    /**
     * Static, so every instance shares it and setOnValid replaces it for all dialogs; setImage
     * calls it without a check, so it needs to be set before validation().
     */
    private static OnValidShowImageDialogInterface onValid;

    public void setOnShareImageInterface(OnShareImageInterface onShareImageInterface) {
        this.onShareImageInterface = onShareImageInterface;
    }

    public static void setOnValid(OnValidShowImageDialogInterface onValid) {
        ShowImageDialog.onValid = onValid;
    }

    public ShowImageDialog(Activity activity, String path, boolean shareButton){
        this.activity = activity;
        this.path = path;
        // setContentView must come before setview because the findViewById lookups only find views
        // in the inflated layout. setview must come before controllerBack, which attaches
        // listeners to those views.
        mDialog= new Dialog(activity, R.style.PauseDialogAnimation);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.show_image_dialog);
        setview();
        controllerBack();

        // GONE removes the share control from the layout, but its click handler set in
        // controllerBack stays attached.
        if(!shareButton){
            layoutShare.setVisibility(View.GONE);
        }
    }

    private void controllerBack() {
        layoutBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File imageFile = new File(path);

                // Existence is checked again at click time; if the file is gone, the tap does
                // nothing.
                if (imageFile.exists()){
                    onShareImageInterface.onOnShare(imageFile);
                }
            }
        });
    }

    /**
     * Must be called for the image to appear; showDialog does not load it.
     */
    public void validation(){
        setImage();
    }
    public void showDialog(){
        mDialog.show();
    }


    private void setImage() {
        try {
            File imageFile = new File(path);
            Uri uri;
            if (imageFile.exists()) {
                uri = Uri.fromFile(imageFile);
            } else {
                // A missing file falls back to the default_image drawable, so the dialog still
                // shows an image.
                uri = FileUtils.getUriByResId(R.drawable.default_image);
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();

            Glide.with(activity)
                    .load(uri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Attached only after the drawable arrives, so the zoom state is
                            // computed from the loaded image; returning false still lets Glide set
                            // the drawable into imageView.
                            photoViewAttacher = new PhotoViewAttacher(imageView);
                            photoViewAttacher.update();
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(imageView);
            // Glide loads asynchronously, so onOk means the request was queued, not that the image
            // finished loading. Only exceptions thrown while building the request reach onError.
            onValid.onOk();
        } catch (Exception ex) {
            ex.printStackTrace();
            onValid.onError();
        }
    }

    private void setview() {

        imageView = mDialog.findViewById(R.id.image);
        layoutBackButton = mDialog.findViewById(R.id.layoutBackButton);
        layoutShare = mDialog.findViewById(R.id.layoutShare);
    }


}
