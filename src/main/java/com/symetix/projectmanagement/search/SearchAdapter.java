package com.symetix.projectmanagement.search;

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
 * Raw adapter type; onCreateViewHolder always returns SearchViewHolder, which onBindViewHolder
 * casts back.
 */
public class SearchAdapter extends RecyclerView.Adapter {

    private Activity context; // ارجاع به اکتیویتی برای دسترسی به LayoutInflater و منابع
    private SearchPresenter presenter; // پرزنتر مربوط به صفحه جستجو (میان‌افزار بین داده و ویو)
    private int highlightColor; // رنگی که برای برجسته کردن متن‌های جستجو شده استفاده می‌شود

    // سازنده آداپتر: مقداردهی اولیه PRESENTER, اکتیویتی و رنگ برجسته‌سازی
    SearchAdapter(Activity context, SearchPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        highlightColor = ContextCompat.getColor(context, Colors.highlight); // دریافت رنگ از resources
    }

    // تابع داخلی برای اتصال عملکردهای ViewHolder به عمل‌های واقعی
    private void bindView(final SearchViewHolder holder, final int position) {

        // تنظیم لیسنر کلیک روی هر خانه
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, as an index into the
                // presenter's filtered list.
                getPresenter(SearchAdapter.this).onItemClick(position); // اطلاع به Presenter از انتخاب آیتم
            }
        });

        // ارتباط بین Adapter و Presenter از طریق setItemView
        presenter.setItemView(new SearchInterface.ItemView() {

            // The presenter keeps a single ItemView; this one targets this holder, so it must be
            // set just before bindItem for the same row.
            @Override
            public void hideLayoutSharh() {
                holder.description.setVisibility(View.GONE); // پنهان کردن توضیحات
            }

            @Override
            public void setName(int positionBegin, int positionEnd, String name) {
                // برجسته‌سازی نام فعالیت بین ایندکس شروع و پایان
                final Spannable spannable = new SpannableString(name);
                // Begin must be at least 0 and end at most the name's length, or setSpan throws
                // IndexOutOfBoundsException; 0 and 0 leaves the text uncolored.
                spannable.setSpan(
                        new ForegroundColorSpan(getHighlightColor(SearchAdapter.this)),
                        positionBegin,
                        positionEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                holder.title.setText(spannable); // تنظیم عنوان با متن برجسته‌شده
            }

            @Override
            public void setSharh(int positionBegin, int positionEnd, String sharh) {
                // برجسته‌سازی توضیحات درون محدوده مشخص‌شده
                final Spannable spannable = new SpannableString(sharh);
                // Same bounds rule, measured against the code text shown as the description.
                spannable.setSpan(
                        new ForegroundColorSpan(getHighlightColor(SearchAdapter.this)),
                        positionBegin,
                        positionEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                holder.description.setText(spannable); // تنظیم متن برجسته در قسمت توضیحات
            }

            @Override
            public void showLayoutSharh() {
                // Shown only when the query matched the code and not the name.
                holder.description.setVisibility(View.VISIBLE); // نمایش توضیحات اگر عنوان با جستجو تطبیق نداشته باشد
            }

        });
    }

    @Override
    public int getItemCount() {
        return presenter.getFilteredCount(); // تعداد آیتم نمایشی فعلی (پس از اعمال جستجو)
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one view type, so any holder can be reused for any position.
        return presenter.getViewType(); // شناسه نوع ViewType ارائه شده توسط پرزنتر
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // اتصال لیسنرها و ItemView به این آیتم
        bindView((SearchViewHolder) holder, position);
        // Must follow bindView, which points the presenter's ItemView at this holder.
        presenter.bindItem(position); // پر کردن نام و شرح آیتم با برجسته‌سازی متن جستجو
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ساخت ViewHolder جدید از لایوت آیتم
        View v = LayoutInflater.from(context).inflate(Layouts.item_search_res, parent, false);
        return new SearchViewHolder(v);
    }

    // ViewHolder مخصوص آداپتر جستجو با اتصال به کامپوننت‌های XML
    public class SearchViewHolder extends RecyclerView.ViewHolder {

        /**
         * Receives the row click; the title and description are its children in the item layout.
         */
        LinearLayout container; // لایوت کل آیتم برای لمس کردن کلیک
        DCTextView title; // عنوان فعالیت
        DCTextView description; // توضیحات فعالیت

        // سازنده ViewHolder: پیدا کردن عناصر UI بر اساس id در item XML
        public SearchViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(Ids.title);
            description = itemView.findViewById(Ids.description);
            container = itemView.findViewById(Ids.container_1);
        }

    }

    // توابع استاتیک برای دسترسی به داده‌های داخلی آداپتر از کلاس‌های داخلی
    static int getHighlightColor(final SearchAdapter object) {
        return object.highlightColor;
    }

    static SearchPresenter getPresenter(final SearchAdapter object) {
        return object.presenter;
    }

}
