/*
 * Binds each row of the second-level list in normal browsing mode. It shows the code and
 * description like the first-level adapter and reports coding clicks to a static listener. A long
 * press opens an edit/delete menu. Unlike the first level, a plain tap on the data area has no
 * action here, and the long press returns false. Delete asks for confirmation, sends a DELETE
 * through AjzaSakhtService behind a progress dialog, and relaunches the activity on success.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.ajza_sakht.add.AddAjzaSakhtActivity;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.MenuLongClickDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.SelectMenuInterface;
import com.symetix.projectmanagement.dialog.send_to_server_dialog.SendDataToSeverDialog;
import com.symetix.projectmanagement.model.database.AjzaSakhtDB;
import com.symetix.projectmanagement.model.server.upload.AjzaSakhtService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.utils.ShowNumberUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

public class NormalAjzaSakht2Adapter extends AjzaSakht2Adapter {
    /**
     * This listener is shared across all instances of this class only, separate from the
     * first-level adapter's. The handlers call it unchecked, so it must be set before a coding
     * click.
     */
    private static OnSelectElementToSHowCodingInterface onSelectElementToSHowCodingInterface;
    private long idAjza1;

    /**
     * Replaces the listener for every existing and future instance at once.
     */
    public static void setOnSelectElementToSHowCodingInterface(OnSelectElementToSHowCodingInterface onSelectElementToSHow) {
        NormalAjzaSakht2Adapter.onSelectElementToSHowCodingInterface = onSelectElementToSHow;
    }

    NormalAjzaSakht2Adapter(Activity activity, boolean isCoding, long idAjza1, FragmentManager fm) {
        super(activity, isCoding, fm);
        this.idAjza1 = idAjza1;
    }

    /**
     * Runs per bound row, setting the code label, the description and the visibility of the two
     * layouts from isCoding() and isShowCoding.
     */
    @Override
    public void setControllerItem(ItemListViewHolder holder, final AjzaSakhtDB ajzaSakht2, boolean isShowCoding) {
        if (isCoding()) {
            holder.textCodeHesabdari.setVisibility(View.VISIBLE);
            // A null code gives an empty field, so text from an earlier binding does not remain.
            if (ajzaSakht2.getCode() != null) {
                holder.codeHesabdari.setText(ShowNumberUtils.persianNumber(ajzaSakht2.getCode()));
            } else {
                holder.codeHesabdari.setText("");
            }
        } else {
            holder.textCodeHesabdari.setVisibility(View.GONE);
        }
        // A missing sharh falls back to the tozihat_title string.
        if (ajzaSakht2.getSharh() == null) {
            holder.textTozihat.setText(getActivity().getString(R.string.tozihat_title));
        } else {
            holder.textTozihat.setText(ajzaSakht2.getSharh());
        }
        // Exactly one of the two layouts is visible after this step.
        if(isShowCoding){
            holder.layoutCoding.setVisibility(View.VISIBLE);
            holder.layoutData.setVisibility(View.GONE);
        }else{
            holder.layoutCoding.setVisibility(View.GONE);
            holder.layoutData.setVisibility(View.VISIBLE);
        }

        // null means the coding area was tapped; the code label below sends the item's server id
        // instead.
        holder.layoutCoding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectElementToSHowCodingInterface.onShow(null);
            }
        });
        holder.textCodeHesabdari.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectElementToSHowCodingInterface.onShow(ajzaSakht2.getServerId());
            }
        }));

        holder.layoutData.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMenu(ajzaSakht2);
                // The long press is left unconsumed.
                return false;
            }
        });
    }

    /**
     * Each long press builds its own menu, and the chosen item is captured for the edit and delete
     * callbacks.
     */
    private void showMenu(AjzaSakhtDB ajzaSakht2) {
        MenuLongClickDialog menuLongClickDialog = new MenuLongClickDialog();
        menuLongClickDialog.setSelectMenuInterface(new SelectMenuInterface() {
            @Override
            public void onEdit() {
                ((AjzaSakht2Activity) getActivity()).initInterface();
                Bundle bundle = new Bundle();
                // The add screen opens in edit mode for this item via its server id under id_edit.
                bundle.putLong("id_edit", ajzaSakht2.getServerId());
                Intent intent = new Intent(getActivity(), AddAjzaSakhtActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

            @Override
            public void onDelete() {
                delete(ajzaSakht2);
            }
        });
        menuLongClickDialog.show(getFm(), "edit_delete_dialog");
    }

    /**
     * The request is built and sent only inside onAccept, so dismissing the confirmation sends
     * nothing.
     */
    private void delete(AjzaSakhtDB ajzaSakht2) {
        CancelDialog cancelDialog = new CancelDialog(getActivity().getString(R.string.delete_mored));
        cancelDialog.setAcceptRejectCancelInterface(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                SendDataToSeverDialog sendDataToSeverDialog = new SendDataToSeverDialog(getActivity());
                sendDataToSeverDialog.show();
                AjzaSakhtService ajzaSakhtService = new AjzaSakhtService(ajzaSakht2, TypeActionServerEnum.DELETE);
                ajzaSakhtService.setOnMessageResultServer(new OnMessageResultServer() {
                    @Override
                    public void onFinish(String message, StateSendDataToServerEnum state) {
                        // Every final result closes the progress dialog, and a toast is shown only
                        // for FINAL_SUCCESS or FINAL_ERROR.
                        sendDataToSeverDialog.dismiss();
                        if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                            MDToast.makeText(getActivity(), message, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                            // reload the list after a successful delete
                            getActivity().finish();
                            getActivity().startActivity(getActivity().getIntent());
                        } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                            MDToast.makeText(getActivity(), message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {

                    }

                    @Override
                    public void onFinishErrorCode(OnErrorCodeEnum callBackError) {
                        sendDataToSeverDialog.dismiss();
                        MDToast.makeText(getActivity(), callBackError.getStringError(getActivity()), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
                // The service gets its listener before sending, so the result is not missed.
                ajzaSakhtService.sendData();
            }

            @Override
            public void onReject() {

            }
        });
        cancelDialog.show(getFm(), "cancel_dialog");
    }
}
