/*
 * Drives the account-registration screen. Four input fields are checked locally by the
 * checkSignIn* methods when they lose focus or when a button is pressed, and valid values go
 * through doRequest. doRequest enqueues a Retrofit call and handles the JSON reply according to
 * its pType string. Three request types check a field or send an emailed code; the fourth submits
 * the registration, which on success stores the returned token and user info, posts a sign-up
 * event and finishes. CountDownHandler makes the code button clickable again after a 60-step,
 * one-second countdown and resets the mClickCounter that onClick uses to throttle repeated taps.
 * Every enqueued call is kept in mArrayCall so onDestroy can cancel it, and a null mUnbinder tells
 * late callbacks to do nothing.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.api.ApiUserSignInUpModuleService;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ReceiptShortInfoEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.SignUpEvent;
import com.quaralin.ybirdsclient.fragment.DialogFragmentUtils;
import com.quaralin.ybirdsclient.http.YBirdsRetrofitUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.RegularUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @className SignInActivity..java
 * @classDescription 注册
 */
public class SignInActivity extends BaseActivity {

    /**
     * 验证码按钮倒计时，结束后恢复按钮可点击并重置点击计数
     */
    public static class CountDownHandler extends Handler {

        /**
         * Held weakly so pending delayed messages do not keep the activity or button alive once
         * the screen is gone; each message returns early if either one has been collected.
         */
        private final WeakReference<Button> mObtainButtonRef;
        private final WeakReference<SignInActivity> mActivityRef;

        /**
         * Reused for every tick's label and emptied with setLength(0) before each append.
         */
        private StringBuffer mBuffer;
        /**
         * Starting value for arg1. A countdown started at 60 ticks once a second, so the button
         * comes back about 60 seconds later.
         */
        public final int mCounter = 60;
        /**
         * Text appended after the remaining seconds to form the button label; it is read once from
         * resources.
         */
        private String mPlaceholder;
        /**
         * Message kind whose countdown rewrites the button label every second; it is started after
         * the server confirms a code was sent.
         */
        public final int mType_Close_Tips = 0xFF0001;
        /**
         * Message kind whose countdown is silent and only unlocks the button; it is started after
         * too many rapid taps.
         */
        public final int mType_Close = 0xFF0002;

        /**
         * Must be built with a live activity, because the placeholder string is read through the
         * reference straight away.
         */
        public CountDownHandler(SignInActivity pActivity, Button pObtainButton) {
            this.mActivityRef = new WeakReference<>(pActivity);
            this.mObtainButtonRef = new WeakReference<>(pObtainButton);
            this.mBuffer = new StringBuffer();
            this.mPlaceholder = mActivityRef.get().getString(R.string.sign_in_countdown_placeholder_builder);
        }

        /**
         * Each message carries the remaining seconds in arg1 and reposts itself one second later
         * with arg1 reduced by one. At 0 the button becomes clickable again and the activity's tap
         * counter is reset. Trace for mType_Close_Tips starting at 60: the label shows 60, 59 and
         * so on down to 1 followed by the placeholder, then the 0 message restores the original
         * button text.
         */
        @Override
        public void handleMessage(Message msg) {
            SignInActivity nActivity;
            if ((nActivity = this.mActivityRef.get()) == null)
                return;

            Button nButton;
            if ((nButton = this.mObtainButtonRef.get()) == null)
                return;

            switch (msg.what) {
                case mType_Close_Tips:
                    if (msg.arg1 > 0) {
                        mBuffer.setLength(0);
                        nButton.setText(mBuffer.append(msg.arg1).append(mPlaceholder).toString());
                        // The predecrement writes the new value into msg.arg1 before obtainMessage
                        // reads it, so 60 becomes 59 for the next message.
                        this.sendMessageDelayed(this.obtainMessage(mType_Close_Tips, --msg.arg1, 0), 1000);
                    } else {//close
                        nButton.setText(nActivity.getString(R.string.sign_in_obtain_verification_code_button_text));
                        // Resetting the counter lets onClick accept code requests again after the
                        // countdown ends.
                        mActivityRef.get().mClickCounter = 0;
                        if (!nButton.isClickable()) {
                            nButton.setClickable(true);
                        }
                        // Clearing both references ends this handler's use; a later countdown
                        // creates a new instance.
                        this.clear();
                    }
                    break;
                case mType_Close:
                    if (msg.arg1 > 0) {
                        // Silent variant: the label is left alone and only the one-second
                        // reposting runs down to zero.
                        this.sendMessageDelayed(this.obtainMessage(mType_Close, --msg.arg1, 0), 1000);
                    } else {//close
                        mActivityRef.get().mClickCounter = 0;
                        if (!nButton.isClickable()) {
                            nButton.setClickable(true);
                        }
                        this.clear();
                    }
                    break;
            }
        }

        private void clear() {
            this.mActivityRef.clear();
            this.mObtainButtonRef.clear();
        }
    }

    /**
     * Log tag, also used as the fragment tag for the loading dialog.
     */
    private static final String TAG = "SignInActivity";

    //region 控件定义

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    @BindView(R.id.img_head_portrait)
    ShapedImageView mHeadPortrait;

    @BindView(R.id.layout_sign_in_account_bg)
    RelativeLayout mLayoutAccountBg;

    @BindView(R.id.et_sign_in_account)
    EditText mEtAccount;

    @BindView(R.id.img_sign_in_account_info)
    ImageView mImgAccountInfo;

    @BindView(R.id.layout_sign_in_email_address_bg)
    RelativeLayout mLayoutEmailAddressBg;

    @BindView(R.id.et_sign_in_email_address)
    EditText mEtEmailAddress;

    @BindView(R.id.btn_sign_in_obtained_verification_code)
    Button mBtnObtainedCode;

    @BindView(R.id.layout_sign_in_verification_code_bg)
    RelativeLayout mLayoutCodeBg;

    @BindView(R.id.et_sign_in_verification_code)
    EditText mEtCode;

    @BindView(R.id.img_sign_in_verification_info)
    ImageView mImgVerInfo;

    @BindView(R.id.layout_sign_in_password_bg)
    RelativeLayout mLayoutPasswordBg;

    @BindView(R.id.et_sign_in_password)
    EditText mEtPassword;

    @BindView(R.id.img_sign_in_password_info)
    ImageView mImgPasswordInfo;

    @BindView(R.id.btn_sign_in)
    Button mBtnSignIn;

    //endregion

    private ToastUtils mToastUtil;
    /**
     * Set by ButterKnife in onCreate and nulled in onDestroy; request callbacks test it to know
     * whether the views are still bound.
     */
    Unbinder mUnbinder;

    /**
     * Loading dialog shown only for the registration submit; closeDialog dismisses it only while
     * it is attached.
     */
    private DialogFragmentUtils mLoadingDialog;
    /**
     * Every call enqueued by doRequest, kept so onDestroy can cancel those still pending.
     */
    private List<Call<ResponseBody>> mArrayCall;
    private Retrofit mRetrofit = YBirdsRetrofitUtils.getRetrofit();
    private ApiUserSignInUpModuleService mSignInUpCommonService;
    /**
     * Common query parameters sent with every request, fetched once in init.
     */
    private Map<String, String> mCommonCheckParameters;
    /**
     * Time of the previous tap on the code button in milliseconds; 0 means there has been no tap
     * yet.
     */
    private long mStartTime = 0;
    /**
     * Count of rapid taps kept by onClick; CountDownHandler reads it and resets it to 0 when a
     * countdown ends.
     */
    private int mClickCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding must come before init, because init writes to mTvTitle.
        this.mUnbinder = ButterKnife.bind(this);
        this.init();
    }

    private void init() {
        this.mTvTitle.setText(R.string.sign_in_title);
        this.mToastUtil = new ToastUtils(this);
        // Builds the Retrofit service that every doRequest call uses.
        this.mSignInUpCommonService = this.mRetrofit.create(ApiUserSignInUpModuleService.class);
        this.mCommonCheckParameters = ApiConfig.getCommonCheckParameters();
        this.mArrayCall = new ArrayList<>();
        this.mLoadingDialog = DialogFragmentUtils.newInstance(R.string.app_sign_inning_tip);
    }

    /**
     * Handles back, request-code and register taps. Both network paths validate their inputs first
     * and call doRequest only when every required check passes.
     */
    @OnClick({R.id.btn_back, R.id.btn_sign_in_obtained_verification_code, R.id.btn_sign_in})
    public void onClick(View pView) {
        switch (pView.getId()) {
            case R.id.btn_back:
                this.onBackPressed();
                break;
            case R.id.btn_sign_in_obtained_verification_code:
                //做两个判断，一不能连续点击，二是不能多次获取验证码
                long nLastEventTime = System.currentTimeMillis();
                // The first tap only records its time and goes on to send the request.
                if (this.mStartTime == 0) {
                    this.mStartTime = nLastEventTime;
                } else {
                    // Gap in milliseconds between this tap and the previous one. The stored time
                    // is updated on every tap, whether it is throttled or not.
                    long nDivideValue = nLastEventTime - this.mStartTime;
                    this.mStartTime = nLastEventTime;
                    // Integer division truncates, so 1999 ms gives 1 and counts as rapid, while
                    // 2000 ms gives 2 and does not. Once the counter has reached 3, every tap
                    // lands here until a countdown resets it.
                    if (nDivideValue / 1000 < 2 || mClickCounter >= 3) {//间隔时间小于2秒或者点击达到3次，进行判断
                        // A tap that reaches this branch never sends a request. On the third
                        // counted tap the button is locked and a silent 60-second countdown
                        // starts, which later resets the counter and unlocks the button.
                        if (++this.mClickCounter >= 3) {
                            this.mToastUtil.showShortToastByRes(R.string.Sign_in_obtain_verification_code_rest_moment);
                            if (this.mBtnObtainedCode.isClickable()) {
                                this.mBtnObtainedCode.setClickable(false);
                            }
                            CountDownHandler nRestCountDown = new CountDownHandler(this, this.mBtnObtainedCode);
                            nRestCountDown.sendMessage(nRestCountDown.obtainMessage(nRestCountDown.mType_Close, nRestCountDown.mCounter, 0));
                        }
                        break;
                    }
                }
                String nAccount = this.mEtAccount.getText().toString();
                String nEmail = this.mEtEmailAddress.getText().toString();
                // Both fields must pass. A failed account check stops the email check from
                // running, so only the first failing field shows its message.
                if (this.checkSignInAccount(nAccount, true)
                        && this.checkSignInEmailAddress(nEmail)) {
                    //开始网络请求发送邮箱验证码
                    Map<String, String> nAccountEmailPair = new ArrayMap<>(2);
                    nAccountEmailPair.put(ApiConfig.mParameter_UserName_Key, nAccount);
                    nAccountEmailPair.put(ApiConfig.mParameter_UserEmail_Key, nEmail);
                    this.doRequest("sendRegEmailCode", "User",
                            "sendRegEmailCode", this.mCommonCheckParameters, nAccountEmailPair);
                }
                break;
            case R.id.btn_sign_in:
                String nNewAccount = this.mEtAccount.getText().toString();
                String nNewEmail = this.mEtEmailAddress.getText().toString();
                String nCode = this.mEtCode.getText().toString();
                String nPassword = this.mEtPassword.getText().toString();
                // The && chain stops at the first failure, so only the first invalid field shows
                // its own error; the general reminder toast follows in every failing case.
                if (!(this.checkSignInPassword(nPassword, true)
                        && this.checkSignInAccount(nNewAccount, true)
                        && this.checkSignInEmailAddress(nNewEmail)
                        && this.checkSignInVerificationCode(nCode, true))) {
                    this.mToastUtil.showShortToastByRes(R.string.sign_in_check_all_info_tips);
                    return;
                }
                // Shown before the request is sent and dismissed in the callback through
                // closeDialog.
                this.mLoadingDialog.show(this.getSupportFragmentManager(), TAG);
                //进行注册请求
                Map<String, String> nSignInPairs = new ArrayMap<>(4);
                nSignInPairs.put(ApiConfig.mParameter_UserName_Key, nNewAccount);
                nSignInPairs.put(ApiConfig.mParameter_UserEmail_Key, nNewEmail);
                nSignInPairs.put(ApiConfig.mParameter_Verification_Code_Key, nCode);
                nSignInPairs.put(ApiConfig.mParameter_UserPassword_Key, nPassword);
                this.doRequest("regAction", "User",
                        "regAction", this.mCommonCheckParameters, nSignInPairs);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and the dialog is dismissed next so it does not outlive
        // the screen.
        super.onBackPressed();
        this.closeDialog();
        // Going back reopens LoginActivity and passes the original action along, if there was
        // one. SINGLE_TOP with CLEAR_TOP reuses an existing LoginActivity instead of stacking a
        // new one.
        Intent nSignUp = new Intent(this, LoginActivity.class);
        String nAction = this.getIntent().getAction();
        if (!TextUtils.isEmpty(nAction))
            nSignUp.setAction(nAction);
        nSignUp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(nSignUp);
        this.finish();
    }

    /**
     * Gaining focus switches the field to the focused background and hides its status icon. Losing
     * focus restores the normal background and validates the text without the empty-field toast;
     * for the account and code fields it also sends a server check once the local check passes.
     */
    @OnFocusChange({R.id.et_sign_in_account, R.id.et_sign_in_email_address, R.id.et_sign_in_verification_code, R.id.et_sign_in_password})
    public void onFocusChange(View pView, boolean pHasFocus) {
        switch (pView.getId()) {
            case R.id.et_sign_in_account:
                if (pHasFocus) {
                    this.mLayoutAccountBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_focused);
                    this.showIndicator(this.mImgAccountInfo, false);
                } else {
                    this.mLayoutAccountBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_normal);
                    String nAccount = ((EditText) pView).getText().toString();
                    // An empty or malformed account skips the server existence check.
                    if (!this.checkSignInAccount(nAccount, false))
                        break;
                    Map<String, String> nUserNamePair = new ArrayMap<>(1);
                    nUserNamePair.put(ApiConfig.mParameter_UserName_Key, nAccount);
                    // The reply sets the account icon to correct or error in doRequest's callback.
                    this.doRequest("checkRegUserExists", "User",
                            "checkRegUserExists", this.mCommonCheckParameters, nUserNamePair);
                }
                break;
            case R.id.et_sign_in_email_address:
                this.mLayoutEmailAddressBg.setBackgroundResource(
                        pHasFocus ? R.drawable.sign_up_and_in_input_common_focused : R.drawable.sign_up_and_in_input_common_normal);
                if (pHasFocus) {
                    this.mLayoutEmailAddressBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_focused);
                } else {
                    this.mLayoutEmailAddressBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_normal);
                    // The email gets only a local check here, and its result is not used.
                    this.checkSignInEmailAddress(((EditText) pView).getText().toString());
                }
                break;
            case R.id.et_sign_in_verification_code:
                if (pHasFocus) {
                    this.mLayoutCodeBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_focused);
                    this.showIndicator(this.mImgVerInfo, false);
                } else {
                    this.mLayoutCodeBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_normal);
                    // The code is checked against the current email, so both must be valid locally
                    // before the server check runs.
                    String nEmail = this.mEtEmailAddress.getText().toString();
                    String nVerificationCode = ((EditText) pView).getText().toString();
                    if (!this.checkSignInVerificationCode(nVerificationCode, false)
                            || !this.checkSignInEmailAddress(nEmail))
                        break;
                    Map<String, String> mEmailCodePair = new ArrayMap<>(2);
                    mEmailCodePair.put(ApiConfig.mParameter_UserEmail_Key, nEmail);
                    mEmailCodePair.put(ApiConfig.mParameter_Verification_Code_Key, nVerificationCode);
                    this.doRequest("checkRegEmailCode", "User",
                            "checkRegEmailCode", this.mCommonCheckParameters, mEmailCodePair);
                }
                break;
            case R.id.et_sign_in_password:
                if (pHasFocus) {
                    this.mLayoutPasswordBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_focused);
                    this.showIndicator(this.mImgPasswordInfo, false);
                } else {
                    this.mLayoutPasswordBg.setBackgroundResource(R.drawable.sign_up_and_in_input_common_normal);
                    String nPassword = ((EditText) pView).getText().toString();
                    // The password gets only a local check; no request is sent.
                    this.checkSignInPassword(nPassword, false);
                }
                break;
        }
    }

    /**
     * 显示指示器
     *
     * @param pView
     * @param pShow
     */
    private void showIndicator(View pView, boolean pShow) {
        // INVISIBLE keeps the icon's space in the layout, so the field does not shift when the
        // icon is shown or hidden.
        pView.setVisibility(pShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 检查注册账号合法性
     *
     * @param pAccount 待检测的账号
     * @return 合法性结果
     */
    private boolean checkSignInAccount(String pAccount, boolean pIsShowTips) {
        // Returns true only for a non-empty name that RegularUtils.isUserName accepts. pIsShowTips
        // controls only the empty-field toast; the format toast and the error icon appear either
        // way.
        boolean nIsValid = false;
        if (TextUtils.isEmpty(pAccount)) {
            this.mImgAccountInfo.setImageResource(R.drawable.sign_up_and_in_common_info_error);
            this.showIndicator(this.mImgAccountInfo, true);
            if (pIsShowTips)
                this.mToastUtil.showShortToastByRes(R.string.sign_in_account_empty_tips);
        } else if (!RegularUtils.isUserName(pAccount)) {
            this.mImgAccountInfo.setImageResource(R.drawable.sign_up_and_in_common_info_error);
            this.showIndicator(this.mImgAccountInfo, true);
            this.mToastUtil.showShortToastByRes(R.string.sign_in_account_tips);
        } else
            nIsValid = true;
        return nIsValid;
    }

    /**
     * 检测邮箱合法性
     *
     * @param pEmail 邮箱
     * @return 合法性结果
     */
    private boolean checkSignInEmailAddress(String pEmail) {
        // Email has no status icon, so failures are reported only by toast, and the toast appears
        // on every call, including focus loss.
        boolean nIsValid = false;
        if (TextUtils.isEmpty(pEmail)) {
            this.mToastUtil.showShortToastByRes(R.string.sign_in_email_address_empty_tips);
        } else if (!RegularUtils.isEmail(pEmail)) {
            this.mToastUtil.showShortToastByRes(R.string.sign_in_email_address_error);
        } else
            nIsValid = true;
        return nIsValid;
    }

    /**
     * 检查验证码的合法性
     *
     * @param pVerificationCode 验证码
     * @return 合法性
     */
    private boolean checkSignInVerificationCode(String pVerificationCode, boolean pIsShowTips) {
        // Only emptiness is checked here; whether the value is right is left to the server's
        // checkRegEmailCode request.
        boolean nIsValid = true;
        if (TextUtils.isEmpty(pVerificationCode)) {
            this.mImgVerInfo.setImageResource(R.drawable.sign_up_and_in_common_info_error);
            this.showIndicator(this.mImgVerInfo, true);
            if (pIsShowTips)
                this.mToastUtil.showShortToastByRes(R.string.sign_in_verification_code_empty_tips);
            nIsValid = false;
        }
        return nIsValid;
    }

    /**
     * 检查注册密码的合法性
     *
     * @param pPassword 携带检测的密码
     * @return 合法性结果
     */
    private boolean checkSignInPassword(String pPassword, boolean pIsShowTips) {
        // Same pattern as the account check, with RegularUtils.isPassword as the format rule and
        // the same split between the gated empty-field toast and the always-shown format toast.
        boolean nIsValid = false;
        if (TextUtils.isEmpty(pPassword)) {
            this.mImgPasswordInfo.setImageResource(R.drawable.sign_up_and_in_common_info_error);
            this.showIndicator(this.mImgPasswordInfo, true);
            if (pIsShowTips)
                this.mToastUtil.showShortToastByRes(R.string.sign_in_password_empty_tips);
        } else if (!RegularUtils.isPassword(pPassword)) {
            this.mImgPasswordInfo.setImageResource(R.drawable.sign_up_and_in_common_info_error);
            this.showIndicator(this.mImgPasswordInfo, true);
            this.mToastUtil.showShortToastByRes(R.string.sign_in_password_tips);
        } else
            nIsValid = true;
        return nIsValid;
    }

    /**
     * pType chooses how the reply is handled, while pModule and pMethod go to the service call;
     * every caller passes the same string for pType and pMethod. Each reply with status "1003"
     * passes the response to ApiConfig.changeTokenForInvalid and then sends one more identical
     * request with the same maps.
     */
    private void doRequest(
                           @NonNull String pType,
                           @NonNull String pModule,
                           @NonNull String pMethod,
                           @NonNull Map<String, String> pQueryPair,
                           @NonNull Map<String, String> pPostPair) {
        // Only the key sets are logged, not the values.
        Log.i(TAG, "doRequest: queryPair => " + pQueryPair.keySet().toString());
        Log.i(TAG, "doRequest: postPair => " + pPostPair.keySet().toString());
        Call<ResponseBody> nResponseBodyCall = this.mSignInUpCommonService.asyncCheckOrLogin(
                pModule, pMethod, pQueryPair, pPostPair);
        // Added before enqueue so onDestroy can cancel the call even if no reply ever arrives.
        this.mArrayCall.add(nResponseBodyCall);
        nResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // mUnbinder is null after onDestroy, so replies for a closed screen are dropped
                // without touching views.
                if (mUnbinder != null) {
                    // A failed response or any status other than 200 goes to the load-failure
                    // toast below.
                    if (response != null && response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                        ResponseBody nBody = response.body();
                        if (nBody != null) {
                            try {
                                // string() reads the whole body once; the body is closed after the
                                // try block.
                                String nResponseContent = nBody.string().trim();
                                if (!TextUtils.isEmpty(nResponseContent)) {
                                    Log.i(TAG, "onResponse: " + nResponseContent.length() + " chars");
                                    JSONObject nObject = new JSONObject(nResponseContent);
                                    // Both keys must be present; a missing key throws
                                    // JSONException, which is reported as invalid data.
                                    String nReturnCode = nObject.getString("status");
                                    String nReturnMsg = nObject.getString("msg");
                                    switch (pType) {
                                        case "checkRegUserExists":
                                            // A status string with no case here does nothing
                                            // except the dialog close that follows the try block.
                                            switch (nReturnCode) {
                                                case "1000":
                                                    // The server accepted the name, so the account field
                                                    // is marked correct.
                                                    mImgAccountInfo.setImageResource(R.drawable.sign_up_and_in_common_info_correct);
                                                    showIndicator(mImgAccountInfo, true);
                                                    break;
                                                case "1001":
                                                    mImgAccountInfo.setImageResource(R.drawable.sign_up_and_in_common_info_error);
                                                    showIndicator(mImgAccountInfo, true);
                                                    mToastUtil.showShortToast(nReturnMsg);
                                                    break;
                                                case "1003":
                                                    // Updates the token from this reply, then repeats
                                                    // the same request.
                                                    ApiConfig.changeTokenForInvalid(nResponseContent);
                                                    doRequest(pType, pModule, pMethod, pQueryPair, pPostPair);
                                                    break;
                                            }
                                            break;
                                        case "sendRegEmailCode":
                                            switch (nReturnCode) {
                                                case "1000":
                                                    // A code was sent: lock the button and start the
                                                    // labelled 60-second countdown.
                                                    mToastUtil.showShortToastByRes(R.string.sign_in_already_send_your_email);
                                                    if (mBtnObtainedCode.isClickable()) {
                                                        mBtnObtainedCode.setClickable(false);
                                                    }
                                                    CountDownHandler nCountDown = new CountDownHandler(SignInActivity.this, mBtnObtainedCode);
                                                    nCountDown.sendMessage(nCountDown.obtainMessage(nCountDown.mType_Close_Tips, nCountDown.mCounter, 0));
                                                    break;
                                                case "1001":
                                                    mToastUtil.showShortToast(nReturnMsg);
                                                    break;
                                                case "1003":
                                                    ApiConfig.changeTokenForInvalid(nResponseContent);
                                                    doRequest(pType, pModule, pMethod, pQueryPair, pPostPair);
                                                    break;
                                            }
                                            break;
                                        case "checkRegEmailCode":
                                            switch (nReturnCode) {
                                                case "1000":
                                                    // The server accepted the code for this email, so
                                                    // the code field is marked correct.
                                                    mImgVerInfo.setImageResource(R.drawable.sign_up_and_in_common_info_correct);
                                                    showIndicator(mImgVerInfo, true);
                                                    break;
                                                case "1001":
                                                    mImgVerInfo.setImageResource(R.drawable.sign_up_and_in_common_info_error);
                                                    showIndicator(mImgVerInfo, true);
                                                    mToastUtil.showShortToast(nReturnMsg);
                                                    break;
                                                case "1003":
                                                    ApiConfig.changeTokenForInvalid(nResponseContent);
                                                    doRequest(pType, pModule, pMethod, pQueryPair, pPostPair);
                                                    break;
                                            }
                                            break;
                                        case "regAction":
                                            switch (nReturnCode) {
                                                // Registration accepted. The reply is parsed again
                                                // by Gson into ReceiptShortInfoEntity to take the
                                                // refresh token, the raw JSON is saved as the user's
                                                // short info, an event is posted with the launching
                                                // intent, and the screen finishes.
                                                case "1000":
                                                    closeDialog();
                                                    mToastUtil.showShortToast(nReturnMsg);
                                                    ReceiptShortInfoEntity nReceiptInfo = new Gson().fromJson(nResponseContent, ReceiptShortInfoEntity.class);
                                                    ApiConfig.changeToken(nReceiptInfo.getData().getRefreshToken());
                                                    CheckReadSaveUserInfo.saveUserShortInfo(nResponseContent);
                                                    SignUpEvent.postSignUpEvent(getIntent());
                                                    finish();
                                                    break;
                                                case "1001":
                                                    closeDialog();
                                                    mToastUtil.showShortToast(nReturnMsg);
                                                    break;
                                                // Handled like 1001: the dialog is closed and the
                                                // server message is shown.
                                                case "1007":
                                                    closeDialog();
                                                    mToastUtil.showShortToast(nReturnMsg);
                                                    break;
                                                case "1003":
                                                    ApiConfig.changeTokenForInvalid(nResponseContent);
                                                    doRequest(pType, pModule, pMethod, pQueryPair, pPostPair);
                                                    break;
                                            }
                                            break;
                                    }
                                }
                            } catch (IOException | JSONException exception) {
                                // Read or parse failures show a generic invalid-data toast; the
                                // dialog close after the catch runs as well.
                                closeDialog();
                                mToastUtil.showShortToastByRes(R.string.app_api_data_invalidation);
                                Log.i(TAG, "onResponse: exception info " + exception);
                            }
                            // Runs after every body is handled, so the loading dialog is dismissed
                            // even for statuses with no case, and also right after a 1003 retry
                            // has been enqueued.
                            closeDialog();
                            nBody.close();
                        }
                    } else {
                        // Reached when the HTTP response failed or was not 200; a 200 response
                        // with a null body does nothing at all.
                        closeDialog();
                        mToastUtil.showShortToastByRes(R.string.app_api_data_load_failure);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network or conversion failures. The failed call is also removed from
                // mArrayCall here.
                if (mUnbinder != null) {
                    closeDialog();
                    mToastUtil.showShortToastByRes(R.string.app_api_data_load_failure);
                    Log.i(TAG, "onFailure: " + t.getMessage());
                    removeSpecialCall(nResponseBodyCall);
                }
            }
        });
    }

    private void closeDialog() {
        // isAdded keeps dismiss from running on a dialog that was never shown or is already
        // closed.
        if (this.mLoadingDialog != null && this.mLoadingDialog.isAdded())
            this.mLoadingDialog.dismiss();
    }

    private void removeSpecialCall(Call<ResponseBody> pSpecialCall) {
        // Guards against the list having been set to null by onDestroy and against an empty list.
        if (this.mArrayCall != null
                && !this.mArrayCall.isEmpty()
                && pSpecialCall != null)
            this.mArrayCall.remove(pSpecialCall);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls not yet executed are cancelled. Every call is removed through the iterator, which
        // avoids a concurrent-modification error, and then the list itself is dropped.
        if (this.mArrayCall != null && !this.mArrayCall.isEmpty()) {
            Iterator<Call<ResponseBody>> nCallIterator = this.mArrayCall.iterator();
            while (nCallIterator.hasNext()) {
                Call<ResponseBody> nRequestCall = nCallIterator.next();
                if (!nRequestCall.isExecuted())
                    nRequestCall.cancel();
                nCallIterator.remove();
            }
            this.mArrayCall = null;
        }
        // Nulling mUnbinder after unbind is what makes any pending callbacks return without
        // touching views.
        if (this.mUnbinder != null) {
            this.mUnbinder.unbind();
            this.mUnbinder = null;
        }
        // Dismisses the loading dialog if it is still attached when the activity is destroyed.
        this.closeDialog();
    }
}
