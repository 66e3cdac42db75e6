package com.symetix.projectmanagement.select_one_activity;

import app.data.ProjectAttachment;

// برای انتخاب یکی از فعالیت ها
// فعالیت انتخاب‌شده از طریق onSelect به صفحه قبلی ارسال می‌شود
public interface OnSelectOneFaalaiat {

    /**
     * The item is taken from the filtered list at the tapped position.
     */
    void onSelect(ProjectAttachment item);

}
