/*
 * Supplies the two fragments and tab titles for a publish-menu ViewPager: position 0 is the
 * classify page and position 1 is the community page. Each fragment is created by its page class's
 * newInstance factory.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quaralin.ybirdsclient.fragment.IndexPublishClassify;
import com.quaralin.ybirdsclient.fragment.IndexPublishCommunity;
import com.quaralin.ybirdsclient.fragment.RxBaseFragment;

public class PublishMenuPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles = new String[]{"分类信息", "看天下"};

    public PublishMenuPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        RxBaseFragment fragment;
        switch (position) {
            case 0:
                fragment = IndexPublishClassify.newInstance();
                break;
            case 1:
            // Any position other than 0 falls through to the community page.
            default:
                fragment = IndexPublishCommunity.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed. As a result, notifyDataSetChanged makes the
        // ViewPager remove and instantiate all pages again.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by index, so the position must stay 0 or 1, matching getCount.
        return mTitles[position];
    }
}
