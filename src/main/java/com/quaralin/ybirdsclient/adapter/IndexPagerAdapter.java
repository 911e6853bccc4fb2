/*
 * Supplies the four main index pages to a ViewPager: position 0 is the classify page, 1 the look
 * page, 2 the publish page, and anything else the "my" page. As a FragmentStatePagerAdapter it can
 * drop fragments for pages out of view and keep only their saved state. Returning POSITION_NONE
 * recreates every page on notifyDataSetChanged, while recreate refreshes only the IndexMyFragment
 * instances held by the manager.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quaralin.ybirdsclient.fragment.IndexClassifyFragment;
import com.quaralin.ybirdsclient.fragment.IndexLookFragment;
import com.quaralin.ybirdsclient.fragment.IndexMyFragment;
import com.quaralin.ybirdsclient.fragment.IndexPublishFragment2;
import com.quaralin.ybirdsclient.fragment.RxBaseFragment;

import java.util.List;

public class IndexPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept so that recreate can search the fragments this manager holds.
     */
    private FragmentManager mManager;
    private static final String TAG = "IndexPagerAdapter";
    public IndexPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        RxBaseFragment fragment;
        switch (position){
            case 0:
                fragment = IndexClassifyFragment.newInstance();
                break;
            case 1:
                fragment = IndexLookFragment.newInstance();
                break;
            case 2:
                fragment = IndexPublishFragment2.newInstance();
                break;
            // With a count of 4, position 3 is the only other position that reaches this default.
            default:
                fragment = IndexMyFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void recreate(){
        List<Fragment> fragmentList = mManager.getFragments();
        for (Fragment fragment:fragmentList){
            if (fragment instanceof IndexMyFragment){
                // Detaching and then attaching tears down and rebuilds the fragment's view while
                // keeping the same instance. commitAllowingStateLoss lets this run even after the
                // activity has saved its state, at the risk of the change being lost if that state
                // is restored.
                mManager.beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
            }
        }
    }
}
