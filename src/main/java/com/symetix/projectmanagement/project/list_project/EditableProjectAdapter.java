/*
 * Binds project rows for the editable list and turns row gestures into dialogs, deletions and
 * project switches. One row is special: the row whose server id equals the id read from
 * UserSession at construction. That row shows the badge instead of the icon, refuses deletion and
 * ignores plain clicks, and tapping its badge resets sync state and restarts the app. A click on
 * any other row switches to that project. A long press on any row opens the edit/delete menu.
 * Delete goes through a confirmation dialog and then a server DELETE request, and edit opens
 * AddProjectActivity in edit mode.
 */
package com.symetix.projectmanagement.project.list_project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.data.ProjectUser;
import com.symetix.projectmanagement.dialog.LoadingDialog;
import app.project.SyncHelper;
import app.project.UserSession;
import app.resids.StringRes;
import com.symetix.projectmanagement.utils.ToastUtils;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.EditDeleteDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.SelectMenuInterface;
import com.symetix.projectmanagement.model.server.upload.ProjectService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.project.add_project.AddProjectActivity;

import java.util.List;

// Adapter for mode 0: long press opens the edit/delete menu, a click selects the project.
public class EditableProjectAdapter extends BaseProjectAdapter {
    /**
     * Read once in the constructor and set to null when the lookup throws. When it is null no row
     * matches, so every row can be selected and deleted.
     */
    private Long currentUserId;

    EditableProjectAdapter(Activity activity, List items, FragmentManager fragmentManager) {
        super(activity, items, fragmentManager);
        try {
            currentUserId = UserSession.getCurrentServerId();
        } catch (Exception e) {e.printStackTrace(); currentUserId = null;}
    }

    /**
     * The static helpers ending in For pass each call on to the instance, so the anonymous
     * listeners below can reach private members through the class.
     */
    static Long getCurrentUserId(EditableProjectAdapter adapter) {
        return adapter.currentUserId;
    }

    static void requestCancelFor(EditableProjectAdapter adapter, ProjectUser projectUser) {
        adapter.requestCancel(projectUser);
    }

    static void deleteProjectFor(EditableProjectAdapter adapter, ProjectUser projectUser) {
        adapter.deleteProject(projectUser);
    }

    static void openEditProjectFor(EditableProjectAdapter adapter, ProjectUser projectUser) {
        adapter.openEditProject(projectUser);
    }

    static void selectProjectFor(EditableProjectAdapter adapter, ProjectUser projectUser) {
        adapter.selectProject(projectUser);
    }

    static void showItemMenuFor(EditableProjectAdapter adapter, ProjectUser projectUser) {
        adapter.showItemMenu(projectUser);
    }

    static void clearCurrentProjectFor(EditableProjectAdapter adapter) {
        adapter.clearCurrentProject();
    }

    private void requestCancel(ProjectUser projectUser) {
        // The matching row only gets a warning toast. For other rows, deletion starts only from
        // the confirmation dialog's accept callback.
        if (currentUserId != null && currentUserId.equals(projectUser.getServerId())) ToastUtils.showToast(getActivity(), getActivity().getString(StringRes.current_project_warning), ToastUtils.TOAST_STYLE, 3);
        else
        {
            CancelDialog cancelDialog = new CancelDialog(getActivity().getString(StringRes.delete_project_confirm));
            cancelDialog.setOnSelectListener(new AcceptRejectCancelInterface() {
                @Override
                public void onAccept() {
                    EditableProjectAdapter.deleteProjectFor(EditableProjectAdapter.this, projectUser);
                }
                @Override
                public void onReject() {}
            });
            cancelDialog.show(getFragmentManager(), "cancel_dialog");
        }
    }

    /**
     * The loading dialog stays up until the server callback. Both onFinish and onFinishErrorCode
     * dismiss it, and a state that is neither final error nor final success dismisses it without a
     * toast.
     */
    private void deleteProject(ProjectUser projectUser) {
        LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        SendDataHandeler sendDataHandeler = new ProjectService(projectUser, TypeActionServerEnum.DELETE);
        sendDataHandeler.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onChangeStateSendData(List syncDetails) {}
            @Override
            public void onFinish(String message, StateSendDataToServerEnum state) {
                loadingDialog.dismiss();
                if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    ToastUtils.showToast(getActivity(), message, ToastUtils.TOAST_STYLE, 3);
                } else if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    // On success the finish listener runs before the toast. In ProjectActivity
                    // mode 0 that listener reloads and refilters the list, so the deleted row
                    // disappears.
                    getFinishListener().onFinish();
                    ToastUtils.showToast(getActivity(), message, ToastUtils.TOAST_STYLE, 1);
                }
            }
            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                loadingDialog.dismiss();
                ToastUtils.showToast(getActivity(), onErrorCodeEnum.getErrorMessage(getActivity()), ToastUtils.TOAST_STYLE, 3);
            }
        });
        sendDataHandeler.send();
    }

    private void openEditProject(ProjectUser projectUser) {
        ((ProjectActivity)getActivity()).setEditMode(true);
        Intent intent = new Intent(getActivity(), AddProjectActivity.class);
        // The edit screen receives the project's getId value, not its server id.
        intent.putExtra("id_project_edit", projectUser.getId());
        getActivity().startActivity(intent);
    }

    private void selectProject(ProjectUser projectUser) {
        // Stores the chosen project in the session and then restarts to the start page.
        UserSession.setCurrentProjectId(projectUser);
        MyApplication.restartToStartPage();
    }

    private void showItemMenu(ProjectUser projectUser) {
        EditDeleteDialog editDeleteDialog = new EditDeleteDialog();
        editDeleteDialog.setSelectMenuListener(new SelectMenuInterface() {
            @Override
            public void onDelete() {
                EditableProjectAdapter.requestCancelFor(EditableProjectAdapter.this, projectUser);
            }
            @Override
            public void onEdit() {
                EditableProjectAdapter.openEditProjectFor(EditableProjectAdapter.this, projectUser);
            }
        });
        editDeleteDialog.show(getFragmentManager(), "edit_delete_dialog");
    }

    private void clearCurrentProject() {
        // Overwrites the base sync value and the sync detail for the session's server id, and only
        // then restarts.
        SyncHelper.setBaseSync("");
        SyncHelper.setProjectSyncDetail(UserSession.getCurrentServerId(), "");
        MyApplication.restartToStartPage();
    }

    @Override
    public void bindProjectItem(ProjectViewHolder holder, ProjectUser projectUser) {
        // Both branches set both views because holders are recycled: a holder that last showed the
        // matching row must get its icon back and its badge hidden.
        if (currentUserId != null && currentUserId.equals(projectUser.getServerId()))
        {
            holder.iconImage.setVisibility(View.GONE);
            holder.ownerBadge.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.ownerBadge.setVisibility(View.GONE);
        }
        holder.ownerBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match is checked again at click time, so only the matching row clears sync
                // state and restarts.
                if (EditableProjectAdapter.getCurrentUserId(EditableProjectAdapter.this) != null && EditableProjectAdapter.getCurrentUserId(EditableProjectAdapter.this).equals(projectUser.getServerId()))
                {
                    EditableProjectAdapter.clearCurrentProjectFor(EditableProjectAdapter.this);
                }
            }
        });
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                EditableProjectAdapter.showItemMenuFor(EditableProjectAdapter.this, projectUser);
                // Returning true consumes the long press, so the row's click listener
                // does not fire when the finger lifts.
                return true;
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the matching row does nothing. A click on any other row, or on every
                // row when the id is null, switches to that project.
                if (EditableProjectAdapter.getCurrentUserId(EditableProjectAdapter.this) == null || !EditableProjectAdapter.getCurrentUserId(EditableProjectAdapter.this).equals(projectUser.getServerId())) selectProject(projectUser);
            }
        });
    }
}
