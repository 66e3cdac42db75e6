package com.symetix.projectmanagement.search;

// در اکتیویتی جستجو بعد از برگشتن از اکتیویتی جزییات فعالیت بروزرسانی داده ها را هندل میکند
public interface OnChangeDataInSearch {

    /**
     * Called when activity data changed after returning from the detail screen, so the owner of
     * the main list can reload.
     */
    void onChange();

}
