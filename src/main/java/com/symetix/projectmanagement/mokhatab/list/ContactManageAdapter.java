/*
 * Adapts the contact list for managing contacts. Each row's action area is hidden, and a long
 * press opens an edit/delete menu. Edit opens AddMokhatabActivity with the contact id. Delete asks
 * for confirmation, then sends a DELETE request through ContactService while a loading dialog is
 * shown. On final success the hosting activity finishes and restarts with its own intent, so the
 * list is built again; failures show a toast with the server message or the error code's text.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.EditDeleteDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.SelectMenuInterface;
import com.symetix.projectmanagement.model.server.upload.ContactService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.mokhatab.add.AddMokhatabActivity;

import app.data.ContactDetails;
import com.symetix.projectmanagement.model.entity.ContactListItem;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactManageAdapter extends ContactListAdapter {

    ContactManageAdapter(Activity activity, FragmentManager fragmentManager) {
        super(activity, fragmentManager);
    }

    /**
     * Confirmation comes before any network call: only onAccept sends anything, and rejecting
     * leaves everything as it was.
     */
    private void showDeleteDialog(ContactDetails contact) {
        CancelDialog cancelDialog = new CancelDialog(getActivity().getString(StringRes.delete_contact_question));
        cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {

                // Both onFinish and onFinishErrorCode dismiss this dialog, so each terminal
                // callback must keep that dismissal or the dialog stays on screen.
                LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();

                // A delete passes the contact with two empty lists. The service is built per
                // request and only starts in send(), after the result listener is attached.
                SendDataHandeler handler = new ContactService(contact, new ArrayList<>(), new ArrayList<>(), TypeActionServerEnum.DELETE);
                handler.setOnMessageResultServer(new OnMessageResultServer() {
                    @Override
                    public void onFinish(String message, StateSendDataToServerEnum state) {
                        loadingDialog.dismiss();
                        if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                            ToastUtils.show(getActivity(), message, ToastUtils.DURATION, 1);
                            getActivity().finish();
                            // Finishing and then starting the same intent recreates the screen, so
                            // the list is rebuilt without the deleted contact.
                            getActivity().startActivity(getActivity().getIntent());
                        } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                            ToastUtils.show(getActivity(), message, ToastUtils.DURATION, 3);
                        }

                    }

                    @Override
                    public void onFinishErrorCode(OnErrorCodeEnum errorCode) {
                        loadingDialog.dismiss();
                        ToastUtils.show(getActivity(), errorCode.getErrorMessage(getActivity()), ToastUtils.DURATION, 3);
                    }

                    @Override
                    public void onChangeStateSendData(List listStates) {

                    }
                });
                handler.send();

            }

            @Override
            public void onReject() {

            }
        });

        cancelDialog.show(getFragmentManager(), "cancel_dialog");
    }

    private void showEditDeleteMenu(ContactDetails contact) {
        EditDeleteDialog editDeleteDialog = new EditDeleteDialog();
        editDeleteDialog.setSelectMenuListener(new SelectMenuInterface() {
            @Override
            public void onDelete() {
                showDeleteDialog(contact);
            }

            @Override
            public void onEdit() {
                Intent intent = new Intent(getActivity(), AddMokhatabActivity.class);
                // Editing passes only the contact id under the "id_contact" extra, not the contact
                // object.
                intent.putExtra("id_contact", contact.getId());
                getActivity().startActivity(intent);
            }
        });
        editDeleteDialog.show(getFragmentManager(), "edit_delete_dialog");
    }

    @Override
    public void bindContactExtras(ContactViewHolder holder, final ContactListItem item, int position) {
        // Management rows never show the action area, unlike the multi-select adapter, which uses
        // it as the selection mark.
        holder.actionLayout.setVisibility(View.GONE);
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showEditDeleteMenu(item.getContact());
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
    }
}
