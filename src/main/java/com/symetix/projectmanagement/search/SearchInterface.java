package com.symetix.projectmanagement.search;

/**
 * Contracts between the search presenter and its activity and list rows.
 */
public interface SearchInterface {

    interface MainView { // رابط بین پرزنتر و SearchActivity
        // نوتیف کردن RecyclerView پس از بروزرسانی لیست جستجو
        void notifyAdapter();

        // باز کردن کیبورد برای جستجو پس از بارگذاری داده‌ها
        void upKeyboard();

        // باز کردن صفحه جزییات فعالیت‌ها با شناسه موردنظر
        void startDetailTask(Long task_activity_id);

        // فراخوانی پس از تغییر داده در صفحه جزییات یا ویرایش فعالیت‌ها
        void changeData();
    }

    /**
     * Begin is inclusive and end exclusive; passing equal values highlights nothing.
     */
    interface ItemView { // رابط بین پرزنتر و هر نگهدارنده (ViewHolder) در آداپتر
        // نمایش نام یک فعالیت با رنگ مشخصی در محدوده مشخص
        void setName(int positionBegin, int positionEnd, String name);

        // نمایش توضیحات یا شرح فعالیت با رنگ مشخص
        void setSharh(int positionBegin, int positionEnd, String sharh);

        // مخفی کردن قسمت شرح
        void hideLayoutSharh();

        // نمایش قسمت شرح
        void showLayoutSharh();
    }

}
