/*
 * Shows a bottom sheet with a camera row and a gallery row and reports which one the user taps. A
 * tap goes from the row's click listener to CameraGalleryPresenter, which calls back into this
 * dialog's onCamera or onGallery. Those forward the choice to the listener set by
 * setOnSelectListener, and then the presenter asks the dialog to dismiss itself. The listener has
 * to be set before a row can be tapped, since it is read only on click.
 */
package com.symetix.projectmanagement.dialog.camera_gallery_dialog;

import resources.Ids;
import resources.Layouts;
import resources.Styles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CameraGalleryDialog extends BottomSheetDialogFragment implements
        CameraGalleryInterface.MainView {

    /**
     * Receives the final choice; it is set from outside through setOnSelectListener and is not
     * kept in the saved state.
     */
    private OnSelectCameraGallery selectListener;

    private LinearLayout cameraLayout;
    private LinearLayout galleryLayout;
    private View rootView;
    /**
     * Built with this dialog as its view during field initialisation, so it exists before any
     * lifecycle callback runs.
     */
    private CameraGalleryPresenter presenter =
            new CameraGalleryPresenter(this);

    private void setClickListeners() {

        cameraLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter(
                                CameraGalleryDialog.this)
                                .selectCamera();
                    }
                });

        galleryLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter(
                                CameraGalleryDialog.this)
                                .selectGallery();
                    }
                });
    }

    /**
     * Must run after onCreateView inflates rootView; both ids have to be in that layout, because
     * setClickListeners uses these fields straight away.
     */
    private void bindViews() {

        cameraLayout = rootView.findViewById(Ids.camera_layout);
        galleryLayout = rootView.findViewById(Ids.gallery_layout);
    }

    @Override
    public void dismissDialog() {

        dismiss();
    }

    public void setOnSelectListener(
            OnSelectCameraGallery selectListener) {

        this.selectListener = selectListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,
                Styles.BottomSheetDialogStyle);
        // Made again by the system: the listener is gone, so the dialog closes instead of showing.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onCamera() {

        selectListener.onCamera();
    }

    @Override
    public void onGallery() {

        selectListener.onGallery();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                    @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(
                Layouts.dialog_camera_gallery,
                container, false);
        // requireDialog does not throw here because DialogFragment creates its dialog before
        // onCreateView; dropping the title bar leaves only the inflated sheet visible.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 0.3 dims the screen behind the sheet lightly, on a scale from 0 for no dimming to 1 for
        // full black.
        requireDialog().getWindow().setDimAmount(0.3f);
        // Views are bound before listeners are attached, because setClickListeners reads the
        // fields that bindViews fills.
        bindViews();
        setClickListeners();

        return rootView;
    }

    private static CameraGalleryPresenter
    getPresenter(
            CameraGalleryDialog dialog) {

        return dialog.presenter;
    }
}
