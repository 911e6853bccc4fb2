/*
 * Drives the account flows through the real screens against the shared replacement server, opening
 * each screen from the Intent the previous one recorded, fetched with next. Between steps, until
 * runs the main looper while the server answers on other threads. The server's codeOf gives the
 * test the verification code it issued for an email. The runner resets the server's users before
 * each test, so accounts a test adds with user do not carry over.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Looper;
import android.view.View;

import com.quaralin.ybirdsclient.AppTestRunner;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiContract;
import com.quaralin.ybirdsclient.fragment.IndexMyFragment;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;

import static com.quaralin.ybirdsclient.MiscTestSupport.click;
import static com.quaralin.ybirdsclient.MiscTestSupport.logIn;
import static com.quaralin.ybirdsclient.MiscTestSupport.myTab;
import static com.quaralin.ybirdsclient.MiscTestSupport.next;
import static com.quaralin.ybirdsclient.MiscTestSupport.server;
import static com.quaralin.ybirdsclient.MiscTestSupport.start;
import static com.quaralin.ybirdsclient.MiscTestSupport.type;
import static com.quaralin.ybirdsclient.MiscTestSupport.until;
import static com.quaralin.ybirdsclient.MiscTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, log in, recover and change the password, log out, through the
 * screens as the app opens them, against the replacement server.
 */
@RunWith(AppTestRunner.class)
public class AccountTest {

    /**
     * server() starts the replacement server once for all tests, so this field shares it with
     * every other test class.
     */
    private static final AppServer sServer = server();

    @Test
    public void registerLogInChangePasswordAndLogOff() throws Exception {
        // Registering from the "My" tab's login entry leaves the tab showing the new user.
        IndexMyFragment nMy = myTab();
        // The click only records the intended start; start then builds LoginActivity from that
        // recorded Intent, as every later screen here is opened.
        nMy.getView().findViewById(R.id.tv_login).performClick();
        LoginActivity nLogin = start(LoginActivity.class, next(nMy.getActivity(), LoginActivity.class));
        click(nLogin, R.id.btn_register);
        SignInActivity nSignIn = start(SignInActivity.class, next(nLogin, SignInActivity.class));
        type(nSignIn, R.id.et_sign_in_account, "alice2017");
        type(nSignIn, R.id.et_sign_in_email_address, "alice@mail.example");
        click(nSignIn, R.id.btn_sign_in_obtained_verification_code);
        // The code is issued on the server's threads, so the test waits until it exists before
        // typing it.
        until(() -> sServer.codeOf("alice@mail.example") != null);
        type(nSignIn, R.id.et_sign_in_verification_code, sServer.codeOf("alice@mail.example"));
        type(nSignIn, R.id.et_sign_in_password, "pass1234");
        click(nSignIn, R.id.btn_sign_in);
        until(nSignIn::isFinishing);
        assertTrue(CheckReadSaveUserInfo.isLogin());
        // The tab updates itself after registration, so the same fragment's views are checked.
        assertEquals(View.GONE, nMy.getView().findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, nMy.getView().findViewById(R.id.tv_nick_name).getVisibility());

        // Logging in again through LoginActivity also asserts a stored user id, so the new account
        // works with its password.
        logIn("alice2017", "pass1234");

        ChangePwdActivity nChange = start(ChangePwdActivity.class, null);
        type(nChange, R.id.et_old_password, "pass1234");
        type(nChange, R.id.et_new_password, "word4567");
        type(nChange, R.id.et_ensure_new_password, "word4567");
        click(nChange, R.id.btn_commit);
        until(nChange::isFinishing);
        // A successful change logs out and opens LoginActivity, so the old session is gone before
        // the new password is tried.
        next(nChange, LoginActivity.class);
        assertFalse(CheckReadSaveUserInfo.isLogin());
        logIn("alice2017", "word4567");

        PersonalInfoActivity nInfo = start(PersonalInfoActivity.class, null);
        click(nInfo, R.id.btn_exit);
        until(nInfo::isFinishing);
        assertFalse(CheckReadSaveUserInfo.isLogin());
    }

    @Test
    public void wrongCodeAndEmptyPasswordAreRefused() throws Exception {
        SignInActivity nSignIn = start(SignInActivity.class, null);
        type(nSignIn, R.id.et_sign_in_account, "bob2017");
        type(nSignIn, R.id.et_sign_in_email_address, "bob@mail.example");
        click(nSignIn, R.id.btn_sign_in_obtained_verification_code);
        until(() -> sServer.codeOf("bob@mail.example") != null);
        // Picks a code that surely differs from the issued one: if the server gave "123456",
        // "654321" is typed instead.
        String nWrong = sServer.codeOf("bob@mail.example").equals("123456") ? "654321" : "123456";
        type(nSignIn, R.id.et_sign_in_verification_code, nWrong);
        type(nSignIn, R.id.et_sign_in_password, "pass1234");
        click(nSignIn, R.id.btn_sign_in);
        // The server refuses the code, so the test waits for its error toast; the screen must stay
        // open for another try.
        until(() -> ApiContract.MSG_VERIFICATION_CODE_ERROR.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nSignIn.isFinishing());

        type(nSignIn, R.id.et_sign_in_verification_code, sServer.codeOf("bob@mail.example"));
        type(nSignIn, R.id.et_sign_in_password, "");
        click(nSignIn, R.id.btn_sign_in);
        // No waiting here: an empty password is caught on the screen before any request, so the
        // toast and the field's warning icon are there right after the click.
        assertEquals(nSignIn.getString(R.string.sign_in_check_all_info_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, nSignIn.findViewById(R.id.img_sign_in_password_info).getVisibility());

        LoginActivity nLogin = start(LoginActivity.class, null);
        type(nLogin, R.id.edit_user_name, "bob2017");
        click(nLogin, R.id.btn_login);
        // A login without a password is refused on the screen: a toast, no screen started, and the
        // user stays logged out.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(nLogin).getNextStartedActivity());
        assertFalse(CheckReadSaveUserInfo.isLogin());
    }

    @Test
    public void codeButtonIsLockedForAMinuteAfterRepeatedClicks() {
        SignInActivity nSignIn = start(SignInActivity.class, null);
        View nButton = nSignIn.findViewById(R.id.btn_sign_in_obtained_verification_code);
        for (int i = 0; i < 4; i++) {
            nButton.performClick();
            // Idling after each click lets ButterKnife's debounce end, so each of the four clicks
            // reaches the handler.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(nSignIn.getString(R.string.Sign_in_obtain_verification_code_rest_moment),
                ShadowToast.getTextOfLatestToast());
        assertFalse(nButton.isClickable());
        // Moving the looper's clock on 61 seconds, just past the minute's lock, makes the button
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(nButton.isClickable());
    }

    @Test
    public void forgotPasswordResetsItWithTheIssuedCode() throws Exception {
        user("carol2017", "Carol");
        LoginActivity nLogin = start(LoginActivity.class, null);
        click(nLogin, R.id.btn_forgot);
        ForgotActivity nForgot = start(ForgotActivity.class, next(nLogin, ForgotActivity.class));
        click(nForgot, R.id.btn_email_recovery);
        ForgotPasswordActivity nReset = start(ForgotPasswordActivity.class, next(nForgot, ForgotPasswordActivity.class));
        type(nReset, R.id.et_sign_in_account, "carol2017");
        type(nReset, R.id.et_sign_in_email_address, "carol2017@mail.example");
        click(nReset, R.id.btn_sign_in_obtained_verification_code);
        until(() -> sServer.codeOf("carol2017@mail.example") != null);
        type(nReset, R.id.et_sign_in_verification_code, sServer.codeOf("carol2017@mail.example"));
        type(nReset, R.id.et_sign_in_password, "word7890");
        click(nReset, R.id.btn_sign_in);
        until(nReset::isFinishing);

        // Logging in with the new password shows the reset reached the server.
        logIn("carol2017", "word7890");
    }
}
