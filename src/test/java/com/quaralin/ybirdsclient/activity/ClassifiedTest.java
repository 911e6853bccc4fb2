/*
 * Robolectric tests drive the classified screens against the AppServer held in sServer. Helpers
 * seed posts by deep-copying an existing post into sServer.mClassified and then start activities
 * with the same parcelable extra the lists use. The tests poll with until() until views show
 * server data. Expected titles and orders are computed from sServer's own lists, by filtering on
 * country_id "1" and sorting by a field, so the assertions follow the seeded data instead of fixed
 * strings. Favourites and reports are checked by reading what the server stored.
 */
package com.quaralin.ybirdsclient.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.velbevel.googlemap.activity.GoogleMapActivity;
import com.velbevel.googlemap.common.NavigationList;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import appserver.AppServer;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static com.quaralin.ybirdsclient.MiscTestSupport.idle;
import static com.quaralin.ybirdsclient.MiscTestSupport.install;
import static com.quaralin.ybirdsclient.MiscTestSupport.logIn;
import static com.quaralin.ybirdsclient.MiscTestSupport.map;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.showPage;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.text;
import static com.quaralin.ybirdsclient.MiscTestSupport.titles;
import static com.quaralin.ybirdsclient.MiscTestSupport.type;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Classified ads: the latest list, a category's tabs and sorting, an ad's detail with its
 * photos, call, share, favourite and report; against the replacement server.
 */
@RunWith(AppTestRunner.class)
public class ClassifiedTest {

    /**
     * Tests both add to this server's lists (mClassified, mFavourites, mReports) and read them
     * back to learn what the app sent.
     */
    private static final AppServer sServer = server();

    /** Titles of the server's UK posts of some categories, highest pKey first. */
    private static List<String> serverTitles(String pKey, String... pCatIds) {
        // Sorting uses getAsDouble, so string fields such as price compare as numbers: prices "20"
        // and "150" give 150 first, then 20, where a text sort would put "20" first.
        return sServer.mClassified.stream()
                .filter(p -> "1".equals(p.get("country_id").getAsString())
                        && Arrays.asList(pCatIds).contains(p.get("cat_id").getAsString()))
                .sorted(Comparator.comparingDouble((JsonObject p) -> p.get(pKey).getAsDouble()).reversed())
                .map(p -> p.get("title").getAsString()).collect(Collectors.toList());
    }

    /** A copy of seeded post pSeed saved in the server under a new id and title. */
    private static JsonObject newPost(String pSeed, String pId, String pTitle) {
        // findFirst().get() throws if no post has id pSeed. The deep copy keeps the seed post
        // itself unchanged.
        JsonObject nPost = sServer.mClassified.stream().filter(p -> pSeed.equals(p.get("id").getAsString()))
                .findFirst().get().deepCopy();
        nPost.addProperty("id", pId);
        nPost.addProperty("title", pTitle);
        // The current time makes the copy newer than every seeded post, which the latest-list test
        // relies on.
        nPost.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
        // The returned object is the one stored in the list, so properties a caller adds
        // afterwards, such as price or rent_money, are what the server serves.
        sServer.mClassified.add(nPost);
        return nPost;
    }

    /** Taps home grid cell pCell and returns the Intent it starts. */
    private static Intent openFromHome(int pCell) throws Exception {
        IndexActivity nIndex = start(IndexActivity.class, null);
        RecyclerView nGrid = nIndex.findViewById(R.id.layout_column_content);
        // The holder only exists once the grid has bound the server's columns, so the test waits
        // before clicking.
        until(() -> nGrid.findViewHolderForAdapterPosition(pCell) != null);
        nGrid.findViewHolderForAdapterPosition(pCell).itemView.performClick();
        // The next started Intent is taken from the shadow and consumed; the target activity is
        // not run, and callers start it themselves.
        return shadowOf(nIndex).getNextStartedActivity();
    }

    /**
     * Taps the sort control and waits until the shown order differs from pBefore. pBefore must be
     * the order on screen before the tap, so that the wait ends only after the reload.
     */
    private static RecyclerView sortedAfter(RecyclerView pList, View pSort, List<String> pBefore) throws Exception {
        pSort.performClick();
        until(() -> !titles(pList).equals(pBefore));
        return pList;
    }

    /** Starts the detail of a post as the lists do. */
    private static ClassifyDetailActivity detail(String pId, String pModuleId) {
        Intent nIntent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class);
        // The detail reads the post id and module id from a NavigationList under this extra key.
        nIntent.putExtra("com.velbevel.googlemapparcelable", new NavigationList(pId, pModuleId, "整租", true));
        return start(ClassifyDetailActivity.class, nIntent);
    }

    private static ClassifyDetailActivity openDetail(JsonObject pPost) throws Exception {
        ClassifyDetailActivity nDetail = detail(pPost.get("id").getAsString(), pPost.get("module_id").getAsString());
        // tv_title may be absent until the detail has inflated its layout, so it is checked for
        // null before its text is compared with the post's title.
        until(() -> nDetail.findViewById(R.id.tv_title) != null
                && pPost.get("title").getAsString().equals(text(nDetail, R.id.tv_title)));
        return nDetail;
    }

    /** The photo a pager shows: the child at its scroll position. */
    private static ImageView shownPhoto(ViewPager pPager) {
        // A ViewPager keeps neighbouring pages as children. The page on screen is the one whose
        // left edge equals the pager's scrollX: with 1080-pixel pages and scrollX 0, that is the
        // child at left 0. Children of zero width are not yet laid out and are skipped. The method
        // returns null if no child matches.
        for (int i = 0; i < pPager.getChildCount(); i++) {
            View nChild = pPager.getChildAt(i);
            if (nChild.getLeft() == pPager.getScrollX() && nChild.getWidth() > 0) {
                return (ImageView) nChild;
            }
        }
        return null;
    }

    /** Opens the "more" pop-up of the detail and returns its content. */
    private static View more(ClassifyDetailActivity pDetail) {
        pDetail.findViewById(R.id.btn_more).performClick();
        // Each call clicks btn_more again and takes the newest pop-up, so the tests call more()
        // afresh before every button.
        PopupWindow nPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return nPopup.getContentView();
    }

    @Test
    public void latestListShowsTheNewestPostsFirst() throws Exception {
        newPost("4", "904", "周日一起去爬山");
        Intent nIntent = openFromHome(0);
        assertEquals(ClassifyNewActivity.class.getName(), nIntent.getComponent().getClassName());
        ClassifyNewActivity nLatest = start(ClassifyNewActivity.class, nIntent);
        RecyclerView nList = nLatest.findViewById(R.id.layout_list_content);
        // Rows appear only after the server's reply, so the test waits for the first child.
        until(() -> nList.getChildCount() > 0);

        List<String> nShown = titles(nList);
        // Expected order: every UK post, whatever its category, newest create_time first. Only the
        // prefix as long as the shown list is compared, because one page may hold fewer rows.
        List<String> nNewest = sServer.mClassified.stream().filter(p -> "1".equals(p.get("country_id").getAsString()))
                .sorted(Comparator.comparingLong((JsonObject p) -> p.get("create_time").getAsLong()).reversed())
                .map(p -> p.get("title").getAsString()).collect(Collectors.toList());
        assertEquals("周日一起去爬山", nShown.get(0));
        assertEquals(nNewest.subList(0, nShown.size()), nShown);
    }

    @Test
    public void categoryOpensWithItsSubCategoryTabsAndListsTheirPosts() throws Exception {
        // Cell 2 is 租房: "全部" before its sub-categories 求租, 整租 (id 105), 合租.
        ClassifyChildListActivity nCategory = start(ClassifyChildListActivity.class, openFromHome(2));
        ViewPager nPager = nCategory.findViewById(R.id.vp_classify_child);
        // Four pages: 全部 plus the three sub-categories.
        assertEquals(4, nPager.getAdapter().getCount());
        assertEquals("全部", nPager.getAdapter().getPageTitle(0));
        assertEquals("整租", nPager.getAdapter().getPageTitle(2));

        // With key "id", the expected order is the sub-category's posts with the highest id first.
        assertEquals(serverTitles("id", "105"), titles(showPage(nPager, 2, R.id.layout_list_content)));
        // "全部" lists the posts of every sub-category, with no sort bar; 求租 has none.
        RecyclerView nAll = showPage(nPager, 0, R.id.layout_list_content);
        assertEquals(serverTitles("id", "104", "105", "106"), titles(nAll));
        // The list's grandparent is the page layout that holds both the list and the sort bar.
        assertEquals(View.GONE, ((View) nAll.getParent().getParent()).findViewById(R.id.layout_sort_map).getVisibility());
        nPager.setCurrentItem(1);
        // An empty sub-category is reported by this toast.
        until(() -> "此栏目没有数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sortingByPriceFlipsOrderOnTheSecondTap() throws Exception {
        // The price is set on the object already stored, so the server returns 20 for this copy.
        newPost("3", "900", "旧自行车便宜卖").addProperty("price", "20");
        // Cell 4 is 二手; its page 2 is 二手出售 (id 112).
        ClassifyChildListActivity nCategory = start(ClassifyChildListActivity.class, openFromHome(4));
        RecyclerView nList = showPage(nCategory.findViewById(R.id.vp_classify_child), 2, R.id.layout_list_content);
        View nPrice = ((View) nList.getParent().getParent()).findViewById(R.id.btn_sort_by_price);
        List<String> nByPrice = serverTitles("price", "112");

        // The first tap sorts by price from the highest, the second from the lowest.
        assertEquals(nByPrice, titles(sortedAfter(nList, nPrice, titles(nList))));
        // A reversed copy is the expected result of the second tap. nByPrice is passed as the
        // "before" order so that the wait ends only once the order flips.
        List<String> nReversed = new ArrayList<>(nByPrice);
        Collections.reverse(nReversed);
        assertEquals(nReversed, titles(sortedAfter(nList, nPrice, nByPrice)));
    }

    @Test
    public void postCreatedInTheServerOpensWithItsFieldsPhotosAndPhone() throws Exception {
        JsonObject nPost = newPost("2", "901", "近地铁两室公寓出租");
        // Set after newPost, this value lands in the stored post that the detail will fetch.
        nPost.addProperty("rent_money", "1650");
        ClassifyDetailActivity nDetail = openDetail(nPost);

        // Module 5 (整租) shows its own rows besides the common ones.
        assertEquals("1650", text(nDetail, R.id.tv_rent_money));
        // These values come from seed post 2, which the deep copy carried over.
        assertEquals("Farringdon Road, London", text(nDetail, R.id.tv_house_address));
        assertEquals("水费，网费", text(nDetail, R.id.tv_bill_pay));
        assertEquals("07700900123", text(nDetail, R.id.tv_telephone));

        // The pager shows its first photo, loaded; a tap on it opens the preview there.
        ViewPager nPhotos = nDetail.findViewById(R.id.vp_module_common_has_pic_ViewPager);
        // A child can be laid out before its image is decoded, so the test waits for a drawable as
        // well.
        until(() -> shownPhoto(nPhotos) != null && shownPhoto(nPhotos).getDrawable() != null);
        assertTrue(shownPhoto(nPhotos).getHeight() > 0);
        shownPhoto(nPhotos).performClick();
        PhotoPreviewActivity nPreview = start(PhotoPreviewActivity.class, shadowOf(nDetail).getNextStartedActivity());
        ViewPager nPreviewPager = nPreview.findViewById(R.id.vp_photo_preview);
        // The preview holds the post's two photos and starts at index 0 because the first photo
        // was tapped.
        assertEquals(2, nPreviewPager.getAdapter().getCount());
        assertEquals(0, nPreviewPager.getCurrentItem());

        // The permission is granted before the tap; the test then expects an ACTION_CALL Intent to
        // the post's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        nDetail.findViewById(R.id.ll_call).performClick();
        // The Intent is peeked without being consumed while waiting, then taken once it is there.
        until(() -> shadowOf(nDetail).peekNextStartedActivity() != null);
        Intent nCall = shadowOf(nDetail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, nCall.getAction());
        assertEquals("tel:07700900123", nCall.getDataString());
    }

    @Test
    public void theAddressShowsTheAdOnAMap() throws Exception {
        // These packages are registered as installed before the map activity is started.
        install("com.google.android.gms", "com.android.vending");
        ClassifyDetailActivity nDetail = openDetail(newPost("2", "906", "带花园的两室整租公寓"));
        nDetail.findViewById(R.id.tv_house_address).performClick();
        GoogleMap nMap = map(start(GoogleMapActivity.class, shadowOf(nDetail).getNextStartedActivity()));
        assertEquals(1, nMap.getMarkers().size());
        // The marker's latitude must match the seed post's coordinate, within 1e-6.
        assertEquals(51.5202, nMap.getMarkers().get(0).getPosition().latitude, 1e-6);
    }

    @Test
    public void detailLeftBeforeItLoadsLoadsOnReturn() throws Exception {
        newPost("2", "907", "阳光充足的一室公寓");
        Intent nIntent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class);
        nIntent.putExtra("com.velbevel.googlemapparcelable", new NavigationList("907", "5", "整租", true));
        // setup() runs create, start and resume; pausing at once and then going idle lets the
        // pending load complete while paused. After resume the title must still appear.
        ActivityController<ClassifyDetailActivity> nController = Robolectric.buildActivity(ClassifyDetailActivity.class, nIntent).setup();
        nController.pause();
        idle();
        nController.resume();
        ClassifyDetailActivity nDetail = nController.get();
        until(() -> nDetail.findViewById(R.id.tv_title) != null && "阳光充足的一室公寓".equals(text(nDetail, R.id.tv_title)));
    }

    @Test
    public void detailOfAMissingPostOffersARetry() throws Exception {
        // No post has id 999 on the server.
        ClassifyDetailActivity nDetail = detail("999", "5");
        until(() -> nDetail.findViewById(R.id.btn_classify_single_record_load_failure) != null);
        assertEquals("信息不存在或已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHandsTheTitleToTheShareService() throws Exception {
        String nTitle = "伦敦金融城附近精装修一室一厅公寓整租拎包入住";
        ClassifyDetailActivity nDetail = openDetail(newPost("2", "902", nTitle));
        // WeChat is registered as installed after the detail has loaded and before the share taps.
        install("com.tencent.mm");

        more(nDetail).findViewById(R.id.btn_wechat).performClick();
        more(nDetail).findViewById(R.id.btn_qq).performClick();

        // getShared keeps every share, so the last entry is the one from this tap.
        List<Platform.ShareParams> nWechatShares = ShareSDK.getPlatform(Wechat.NAME).getShared();
        assertEquals(nTitle, nWechatShares.get(nWechatShares.size() - 1).get("title"));
        // QQ takes the first 20 characters of the title.
        List<Platform.ShareParams> nQQShares = ShareSDK.getPlatform(QQ.NAME).getShared();
        // The title is longer than 20 characters, so substring(0, 20) gives the expected QQ title.
        assertEquals(nTitle.substring(0, 20), nQQShares.get(nQQShares.size() - 1).get("title"));

        // Logged out, a favourite asks the user to log in first.
        more(nDetail).findViewById(R.id.btn_collect).performClick();
        // This test never logs in, so tapping favourite must open a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void favouriteReachesTheServerOnceAndAReportIsStored() throws Exception {
        // Logging in lets the favourite and the report reach the server as this user.
        logIn();
        ClassifyDetailActivity nDetail = openDetail(newPost("4", "903", "周六下午打网球"));

        more(nDetail).findViewById(R.id.btn_collect).performClick();
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server records the favourite as this key for the new ad.
        assertTrue(sServer.mFavourites.contains("1/0/903"));
        // Opened again, the pop-up learns from the server that the ad is in the favourites.
        View nCollect = more(nDetail).findViewById(R.id.btn_collect);
        // The selected state is set only after the pop-up's server query answers, so the test
        // waits for it.
        until(nCollect::isSelected);
        // The count before the second tap proves that the duplicate added nothing on the server.
        int nFavourites = sServer.mFavourites.size();
        nCollect.performClick();
        assertEquals("请勿重复收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(nFavourites, sServer.mFavourites.size());

        more(nDetail).findViewById(R.id.btn_report).performClick();
        ComplainActivity nReport = start(ComplainActivity.class, shadowOf(nDetail).getNextStartedActivity());
        type(nReport, R.id.et_remark_complain_content, "虚假信息");
        nReport.findViewById(R.id.btn_commit).performClick();
        // The report screen finishes once the server has accepted the report; the last stored
        // report is then checked.
        until(nReport::isFinishing);
        JsonObject nStored = sServer.mReports.get(sServer.mReports.size() - 1);
        assertEquals("903", nStored.get("id").getAsString());
        assertEquals("虚假信息", nStored.get("content").getAsString());
    }
}
