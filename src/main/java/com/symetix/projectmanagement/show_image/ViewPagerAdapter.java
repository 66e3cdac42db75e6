/*
 * Feeds a pager one fragment per image, asking the shared presenter for both the page count and
 * each page's image path.
 */
package com.symetix.projectmanagement.show_image;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ShowImagePresenter showImagePresenter;

    ViewPagerAdapter(ShowImagePresenter showImagePresenter, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.showImagePresenter = showImagePresenter;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {

        // The pager asks for positions from zero up to one below getCount, so i always falls
        // within the presenter's image count.
        return new ShowImageFragment(showImagePresenter.getImagePath(i));
    }

    @Override
    public int getCount() {

        return showImagePresenter.getImageCount();
    }

}
