/*
 * Supplies the image pager with one page per path in the shared ShowImagePresenter. A page is
 * built only when the fragment manager does not already hold it.
 */
package com.symetix.projectmanagement.show_image;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ImagePagerAdapter extends FragmentPagerAdapter {
    private ShowImagePresenter presenter;

    ImagePagerAdapter(ShowImagePresenter presenter, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        // Read live from the presenter, so loadImages must have filled the list before the adapter
        // is set.
        return presenter.getImageCount();
    }

    @Override
    public Fragment getItem(int position) {
        return new ShowImageFragment(presenter.getImagePath(position));
    }
}
