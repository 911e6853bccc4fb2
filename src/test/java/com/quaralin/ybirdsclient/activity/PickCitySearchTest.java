/*
 * Tests the country and city picker reached from the home screen, and the search screen, against
 * the shared AppServer. The picker's result code and intent are handed back to the home screen
 * with receiveResult, because Robolectric does not run the other activity or deliver its result on
 * its own. The search tests build SearchActivity intents carrying a NavigationSearch of type "0"
 * or "1". They then type a word, press search and find result rows by their text.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationSearch;
import com.velbevel.googlemap.common.NavigationList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

import static com.quaralin.ybirdsclient.MiscTestSupport.findText;
import static com.quaralin.ybirdsclient.MiscTestSupport.next;
import static com.quaralin.ybirdsclient.MiscTestSupport.request;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.text;
import static com.quaralin.ybirdsclient.MiscTestSupport.type;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the country and city from the home screen, and search.
 */
@RunWith(AppTestRunner.class)
public class PickCitySearchTest {
    private static final AppServer sServer = server();

    @Test
    public void pickingAnotherCityChangesTheToolbarAndTheNextRequestsCountry() throws Exception {
        IndexActivity nIndex = start(IndexActivity.class, null);
        nIndex.findViewById(R.id.tv_country).performClick();
        // The home screen only fires the picker intent; the picker is started from that intent so
        // it gets the action and extras the app set.
        Intent nPick = shadowOf(nIndex).getNextStartedActivity();
        SelectCountryCityActivity nPicker = start(SelectCountryCityActivity.class, nPick);

        // The country button is found by its view tag "6". Boston is awaited afterwards because
        // the city list loads only after this click.
        nPicker.findViewById(R.id.layout_country_switch_group).findViewWithTag("6").performClick();
        RecyclerView nCities = nPicker.findViewById(R.id.rv_select_country_city_list_city_container);
        until(() -> findText(nCities, "Boston") != null);
        findText(nCities, "Boston").performClick();

        ShadowActivity nShadow = shadowOf(nPicker);
        // Choosing a city must finish the picker with a result before that result is handed on to
        // the home screen.
        assertTrue(nPicker.isFinishing());
        shadowOf(nIndex).receiveResult(nPick, nShadow.getResultCode(), nShadow.getResultIntent());
        assertEquals("Boston", text(nIndex, R.id.tv_country));
        // Asks for the classified list as the app's next request would. A known post must be
        // present and no item may carry country_id 1, showing the new country is sent.
        String nList = request(ApiConfig.mModule_ClassifiedInfo, "getCtdDataList",
                "type", "new", ApiConfig.mParameter_Page_Key, "1", "rows", "20");
        assertTrue(nList.contains("中餐馆招聘厨师"));
        assertFalse(nList.contains("\"country_id\":\"1\""));
    }

    /** A failed load shows the "click to reload" row; a click on it loads the cities. */
    @Test
    public void cityListFailureOffersAReload() throws Exception {
        // mFailing is keyed by module and action, so only the city list call fails, with this
        // message as the toast.
        sServer.mFailing.put("City-getPositionList", "服务器繁忙");
        Intent nPick = new Intent(RuntimeEnvironment.getApplication(), SelectCountryCityActivity.class).setAction("pick_city");
        SelectCountryCityActivity nPicker = start(SelectCountryCityActivity.class, nPick);
        RecyclerView nCities = nPicker.findViewById(R.id.rv_select_country_city_list_city_container);
        // The reload row is found by its text, taken from the string resource so a change of
        // wording does not break the test.
        String nReload = nPicker.getString(R.string.app_api_data_click_loading);
        until(() -> findText(nCities, nReload) != null);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());

        // The failure is removed before the click, so the retried load succeeds and Birmingham
        // appears.
        sServer.mFailing.clear();
        findText(nCities, nReload).performClick();
        until(() -> findText(nCities, "Birmingham") != null);
    }

    /**
     * Builds the intent the search screen reads under PARCELABLE_KEY, with only the type of the
     * NavigationSearch set, then types the word and presses search.
     */
    private static SearchActivity search(String pType, String pWord) {
        Intent nIntent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(AppCommonValue.PARCELABLE_KEY, new NavigationSearch(pType, null, null));
        SearchActivity nSearch = start(SearchActivity.class, nIntent);
        type(nSearch, R.id.et_search_key, pWord);
        nSearch.findViewById(R.id.btn_search).performClick();
        return nSearch;
    }

    @Test
    public void searchFindsAStoredPostByATitleWordAndRemembersTheWord() throws Exception {
        SearchActivity nSearch = search("0", "自行车");
        RecyclerView nResults = nSearch.findViewById(R.id.layout_content);
        until(() -> findText(nResults, "九成新自行车低价转让") != null);
        ((View) findText(nResults, "九成新自行车低价转让").getParent()).performClick();
        // The detail intent carries the chosen post as a NavigationList; id "3" ties it to the
        // stored post the search found.
        Intent nDetail = next(nSearch, ClassifyDetailActivity.class);
        assertEquals("3", ((NavigationList) nDetail.getParcelableExtra("com.velbevel.googlemapparcelable")).getId());

        // A type "1" search over articles, so the history checked below must hold words from both
        // search types.
        SearchActivity nArticles = search("1", "火锅");
        RecyclerView nFound = nArticles.findViewById(R.id.layout_content);
        until(() -> findText(nFound, "唐人街新开的火锅店试吃") != null);

        // With a blank word, the result list shows the remembered words instead of results.
        SearchActivity nAgain = search("0", "");
        RecyclerView nHistory = nAgain.findViewById(R.id.layout_content);
        until(() -> findText(nHistory, "自行车") != null);
        assertNotNull(findText(nHistory, "火锅"));
    }

    @Test
    public void anEmptySearchAsksForAWordAndRemembersNothing() throws Exception {
        // Two spaces count as no word, so the input is treated as blank before the check.
        SearchActivity nSearch = search("0", "  ");

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        RecyclerView nHistory = nSearch.findViewById(R.id.layout_content);
        // No history row shows, so the blank word was not stored.
        assertEquals(0, nHistory.getAdapter().getItemCount());
    }
}
