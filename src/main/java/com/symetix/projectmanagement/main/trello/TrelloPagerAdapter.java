/*
 * Supplies the pager's pages from the presenter. The page count is the presenter's group count,
 * and each position gets a fresh TrelloPageFragment for the group that position maps to.
 */
package com.symetix.projectmanagement.main.trello;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class TrelloPagerAdapter extends FragmentPagerAdapter {

    private TrelloPresenter presenter;

    TrelloPagerAdapter(TrelloPresenter presenter, FragmentManager fm) {
        super(fm);
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return presenter.getGroupCount();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call, and the group comes from ProgressStatus.fromCode
        // of the position.
        return new TrelloPageFragment(presenter, presenter.getGroupAt(position));
    }

    // -2 (position none) makes the pager recreate every page on refresh
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
