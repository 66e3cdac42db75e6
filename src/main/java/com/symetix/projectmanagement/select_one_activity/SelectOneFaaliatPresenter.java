package com.symetix.projectmanagement.select_one_activity;

import java.util.ArrayList;
import java.util.List;

import com.symetix.projectmanagement.select_one_activity.TypeViewHolderEnum;

import app.data.ProjectAttachment;

import app.project.StageRepository;
import app.project.UserSession;

/**
 * Loads activities once per screen, drops excluded ids, and filters by name; adapter positions
 * always index filteredItems.
 */
class SelectOneFaaliatPresenter {

    private List<ProjectAttachment> allItems = new ArrayList<>(); // لیست کامل فعالیت‌ها
    private List<ProjectAttachment> filteredItems = new ArrayList<>(); // لیست فعالیت‌های فیلتر شده با جستجو
    private SelectOneFaaliatInterface.MainView view; // ارتباط با اکتیویتی
    private String query = ""; // متن جستجو وارد شده توسط کاربر
    private SelectOneFaaliatInterface.ItemStepView itemStepView; // ارتباط با هر ViewHolder برای بایند کردن نام آیتم‌ها

    // سازنده کلاس: گرفتن رابط کاربری (اکتیویتی)
    SelectOneFaaliatPresenter(SelectOneFaaliatInterface.MainView view) {
        this.view = view;
    }

    // --------------------- فیلتر کردن داده‌ها بر اساس query ---------------------
    private void filter() {

        // دو نوع فیلتر: نمایش همه یا جستجوی خاص
        // اگر query خالی است، همه آیتم‌ها را نمایش می‌دهیم
        if (query == null || query.equals("")) {
            // Both branches start from an empty list, so earlier matches never linger.
            filteredItems.clear(); // حذف لیست قبلی
            filteredItems.addAll(allItems); // کپی تمام آیتم‌ها به لیست فیلتر شده
        } else {
            // فیلتر آیتم‌هایی که شامل متن جستجو هستند
            filteredItems.clear(); // حذف لیست قبلی

            // Matches on the name only, case-sensitive; unlike search, the code is not checked.
            for (ProjectAttachment o : allItems) {
                // برای هر آیتم بررسی می‌کنیم که آیا نام شامل query هست یا خیر
                if (o.getName().contains(query)) {
                    filteredItems.add(o); // اضافه کردن آیتم مطابق query به لیست فیلتر شده
                }
            }
        }

        view.notifyChangeAdapter(); // به‌روزرسانی RecyclerView بعد از فیلتر
    }

    // --------------------- تنظیم query جدید ---------------------
    void setQuery(String query) {
        this.query = query; // ذخیره متن جستجوی کاربر
        filter(); // اعمال فیلتر جدید
    }

    // --------------------- پاک کردن query و نمایش تمام آیتم‌ها ---------------------
    void clearSearch() {
        // The query is cleared and refiltered before the bar closes, so the full list is already
        // showing when the toolbar returns.
        query = ""; // پاک کردن query
        filter(); // اعمال فیلتر خالی
        view.hideSearchBar(); // بستن نوار جستجو
        view.showToolbar(); // نمایش Toolbar
        view.setTextSearch(""); // پاک کردن متن EditText
        view.hideKeyboard(); // بستن کیبورد
    }

    // --------------------- انتخاب یک آیتم ---------------------
    void onItemSelected(int position) {
        // The result is sent before the screen closes.
        view.selectFaaliat(filteredItems.get(position)); // ارسال فعالیت انتخابی به View
        view.finishActivity(); // بستن صفحه بعد از انتخاب
    }

    // --------------------- نمایش نوار جستجو ---------------------
    void showSearch() {
        // Tests the full list, not the filtered one, so search opens whenever anything was loaded.
        if (allItems.size() != 0) // اگر آیتمی موجود باشد
        {
            view.hideToolbar(); // مخفی کردن Toolbar
            view.showSearchBar(); // نمایش نوار جستجو
            view.upKeyboardForSearch(); // باز کردن کیبورد جستجو
        }
    }

    // --------------------- دریافت تعداد آیتم‌های فیلتر شده ---------------------
    int getFilteredCount() {
        return filteredItems.size();
    }

    // --------------------- نوع ViewType برای RecyclerView ---------------------
    int getViewType() {
        return TypeViewHolderEnum.ITEM.getValue();
    }

    // --------------------- بایند کردن داده در ViewHolder ---------------------
    void bindItem(int position) {
        ProjectAttachment item = filteredItems.get(position); // دریافت آیتم مورد نظر

        if (query != null && !query.equals("")) {
            // اگر جستجو وجود دارد، هایلایت کردن موقعیت query در نام آیتم
            int position_query = item.getName().indexOf(query); // موقعیت query در نام
            // filter kept only names containing the query, so the index is 0 or more. For example,
            // "Test" with "es" gives a span from 1 to 3.
            itemStepView.setName(position_query, query.length() + position_query, item.getName());
        } else {
            // 0 to 0 is an empty span, so the name shows without highlight.
            itemStepView.setName(0, 0, item.getName()); // بدون هایلایت
        }
    }

    // --------------------- تنظیم ItemStepView برای Binding ---------------------
    void setItemStepView(SelectOneFaaliatInterface.ItemStepView itemStepView) {
        this.itemStepView = itemStepView;
    }

    // --------------------- بارگذاری داده‌ها ---------------------
    void loadData(long[] faaliat_exception_ids, boolean only_show_level_1, boolean show_depend_activity, boolean show_select_faaliat_parent, boolean show_select_faaliat_pishniaz) {

        // The flag picks which repository query fills the list; both use the current server id.
        if (only_show_level_1) {
            allItems = StageRepository.loadActivities(UserSession.getCurrentServerId());
        } else {
            allItems = StageRepository.loadActivitiesByProject(UserSession.getCurrentServerId());
        }

        // در صورت نیاز، اضافه کردن فعالیت‌های وابسته
        if (show_depend_activity) {
            // Added before the exclusion pass, so dependent activities can be excluded too.
            allItems.addAll(StageRepository.loadDependentActivitiesTop(UserSession.getCurrentServerId()));
        }

        // Walks backwards so remove(i) only shifts items already visited. Example: removing index
        // 3 moves old index 4 to 3, which is never looked at again.
        int i = allItems.size() - 1;
        while (i >= 0) {
            // حذف آیتم‌های استثنا شده
            for (int j = 0; j < faaliat_exception_ids.length; j++) {
                // A match removes the item and breaks, so each item is removed at most once even
                // if its id repeats in the array.
                if (faaliat_exception_ids[j] == allItems.get(i).getId()) {
                    allItems.remove(i);
                    break;
                }
            }
            i--;
        }

        // The parent flag is checked first and takes precedence over the prerequisite flag.
        if (show_select_faaliat_parent) {
            view.setTitleSelectParent(); // عنوان انتخاب والد
        } else if (show_select_faaliat_pishniaz) {
            view.setTitleSelectFaaliatPishNiaz(); // عنوان انتخاب پیش‌نیاز
        } else {
            view.setTitle(); // عنوان پیش‌فرض
        }

        // Starts in toolbar mode with an empty field.
        view.hideSearchBar(); // بستن نوار جستجو
        view.showToolbar(); // نمایش toolbar
        view.setTextSearch(""); // پاک کردن متن جستجو
        // Runs last so the list shows every remaining item and the adapter is notified.
        filter(); // اعمال فیلتر اولیه
    }

}
