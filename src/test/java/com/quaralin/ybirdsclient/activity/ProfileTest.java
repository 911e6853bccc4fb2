/*
 * Tests the account tab and the profile screens, checking both what the app shows and the user
 * records the shared AppServer holds. Users are created with user(...) and logged in with logIn.
 * The tests wait until SPUtils holds the full profile before reading the screen. The profile test
 * chains screens by taking each started intent with next and starting its activity. It ends by
 * checking that the avatar cached in SPUtils matches the one the server stored.
 */
package com.quaralin.ybirdsclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CountryCityListEntity;
import com.quaralin.ybirdsclient.fragment.IndexMyFragment;
import com.quaralin.ybirdsclient.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import appserver.AppServer;

import static com.quaralin.ybirdsclient.MiscTestSupport.click;
import static com.quaralin.ybirdsclient.MiscTestSupport.logIn;
import static com.quaralin.ybirdsclient.MiscTestSupport.myTab;
import static com.quaralin.ybirdsclient.MiscTestSupport.next;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.text;
import static com.quaralin.ybirdsclient.MiscTestSupport.type;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static com.quaralin.ybirdsclient.MiscTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "My" tab and the profile screens against the replacement server.
 */
@RunWith(AppTestRunner.class)
public class ProfileTest {
    private static final AppServer sServer = server();

    /** The avatar URL in the cached short profile. */
    private static String avatar() {
        // Reads the short profile SPUtils keeps as JSON and returns data.avatar, so the value is
        // what the app cached, not what the server holds.
        return JsonParser.parseString(SPUtils.getString(ApiConfig.mParameter_User_Profile_Short_Key, ""))
                .getAsJsonObject().getAsJsonObject("data").get("avatar").getAsString();
    }

    @Test
    public void myTabShowsTheTipLoggedOutAndTheNicknameAfterLogin() throws Exception {
        // The user is given a nickname so the tab can be checked for it after login.
        user("dave2017", "Dave");
        IndexMyFragment nMy = myTab();
        // Logged out, the settings entry only toasts the sign-up text and starts no screen.
        nMy.getView().findViewById(R.id.layout_setting).performClick();
        assertEquals(nMy.getString(R.string.please_sign_up), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(nMy.getActivity()).getNextStartedActivity());

        logIn("dave2017", "pass1234");
        // The full-profile key in SPUtils marks the end of the profile fetch after login, so the
        // tab is read only after it.
        until(() -> SPUtils.containerKey(ApiConfig.mParameter_User_Profile_Full_Key));
        assertEquals("Dave", text(nMy.getActivity(), R.id.tv_nick_name));
        assertEquals(View.GONE, nMy.getView().findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void nicknameProfileAndAvatarAreSavedOnTheServer() throws Exception {
        user("erin2017", "");
        // The server's own record is held here; the update actions change that object in place, so
        // its fields reflect each save.
        JsonObject nUser = sServer.mUsers.get("t-erin2017");
        logIn("erin2017", "pass1234");
        IndexMyFragment nMy = myTab();
        until(() -> SPUtils.containerKey(ApiConfig.mParameter_User_Profile_Full_Key));
        nMy.getView().findViewById(R.id.img_avatar).performClick();
        PersonalInfoActivity nInfo = start(PersonalInfoActivity.class, next(nMy.getActivity(), PersonalInfoActivity.class));

        click(nInfo, R.id.tv_nick_name);
        UpdateNickNameActivity nNick = start(UpdateNickNameActivity.class, next(nInfo, UpdateNickNameActivity.class));
        type(nNick, R.id.et_nick_name, "Erin");
        click(nNick, R.id.btn_commit);
        // The nickname screen finishes after the server answers; only then are the record and the
        // info screen compared.
        until(nNick::isFinishing);
        assertEquals("Erin", nUser.get("nickname").getAsString());
        assertEquals("Erin", text(nInfo, R.id.tv_nick_name));

        Spinner nCity = (Spinner) nInfo.findViewById(R.id.sp_city);
        // The city spinner has no adapter until the city list has loaded, so the selection waits
        // for it.
        until(() -> nCity.getAdapter() != null);
        click(nInfo, R.id.rb_gender_female);
        // Position 2 is the city the saved livingCity and livingCountry below confirm as
        // Birmingham in 英国.
        nCity.setSelection(2);
        // Runs the spinner's selection callback before save, so the chosen city is part of the
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        click(nInfo, R.id.tv_save);
        until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("女", nUser.get("gender").getAsString());
        assertEquals("Birmingham", nUser.get("livingCity").getAsString());
        assertEquals("英国", nUser.get("livingCountry").getAsString());

        // A fresh screen started without an intent must load the gender and city back, proving
        // they were saved and not just kept by the first screen.
        PersonalInfoActivity nAgain = start(PersonalInfoActivity.class, null);
        assertTrue(((RadioButton) nAgain.findViewById(R.id.rb_gender_female)).isChecked());
        Spinner nAgainCity = (Spinner) nAgain.findViewById(R.id.sp_city);
        assertEquals("Birmingham", ((CountryCityListEntity.DataBean) nAgainCity.getSelectedItem()).getName());

        click(nAgain, R.id.img_avatar);
        File nPicture = File.createTempFile("avatar", ".png");
        Files.write(nPicture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The image picker never runs; its result, a select_result list holding the file path, is
        // handed straight back to the request the screen started.
        shadowOf(nAgain).receiveResult(shadowOf(nAgain).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(nPicture.getPath()))));
        // A non-empty cached avatar means the upload answer reached the app. It must then point
        // under the server's uploads path and equal the server's record.
        until(() -> !avatar().isEmpty());
        assertTrue(avatar().startsWith(sServer.mBase + "uploads/"));
        assertEquals(nUser.get("avatar").getAsString(), avatar());
    }
}
