package com.symetix.projectmanagement.select_one_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ProjectAttachment;

import app.resids.Ids;
import app.resids.Layouts;
import app.resids.StringRes;

import ir.valvatec.dcfontview.DCEditText;
import ir.valvatec.dcfontview.DCTextView;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

/**
 * Picker that lists activities, lets the user search them by name, and hands the chosen one to the
 * static listener, then closes.
 */
public class SelectOneFaaliatActivity extends ImagePickerActivity implements SelectOneFaaliatInterface.MainView {

    /**
     * Static and shared across instances; it must be set before the user picks an item, because
     * selectFaaliat calls it without a check.
     */
    private static OnSelectOneFaalaiat selectListener; // ارتباط بین این صفحه و صفحه قبلی — هنگام انتخاب آیتم، صفحه قبلی نتیجه را دریافت می‌کند
    private View toolbarView; // قسمت بالایی عنوان (toolbar)
    private View searchBarView; // نوار جستجو
    private DCTextView titleView; // متن عنوان صفحه
    private LinearLayout backButton; // آیکون بازگشت
    private LinearLayout searchButton; // لایه آیکون جستجو
    private LinearLayout clearButton; // آیکون بستن جستجو و پاک‌کردن متن آن
    private DCEditText searchEditText; // فیلد جستجو با پشتیبانی فونت
    private RecyclerView recyclerView; // لیست نمایش گزینه‌ها

    private SelectOneFaaliatAdapter adapter; // آداپتر RecyclerView
    private SelectOneFaaliatPresenter presenter; // واسط بین داده‌ها و صفحه

    // تنظیم شنونده (listener) برای ارجاع انتخاب آیتم به صفحه قبلی
    public static void setSelectListener(OnSelectOneFaalaiat listener) {
        selectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_select_one_faaliat); // بارگذاری لایوت XML
        ActivityUtils.setupActivity(this);
        // Created before initListeners, which gives this presenter to the adapter.
        presenter = new SelectOneFaaliatPresenter(this);

        // Views, listeners and adapter must all exist before loadData, which sets titles, toggles
        // bars, clears the field and notifies the adapter.
        findViews(); // اتصال ویوها
        // The exclusion id array has no default; loadData iterates it, so whoever starts this
        // screen must put "key_exception_faaliat".
        initListeners(); // تعریف رفتار دکمه‌ها و عناصر

        // دریافت پارامترها از Intent (مثلاً نحوه نمایش وابستگی‌ها یا سطح نمایش)
        presenter.loadData(
                getIntent().getLongArrayExtra("key_exception_faaliat"),
                getIntent().getBooleanExtra("key_only_level_1", false),
                getIntent().getBooleanExtra("key_show_depend_activity", false),
                getIntent().getBooleanExtra("key_show_select_parent", false),
                getIntent().getBooleanExtra("key_show_faaliat_pishniaz", false)
        );
    }

    // توابع کمکی برای دسترسی لیسنرهای داخلی به فیلد جستجو و پرزنتر
    static DCEditText getSearchEditText(final SelectOneFaaliatActivity object) {
        return object.searchEditText;
    }

    static SelectOneFaaliatPresenter getPresenter(final SelectOneFaaliatActivity object) {
        return object.presenter;
    }

    // اتصال ویوهای XML به فیلدها
    private void findViews() {
        toolbarView = findViewById(Ids.toolbarView);
        searchBarView = findViewById(Ids.searchBar);
        titleView = findViewById(Ids.title);
        backButton = findViewById(Ids.toolbarBackLayout);
        searchButton = findViewById(Ids.searchLayout);
        searchEditText = findViewById(Ids.searchEditText);
        // Ids.backLayout here is the search bar's close control; the toolbar's back button uses
        // toolbarBackLayout.
        clearButton = findViewById(Ids.backLayout);
        recyclerView = findViewById(Ids.recycler_1);
    }

    // تنظیم رفتار دکمه‌ها و آداپتر
    private void initListeners() {
        // رفتار دکمه بازگشت
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without choosing, so the select listener is never called.
                closeActivity(SelectOneFaaliatActivity.this);
            }
        });

        // رفتار دکمه پاک کردن متن جستجو
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the query, closes the bar, clears the field and hides the keyboard.
                getPresenter(SelectOneFaaliatActivity.this).clearSearch();
            }
        });

        // تنظیم listener برای تغییر متن جستجو
        searchEditText.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                // Every edit refilters the list by name.
                getPresenter(SelectOneFaaliatActivity.this).setQuery(
                        getSearchEditText(SelectOneFaaliatActivity.this).getText().toString());
            }
        });

        // آماده‌سازی RecyclerView برای نمایش گزینه‌ها
        adapter = new SelectOneFaaliatAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // رفتار دکمه جستجو برای نمایش نوار جستجو
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter opens the bar only when at least one item was loaded.
                getPresenter(SelectOneFaaliatActivity.this).showSearch();
            }
        });
    }

    // بروزرسانی داده‌ها در آداپتر هنگام اعمال فیلتر جدید
    @Override
    public void notifyChangeAdapter() {
        adapter.notifyDataSetChanged();
    }

    // بستن صفحه
    private void finishScreen() {
        finish();
    }

    // مخفی کردن نوار جستجو
    @Override
    public void hideSearchBar() {
        searchBarView.setVisibility(View.GONE);
    }

    // مخفی کردن toolbar
    @Override
    public void hideToolbar() {
        toolbarView.setVisibility(View.GONE);
    }

    // تنظیم عنوان صفحه بسته به نوع انتخاب
    @Override
    public void setTitle() {
        // The presenter picks this default title only when neither the parent nor the prerequisite
        // flag is set.
        titleView.setText(getString(StringRes.title_select_faaliat)); // عنوان پیش‌فرض (انتخاب فعالیت)
    }

    @Override
    public void setTitleSelectParent() {
        // Chosen when the select-parent flag is set; it wins even if the prerequisite flag is set
        // too.
        titleView.setText(getString(StringRes.title_select_parent)); // عنوان برای انتخاب والد
    }

    @Override
    public void setTitleSelectFaaliatPishNiaz() {
        titleView.setText(getString(StringRes.title_select_faaliat_pishniaz)); // عنوان برای انتخاب پیش‌نیاز
    }

    // نمایش نوار جستجو
    @Override
    public void showSearchBar() {
        searchBarView.setVisibility(View.VISIBLE);
    }

    // نمایش toolbar
    @Override
    public void showToolbar() {
        toolbarView.setVisibility(View.VISIBLE);
    }

    // ارسال فعالیت انتخاب‌شده به صفحه قبلی
    @Override
    public void selectFaaliat(ProjectAttachment item) {
        // Delivered before finishActivity, so the receiver gets the item while this screen is
        // still open.
        selectListener.onSelect(item); // ارجاع نتیجه به صفحه قبلی
    }

    // بستن کیبورد
    @Override
    public void hideKeyboard() {
        ActivityUtils.hideKeyboard(this); // بستن کیبورد
    }

    // باز کردن کیبورد برای فیلد جستجو
    @Override
    public void upKeyboardForSearch() {
        ActivityUtils.showKeyboard(this, searchEditText); // باز کردن کیبورد
    }

    // خاتمه اکتیویتی
    @Override
    public void finishActivity() {
        finish();
    }

    // تنظیم مقدار متن در EditText
    @Override
    public void setTextSearch(String token) {
        // Used with "" when loading and when clearing the search.
        searchEditText.setText(token);
    }

    // بستن اکتیویتی (متکی بر متد داخلی finishScreen)
    static void closeActivity(final SelectOneFaaliatActivity object) {
        // Static bridge so the back button's anonymous listener can close this instance.
        object.finishScreen();
    }

}
