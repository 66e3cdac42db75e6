/*
 * Binds each row of the first-level list in normal browsing mode and wires the row's actions.
 * setControllerItem fills the code and the description, and picks which of two layouts is shown.
 * Clicks in the coding area report to a listener held in a static field. A tap on the data area
 * opens the second-level list, and a long press opens an edit/delete menu whose delete path sends
 * a DELETE request and relaunches the activity on success.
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

public class NormalAjzaSakht1Adapter extends AjzaSakht1Adapter {
    /**
     * One listener is shared by every instance, so the one set last receives onShow from all rows.
     * The click handlers call it without a null check, so it must be set before rows can be
     * clicked.
     */
    private static OnSelectElementToSHowCodingInterface onSelectElementToSHowCodingInterface;
    /**
     * Only compared against one when the data area is tapped. The constructor value always
     * replaces this initial zero.
     */
    private int tedadAjza =0;

    public static void setOnSelectElementToSHowCodingInterface(OnSelectElementToSHowCodingInterface onSelectElementToSHowCodingInterface) {
        NormalAjzaSakht1Adapter.onSelectElementToSHowCodingInterface = onSelectElementToSHowCodingInterface;
    }

    NormalAjzaSakht1Adapter(Activity activity, boolean isCoding, int tedadAjza, FragmentManager fm) {
        super(activity, isCoding, fm);
        this.tedadAjza = tedadAjza;
    }

    /**
     * Runs once per bound row. isShowCoding chooses the coding layout over the data layout, and
     * isCoding() from the parent decides whether the code label appears at all.
     */
    @Override
    public void setControllerItem(ItemListViewHolder holder, final AjzaSakhtDB ajzaSakht1, boolean isShowCoding) {
        if (isCoding()) {
            holder.textCodeHesabdari.setVisibility(View.VISIBLE);
            // A null code clears the field rather than leaving whatever text the view held before.
            if (ajzaSakht1.getCode() != null) {
                holder.codeHesabdari.setText(ShowNumberUtils.persianNumber(ajzaSakht1.getCode()));
            } else {
                holder.codeHesabdari.setText("");
            }
        } else {
            holder.textCodeHesabdari.setVisibility(View.GONE);
        }
        // With no sharh, the row shows the tozihat_title string as a placeholder.
        if (ajzaSakht1.getSharh() == null) {
            holder.textTozihat.setText(getActivity().getString(R.string.tozihat_title));
        } else {
            holder.textTozihat.setText(ajzaSakht1.getSharh());
        }
        if(isShowCoding){
            holder.layoutCoding.setVisibility(View.VISIBLE);
            holder.layoutData.setVisibility(View.GONE);
        }else{
            holder.layoutCoding.setVisibility(View.GONE);
            holder.layoutData.setVisibility(View.VISIBLE);
        }

        // A tap on the coding area passes null to onShow, while a tap on the code label passes
        // this item's server id, so the listener can tell the two apart.
        holder.layoutCoding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectElementToSHowCodingInterface.onShow(null);
            }
        });
        holder.textCodeHesabdari.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectElementToSHowCodingInterface.onShow(ajzaSakht1.getServerId());
            }
        }));

        holder.layoutData.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMenu(ajzaSakht1);
                // Returning true consumes the long press, so the normal click is not delivered
                // when the finger lifts.
                return true;
            }
        });

        holder.layoutData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With tedadAjza of 1 a tap does nothing; with 2 or more it opens
                // AjzaSakht2Activity for this item.
                if(tedadAjza>1) {
                    Intent intent = new Intent(getActivity(), AjzaSakht2Activity.class);
                    // The next activity receives this item's server id as its parent key, and the
                    // type value 0 is passed as is.
                    intent.putExtra("id_ajza_sakht1_for_get_ajza2", ajzaSakht1.getServerId());
                    intent.putExtra("type_call_ajza_sakhat2", 0);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * A new menu dialog is built for each long press, and its two choices route to the edit screen
     * or to delete.
     */
    private void showMenu(AjzaSakhtDB ajzaSakht1) {
        MenuLongClickDialog menuLongClickDialog = new MenuLongClickDialog();
        menuLongClickDialog.setSelectMenuInterface(new SelectMenuInterface() {
            @Override
            public void onEdit() {
                ((AjzaSakht1Activity) getActivity()).initInterface();
                Bundle bundle = new Bundle();
                // The edit screen gets the item's server id as a long under id_edit.
                bundle.putLong("id_edit", ajzaSakht1.getServerId());
                Intent intent = new Intent(getActivity(), AddAjzaSakhtActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

            @Override
            public void onDelete() {
                delete(ajzaSakht1);
            }
        });
        menuLongClickDialog.show(getFm(), "edit_delete_dialog");
    }

    /**
     * Nothing is sent until the user accepts the confirmation; only then do the progress dialog
     * and the DELETE request start.
     */
    private void delete(AjzaSakhtDB ajzaSakht1) {
        CancelDialog cancelDialog = new CancelDialog(getActivity().getString(R.string.delete_mored));
        cancelDialog.setAcceptRejectCancelInterface(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                SendDataToSeverDialog sendDataToSeverDialog = new SendDataToSeverDialog(getActivity());
                sendDataToSeverDialog.show();
                AjzaSakhtService ajzaSakhtService = new AjzaSakhtService(ajzaSakht1, TypeActionServerEnum.DELETE);
                ajzaSakhtService.setOnMessageResultServer(new OnMessageResultServer() {
                    @Override
                    public void onFinish(String message, StateSendDataToServerEnum state) {
                        sendDataToSeverDialog.dismiss();
                        // The progress dialog is dismissed for every result, but a toast appears
                        // only for FINAL_SUCCESS or FINAL_ERROR.
                        if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                            MDToast.makeText(getActivity(), message, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                            // Finishing the activity and starting it again with its own intent
                            // rebuilds the list without the deleted row.
                            getActivity().finish();
                            getActivity().startActivity(getActivity().getIntent());
                        } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                            MDToast.makeText(getActivity(), message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onChangeStateSendData(List<StateSendDataToServerEnum> states) {

                    }

                    // Error-code results also close the progress dialog and show the enum's
                    // localized message.
                    @Override
                    public void onFinishErrorCode(OnErrorCodeEnum callBackError) {
                        sendDataToSeverDialog.dismiss();
                        MDToast.makeText(getActivity(), callBackError.getStringError(getActivity()), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
                // The listener is attached first, so it is in place before the request runs.
                ajzaSakhtService.sendData();
            }

            @Override
            public void onReject() {

            }
        });
       cancelDialog.show(getFm(),"cancel_dialog");
    }
}
