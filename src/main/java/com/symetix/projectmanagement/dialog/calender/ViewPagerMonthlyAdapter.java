/*
 * Builds the calendar's month pages, with one MonthFragment per pager page, taking the page count,
 * each page's month data and the selected day from the shared presenter.
 */
package com.symetix.projectmanagement.dialog.calender;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPagerMonthlyAdapter extends FragmentStatePagerAdapter {
    private CalenderPresenter calenderPresenter;

    ViewPagerMonthlyAdapter(FragmentManager supportFragmentManager, CalenderPresenter calenderPresenter) {
        super(supportFragmentManager);
        this.calenderPresenter = calenderPresenter;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so pages
        // show the presenter's current selection.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager position is passed straight to the presenter as the month index.
        return new MonthFragment(calenderPresenter.getSelectDay(), calenderPresenter.getDataMonth(position));
    }

    @Override
    public int getCount() {
        return calenderPresenter.getCountViewPagerMonthly();
    }

}
