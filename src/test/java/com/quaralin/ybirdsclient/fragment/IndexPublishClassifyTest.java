/*
 * Tests the publish tab. The classify menu of IndexPublishFragment2 is hosted in a bare
 * AppCompatActivity, an entry is tapped, and the PublishEditInfoActivity form it starts is filled
 * and committed. During each test, work on RxJava's IO scheduler runs at once on the calling
 * thread, so one idle of the main looper after a click is enough for the result to land. What the
 * server then lists is read back through listOf. Refusals are checked by their toasts and by the
 * form staying open.
 */
package com.quaralin.ybirdsclient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.LoginActivity;
import com.quaralin.ybirdsclient.activity.PublishEditInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.quaralin.ybirdsclient.MiscTestSupport.idle;
import static com.quaralin.ybirdsclient.MiscTestSupport.logIn;
import static com.quaralin.ybirdsclient.MiscTestSupport.next;
import static com.quaralin.ybirdsclient.MiscTestSupport.request;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.text;
import static com.quaralin.ybirdsclient.MiscTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The publish tab's classify menu, the form of a module, and what the server then lists.
 */
@RunWith(AppTestRunner.class)
public class IndexPublishClassifyTest {

    /** Server calls answer before the main looper runs their result, so each step is one idle. */
    @Before
    public void callsRunInPlace() {
        // In RxJava 1, Schedulers.io() now returns the immediate scheduler, so work subscribed on
        // it runs at once on the subscribing thread.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    }

    @After
    public void resetHooks() {
        // The hook is static, so without this reset later test classes would also get synchronous
        // IO work.
        RxJavaHooks.reset();
    }

    /** Opens the publish tab (page 0, the classify menu) and taps a second-level entry. */
    private static AppCompatActivity tapEntry(int pFirst, int pSecond) {
        // A bare AppCompatActivity hosts the fragment, so the menu is tested without the home
        // screen around it.
        AppCompatActivity nHost = start(AppCompatActivity.class, null);
        nHost.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IndexPublishFragment2.newInstance()).commitNow();
        idle();
        RecyclerView nMenu = nHost.findViewById(R.id.layout_classify_menu);
        // Scrolling first gives the row a view holder; findViewHolderForAdapterPosition returns
        // null for rows not laid out.
        nMenu.scrollToPosition(pFirst);
        idle();
        // Each first-level row holds its own second-level list, and getChildAt indexes its
        // laid-out children, so pSecond counts from the first child shown.
        RecyclerView nSecond = nMenu.findViewHolderForAdapterPosition(pFirst).itemView.findViewById(R.id.layout_second_menu);
        nSecond.getChildAt(pSecond).performClick();
        idle();
        return nHost;
    }

    private static PublishEditInfoActivity openForm(int pFirst, int pSecond) {
        // The form is started from the intent the tapped entry fired, so it receives the module
        // the menu passed.
        PublishEditInfoActivity nActivity = start(PublishEditInfoActivity.class,
                next(tapEntry(pFirst, pSecond), PublishEditInfoActivity.class));
        idle();
        return nActivity;
    }

    /**
     * Fills the three fields all tests here need; fields specific to a module are typed by each
     * caller.
     */
    private static void fill(Activity pForm, String pTitle) {
        type(pForm, R.id.et_title, pTitle);
        type(pForm, R.id.et_content, "Details in the message");
        type(pForm, R.id.et_telephone, "07700900123");
    }

    private static void commit(Activity pForm) {
        pForm.findViewById(R.id.btn_publish_commit).performClick();
        // One idle is enough because the server call itself already ran in place during the click.
        idle();
    }

    /** The first page of the category's posts as its list screen asks for them, newest first. */
    private static JSONObject listOf(String pCatId) throws Exception {
        // Requests the category's list directly and returns its data object, which holds lists and
        // totalRows.
        return new JSONObject(request("ClassifiedInfo", "getListByCategory", "catid", pCatId)).getJSONObject("data");
    }

    @Test
    public void loggedInUserPublishesATextAdAndAPhotoAdThatTheirCategoriesList() throws Exception {
        logIn();

        // 招聘 > 求职: module 1, text only.
        PublishEditInfoActivity nForm = openForm(0, 0);
        assertEquals("发布求职", text(nForm, R.id.tv_top_title));
        // Non-digit runs become spaces, so "今日已发布2条，还可发布8条" gives ["2", "8"], the count published
        // today and the count left.
        String[] nQuota = text(nForm, R.id.tv_info_number_limit).replaceAll("\\D+", " ").trim().split(" ");
        fill(nForm, "Chef looking for work");
        type(nForm, R.id.et_job, "Chef");
        type(nForm, R.id.et_job_area, "Soho");
        commit(nForm);
        assertEquals("已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(nForm.isFinishing());

        // 其他 > 其他信息: module 20, one photo picked, compressed and uploaded before the post.
        nForm = openForm(8, 0);
        // The quota is fetched again after a publish.
        assertEquals("今日已发布" + (Integer.parseInt(nQuota[0]) + 1) + "条，还可发布" + (Integer.parseInt(nQuota[1]) - 1) + "条",
                text(nForm, R.id.tv_info_number_limit));
        fill(nForm, "Bicycle found near the park");
        // A real 40 by 30 PNG is written into the cache, so the form has an actual image to
        // compress and upload.
        File nPhoto = new File(nForm.getCacheDir(), "photo.png");
        try (FileOutputStream nOut = new FileOutputStream(nPhoto)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, nOut);
        }
        nForm.findViewById(R.id.ll_btn_publish_upload_pic).performClick();
        // The picker is not run; its result, with the path under select_result, goes back to the
        // request the upload button started.
        Intent nPick = shadowOf(nForm).getNextStartedActivityForResult().intent;
        ArrayList<String> nPicked = new ArrayList<>();
        nPicked.add(nPhoto.getAbsolutePath());
        shadowOf(nForm).receiveResult(nPick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", nPicked));
        // Lets the form take in the picked image before commit.
        idle();
        commit(nForm);
        assertEquals("已发布", ShadowToast.getTextOfLatestToast());

        // Index 0 is the newest post, so the ad just made must head category 101's list, and its
        // poster must be demo, the account logIn() signs in.
        JSONObject nText = listOf("101").getJSONArray("lists").getJSONObject(0);
        assertEquals("Chef looking for work", nText.getString("title"));
        assertEquals("Soho", nText.getString("job_area"));
        assertEquals("demo", nText.getString("pub_user_name"));
        JSONObject nPhotoAd = listOf("120").getJSONArray("lists").getJSONObject(0);
        assertEquals("Bicycle found near the park", nPhotoAd.getString("title"));
        // Exactly one picture URL, under /uploads/, shows the picked photo was uploaded and
        // attached to the post.
        assertEquals(1, nPhotoAd.getJSONArray("picurl").length());
        assertTrue(nPhotoAd.getJSONArray("picurl").getString(0).contains("/uploads/"));
    }

    @Test
    public void aShortTitleAndAMissingOrMalformedContactAreRefusedWithTheirTips() throws Exception {
        logIn();
        PublishEditInfoActivity nForm = openForm(0, 0);
        type(nForm, R.id.et_job, "Chef");
        type(nForm, R.id.et_job_area, "Soho");
        // Comparing totalRows before and after shows that none of the refused attempts added a
        // post.
        String nBefore = listOf("101").getString("totalRows");

        // "Chef!" has five characters, one short of the six the title rule asks for.
        fill(nForm, "Chef!");
        commit(nForm);
        assertEquals("标题只能填写6-30个字符", ShadowToast.getTextOfLatestToast());

        type(nForm, R.id.et_title, "Chef looking for work");
        // Clearing the phone leaves no contact at all, so the contact rule is the one that fires.
        type(nForm, R.id.et_telephone, "");
        commit(nForm);
        assertEquals("电话、邮箱、其他联系方式至少填写一项", ShadowToast.getTextOfLatestToast());

        // chef@mail now fills a contact but fails the e-mail format, just as a.b@mail fails
        // isEmail in RegularUtilsTest.
        type(nForm, R.id.et_email, "chef@mail");
        commit(nForm);
        assertEquals("邮箱地址格式不正确", ShadowToast.getTextOfLatestToast());

        assertFalse(nForm.isFinishing());
        assertEquals(nBefore, listOf("101").getString("totalRows"));
    }

    @Test
    public void choosingTheOtherRentTypeAndLeavingItEmptyIsRefused() throws Exception {
        logIn();
        // 租房 > 求租: module 4.
        PublishEditInfoActivity nForm = openForm(1, 0);
        fill(nForm, "Room wanted near the station");
        type(nForm, R.id.et_rent_area, "Camden");
        Spinner nRentType = (Spinner) nForm.findViewById(R.id.sp_select_rent_type);
        // The last spinner entry is chosen and the field it requires is left empty, so the toast
        // names 租赁形式.
        nRentType.setSelection(nRentType.getCount() - 1);
        idle();
        commit(nForm);
        assertEquals("租赁形式 为必填项", ShadowToast.getTextOfLatestToast());
        assertFalse(nForm.isFinishing());
    }

    @Test
    public void theMenuStillLoadsWhenTheAppPausesBeforeItsLoadStarts() throws Exception {
        // setup runs create, start and resume, so the pause below comes right after the fragment
        // is attached and before any idle lets its load run.
        ActivityController<AppCompatActivity> nController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        nController.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IndexPublishClassify.newInstance()).commitNow();
        // The app is paused before the menu load has begun; resuming must still fill the menu.
        nController.pause();
        idle();
        nController.resume();
        idle();
        RecyclerView nMenu = nController.get().findViewById(R.id.layout_classify_menu);
        assertTrue(nMenu.getAdapter().getItemCount() > 0);
    }

    @Test
    public void loggedOutTheEntryOffersLoginAndOpensLoginActivity() {
        AppCompatActivity nHost = tapEntry(0, 0);

        // Logged out, the tap starts nothing and opens a dialog instead; its confirm button leads
        // to the login screen.
        assertNull(shadowOf(nHost).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // The returned intent is unused; the call only checks that the next started activity is
        // LoginActivity.
        next(nHost, LoginActivity.class);
    }
}
