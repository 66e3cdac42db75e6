package com.symetix.projectmanagement.select_one_activity;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resids.Colors;
import app.resids.Ids;
import app.resids.Layouts;

import ir.valvatec.dcfontview.DCTextView;

/**
 * Raw adapter type; onCreateViewHolder always returns SelectOneFaaliatViewHolder, which
 * onBindViewHolder casts back.
 */
public class SelectOneFaaliatAdapter extends RecyclerView.Adapter {

    private Activity context; // ارجاع به اکتیویتی برای دسترسی به inflater و منابع
    private SelectOneFaaliatPresenter presenter; // ارتباط بین داده‌ها و رابط کاربری
    private int highlightColor; // رنگ برجسته سازی متن جستجو شده در هر آیتم

    // سازنده آداپتر: مقداردهی اولیه PRESENTER و رنگ highlight
    SelectOneFaaliatAdapter(Activity context, SelectOneFaaliatPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        highlightColor = ContextCompat.getColor(context, Colors.highlight); // گرفتن رنگ از منابع برنامه
    }

    // اتصال ویوهای هر آیتم به presenter
    private void bindView(final SelectOneFaaliatViewHolder holder, final int position) {

        // تنظیم لیسنر کلیک برای هر آیتم
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time; selecting it also closes the screen.
                getPresenter(SelectOneFaaliatAdapter.this).onItemSelected(position);
            }
        });

        // ست کردن واسط بین presenter و ItemStepView برای نمایش نام فعالیت
        presenter.setItemStepView(new SelectOneFaaliatInterface.ItemStepView() {
            // Replaces the presenter's single ItemStepView so the next bindItem writes into this
            // holder.
            @Override
            public void setName(int positionBegin, int positionEnd, String name) {
                final Spannable spannable = new SpannableString(name); // رشته با قابلیت span
                // Begin must be at least 0 and end at most name.length(), or setSpan throws
                // IndexOutOfBoundsException.
                spannable.setSpan(
                        new ForegroundColorSpan(getHighlightColor(SelectOneFaaliatAdapter.this)), // رنگ highlight آداپتر
                        positionBegin,  // موقعیت شروع span
                        positionEnd,    // موقعیت پایان span
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // نوع انحصاری برای اسپن
                );

                holder.title.setText(spannable); // نمایش متن به صورت span شده در TextView
            }
        });
    }

    @Override
    public int getItemCount() {
        return presenter.getFilteredCount(); // تعداد آیتم‌های فیلتر شده
    }

    @Override
    public int getItemViewType(int position) {
        // The presenter returns one constant type, so all rows share one layout.
        return presenter.getViewType(); // نوع ViewType برای مدیریت چند نوع ViewHolder
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Must come before bindItem, so the presenter's ItemStepView targets this holder.
        bindView((SelectOneFaaliatViewHolder) holder, position); // ست کردن لیسنر و highlight
        presenter.bindItem(position); // انتقال داده به ViewHolder
    }

    @Override
    public SelectOneFaaliatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ساخت LayoutInflater و ViewHolder برای نمایش آیتم یک خطی
        View v = LayoutInflater.from(context).inflate(Layouts.item_select_one_faaliat, parent, false);
        // Each row is built from item_select_one_faaliat, which must hold the title and
        // container_1 ids.
        return new SelectOneFaaliatViewHolder(v);
    }

    // ViewHolder برای هر آیتم در RecyclerView
    public class SelectOneFaaliatViewHolder extends RecyclerView.ViewHolder {
        DCTextView title; // عنوان فعالیت
        LinearLayout container; // لایه قابل کلیک برای انتخاب آیتم

        public SelectOneFaaliatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(Ids.title); // پیدا کردن TextView عنوان
            container = itemView.findViewById(Ids.container_1); // پیدا کردن LinearLayout کلیک
        }
    }

    // توابع استاتیک برای دسترسی به داده‌های داخلی آداپتر
    static int getHighlightColor(final SelectOneFaaliatAdapter object) {
        return object.highlightColor;
    }

    static SelectOneFaaliatPresenter getPresenter(final SelectOneFaaliatAdapter object) {
        return object.presenter;
    }

}
