package com.quaralin.ybirdsclient.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import appserver.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests of the "my" screens, the city picker and search: the replacement server,
 * waiting for answers on the main looper, and a logged-in session of the seeded user.
 */
final class MiscTestSupport {
    private MiscTestSupport() {
    }

    static AppServer server() throws Exception {
        return AppServer.startLocal();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void until(Callable<Boolean> pCondition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (pCondition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", pCondition.call());
    }

    /** Sends one request through the app's request path and waits for its answer. */
    static String request(String pModule, String pMethod, String... pKeyValues) throws Exception {
        Map<String, String> nPairs = new HashMap<>();
        for (int i = 0; i < pKeyValues.length; i += 2) {
            nPairs.put(pKeyValues[i], pKeyValues[i + 1]);
        }
        final Object[] nAnswer = new Object[1];
        HttpManager.doRequest(pModule, pMethod, nPairs).subscribe(s -> nAnswer[0] = s, e -> nAnswer[0] = e);
        until(() -> nAnswer[0] != null);
        assertTrue(String.valueOf(nAnswer[0]), nAnswer[0] instanceof String);
        return (String) nAnswer[0];
    }

    /** The TextView under pRoot that shows pText, or null. */
    static TextView findText(View pRoot, String pText) {
        if (pRoot instanceof TextView && pText.contentEquals(((TextView) pRoot).getText())) {
            return (TextView) pRoot;
        }
        if (pRoot instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pRoot).getChildCount(); i++) {
                TextView nFound = findText(((ViewGroup) pRoot).getChildAt(i), pText);
                if (nFound != null) {
                    return nFound;
                }
            }
        }
        return null;
    }

    /** Logs the seeded user in through the app's request path, as LoginActivity keeps it. */
    static void login() throws Exception {
        String nBody = request("User", "loginAction", ApiConfig.mParameter_UserName_Key, "demo",
                ApiConfig.mParameter_UserPassword_Key, "demo123");
        ApiConfig.changeTokenForInvalid(nBody);
        CheckReadSaveUserInfo.saveUserShortInfo(nBody);
    }
}
