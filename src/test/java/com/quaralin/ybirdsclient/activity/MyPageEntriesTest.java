/*
 * Robolectric tests for the settings, feedback, about and help screens, checking what the app
 * shows and what the AppServer object from server() has stored. Each test starts its activity with
 * start and works it by clicks and typed text. It then reads the outcome from ShadowToast, from
 * the intents the screen fired, or from sServer's feedback list. Checks on sServer compare against
 * counts taken before the action, so entries that earlier tests left behind do not affect the
 * result.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static com.quaralin.ybirdsclient.MiscTestSupport.logIn;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.text;
import static com.quaralin.ybirdsclient.MiscTestSupport.type;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entries of the "My" page: clear cache, feedback, about, help.
 */
@RunWith(AppTestRunner.class)
public class MyPageEntriesTest {
    /**
     * The field is static, so every test of the class talks to the same AppServer object and reads
     * its lists relative to a count taken first.
     */
    private static final AppServer sServer = server();

    /**
     * Starts a form from the given intent, fills content and contact, then presses commit; the
     * returned screen is ignored by both callers here.
     */
    private static ComplainActivity feedback(Intent pIntent, String pContent, String pContact) {
        ComplainActivity nScreen = start(ComplainActivity.class, pIntent);
        type(nScreen, R.id.et_remark_complain_content, pContent);
        type(nScreen, R.id.et_qq_email, pContact);
        nScreen.findViewById(R.id.btn_commit).performClick();
        return nScreen;
    }

    @Test
    public void feedbackReachesTheServerWithItsContact() throws Exception {
        logIn();
        // Counting first puts the new entry at index nBefore, whatever feedback the shared server
        // already holds.
        int nBefore = sServer.mFeedback.size();

        feedback(new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class).setAction("remark"),
                "列表加载有点慢", "demo@example.com");

        // The list must grow before index nBefore is read; reading at once could throw an index
        // out of range.
        until(() -> sServer.mFeedback.size() > nBefore);
        JsonObject nStored = sServer.mFeedback.get(nBefore);
        assertEquals("列表加载有点慢", nStored.get("content").getAsString());
        assertEquals("demo@example.com", nStored.get("contact").getAsString());
        // The thank-you toast is awaited on its own rather than assumed at the moment the entry is
        // stored.
        until(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Settings starts the "complain" form; an empty content, then an empty contact, stop it. */
    @Test
    public void emptyFeedbackShowsTheCodesToastAndSendsNothing() throws Exception {
        logIn();
        SettingActivity nSetting = start(SettingActivity.class, null);
        nSetting.findViewById(R.id.rl_setting_complain).performClick();
        // The intent Settings fired is reused for both attempts, so each one starts a fresh form
        // just as the app would.
        Intent nStarted = shadowOf(nSetting).getNextStartedActivity();
        int nBefore = sServer.mFeedback.size();

        // Only one field is blank in each attempt, so each toast can belong to only one of the two
        // checks.
        feedback(nStarted, "", "demo@example.com");
        assertEquals("请输入吐槽内容！", ShadowToast.getTextOfLatestToast());
        feedback(nStarted, "吐槽", "");
        assertEquals("请输入qq或邮箱地址！", ShadowToast.getTextOfLatestToast());

        // The pause and the main-looper idle give any request a refused form might have sent time
        // to land, so an unchanged count means nothing was sent, not merely nothing yet.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(nBefore, sServer.mFeedback.size());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        File nCache = RuntimeEnvironment.getApplication().getCacheDir();
        // One loose file and one nested folder with a file check that clearing reaches subfolders
        // as well as the top level.
        assertTrue(new File(nCache, "page.tmp").createNewFile());
        assertTrue(new File(nCache, "img").mkdir() && new File(nCache, "img/1.jpg").createNewFile());
        SettingActivity nSetting = start(SettingActivity.class, null);

        nSetting.findViewById(R.id.rl_setting_clear_cache).performClick();

        // The tip shows once the clearing has ended; Glide may leave its own folder, empty.
        until(() -> text(nSetting, R.id.tv_clear_tip).startsWith("清理了"));
        // Only the planted entries are checked, not an empty folder, so folders the clearing
        // leaves behind do not fail the test.
        assertFalse(new File(nCache, "page.tmp").exists() || new File(nCache, "img").exists());
    }

    /** Without a mail app the contact button says so; following on Weibo opens its page. */
    @Test
    public void aboutOffersMailAndTheWeiboPage() {
        AboutActivity nAbout = start(AboutActivity.class, null);
        nAbout.findViewById(R.id.btn_link_us).performClick();
        // Robolectric's package manager resolves no mail activity unless one is registered, so the
        // button takes its no-app branch and shows this toast.
        assertEquals("您的设备中没有安装\"电子邮件\"应用！", ShadowToast.getTextOfLatestToast());
        // Runs whatever the first click posted before the follow button is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        nAbout.findViewById(R.id.btn_follow_us).performClick();
        // The application shadow records the latest popup window shown anywhere in the app, which
        // is the follow menu here.
        PopupWindow nPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        nPopup.getContentView().findViewById(R.id.btn_focus_sina_account).performClick();
        assertFalse(nPopup.isShowing());
        // The Weibo screen is started from the intent the About screen fired, so the test follows
        // the app's own navigation rather than building that intent.
        Intent nWeibo = shadowOf(nAbout).getNextStartedActivity();
        FocusUsWeiboActivity nPage = start(FocusUsWeiboActivity.class, nWeibo);
        assertEquals("http://weibo.com/sample_account",
                shadowOf((WebView) nPage.findViewById(R.id.wv_wei_bo)).getLastLoadedUrl());
    }

    @Test
    public void helpPageLoadsFromTheServersUrl() {
        HelpActivity nHelp = start(HelpActivity.class, null);

        WebView nPage = nHelp.findViewById(R.id.wv_help);
        // The expected URL is built from the server's base address, so the help page must come
        // from the server and not from a bundled asset.
        assertEquals(sServer.mBase + "help.html", shadowOf(nPage).getLastLoadedUrl());
    }
}
