/*
 * Mutable paging state for a list: page counters, row and page totals, a refresh flag and the
 * pull-down/pull-up hint texts.
 */
package com.quaralin.ybirdsclient.common;

// 分页
public final class PagingState {

    // 默认
    public static int PAGE_NUMBER = 20;

    // 当前所在页数
    public int mCurrPage;

    // 开始下标
    public int mCurrStartIndex;

    // 结束下标
    public int mCurrEndIndex;

    // 总行数
    public int mTotalRows;

    // 总页数
    public int mTotalPages;

    // 是否刷新新数据
    public boolean mRequestNewData;

    // 下拉刷新
    public String mPullDown = AppCommonValue.LATER_ON_PULL_DOWN;

    // 上拉加载
    public String mPullUp = AppCommonValue.LATER_ON_PULL_UP;

    /**
     * Resets only the counters and totals; mRequestNewData and both hint texts keep their current
     * values.
     */
    public void clear() {
        mCurrPage = 0;
        mTotalRows = 0;
        mTotalPages = 0;
        mCurrStartIndex = 0;
        mCurrEndIndex = 0;
    }

    @Override
    public String toString() {
        return "TotalPages => " + mTotalPages + ", CurrPage => " + mCurrPage;
    }
}
