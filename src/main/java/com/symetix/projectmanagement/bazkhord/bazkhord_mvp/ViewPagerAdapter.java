/*
 * Supplies the fragments for the two-tab pager. It asks the presenter for the page count and for
 * which tab a position means, and the presenter delegates that lookup to TypeFragmentPagerEnum.
 * Position 1 gets a PasokhDadeShodeFragment and position 0 a PasokhDadeNashodeFragment.
 */
package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp.PasokhDadeNashodeFragment;
import com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp.PasokhDadeShodeFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private BazkhordActivityPresenter bazkhordPresenter;

    ViewPagerAdapter(BazkhordActivityPresenter bazkhordPresenter, FragmentManager fm) {
        super(fm);
        this.bazkhordPresenter = bazkhordPresenter;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment with no arguments; the fragment has to get its data
        // elsewhere, such as the presenter's static lists.
        TypeFragmentPagerEnum typeFragmentPagerEnum = bazkhordPresenter.getTypeFragmentPager(position);
        if (typeFragmentPagerEnum == TypeFragmentPagerEnum.PASOKH_DADE_SHODE) {
            PasokhDadeShodeFragment pasokhDadeShodeFragment = new PasokhDadeShodeFragment();
            return pasokhDadeShodeFragment;
        } else if (typeFragmentPagerEnum == TypeFragmentPagerEnum.PASOKH_DADE_NASHODE) {
            PasokhDadeNashodeFragment pasokhDadeNashodeFragment = new PasokhDadeNashodeFragment();
            return pasokhDadeNashodeFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        // Comes from the presenter, so the page count and the position mapping stay in one place.
        return bazkhordPresenter.getCountPage();
    }
}
