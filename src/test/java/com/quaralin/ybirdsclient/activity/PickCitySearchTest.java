package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.NavigationSearch;
import com.velbevel.googlemap.common.NavigationList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2 choosing the country and city from the home screen, J3 search.
 */
@RunWith(AppTestRunner.class)
public class PickCitySearchTest {
    private AppServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = MiscTestSupport.server();
    }

    @After
    public void tearDown() {
        ApiConfig.updateCountryId("1");
        ApiConfig.updateCityName("London");
        ApiConfig.updateLocateCityId(ApiConfig.UK_DEFAULT_CITY_ID);
        ApiConfig.changeLocateCityId(ApiConfig.UK_DEFAULT_CITY_ID);
    }

    @Test
    public void pickingAnotherCityChangesTheToolbarAndTheNextRequestsCountry() throws Exception {
        IndexActivity nIndex = Robolectric.setupActivity(IndexActivity.class);
        nIndex.findViewById(R.id.tv_country).performClick();
        Intent nPick = shadowOf(nIndex).getNextStartedActivity();
        SelectCountryCityActivity nPicker = Robolectric.buildActivity(SelectCountryCityActivity.class, nPick).setup().get();

        nPicker.findViewById(R.id.layout_country_switch_group).findViewWithTag("6").performClick();
        RecyclerView nCities = nPicker.findViewById(R.id.rv_select_country_city_list_city_container);
        MiscTestSupport.until(() -> MiscTestSupport.findText(nCities, "Boston") != null);
        MiscTestSupport.findText(nCities, "Boston").performClick();

        ShadowActivity nShadow = shadowOf(nPicker);
        assertTrue(nPicker.isFinishing());
        shadowOf(nIndex).receiveResult(nPick, nShadow.getResultCode(), nShadow.getResultIntent());
        assertEquals("Boston", ((TextView) nIndex.findViewById(R.id.tv_country)).getText().toString());
        String nList = MiscTestSupport.request(ApiConfig.mModule_ClassifiedInfo, "getCtdDataList",
                "type", "new", ApiConfig.mParameter_Page_Key, "1", "rows", "20");
        assertTrue(nList.contains("中餐馆招聘厨师"));
        assertFalse(nList.contains("\"country_id\":\"1\""));
    }

    /** A failed load shows the "click to reload" row; a click on it loads the cities. */
    @Test
    public void cityListFailureOffersAReload() throws Exception {
        mServer.mFailing.put("City-getPositionList", "服务器繁忙");
        Intent nPick = new Intent(RuntimeEnvironment.getApplication(), SelectCountryCityActivity.class).setAction("pick_city");
        SelectCountryCityActivity nPicker = Robolectric.buildActivity(SelectCountryCityActivity.class, nPick).setup().get();
        RecyclerView nCities = nPicker.findViewById(R.id.rv_select_country_city_list_city_container);
        String nReload = nPicker.getString(R.string.app_api_data_click_loading);
        MiscTestSupport.until(() -> MiscTestSupport.findText(nCities, nReload) != null);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());

        mServer.mFailing.clear();
        MiscTestSupport.findText(nCities, nReload).performClick();
        MiscTestSupport.until(() -> MiscTestSupport.findText(nCities, "Birmingham") != null);
    }

    private static SearchActivity search(String pType, String pWord) {
        Intent nIntent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(AppCommonValue.PARCELABLE_KEY, new NavigationSearch(pType, null, null));
        SearchActivity nSearch = Robolectric.buildActivity(SearchActivity.class, nIntent).setup().get();
        ((EditText) nSearch.findViewById(R.id.et_search_key)).setText(pWord);
        nSearch.findViewById(R.id.btn_search).performClick();
        return nSearch;
    }

    @Test
    public void searchFindsAStoredPostByATitleWordAndRemembersTheWord() throws Exception {
        SearchActivity nSearch = search("0", "自行车");
        RecyclerView nResults = nSearch.findViewById(R.id.layout_content);
        MiscTestSupport.until(() -> MiscTestSupport.findText(nResults, "九成新自行车低价转让") != null);
        ((View) MiscTestSupport.findText(nResults, "九成新自行车低价转让").getParent()).performClick();
        Intent nDetail = shadowOf(nSearch).getNextStartedActivity();
        assertEquals(ClassifyDetailActivity.class.getName(), nDetail.getComponent().getClassName());
        assertEquals("3", ((NavigationList) nDetail.getParcelableExtra("com.velbevel.googlemapparcelable")).getId());

        SearchActivity nArticles = search("1", "火锅");
        RecyclerView nFound = nArticles.findViewById(R.id.layout_content);
        MiscTestSupport.until(() -> MiscTestSupport.findText(nFound, "唐人街新开的火锅店试吃") != null);

        SearchActivity nAgain = search("0", "");
        RecyclerView nHistory = nAgain.findViewById(R.id.layout_content);
        MiscTestSupport.until(() -> MiscTestSupport.findText(nHistory, "自行车") != null);
        assertNotNull(MiscTestSupport.findText(nHistory, "火锅"));
    }

    @Test
    public void anEmptySearchAsksForAWordAndRemembersNothing() throws Exception {
        SearchActivity nSearch = search("0", "  ");

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        RecyclerView nHistory = nSearch.findViewById(R.id.layout_content);
        assertEquals(0, nHistory.getAdapter().getItemCount());
    }
}
