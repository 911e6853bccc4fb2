package com.quaralin.ybirdsclient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.fragment.IndexMyFragment;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import appserver.AppServer;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the replacement server as seeded, waiting for its answers on the main
 * looper, driving the screens, and logging in through LoginActivity.
 */
public final class MiscTestSupport {
    /** The server's users and posts as seeded, taken before the first test. */
    private static Map<String, JsonObject> sUsers;
    /**
     * Null until the first reset; from then on they hold the seed, never the server's live
     * objects.
     */
    private static List<JsonObject> sClassified;
    private static List<JsonObject> sCommunity;

    private MiscTestSupport() {
    }

    /** The replacement server, started once for all tests on a free loopback port. */
    public static AppServer server() {
        try {
            // IOException is rethrown unchecked so tests can call this from static field
            // initialisers.
            return AppServer.startLocal();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Run by AppTestRunner before each test: the server's users and posts as seeded, no favourites,
     * reports, feedback or failing calls, and the app's city London, as a first start leaves it.
     * Both outlive a test, and surefire takes the classes in the order the file system lists them,
     * which differs between machines.
     */
    public static void reset() {
        AppServer nServer = server();
        // The lists are emptied and refilled under the server's own monitor, so code that also
        // locks the server never sees them half-filled.
        synchronized (nServer) {
            // The snapshot is taken only once, before any test has changed the data, so every
            // later reset goes back to the seed.
            if (sUsers == null) {
                sUsers = copy(nServer.mUsers);
                sClassified = copy(nServer.mClassified);
                sCommunity = copy(nServer.mCommunity);
            }
            nServer.mUsers.clear();
            // Copied again, so a test that edits a server object in place cannot change the
            // snapshot the next test starts from.
            nServer.mUsers.putAll(copy(sUsers));
            nServer.mClassified.clear();
            nServer.mClassified.addAll(copy(sClassified));
            nServer.mCommunity.clear();
            nServer.mCommunity.addAll(copy(sCommunity));
            nServer.mFavourites.clear();
            nServer.mReports.clear();
            nServer.mFeedback.clear();
            nServer.mFailing.clear();
        }
        // Country "1" is the one the tests filter posts by when they work out what a list should
        // show.
        ApiConfig.updateCountryId("1");
        ApiConfig.updateCityName("London");
        ApiConfig.updateLocateCityId(ApiConfig.UK_DEFAULT_CITY_ID);
        ApiConfig.changeLocateCityId(ApiConfig.UK_DEFAULT_CITY_ID);
    }

    /**
     * Deep copies: used both to take the snapshot and to restore it, so neither side shares a
     * JsonObject with the other.
     */
    private static List<JsonObject> copy(List<JsonObject> pItems) {
        List<JsonObject> nCopy = new ArrayList<>();
        for (JsonObject nItem : pItems) {
            nCopy.add(nItem.deepCopy());
        }
        return nCopy;
    }

    /**
     * A LinkedHashMap keeps the users in the order they were seeded.
     */
    private static Map<String, JsonObject> copy(Map<String, JsonObject> pItems) {
        Map<String, JsonObject> nCopy = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> nItem : pItems.entrySet()) {
            nCopy.put(nItem.getKey(), nItem.getValue().deepCopy());
        }
        return nCopy;
    }

    /**
     * Runs the main looper, with its delayed work, until the condition holds (the server answers
     * on other threads); it runs at least once, so a click's debounce is over before the next click.
     */
    public static void until(Callable<Boolean> pCondition) throws Exception {
        // 1000 rounds, each 50 ms of looper clock plus 10 ms of real sleep: about 10 s of real
        // time and 50 s of looper clock before giving up.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (pCondition.call()) {
                return;
            }
            // A real sleep gives the server threads time to answer; idling the looper alone does
            // not.
            Thread.sleep(10);
        }
        // One last check, so a condition that became true during the final sleep still passes;
        // otherwise it fails as "timed out".
        assertTrue("timed out", pCondition.call());
    }

    /** Runs the main looper for a second of its clock, past the next layout pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first value, or the error, of a call once it has answered. */
    public static Object answer(Observable<?> pCall) throws Exception {
        List<Object> nAnswer = new ArrayList<>();
        // The value and the error go into the same list, so the caller must check which one came
        // back.
        pCall.subscribe(nAnswer::add, nAnswer::add);
        until(() -> !nAnswer.isEmpty());
        // Only the first answer counts; anything emitted later is ignored.
        return nAnswer.get(0);
    }

    /** Sends one request through the app's request path and returns the body of its answer. */
    public static String request(String pModule, String pMethod, String... pKeyValues) throws Exception {
        Map<String, String> nPairs = new HashMap<>();
        // Arguments come in key, value pairs: an odd count throws here, and a repeated key keeps
        // its last value.
        for (int i = 0; i < pKeyValues.length; i += 2) {
            nPairs.put(pKeyValues[i], pKeyValues[i + 1]);
        }
        Object nAnswer = answer(HttpManager.doRequest(pModule, pMethod, nPairs));
        // An error answer fails the test, with the error as the message.
        assertTrue(String.valueOf(nAnswer), nAnswer instanceof String);
        return (String) nAnswer;
    }

    public static <T extends Activity> T start(Class<T> pClass, Intent pIntent) {
        // setup() takes the screen through create, start and resume, so it is visible on return.
        return Robolectric.buildActivity(pClass, pIntent).setup().get();
    }

    /** The Intent the screen started last, checked to be for pClass. */
    public static Intent next(Activity pActivity, Class<?> pClass) {
        // getNextStartedActivity removes the Intent from the queue, so a second call sees the one
        // after it. If nothing was started it returns null and this line throws.
        Intent nIntent = shadowOf(pActivity).getNextStartedActivity();
        assertEquals(pClass.getName(), nIntent.getComponent().getClassName());
        return nIntent;
    }

    public static void type(Activity pActivity, int pId, String pText) {
        ((TextView) pActivity.findViewById(pId)).setText(pText);
    }

    public static void click(Activity pActivity, int pId) {
        pActivity.findViewById(pId).performClick();
    }

    public static String text(Activity pActivity, int pId) {
        return ((TextView) pActivity.findViewById(pId)).getText().toString();
    }

    /** The TextView under pRoot that shows pText, or null. */
    public static TextView findText(View pRoot, String pText) {
        // contentEquals compares characters only, so styled text still matches. The search is
        // depth first and returns the first match in child order.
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

    /** The titles of the rows a list shows. */
    public static List<String> titles(RecyclerView pList) {
        List<String> nTitles = new ArrayList<>();
        // Only the rows laid out are read, not every item in the adapter, so callers compare
        // against a prefix of the expected list.
        for (int i = 0; i < pList.getChildCount(); i++) {
            nTitles.add(((TextView) pList.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
        }
        return nTitles;
    }

    /** Turns the pager to pPage and returns that page's list once it shows rows. */
    public static RecyclerView showPage(ViewPager pPager, int pPage, int pListId) throws Exception {
        pPager.setCurrentItem(pPage);
        Fragment nPage = (Fragment) pPager.getAdapter().instantiateItem(pPager, pPage);
        // Waits for both the page's view and its first rows, since each page loads on its own.
        until(() -> nPage.getView() != null
                && ((RecyclerView) nPage.getView().findViewById(pListId)).getChildCount() > 0);
        return nPage.getView().findViewById(pListId);
    }

    /** The "My" tab, shown in a plain host screen. */
    public static IndexMyFragment myTab() {
        FragmentActivity nHost = start(FragmentActivity.class, null);
        IndexMyFragment nMy = IndexMyFragment.newInstance();
        // commitNow adds the fragment at once, so its view exists when this returns.
        nHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nMy).commitNow();
        return nMy;
    }

    /** Installs the packages on the device, such as Play services for the map screens. */
    public static void install(String... pPackages) {
        for (String nPackage : pPackages) {
            PackageInfo nInfo = new PackageInfo();
            // Only the package name is set on the installed package.
            nInfo.packageName = nPackage;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(nInfo);
        }
    }

    /** The map of a map screen. */
    public static GoogleMap map(FragmentActivity pScreen) {
        List<GoogleMap> nMaps = new ArrayList<>();
        ((SupportMapFragment) pScreen.getSupportFragmentManager().findFragmentByTag("detail_to_map"))
                .getMapAsync(nMaps::add);
        // Idling runs the posted getMapAsync callback; if the map has not arrived, get(0) throws.
        shadowOf(Looper.getMainLooper()).idle();
        return nMaps.get(0);
    }

    /** An account kept by the server, as a registration leaves it, with the password "pass1234". */
    public static void user(String pName, String pNickname) {
        JsonObject nUser = new JsonObject();
        // The user id "t-" + name is also the map key, so calling again with the same name
        // replaces that account.
        nUser.addProperty("userId", "t-" + pName);
        nUser.addProperty("username", pName);
        // The address is the name at mail.example; the password-recovery test types exactly this.
        nUser.addProperty("useremail", pName + "@mail.example");
        nUser.addProperty("userpass", "pass1234");
        nUser.addProperty("nickname", pNickname);
        nUser.addProperty("gender", "不公开");
        server().mUsers.put("t-" + pName, nUser);
    }

    /** Logs in on LoginActivity, as the app's login entries open it. */
    public static void logIn(String pName, String pPassword) throws Exception {
        LoginActivity nLogin = start(LoginActivity.class, null);
        type(nLogin, R.id.edit_user_name, pName);
        type(nLogin, R.id.edit_password, pPassword);
        click(nLogin, R.id.btn_login);
        // The login screen finishing is taken as success; the saved user info then has to hold an
        // id.
        until(nLogin::isFinishing);
        assertNotNull(CheckReadSaveUserInfo.parseUserShortInfo().getData().getUserId());
    }

    /** Logs the seeded user in. */
    public static void logIn() throws Exception {
        logIn("demo", "demo123");
    }
}
