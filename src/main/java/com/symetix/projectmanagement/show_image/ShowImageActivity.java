/*
 * Full-screen gallery that shows a set of image files in a swipeable pager, with up to four
 * thumbnail slots, a position counter, a back button and a share button. It acts as the view of a
 * ShowImagePresenter, which owns the path list and current index and calls back here to load, show
 * or hide each slot's medium and large image, move the pager and share a file. Paths and the
 * tapped path come from the starting intent. Pager swipes and thumbnail taps flow back into the
 * presenter, so both keep the same current index.
 */
package com.symetix.projectmanagement.show_image;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetix.projectmanagement.R;

import ir.valvatec.dcfontview.DCTextView;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.FileNames;

import java.io.File;

public class ShowImageActivity extends ImagePickerActivity implements ShowImageInterface.MainView{
    private LinearLayout backLayout;
    private LinearLayout shareLayout;
    /**
     * The three arrays below share one slot index, so the presenter's index i addresses the
     * layout, medium and large view of the same slot.
     */
    private RelativeLayout[] layoutImages;
    private ImageView[] imageMediums;
    private ImageView[] imageLarges;
    private ShowImagePresenter presenter;
    private ViewPager viewPager;
    private DCTextView textCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_image);

        ActivityUtils.setupWindow(this);

        presenter = new ShowImagePresenter(this);
        // bindViews must run before loadImages, because loadImages calls straight back into the
        // slot arrays.
        bindViews();

        setListeners();

        // loadImages also sets the current index by matching the tapped path, which setupViewPager
        // then opens on.
        presenter.loadImages(getIntent().getStringArrayExtra("images_id"), getIntent().getStringExtra("images_id_click"));

        // The pager comes last: its adapter counts the presenter's list and its start page is the
        // index loadImages chose, so built earlier it would see no pages and open at 0.
        setupViewPager();
    }

    private void setupViewPager() {
        ImagePagerAdapter adapter = new ImagePagerAdapter(presenter, getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(presenter.getCurrentIndex());
        // Added after the first setCurrentItem, so that initial jump does not reach
        // updateSelection; loadImages has already set the slots for it.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and programmatic moves end here, keeping the presenter's index and
                // the thumbnail slots in step with the pager.
                presenter.updateSelection(position);
            }
        });
    }


    private void bindViews(){

        viewPager = findViewById(R.id.view_pager);

        shareLayout = findViewById(R.id.layout_share);
        backLayout = findViewById(R.id.layout_back);
        textCount = findViewById(R.id.text_count);
        // Fixed at four, matching the four layout slots the presenter loops over.
        layoutImages = new RelativeLayout[4];
        layoutImages[0] = findViewById(R.id.layout_image1);
        layoutImages[1] = findViewById(R.id.layout_image2);
        layoutImages[2] = findViewById(R.id.layout_image3);
        layoutImages[3] = findViewById(R.id.layout_image4);
        imageMediums =  new ImageView[4];
        imageMediums[0] = findViewById(R.id.image_medium1);
        imageMediums[1] = findViewById(R.id.image_medium2);
        imageMediums[2] = findViewById(R.id.image_medium3);
        imageMediums[3] = findViewById(R.id.image_medium4);

        imageLarges =  new ImageView[4];

        imageLarges[0] = findViewById(R.id.image_large1);
        imageLarges[1] = findViewById(R.id.image_large2);
        imageLarges[2] = findViewById(R.id.image_large3);
        imageLarges[3] = findViewById(R.id.image_large4);

    }

    private void setListeners() {

        for (int i = 0; i < imageMediums.length; i++) {
            // Copied into a final local so each listener keeps its own slot; tapping the third
            // thumbnail calls selectPage(2).
            final int page = i;
            imageMediums[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.selectPage(page);
                }
            });

        }

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.shareCurrentImage();
            }
        });


    }


    @Override
    public void setPageAdapter(int index){
            // Animated move; when the page really changes, ViewPager reports it to onPageSelected,
            // which updates the slots through the presenter.
            viewPager.setCurrentItem(index, true);

    }

    @Override
    public void shareImage(File file) {
        try {
            FileNames.shareFile(this, file);

        } catch (Exception e) {
            // A share failure is only logged; the user gets no message.
            e.printStackTrace();
        }

    }

    @Override
    public void setTextCount(String selected, String total) {
        // With selected 2 and total 4 the text is 2, the count_of string, then 4, joined by single
        // spaces.
        textCount.setText(selected + " " + getString(R.string.count_of) + " " + total);

    }

    @Override
    public void hideImageLarge(int index){
        // GONE rather than INVISIBLE, so the hidden image also gives up its space in the layout.
        imageLarges[index].setVisibility(View.GONE);
    }

    @Override
    public void showImageLarge(int index){
        imageLarges[index].setVisibility(View.VISIBLE);
    }

    @Override
    public void hideImageMedium(int index){
        imageMediums[index].setVisibility(View.GONE);
    }

    @Override
    public void showImageMedium(int index){
        imageMediums[index].setVisibility(View.VISIBLE);
    }

    @Override
    public void setImageMedium(String imagePath, int index){
        try {
            File imgFile = new  File(imagePath);

            Uri uri;
            // A path naming no existing file falls back to the bundled image_default drawable, so
            // the slot shows a placeholder rather than nothing.
            if(imgFile.exists()){
                uri = Uri.fromFile(imgFile);
            }else {
                uri = FileNames.getResourceUri(R.drawable.image_default);
            }
            RequestOptions requestOptions = new RequestOptions();
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            requestOptions.fitCenter();
            Glide.with(this)
                    .load(uri)
                    .apply(requestOptions)
                    .into(imageMediums[index]);

        } catch (Exception ex) {
            // Any failure, such as a null path reaching new File, is only logged and leaves the
            // slot as it was.
            ex.printStackTrace();
        }
    }

    @Override
    public void setDefaultImageMedium(int index){
        try {
            // The presenter uses this for null or empty paths, so no file check is needed.
            Uri uri = FileNames.getResourceUri(R.drawable.image_default);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            Glide.with(this)
                    .load(uri)
                    .apply(requestOptions)
                    .into(imageMediums[index]);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setImageLarge(String imagePath, int index){
        try {
            // Same fallback and scaling as setImageMedium, but into the slot's large view.
            File imgFile = new  File(imagePath);

            Uri uri;
            if(imgFile.exists()){
                uri = Uri.fromFile(imgFile);
            }else {
                uri = FileNames.getResourceUri(R.drawable.image_default);
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            Glide.with(this)
                    .load(uri)
                    .apply(requestOptions)
                    .into(imageLarges[index]);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setDefaultImageLarge(int index){
        try {
            Uri uri = FileNames.getResourceUri(R.drawable.image_default);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.fitCenter();
            Glide.with(this)
                    .load(uri)
                    .apply(requestOptions)
                    .into(imageLarges[index]);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideLayoutImage(int index){
        // Hiding the whole slot removes both its medium and its large image from view.
        layoutImages[index].setVisibility(View.GONE);
    }

    @Override
    public void showLayoutImage(int index){
        layoutImages[index].setVisibility(View.VISIBLE);
    }

}
