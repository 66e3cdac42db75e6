/*
 * Plain contact list adapter with no selection: contact rows hide their tick and respond only to a
 * long press. The long press opens an edit or delete menu. Edit starts AddMokhatabActivity with
 * the contact's server id. Delete asks for confirmation and then sends a DELETE request through
 * ContactService behind a progress dialog. On final success it relaunches the current activity so
 * the screen is built again.
 */
package com.symetix.projectmanagement.mokhatab.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.MenuLongClickDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.SelectMenuInterface;
import com.symetix.projectmanagement.dialog.send_to_server_dialog.SendDataToSeverDialog;
import com.symetix.projectmanagement.model.database.ContactDB;
import com.symetix.projectmanagement.model.entity.MokhatbShowEntity;
import com.symetix.projectmanagement.model.server.upload.ContactService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.mokhatab.add.AddMokhatabActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

public class NormalMokhatabinAdapter extends MokhatabinAdapter {

    NormalMokhatabinAdapter(Activity activity, FragmentManager fm) {
        super(activity, fm);
    }

    @Override
    public void controllerMokhatabin(ContactViewHolder viewHolder,
                                     final MokhatbShowEntity mokhatbShowEntity, int position) {
        // Hidden because this adapter has no selection mode; rows are recycled, so the visibility
        // has to be set on every bind.
        viewHolder.layoutTike.setVisibility(View.GONE);
        // A new listener is set on each bind so that it captures this position's entity, not the
        // one a recycled row held before.
        viewHolder.contactLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longClickMokhatab(mokhatbShowEntity.getContact());
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void controllerHeaderContacts(GroupViewHolder viewHolder) {
        viewHolder.textGroup.setText(getActivity().getString(R.string.mokhatabin));
        viewHolder.layoutTike.setVisibility(View.GONE);
    }

    private void longClickMokhatab(ContactDB contact) {
        MenuLongClickDialog dialog = new MenuLongClickDialog();
        dialog.setSelectMenuInterface(new SelectMenuInterface() {
            @Override
            public void onEdit() {
                Intent intent = new Intent(getActivity(), AddMokhatabActivity.class);
                // Carries the server id under the "id_contact" key for the started activity to
                // read.
                intent.putExtra("id_contact", contact.getServerId());
                getActivity().startActivity(intent);
            }

            @Override
            public void onDelete() {
                deDelete(contact);
            }
        });
        dialog.show(getFm(), "edit_delete_dialog");
    }

    private void deDelete(ContactDB contact) {
        CancelDialog dialog = new CancelDialog(getActivity().getString(R.string.delete_contact));
        dialog.setAcceptRejectCancelInterface(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                // Shown before the request starts and dismissed first thing in both onFinish and
                // onFinishErrorCode, so either final callback clears it.
                final SendDataToSeverDialog sendToServerDialog = new SendDataToSeverDialog(getActivity());
                sendToServerDialog.show();

                ContactService contactService = new ContactService(contact,
                        new ArrayList<>(), new ArrayList<>(), TypeActionServerEnum.DELETE);
                contactService.setOnMessageResultServer(new OnMessageResultServer() {
                    @Override
                    public void onFinish(String message, StateSendDataToServerEnum result) {
                        sendToServerDialog.dismiss();
                        // Only FINAL_SUCCESS and FINAL_ERROR produce a toast; any other state just
                        // closes the progress dialog.
                        if (result == StateSendDataToServerEnum.FINAL_SUCCESS) {
                            MDToast.makeText(getActivity(), message, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                            // Finishing and then relaunching with the activity's own intent
                            // recreates the screen from scratch.
                            getActivity().finish();
                            getActivity().startActivity(getActivity().getIntent());
                        } else if (result == StateSendDataToServerEnum.FINAL_ERROR)
                            MDToast.makeText(getActivity(), message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }

                    @Override
                    public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                        sendToServerDialog.dismiss();
                        // The error enum supplies its own message text, resolved through the
                        // activity.
                        MDToast.makeText(getActivity(), onErrorCodeEnum.getStringError(getActivity()), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }

                    @Override
                    public void onChangeStateSendData(List<StateSendDataToServerEnum> progress) {

                    }
                });
                // The listener is attached before sendData, so no result callback can arrive
                // before it is set.
                contactService.sendData();
            }

            // Rejecting sends no request.
            @Override
            public void onReject() {

            }
        });
        dialog.show(getFm(), "cancel_dialog");
    }
}
