/*
 * Screen for editing the signed-in user's name, last name, email and company name, shown next to
 * the read-only phone and project counts. EditUserPresenter fills the fields through the setter
 * callbacks. Each edit's change listener copies its text back into the presenter, which validates
 * and sends it on save. The loading dialog, toasts and closing are driven by presenter callbacks.
 * Leaving by the back key or the back row asks for confirmation first, and a successful save tells
 * the static onFinishTask callback before finishing.
 */
package com.symetix.projectmanagement.edit_user;

import resources.Ids;
import resources.Layouts;
import resources.Strings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.file_old_version.OnFinishTaskInterface;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;

import com.symetix.projectmanagement.dialog.LoadingDialog;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.ToastUtils;
import com.symetix.projectmanagement.validation.edit_user.ValidationErrorCodeEditUserEnum;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

public class EditUserActivity extends ImagePickerActivity implements EditUserInterface.MainView {

    private LoadingDialog loadingDialog;

    /**
     * Static, so it is set with setOnFinishTask from outside and shared by every instance;
     * onChangeEditUser calls it with no null check, so it must be set before a save succeeds.
     */
    private static OnFinishTaskInterface onFinishTask ;
    private DCTextView saveButton;
    private LinearLayout backLayout;
    private DCTextView titleView;
    private DCTextView personalProjectCountView;
    private DCTextView companyProjectCountView;
    private DCTextView phoneView;
    private DCEditText nameEdit;
    private DCEditText lastNameEdit;
    private DCEditText emailEdit;
    private DCEditText companyNameEdit;
    private EditUserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before bindViews looks up ids, the presenter and
        // loading dialog must exist before listeners or loadUser can reach them, and loadUser runs
        // last so the views it fills are already bound.
        super.onCreate(savedInstanceState);
        setContentView(Layouts.editUser);
        ActivityUtils.setup(this);
        presenter=new EditUserPresenter(this);
        loadingDialog=new LoadingDialog(this);
        bindViews();
        bindListeners();
        presenter.loadUser();
    }

    private void bindListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.validateAndSubmit();
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });


        nameEdit.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                 // Each change pushes the whole current text to the presenter, which keeps only
                 // the latest value for the save.
                 presenter.setName(nameEdit.getText().toString());
            }
        });

        lastNameEdit.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                presenter.setLastName(lastNameEdit.getText().toString());
            }
        });

        emailEdit.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                presenter.setEmail(emailEdit.getText().toString());
            }
        });

        companyNameEdit.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                presenter.setCompanyName(companyNameEdit.getText().toString());
            }
        });
    }


    private void bindViews() {
        saveButton=findViewById(Ids.saveButton);
        backLayout=findViewById(Ids.back);
        titleView=findViewById(Ids.title);
        personalProjectCountView=findViewById(Ids.personalProjectCount);
        phoneView=findViewById(Ids.phone);
        companyProjectCountView=findViewById(Ids.sharedProjectCount);
        nameEdit=findViewById(Ids.nameInput);
        lastNameEdit=findViewById(Ids.lastNameInput);
        emailEdit=findViewById(Ids.emailInput);
        companyNameEdit=findViewById(Ids.companyNameInput);
    }

    /**
     * Stores the callback in the static field, replacing any earlier one.
     */
    public static void setOnFinishTask(OnFinishTaskInterface onFinishTask) {
        EditUserActivity.onFinishTask=onFinishTask;
    }

    /**
     * Asks before leaving: accepting finishes the activity, and rejecting does nothing, so the
     * user stays on the screen.
     */
    private void showCancelDialog(){
        CancelDialog cancelDialog = new CancelDialog(getString(Strings.cancelConfirm));
        cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                finish();
            }

            @Override
            public void onReject() {

            }
        });
        // Shown through the fragment manager under the tag cancel_dialog.
        cancelDialog.show(getSupportFragmentManager(), "cancel_dialog");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideDialogSendToServer() {
        loadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the back key never closes the screen without the
        // confirmation.
        showCancelDialog();
    }


    @Override
    public void onChangeEditUser() {
        // Called by the presenter only after a successful save, before the activity finishes.
        onFinishTask.onFinish();
    }

    @Override
    public void setEmail(String email) {
        emailEdit.setText(email);
    }

    @Override
    public void setNaam(String naam) {
        nameEdit.setText(naam);
    }

    @Override
    public void setNaamKhanvadegi(String naamKhanvadegi) {
        lastNameEdit.setText(naamKhanvadegi);
    }

    @Override
    public void setNaamSherkat(String naamSherkat) {
        companyNameEdit.setText(naamSherkat);
    }

    @Override
    public void setShomare(String shomare) {
        // The phone is only shown, not edited, so it goes to a plain text view.
        phoneView.setText(shomare);
    }

    @Override
    public void setTedadProjectEshteraki(String tedad) {
        companyProjectCountView.setText(tedad);
    }

    @Override
    public void setTedadProjectShakhsi(String tedad) {
        personalProjectCountView.setText(tedad);
    }

    @Override
    public void setTitle() {
        // setText with a resource id looks the string up from resources.
        titleView.setText(Strings.editUserTitle);
    }

    @Override
    public void showDialogSendToserver() {
        loadingDialog.show();
    }

    @Override
    public void showErrorCode(OnErrorCodeEnum onErrorCode) {
        // Error toasts pass 3 and the success toast passes 1 as the last argument to
        // ToastUtils.show.
        ToastUtils.show(this, onErrorCode.getErrorMessage(this), ToastUtils.DEFAULT_DURATION, 3);
    }

    @Override
    public void showErrorCodeValidation(ValidationErrorCodeEditUserEnum error) {
        ToastUtils.show(this, error.getErrorMessage(this), ToastUtils.DEFAULT_DURATION, 3);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.show(this, message, ToastUtils.DEFAULT_DURATION, 3);
    }

    @Override
    public void showMessageSuccess(String message) {
        ToastUtils.show(this, message, ToastUtils.DEFAULT_DURATION, 1);
    }

}
