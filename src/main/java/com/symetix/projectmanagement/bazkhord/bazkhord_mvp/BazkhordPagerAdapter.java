package com.symetix.projectmanagement.bazkhord.bazkhord_mvp;

import androidx.fragment.app.B_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.symetix.projectmanagement.bazkhord.pasokh_dade_nashode_mvp.PasokhDadeNashodeFragment;
import com.symetix.projectmanagement.bazkhord.pasokh_dade_shode_mvp.PasokhDadeShodeFragment;
import enums.PageType;

/**
 * One fragment per PageType position. Both the page count and the mapping come from the presenter.
 */
public class BazkhordPagerAdapter extends B_2 {

    private BazkhordPresenter presenter;

    BazkhordPagerAdapter(BazkhordPresenter pre, FragmentManager fm) {
        super(fm);
        presenter = pre;
    }

    @Override
    public int c() {
        return presenter.getPageCount();
    }

    /**
     * Creates a new fragment on every call. Returns null for any position that
     * PageType.fromPosition maps to neither page type.
     */
    @Override
    public Fragment m(int position) {
        PageType pageType = presenter.getPageType(position);
        if (pageType == PageType.PASOKH_DADE_SHODE) {
            return new PasokhDadeShodeFragment();
        } else if (pageType == PageType.PASOKH_DADE_NASHODE) {
            return new PasokhDadeNashodeFragment();
        } else {
            return null;
        }
    }
}
