package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entries of the "My" page: J32 clear cache, J33 feedback, J34 about, J35 help.
 */
@RunWith(AppTestRunner.class)
public class MyPageEntriesTest {
    private AppServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = MiscTestSupport.server();
    }

    private static ComplainActivity feedback(Intent pIntent, String pContent, String pContact) {
        ComplainActivity nScreen = Robolectric.buildActivity(ComplainActivity.class, pIntent).setup().get();
        ((EditText) nScreen.findViewById(R.id.et_remark_complain_content)).setText(pContent);
        ((EditText) nScreen.findViewById(R.id.et_qq_email)).setText(pContact);
        nScreen.findViewById(R.id.btn_commit).performClick();
        return nScreen;
    }

    @Test
    public void feedbackReachesTheServerWithItsContact() throws Exception {
        MiscTestSupport.login();
        int nBefore = mServer.mFeedback.size();

        feedback(new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class).setAction("remark"),
                "列表加载有点慢", "demo@example.com");

        MiscTestSupport.until(() -> mServer.mFeedback.size() > nBefore);
        JsonObject nStored = mServer.mFeedback.get(nBefore);
        assertEquals("列表加载有点慢", nStored.get("content").getAsString());
        assertEquals("demo@example.com", nStored.get("contact").getAsString());
        MiscTestSupport.until(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Settings starts the "complain" form; an empty content, then an empty contact, stop it. */
    @Test
    public void emptyFeedbackShowsTheCodesToastAndSendsNothing() throws Exception {
        MiscTestSupport.login();
        SettingActivity nSetting = Robolectric.setupActivity(SettingActivity.class);
        nSetting.findViewById(R.id.rl_setting_complain).performClick();
        Intent nStarted = shadowOf(nSetting).getNextStartedActivity();
        int nBefore = mServer.mFeedback.size();

        feedback(nStarted, "", "demo@example.com");
        assertEquals("请输入吐槽内容！", ShadowToast.getTextOfLatestToast());
        feedback(nStarted, "吐槽", "");
        assertEquals("请输入qq或邮箱地址！", ShadowToast.getTextOfLatestToast());

        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nBefore, mServer.mFeedback.size());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File nCache = RuntimeEnvironment.getApplication().getCacheDir();
        assertTrue(new File(nCache, "page.tmp").createNewFile());
        assertTrue(new File(nCache, "img").mkdir() && new File(nCache, "img/1.jpg").createNewFile());
        SettingActivity nSetting = Robolectric.setupActivity(SettingActivity.class);

        nSetting.findViewById(R.id.rl_setting_clear_cache).performClick();

        MiscTestSupport.until(() -> nCache.list().length == 0);
    }

    /** Without a mail app the contact button says so; following on Weibo opens its page. */
    @Test
    public void aboutOffersMailAndTheWeiboPage() {
        AboutActivity nAbout = Robolectric.setupActivity(AboutActivity.class);
        nAbout.findViewById(R.id.btn_link_us).performClick();
        assertEquals("您的设备中没有安装\"电子邮件\"应用！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        nAbout.findViewById(R.id.btn_follow_us).performClick();
        PopupWindow nPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        nPopup.getContentView().findViewById(R.id.btn_focus_sina_account).performClick();
        assertFalse(nPopup.isShowing());
        Intent nWeibo = shadowOf(nAbout).getNextStartedActivity();
        FocusUsWeiboActivity nPage = Robolectric.buildActivity(FocusUsWeiboActivity.class, nWeibo).setup().get();
        assertEquals("http://weibo.com/sample_account",
                shadowOf((WebView) nPage.findViewById(R.id.wv_wei_bo)).getLastLoadedUrl());
    }

    @Test
    public void helpPageLoadsFromTheServersUrl() {
        HelpActivity nHelp = Robolectric.setupActivity(HelpActivity.class);

        WebView nPage = nHelp.findViewById(R.id.wv_help);
        assertEquals(mServer.mBase + "help.html", shadowOf(nPage).getLastLoadedUrl());
    }
}
