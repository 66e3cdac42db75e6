/*
 * Binds one row of a list to a ProjectTask and wires its controls to navigation, a selection
 * callback and an edit/delete flow. Tapping the row can open AjzaSakht2Activity for the task, a
 * long press opens an edit/delete menu, and the add and action buttons report to a listener kept
 * in a static field, so every instance uses whichever listener was set last. Deleting first asks
 * for confirmation, then sends an AjzaSakhtService DELETE request. Its callbacks dismiss a loading
 * dialog and, on success, relaunch the host activity with its own intent.
 */
package com.symetix.projectmanagement.ajza_sakht.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.ProjectTask;
import com.symetix.projectmanagement.utils.NumberFormatter;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.ToastUtils;
import viewholder.AjzaSakhtViewHolder;

import com.symetix.projectmanagement.ajza_sakht.add.AddAjzaSakhtActivity;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.EditDeleteDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.SelectMenuInterface;
import com.symetix.projectmanagement.model.server.upload.AjzaSakhtService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;

import java.util.List;

public class AjzaSakht1Item extends BaseAjzaSakhtAdapter {

    /**
     * Depth of the list this adapter serves; only values above 1 make a row tap open the next
     * level.
     */
    private int level;
    /**
     * Static, so it is shared by every AjzaSakht1Item and replaced by each setOnShowListener call;
     * it must be set before either button is tapped, because the click handlers call onShow on it
     * directly.
     */
    private static OnSelectElementToSHowCodingInterface onShowListener;

    AjzaSakht1Item(Activity activity, boolean selectable, int level, FragmentManager supportFragmentManager) {
        super(activity, selectable, supportFragmentManager);
        this.level = level;
    }

    /**
     * Two flags drive visibility: the adapter's own isSelectable() shows the action button and the
     * description, while the selectable argument swaps the add button for the row layout. For
     * example, with the argument true the row is GONE, so only the add button can take taps and
     * the row's click and long-press handlers cannot be reached. Listeners are set again on every
     * bind, so a reused holder acts on the task now bound to it.
     */
    @Override
    public void bindItem(AjzaSakhtViewHolder holder, final ProjectTask task, boolean selectable) {
        if (isSelectable()) {
            holder.actionButton.setVisibility(View.VISIBLE);
            // A null description clears the text, so a reused row does not keep the previous
            // task's value.
            if (task.getDescription() != null)
                holder.dateText.setText(NumberFormatter.format(task.getDescription()));
            else
                holder.dateText.setText("");
        } else
            holder.actionButton.setVisibility(View.GONE);

        // A task without a code shows the no_code string resource instead of an empty title.
        if (task.getCode() == null)
            holder.titleText.setText(getActivity().getString(StringRes.no_code));
        else
            holder.titleText.setText(task.getCode());
        if (selectable) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.rowLayout.setVisibility(View.GONE);
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.rowLayout.setVisibility(View.VISIBLE);
        }

        // Passing null reports no particular task, unlike the action button, which passes the task
        // id.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnShowListener().onShow(null);
            }
        });

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnShowListener().onShow(task.getId());
            }
        });
        holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                invokeEditMenu(task);
                // Returning true consumes the long press, so the row's click listener does not
                // also run when the finger lifts.
                return true;
            }
        });
        // At level 2 or higher, the tapped task's id is sent as the parent for the next screen
        // along with call type 0; at level 1 or lower, a tap does nothing.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (level > 1) {
                    Intent intent = new Intent(getActivity(), AjzaSakht2Activity.class);
                    intent.putExtra("id_ajza_sakht1_for_get_ajza2", task.getId());
                    intent.putExtra("type_call_ajza_sakhat2", 0);
                    getActivity().startActivity(intent);
                }

            }
        });
    }

    /**
     * Only onAccept sends the request; rejecting leaves the list untouched.
     */
    private void showDeleteDialog(final ProjectTask task) {
        CancelDialog cancelDialog = new CancelDialog(getActivity().getString(StringRes.delete_confirm_message));
        cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                // Shown before send() and dismissed in both onFinish and onFinishErrorCode, so it
                // closes on either outcome.
                final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
                loadingDialog.show();
                SendDataHandeler sendDataHandeler = new AjzaSakhtService(task, TypeActionServerEnum.DELETE);

                sendDataHandeler.setOnMessageResultServer(new OnMessageResultServer() {
                    @Override
                    public void onFinish(String message, StateSendDataToServerEnum stateSendDataToServerEnum) {
                        loadingDialog.dismiss();
                        // Only the two final states show a toast; any other state passed here just
                        // dismisses the loading dialog.
                        if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_SUCCESS) {
                            ToastUtils.show(getActivity(), message, ToastUtils.DEFAULT_DURATION, 1);
                            // Finishing and then starting the same intent rebuilds the screen, so
                            // the deleted row is no longer listed.
                            getActivity().finish();
                            getActivity().startActivity(getActivity().getIntent());
                        } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                            ToastUtils.show(getActivity(), message, ToastUtils.DEFAULT_DURATION, 3);
                        }
                    }

                    // Intermediate state changes are ignored; only final results matter to this
                    // row.
                    @Override
                    public void onChangeStateSendData(List<StateSendDataToServerEnum> stateSendDataToServerEnums) {

                    }

                    @Override
                    public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                        loadingDialog.dismiss();
                        ToastUtils.show(getActivity(), onErrorCodeEnum.getErrorMessage(getActivity()), ToastUtils.DEFAULT_DURATION, 3);
                    }
                });
                sendDataHandeler.send();
            }

            @Override
            public void onReject() {
            }
        });
        cancelDialog.show(getFragmentManager(), "cancel_dialog");
    }

    /**
     * Replaces the listener for all instances at once, since the field is static.
     */
    public static void setOnShowListener(OnSelectElementToSHowCodingInterface onShowListener1) {
        onShowListener = onShowListener1;
    }

    private void invokeEditMenu(final ProjectTask task) {
        showEditDeleteDialog(task);
    }

    private void showEditDeleteDialog(final ProjectTask task) {
        EditDeleteDialog editDeleteDialog = new EditDeleteDialog();
        editDeleteDialog.setSelectMenuListener(new SelectMenuInterface() {
            @Override
            public void onDelete() {
                invokeDelete(task);
            }

            // The host activity must be an AjzaSakht1Activity, because it is cast before
            // openAddAjza is called; the task id then goes to AddAjzaSakhtActivity under
            // "id_edit".
            @Override
            public void onEdit() {
                ((AjzaSakht1Activity) getActivity()).openAddAjza();
                Bundle bundle = new Bundle();
                bundle.putLong("id_edit", task.getId());
                Intent intent = new Intent(getActivity(), AddAjzaSakhtActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        editDeleteDialog.show(getFragmentManager(), "edit_delete_dialog");
    }

    private static OnSelectElementToSHowCodingInterface getOnShowListener() {
        return onShowListener;
    }

    /**
     * Routes the menu's delete choice through the confirmation dialog.
     */
    private void invokeDelete(ProjectTask task) {
        showDeleteDialog(task);
    }
}
