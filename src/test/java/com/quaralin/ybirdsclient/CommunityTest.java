/*
 * Robolectric tests drive the app's community screens against an AppServer object whose post list
 * (mCommunity) and favourites (mFavourites) the tests read directly to check what the UI sent or
 * shows. Most tests open the index activity's tab 1 through openLookTab, which keeps the index
 * activity in mHost so later steps can read the intents it started and hand results back to it.
 * serverTitles works out the expected titles for a column from the server's own posts. The
 * publishing tests start from openPublish, which targets column "3" and fills in title and content
 * before the test goes on.
 */
package com.quaralin.ybirdsclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralin.ybirdsclient.activity.CommunityDetailActivity;
import com.quaralin.ybirdsclient.activity.CustomColumnActivity;
import com.quaralin.ybirdsclient.activity.IndexActivity;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.activity.PublishCommunityInfoActivity;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ColumnEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationCommunity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.PicPath;
import com.quaralin.ybirdsclient.fragment.AlbumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import appserver.AppServer;

import static com.quaralin.ybirdsclient.MiscTestSupport.idle;
import static com.quaralin.ybirdsclient.MiscTestSupport.logIn;
import static com.quaralin.ybirdsclient.MiscTestSupport.next;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.showPage;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.titles;
import static com.quaralin.ybirdsclient.MiscTestSupport.type;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community jobs: the look tab and its columns, customising them, an article and its
 * favourite, publishing a post; against the replacement server.
 */
@RunWith(AppTestRunner.class)
public class CommunityTest {

    /**
     * One server handle for the whole class; assertions compare the UI against its live data
     * rather than fixed values.
     */
    private static final AppServer sServer = server();

    /**
     * Set only by openLookTab, so tests that read mHost must call openLookTab first or they hit
     * null.
     */
    private FragmentActivity mHost;

    /** Opens tab 1 and waits for its columns; returns their pager. */
    private ViewPager openLookTab() throws Exception {
        IndexActivity nIndex = start(IndexActivity.class, null);
        nIndex.mTabHost.setCurrentTab(1);
        mHost = nIndex;
        // The wait covers two cases: the container view not inflated yet, and the pager inflated
        // but its adapter not yet set.
        until(() -> nIndex.findViewById(R.id.layout_column_container) != null
                && ((ViewPager) nIndex.findViewById(R.id.layout_column_container)).getAdapter() != null);
        return nIndex.findViewById(R.id.layout_column_container);
    }

    /**
     * Expected titles for one column: a post counts only if its catId matches and its country_id
     * is "1". For column "1", a post with catId "1" and country_id "2" is left out. A post without
     * any of these keys makes get return null, and the test fails with an exception.
     */
    private static List<String> serverTitles(String pColumnId) {
        List<String> nTitles = new ArrayList<>();
        for (JsonObject nPost : sServer.mCommunity) {
            if (pColumnId.equals(nPost.get("catId").getAsString()) && "1".equals(nPost.get("country_id").getAsString())) {
                nTitles.add(nPost.get("title").getAsString());
            }
        }
        return nTitles;
    }

    @Test
    public void lookTabListsTheServersColumnsAndAColumnsPosts() throws Exception {
        ViewPager nPager = openLookTab();

        List<String> nNames = new ArrayList<>();
        // Column names come straight from the server's bundled data.json, in file order, because
        // they are matched against the pager titles index by index.
        for (JsonElement nColumn : JsonParser.parseReader(new InputStreamReader(
                AppServer.class.getResourceAsStream("/appserver/data.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("columns")) {
            nNames.add(nColumn.getAsJsonObject().get("name").getAsString());
        }
        PagerAdapter nAdapter = nPager.getAdapter();
        assertEquals(nNames.size(), nAdapter.getCount());
        for (int i = 0; i < nNames.size(); i++) {
            assertEquals(nNames.get(i), nAdapter.getPageTitle(i));
        }
        // Page 0 is the synthetic "recommended" column; page 2 is the server's column "1".
        assertFalse(titles(showPage(nPager, 0, R.id.layout_column_content)).isEmpty());
        // The size check together with containsAll requires the same titles in any order, so the
        // list order is not tested.
        List<String> nShown = titles(showPage(nPager, 2, R.id.layout_column_content));
        List<String> nExpected = serverTitles("1");
        assertEquals(nExpected.size(), nShown.size());
        assertTrue(nShown.containsAll(nExpected));
    }

    @Test
    public void columnsThatAnswerWhileTheAppIsPausedShowOnReturn() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab switch runs on a
        // visible activity.
        ActivityController<IndexActivity> nController = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity nIndex = nController.get();
        nIndex.mTabHost.setCurrentTab(1);
        // Runs the tab's fragment transaction now, so its column request is already out before the
        // pause.
        nIndex.getSupportFragmentManager().executePendingTransactions();
        // The tab has asked for its columns; the app pauses before their answer is handled.
        nController.pause();
        // Lets the pending answer arrive while the activity is paused; the wait after resume
        // passes only if that answer is still applied.
        idle();
        nController.resume();
        ViewPager nPager = nIndex.findViewById(R.id.layout_column_container);
        until(() -> nPager.getAdapter() != null && nPager.getAdapter().getCount() > 0);
    }

    @Test
    public void removingAColumnInCustomColumnDropsItsTab() throws Exception {
        ViewPager nPager = openLookTab();
        // Count and page-2 title are taken before customising, to compare against after the result
        // comes back.
        int nCount = nPager.getAdapter().getCount();
        String nRemoved = nPager.getAdapter().getPageTitle(2).toString();

        mHost.findViewById(R.id.btn_custom_column).performClick();
        // The intent started for result is kept so that the same request can be used when the
        // result is delivered back to mHost.
        Intent nRequest = shadowOf(mHost).getNextStartedActivityForResult().intent;
        CustomColumnActivity nCustom = start(CustomColumnActivity.class, nRequest);
        RecyclerView nAdded = nCustom.findViewById(R.id.layout_added_content);
        idle();
        nCustom.findViewById(R.id.btn_edit).performClick();
        idle();
        // In edit mode a tap removes the column; the first two positions stay.
        nAdded.findViewHolderForAdapterPosition(2).itemView.performClick();
        nCustom.findViewById(R.id.btn_edit).performClick();
        idle();
        // Out of edit mode a tap picks a column and returns the list.
        nAdded.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(nCustom.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nCustom).getResultCode());

        // Hands the custom screen's result intent to the host under the original request, then
        // idles so the pager can rebuild.
        shadowOf(mHost).receiveResult(nRequest, Activity.RESULT_OK, shadowOf(nCustom).getResultIntent());
        idle();
        // Exactly one page fewer, and the removed title appears on none of the remaining pages.
        assertEquals(nCount - 1, nPager.getAdapter().getCount());
        for (int i = 0; i < nCount - 1; i++) {
            assertFalse(nRemoved.equals(nPager.getAdapter().getPageTitle(i)));
        }
    }

    @Test
    public void articleOpensAtItsPageAndAFavouriteReachesTheServer() throws Exception {
        // Page 2 is the server's column "1", so its first item is a post from serverTitles("1").
        RecyclerView nList = showPage(openLookTab(), 2, R.id.layout_column_content);
        String nTitle = titles(nList).get(0);
        nList.getChildAt(0).performClick();
        Intent nOpen = shadowOf(mHost).getNextStartedActivity();
        CommunityDetailActivity nDetail = start(CommunityDetailActivity.class, nOpen);

        String nUrl = shadowOf((WebView) nDetail.findViewById(R.id.wv_community_detail)).getLastLoadedUrl();
        // Takes the id out of the loaded URL. A URL ending "-id-42.html" gives "42". If the
        // pattern does not match, nId holds the whole URL and the next assertion fails.
        String nId = nUrl.replaceAll(".*-id-(\\w+)\\.html$", "$1");
        // Rebuilding the URL from mBase checks both the host and the page naming the detail screen
        // loads.
        assertEquals(sServer.mBase + "SqInfo-detail-id-" + nId + ".html", nUrl);
        // Reads the whole served page as one token ("\\A" delimiter) and checks that the clicked
        // post's title is in it.
        try (Scanner nPage = new Scanner(new URL(nUrl).openStream(), "UTF-8")) {
            assertTrue(nPage.useDelimiter("\\A").next().contains(nTitle));
        }

        // Logged out: the login dialog, and the box is unticked again.
        CheckBox nFavorite = nDetail.findViewById(R.id.cb_common_top_favorite);
        nFavorite.performClick();
        Dialog nDialog = ShadowDialog.getLatestDialog();
        assertTrue(nDialog.isShowing());
        nDialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(nFavorite.isChecked());
        next(nDetail, LoginActivity.class);

        // Same checkbox after login; this time the tap must reach the server.
        logIn();
        nFavorite.performClick();
        // The favourite is recorded under a "1/1/" prefix plus the post id; the box is then
        // disabled once the request has been handled.
        until(() -> sServer.mFavourites.contains("1/1/" + nId));
        until(() -> !nFavorite.isEnabled());
    }

    @Test
    public void aFavouriteTickedAfterOneRotationStaysTickedAfterTheNext() throws Exception {
        logIn();
        // Opens the detail screen directly with a parcel, without going through the column list.
        Intent nOpen = new Intent(RuntimeEnvironment.getApplication(), CommunityDetailActivity.class)
                .putExtra(AppCommonValue.PARCELABLE_KEY, new NavigationCommunity("1", "伦敦地铁本周末部分线路停运"));
        ActivityController<CommunityDetailActivity> nController = Robolectric.buildActivity(CommunityDetailActivity.class, nOpen).setup();
        // Recreating before the tap checks that the favourite still works after one rotation; the
        // second recreate checks that the ticked state is restored.
        nController.recreate();
        CheckBox nFavorite = nController.get().findViewById(R.id.cb_common_top_favorite);
        nFavorite.performClick();
        until(() -> !nFavorite.isEnabled());

        nController.recreate();
        assertTrue(((CheckBox) nController.get().findViewById(R.id.cb_common_top_favorite)).isChecked());
    }

    private PublishCommunityInfoActivity openPublish(String pTitle) throws Exception {
        // Column "3" is built through Gson from JSON; the publish tests later expect catId "3" on
        // the stored post.
        ColumnEntity nColumn = new Gson().fromJson("{\"id\":\"3\",\"name\":\"优惠\"}", ColumnEntity.class);
        Intent nOpen = new Intent(RuntimeEnvironment.getApplication(), PublishCommunityInfoActivity.class)
                .putExtra(AppCommonValue.PARCELABLE_KEY, nColumn);
        PublishCommunityInfoActivity nPublish = start(PublishCommunityInfoActivity.class, nOpen);
        type(nPublish, R.id.et_title, pTitle);
        type(nPublish, R.id.et_content, "本周末集市全场八折。");
        return nPublish;
    }

    @Test
    public void loggedInAPostWithOnePhotoIsStoredAndListedInItsColumn() throws Exception {
        logIn();
        final String nTitle = "周末集市全场八折优惠";
        final PublishCommunityInfoActivity nPublish = openPublish(nTitle);

        nPublish.findViewById(R.id.ll_btn_publish_upload_pic).performClick();
        // The upload button starts a picker for result; its intent is reused to deliver the chosen
        // file.
        Intent nPick = shadowOf(nPublish).getNextStartedActivityForResult().intent;
        File nPhoto = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A tiny file that starts with the PNG signature bytes stands in for the picked photo.
        Files.write(nPhoto.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> nPaths = new ArrayList<>();
        nPaths.add(nPhoto.getAbsolutePath());
        // Paths come back as a string list under "select_result", one entry here.
        shadowOf(nPublish).receiveResult(nPick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", nPaths));
        // Waits until an AlbumFragment exists and its first picture has a non-empty mPicUrlPath.
        // Until then the check returns false and the wait goes on.
        until(() -> {
            for (Fragment nPage : nPublish.getSupportFragmentManager().getFragments()) {
                if (nPage instanceof AlbumFragment) {
                    List<PicPath> nPics = nPage.getArguments().getParcelableArrayList(AppCommonValue.PARCELABLE_KEY);
                    return !TextUtils.isEmpty(nPics.get(0).mPicUrlPath);
                }
            }
            return false;
        });
        // The site spinner must have its adapter before commit is tapped.
        until(() -> nPublish.mSpSite.getAdapter() != null);
        // New posts are appended, so the post sent by commit is expected at index nBefore.
        int nBefore = sServer.mCommunity.size();
        nPublish.findViewById(R.id.btn_publish_commit).performClick();
        until(() -> sServer.mCommunity.size() == nBefore + 1);

        JsonObject nPost = sServer.mCommunity.get(nBefore);
        assertEquals(nTitle, nPost.get("title").getAsString());
        assertEquals("3", nPost.get("catId").getAsString());
        assertEquals(1, nPost.getAsJsonArray("picurl").size());
        until(nPublish::isFinishing);
        // The test relies on page 4 of the look tab showing column "3", where the new post must
        // now be listed.
        assertTrue(titles(showPage(openLookTab(), 4, R.id.layout_column_content)).contains(nTitle));
    }

    @Test
    public void withoutAPhotoTheToastShowsAndNothingIsSent() throws Exception {
        logIn();
        PublishCommunityInfoActivity nPublish = openPublish("周末集市全场八折优惠");
        // The count before the tap lets the test prove the server received nothing.
        int nBefore = sServer.mCommunity.size();

        nPublish.findViewById(R.id.btn_publish_commit).performClick();
        idle();

        // The exact toast text is matched, so any change to that message breaks this assertion.
        assertEquals("\u60a8\u6ca1\u6709\u4e0a\u4f20\u56fe\u7247\u6216\u56fe\u7247\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e\u53d1\u5e03\uff01",
                ShadowToast.getTextOfLatestToast());
        assertEquals(nBefore, sServer.mCommunity.size());
        // The publish screen stays open, so the user can still add a photo and send again.
        assertFalse(nPublish.isFinishing());
    }
}
