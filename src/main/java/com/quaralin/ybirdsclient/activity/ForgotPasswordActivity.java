/*
 * Runs the password recovery screen. It checks the account, email, code and password fields when
 * they lose focus and again when a button is clicked, then sends the form through a Retrofit
 * service. Getting a code takes two requests: the server first checks the username and email, and
 * on status "1000" the same map goes to "sendForgotPwdEmailCode", which locks the code button
 * behind a 60-second countdown. Submitting sends "forgotPwdAction"; on success the activity posts
 * a sign-up event and finishes. Status "1003" refreshes the token and repeats the same request,
 * and any other status closes the progress dialog and shows the server's message.
 */
package com.quaralin.ybirdsclient.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiForgotPwdService;
import com.quaralin.ybirdsclient.common.SimpleAnimatorListener;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.SignUpEvent;
import com.quaralin.ybirdsclient.fragment.DialogFragmentUtils;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.RegularUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 找回密码界面
 */

public class ForgotPasswordActivity extends BaseActivity {
    private static final String TAG = "ForgotPasswordActivity";

    @BindView(R.id.btn_back)
    ImageButton mBack;
    @BindView(R.id.tv_top_title)
    TextView mTitle;

    @BindView(R.id.img_head_portrait)
    ShapedImageView mPortrait;
    @BindView(R.id.et_sign_in_account)
    EditText mAccount;
    @BindView(R.id.et_sign_in_email_address)
    EditText mEmailAddress;
    @BindView(R.id.et_sign_in_verification_code)
    EditText mCode;
    @BindView(R.id.et_sign_in_password)
    EditText mPassword;

    @BindView(R.id.btn_sign_in)
    Button mCommit;
    @BindView(R.id.btn_sign_in_obtained_verification_code)
    Button mBtnObtained;

    /**
     * mCommonParameters goes with every request; mPostPairs is one shared map, cleared and
     * refilled before each button action and reused unchanged by the chained send-code request.
     */
    ToastUtils mToast;
    Map<String, String> mCommonParameters;
    Map<String, String> mPostPairs;

    /**
     * Non-null from onCreate until onDestroy; the network callbacks test it to tell whether the
     * views are still bound before touching the UI.
     */
    Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        mUnbinder = ButterKnife.bind(this);

        init();
    }

    ApiForgotPwdService mForgotPwdService;

    private void init() {
        mTitle.setText("找回密码");

        mCommonParameters = ApiConfig.getCommonCheckParameters();
        mPostPairs = ApiConfig.getDynamicParameters();

        mForgotPwdService = YBirdsRetrofitUtils
                .getRetrofit()
                .create(ApiForgotPwdService.class);

        mToast = new ToastUtils(this);
    }

    /**
     * Returns true only for a non-empty name that passes RegularUtils.isUserName; an empty name
     * shows a literal tip, and a malformed one shows a resource string.
     */
    private boolean checkAccount(String pAccount) {
        if (TextUtils.isEmpty(pAccount)) {
            mToast.showTip("请输入用户名！");
            return false;
        } else if (!RegularUtils.isUserName(pAccount)) {
            mToast.showShortToastByRes(R.string.sign_in_account_tips);
            return false;
        }

        return true;
    }

    private boolean checkEmail(String pEmail) {
        if (TextUtils.isEmpty(pEmail)) {
            mToast.showTip("请输入邮箱地址！");
            return false;
        } else if (!RegularUtils.isEmail(pEmail)) {
            mToast.showShortToastByRes(R.string.sign_in_email_address_error);
            return false;
        }

        return true;
    }

    /**
     * Only emptiness is checked here; the code's format is left to the server.
     */
    private boolean checkVerificationCode(String pVerificationCode) {
        if (TextUtils.isEmpty(pVerificationCode)) {
            mToast.showTip(R.string.sign_in_verification_code_empty_tips);
            return false;
        }

        return true;
    }

    /**
     * An empty password and a password rejected by RegularUtils.isPassword get different tips, and
     * both return false.
     */
    private boolean checkPassword(String pPassword) {
        if (TextUtils.isEmpty(pPassword)) {
            mToast.showTip(R.string.sign_in_password_empty_tips);
            return false;
        } else if (!RegularUtils.isPassword(pPassword)) {
            mToast.showShortToastByRes(R.string.sign_in_password_tips);
            return false;
        }

        return true;
    }

    @OnFocusChange({R.id.et_sign_in_account,
            R.id.et_sign_in_email_address,
            R.id.et_sign_in_verification_code,
            R.id.et_sign_in_password})
    public void onFocusChange(View pView, boolean pHasFocus) {
        // Checks run only when focus leaves a field, and their results are ignored, so a bad value
        // shows a tip but does not stop the user moving on.
        if (!pHasFocus) {
            switch (pView.getId()) {
                case R.id.et_sign_in_account:
                    checkAccount(mAccount.getText().toString());
                    break;
                case R.id.et_sign_in_email_address:
                    checkEmail(mEmailAddress.getText().toString());
                    break;
                case R.id.et_sign_in_verification_code:
                    checkVerificationCode(mCode.getText().toString());
                    break;
                case R.id.et_sign_in_password:
                    checkPassword(mPassword.getText().toString());
                    break;
            }
        }
    }

    @OnClick({R.id.btn_back,
            R.id.btn_sign_in_obtained_verification_code,
            R.id.btn_sign_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_sign_in_obtained_verification_code:
                String nAccount = mAccount.getText().toString();
                String nEmail = mEmailAddress.getText().toString();
                // The && short-circuits, so only the first failing check shows its tip; an empty
                // account never reaches the email check.
                if (checkAccount(nAccount) &&
                        checkEmail(nEmail)) {
                    // Clearing drops "code" and "userpass" left by an earlier submit, so the check
                    // request carries only username and email.
                    mPostPairs.clear();
                    mPostPairs.put("username", nAccount);
                    mPostPairs.put("useremail", nEmail);

                    // The dialog stays open until a callback closes or replaces it.
                    DialogFragmentUtils.showDialog(this, R.string.app_check_username_email_tip);
                    doRequest("checkForgotUserAndEmail", mPostPairs);
                }
                break;
            case R.id.btn_sign_in:
                nAccount = mAccount.getText().toString();
                nEmail = mEmailAddress.getText().toString();
                String nCode = mCode.getText().toString();
                String nPassword = mPassword.getText().toString();
                // The order of the checks decides which single tip the user sees when several
                // fields are wrong.
                if (checkAccount(nAccount) &&
                        checkEmail(nEmail) &&
                        checkVerificationCode(nCode) &&
                        checkPassword(nPassword)) {
                    mPostPairs.clear();
                    mPostPairs.put("username", nAccount);
                    mPostPairs.put("useremail", nEmail);
                    mPostPairs.put("code", nCode);
                    mPostPairs.put("userpass", nPassword);

                    DialogFragmentUtils.showDialog(this, R.string.app_commit_tip);
                    doRequest("forgotPwdAction", mPostPairs);
                }
                break;
        }
    }

    private void doRequest(@NonNull String pType, @NonNull Map<String, String> pPostPair) {
        // The module "User" and the action name pType are passed with the common parameters and
        // form pairs; the callback branches on pType to decide the next step.
        Call<ResponseBody> nCall = mForgotPwdService.asyncHandle("User", pType, mCommonParameters, pPostPair);

        nCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // After onDestroy sets mUnbinder to null, late responses are ignored instead of
                // touching views that are gone.
                if (null != mUnbinder) {
                    // isSuccessful accepts any 2xx, but only 200 is handled; a 204, for example,
                    // falls to the else branch and just closes the dialog.
                    if (null != response
                            && response.isSuccessful()
                            && response.code() == 200) {
                        ResponseBody nBody = response.body();

                        if (null != nBody) {
                            try {
                                // string() reads the whole body; after trimming, a body of only
                                // whitespace counts as empty and skips all handling.
                                String nResponseContent = nBody.string().trim();

                                if (!TextUtils.isEmpty(nResponseContent)) {
                                    Log.i(TAG, "onResponse: " + pType + " => " + nResponseContent);

                                    JSONObject nObject = new JSONObject(nResponseContent);
                                    // getString throws JSONException when "status" or "msg" is
                                    // missing, which lands in the catch block that closes the
                                    // dialog.
                                    String nReturnCode = nObject.getString("status");
                                    String nReturnMsg = nObject.getString("msg");

                                    switch (nReturnCode) {
                                        case "1000":
                                            switch (pType) {
                                                case "checkForgotUserAndEmail":
                                                    //发送邮箱验证码
                                                    DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                                                    DialogFragmentUtils.showDialog(ForgotPasswordActivity.this, R.string.app_obtained_code_tip);
                                                    doRequest("sendForgotPwdEmailCode", mPostPairs);
                                                    break;
                                                case "sendForgotPwdEmailCode":
                                                    DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                                                    mToast.showShortToastByRes(R.string.sign_in_already_send_your_email);
                                                    // The button stays disabled until countDown's end
                                                    // listener re-enables it.
                                                    mBtnObtained.setEnabled(false);
                                                    countDown();
                                                    break;
                                                case "checkForgotPwdEmailCode":
                                                    DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                                                    break;
                                                case "forgotPwdAction":
                                                    DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                                                    // The event is built from the intent that launched
                                                    // this screen, before finish() ends it.
                                                    SignUpEvent.postSignUpEvent(ForgotPasswordActivity.this.getIntent());
                                                    finish();
                                                    break;
                                            }
                                            break;
                                        case "1003":
                                            // The token is refreshed from this response and the
                                            // same type and pairs are sent again; the progress
                                            // dialog stays open through the retry.
                                            ApiConfig.changeTokenForInvalid(nResponseContent);
                                            doRequest(pType, pPostPair);
                                            break;
                                        default:
                                            // Any status other than "1000" or "1003" closes the
                                            // dialog and shows the server's msg text.
                                            DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                                            mToast.showShortToast(nReturnMsg);
                                            break;
                                    }
                                }
                            } catch (IOException | JSONException e) {
                                DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                                Log.i(TAG, "onResponse: exception info " + e);
                            }

                            // Runs both after normal handling and after a caught IOException or
                            // JSONException.
                            nBody.close();
                        }
                    } else {
                        // Transport-level errors close the dialog without telling the user
                        // anything.
                        DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (null != mUnbinder) {
                    DialogFragmentUtils.closeDialog(ForgotPasswordActivity.this);
                    Log.i(TAG, "onFailure: " + t.getMessage());
                }
            }
        });
    }

    private void countDown() {
        // A linear run from 60 to 0 over 60000 ms moves about one unit per second; after 15 s the
        // value is 45 and the button reads "45秒".
        ValueAnimator nAnimator = ValueAnimator.ofInt(60, 0);
        nAnimator.setDuration(60 * 1000);
        nAnimator.setInterpolator(new LinearInterpolator());
        nAnimator.setTarget(null);
        nAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int mProgress = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int nProgress = (int) animation.getAnimatedValue();
                Log.i(TAG, "onAnimationUpdate: nProgress => " + nProgress);

                // The null check covers a button field cleared by unbinding while the animator is
                // still running.
                if (nProgress != mProgress && null != mBtnObtained) {
                    mBtnObtained.setText(String.valueOf(nProgress).concat("秒"));
                }
            }
        });
        nAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the button's original text and re-enables it so another code can be
                // requested.
                if (null != mBtnObtained) {
                    mBtnObtained.setText(getString(R.string.sign_in_obtain_verification_code_button_text));
                    mBtnObtained.setEnabled(true);
                }
            }
        });
        nAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and nulling the field tell pending callbacks and animators that the views are
        // no longer usable.
        if (null != mUnbinder) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back also opens LoginActivity after the default back handling.
        Intent nBack = new Intent(this, LoginActivity.class);
        startActivity(nBack);
    }
}
