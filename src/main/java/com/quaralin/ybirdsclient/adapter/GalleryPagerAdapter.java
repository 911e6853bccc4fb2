/*
 * Splits a list of picture paths into pages of mPerPageNumber items and serves each page as an
 * AlbumFragment in a pager. calculate derives the page count whenever the paths or the page size
 * change. getItem slices the matching sublist, copies it into a bundle with the form name, and
 * passes this adapter as the fragment's remove callback. When a fragment removes a picture, the
 * list shrinks, the count is recomputed and the pager is notified; returning POSITION_NONE makes
 * the pager rebuild every page so the slices stay aligned.
 */
package com.quaralin.ybirdsclient.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.PicPath;
import com.quaralin.ybirdsclient.fragment.AlbumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description:图片分页适配器
 */

public class GalleryPagerAdapter extends AlbumFragmentPagerAdapter implements AlbumFragment.RemoveCallback {
    private static final String TAG = "GalleryPagerAdapter";
    /**
     * The list passed in is stored as is, so remove and clear change the caller's list as well.
     */
    private List<PicPath> mPaths;
    private int mPerPageNumber = 4;
    private int mPageCount;
    private int mTotal = 10;
    private Context mContext;
    private String mFileFormName;

    public GalleryPagerAdapter(Context context, String fileFormName, List<PicPath> paths,
                               int perPageNumber, FragmentManager fm) {
        super(fm);
        this.mContext = context;
        this.mFileFormName = fileFormName;
        this.mPaths = paths;
        this.mPerPageNumber = perPageNumber;
        calculate();
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }

    public void setPaths(@NonNull List<PicPath> paths) {
        this.mPaths = paths;
        calculate();
        notifyDataSetChanged();
    }

    public void setPerPageNumber(int perPageNumber) {
        this.mPerPageNumber = perPageNumber;
        calculate();
        notifyDataSetChanged();
    }


    /**
     * Ceiling division: 10 paths at 4 per page give 10 / 4 = 2 with remainder 2, so 3 pages. A
     * null or empty list gives 0 pages.
     */
    private void calculate() {
        if (mPaths != null && !mPaths.isEmpty()) {
            int total = mPaths.size();
            int everyPage = total / mPerPageNumber;
            int lastPage = total % mPerPageNumber;
            everyPage = lastPage > 0 ? everyPage + 1 : everyPage;
            mPageCount = everyPage;
        } else {
            mPageCount = 0;
        }
    }

    @Override
    public void remove(PicPath entity) {
        if (mPaths != null && !mPaths.isEmpty()) {
            // The count is recomputed and the pager notified only when the path was actually in
            // the list.
            if (mPaths.remove(entity)) {
                calculate();
                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        if (mPaths != null && !mPaths.isEmpty()) {
            mPaths.clear();
            calculate();
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        int start;
        int end;
        // Example with 10 paths at 4 per page: position 2 gives start 8 and end 12, which is
        // clipped to 10, so the page holds 2 paths. A start past the end gives an empty slice.
        if (position == 0) {
            start = position;
            end = (position + 1) * mPerPageNumber;
            if (end > mPaths.size()){
                end = mPaths.size();
            }
        } else {
            start = position * mPerPageNumber;
            if (start > mPaths.size()) {
                start = end = mPaths.size();
            } else {
                end = (position + 1) * mPerPageNumber;
                if (end > mPaths.size()){
                    end = mPaths.size();
                }
            }
        }
        // subList is only a view of mPaths, so it is copied into an ArrayList, which
        // putParcelableArrayList needs and which later list changes cannot affect.
        ArrayList<PicPath> inner = new ArrayList<>(mPaths.subList(start, end));
        Bundle data = new Bundle();
        data.putString(AppCommonValue.FILE_FORM_NAME_KEY, mFileFormName);
        data.putParcelableArrayList(AppCommonValue.PARCELABLE_KEY, inner);
        return AlbumFragment.newInstance(data, this);
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged,
        // so no page keeps a stale slice after a removal.
        return POSITION_NONE;
    }
}
