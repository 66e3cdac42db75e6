package com.symetix.projectmanagement.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resids.Ids;
import app.resids.Layouts;

import com.symetix.projectmanagement.task_detail.OnChangeData;
import com.symetix.projectmanagement.task_detail.TaskDetailActivity;

import ir.valvatec.dcfontview.DCEditText;

import ui.ImagePickerActivity;

import com.symetix.projectmanagement.utils.ActivityUtils;

/**
 * Search screen over the project's activities. The presenter owns the lists and the query; this
 * class forwards text changes, back presses and detail launches, and refreshes the list when
 * asked.
 */
public class SearchActivity extends ImagePickerActivity implements SearchInterface.MainView {

    private LinearLayout backLayout; // لایه آیکون بازگشت — نوار بالایی
    private DCEditText searchEditText; // فیلد متنی جستجو با قابلیت فونت سفارشی
    private SearchAdapter adapter; // آداپتر نمایش نتایج جستجو
    private RecyclerView resultsRecycler; // لیست بازگشتی از فعالیت‌های فیلترشده
    private SearchPresenter presenter; // واسط فیلتر کردن و کنترل جستجو بین داده و ویو
    /**
     * Static, so it outlives this activity and holds whichever listener was registered last,
     * shared by every instance.
     */
    private static OnChangeDataInSearch changeDataListener; // رابط برای ارسال درخواست بروزرسانی داده به لیست اصلی

    private static final OnChangeData NO_CHANGE_LISTENER = new OnChangeData() {
        @Override
        public void onChange() {
        }
    };

    public static void setChangeDataListener(OnChangeDataInSearch listener) {
        changeDataListener = listener; // ست کردن لیسنر برای بروزرسانی داده‌ها
    }

    // تغییر داده در کلاس اصلی — هنگامی که تغییری در فعالیت‌ها انجام شود
    @Override
    public void changeData() {
        // Requires setChangeDataListener to have been called before; there is no null check here.
        changeDataListener.onChange(); // فراخوانی onChange در لیسنر
    }

    // بروزرسانی لیست جستجو در صورت تغییر داده
    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    // تنظیم لیسنرها و آماده سازی لیست نتایج
    private void initListeners() {
        // زمانی که متن جستجو تغییر می‌کند
        searchEditText.setOnChangeText(new DCEditText.OnChangeText() {
            @Override
            public void onChange() {
                // A null text is turned into "", which the presenter treats as "no query" and so
                // shows every item.
                String text = getSearchEditText(SearchActivity.this).getText() == null ? "" : getSearchEditText(SearchActivity.this).getText().toString(); // گرفتن متن از فیلد جستجو
                getPresenter(SearchActivity.this).setQuery(text); // تنظیم پرسش برای فیلتر
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish(); // بستن اکتیویتی جستجو
            }
        });

        // آماده سازی لیست جستجو
        adapter = new SearchAdapter(this, presenter); // ساخت آداپتر جدید با presenter
        // The adapter is built here, after the presenter exists; the adapter keeps that presenter
        // for counts, binding and clicks.
        resultsRecycler.setLayoutManager(new LinearLayoutManager(this)); // تنظیم چیدمان عمودی برای نتایج
        resultsRecycler.setAdapter(adapter); // اتصال آداپتر به RecyclerView
    }

    // پیوند دادن ویوها به اشیای مربوطه
    private void findViews() {
        backLayout = findViewById(Ids.backLayout); // پیدا کردن آیکون بازگشت
        resultsRecycler = findViewById(Ids.recycler_1); // پیدا کردن RecyclerView نتایج
        searchEditText = findViewById(Ids.searchEditText); // پیدا کردن فیلد ورود متن
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // اجرای onCreate پدر
        setContentView(Layouts.activity_search); // بارگذاری لایوت فایل XML

        // The presenter must exist before initListeners, which hands it to the adapter.
        presenter = new SearchPresenter(this); // ساخت presenter و ارسال MainView به آن
        ActivityUtils.setupActivity(this);

        findViews(); // پیدا کردن ویوها
        initListeners(); // فعال کردن لیسنرها
        // Runs last because loading calls notifyAdapter and upKeyboard, which need the adapter and
        // the search field already set.
        presenter.loadData(); // بارگذاری داده‌ها
    }

    @Override
    protected void onDestroy() {
        TaskDetailActivity.setOnChangeData(NO_CHANGE_LISTENER);
        super.onDestroy();
    }

    /**
     * Re-registers the static detail listener on every launch, replacing any earlier one; its
     * onChange reloads this screen's data.
     */
    @Override
    public void startDetailTask(Long task_activity_id) {
        // آماده سازی لیسنر برای بروزرسانی داده‌ها از صفحه جزییات
        TaskDetailActivity.setOnChangeData(new OnChangeData() {
            @Override
            public void onChange() {
                getPresenter(SearchActivity.this).onDataChanged(); // اطلاع روی تغییر داده
            }
        });

        Intent i = new Intent(SearchActivity.this, TaskDetailActivity.class); // ساخت intent برای صفحه جزییات
        // The key "activity_id" must match the one the detail screen reads.
        i.putExtra("activity_id", task_activity_id); // ارسال شناسه فعالیت به اکتیویتی بعدی
        startActivity(i); // اجرای آن
    }

    // باز کردن کیبورد برای فیلد جستجو
    @Override
    public void upKeyboard() {
        ActivityUtils.showKeyboard(this, searchEditText);
        // Also sets the window's soft input state to visible, in addition to showing the keyboard
        // for the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); // تنظیم حالت صفحه برای کیبورد
    }

    // متد کمکی برای دسترسی استاتیک به SearchActivity از داخل لیسنرهای داخلی
    static DCEditText getSearchEditText(final SearchActivity object) {
        return object.searchEditText;
    }

    static SearchPresenter getPresenter(final SearchActivity object) {
        return object.presenter;
    }
}
