/*
 * Binds project rows for the regular project list, treating as current the row whose project id
 * equals the server project id read once in the constructor. The current row shows the sync
 * control, and tapping it empties both sync times and calls restartApp; tapping any other row
 * selects it. A long press opens an edit/delete menu. Edit launches AddProjectActivity with the
 * project's server id. Delete is refused for the current project; otherwise it asks for
 * confirmation, sends a DELETE through ProjectService, and reports the result with toasts and the
 * onChange callback.
 */
package com.symetix.projectmanagement.project.list_project;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.R;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.dialog.cancel_dialog.AcceptRejectCancelInterface;
import com.symetix.projectmanagement.dialog.cancel_dialog.CancelDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.MenuLongClickDialog;
import com.symetix.projectmanagement.dialog.edit_delete_dialog.SelectMenuInterface;
import com.symetix.projectmanagement.dialog.send_to_server_dialog.SendDataToSeverDialog;
import app.data.ProjectUser;
import com.symetix.projectmanagement.model.database_utils.SyncUtils;
import com.symetix.projectmanagement.model.database_utils.UserUtils;
import com.symetix.projectmanagement.model.server.upload.ProjectService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.project.add_project.AddProjectActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

public class NormalProjectAdapter extends ProjectAdapter {

    /**
     * Server id of the project in use, read once at construction; null when reading it threw, in
     * which case no row counts as current and every row opens on tap.
     */
    private Long currentServerIdProject;

    NormalProjectAdapter(Activity activity, List<ProjectUser> projects, FragmentManager fragmentManager) {
        super(activity, projects, fragmentManager);
        // Failures are caught so the list can still be shown; the null fallback makes every
        // current-project comparison below false.
        try {
            currentServerIdProject = UserUtils.getProjectServerId();
        } catch (Exception e) {
            e.printStackTrace();
            currentServerIdProject = null;
        }
    }


    @Override
    public void setControllerItemViewHolder(final ItemProjectViewHolder holder, final ProjectUser project) {
        // set visibility items
        if (currentServerIdProject != null && currentServerIdProject.equals(project.getProjectId())) {
            holder.icSelect.setVisibility(View.GONE);
            holder.sync.setVisibility(View.VISIBLE);
        } else {
            holder.icSelect.setVisibility(View.VISIBLE);
            holder.sync.setVisibility(View.GONE);
        }
        // This listener is attached on every bind, and the same current-project check inside it
        // makes a tap act only on the current project's row.
        holder.sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentServerIdProject != null && currentServerIdProject.equals(project.getProjectId())) {
                    synced();
                }
            }
        });
        // set event click
        // long click for menu(edit,delete)
        holder.layoutProject.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMenu(project);
                // Returning true reports the long click as consumed.
                return true;
            }
        });
        // click for project selected
        holder.layoutProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the current project does nothing; any other project, or any project when
                // the current id is unknown, is opened.
                if (currentServerIdProject == null || !currentServerIdProject.equals(project.getProjectId())) {
                    opened(project);
                }
            }
        });
    }

    /**
     * Passes the chosen project to UserUtils.updateProjectId before calling restartApp.
     */
    private void opened(ProjectUser projectUserDB) {
        UserUtils.updateProjectId(projectUserDB);
        MyApplication.restartApp();
    }

    /**
     * Passes empty strings as the base sync time and as the detail sync time of the current server
     * project, then calls restartApp; reached only from the current row's sync control.
     */
    private void synced() {
        SyncUtils.updateTimeSyncBase("");
        SyncUtils.updateTimeSyncDetail(UserUtils.getProjectServerId(), "");
        MyApplication.restartApp();
    }

    /**
     * Shows the edit/delete menu through the adapter's FragmentManager and routes the chosen
     * action to edited or deleted for the same project.
     */
    private void showMenu(final ProjectUser project) {
        MenuLongClickDialog dialog = new MenuLongClickDialog();
        dialog.setSelectMenuInterface(new SelectMenuInterface() {
            @Override
            public void onEdit() {
                edited(project);
            }

            @Override
            public void onDelete() {
                deleted(project);
            }
        });
        dialog.show(getFm(), "edit_delete_dialog");
    }

    private void deleted(final ProjectUser projectUserDB) {
        // Deleting the current project is refused with an error toast; any other project goes
        // through a confirmation dialog first.
        if (currentServerIdProject != null && currentServerIdProject.equals(projectUserDB.getProjectId())) {
            MDToast.makeText(getActivity(),
                    getActivity().getString(R.string.emkan_hazf_project_jari_vojod_nadarad),
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_ERROR).show();
        } else {
            final CancelDialog dialog = new CancelDialog(getActivity().getString(R.string.hazfe_project));
            dialog.setAcceptRejectCancelInterface(new AcceptRejectCancelInterface() {
                @Override
                public void onAccept() {
                    doDelete(projectUserDB);
                }

                // Rejecting the confirmation leaves everything unchanged.
                @Override
                public void onReject() {

                }
            });
            dialog.show(getFm(), "cancel_dialog");

        }
    }

    /**
     * Shows a progress dialog, then starts the DELETE request; both result callbacks dismiss that
     * dialog before showing anything.
     */
    private void doDelete(final ProjectUser projectUserDB) {
        final SendDataToSeverDialog sendToServerDialog = new SendDataToSeverDialog(getActivity());
        sendToServerDialog.show();
        ProjectService projectService = new ProjectService(projectUserDB, TypeActionServerEnum.DELETE);
        projectService.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String message, StateSendDataToServerEnum finishDataToServerState) {
                sendToServerDialog.dismiss();
                // Only the two final states are reported; any other state just closes the progress
                // dialog.
                if (finishDataToServerState == StateSendDataToServerEnum.FINAL_ERROR) {
                    MDToast.makeText(getActivity(), message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                            .show();
                } else if (finishDataToServerState == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    // The onChange callback runs before the success toast so the owner can reload
                    // the list; it must have been set through setOnChange beforehand.
                    getOnChange().onFinish();
                    MDToast.makeText(getActivity(),
                            message,
                            MDToast.LENGTH_LONG,
                            MDToast.TYPE_SUCCESS)
                            .show();
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum onErrorCodeEnum) {
                sendToServerDialog.dismiss();
                MDToast.makeText(getActivity(),
                        onErrorCodeEnum.getStringError(getActivity()),
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_ERROR)
                        .show();
            }

            // Intermediate states are ignored; only final results reach the user.
            @Override
            public void onChangeStateSendData(List<StateSendDataToServerEnum> listState) {

            }
        });
        projectService.sendData();
    }

    /**
     * Marks the hosting ProjectActivity as editing before launching AddProjectActivity with the
     * server id under id_project_edit; the cast requires the adapter's activity to be a
     * ProjectActivity.
     */
    private void edited(ProjectUser projectUserDB) {
        ((ProjectActivity) getActivity()).setFlageIsEditAdd(true);
        Intent intent = new Intent(getActivity(), AddProjectActivity.class);
        intent.putExtra("id_project_edit", projectUserDB.getServerId());
        getActivity().startActivity(intent);
    }
}
