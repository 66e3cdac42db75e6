/*
 * Binds one row of a list built on AjzaSakhtSecondaryAdapter to a ProjectTask. It has the same
 * buttons, long-press menu and delete flow as AjzaSakht1Item, but no row tap that opens a further
 * level. The add and action buttons report to a static listener that is separate from the one in
 * AjzaSakht1Item. Edit casts the host to AjzaSakht2Activity, and a successful delete relaunches
 * that activity with its own intent.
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

public class AjzaSakht2Item extends AjzaSakhtSecondaryAdapter {

    private long parentId;
    /**
     * Static and separate from AjzaSakht1Item's field; each setOnShowListener call replaces it for
     * every AjzaSakht2Item, and it must be set before either button is tapped.
     */
    private static OnSelectElementToSHowCodingInterface onShowListener;

    AjzaSakht2Item(Activity activity, boolean selectable, long parentId, FragmentManager supportFragmentManager) {
        super(activity, selectable, supportFragmentManager);
        this.parentId = parentId;
    }

    /**
     * isSelectable() controls the action button and the description text, while the selectable
     * argument chooses between the add button and the row. With the argument true, the row is GONE
     * and its long press cannot be triggered. Listeners are set again on each bind, so they follow
     * the task now bound.
     */
    @Override
    public void bindItem(AjzaSakhtViewHolder holder, final ProjectTask task, boolean selectable) {
        if (isSelectable()) {
            holder.actionButton.setVisibility(View.VISIBLE);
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

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null reports no particular task; the action button below passes the task
                // id instead.
                getOnShowListener().onShow(null);
            }
        });

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnShowListener().onShow(task.getId());
            }
        });
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // may still run when the finger lifts.
        holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                invokeEditMenu(task);
                return false;
            }
        });
    }

    /**
     * Only onAccept sends the DELETE request; rejecting does nothing.
     */
    private void showDeleteDialog(final ProjectTask task) {
        CancelDialog cancelDialog = new CancelDialog(getActivity().getString(StringRes.delete_confirm_message));
        cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
            @Override
            public void onAccept() {
                // Dismissed in both onFinish and onFinishErrorCode, so it closes on any final
                // outcome.
                final LoadingDialog loadingDialog = new LoadingDialog((getActivity()));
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
                            // Finishing and starting the same intent rebuilds the screen without
                            // the deleted row.
                            getActivity().finish();
                            getActivity().startActivity(getActivity().getIntent());
                        } else if (stateSendDataToServerEnum == StateSendDataToServerEnum.FINAL_ERROR) {
                            ToastUtils.show(getActivity(), message, ToastUtils.DEFAULT_DURATION, 3);
                        }
                    }

                    // Intermediate state changes are ignored here.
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

            // The host activity must be an AjzaSakht2Activity, because it is cast before
            // openAddAjza is called; the task id then goes to AddAjzaSakhtActivity under
            // "id_edit".
            @Override
            public void onEdit() {
                ((AjzaSakht2Activity) getActivity()).openAddAjza();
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

    private void invokeDelete(ProjectTask task) {
        showDeleteDialog(task);
    }

}
