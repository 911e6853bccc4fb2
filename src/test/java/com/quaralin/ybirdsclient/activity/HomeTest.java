/*
 * Tests the home screen reached through launcher Intent resolution: its tabs, its classifieds grid
 * with paging and failure replies, and a category's map button with and without Play services.
 * Helpers find the fragment the user sees by its visible hint and wait until a list holds enough
 * rows and its refresh spinner has stopped. Tests change the static page size and a location
 * system property, and restore() resets both after every test.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.local.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.application.BirdApplication;
import com.quaralin.ybirdsclient.common.PagingState;
import com.quaralin.ybirdsclient.fragment.ClassifyChildListFragment;
import com.quaralin.ybirdsclient.fragment.IndexClassifyFragment;
import com.quaralin.ybirdsclient.fragment.IndexMyFragment;
import com.velbevel.googlemap.activity.GoogleMapListActivity;
import com.velbevel.googlemap.activity.InstallationHelpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

import static com.quaralin.ybirdsclient.MiscTestSupport.findText;
import static com.quaralin.ybirdsclient.MiscTestSupport.install;
import static com.quaralin.ybirdsclient.MiscTestSupport.map;
import static com.quaralin.ybirdsclient.MiscTestSupport.next;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen from the launcher, its classifieds tab, and a category's ads on a map
 * or the Play services install guide instead, against the replacement server.
 */
@RunWith(AppTestRunner.class)
public class HomeTest {
    private static final AppServer sServer = server();

    @After
    public void restore() {
        // PAGE_NUMBER is static and one test sets it to 2, so it is put back to 20 for the tests
        // that follow.
        PagingState.PAGE_NUMBER = 20;
        System.clearProperty(LocationClient.PROPERTY_LOCATION);
    }

    private static IndexActivity launch() {
        Context nApp = RuntimeEnvironment.getApplication();
        Intent nLaunch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(nApp.getPackageName());
        // Checks that the launcher Intent resolves to IndexActivity before starting it with that
        // Intent.
        assertEquals(IndexActivity.class.getName(),
                nApp.getPackageManager().resolveActivity(nLaunch, 0).activityInfo.name);
        return start(IndexActivity.class, nLaunch);
    }

    /** The page fragment of that class the user sees. */
    private static <T extends Fragment> T shown(FragmentActivity pActivity, Class<T> pClass) {
        for (Fragment nFragment : pActivity.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring fragments alive, so the visible hint picks the one on
            // screen. If none matches, an AssertionError names the class.
            if (pClass.isInstance(nFragment) && nFragment.getUserVisibleHint()) {
                return pClass.cast(nFragment);
            }
        }
        throw new AssertionError(pClass.getSimpleName() + " not shown");
    }

    /** The fragment's list once it holds pCount rows and its spinner is off. */
    private static RecyclerView list(Fragment pFragment, int pListId, int pCount) throws Exception {
        RecyclerView nList = (RecyclerView) pFragment.getView().findViewById(pListId);
        SwipyRefreshLayout nRefresh = (SwipyRefreshLayout) pFragment.getView().findViewById(R.id.layout_refresh);
        // Waiting also for the spinner to stop ensures the load has finished, not merely that
        // enough rows exist.
        until(() -> nList.getAdapter().getItemCount() >= pCount && !nRefresh.isRefreshing());
        return nList;
    }

    @Test
    public void launcherOpensFourTabsWithServerCategoriesAndRecommendedPosts() throws Exception {
        // The property holds "lat,lng"; these coordinates make the app report a location in China.
        System.setProperty(LocationClient.PROPERTY_LOCATION, "39.9042,116.4074");
        IndexActivity nIndex = launch();

        assertEquals(4, nIndex.mTabHost.getTabWidget().getTabCount());
        // The country label still shows London while the location is in China.
        assertEquals("London", nIndex.mCountry.getText().toString());
        // "最新", the server's nine categories, the title "推荐" and the four posts in the UK.
        RecyclerView nList = list(shown(nIndex, IndexClassifyFragment.class), R.id.layout_column_content, 15);
        // 1 "最新" + 9 categories + 1 title + 4 posts = 15 rows.
        assertEquals(15, nList.getAdapter().getItemCount());
        assertTrue(findText(nList, "推荐") != null && findText(nList, "中餐厅招聘服务员") != null);
        BirdApplication nApp = (BirdApplication) nIndex.getApplication();
        assertTrue(nApp.hasLatLng() && nApp.isInChina());

        // The last of the four tabs shows the "my" page without the toolbar.
        nIndex.mTabHost.getTabWidget().getChildTabViewAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(nIndex, IndexMyFragment.class);
        assertEquals(View.GONE, nIndex.mBar.getVisibility());

        // The first back press only shows the toast; the second finishes the activity.
        nIndex.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(nIndex.isFinishing());
        nIndex.onBackPressed();
        assertTrue(nIndex.isFinishing());
    }

    @Test
    public void pullUpLoadsTheNextPageUntilThereIsNoMore() throws Exception {
        PagingState.PAGE_NUMBER = 2;
        IndexClassifyFragment nHome = shown(launch(), IndexClassifyFragment.class);
        // With a page size of 2, the first page gives 1 + 9 + 1 + 2 posts = 13 rows.
        assertEquals(13, list(nHome, R.id.layout_column_content, 13).getAdapter().getItemCount());

        nHome.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The second page adds the remaining two UK posts, which makes 15.
        assertEquals(15, list(nHome, R.id.layout_column_content, 15).getAdapter().getItemCount());

        nHome.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // A third pull finds nothing left and shows this toast instead.
        assertEquals("暂时没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureReplyShowsTheServersMessage() throws Exception {
        // Keyed by module and action, this entry makes the server answer that request with a
        // failure carrying the message.
        sServer.mFailing.put("ClassifiedInfo-getCtdDataList", "服务器繁忙");
        IndexClassifyFragment nHome = shown(launch(), IndexClassifyFragment.class);
        until(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        // On failure the grid stays empty; the categories are not shown either.
        assertEquals(0, ((RecyclerView) nHome.getView().findViewById(R.id.layout_column_content))
                .getAdapter().getItemCount());
    }

    /**
     * From the home grid into 招聘 / 全职招聘, which holds the seeded post and, for this test, one
     * more with coordinates and one without.
     */
    private ClassifyChildListFragment openJobs() throws Exception {
        List<JsonObject> nAdded = new ArrayList<>();
        synchronized (sServer) {
            for (String nCoord : new String[]{"51.5300", ""}) {
                // Copies of the first seeded post get ids "900" and "901" from the list size. The
                // second copy has empty coord_x and coord_y.
                JsonObject nPost = sServer.mClassified.get(0).deepCopy();
                nPost.addProperty("id", "90" + nAdded.size());
                nPost.addProperty("coord_x", nCoord);
                nPost.addProperty("coord_y", nCoord.isEmpty() ? "" : "-0.1200");
                nAdded.add(nPost);
            }
            sServer.mClassified.addAll(nAdded);
        }
        IndexActivity nIndex = launch();
        // 15 rows plus the two copies makes 17.
        RecyclerView nHome = list(shown(nIndex, IndexClassifyFragment.class), R.id.layout_column_content, 17);
        // Position 1 is the first category after "最新".
        nHome.findViewHolderForAdapterPosition(1).itemView.performClick();

        FragmentActivity nJobs = start(ClassifyChildListActivity.class, shadowOf(nIndex).getNextStartedActivity());
        ((ViewPager) nJobs.findViewById(R.id.vp_classify_child)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ClassifyChildListFragment nFull = shown(nJobs, ClassifyChildListFragment.class);
        // The seeded post plus the two copies.
        assertEquals(3, list(nFull, R.id.layout_list_content, 3).getAdapter().getItemCount());
        return nFull;
    }

    @Test
    public void withPlayServicesTheMapListHasOneMarkerPerPostWithCoordinates() throws Exception {
        install("com.google.android.gms", "com.android.vending");
        ClassifyChildListFragment nFull = openJobs();
        nFull.getView().findViewById(R.id.btn_map_list).performClick();

        GoogleMapListActivity nMap = start(GoogleMapListActivity.class,
                shadowOf(nFull.getActivity()).getNextStartedActivity());
        // Only the seeded post and the copy with coordinates get markers; the copy with empty
        // coordinates gets none.
        assertEquals(2, map(nMap).getMarkers().size());
    }

    @Test
    public void withoutPlayServicesTheMapButtonLeadsToTheInstallGuide() throws Exception {
        ClassifyChildListFragment nFull = openJobs();
        nFull.getView().findViewById(R.id.btn_map_list).performClick();

        // No Play services packages are installed here, so the map button opens a dialog whose
        // confirm button must lead to InstallationHelpActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        next(nFull.getActivity(), InstallationHelpActivity.class);
    }
}
