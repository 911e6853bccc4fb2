/*
 * Feeds a ViewPager with one Fragment per page, taken from getItem each time a page is built. The
 * adds and removes of one update pass collect in a single FragmentTransaction. instantiateItem or
 * destroyItem opens that transaction on demand, and finishUpdate commits it at once.
 * setPrimaryItem moves the menu and user-visible flags to the current page, so exactly the primary
 * page has them set.
 */
package com.quaralin.ybirdsclient.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * description:相册分页适配器，每页一个Fragment；页面销毁时移除Fragment，
 * 所以POSITION_NONE之后重建的页面总是取getItem的新内容
 */

public abstract class AlbumFragmentPagerAdapter extends PagerAdapter {
    private static final String TAG = "AlbumFragmentPagerAdapter";
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public AlbumFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /**
     * The id is the position, so for container id C the fragment at position 3 gets the tag
     * "album:C:3".
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The transaction is opened lazily and shared by every add and remove until finishUpdate
        // commits it.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment nFragment = getItem(position);
        // New pages start hidden; only setPrimaryItem turns the flags on for the page in front.
        nFragment.setMenuVisibility(false);
        nFragment.setUserVisibleHint(false);
        mCurTransaction.add(container.getId(), nFragment, "album:" + container.getId() + ":" + getItemId(position));
        return nFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove((Fragment) object);
        // Forgetting a removed primary item keeps setPrimaryItem from changing the flags of a
        // fragment that is no longer added.
        if (object == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment nFragment = (Fragment) object;
        if (nFragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            nFragment.setMenuVisibility(true);
            nFragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = nFragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitNow runs the adds and removes before the pager looks for the page views. The
            // AllowingStateLoss variant lets the commit run even after the state has been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is matched through getView, which is null until the committed add has
        // created the fragment's view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
