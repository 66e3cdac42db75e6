/*
 * Shows a Persian-calendar date picker as a bottom sheet. A ViewPager holds one MonthFragment per
 * cached month. A header shows the month name, and shows the year only outside the current year.
 * CalenderPresenter owns the data and drives the header through the MainView methods here. A tap
 * on a day reaches the presenter's listener, which calls selectDay and then dismissDialog, so
 * setDayListener must be called before any day is tapped.
 */
package com.symetix.projectmanagement.dialog.calender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symetix.projectmanagement.R;
import ir.valvatec.dcfontview.DCTextView;
import persian.CalendarDay;
import persian.DateFormatter;

public class CalenderDialog extends BottomSheetDialogFragment implements CalenderInterface.MainView {
    private View rootView;
    private ViewPager viewPager;
    private DCTextView yearText;
    private DCTextView monthText;
    private CalenderPresenter presenter;
    private CalenderPagerAdapter pagerAdapter;
    private SelectDayInterface dayListener;

    /**
     * The presenter parses date into the day shown as selected and the page opened first; the
     * no-argument form opens on today's month with nothing selected.
     */
    public CalenderDialog(String date) {
        this.presenter = new CalenderPresenter(this, date);
    }

    public CalenderDialog() {
        this.presenter = new CalenderPresenter(this, null);
    }

    @Override
    public void setTextMonth(int month) {
        monthText.setText(DateFormatter.monthName(requireContext(), month));
    }

    @Override
    public void setTextYear(String year) {
        yearText.setText(year);
    }

    @Override
    public void visableTextYear() {
        yearText.setVisibility(View.VISIBLE);
    }

    @Override
    public void inVisableTextYear() {
        yearText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void selectDay(CalendarDay day) {
        dayListener.onSelectDay(day);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.dialogStyle);
        // Made again by the system: the day listener and the month pages' data are gone, so the
        // dialog closes instead of showing.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    public void setDayListener(SelectDayInterface dayListener) {
        this.dayListener = dayListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.calender_dialog, container, false);
        // Removes the dialog's title bar and dims what lies behind the sheet to 30 percent.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setDimAmount(0.3f);
        bindViews();
        setupViewPager();
        return rootView;
    }

    private void setupViewPager() {
        pagerAdapter = new CalenderPagerAdapter(getChildFragmentManager(), presenter);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring months are still built.
        viewPager.setOffscreenPageLimit(0);
        // The page is set before the listener is attached, so no onPageSelected fires for it;
        // getCurrentPage fills the header itself.
        viewPager.setCurrentItem(presenter.getCurrentPage());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                presenter.showPage(position);
            }
        });

    }

    private void bindViews() {
        viewPager = rootView.findViewById(R.id.calenderPager_fr);
        yearText = rootView.findViewById(R.id.yearCalenderText_fr);
        monthText = rootView.findViewById(R.id.monthCalenderText_fr);
    }
}
