package com.symetix.projectmanagement.select_one_activity;

import app.data.ProjectAttachment;

/**
 * Contracts between the picker presenter and its activity and list rows.
 */
public interface SelectOneFaaliatInterface {

    /**
     * Implemented by the picker activity; the presenter drives titles, bar visibility, the
     * keyboard and the result through it.
     */
    public interface MainView { // ارتباط بین پرزنتر و SelectOneFaaliatActivity

        // به‌روزرسانی رابط کاربری (RecyclerView) در صورت تغییر داده‌ها
        void notifyChangeAdapter();

        // بستن این اکتیویتی
        void finishActivity();

        // مخفی کردن نوار ابزار (منوی بالا)
        void hideToolbar();

        // مخفی کردن نوار جستجو
        void hideSearchBar();

        // تنظیم عنوان پیش‌فرض برای اکتیویتی
        void setTitle();

        // نمایش نوار جستجو
        void showSearchBar();

        // نمایش نوار ابزار
        void showToolbar();

        // انتخاب یک فعالیت (کلیک روی آیتم) — مقدار انتخاب‌شده ارسال می‌شود
        void selectFaaliat(ProjectAttachment item);

        // تنظیم عنوان مخصوص برای حالت انتخاب فعالیت پیشنیاز
        void setTitleSelectFaaliatPishNiaz();

        // تنظیم عنوان مخصوص برای حالت انتخاب پدر
        void setTitleSelectParent();

        // فعال سازی کیبورد مخصوص جستجو
        void upKeyboardForSearch();

        // پنهان کردن کیبورد
        void hideKeyboard();

        // تنظیم متن در فیلد جستجو
        void setTextSearch(String token);
    }

    /**
     * Begin is inclusive and end exclusive within name; equal values highlight nothing.
     */
    public interface ItemStepView { // رابط بین پرزنتر و هر آیتم در RecyclerView (هر نگهدارنده / ViewHolder)
        // ست کردن نام فعالیت و برجسته کردن کلمات جستجو شده
        // position_begin و position_end تعیین می‌کنند که چه بخشی برجسته شود
        void setName(int position_begin, int position_end, String name);
    }

}
