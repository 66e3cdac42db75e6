/*
 * Feeds the ViewPager a new MonthFragment for each page, taking the page count and each page's
 * days from CalenderPresenter.
 */
package com.symetix.projectmanagement.dialog.calender;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CalenderPagerAdapter extends FragmentStatePagerAdapter {
    private CalenderPresenter presenter;

    CalenderPagerAdapter(FragmentManager fm, CalenderPresenter presenter) {
        super(fm);
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return presenter.getPageCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return new MonthFragment(this.presenter.getCalendar(), this.presenter.getDays(position));
    }
}
