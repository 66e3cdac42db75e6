package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp.PasokhDadeNashodeFragment;
import com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp.PasokhDadeShodeFragment;
import com.symetix.projectmanagement.bazkhord.bazkhord_mvp.TypeFragmentPagerEnum;

/**
 * One fragment per TypeFragmentPagerEnum position. Both the page count and the mapping come from the presenter.
 */
public class BazkhordPagerAdapter extends FragmentPagerAdapter {

    private BazkhordPresenter presenter;

    BazkhordPagerAdapter(BazkhordPresenter pre, FragmentManager fm) {
        super(fm);
        presenter = pre;
    }

    @Override
    public int getCount() {
        return presenter.getPageCount();
    }

    /**
     * Creates a new fragment on every call. Returns null for any position that
     * TypeFragmentPagerEnum.fromPosition maps to neither page type.
     */
    @Override
    public Fragment getItem(int position) {
        TypeFragmentPagerEnum pageType = presenter.getPageType(position);
        if (pageType == TypeFragmentPagerEnum.PASOKH_DADE_SHODE) {
            return new PasokhDadeShodeFragment();
        } else if (pageType == TypeFragmentPagerEnum.PASOKH_DADE_NASHODE) {
            return new PasokhDadeNashodeFragment();
        } else {
            return null;
        }
    }
}
