package com.quaralin.ybirdsclient.common;

/**
 * Paging state of a pull-to-refresh list: pages loaded so far, page size, and the totals the
 * server reported on the last pull down. The current gesture is "pull_down" or "pull_up".
 */
public class PageState {

    // 每页行数
    private int mPageNumber = PagingState.PAGE_NUMBER;

    // 已加载的页数
    private int mCurrPage;

    // 总行数
    private int mTotalRows;

    // 总页数
    private int mTotalPages;

    // 当前动作, "pull_down" 或 "pull_up"
    private String mCurrState = "pull_down";

    public int getPageNumber() {
        return mPageNumber;
    }

    public int getCurrPage() {
        return mCurrPage;
    }

    public void setCurrPage(int pCurrPage) {
        mCurrPage = pCurrPage;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(int pTotalRows) {
        mTotalRows = pTotalRows;
    }

    /**
     * Total pages is stored as given; it is not derived from total rows here.
     */
    public void setTotalPages(int pTotalPages) {
        mTotalPages = pTotalPages;
    }

    public String getCurrState() {
        return mCurrState;
    }

    public void setCurrState(String pCurrState) {
        mCurrState = pCurrState;
    }

    /**
     * True while pages remain after the ones loaded.
     */
    public boolean isMore() {
        // With 3 pages total and 3 loaded, this is false. After clear() both are 0, so it stays
        // false until totals are set again.
        return mCurrPage < mTotalPages;
    }

    /**
     * True while no page has been loaded yet.
     */
    public boolean isNeedInitLoad() {
        // This is true again after clear(), so the next load starts from the first page.
        return mCurrPage == 0;
    }

    /**
     * Resets the counters; the page size and the current state stay.
     */
    public void clear() {
        mCurrPage = 0;
        mTotalRows = 0;
        mTotalPages = 0;
    }
}
