/*
 * Stands in for the app's server: the User and Member calls about accounts (registration with
 * e-mail codes, login, password recovery and change, log-off, the profile, nickname and avatar).
 * Verification codes are not mailed: they are written to the server's log and kept.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaralin.ybirdsclient.api.ApiContract;

import java.security.SecureRandom;
import java.util.logging.Logger;

import static appserver.AppServer.obj;
import static appserver.AppServer.str;

final class Accounts {
    private static final Logger LOG = Logger.getLogger("appserver");
    /** How long an e-mail code stays valid, in ms. */
    private static final long CODE_LIFE = 10 * 60 * 1000L;
    private static final String[] PROFILE_KEYS = {"gender", "birthday", "livingCountry", "livingCity", "qq", "facebook"};
    private final AppServer mServer;
    private final SecureRandom mRandom = new SecureRandom();

    Accounts(AppServer pServer) {
        mServer = pServer;
        pServer.route("User-checkRegUserExists", this::checkRegUserExists);
        pServer.route("User-sendRegEmailCode", this::sendRegEmailCode);
        pServer.route("User-checkRegEmailCode", this::checkRegEmailCode);
        pServer.route("User-regAction", this::regAction);
        pServer.route("User-loginAction", this::loginAction);
        pServer.route("User-checkForgotUserAndEmail", pReq -> {
            matching(pReq);
            return null;
        });
        pServer.route("User-sendForgotPwdEmailCode", this::sendForgotPwdEmailCode);
        pServer.route("User-forgotPwdAction", this::forgotPwdAction);
        pServer.route("Member-getPerInfo", pReq -> profile(pReq.user()));
        pServer.route("Member-updatePerInfoAction", this::updatePerInfoAction);
        pServer.route("Member-updateNickNameAction", this::updateNickNameAction);
        pServer.route("Member-updateAvatarAction", this::updateAvatarAction);
        pServer.route("Member-logOff", this::logOff);
        pServer.route("Member-changePwdAction", this::changePwdAction);
    }

    private static void fail(String pStatus, String pMsg) {
        throw new AppServer.Fail(pStatus, pMsg);
    }

    private JsonObject find(String pKey, String pValue) {
        for (JsonObject nUser : mServer.mUsers.values()) {
            if (!pValue.isEmpty() && str(nUser, pKey).equalsIgnoreCase(pValue)) {
                return nUser;
            }
        }
        return null;
    }

    /** What login and registration hand back, and the app keeps as the short profile. */
    private static JsonObject shortInfo(JsonObject pUser, String pToken) {
        return obj("refreshToken", pToken, "userId", str(pUser, "userId"), "username", str(pUser, "username"),
                "nickname", str(pUser, "nickname"), "avatar", str(pUser, "avatar"),
                "flag", str(pUser, "nickname").isEmpty() ? "1" : "0");
    }

    private static JsonObject profile(JsonObject pUser) {
        JsonObject nProfile = shortInfo(pUser, "");
        nProfile.remove("refreshToken");
        nProfile.addProperty("useremail", str(pUser, "useremail"));
        for (String nKey : PROFILE_KEYS) {
            nProfile.addProperty(nKey, str(pUser, nKey));
        }
        return nProfile;
    }

    /* ======================== e-mail codes ======================== */

    private void sendCode(AppServer.Req pReq, String pPurpose, String pMsg) {
        String nEmail = pReq.get("useremail");
        String nCode = String.valueOf(100000 + mRandom.nextInt(900000));
        mServer.mCodes.put(nEmail, new String[]{nCode, pPurpose,
                String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        LOG.info("verification code for " + nEmail + " (" + pPurpose + "): " + nCode);
        pReq.mMsg = pMsg;
    }

    private void checkCode(AppServer.Req pReq, String pPurpose, String pWrong, String pExpired) {
        String[] nCode = mServer.mCodes.get(pReq.get("useremail"));
        if (nCode == null || !nCode[1].equals(pPurpose) || !nCode[0].equals(pReq.get("code"))) {
            fail(pWrong, ApiContract.MSG_VERIFICATION_CODE_ERROR);
        } else if (System.currentTimeMillis() > Long.parseLong(nCode[2])) {
            fail(pExpired, ApiContract.MSG_VERIFICATION_CODE_TIMEOUT);
        }
    }

    /* ======================== registration and login ======================== */

    private JsonElement checkRegUserExists(AppServer.Req pReq) {
        if (pReq.get("username").isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入用户名");
        } else if (find("username", pReq.get("username")) != null) {
            fail(ApiContract.CODE_FAILURE, "用户名已被注册");
        }
        pReq.mMsg = "用户名可以使用";
        return null;
    }

    private JsonElement sendRegEmailCode(AppServer.Req pReq) {
        if (pReq.get("username").isEmpty() || !pReq.get("useremail").contains("@")) {
            fail(ApiContract.CODE_FAILURE, "请输入用户名和正确的邮箱");
        } else if (find("username", pReq.get("username")) != null || find("useremail", pReq.get("useremail")) != null) {
            fail(ApiContract.CODE_FAILURE, ApiContract.MSG_REGISTERED);
        }
        sendCode(pReq, "reg", "验证码已发送到邮箱");
        return null;
    }

    private JsonElement checkRegEmailCode(AppServer.Req pReq) {
        checkCode(pReq, "reg", ApiContract.CODE_FAILURE, ApiContract.CODE_FAILURE);
        pReq.mMsg = ApiContract.MSG_VERIFICATION_CODE_CORRECT;
        return null;
    }

    private JsonElement regAction(AppServer.Req pReq) {
        if (find("username", pReq.get("username")) != null || find("useremail", pReq.get("useremail")) != null) {
            fail(ApiContract.CODE_REGISTERED, ApiContract.MSG_REGISTERED);
        } else if (pReq.get("username").isEmpty() || pReq.get("userpass").isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入用户名和密码");
        }
        checkCode(pReq, "reg", ApiContract.CODE_FAILURE, ApiContract.CODE_FAILURE);
        mServer.mCodes.remove(pReq.get("useremail"));
        JsonObject nUser = obj("userId", mServer.nextId(), "username", pReq.get("username"),
                "useremail", pReq.get("useremail"), "userpass", pReq.get("userpass"), "nickname", "",
                "avatar", "", "gender", "不公开");
        mServer.mUsers.put(str(nUser, "userId"), nUser);
        pReq.mMsg = "注册成功";
        return shortInfo(nUser, mServer.newToken(str(nUser, "userId")));
    }

    /** The account may be given by user name or by e-mail address. */
    private JsonElement loginAction(AppServer.Req pReq) {
        JsonObject nUser = find("username", pReq.get("username"));
        nUser = nUser != null ? nUser : find("useremail", pReq.get("username"));
        if (nUser == null || !str(nUser, "userpass").equals(pReq.get("userpass"))) {
            fail(ApiContract.CODE_FAILURE, "用户名或密码错误");
        }
        pReq.mMsg = "登录成功";
        return shortInfo(nUser, mServer.newToken(str(nUser, "userId")));
    }

    /* ======================== password recovery ======================== */

    private JsonObject matching(AppServer.Req pReq) {
        JsonObject nUser = find("username", pReq.get("username"));
        if (nUser == null || !str(nUser, "useremail").equalsIgnoreCase(pReq.get("useremail"))) {
            fail(ApiContract.CODE_UNMATCHED, ApiContract.MSG_UNMATCHED);
        }
        return nUser;
    }

    private JsonElement sendForgotPwdEmailCode(AppServer.Req pReq) {
        matching(pReq);
        sendCode(pReq, "forgot", "验证码已发送到邮箱");
        return null;
    }

    private JsonElement forgotPwdAction(AppServer.Req pReq) {
        JsonObject nUser = matching(pReq);
        if (pReq.get("userpass").isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入新密码");
        }
        checkCode(pReq, "forgot", ApiContract.CODE_VERIFICATION_CODE_ERROR, ApiContract.CODE_VERIFICATION_CODE_TIMEOUT);
        mServer.mCodes.remove(pReq.get("useremail"));
        nUser.addProperty("userpass", pReq.get("userpass"));
        mServer.dropTokens(str(nUser, "userId"));
        pReq.mMsg = "密码已重置，请重新登录";
        return null;
    }

    /* ======================== member ======================== */

    /** Keys not sent stay as they were. */
    private JsonElement updatePerInfoAction(AppServer.Req pReq) {
        JsonObject nUser = pReq.user();
        for (String nKey : PROFILE_KEYS) {
            if (pReq.has(nKey)) {
                nUser.addProperty(nKey, pReq.get(nKey));
            }
        }
        pReq.mMsg = "保存成功";
        return profile(nUser);
    }

    private JsonElement updateNickNameAction(AppServer.Req pReq) {
        JsonObject nUser = pReq.user();
        if (pReq.get("nickname").isEmpty()) {
            fail(ApiContract.CODE_FAILURE, "请输入昵称");
        }
        nUser.addProperty("nickname", pReq.get("nickname"));
        pReq.mMsg = "修改成功";
        return profile(nUser);
    }

    private JsonElement updateAvatarAction(AppServer.Req pReq) {
        JsonObject nUser = pReq.user();
        if (!pReq.mUploads.containsKey("avatar")) {
            fail(ApiContract.CODE_PARAMETER_ERROR, ApiContract.MSG_PARAMETER_ERROR);
        }
        nUser.addProperty("avatar", mServer.store(pReq.mUploads.get("avatar")));
        pReq.mMsg = "上传成功";
        return obj("avatar", str(nUser, "avatar"));
    }

    /** Ends the session; the app goes on with a new one without a user. */
    private JsonElement logOff(AppServer.Req pReq) {
        mServer.mTokens.remove(pReq.get("token"));
        pReq.mMsg = "已退出登录";
        return obj("refreshToken", mServer.newToken(""));
    }

    /** Ends every session of the user; the app logs in again with the new password. */
    private JsonElement changePwdAction(AppServer.Req pReq) {
        JsonObject nUser = pReq.user();
        if (!str(nUser, "userpass").equals(pReq.get("oldpwd"))) {
            fail(ApiContract.CODE_FAILURE, "原密码错误");
        } else if (pReq.get("newpwd").isEmpty() || !pReq.get("newpwd").equals(pReq.get("verifyNewpwd"))) {
            fail(ApiContract.CODE_FAILURE, "两次输入的新密码不一致");
        }
        nUser.addProperty("userpass", pReq.get("newpwd"));
        mServer.dropTokens(str(nUser, "userId"));
        pReq.mMsg = "密码已修改，请重新登录";
        return obj("refreshToken", mServer.newToken(""));
    }
}
