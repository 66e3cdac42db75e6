/*
 * Owns the ordered ProjectAttachment list behind the timing screen. loadItems fills it from server
 * ids; moveUp, moveDown and removeItem edit it and ask the view to refresh. bindItem writes one
 * entry into the ItemView the adapter set last. sendToServer hands the list, in its current order,
 * to MakeLinkService and maps the result callbacks onto view calls.
 */
package com.symetix.projectmanagement.timing;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.upload.MakeLinkService;
import com.symetix.projectmanagement.model.server.utils.OnErrorCodeEnum;
import com.symetix.projectmanagement.model.server.utils.OnMessageResultServer;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.StateSendDataToServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;
import app.project.UserSession;

import com.symetix.projectmanagement.utils.NumberFormatter;

class TimingPresenter {
    private TimingInterface.ItemView itemView;
    private TimingInterface.MainView view;
    /**
     * List order is both display order and send order. The list starts empty and is never cleared,
     * so a second loadItems call appends.
     */
    private List<ProjectAttachment> items = new ArrayList<>();

    TimingPresenter(TimingInterface.MainView view) {
        this.view = view;
    }

    void loadItems(long[] allids) {
        view.setTitle();

        // The session cache is cleared before any lookup below, so they read the stored rows.
        MyApplication.getDatabase().clear();

        // Each id is looked up under the current server id, and ids with no match are skipped. For
        // example, three ids with one unknown give two rows.
        for (long id : allids) {
            ProjectAttachment projectAttachment = StageRepository.findByServerId(UserSession.getCurrentServerId(), id);
            if (projectAttachment != null)
                items.add(projectAttachment);
        }
        view.notifyAdapter();
    }

    void removeItem(int position) {
        // position must lie in 0..size-1, or ArrayList.remove throws IndexOutOfBoundsException;
        // later items shift up by one.
        items.remove(position);
        view.notifyAdapter();
    }

    /**
     * Swaps with the previous entry: [A, B, C] with position 2 becomes [A, C, B]. Position 0 is
     * left unchanged.
     */
    void moveUp(int position) {
        if (position != 0) {
            final ProjectAttachment item = items.get(position);
            items.set(position, items.get(position - 1));
            items.set(position - 1, item);
            view.notifyAdapter();
        }
    }

    /**
     * The mirror of moveUp: [A, B, C] with position 0 becomes [B, A, C]. The last position is left
     * unchanged.
     */
    void moveDown(int position) {
        if (position != items.size() - 1) {
            final ProjectAttachment item = items.get(position);
            items.set(position, items.get(position + 1));
            items.set(position + 1, item);
            view.notifyAdapter();
        }
    }

    void sendToServer() {
        view.showDialogSendToServer();
        SendDataHandeler sendDataHandeler = new MakeLinkService(UserSession.getCurrentServerId(), items);

        // Prepare callBack from sendDataHandeler
        sendDataHandeler.setOnMessageResultServer(new OnMessageResultServer() {
            @Override
            public void onFinish(String msg, StateSendDataToServerEnum state) {
                // The dialog is dismissed for every state reported here. Only FINAL_SUCCESS and
                // FINAL_ERROR also show a message, and success then notifies the listener and
                // closes the screen.
                view.dismissDialogSendToServer();
                if (state == StateSendDataToServerEnum.FINAL_SUCCESS) {
                    view.showSuccessMessage(msg);
                    view.changeData();
                    view.finishActivity();
                } else if (state == StateSendDataToServerEnum.FINAL_ERROR) {
                    view.showErrorMessage(msg);
                }
            }

            @Override
            public void onFinishErrorCode(OnErrorCodeEnum error) {
                view.dismissDialogSendToServer();
                view.showErrorCode(error);
            }

            @Override
            public void onChangeStateSendData(List stateSendDataToServerEnum) {

            }
        });

        sendDataHandeler.send();
    }

    int getItemCount() {
        return items.size();
    }

    int getItemViewType() {
        return 0;
    }

    /**
     * Needs setItemView to have been called first; the adapter does this in bindButtons just
     * before each call.
     */
    public void bindItem(int position) {
        final ProjectAttachment projectAttachment = items.get(position);

        // Row numbers are one-based: position 0 is passed to NumberFormatter as 1.
        itemView.setRowNumber(NumberFormatter.format(position + 1));

        itemView.setName(projectAttachment.getName());
    }

    public void setItemView(TimingInterface.ItemView itemView) {
        this.itemView = itemView;
    }
}
