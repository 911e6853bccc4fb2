/*
 * Calls HttpManager.doRequest directly with an empty token and the US default city. It checks that
 * the answer arrives once a token has been obtained, and that the parsed category tree has the
 * expected shape.
 */
package com.quaralin.ybirdsclient.http;

import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;


import static com.quaralin.ybirdsclient.MiscTestSupport.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * HttpManager against the replacement server on a loopback port.
 */
@RunWith(AppTestRunner.class)
public class HttpManagerTest {

    @Test
    public void firstCallWithoutTokenIsAnsweredAfterTheTokenIsRefreshed() throws Exception {
        // An empty token makes the request go through the token refresh before the category call.
        ApiConfig.changeToken("");
        ApiConfig.changeLocateCityId(ApiConfig.US_DEFAULT_CITY_ID);

        ClassifyMenuEntity nMenu = (ClassifyMenuEntity) answer(
                HttpManager.doRequest("Category", "getListByCountry", ClassifyMenuEntity.class));

        assertFalse(ApiConfig.TOKEN_VALUE.isEmpty());
        // The new token must also be what getCommonCheckParameters hands out under the token key,
        // not only the static field.
        assertEquals(ApiConfig.TOKEN_VALUE, ApiConfig.getCommonCheckParameters().get(ApiConfig.mParameter_Token_Key));
        List<ClassifyMenuEntity.FirstLevelMenu> nFirst = nMenu.getDataArray();
        assertEquals(9, nFirst.size());
        assertEquals("招聘", nFirst.get(0).getCat_name());
        // The US tree carries the module ids 23-44.
        assertEquals("24", nFirst.get(0).getLists().get(1).getModule_id());
    }
}
