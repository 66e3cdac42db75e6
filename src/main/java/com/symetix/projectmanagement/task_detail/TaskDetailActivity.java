/*
 * Drives the detail screen for one task as a passive view. Each tap, text edit and keyboard change
 * goes to TaskDetailPresenter, and the presenter answers through the TaskDetailInterface.MainView
 * methods below, which only show, hide, fill or tint widgets. onCreate builds the presenter,
 * resolves colours and drawables, finds views and wires listeners, and only then asks the
 * presenter to load the task whose id came in the intent. Child screens for prerequisites,
 * expenses, contacts and group selection get their input and return their result through static
 * setters on their own classes, registered just before each startActivity, and every result is
 * handed back to the presenter. Photos from the camera and from the gallery both end in
 * presenter.addImagePaths, and changes are reported outward through the static OnChangeData
 * listener.
 */
package com.symetix.projectmanagement.task_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.symetix.projectmanagement.base.OnPermissionCamera;
import com.symetix.projectmanagement.detail_hazineha.DetailHazinehaActivity;
import com.symetix.projectmanagement.dialog.calender.CalenderDialog;
import com.symetix.projectmanagement.dialog.calender.SelectDayInterface;
import com.symetix.projectmanagement.dialog.camera_gallery_dialog.CameraGalleryDialog;
import com.symetix.projectmanagement.dialog.camera_gallery_dialog.OnSelectCameraGallery;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.menu_three_dot.SelectMenuThreeDotInterface;
import com.symetix.projectmanagement.dialog.menu_three_dot.ThreeDotDialog;
import com.symetix.projectmanagement.dialog.send_data_and_image_to_server.SendDataDialog;
import com.symetix.projectmanagement.faaliat_pishniaz.FaaliatPishNiazActivity;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.mokhatab.list.MokhatabinActivity;
import com.symetix.projectmanagement.mokhatab.list.OnSelectContact;
import com.symetix.projectmanagement.select_one_activity.OnSelectOneFaalaiat;
import com.symetix.projectmanagement.select_one_activity.SelectOneFaaliatActivity;
import com.symetix.projectmanagement.show_image.ShowImageActivity;
import com.symetix.projectmanagement.utils.UpDownKeyboardInterface;

import app.data.ContactDetails;
import app.data.ProjectAttachment;
import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import persian.CalendarDay;
import persian.DateFormatter;
import resources.Colors;
import resources.Drawables;
import resources.Ids;
import resources.Layouts;
import resources.Strings;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.UpDownKeyboardUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;
import com.symetix.projectmanagement.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on ImagePickerActivity for setCameraListener, setImageSelectListener,
 * startCameraWithPermission and launchImagePicker. The presenter decides all widget state, and the
 * MainView overrides here apply it.
 */
public class TaskDetailActivity extends ImagePickerActivity implements TaskDetailInterface.MainView {

    /**
     * Static, so every instance shares it and it outlives any one activity. A caller registers it
     * through setOnChangeData before launching this screen, because onChangeData calls it
     * directly.
     */
    private static OnChangeData onChangeListener;

    private RelativeLayout         layoutOtherMenu;
    private View                   toolbarSave;
    private View                   toolbarNormal;
    private DCTextView             textPlan;
    private LinearLayout           layoutOption1;
    private LinearLayout           layoutOption2;
    private LinearLayout           layoutOption3;
    private LinearLayout           layoutOption4;
    private DCEditText             inputTitle;
    private RelativeLayout         layoutGroupAndActual;
    private DCTextView             textGroup;
    private DCTextView             textNameParent;
    private RelativeLayout         buttonActual;
    private ImageView              iconActual;
    private DCTextView             textActualButton;
    private FloatingActionButton   fabAddOther;
    private RelativeLayout         layoutPlusModat;
    private DCTextView             textModatZaman;
    private RelativeLayout         layoutMinesModat;
    private RelativeLayout         layoutStartTime;
    private RelativeLayout         layoutEndTime;
    private DCTextView             textStartTitle;
    private DCTextView             textStartDate;
    private ImageView              iconStartDate;
    private RelativeLayout         layoutEndDate;
    private RelativeLayout         layoutStartDate;
    private DCTextView             textEndTitle;
    private DCTextView             textEndDate;
    private ImageView              iconEndDate;
    private LinearLayout           layoutModatZaman;
    private LinearLayout           layoutProgress;
    private RelativeLayout         layoutPlusProgress;
    private RelativeLayout         layoutMinesProgress;
    private ImageView              iconPlusProgress;
    private ImageView              iconMinesProgress;
    private ImageView              iconPlusModat;
    private ImageView              iconMinesModat;
    private DCTextView             textProgressPercent;
    private RelativeLayout         layoutStep;
    private DCTextView             textStepCount;
    private LinearLayout           layoutStepContainer;
    private RelativeLayout         layoutStepAdd;
    private ImageView              iconStepHeader;
    private DCTextView             barStepDone;
    private DCTextView             barStepRest;
    private RecyclerView           listStep;
    private LinearLayout           layoutSharh;
    private DCEditText             sharhInput;
    private LinearLayout           layoutImage;
    private RelativeLayout         layoutAddFile;
    private RecyclerView           listImage;
    private RelativeLayout         layoutContact;
    private RelativeLayout         layoutSelectOne;
    private ImageView              iconContact;
    private DCTextView             textContactName;
    private View                   layoutCost;
    private RelativeLayout         layoutCostEntry;
    private RelativeLayout         layoutSumHazineha;
    private DCTextView             textCostCount;
    private DCTextView             textCostSumLabel;
    private DCTextView             textSumHazineha;
    private RelativeLayout         layoutMilestone;
    private SwitchCompat           switchMilestone;
    private DCTextView             textMoreCosts;
    private FloatingActionButton   fabMenu;
    private LinearLayout           layoutOtherStep;
    private LinearLayout           layoutOtherSharh;
    private LinearLayout           layoutOtherImage;
    private LinearLayout           layoutOtherContact;

    /**
     * Created first in onCreate. The adapters, every listener and every dialog callback in this
     * class capture or call this one instance.
     */
    private TaskDetailPresenter presenter;
    private TaskStepAdapter     stepAdapter;
    private TaskImageAdapter    imageAdapter;
    /**
     * Created once in onCreate and reused for every showDialogSendToServer and
     * dismissDialogSendToServer pair.
     */
    private LoadingDialog       loadingDialog;
    /**
     * Assigned only in showActionBarDialog, so dismissDialogSendDataAndImageToServer and
     * updateStateActionBarDialog expect that call to have happened first.
     */
    private SendDataDialog      sendDataDialog;

    /**
     * Accent colour for the cursors of inputTitle and sharhInput. It comes from the same resource
     * as colorPrimaryLight.
     */
    private int inputColor;

    /**
     * Background and icon pairs that setActualButtonStart and setActualButtonEnd swap onto
     * buttonActual.
     */
    private Drawable drawableActualStart;
    private Drawable drawableActualEnd;
    private Drawable drawableStartIcon;
    private Drawable drawableEndIcon;

    /**
     * Text and icon tints for the two buttonActual states. colorActualEnd resolves the same
     * highlight resource as colorTextEnabled.
     */
    private int colorActualStart;
    private int colorActualEnd;

    /**
     * Enabled and disabled pairs for the duration and percent steppers and the end-date box,
     * applied by the enable and disable methods. They are loaded once so that toggling reloads no
     * resources.
     */
    private Drawable drawableLayoutEnabled;
    private Drawable drawablePlusEnabled;
    private Drawable drawableMinesEnabled;
    private Drawable drawableCalendarEnabled;
    private Drawable drawableEndDisabled;
    private Drawable drawableLayoutLight;
    private Drawable drawablePlusDisabled;
    private Drawable drawableMinesDisabled;

    /**
     * colorTextDisabled and disabledTextColor resolve the same resource. The first is used by the
     * duration and percent texts, the second by the end-date row and the date icons.
     */
    private int colorIconEnabled;
    private int colorIconDisabled;
    private int colorPrimaryLight;
    private int colorTextEnabled;
    private int colorTextDisabled;
    private int enabledTextColor;
    private int disabledTextColor;

    /**
     * Glyphs swapped into iconStartDate and iconEndDate by the setImageCalender and setImageClear
     * methods.
     */
    private Drawable drawableCalendar;
    private Drawable drawableClearIcon;
    /**
     * A single arrow drawable for the step header. Its direction comes from rotating the view, not
     * from swapping drawables.
     */
    private Drawable drawableHeaderIcon;

    /**
     * Loaded from the same arrow resource as drawableHeaderIcon but by a separate call, and used
     * only by iconContact.
     */
    private Drawable drawableNextContact;
    private Drawable drawableClearContact;

    /**
     * Resolves every widget once. All MainView methods afterwards treat these fields as non-null,
     * so this must finish before the presenter's first callback.
     */
    private void findViews() {
        layoutOtherMenu = findViewById(Ids.layoutOtherMenu);
        toolbarSave = findViewById(Ids.toolbarSave);
        toolbarNormal = findViewById(Ids.toolbarNormal);
        textPlan = findViewById(Ids.textPlan);
        layoutOption1 = findViewById(Ids.layoutOption1);
        layoutOption2 = findViewById(Ids.layoutOption2);
        layoutOption3 = findViewById(Ids.layoutOption3);
        layoutOption4 = findViewById(Ids.layoutOption4);
        inputTitle = findViewById(Ids.inputTitle);
        ActivityUtils.setCursorColor(inputTitle, inputColor);
        layoutGroupAndActual = findViewById(Ids.layoutGroupAndActual);
        textGroup = findViewById(Ids.textGroup);
        textNameParent = findViewById(Ids.textNameParent);
        buttonActual = findViewById(Ids.buttonActual);
        // Elevation and Z raise buttonActual above its sibling views, so it draws on top of them
        // and casts a shadow.
        buttonActual.setElevation(4f);
        buttonActual.setZ(20f);
        iconActual = findViewById(Ids.iconActual);
        textActualButton = findViewById(Ids.textActualButton);
        fabAddOther = findViewById(Ids.fabAddOther);
        layoutPlusModat = findViewById(Ids.layoutPlusModat);
        textModatZaman = findViewById(Ids.textModatZaman);
        layoutMinesModat = findViewById(Ids.layoutMinesModat);
        layoutStartTime = findViewById(Ids.layoutStartTime);
        textStartTitle = findViewById(Ids.textStartTitle);
        layoutEndTime = findViewById(Ids.layoutEndTime);
        iconStartDate = findViewById(Ids.iconStartDate);
        textStartDate = findViewById(Ids.textStartDate);
        layoutEndDate = findViewById(Ids.layoutEndDate);
        textEndTitle = findViewById(Ids.textEndTitle);
        layoutStartDate = findViewById(Ids.layoutStartDate);
        iconEndDate = findViewById(Ids.iconEndDate);
        textEndDate = findViewById(Ids.textEndDate);
        layoutModatZaman = findViewById(Ids.layoutModatZaman);
        layoutProgress = findViewById(Ids.layoutProgress);
        layoutPlusProgress = findViewById(Ids.layoutPlusProgress);
        iconPlusModat = findViewById(Ids.iconPlusModat);
        textProgressPercent = findViewById(Ids.textProgressPercent);
        iconMinesModat = findViewById(Ids.iconMinesModat);
        iconPlusProgress = findViewById(Ids.iconPlusProgress);
        iconMinesProgress = findViewById(Ids.iconMinesProgress);
        layoutMinesProgress = findViewById(Ids.layoutMinesProgress);
        layoutStep = findViewById(Ids.layoutStep);
        textStepCount = findViewById(Ids.textStepCount);
        layoutStepContainer = findViewById(Ids.layoutStepContainer);
        layoutStepAdd = findViewById(Ids.layoutStepAdd);
        iconStepHeader = findViewById(Ids.iconStepHeader);
        barStepDone = findViewById(Ids.barStepDone);
        barStepRest = findViewById(Ids.barStepRest);
        listStep = findViewById(Ids.listStep);
        // With nested scrolling off, the step list does not take part in nested scrolling with any
        // scrolling parent.
        listStep.setNestedScrollingEnabled(false);
        layoutSharh = findViewById(Ids.layoutSharh);
        sharhInput = findViewById(Ids.sharhInput);
        ActivityUtils.setCursorColor(sharhInput, inputColor);
        layoutImage = findViewById(Ids.layoutImage);
        layoutAddFile = findViewById(Ids.layoutAddFile);
        listImage = findViewById(Ids.listImage);
        // The image grid gets the same setting as the step list.
        listImage.setNestedScrollingEnabled(false);
        layoutContact = findViewById(Ids.layoutContact);
        layoutSelectOne = findViewById(Ids.layoutSelectOne);
        iconContact = findViewById(Ids.iconContact);
        textContactName = findViewById(Ids.textContactName);
        layoutCost = findViewById(Ids.layoutCost);
        layoutCostEntry = findViewById(Ids.layoutCostEntry);
        layoutSumHazineha = findViewById(Ids.layoutSumHazineha);
        textCostCount = findViewById(Ids.textCostCount);
        textCostSumLabel = findViewById(Ids.textCostSumLabel);
        textSumHazineha = findViewById(Ids.textSumHazineha);
        layoutMilestone = findViewById(Ids.layoutMilestone);
        switchMilestone = findViewById(Ids.switchMilestone);
        textMoreCosts = findViewById(Ids.textMoreCosts);
        fabMenu = findViewById(Ids.fabMenu);
        layoutOtherStep = findViewById(Ids.layoutOtherStep);
        layoutOtherSharh = findViewById(Ids.layoutOtherSharh);
        layoutOtherImage = findViewById(Ids.layoutOtherImage);
        layoutOtherContact = findViewById(Ids.layoutOtherContact);
    }

    /**
     * Gallery route. Receives the paths chosen in ImagePickerActivity's picker and passes the list
     * to the presenter unchanged.
     */
    private void addImagesToPresenter(java.util.ArrayList<String> selected) {
        presenter.addImagePaths(selected);
    }

    /**
     * Registers both image sources on the base class. The callbacks fire later, after
     * startSelectImageType's dialog starts the camera or the picker.
     */
    private void setupCameraListener() {
        setCameraListener(new OnPermissionCamera() {
            @Override
            public void receiveImageCamera(String path) {
                // The camera yields a single path, wrapped in a one-element list so that camera
                // and gallery feed the same presenter entry point.
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                presenter.addImagePaths(paths);
            }

            // A denied camera permission does nothing here: no image is added and this class shows
            // no message.
            @Override
            public void rejectPermissionCamera() {
            }
        });
        // The method reference sends every gallery selection through addImagesToPresenter.
        setImageSelectListener(TaskDetailActivity.this::addImagesToPresenter);
    }

    /**
     * Static setter. The registration stays in place across instances until another call replaces
     * it.
     */
    public static void setOnChangeData(OnChangeData onChange) {
        onChangeListener = onChange;
    }

    // Lets the focused description field scroll inside its scrolling parent.
    private void setupSharhTouchListener() {
        sharhInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The field claims the gesture only while it has focus. An unfocused field leaves
                // touch handling to the parent.
                if (sharhInput.hasFocus()) {
                    // Stopping the parent from intercepting keeps drags inside the multi-line
                    // field, so the field's own text scrolls rather than the surrounding layout.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer-index bits, so the action comparison also
                    // holds for multi-pointer events.
                    if ((event.getAction() & android.view.MotionEvent.ACTION_MASK)
                            == android.view.MotionEvent.ACTION_SCROLL) {
                        // For ACTION_SCROLL the parent may intercept again, and the event is
                        // reported as consumed.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                // Returning false leaves the normal EditText handling, such as cursor placement
                // and selection, in place for every other event.
                return false;
            }
        });
    }

    /**
     * Forwards every tap and both text watchers to presenter calls and builds the two list
     * adapters. The presenter must already exist, since each listener and adapter captures it.
     */
    private void setupClickListeners() {
        // The presenter validates the task before saving. An invalid name or date comes back
        // through the showError methods.
        textPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.validateAndSave();
            }
        });
        // Each of the four toolbar options only forwards to the presenter: cancel dialog,
        // three-dot menu, closing, and gantt submission.
        layoutOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showCancelDialog();
            }
        });
        layoutOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showThreeDotMenu();
            }
        });
        layoutOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.finishView();
            }
        });
        layoutOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitGanttActivity();
            }
        });
        // A tap on the other-menu overlay closes the menu, the same as fabMenu.
        layoutOtherMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelOtherMenu();
            }
        });
        // afterTextChanged fires on user typing and also on the setText inside setTitle. Text the
        // presenter pushes into inputTitle is therefore passed straight back to
        // presenter.setDescription.
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.setDescription(s.toString());
            }
        });
        // buttonActual serves both actual-start and actual-end. setActualButtonStart and
        // setActualButtonEnd set which look it has, and the presenter decides what a tap does.
        buttonActual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStartDateButton();
            }
        });
        fabAddOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openOtherMenu();
            }
        });
        // The stepper listeners stay attached when the disable methods run, because those methods
        // only recolour. A tap on a greyed stepper still reaches the presenter.
        layoutPlusModat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.increaseDuration();
            }
        });
        layoutMinesModat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.decreaseDuration();
            }
        });
        // Each date row has two tap targets. One opens a date picker and the other asks the
        // presenter to clear a date.
        layoutStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openStartDatePicker();
            }
        });
        layoutEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearStartDate();
            }
        });
        layoutEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openEndDatePicker();
            }
        });
        layoutStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearEndDate();
            }
        });
        layoutPlusProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.increaseProgress();
            }
        });
        layoutMinesProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.decreaseProgress();
            }
        });
        // A tap on the step header opens the prerequisite picker, while layoutStepAdd only expands
        // or collapses the list shown below it.
        layoutStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openPrerequisitePicker();
            }
        });
        textMoreCosts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.expandExpenses();
            }
        });
        layoutStepAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleStepList();
            }
        });
        // The adapter gets the presenter for its item callbacks. notifyStepList refreshes it when
        // the presenter changes the steps.
        stepAdapter = new TaskStepAdapter(this, presenter);
        listStep.setLayoutManager(new LinearLayoutManager(this));
        listStep.setAdapter(stepAdapter);
        setupSharhTouchListener();
        // The same echo applies here: setSharh writes into sharhInput, and this watcher passes the
        // text on to presenter.setTitle.
        sharhInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.setTitle(s.toString());
            }
        });
        layoutAddFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addImage();
            }
        });
        // Splits the screen width, minus 80dp of margins, into four columns. On a 1080px screen at
        // density 2.75, 80dp is 220px, so each thumbnail is (1080 - 220) / 4 = 215px wide.
        int columnWidth = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(this, 80f))
                / 4;
        imageAdapter = new TaskImageAdapter(this, presenter, columnWidth);
        // The column count of four must match the divisor above, or the thumbnails will not fit
        // the columns.
        listImage.setLayoutManager(new GridLayoutManager(this, 4));
        listImage.setAdapter(imageAdapter);
        // layoutContact starts the contact flow, and layoutSelectOne asks the presenter to remove
        // the chosen contact.
        layoutContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.launchContactPicker();
            }
        });
        layoutSelectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearContact();
            }
        });
        // Opens the expense editor through the presenter, which replies with startHazineha and the
        // current list.
        layoutCostEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startExpenses();
            }
        });
        // The whole row toggles the milestone through the presenter. The switch itself only
        // changes when setValueMilestone is called.
        layoutMilestone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleMilestone();
            }
        });
        // fabMenu and the overlay both close the other menu.
        fabMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelOtherMenu();
            }
        });
        // Each other-menu entry asks the presenter to reveal one hidden section: steps,
        // description, images or contact.
        layoutOtherStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showStepSection();
            }
        });
        layoutOtherSharh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showDescriptionEditor();
            }
        });
        layoutOtherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showImageSection();
            }
        });
        layoutOtherContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openContactPicker();
            }
        });
        // The keyboard utility receives this root view to watch. The anonymous class below
        // captures it.
        RelativeLayout rootLayout = findViewById(Ids.rootLayout);
        UpDownKeyboardUtils.addKeyboardListener(new UpDownKeyboardInterface() {
            @Override
            public Context getContext() {
                return TaskDetailActivity.this;
            }

            @Override
            public View getRootView() {
                return rootLayout;
            }

            @Override
            public void onUpKeyboard() {
                // The add menu is hidden while the keyboard is up. When it goes down, the
                // presenter works out again which menu entries to show.
                presenter.hideAddMenu();
            }

            @Override
            public void onDownKeyboard() {
                presenter.refreshOtherMenu();
            }
        });
    }

    /**
     * Resolves every colour and drawable once per activity. findViews applies inputColor, so this
     * has to run before it.
     */
    private void loadColorsAndDrawables() {
        inputColor = ContextCompat.getColor(this, Colors.accent);
        drawableActualStart = ContextCompat.getDrawable(this,
                Drawables.actualStartBackground);
        drawableActualEnd = ContextCompat.getDrawable(this,
                Drawables.actualEndBackground);
        drawableStartIcon = ContextCompat.getDrawable(this,
                Drawables.icActualStart);
        drawableEndIcon = ContextCompat.getDrawable(this,
                Drawables.icActualEnd);
        colorActualStart = ContextCompat.getColor(this, Colors.actualStart);
        colorActualEnd = ContextCompat.getColor(this, Colors.highlight);
        drawableLayoutEnabled = ContextCompat.getDrawable(this,
                Drawables.fieldEnabledBackground);
        drawableLayoutLight = ContextCompat.getDrawable(this,
                Drawables.fieldDisabledBackground);
        drawablePlusEnabled = ContextCompat.getDrawable(this,
                Drawables.plusEnabledBackground);
        drawablePlusDisabled = ContextCompat.getDrawable(this,
                Drawables.plusDisabledBackground);
        drawableMinesEnabled = ContextCompat.getDrawable(this,
                Drawables.minesEnabledBackground);
        drawableMinesDisabled = ContextCompat.getDrawable(this,
                Drawables.minesDisabledBackground);
        colorIconEnabled = ContextCompat.getColor(this, Colors.iconEnabled);
        colorIconDisabled = ContextCompat.getColor(this, Colors.iconDisabled);
        colorTextEnabled = ContextCompat.getColor(this, Colors.highlight);
        colorTextDisabled = ContextCompat.getColor(this, Colors.textDisabled);
        colorPrimaryLight = ContextCompat.getColor(this, Colors.accent);
        drawableCalendarEnabled = ContextCompat.getDrawable(this,
                Drawables.dateEnabledBackground);
        drawableEndDisabled = ContextCompat.getDrawable(this,
                Drawables.dateDisabledBackground);
        enabledTextColor = ContextCompat.getColor(this, Colors.textEnabled);
        disabledTextColor = ContextCompat.getColor(this, Colors.textDisabled);
        drawableCalendar = ContextCompat.getDrawable(this,
                Drawables.icCalendar);
        drawableClearIcon = ContextCompat.getDrawable(this,
                Drawables.icClear);
        drawableHeaderIcon = ContextCompat.getDrawable(this,
                Drawables.icArrow);
        drawableNextContact = ContextCompat.getDrawable(this,
                Drawables.icArrow);
        drawableClearContact = ContextCompat.getDrawable(this,
                Drawables.icClearContact);
    }

    @Override
    public void disableMinesDarsadPishraft() {
        // SRC_IN keeps the icon's shape from its alpha and replaces its colour, so one icon asset
        // serves both the enabled and disabled looks.
        iconMinesProgress.setColorFilter(colorIconDisabled, PorterDuff.Mode.SRC_IN);
        layoutMinesProgress.setBackground(drawableMinesDisabled);
    }

    @Override
    public void disableMinesModatZaman() {
        iconMinesModat.setColorFilter(colorIconDisabled, PorterDuff.Mode.SRC_IN);
        layoutMinesModat.setBackground(drawableMinesDisabled);
    }

    @Override
    public void disablePlusDarsadPishraft() {
        iconPlusProgress.setColorFilter(colorIconDisabled, PorterDuff.Mode.SRC_IN);
        layoutPlusProgress.setBackground(drawablePlusDisabled);
    }

    @Override
    public void disablePlusModatZaman() {
        iconPlusModat.setColorFilter(colorIconDisabled, PorterDuff.Mode.SRC_IN);
        layoutPlusModat.setBackground(drawablePlusDisabled);
    }

    /**
     * Greys out the end-date title, value and icon together and swaps in the disabled box
     * background.
     */
    @Override
    public void disableTarikhPayan() {
        textEndTitle.setTextColor(disabledTextColor);
        textEndDate.setTextColor(disabledTextColor);
        iconEndDate.setColorFilter(disabledTextColor, PorterDuff.Mode.SRC_IN);
        layoutEndDate.setBackground(drawableEndDisabled);
        // Padding is zeroed after setBackground because setting a background can apply the
        // drawable's own padding to the view.
        layoutEndDate.setPadding(0, 0, 0, 0);
    }

    /**
     * The disabled background colour is resolved on each call rather than taken from a cached
     * field.
     */
    @Override
    public void disableTextDarsadPishraft() {
        textProgressPercent.setTextColor(colorTextDisabled);
        textProgressPercent.setBackgroundColor(
                ContextCompat.getColor(this, Colors.backgroundDisabled));
        layoutProgress.setBackground(drawableLayoutLight);
    }

    @Override
    public void disableTextModatZaman() {
        textModatZaman.setTextColor(colorTextDisabled);
        textModatZaman.setBackgroundColor(
                ContextCompat.getColor(this, Colors.backgroundDisabled));
        layoutModatZaman.setBackground(drawableLayoutLight);
    }

    /**
     * Closes the dialog created by the last showActionBarDialog call.
     */
    @Override
    public void dismissDialogSendDataAndImageToServer() {
        sendDataDialog.dismiss();
    }

    /**
     * Pairs with showDialogSendToServer on the same LoadingDialog instance.
     */
    @Override
    public void dismissDialogSendToServer() {
        loadingDialog.dismiss();
    }

    @Override
    public void enableMinesDarsadPishraft() {
        iconMinesProgress.setColorFilter(colorIconEnabled, PorterDuff.Mode.SRC_IN);
        layoutMinesProgress.setBackground(drawableMinesEnabled);
    }

    @Override
    public void enableMinesModatZaman() {
        iconMinesModat.setColorFilter(colorIconEnabled, PorterDuff.Mode.SRC_IN);
        layoutMinesModat.setBackground(drawableMinesEnabled);
    }

    @Override
    public void enablePlusDarsadPishraft() {
        iconPlusProgress.setColorFilter(colorIconEnabled, PorterDuff.Mode.SRC_IN);
        layoutPlusProgress.setBackground(drawablePlusEnabled);
    }

    @Override
    public void enablePlusModatZaman() {
        iconPlusModat.setColorFilter(colorIconEnabled, PorterDuff.Mode.SRC_IN);
        layoutPlusModat.setBackground(drawablePlusEnabled);
    }

    @Override
    public void enableTarikhPayan() {
        textEndTitle.setTextColor(enabledTextColor);
        textEndDate.setTextColor(enabledTextColor);
        iconEndDate.setColorFilter(enabledTextColor, PorterDuff.Mode.SRC_IN);
        layoutEndDate.setBackground(drawableCalendarEnabled);
    }

    @Override
    public void enableTextDarsadPishraft() {
        textProgressPercent.setTextColor(colorTextEnabled);
        textProgressPercent.setBackgroundColor(colorPrimaryLight);
        layoutProgress.setBackground(drawableLayoutEnabled);
    }

    @Override
    public void enableTextModatZaman() {
        textModatZaman.setTextColor(colorTextEnabled);
        textModatZaman.setBackgroundColor(colorPrimaryLight);
        layoutModatZaman.setBackground(drawableLayoutEnabled);
    }

    /**
     * This is how the screen closes when the presenter asks, since onBackPressed does not finish
     * the activity itself.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideActualButton() {
        buttonActual.setVisibility(View.GONE);
    }

    /**
     * hide and show animate the floating button out and in, rather than switching its visibility
     * instantly.
     */
    @Override
    public void hideFloatingAddOtherMenu() {
        fabAddOther.hide();
    }

    @Override
    public void hideKeyboard() {
        ActivityUtils.hideKeyboard(this);
    }

    @Override
    public void hideLayoutContact() {
        layoutContact.setVisibility(View.GONE);
    }

    /**
     * Hides only the two group labels and leaves layoutGroupAndActual visible.
     * hideLayoutGroupAndActualButton hides that container instead.
     */
    @Override
    public void hideLayoutGroup() {
        textGroup.setVisibility(View.GONE);
        textNameParent.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutGroupAndActualButton() {
        layoutGroupAndActual.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutHazineha() {
        layoutCost.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutImage() {
        layoutImage.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutListImage() {
        listImage.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutMilestone() {
        layoutMilestone.setVisibility(View.GONE);
    }

    @Override
    public void hideLayoutSharh() {
        layoutSharh.setVisibility(View.GONE);
    }

    /**
     * The sum row and its label are always hidden together, and showLayoutSumHazineha shows them
     * together.
     */
    @Override
    public void hideLayoutSumHazineha() {
        layoutSumHazineha.setVisibility(View.GONE);
        textCostSumLabel.setVisibility(View.GONE);
    }

    @Override
    public void hideListStep() {
        listStep.setVisibility(View.GONE);
    }

    @Override
    public void hideToolbarNormal() {
        toolbarNormal.setVisibility(View.GONE);
    }

    @Override
    public void hideToolbarSave() {
        toolbarSave.setVisibility(View.GONE);
    }

    @Override
    public void hideViewGozinehaieBishtar() {
        textMoreCosts.setVisibility(View.GONE);
    }

    @Override
    public void hideViewOtherMenu() {
        layoutOtherMenu.setVisibility(View.GONE);
    }

    @Override
    public void hideViewOtherMenuContact() {
        layoutOtherContact.setVisibility(View.GONE);
    }

    @Override
    public void hideViewOtherMenuImage() {
        layoutOtherImage.setVisibility(View.GONE);
    }

    @Override
    public void hideViewOtherMenuSharh() {
        layoutOtherSharh.setVisibility(View.GONE);
    }

    @Override
    public void hideViewOtherMenuStep() {
        layoutOtherStep.setVisibility(View.GONE);
    }

    /**
     * Hides layoutStepContainer as a whole, while hideListStep hides only the list inside the step
     * section.
     */
    @Override
    public void hideViewStep() {
        layoutStepContainer.setVisibility(View.GONE);
    }

    /**
     * Opens the soft keyboard with the focus on sharhInput.
     */
    @Override
    public void keyboardUpSharh() {
        ActivityUtils.showKeyboard(this, sharhInput);
    }

    /**
     * Rebinds every image cell. The overload below refreshes a single position instead.
     */
    @Override
    public void notifyImageList() {
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyImageList(int position) {
        imageAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyStepList() {
        stepAdapter.notifyDataSetChanged();
    }

    /**
     * Back goes only to the presenter and super is not called. The screen closes only when the
     * presenter calls finishActivity.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    /**
     * Reports a change to whoever registered through setOnChangeData.
     */
    @Override
    public void onChangeData() {
        onChangeListener.onChange();
    }

    /**
     * Order matters here. The content view and the colours, which tint the inputs, must exist
     * before findViews. The presenter must exist
     * before setupClickListeners, which builds the adapters around it. The activity is loaded
     * last, because the presenter immediately calls back into views that must already be found and
     * styled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityTaskDetail);
        ActivityUtils.setupStatusBar(this);
        presenter = new TaskDetailPresenter(this);
        loadingDialog = new LoadingDialog(this);
        loadColorsAndDrawables();
        findViews();
        setupClickListeners();
        setupCameraListener();
        // If the launching intent has no "activity_id" extra, 0 is passed to loadActivity.
        long activityId = getIntent().getLongExtra("activity_id", 0);
        presenter.loadActivity(activityId);
    }

    /**
     * Makes the button visible and restyles its background, label, text colour and icon for the
     * actual-end state. setActualButtonStart mirrors this with the start resources.
     */
    @Override
    public void setActualButtonEnd() {
        buttonActual.setVisibility(View.VISIBLE);
        buttonActual.setBackground(drawableActualEnd);
        textActualButton.setText(getString(Strings.actualEnd));
        textActualButton.setTextColor(colorActualEnd);
        iconActual.setColorFilter(colorActualEnd, PorterDuff.Mode.SRC_IN);
        iconActual.setImageDrawable(drawableEndIcon);
    }

    @Override
    public void setActualButtonStart() {
        buttonActual.setVisibility(View.VISIBLE);
        buttonActual.setBackground(drawableActualStart);
        textActualButton.setText(getString(Strings.actualStart));
        textActualButton.setTextColor(colorActualStart);
        iconActual.setColorFilter(colorActualStart, PorterDuff.Mode.SRC_IN);
        iconActual.setImageDrawable(drawableStartIcon);
    }

    /**
     * Clears the prerequisite count text so that the layout's own hint or blank shows.
     */
    @Override
    public void setEmptyFaaliatPishNiaz() {
        textStepCount.setText("");
    }

    @Override
    public void setIconClearContact() {
        iconContact.setImageDrawable(drawableClearContact);
    }

    @Override
    public void setIconNextContact() {
        iconContact.setImageDrawable(drawableNextContact);
    }

    /**
     * The calendar glyph is tinted with the disabled colour and the clear glyph with the enabled
     * colour. The presenter chooses which glyph each date row shows.
     */
    @Override
    public void setImageCalenderTarikhPayan() {
        iconEndDate.setImageDrawable(drawableCalendar);
        iconEndDate.setColorFilter(disabledTextColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setImageCalenderTarikhShoro() {
        iconStartDate.setImageDrawable(drawableCalendar);
        iconStartDate.setColorFilter(disabledTextColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setImageClearTarikhPayan() {
        iconEndDate.setImageDrawable(drawableClearIcon);
        iconEndDate.setColorFilter(enabledTextColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setImageClearTarikhShoro() {
        iconStartDate.setImageDrawable(drawableClearIcon);
        iconStartDate.setColorFilter(enabledTextColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setNameContact(String name) {
        textContactName.setText(name);
    }

    @Override
    public void setSharh(String sharh) {
        sharhInput.setText(sharh);
    }

    /**
     * The long total goes through NumberFormatter.formatAmount before display.
     */
    @Override
    public void setSumHazineha(long sumHazineha) {
        textSumHazineha.setText(NumberFormatter.formatAmount(sumHazineha));
    }

    /**
     * The raw date string is formatted by DateFormatter.formatFullDate using this context.
     */
    @Override
    public void setTarikhPayan(String tarikh) {
        textEndDate.setText(DateFormatter.formatFullDate(this, tarikh));
    }

    @Override
    public void setTarikhShoro(String tarikh) {
        textStartDate.setText(DateFormatter.formatFullDate(this, tarikh));
    }

    /**
     * The formatted count, a space, then the activityCount string. With tedad = 3 the text is
     * formatNumber(3), a space, and that label.
     */
    @Override
    public void setTedadFaaliatPishNiaz(int tedad) {
        textStepCount.setText(NumberFormatter.formatNumber(tedad)
                + " " + getString(Strings.activityCount));
    }

    @Override
    public void setTedadHazineha(int tedadHazineha) {
        textCostCount.setText(NumberFormatter.formatNumber(tedadHazineha)
                + " " + getString(Strings.costCount));
    }

    /**
     * The formatted percent followed by " %". With 40 the text is formatNumber(40) + " %".
     */
    @Override
    public void setTextDarsadPishraft(int darsadPishraft) {
        textProgressPercent.setText(
                NumberFormatter.formatNumber(darsadPishraft) + " %");
    }

    @Override
    public void setTextModeZaman(int billableValue) {
        textModatZaman.setText(NumberFormatter.formatNumber(billableValue));
    }

    @Override
    public void setTextNameParent(String name) {
        textNameParent.setText(name);
    }

    /**
     * Activity's own setTitle takes a CharSequence, so this String version is a separate overload.
     * A call with a String argument resolves here and fills inputTitle rather than the window
     * title.
     */
    @Override
    public void setTitle(String title) {
        inputTitle.setText(title);
    }

    /**
     * These four methods switch the date titles between the pishbini and vaghaii string resources.
     */
    @Override
    public void setTitleTarikhPayanPishbini() {
        textEndTitle.setText(getString(Strings.pishbiniEndTitle));
    }

    @Override
    public void setTitleTarikhPayanVaghaii() {
        textEndTitle.setText(getString(Strings.vaghaiiEndTitle));
    }

    @Override
    public void setTitleTarikhShoroPishbini() {
        textStartTitle.setText(getString(Strings.pishbiniStartTitle));
    }

    @Override
    public void setTitleTarikhShoroVaghaii() {
        textStartTitle.setText(getString(Strings.vaghaiiStartTitle));
    }

    /**
     * setChecked changes the switch only. No checked-change listener is attached in this class,
     * and row taps go through layoutMilestone.
     */
    @Override
    public void setValueMilestone(boolean isWbsKey) {
        switchMilestone.setChecked(isWbsKey);
    }

    /**
     * Splits the progress bar by layout weight: the done part gets similarTedad and the rest gets
     * tedad - similarTedad. With tedad = 5 and similarTedad = 2 the weights are 2 and 3, so the
     * done bar fills 40%. similarTedad is expected to lie between 0 and tedad.
     */
    @Override
    public void setWeightStepDone(int tedad, int similarTedad) {
        // A fresh params object is built from the current one and set back. setLayoutParams makes
        // the parent lay the bars out again with the new weights.
        LinearLayout.LayoutParams paramsDone = new LinearLayout.LayoutParams(
                barStepDone.getLayoutParams());
        paramsDone.weight = similarTedad;
        barStepDone.setLayoutParams(paramsDone);
        LinearLayout.LayoutParams paramsRest = new LinearLayout.LayoutParams(
                barStepRest.getLayoutParams());
        paramsRest.weight = tedad - similarTedad;
        barStepRest.setLayoutParams(paramsRest);
    }

    /**
     * Builds a new dialog on every call and replaces the field, so later dismiss and update calls
     * act on the newest dialog.
     */
    @Override
    public void showActionBarDialog(int tedadAtf) {
        sendDataDialog = new SendDataDialog(tedadAtf);
        sendDataDialog.show(getSupportFragmentManager(), "send_data_and_image_to_server");
    }

    @Override
    public void showDialogSendToServer() {
        loadingDialog.show();
    }

    /**
     * The enum supplies a localized message for this context, which is then shown like any other
     * error.
     */
    @Override
    public void showErrorCode(OnErrorCodeEnum errorCode) {
        showErrorMessage(errorCode.getErrorMessage(this));
    }

    @Override
    public void showErrorEndInFuture() {
        showErrorMessage(getString(Strings.errorEndInFuture));
    }

    /**
     * Every error toast passes 3 as the final argument, while showSuccessMessage passes 1.
     */
    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showToast(this, message, ToastUtils.typeface, 3);
    }

    @Override
    public void showErrorMessageNoName() {
        showErrorMessage(getString(Strings.errorNoName));
    }

    /**
     * Calls the toast directly, with the same arguments showErrorMessage would use.
     */
    @Override
    public void showErrorMessageNotValidTarikh() {
        ToastUtils.showToast(this, getString(Strings.errorNotValidDate),
                ToastUtils.typeface, 3);
    }

    @Override
    public void showErrorStartInFuture() {
        showErrorMessage(getString(Strings.errorStartInFuture));
    }

    @Override
    public void showFloatingAddOtherMenu() {
        fabAddOther.show();
    }

    /**
     * Clears the cost count text so that the field shows its empty state.
     */
    @Override
    public void showHintEntekhabHazineha() {
        textCostCount.setText("");
    }

    /**
     * The same arrow drawable is used for both states. Rotating it by -90 or 90 degrees turns it
     * 180 degrees between the down and up states.
     */
    @Override
    public void showIcDownHeaderStep() {
        iconStepHeader.setImageDrawable(drawableHeaderIcon);
        iconStepHeader.setRotation(-90);
    }

    @Override
    public void showIcUpHeaderStep() {
        iconStepHeader.setImageDrawable(drawableHeaderIcon);
        iconStepHeader.setRotation(90);
    }

    @Override
    public void showLayoutContact() {
        layoutContact.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutGroup() {
        textGroup.setVisibility(View.VISIBLE);
        textNameParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutGroupAndActualButton() {
        layoutGroupAndActual.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutHazineha() {
        layoutCost.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutImage() {
        layoutImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutListImage() {
        listImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutMilestone() {
        layoutMilestone.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutSharh() {
        layoutSharh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLayoutSumHazineha() {
        layoutSumHazineha.setVisibility(View.VISIBLE);
        textCostSumLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListStep() {
        listStep.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtils.showToast(this, message, ToastUtils.typeface, 1);
    }

    @Override
    public void showToolbarNormal() {
        toolbarNormal.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolbarSave() {
        toolbarSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewGozinehaieBishtar() {
        textMoreCosts.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewOtherMenu() {
        layoutOtherMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewOtherMenuContact() {
        layoutOtherContact.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewOtherMenuImage() {
        layoutOtherImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewOtherMenuSharh() {
        layoutOtherSharh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewOtherMenuStep() {
        layoutOtherStep.setVisibility(View.VISIBLE);
    }

    @Override
    public void showViewStep() {
        layoutStepContainer.setVisibility(View.VISIBLE);
    }

    /**
     * If the user accepts, the presenter reloads the task. Rejecting does nothing.
     */
    @Override
    public void startDialogConfirmCancel() {
        CancelDialog dialog = new CancelDialog(getString(Strings.cancelMessage));
        dialog.setOnSelectListener(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                presenter.reloadActivity();
            }

            @Override
            public void onReject() {
            }
        });
        dialog.show(getSupportFragmentManager(), "cancel_dialog");
    }

    /**
     * The listener and the item list are set on FaaliatPishNiazActivity's static fields before
     * launch, because the list does not travel in the intent. The edited list returns through
     * presenter.updatePrerequisites.
     */
    @Override
    public void startFaaliatPishNiaz(List result, Long parentId) {
        FaaliatPishNiazActivity.setChangeListener(new com.symetix.projectmanagement.faaliat_pishniaz.OnChangeData() {
            @Override
            public void onChange(List result) {
                presenter.updatePrerequisites(result);
            }
        });
        FaaliatPishNiazActivity.setItemList(result);
        Intent intent = new Intent(this, FaaliatPishNiazActivity.class);
        // parentId is a boxed Long. putExtra(String, Serializable) is chosen over the long
        // overload without unboxing, so a null id is passed along rather than throwing.
        intent.putExtra("key_main_activity_id", parentId);
        startActivity(intent);
    }

    /**
     * Same handoff as for prerequisites. Items go in through a static setter, and the edited list
     * comes back to presenter.setExpenses.
     */
    @Override
    public void startHazineha(List result) {
        DetailHazinehaActivity.setItems(result);
        DetailHazinehaActivity.setOnChangeDataListener(new com.symetix.projectmanagement.detail_hazineha.OnChangeData() {
            @Override
            public void onChange(List result) {
                presenter.setExpenses(result);
            }
        });
        startActivity(new Intent(this, DetailHazinehaActivity.class));
    }

    /**
     * Opens the URL with ACTION_VIEW, so any app that can handle the parsed Uri may take it.
     */
    @Override
    public void startLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The six flags only decide which entries ThreeDotDialog shows. Only delete, create group and
     * remove group reach the presenter, and the other three callbacks do nothing.
     */
    @Override
    public void startMenuThreeDot(boolean isShowStartActualBtn, boolean isShowEditAttachment,
                                  boolean isHasParent, boolean isActivity, boolean isShowReportBtn,
                                  boolean isShowTimeReportBtn) {
        ThreeDotDialog dialog = new ThreeDotDialog(isShowStartActualBtn, isShowEditAttachment,
                isHasParent, isActivity, isShowReportBtn, isShowTimeReportBtn);
        dialog.setSelectMenuListener(new SelectMenuThreeDotInterface() {

            @Override
            public void onDelete() {
                presenter.deleteActivity();
            }

            @Override
            public void onCreateGroup() {
                presenter.openActivitySelector();
            }

            @Override
            public void onRemoveGroup() {
                presenter.removeGroup();
            }

            @Override
            public void onConvertToNotActivity() {

            }

            @Override
            public void onShowDetail() {

            }

            @Override
            public void onTiming() {

            }
        });
        dialog.show(getSupportFragmentManager(), "three_dot_menu_dialog");
    }

    /**
     * Opens the contact list with type 1. Only a single selection is passed to
     * presenter.setContact, and a multiple selection is ignored.
     */
    @Override
    public void startSelectContact() {
        MokhatabinActivity.setSelectListener(new OnSelectContact() {
            @Override
            public void onOneSelectContact(ContactDetails contact) {
                presenter.setContact(contact);
            }

            @Override
            public void onSeveralSelectContact(List contacts) {

            }
        });
        Intent intent = new Intent(this, MokhatabinActivity.class);
        intent.putExtra("type_mokhatabin_key", 1);
        startActivity(intent);
    }

    /**
     * Lets the user choose camera or gallery. The gallery route passes tedadurl and maxSize on to
     * launchImagePicker, and both routes return through the listeners set in setupCameraListener.
     */
    @Override
    public void startSelectImageType(int tedadurl, int maxSize) {
        CameraGalleryDialog dialog = new CameraGalleryDialog();
        dialog.setOnSelectListener(new OnSelectCameraGallery() {
            @Override
            public void onCamera() {
                startCameraWithPermission();
            }

            @Override
            public void onGallery() {
                launchImagePicker(tedadurl, maxSize);
            }
        });
        dialog.show(getSupportFragmentManager(), "edit_delete_dialog");
    }

    /**
     * The subsetIds are sent as "key_exception_faaliat", with three boolean options set to true.
     * The chosen item comes back to presenter.createGroup.
     */
    @Override
    public void startSelectOneActivity(long[] subsetIds) {
        SelectOneFaaliatActivity.setSelectListener(new OnSelectOneFaalaiat() {
            @Override
            public void onSelect(ProjectAttachment projectAttachment) {
                presenter.createGroup(projectAttachment);
            }
        });
        Intent intent = new Intent(this, SelectOneFaaliatActivity.class);
        intent.putExtra("key_exception_faaliat", subsetIds);
        intent.putExtra("key_only_level_1", true);
        intent.putExtra("key_show_depend_activity", true);
        intent.putExtra("key_show_select_parent", true);
        startActivity(intent);
    }

    /**
     * The dialog opens on the given date. The callback carries only the chosen day, so the
     * presenter decides which date it sets.
     */
    @Override
    public void startSelectTarikh(String tarikh) {
        CalenderDialog dialog = new CalenderDialog(tarikh);
        dialog.setDayListener(new SelectDayInterface() {
            @Override
            public void onSelectDay(CalendarDay calendarDay) {
                presenter.onDateSelected(calendarDay);
            }
        });
        dialog.show(getSupportFragmentManager(), "calender_dialog");
    }

    /**
     * Passes every image id together with the tapped one, so the viewer can open on the tapped
     * image.
     */
    @Override
    public void startShowFullImage(java.lang.String[] ids, String selectedId) {
        Intent showImageActivity = new Intent(this, ShowImageActivity.class);
        showImageActivity.putExtra("images_id_click", selectedId);
        showImageActivity.putExtra("images_id", ids);
        startActivity(showImageActivity);
    }

    /**
     * Pushes new item states into the dialog created by showActionBarDialog.
     */
    @Override
    public void updateStateActionBarDialog(List items) {
        sendDataDialog.updateItems(items);
    }
}
