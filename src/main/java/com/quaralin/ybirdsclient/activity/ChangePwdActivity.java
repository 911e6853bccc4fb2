/*
 * Lets the user change their password: the commit handler validates the three fields in order,
 * stopping at the first problem with a message, then posts them through HttpManager. The response
 * arrives in onNext because the activity itself is the subscriber, with RxBaseActivity supplying
 * the shared mPostPairs map, mToast and printResult. After a response the returned refresh token
 * is stored, the fields are cleared, both cached profile entries are removed, and the user is sent
 * to LoginActivity while this screen finishes.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.RegularUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type argument is the response type, so onNext receives each response as a String.
 */
public class ChangePwdActivity extends RxBaseActivity<String> {
    private static final String TAG = "ChangePwdActivity";

    @BindView(R.id.btn_back)
    public ImageButton mBack;
    @BindView(R.id.tv_top_title)
    public TextView mTitle;
    @BindView(R.id.et_old_password)
    public EditText mOldPwd;
    @BindView(R.id.et_new_password)
    public EditText mNewPwd;
    @BindView(R.id.et_ensure_new_password)
    public EditText mEnsurePwd;
    @BindView(R.id.btn_commit)
    public Button mCommit;
    /**
     * Released in onDestroy without a null check, so binding in onCreate must have run before the
     * activity is destroyed.
     */
    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        mBinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("修改密码");

    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_commit:
                Editable nOldPassword = mOldPwd.getText();
                Editable nNewPassword = mNewPwd.getText();
                Editable nEnsurePassword = mEnsurePwd.getText();
                // Checks run old, new, then confirm, each first for emptiness and then against
                // RegularUtils.isPassword, and finally new against confirm; the first failure
                // returns without any request, e.g. an empty old field stops here even when the
                // other two are filled.
                if (TextUtils.isEmpty(nOldPassword)) {
                    mToast.showShortToast("请输入旧密码");
                    return;
                }
                if (!RegularUtils.isPassword(nOldPassword.toString())) {
                    mToast.showTip("旧密码格式不正确\n" + getString(R.string.sign_in_password_tips));
                    return;
                }
                if (TextUtils.isEmpty(nNewPassword)) {
                    mToast.showShortToast("请输入新密码");
                    return;
                }
                if (!RegularUtils.isPassword(nNewPassword.toString())) {
                    mToast.showTip("新密码格式不正确\n" + getString(R.string.sign_in_password_tips));
                    return;
                }
                if (TextUtils.isEmpty(nEnsurePassword)) {
                    mToast.showShortToast("请输入确认新密码");
                    return;
                }
                if (!RegularUtils.isPassword(nEnsurePassword.toString())) {
                    mToast.showTip("确认新密码格式不正确\n" + getString(R.string.sign_in_password_tips));
                    return;
                }
                // Both inputs already passed the format check, so this only catches a mismatch
                // between them, such as a single differing character.
                if (!nNewPassword.toString().equals(nEnsurePassword.toString())) {
                    mToast.showShortToast("新密码与确认新密码不相同");
                    return;
                }
                // mPostPairs is a shared map, so it is cleared first and only these three keys are
                // posted.
                mPostPairs.clear();
                mPostPairs.put("oldpwd", nOldPassword.toString());
                mPostPairs.put("newpwd", nNewPassword.toString());
                mPostPairs.put("verifyNewpwd", nEnsurePassword.toString());
                // bindUntilEvent(PAUSE) ends the subscription when the activity pauses, so a
                // response that arrives after that point never reaches onNext.
                HttpManager.doRequest("Member", "changePwdAction", mPostPairs)
                        .compose(this.<String>bindUntilEvent(ActivityEvent.PAUSE))
                        .subscribe(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNext(String s) {
    	printResult(TAG, "changePwdAction", s);
        try {
            JSONObject nObject = new JSONObject(s);
            JSONObject nValidateObj = nObject.getJSONObject("data");
            HttpManager.updateToken(nValidateObj.getString("refreshToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //修改密码成功后，清空输入框内内容
        mOldPwd.setText("");
        mNewPwd.setText("");
        mEnsurePwd.setText("");
        // Both cached profile entries are removed before the activity switches to LoginActivity.
        SPUtils.remove(ApiConfig.mParameter_User_Profile_Short_Key);
        SPUtils.remove(ApiConfig.mParameter_User_Profile_Full_Key);
        ActivityUtils.skip(this, LoginActivity.class);
        // Finishing removes this screen from the back stack, so pressing back on the login screen
        // does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy; a second call would throw from the binding's
        // already-cleared check.
        mBinder.unbind();
        super.onDestroy();
    }


}
