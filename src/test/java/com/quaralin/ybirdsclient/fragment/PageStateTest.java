package com.quaralin.ybirdsclient.fragment;


import com.quaralin.ybirdsclient.common.PageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.quaralin.ybirdsclient.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Paging of the pull-to-refresh lists, in the order the list screens (ColumnContentFragment,
 * IndexClassifyFragment, ClassifyChildListFragment, CollPostFragment) drive it.
 */
@RunWith(AppTestRunner.class)
public class PageStateTest {

    @Test
    public void pagesAreCountedFromTheTotalAndPullUpStopsAfterTheLast() {
        RxBaseLoadFragment<String> nList = new RxBaseLoadFragment<>();
        PageState nState = nList.mPageState;

        // Nothing loaded: a pull up falls back to a first load.
        assertFalse(nState.isMore());
        assertTrue(nState.isNeedInitLoad());

        // Pull down asks for page 1 (current page 0 plus one) of 20 rows; the answer gives the total.
        nState.clear();
        nState.setCurrState("pull_down");
        assertEquals(0, nState.getCurrPage());
        assertEquals(20, nState.getPageNumber());
        nList.setPageInfo(45);
        nState.setCurrPage(nState.getCurrPage() + 1);
        assertEquals(3, nState.getTotalPages());
        assertTrue(nState.isMore());
        assertFalse(nState.isNeedInitLoad());

        // Two pull ups load pages 2 and 3; then there is no more.
        nState.setCurrState("pull_up");
        nState.setCurrPage(nState.getCurrPage() + 1);
        assertTrue(nState.isMore());
        nState.setCurrPage(nState.getCurrPage() + 1);
        assertFalse(nState.isMore());
        assertFalse(nState.isNeedInitLoad());
        assertEquals("pull_up", nState.getCurrState());

        // A total that fills its pages exactly has no extra page.
        nList.setPageInfo(40);
        assertEquals(2, nState.getTotalPages());

        // The next pull down starts over from page 1.
        nState.clear();
        assertTrue(nState.isNeedInitLoad());
        assertFalse(nState.isMore());
        assertEquals(0, nState.getTotalRows());
    }
}
