package com.symetix.projectmanagement.ajza_sakht.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht.OutputUnitAjzaSakht;
import com.symetix.projectmanagement.ajza_sakht.unit_ajza_sakht.UnitActivity;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.model.server.upload.AjzaSakhtService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import app.data.ProjectTask;
import app.project.ComponentRepository;
import app.project.UserSession;
import app.resids.StringRes;

import com.symetix.projectmanagement.model.entity.UnitEntity;
import com.symetix.projectmanagement.utils.NumberFormatter;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import java.util.List;

/**
 * Form that adds a building component, or edits one when started with a positive "id_edit"
 * extra (the component's id). A positive "id_parent" makes the new component a child of that
 * first-level component. The unit is picked on UnitActivity. AjzaSakhtService sends the component
 * and stores the server's copy; that copy is handed back through the static finish listener.
 */
public class AddAjzaSakhtActivity extends ImagePickerActivity {

    /**
     * Static so the list screens can register their callback before starting this activity. The
     * last call to setOnFinishAddListener wins.
     */
    private static OnFinishAddAjzaSakhtInterface finishListener;
    private DCEditText nameEdit;
    private DCEditText codeEdit;
    private DCTextView unitText;
    private DCTextView saveButton;
    private DCTextView titleText;
    private RelativeLayout unitLayout;
    private LinearLayout cancelButton;
    /**
     * ProjectTask holds the AJZA_SAKHT_DB columns under other names (see AjzaSakhtDBDao and
     * AjzaSakhtGsonUpload): parentId is the project, startDate the parent component, title the
     * name, code the code that the rows show, and weight/note/comment the unit's id, name and
     * symbol.
     */
    private ProjectTask ajzaSakht = new ProjectTask();
    private boolean editMode = false;

    static OnFinishAddAjzaSakhtInterface getFinishListener() {
        return finishListener;
    }

    public static void setOnFinishAddListener(OnFinishAddAjzaSakhtInterface finishListener) {
        AddAjzaSakhtActivity.finishListener = finishListener;
    }

    /**
     * The name is the only required field.
     */
    private boolean validateInput() {

        if (nameEdit.getText().toString().trim().equals("")) {
            ToastUtils.show(this, getString(StringRes.error_name_empty), ToastUtils.DEFAULT_DURATION, 3);
            return false;
        }

        return true;
    }

    /**
     * Must run after validateInput and before AjzaSakhtService is built, so the service sends the
     * current field values. The unit is already set by the unit picker.
     */
    private void readInputs() {

        ajzaSakht.setTitle(nameEdit.getText().toString());
        ajzaSakht.setCode(codeEdit.getNumberString());
    }

    private void save() {

        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Edit mode sends UPDATE for the loaded component; otherwise it sends STORE.
        final AjzaSakhtService ajzaSakhtService;
        if (editMode) {
            ajzaSakhtService = new AjzaSakhtService(ajzaSakht, TypeActionServerEnum.UPDATE);
        } else {
            ajzaSakhtService = new AjzaSakhtService(ajzaSakht, TypeActionServerEnum.STORE);
        }

        ajzaSakhtService.setOnMessageResultServer(new OnMessageResultServer() {

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum oece) {

                loadingDialog.dismiss();
                ToastUtils.show(AddAjzaSakhtActivity.this, oece.getErrorMessage(AddAjzaSakhtActivity.this), ToastUtils.DEFAULT_DURATION, 3);
            }

            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {

                loadingDialog.dismiss();

                // Only FINAL_SUCCESS closes the screen. FINAL_ERROR keeps the input so the user
                // can retry.
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {

                    ToastUtils.show(AddAjzaSakhtActivity.this, message, ToastUtils.DEFAULT_DURATION, 1);

                    OnFinishAddAjzaSakhtInterface listener = AddAjzaSakhtActivity.getFinishListener();
                    if (listener != null) {
                        listener.onFinishAdd(ajzaSakhtService.getAjzaSakhtDB());
                    }

                    finish();
                } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {

                    ToastUtils.show(AddAjzaSakhtActivity.this, message, ToastUtils.DEFAULT_DURATION, 3);
                }
            }

            @Override
            public void onChangeStateSendData(List stateList) {
            }
        });
        ajzaSakhtService.send();
    }

    private void setupClickListeners() {

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (validateInput()) {

                    readInputs();
                    save();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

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

        unitLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is registered statically before the picker starts.
                UnitActivity.setOutputListener(new OutputUnitAjzaSakht() {

                    @Override
                    public void onOutput(UnitEntity unitEntity) {

                        ajzaSakht.setWeight(unitEntity.getId());
                        ajzaSakht.setNote(unitEntity.getName());
                        ajzaSakht.setComment(unitEntity.getCode());
                        showUnit();
                    }
                });
                startActivity(new Intent(AddAjzaSakhtActivity.this, UnitActivity.class));
            }
        });
    }

    /**
     * Shows the unit as UnitActivity lists it, "name(symbol)", or the unit title while none is
     * picked.
     */
    private void showUnit() {

        if (ajzaSakht.getNote() == null) {
            unitText.setText(getString(StringRes.titleUnit));
        } else if (ajzaSakht.getComment() != null && !ajzaSakht.getComment().equals("")) {
            unitText.setText(ajzaSakht.getNote() + "(" + ajzaSakht.getComment() + ")");
        } else {
            unitText.setText(ajzaSakht.getNote());
        }
    }

    private void loadFromIntent() {

        // A missing extra yields -1. Any id that is not positive keeps add mode.
        long idEdit = getIntent().getLongExtra("id_edit", -1);
        if (idEdit > 0) {

            ProjectTask stored = ComponentRepository.findByServerId(UserSession.getCurrentServerId(), idEdit);
            if (stored != null) {
                ajzaSakht = stored;
                editMode = true;
            }
        }

        if (!editMode) {

            ajzaSakht.setParentId(UserSession.getCurrentServerId());
            ajzaSakht.setOwnerId(UserSession.getCurrentUserId());

            long idParent = getIntent().getLongExtra("id_parent", -1);
            if (idParent > 0) {
                ajzaSakht.setStartDate(idParent);
            }
        }
    }

    private void bindViews() {

        saveButton = this.findViewById(R.id.btnSave);
        cancelButton = this.findViewById(R.id.btnCancel);
        titleText = this.findViewById(R.id.txtTitle);
        nameEdit = this.findViewById(R.id.edtName);
        codeEdit = this.findViewById(R.id.edtCode);
        unitLayout = this.findViewById(R.id.layoutUnit);
        unitText = this.findViewById(R.id.txtUnit);
    }

    private void showData() {

        // The title is that of the list the component belongs to: first level without a parent,
        // second level with one.
        if (ajzaSakht.getStartDate() == null) {
            titleText.setText(getString(StringRes.ajza_sakht1_title));
        } else {
            titleText.setText(getString(StringRes.ajza_sakht2_title));
        }

        if (editMode) {

            if (ajzaSakht.getTitle() != null) {
                nameEdit.setText(ajzaSakht.getTitle());
            }

            if (ajzaSakht.getCode() != null) {
                codeEdit.setText(NumberFormatter.format(ajzaSakht.getCode()));
            }
        }
        showUnit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_ajza_sakht);

        ActivityUtils.initActivity(this);

        // The component must be loaded before showData fills the fields. Views are bound before
        // listeners are attached to them.
        loadFromIntent();
        bindViews();
        setupClickListeners();
        showData();
    }
}
