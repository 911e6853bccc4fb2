/*
 * Supplies three pager pages of collected posts, each a CollPostFragment built from the shared
 * argument bundle plus a per-page country id. Page titles come from a fixed array whose order must
 * match the positions handled in getItem.
 */
package com.quaralin.ybirdsclient.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.fragment.CollPostFragment;

public class CollPostAdapter extends FragmentPagerAdapter {
    private String[] mCityName = new String[]{"英国", "美国", "爱尔兰"};
    private Bundle mArgs;

    public CollPostAdapter(FragmentManager fm, Bundle args) {
        super(fm);
        mArgs = args;
    }

    @Override
    public Fragment getItem(int position) {
        CollPostFragment collPostFragment;
        // Copying the bundle keeps each page's country id out of the shared arguments and out of
        // the other pages.
        Bundle args = new Bundle(mArgs);
        switch (position) {
            case 0:
                args.putString(ApiConfig.mParameter_CountryId_Key, "1");
                collPostFragment = CollPostFragment.newInstance(args);
                break;
            case 1:
                args.putString(ApiConfig.mParameter_CountryId_Key, "6");
                collPostFragment = CollPostFragment.newInstance(args);
                break;
            default:
                // Position 2 and any higher position fall through to this id.
                args.putString(ApiConfig.mParameter_CountryId_Key, "7");
                collPostFragment = CollPostFragment.newInstance(args);
                break;
        }
        return collPostFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array has exactly getCount entries, so indexing it directly holds only while the two
        // stay in step.
        return mCityName[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every current page as gone after
        // notifyDataSetChanged, so it instantiates them again.
        return POSITION_NONE;
    }
}
