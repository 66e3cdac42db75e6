/*
 * Loads one file into an ImageView through Glide, falling back to a default drawable, and makes
 * the result zoomable. Control runs onCreateView, then ImageFragmentPresenter.loadImage, then
 * setImage back here, whose Glide listener attaches the zoom handler once a drawable arrives.
 */
package com.symetix.projectmanagement.show_image;

import com.symetix.projectmanagement.R;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.FileNames;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One pager page showing a single image, with a PhotoViewAttacher created after the image loads.
 */
public class ShowImageFragment extends Fragment implements ShowImageFragmentInterface.MainView {

    /**
     * Replaced on every ready drawable, so only the latest load's attacher is kept.
     */
    private PhotoViewAttacher zoomAttacher;
    private View rootView;
    private ImageFragmentPresenter presenter;
    private ImageView imageView;

    public ShowImageFragment() {
        // empty constructor
    }

    /**
     * The path is kept in the presenter, which onCreateView asks to load, and in the arguments,
     * from which a page that the system makes again through the empty constructor gets it back.
     */
    public ShowImageFragment(String imagePath) {
        presenter = new ImageFragmentPresenter(this, imagePath);
        Bundle arguments = new Bundle();
        arguments.putString("image_path", imagePath);
        setArguments(arguments);
    }

    private void bindViews(){
        imageView = rootView.findViewById(R.id.image_show);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_show_image, container, false);

        bindViews();
        // Null only for a page rebuilt through the empty constructor; requireArguments throws if
        // no arguments were set.
        if (presenter == null) {
            presenter = new ImageFragmentPresenter(this, requireArguments().getString("image_path"));
        }
        // Runs on every view creation, so a page whose view is destroyed and made again loads its
        // image again.
        presenter.loadImage();
        return rootView;

    }


    @Override
    public void setImage(String imagePath){
        try {

            File imgFile = new  File(imagePath);

            Uri uri;
            // A missing file falls back to image_default, the same placeholder the activity's
            // slots use.
            if(imgFile.exists()){
                uri = Uri.fromFile(imgFile);
            }else {
                uri = FileNames.getResourceUri(R.drawable.image_default);
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            // The ObjectKey signature becomes part of Glide's cache key, so a new getSignature
            // value makes Glide load the same uri afresh instead of reusing a cached result.
            // requireContext throws if the page is detached, which the catch below logs.
            Glide.with(requireContext())
                    .load(uri)
                    .signature(new ObjectKey(ActivityUtils.getSignature()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // false lets Glide handle the failure itself; no attacher is made, so
                            // the page has no zoom.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // the attacher is built once the image is in place
                            zoomAttacher = new PhotoViewAttacher(imageView);
                            zoomAttacher.update();
                            // false lets Glide go on to put the drawable into imageView itself.
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(imageView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
