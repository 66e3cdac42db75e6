/*
 * Supplies ViewPager pages from a TrelloPresenter: getCountPage gives the page count, and each
 * page is a PageFragment built from the presenter's type list for that index.
 */
package com.symetix.projectmanagement.main.trello;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private TrelloPresenter trelloPresenter;

    ViewPagerAdapter(TrelloPresenter trelloPresenter, @NonNull FragmentManager fm) {
        super(fm);
        this.trelloPresenter = trelloPresenter;
    }



    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new PageFragment(trelloPresenter,trelloPresenter.getTypeList(position));
    }

    @Override
    public int getCount() {
        return trelloPresenter.getCountPage();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting POSITION_NONE for every object tells the pager that no page kept its place, so
        // each notifyDataSetChanged removes and re-adds the current pages.
        return PagerAdapter.POSITION_NONE;
    }

}
