/*
 * Screen for creating a contact or editing an existing one. onCreate first decides the mode from
 * the intent's "id_contact" extra, loading the stored contact and its relations when one is found.
 * It then binds the views, wires the buttons and fills the fields in edit mode. Saving validates
 * the form, copies the fields into the contact object and sends it through ContactService as STORE
 * or UPDATE while a loading dialog shows. On final success the static finish listener, if one is
 * set, receives the saved contact and the screen closes.
 */
package com.symetix.projectmanagement.mokhatab.add;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.chose_one_item.ChoseOneItemDialog;
import com.symetix.projectmanagement.dialog.chose_one_item.SelectOneItemInterface;
import com.symetix.projectmanagement.model.server.upload.ContactService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import app.data.ContactDetails;
import app.enums.ActorType;
import app.enums.PartnerType;
import app.project.CodingRepository;
import app.project.ContactRepository;
import app.project.UserSession;
import resources.IdRes;
import resources.LayoutRes;
import app.resids.StringRes;

import com.symetix.projectmanagement.dialog.LoadingDialog;
import com.symetix.projectmanagement.model.entity.OptionItem;
import com.symetix.projectmanagement.utils.ToastUtils;
import ui.ImagePickerActivity;
import com.symetix.projectmanagement.utils.ActivityUtils;
import com.symetix.projectmanagement.utils.NumberFormatter;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import java.util.ArrayList;
import java.util.List;

public class AddMokhatabActivity extends ImagePickerActivity {

    /**
     * Static, so one listener serves every instance of this screen; the contact list screen sets
     * it and clears it again in its onDestroy.
     */
    private static OnFinishAddContactInterface finishListener;
    private DCEditText firstNameEdit;
    private DCEditText lastNameEdit;
    private DCEditText numberEdit;
    private DCTextView contactTypeText;
    private DCTextView saveButton;
    private DCTextView titleText;
    private RelativeLayout typeLayout;
    private LinearLayout cancelButton;
    private RelativeLayout detailsLayout;
    /**
     * Starts empty for add mode and is replaced by the stored record in edit mode; the type picker
     * and readInputs write into whichever object is current.
     */
    private ContactDetails contact = new ContactDetails();
    /**
     * Relation records sent along with the contact: empty for a new contact, loaded from
     * CodingRepository in edit mode.
     */
    private List relations = new ArrayList();
    private boolean editMode = false;

    static OnFinishAddContactInterface getFinishListener() {
        return finishListener;
    }

    /**
     * Rejects the form only when both name fields are exactly empty, so a first name alone or a
     * last name alone passes, and whitespace counts as text. A rank of 0 means no type has been
     * picked yet; only the type dialog or a loaded contact changes it.
     */
    private boolean validateInput() {

        if (firstNameEdit.getText().toString().equals("") && lastNameEdit.getText().toString().equals("")) {
            ToastUtils.showToast(this, getString(StringRes.msgNameRequired), ToastUtils.TOAST_STYLE, 3);
            return false;
        }

        if (contact.getRank() == 0) {
            ToastUtils.showToast(this, getString(StringRes.msgTypeRequired), ToastUtils.TOAST_STYLE, 3);
            return false;
        }

        return true;
    }

    /**
     * Runs only after validation passes. The parent id is set to the current session's server id
     * on every save, edit mode included. The number field's digits go through setEmail, the same
     * field that showContactData formats back into the number box.
     */
    private void readInputs() {

        contact.setParentId(UserSession.getCurrentServerId());
        contact.setFirstName(firstNameEdit.getText().toString());
        contact.setLastName(lastNameEdit.getText().toString());
        contact.setEmail(numberEdit.getNumberString());
    }

    private void setupClickListeners() {

        titleText.setText(StringRes.titleAddContact);

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (validateInput()) {

                    readInputs();

                    LoadingDialog loadingDialog = new LoadingDialog(AddMokhatabActivity.this);
                    loadingDialog.show();

                    // editMode, fixed in onCreate, is the only thing that decides between STORE
                    // and UPDATE.
                    final ContactService contactService;
                    if (editMode) {
                        contactService = new ContactService(contact, relations, new ArrayList<>(), TypeActionServerEnum.UPDATE);
                    } else {
                        contactService = new ContactService(contact, relations, new ArrayList<>(), TypeActionServerEnum.STORE);
                    }

                    // Both callbacks dismiss the loading dialog before anything else, so it never
                    // stays up after the service reports back.
                    contactService.setOnMessageResultServer(new OnMessageResultServer() {

                        @Override
                        public void onFinishErrorCode(OnErrorCodeEnum oece) {

                            loadingDialog.dismiss();
                            ToastUtils.showToast(AddMokhatabActivity.this, oece.getErrorMessage(AddMokhatabActivity.this), ToastUtils.TOAST_STYLE, 3);
                        }

                        @Override
                        public void onFinish(String message, StateSendDataToServerEnum state) {

                            loadingDialog.dismiss();

                            // States other than FINAL_SUCCESS and FINAL_ERROR only close the
                            // loading dialog, with no toast, and the screen stays open.
                            if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {

                                ToastUtils.showToast(AddMokhatabActivity.this, message, ToastUtils.TOAST_STYLE, 1);

                                // Without a registered listener the screen only closes.
                                OnFinishAddContactInterface listener = AddMokhatabActivity.getFinishListener();
                                if (listener != null) {
                                    // The listener gets what the service's getContactDB returns
                                    // rather than this screen's contact field.
                                    listener.onFinishAdd(contactService.getContactDB());
                                }

                                finish();
                            } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {

                                ToastUtils.showToast(AddMokhatabActivity.this, message, ToastUtils.TOAST_STYLE, 3);

                            }
                        }

                        @Override
                        public void onChangeStateSendData(List stateList) {
                        }
                    });
                    contactService.send();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CancelDialog cancelDialog = new CancelDialog(getString(StringRes.msgCancelConfirm));
                // Accepting closes the screen without saving; rejecting does nothing and the form
                // keeps its input.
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

        typeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each option's value must be a PartnerType, since onSelect casts it. The chosen
                // type's int value becomes the rank that validateInput checks against 0, and its
                // label replaces the type text.
                ChoseOneItemDialog choseOneItemDialog = new ChoseOneItemDialog(PartnerType.toItemList(),
                        getString(StringRes.titleSelectType));
                choseOneItemDialog.setOnSelectListener(new SelectOneItemInterface() {

                    @Override
                    public void onSelect(OptionItem o) {

                        contact.setRank(((PartnerType) o.getValue()).getValue());
                        contactTypeText.setText(o.getLabel());
                    }
                });
                choseOneItemDialog.show(getSupportFragmentManager(), "chose_one_item_dialog");
            }
        });
    }

    /**
     * A missing extra gives -1, and any id of 0 or less means add mode. An id that finds no stored
     * contact for the current server id also leaves the empty contact and editMode false. Example:
     * extra 42 matching a record replaces contact, loads its relations by its getId and switches
     * to edit mode.
     */
    private void loadContactFromIntent() {

        long id = getIntent().getLongExtra("id_contact", -1);
        if (id > 0) {

            ContactDetails found = ContactRepository.findByServerId(UserSession.getCurrentServerId(), id);
            if (found != null) {

                contact = found;
                relations = CodingRepository.loadByModel(ActorType.CONTACT, contact.getId());
                editMode = true;
            }
        }
    }

    private void bindViews() {

        saveButton = this.findViewById(IdRes.btnSave);
        cancelButton = this.findViewById(IdRes.btnCancel);
        titleText = this.findViewById(IdRes.txtTitle);
        contactTypeText = this.findViewById(IdRes.txtContactType);
        detailsLayout = this.findViewById(IdRes.layoutDetails);
        typeLayout = this.findViewById(IdRes.layoutContactType);
        firstNameEdit = this.findViewById(IdRes.edtFirstName);
        lastNameEdit = this.findViewById(IdRes.edtLastName);
        numberEdit = this.findViewById(IdRes.edtNumber);
    }

    /**
     * Fills the form only in edit mode. Null name or number values are skipped so those inputs
     * stay empty, and the stored rank is mapped back to its PartnerType label.
     */
    private void showContactData() {

        if (editMode) {

            if (contact.getFirstName() != null) {
                firstNameEdit.setText(contact.getFirstName());
            }

            if (contact.getLastName() != null) {
                lastNameEdit.setText(contact.getLastName());
            }

            if (contact.getEmail() != null) {
                numberEdit.setText(NumberFormatter.format(contact.getEmail()));
            }

            contactTypeText.setText(PartnerType.fromValue(contact.getRank()).getLabel());
        }
    }

    public static void setFinishListener(OnFinishAddContactInterface finishListener) {
        AddMokhatabActivity.finishListener = finishListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.activityAddContact);

        ActivityUtils.setupStatusBar(this);

        // Must run before showContactData, which reads editMode and the loaded contact, and before
        // any save click, which picks STORE or UPDATE from editMode.
        loadContactFromIntent();
        bindViews();
        setupClickListeners();
        showContactData();
    }
}
