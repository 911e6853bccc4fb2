/*
 * Feeds a ViewPager one ClassifyChildListFragment per second-level menu and titles each page with
 * that menu's cat_name. Each fragment gets its menu in a Bundle under the key "child", and a null
 * tab list gives an empty pager with no titles.
 */
package com.quaralin.ybirdsclient.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.fragment.ClassifyChildListFragment;

import java.util.List;

public class ClassifyChildPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "ClassifyChildPagerAdapter";

    private List<ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu> mTabs;

    public ClassifyChildPagerAdapter(FragmentManager fm,
                                     List<ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu> chlidren) {
        super(fm);
        this.mTabs = chlidren;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The menu goes into the Bundle as a Parcelable, so the fragment reads it back under the
        // same key.
        bundle.putParcelable("child", mTabs.get(position));
        return ClassifyChildListFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        return mTabs != null ? mTabs.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs != null && !mTabs.isEmpty() ? mTabs.get(position).getCat_name() : "";
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // changed tab list takes effect through fresh getItem calls.
        return POSITION_NONE;
    }
}
