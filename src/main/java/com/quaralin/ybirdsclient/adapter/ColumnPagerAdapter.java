/*
 * Supplies one page per ColumnEntity in the caller's list to a ViewPager. getItem passes the
 * entity to a new ColumnContentFragment in a Bundle under the key "column". The list is stored by
 * reference, so the pages follow later edits to it once notifyDataSetChanged is called.
 */
package com.quaralin.ybirdsclient.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;
import com.quaralin.ybirdsclient.fragment.ColumnContentFragment;

import java.util.List;

public class ColumnPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "ColumnContentAdapter";

    private List<ColumnEntity> mAddedColumns;

    public ColumnPagerAdapter(FragmentManager fm, List<ColumnEntity> addedColumns) {
        super(fm);
        mAddedColumns = addedColumns;
    }

    @Override
    public Fragment getItem(int position) {
        ColumnEntity orig = mAddedColumns.get(position);

        Bundle bundle = new Bundle();
        bundle.putParcelable("column", orig);
        return ColumnContentFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mAddedColumns != null ? mAddedColumns.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when the list is null or empty. Otherwise it returns the column
        // name at that position.
        return (mAddedColumns != null && !mAddedColumns.isEmpty()) ? mAddedColumns.get(position).getName() : "";
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, FragmentStatePagerAdapter drops every page on notifyDataSetChanged
        // and calls getItem again.
        return POSITION_NONE;// 使Fragment数据全更新,不会再出现复用
    }
}
