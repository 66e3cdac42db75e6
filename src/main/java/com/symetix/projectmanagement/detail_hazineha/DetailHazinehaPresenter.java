/*
 * Keeps the edited list of ScheduleRecord items and answers the adapter's row layout: each record
 * takes four consecutive rows, and one add row closes the list. A record's planId and parentId
 * hold the first and second picker selections, while startTime, endTime and duration hold meghdar,
 * nerkh and mablagh. Editing one of these numbers derives another and refreshes the total. Picker
 * flows remember the target record index before a picker opens and apply the returned id
 * afterwards. Submitting runs ValidationDetailHazineh and, on success, hands the list to the main
 * view and closes the screen.
 */
package com.symetix.projectmanagement.detail_hazineha;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.validation.detail_hazineha.OnValidationDetailHazinehInterface;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectTask;
import app.data.ScheduleRecord;

import app.project.ComponentRepository;
import app.project.SettingProjectHelper;
import app.project.UserSession;

import com.symetix.projectmanagement.detail_hazineha.TypeViewHolderEnum;

import com.symetix.projectmanagement.utils.NumberFormatter;

import com.symetix.projectmanagement.validation.detail_hazineha.ValidationDetailHazineh;
import com.symetix.projectmanagement.validation.detail_hazineha.ValidationErrorCodeDetailHazinehEnum;

class DetailHazinehaPresenter {
    private DetailHazinehaInterface.MainView mainView;
    /**
     * Row views are replaced by the adapter on every bind; each bindXRow call writes through the
     * one set last, so the matching setter must run first.
     */
    private DetailHazinehaInterface.ItemView itemView;
    private DetailHazinehaInterface.NerkhView nerkhView;
    private DetailHazinehaInterface.MeghdarView meghdarView;
    private DetailHazinehaInterface.MablaghView mablaghView;
    /**
     * A private copy filled by loadItems; row positions are derived from its indices.
     */
    private List<ScheduleRecord> items = new ArrayList<>();
    /**
     * null means the next first-picker result appends a new record; otherwise this is the index of
     * the record to update.
     */
    private Integer selectedAjza1Index = null;
    /**
     * Index of the record waiting for a second-picker result; selectAjza2 sets it before the
     * picker opens.
     */
    private Integer selectedAjza2Index = null;
    /**
     * Replaced by the project mode in loadItems; only mode 2 shows the second-level selection.
     */
    private int ajzaSakhtMode = 1;

    DetailHazinehaPresenter(DetailHazinehaInterface.MainView view) {
        mainView = view;
    }

    private void updateSum() {
        long sum = 0;
        for (ScheduleRecord item : items) {
            // The sum uses the stored mablagh of each record. For example, mablaghs 4500 and 2000
            // give 6500.
            sum += item.getDuration();
        }
        mainView.setSum(sum);
    }

    // Each item occupies four rows: item, meghdar, nerkh and mablagh.
    private int toItemIndex(int position) {
        return (position) / 4;
    }

    /**
     * Stores a new mablagh and derives nerkh as mablagh divided by meghdar, truncated: mablagh
     * 4501 with meghdar 3 gives nerkh 1500. An empty field stores 0.
     */
    void onMablaghChanged(String str, int position) {
        if (str == null || str.equals("")) {
            if (items.get(toItemIndex(position)).getDuration() == 0) {
                return;
            }
            items.get(toItemIndex(position)).setDuration(0L);
        } else {
            // Returning when the value is unchanged skips the row refresh and the total for edits
            // that leave the record as it was.
            if (items.get(toItemIndex(position)).getDuration() == Long.valueOf(str)) {
                return;
            }
            items.get(toItemIndex(position)).setDuration(Long.valueOf(str));
        }

        // With meghdar 0 the long division throws ArithmeticException, which is caught, so nerkh
        // keeps its previous value.
        try {
            items.get(toItemIndex(position)).setEndTime((items.get(toItemIndex(position)).getDuration() / items.get(toItemIndex(position)).getStartTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // position - 1 is this record's nerkh row, which now shows the derived rate.
        mainView.notifyChangeAdapter(position - 1);
        mainView.notifyChangeAdapter(position + 1);
        updateSum();
    }

    /**
     * Stores a new meghdar and recomputes mablagh as meghdar times nerkh: meghdar 3 with nerkh
     * 1500 gives 4500.
     */
    void onMeghdarChanged(String str, int position) {
        if (str == null || str.equals("")) {
            if (items.get(toItemIndex(position)).getStartTime() == 0) {
                return;
            }
            items.get(toItemIndex(position)).setStartTime(0L);
        } else {
            if (items.get(toItemIndex(position)).getStartTime() == Long.valueOf(str)) {
                return;
            }
            items.get(toItemIndex(position)).setStartTime(Long.valueOf(str));
        }

        long mablagh = items.get(toItemIndex(position)).getStartTime() * items.get(toItemIndex(position)).getEndTime();
        // A zero product, from either factor being 0, leaves the stored mablagh as it was instead
        // of clearing it.
        if (mablagh != 0)
            items.get(toItemIndex(position)).setDuration(mablagh);

        // From the meghdar row, position + 1 and position + 2 are the nerkh and mablagh rows of
        // the same record.
        mainView.notifyChangeAdapter(position + 1);
        mainView.notifyChangeAdapter(position + 2);
        updateSum();
    }

    /**
     * Mirrors onMeghdarChanged with nerkh as the edited factor; a nerkh of 0 keeps the stored
     * mablagh.
     */
    void onNerkhChanged(String str, int position) {
        if (str == null || str.equals("")) {
            if (items.get(toItemIndex(position)).getEndTime() == 0) {
                return;
            }
            items.get(toItemIndex(position)).setEndTime(0L);

        } else {
            if (items.get(toItemIndex(position)).getEndTime() == Long.valueOf(str)) {
                return;
            }
            items.get(toItemIndex(position)).setEndTime(Long.valueOf(str));
        }

        long mablagh = items.get(toItemIndex(position)).getStartTime() * items.get(toItemIndex(position)).getEndTime();
        if (mablagh != 0)
            items.get(toItemIndex(position)).setDuration(mablagh);

        // position + 1 is this record's mablagh row.
        mainView.notifyChangeAdapter(position + 1);
        mainView.notifyChangeAdapter(position + 2);
        updateSum();
    }

    void selectAjza1ForNewItem() {
        selectedAjza1Index = null;
        mainView.startSelectOneAjzaSakht();
    }

    /**
     * Remembering the record index makes applyAjza1Result replace that record's planId instead of
     * appending a record.
     */
    void selectAjza1(int position) {
        selectedAjza1Index = toItemIndex(position);
        mainView.startSelectOneAjzaSakht();
    }

    void selectAjza2(int position) {
        selectedAjza2Index = toItemIndex(position);
        // The record's planId, set from the first picker, is sent with the second picker request.
        mainView.startSelectOneAjzaSakht2(items.get(toItemIndex(position)).getPlanId());
    }

    void onAjza2Action(int position) {
        // With no parentId there is nothing to clear, so the tap opens the second picker;
        // otherwise it clears the selection and rebinds all rows.
        if (items.get(toItemIndex(position)).getParentId() == null) {
            selectAjza2(position);
        } else {
            items.get(toItemIndex(position)).setParentId(null);
            mainView.notifyChangeAdapter();
        }
    }

    /**
     * Removing a record shifts every later record up by four rows, so the whole list is refreshed
     * rather than one row.
     */
    void removeItem(int position) {
        items.remove(toItemIndex(position));
        mainView.notifyChangeAdapter();
        updateSum();
    }

    void submitItems() {
        ValidationDetailHazineh validator = new ValidationDetailHazineh();
        // The listener must be set before validate runs; onSuccess passes this presenter's list to
        // the view, then finishes the screen.
        validator.setListener(new OnValidationDetailHazinehInterface() {
            @Override
            public void onSuccess() {
                mainView.setOnChangeData(items);
                mainView.finishActivity();
            }

            @Override
            public void onErrorCodeInvite(ValidationErrorCodeDetailHazinehEnum Error) {
                mainView.showErrorCodeMessage(Error);
            }
        });
        validator.validate(items);
    }

    // Four rows per item plus the trailing add row.
    int getItemCount() {
        return items.size() * 4 + 1;
    }

    /**
     * Example with 2 records: position 8 is the add row, and position 6 gives 6 % 4 = 2, the nerkh
     * row of record 1.
     */
    int getItemViewType(int position) {
        if (position == (items.size() * 4)) {
            return TypeViewHolderEnum.ADD.getValue();
        } else {
            int temp = (position % 4);
            if (temp == 0) {
                return TypeViewHolderEnum.ITEM.getValue();
            } else if (temp == 1) {
                return TypeViewHolderEnum.MEGHDAR.getValue();
            } else if (temp == 2) {
                return TypeViewHolderEnum.NERKH.getValue();
            } else {
                return TypeViewHolderEnum.MABLAGH.getValue();
            }
        }
    }

    void bindItemRow(int position) {
        // Both selections are looked up by id under the current server id; a first selection that
        // is not found shows empty text.
        ScheduleRecord item = items.get(toItemIndex(position));

        ProjectTask ajzaSakht1 = ComponentRepository.findByServerId(
                UserSession.getCurrentServerId(), item.getPlanId());
        if (ajzaSakht1 != null) {
            itemView.setTextAjzaSakht1(ajzaSakht1.getTitle());
        } else {
            itemView.setTextAjzaSakht1("");
        }

        ProjectTask ajzaSakht2 = ComponentRepository.findByServerId(
                UserSession.getCurrentServerId(), item.getParentId());
        // The second title and the clear icon appear only in mode 2 with a found record; otherwise
        // the text is empty and the next icon is shown.
        if (ajzaSakhtMode == 2 && ajzaSakht2 != null) {
            itemView.setTextAjzaSakht2(ajzaSakht2.getTitle());
            itemView.setIconClearAjzaSakht2();
        } else {
            itemView.setTextAjzaSakht2("");
            itemView.setIconNextAjzaSakht2();
        }

        // The second-level area is shown only in mode 2, once the first selection resolves to a
        // record.
        if (ajzaSakhtMode == 2 && ajzaSakht1 != null) {
            itemView.showLayoutAjzaSakht2();
        } else {
            itemView.hideLayoutAjzaSakht2();
        }
    }

    void bindMeghdarRow(int position) {
        ScheduleRecord item = items.get(toItemIndex(position));
        ProjectTask ajzaSakht1 = ComponentRepository.findByServerId(
                UserSession.getCurrentServerId(), item.getPlanId());
        ProjectTask ajzaSakht2 = ComponentRepository.findByServerId(
                UserSession.getCurrentServerId(), item.getParentId());

        // Zero is shown as an empty field, so an unset meghdar shows the hint instead of 0.
        meghdarView.setTextMeghdar(item.getStartTime() == 0 ? "" : NumberFormatter.formatNumber(item.getStartTime()));

        // Unit precedence: the second selection's note in mode 2, then the first selection's note,
        // then the plain label.
        if (ajzaSakhtMode == 2 && ajzaSakht2 != null && ajzaSakht2.getNote() != null) {
            meghdarView.setHintMeghdarUnit(ajzaSakht2.getNote());
        } else if (ajzaSakht1 != null && ajzaSakht1.getNote() != null) {
            meghdarView.setHintMeghdarUnit(ajzaSakht1.getNote());
        } else {
            meghdarView.setHintMeghdarDefault();
        }
    }

    void bindNerkhRow(int position) {
        ScheduleRecord item = items.get(toItemIndex(position));

        nerkhView.setTextnerkh(item.getEndTime() == 0 ? "" : NumberFormatter.formatMoney(item.getEndTime()));
    }

    void bindMablaghRow(int position) {
        ScheduleRecord item = items.get(toItemIndex(position));

        mablaghView.setTextMablagh(item.getDuration() == 0 ? "" : NumberFormatter.formatMoney(item.getDuration()));

        // The dash after mablagh is hidden only for the final record.
        if (toItemIndex(position) == items.size() - 1) {
            mablaghView.hideDashView();

        } else {
            mablaghView.showDashView();
        }
    }

    /**
     * With no remembered index, the id starts a new record with only planId set. The adapter is
     * then fully refreshed, because a new record adds four rows.
     */
    void applyAjza1Result(long id) {
        if (selectedAjza1Index == null) {
            ScheduleRecord item = new ScheduleRecord();
            item.setPlanId(id);
            items.add(item);
        } else {
            items.get(selectedAjza1Index).setPlanId(id);
        }
        mainView.notifyChangeAdapter();
    }

    void applyAjza2Result(long id) {
        // selectedAjza2Index is not cleared here, so it keeps pointing at the last record sent to
        // the second picker.
        items.get(selectedAjza2Index).setParentId(id);

        mainView.notifyChangeAdapter();
    }

    void setItemView(DetailHazinehaInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    void setMablaghView(DetailHazinehaInterface.MablaghView mablaghView) {
        this.mablaghView = mablaghView;
    }

    void setMeghdarView(DetailHazinehaInterface.MeghdarView meghdarView) {
        this.meghdarView = meghdarView;
    }

    void setNerkhView(DetailHazinehaInterface.NerkhView nerkhView) {
        this.nerkhView = nerkhView;
    }

    /**
     * Reads the project mode before rows bind and copies the passed list. For an empty list it
     * opens the first picker right away, so the first result adds a record.
     */
    void loadItems(List items) {
        // The session cache is cleared before the repository lookups that happen while rows are
        // bound, so they read the stored rows.
        MyApplication.getDatabase().clear();
        ajzaSakhtMode = SettingProjectHelper.getProjectMode(UserSession.getCurrentServerId());
        this.items.clear();
        this.items.addAll(items);

        if (this.items.size() == 0) {
            selectedAjza1Index = null;
            mainView.startSelectOneAjzaSakht();
        }

        mainView.setTitle();
        mainView.notifyChangeAdapter();
        // Shows the total of the loaded records.
        updateSum();
    }
}
