/*
 * Tests the logged-in screen of a user's own posts and favourites, whose tabs are countries. Data
 * is created first through request() calls to the app's API on the server. The screen is then
 * opened with an Intent whose action string is also the extra's key. A country tab's page is found
 * by the fragment tag the pager assigns, after switching to that tab and waiting for the fragment.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.JsonParser;
import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

import static com.quaralin.ybirdsclient.MiscTestSupport.findText;
import static com.quaralin.ybirdsclient.MiscTestSupport.logIn;
import static com.quaralin.ybirdsclient.MiscTestSupport.request;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * My posts and my favourites: the tabs are the countries, a row is deleted on the server.
 */
@RunWith(AppTestRunner.class)
public class CollectionPostActivityTest {
    /**
     * Tests read mClassified afterwards to see whether a deletion reached the server.
     */
    private static final AppServer sServer = server();

    @Before
    public void setUp() throws Exception {
        // Every test starts logged in, so the publish and collect requests and both lists run as
        // that user.
        logIn();
    }

    /** Opened as the "My" page does: the action is also the extra's key, "0" classified, "1" community. */
    private static CollectionPostActivity open(String pAction, String pType) {
        // The same string is set as the Intent's action and used as the key of the type extra.
        Intent nIntent = new Intent(pAction).setClass(RuntimeEnvironment.getApplication(), CollectionPostActivity.class);
        return start(CollectionPostActivity.class, nIntent.putExtra(pAction, pType));
    }

    /** The page of a country tab (0 UK, 1 US, 2 IE), once it is shown. */
    private static View tab(CollectionPostActivity pScreen, int pPosition) throws Exception {
        ((ViewPager) pScreen.findViewById(R.id.vp_collection_post)).setCurrentItem(pPosition);
        // This "android:switcher:<pager id>:<position>" tag is the one FragmentPagerAdapter gives
        // its pages. The fragment exists only after the pager has created that page, hence the
        // wait.
        until(() -> pScreen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_collection_post + ":" + pPosition) != null);
        return pScreen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_collection_post + ":" + pPosition).getView();
    }

    private static String publish(String pCatId, String pCountryId, String pTitle) throws Exception {
        // Sends addAction with a category, country and title, and returns the new post's id from
        // the reply's data.id.
        String nBody = request(ApiConfig.mModule_ClassifiedInfo, "addAction",
                ApiConfig.mParameter_Cat_Id_Key, pCatId, ApiConfig.mParameter_Country_Id_Key, pCountryId,
                ApiConfig.mParameter_Title_Key, pTitle);
        return JsonParser.parseString(nBody).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void postAndFavouriteShowInTheirCountrysTab() throws Exception {
        // A post with country id 6 is expected on tab 1 and absent from tab 0.
        publish("234", "6", "美国二手相机出售");
        // Collecting community post 5 should put its title, checked below, on tab 2 of the
        // favourites.
        request(ApiConfig.mModule_SqInfo, "collectAction", ApiConfig.mParameter_Id_Key, "5");

        CollectionPostActivity nPosts = open("我的帖子", "0");
        View nUs = tab(nPosts, 1);
        until(() -> findText(nUs, "美国二手相机出售") != null);
        assertNull(findText(tab(nPosts, 0), "美国二手相机出售"));

        CollectionPostActivity nFavourites = open("我的收藏", "1");
        View nIe = tab(nFavourites, 2);
        until(() -> findText(nIe, "在爱尔兰换领驾照的步骤") != null);
    }

    @Test
    public void deletingAPostInEditModeRemovesItOnTheServer() throws Exception {
        String nId = publish("114", "7", "爱尔兰旧书桌");
        CollectionPostActivity nPosts = open("我的帖子", "0");
        View nIe = tab(nPosts, 2);
        until(() -> findText(nIe, "爱尔兰旧书桌") != null);

        Toolbar nBar = nPosts.findViewById(R.id.tb_collection_post);
        // The toolbar's operate item switches the rows into edit mode, which reveals delete_menu.
        nBar.getMenu().performIdentifierAction(R.id.menu_operate, 0);
        // The row is the grandparent of the view holding the title text.
        View nRow = (View) findText(nIe, "爱尔兰旧书桌").getParent().getParent();
        until(() -> nRow.findViewById(R.id.delete_menu).isShown());
        nRow.findViewById(R.id.delete_menu).performClick();

        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The post must be gone from the server's list, not only from the screen.
        assertFalse(sServer.mClassified.stream().anyMatch(p -> nId.equals(p.get("id").getAsString())));
    }
}
