/*
 * Creates or edits a project. If the intent carries a positive "id_project_edit", the current
 * user's stored project with that server id is loaded and fills the form; otherwise a new empty
 * project is used. The province/city, category and date pickers write straight into the project
 * field, while name and description are read from the edit texts only after validation passes.
 * Save sends the project through ProjectService, as STORE when it has no server id and as UPDATE
 * otherwise. On final success the static finish listener, if set, receives the service's project
 * and the screen closes.
 */
package com.symetix.projectmanagement.project.add_project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.symetix.projectmanagement.dialog.calender.CalenderDialog;
import com.symetix.projectmanagement.dialog.calender.SelectDayInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.chose_one_item.ChoseOneItemDialog;
import com.symetix.projectmanagement.dialog.chose_one_item.SelectOneItemInterface;
import com.symetix.projectmanagement.model.server.upload.ProjectService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.project.ostan.OstanActivity;
import com.symetix.projectmanagement.project.ostan.OutputOstan;
import com.symetix.projectmanagement.project.shahr.OutputShahr;
import com.symetix.projectmanagement.project.shahr.ShahrActivity;

import app.data.ProjectUser;
import app.enums.ProjectSector;
import app.project.ProjectUserHelper;
import app.project.UserSession;
import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;
import com.symetix.projectmanagement.model.entity.OptionItem;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import persian.CalendarDay;
import persian.DateFormatter;
import resids.IdRes;
import resids.LayoutRes;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;

import java.util.List;

public class AddProjectActivity extends ImagePickerActivity {

    /**
     * Static, so it is shared by all instances and stays set until setFinishListener replaces it.
     */
    private static OnFinishAddProject finishListener;

    private DCTextView titleView, saveButton;
    private LinearLayout cancelLayout;
    private DCEditText nameEdit, descriptionEdit;
    private DCTextView dateText, locationText, categoryText;
    private RelativeLayout provinceLayout, categoryLayout, dateLayout;
    private LinearLayout clearDateButton;
    /**
     * Holds every value the form edits. Pickers update it immediately, so it is the only record of
     * province, city, category and date.
     */
    private ProjectUser project = new ProjectUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_add_project);

        ActivityUtils.init(this);

        // Order matters: views are bound before anything touches them, and the project is loaded
        // before populateFields reads it.
        bindViews();
        loadProjectFromIntent();
        setupListeners();
        populateFields();
    }

    private void setupListeners() {
        // The title is set to the add-project text in every case, including edits.
        titleView.setText(StringRes.add_project);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // readInputs copies name and description only after validation passes, so a
                // rejected save leaves the project's name and description unchanged.
                if (validateInput()) {
                    readInputs();

                    final LoadingDialog loadingDialog = new LoadingDialog(AddProjectActivity.this);
                    loadingDialog.show();

                    final ProjectService projectService;
                    // A null server id means the project has never been stored, so it is created.
                    // A project loaded for editing was found by its server id and is updated.
                    if (project.getServerId() == null)
                        projectService = new ProjectService(project, TypeActionServerEnum.STORE);
                    else
                        projectService = new ProjectService(project, TypeActionServerEnum.UPDATE);

                    projectService.setOnMessageResultServer(new OnMessageResultServer() {
                        @Override
                        public void onFinish(String message, StateSendDataToServerEnum state) {
                            loadingDialog.dismiss();
                            if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {

                                ToastUtils.show(AddProjectActivity.this, message, ToastUtils.DURATION, 1);
                                // finishListener is static; without one the screen only
                                // closes. It receives the service's project, not the local field.
                                if (finishListener != null) {
                                    finishListener.onFinish(projectService.getProject());
                                }
                                finish();
                            } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                                ToastUtils.show(AddProjectActivity.this, message, ToastUtils.DURATION, 3);
                            }
                        }

                        @Override
                        public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                            loadingDialog.dismiss();
                            ToastUtils.show(AddProjectActivity.this, errorCode.getErrorMessage(AddProjectActivity.this), ToastUtils.DURATION, 3);
                        }

                        @Override
                        public void onChangeStateSendData(List listStates) {

                        }
                    });
                    projectService.send();

                }
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes only after confirmation. Edits live only in the in-memory project
                // field, so closing discards them.
                CancelDialog cancelDialog = new CancelDialog(getString(StringRes.cancel_question));
                cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
                    @Override
                    public void onAccept() {
                        finish();
                    }

                    @Override
                    public void onReject() {

                    }
                });
                cancelDialog.show(getSupportFragmentManager(), "cancel_dialog");
            }
        });


        provinceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pickers return results through static listeners set before their activity
                // starts. The province listener is installed first; only when a province comes
                // back is the city listener installed and ShahrActivity opened with that
                // province's id.
                OstanActivity.setOutputListener(new OutputOstan() {
                    @Override
                    public void onOutput(Long idOstan, String nameOstan) {

                        project.setProvinceName(nameOstan);
                        project.setProvinceId(idOstan);
                        // Changing province drops the previous city and blanks the text, so
                        // validateInput rejects saving until a city is chosen again.
                        project.setCityName(null);
                        project.setCityId(null);
                        locationText.setText("");

                        ShahrActivity.setOutputListener(new OutputShahr() {
                            @Override
                            public void onOutput(Long id, String name) {
                                project.setCityName(name);
                                project.setCityId(id);
                                // For example, province "A" and city "B" display as "A، B", joined
                                // by an Arabic comma and a space.
                                locationText.setText(project.getProvinceName() + "، " + project.getCityName());
                            }
                        });

                        Intent intent = new Intent(AddProjectActivity.this, ShahrActivity.class);
                        intent.putExtra("key_id_ostan", idOstan);
                        startActivity(intent);

                    }
                });
                Intent intent = new Intent(AddProjectActivity.this, OstanActivity.class);
                AddProjectActivity.this.startActivity(intent);
            }
        });

        categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategoryDialog();
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendarDialog();
            }
        });

        clearDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing stores null as the date, which also hides this button.
                setDate(null);
            }
        });


    }

    private void loadProjectFromIntent(){
        // A missing extra defaults to 0, which counts as nothing to edit.
        long projectId = getIntent().getLongExtra("id_project_edit",0);
        if(projectId>0)
            project = ProjectUserHelper.getActiveProjectUserByServerId(UserSession.getCurrentUserId(), projectId);

        // A failed lookup also falls back to a new project, so the field is never null after this
        // method.
        if(project==null)
            project = new ProjectUser();
    }

    private void populateFields(){
        // Only a stored project has values to show; a new project leaves the form blank.
        if(project.getServerId()!=null){
            nameEdit.setText(project.getName());

            descriptionEdit.setText(project.getDescription());

            // Location text appears only when both ids are present, the same condition
            // validateInput checks.
            if(project.getProvinceId()!=null && project.getCityId()!= null)
                locationText.setText(project.getProvinceName() + "، " + project.getCityName());

            refreshCategoryText();

            setDate(project.getDate());
        }
    }

    private void setDate(String date) {
        // The date is stored before the display changes. An empty string is handled like null: no
        // text and no clear button. validateInput never checks the date, so it is optional.
        project.setDate(date);
        if (date == null || date.equals("")) {
            clearDateButton.setVisibility(View.GONE);
            dateText.setText("");
        } else {
            // NumberFormatter changes only the displayed text; the project keeps the unformatted
            // string.
            dateText.setText(NumberFormatter.format(date));
            clearDateButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whatever listener is set here is notified by the next instance that saves successfully.
     */
    public static void setFinishListener(OnFinishAddProject listener) {
        finishListener = listener;
    }

    private void bindViews() {
        titleView = (DCTextView)findViewById(IdRes.title_text);
        saveButton = (DCTextView) findViewById(IdRes.save_button);
        cancelLayout = (LinearLayout) findViewById(IdRes.cancel_layout);
        nameEdit = (DCEditText) findViewById(IdRes.name_edit);
        descriptionEdit = (DCEditText) findViewById(IdRes.description_edit);
        dateText = (DCTextView) findViewById(IdRes.date_text);
        locationText = (DCTextView) findViewById(IdRes.location_text);
        categoryText = (DCTextView) findViewById(IdRes.category_text);
        provinceLayout = (RelativeLayout) findViewById(IdRes.province_layout);
        categoryLayout = (RelativeLayout) findViewById(IdRes.category_layout);
        dateLayout = (RelativeLayout) findViewById(IdRes.date_layout);
        clearDateButton = (LinearLayout) findViewById(IdRes.clear_date_layout);
    }

    private void refreshCategoryText() {
        // A null category shows empty text; otherwise the stored value is mapped back through
        // ProjectSector.fromValue to its label.
        if (project.getCategory() == null) {
            categoryText.setText("");
        } else {
            ProjectSector projectSector = ProjectSector.fromValue(project.getCategory());
            categoryText.setText(projectSector.getLabel());
        }
    }

    private void showCategoryDialog() {
        ChoseOneItemDialog choseOneItemDialog = new ChoseOneItemDialog(ProjectSector.toItemList(), getString(StringRes.select_category));
        choseOneItemDialog.setOnSelectListener(new SelectOneItemInterface() {
            @Override
            public void onSelect(OptionItem selectOneItem) {
                // The items come from ProjectSector.toItemList, and each carries a ProjectSector,
                // so this cast holds for the items offered here. The sector's value is what gets
                // stored.
                ProjectSector projectSector = (ProjectSector) selectOneItem.getItem();
                project.setCategory(projectSector.getValue());
                refreshCategoryText();
            }
        });

        choseOneItemDialog.show(getSupportFragmentManager(), "chose_one_item_dialog");
    }

    private void showCalendarDialog() {
        // The dialog opens at the project's current date, which is null for a new project or after
        // clearing.
        final CalenderDialog calenderDialog = new CalenderDialog(project.getDate());
        calenderDialog.setDayListener(new SelectDayInterface() {
            @Override
            public void onSelectDay(CalendarDay myDate) {
                // The listener closes the dialog itself, then stores the chosen day as a string
                // produced by DateFormatter.
                calenderDialog.dismiss();
                setDate(DateFormatter.format(myDate.getDate()) );
            }
        });

        calenderDialog.show(getSupportFragmentManager(), "calender_dialog");
    }

    private void readInputs() {
        project.setName(nameEdit.getText().toString());
        project.setDescription(descriptionEdit.getText().toString());
    }

    /**
     * Checks run in the order name, location, category and stop at the first failure, so each
     * attempt shows at most one error toast. A name of only spaces passes the empty check.
     */
    private boolean validateInput() {
        //check name
        if (nameEdit.getText().toString().equals("")) {
            ToastUtils.show(this, getString(StringRes.error_name_empty),
                    ToastUtils.DURATION, 3);
            return false;
        }

        //check location
        if(project.getProvinceId() == null || project.getCityId()== null){
            ToastUtils.show(this, getString(StringRes.error_location_empty),
                    ToastUtils.DURATION, 3);
            return false;
        }

        //check category
        if(project.getCategory()== null){
            ToastUtils.show(this, getString(StringRes.error_category_empty),
                    ToastUtils.DURATION, 3);
            return false;
        }

        return true;
    }


}
