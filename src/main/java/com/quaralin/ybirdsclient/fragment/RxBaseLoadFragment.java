/*
 * Adds pull-to-refresh and paging to RxBaseFragment: turnOnSwipeRefresh and turnOffSwipeRefresh
 * keep mIsLoading in step with the SwipyRefreshLayout spinner, onRefresh sends top pulls to
 * pullDownLoad and bottom pulls to pullUpLoad, and setPageInfo derives the page count stored in
 * mPageState.
 */
package com.quaralin.ybirdsclient.fragment;

import com.quaralin.ybirdsclient.common.PageState;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class RxBaseLoadFragment<E> extends RxBaseFragment<E> implements SwipyRefreshLayout.OnRefreshListener {
    protected PageState mPageState = new PageState();
    protected boolean mIsLoading;

    protected void turnOnSwipeRefresh(SwipyRefreshLayout refresh) {
        // Pulling in both directions is turned off while loading; turnOffSwipeRefresh turns it
        // back on, but only if the layout was still refreshing.
        mIsLoading = true;
        if (refresh != null) {
            refresh.setBothDirection(false);
            if (!refresh.isRefreshing()) {
                refresh.setRefreshing(true);
            }
        }
    }

    protected void turnOffSwipeRefresh(SwipyRefreshLayout refresh) {
        mIsLoading = false;
        if (refresh != null && refresh.isRefreshing()) {
            refresh.setRefreshing(false);
            refresh.setBothDirection(true);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull during a running load is ignored, so this path does not start a second load on
        // top of the first.
        if (mIsLoading) {
            return;
        }

        if (SwipyRefreshLayoutDirection.TOP == direction) {
            pullDownLoad();
        } else if (SwipyRefreshLayoutDirection.BOTTOM == direction) {
            pullUpLoad();
        }
    }

    protected void setPageInfo(int total) {
        mPageState.setTotalRows(total);
        // Rounds up: 25 rows with a page number of 10 give div 2 and mod 5, so 3 pages, while 20
        // rows give 2.
        int div = (int) (total / mPageState.getPageNumber());
        int mod = total % mPageState.getPageNumber();
        mPageState.setTotalPages(mod > 0 ? div + 1 : div);
    }

    protected void pullUpLoad() {

    }

    protected void pullDownLoad() {

    }

}
