package com.symetix.projectmanagement.search;

import com.symetix.projectmanagement.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;
import app.project.UserSession;

/**
 * Holds every loaded activity and the subset matching the query; adapter positions always index
 * filteredItems.
 */
class SearchPresenter {

    private List<ProjectAttachment> allItems = new ArrayList<>(); // تمام فعالیت‌ها بدون فیلتر
    private List<ProjectAttachment> filteredItems = new ArrayList<>(); // فعالیت‌های فیلتر شده براساس متن جستجو
    private SearchInterface.MainView view; // رابط ارتباط با SearchActivity
    private String query = ""; // متن جستجوی فعلی کاربر
    private SearchInterface.ItemView itemView; // رابط مخصوص نمایش هر آیتم در RecyclerView

    // سازنده کلاس: تنظیم view
    SearchPresenter(SearchInterface.MainView view) {
        this.view = view;
    }

    // --------------------- فیلتر کردن اصلی ---------------------
    // نمایش همه فعالیت‌های پروژه و فیلتر کردن آن‌ها براساس query
    private void filter() {
        filteredItems.clear(); // پاک کردن لیست فیلتر شده قبلی

        // اگر query خالی بود، همه آیتم‌ها نمایش داده شوند
        if (query == null || query.equals("")) {
            // A null or empty query shows everything.
            filteredItems.addAll(allItems);
        } else {
            // بررسی نام یا شرح هر فعالیت برای یافتن تطابق با query
            for (ProjectAttachment item : allItems) {
                // Case-sensitive substring match on the name or, when present, the code. For
                // example, the query "sig" keeps the name "Design". A null code is skipped, but
                // the name is assumed non-null.
                if (item.getName().contains(query) || (item.getCode() != null && item.getCode().contains(query))) {
                    filteredItems.add(item);
                }
            }
        }

        // Fires after every filter, including the one at the end of loadData.
        view.notifyAdapter(); // بروز رسانی RecyclerView بعد از اتمام فیلتر
    }

    // --------------------- تنظیم query جدید ---------------------
    // فراخوانی این متد از SearchActivity هنگام تغییر محتوای EditText
    void setQuery(String query) {
        this.query = query;
        filter(); // فیلتر کردن مجدد
    }

    // --------------------- مدیریت تغییر داده ---------------------
    // هنگام تغییر داده در TaskDetailActivity فراخوانی می‌شود
    void onDataChanged() {
        // The main list is told first, then this screen reloads from the database.
        view.changeData(); // بروز رسانی Activity اصلی
        loadData(); // بارگذاری مجدد داده‌ها
    }

    // --------------------- کلیک روی آیتم لیست ---------------------
    // فراخوانی هنگام انتخاب یک فعالیت در RecyclerView
    void onItemClick(int position) {
        // The position must be within the current filtered list.
        ProjectAttachment item = filteredItems.get(position);
        view.startDetailTask(item.getId()); // ارسال ID فعالیت به TaskDetailActivity
    }

    // --------------------- تعداد آیتم‌های فیلتر شده ---------------------
    int getFilteredCount() {
        return filteredItems.size();
    }

    // --------------------- تعیین نوع آیتم در RecyclerView ---------------------
    int getViewType() {
        // 0 is the only view type this adapter uses.
        return 0; // در حال حاضر فقط یک نوع آیتم
    }

    // --------------------- بایند کردن داده به View هر آیتم ---------------------
    public void bindItem(int position) {
        ProjectAttachment item = filteredItems.get(position);
        // The highlight is computed against the same query the filter used.
        if (query != null && !query.equals("")) {
            // اگر جستجو وجود دارد
            int postion_query = item.getName().indexOf(query); // موقعیت query در نام
            if (postion_query >= 0) {
                // اگر query در نام وجود داشته باشد
                itemView.hideLayoutSharh(); // مخفی کردن لایه توضیحات
                // The name "Design" with the query "sig" gives indexOf 2, so the span runs from 2
                // to 5.
                itemView.setName(postion_query, query.length() + postion_query, item.getName());
            } else {
                // اگر query در نام نبود، برجسته‌سازی در شرح
                itemView.setName(0, 0, item.getName());
                // Reached only when the name lacks the query, so filter kept this item for its
                // code.
                itemView.showLayoutSharh(); // نمایش لایه توضیحات
                // setQuery always refilters, so the code here is non-null and contains the query,
                // giving an index of 0 or more.
                int postion_query2 = item.getCode().indexOf(query);
                itemView.setSharh(postion_query2, query.length() + postion_query2, item.getCode());
            }
        } else {
            // اگر جستجو خالی است، فقط نام آیتم نمایش داده شود
            itemView.hideLayoutSharh();
            // 0 to 0 is an empty span, so the name shows without highlight.
            itemView.setName(0, 0, item.getName());
        }
    }

    // --------------------- تعیین ItemView برای binding ---------------------
    public void setItemView(SearchInterface.ItemView itemView) {
        this.itemView = itemView;
    }

    // --------------------- بارگذاری داده‌ها ---------------------
    void loadData() {
        // Refreshes the database before reading so changes made on the detail screen are visible.
        MyApplication.getDatabase().clear();

        // پاکسازی لیست‌ها
        allItems.clear();

        // بارگذاری همه فعالیت‌های پروژه
        allItems = StageRepository.loadActivitiesByProject(UserSession.getCurrentServerId());

        // allItems was replaced by the repository result; filter rebuilds the visible list from
        // it.
        filter(); // اعمال فیلتر اولیه

        // Runs on every load, including the reload after returning from the detail screen.
        view.upKeyboard(); // باز کردن کیبورد برای جستجو
    }
}
