/*
 * Signs a user in with a username and password. Clicking login checks both fields for empty input,
 * puts them into the shared mPostPairs and sends the "User"/"loginAction" request. The result
 * comes back to onNext through the Subscriber behaviour inherited from RxBaseActivity. A response
 * with a profile stores the refresh token and the JSON of the whole entity, posts a sticky
 * SignUpEvent and closes the screen. Other clicks open the register or forgot-password screens or
 * go back.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.entity.UserDigestEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.SignUpEvent;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desrc : login activity!
 */
public class LoginActivity extends RxBaseActivity<UserDigestEntity> implements View.OnClickListener {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.layout_bar)
    Toolbar mBar;
    @BindView(R.id.edit_user_name)
    EditText mUserName;
    @BindView(R.id.edit_password)
    EditText mPassword;
    @BindView(R.id.btn_login)
    Button mLogin;
    @BindView(R.id.btn_register)
    Button mRegister;
    @BindView(R.id.btn_forgot)
    Button mForgot;

    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mBinder = ButterKnife.bind(this);
        // The toolbar's navigation click goes to the same onClick as the buttons; its id matches
        // none of the button cases, so it falls to the default branch.
        mBar.setNavigationOnClickListener(this);
    }

    @Override
    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_forgot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register://注册
                Intent register = new Intent(this, SignInActivity.class);
                // The "register" value under the "action" extra goes to SignInActivity along with
                // the intent action.
                register.putExtra("action", "register");
                // SignInActivity reposts this action once registered, so the "My" tab reloads.
                register.setAction(AppCommonValue.CLICK_SIGN_UP_ACTION);
                startActivity(register);
                break;
            case R.id.btn_login://登录
                String userName = mUserName.getText().toString();
                String password = mPassword.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    mToast.showShortToast("请输入账号");
                } else if (TextUtils.isEmpty(password)) {
                    mToast.showShortToast("请输入密码");
                } else {
                    // mPostPairs is shared with the base class and may still hold keys from an
                    // earlier request, so it is cleared before the two fields are added.
                    mPostPairs.clear();
                    mPostPairs.put("username", userName);
                    mPostPairs.put("userpass", password);
                    // bindUntilEvent(PAUSE) ends the subscription when the activity pauses, so a
                    // reply that arrives after that never reaches onNext.
                    HttpManager.doRequest("User", "loginAction", mPostPairs, UserDigestEntity.class)
                            .compose(bindUntilEvent(ActivityEvent.PAUSE))
                            .subscribe(this);
                }
                break;
            case R.id.btn_forgot://忘记密码
                Intent forgot = new Intent(this, ForgotActivity.class);
                startActivity(forgot);
                break;
            default://其他,一般为返回键
                onBackPressed();
                break;
        }
    }

    @OnFocusChange({R.id.edit_user_name, R.id.edit_password})
    public void onFocusChange(View view, boolean hasFocus) {
        // Assumes each edit text sits inside a ViewGroup; the parent's background switches to the
        // focused drawable while the field has focus.
        final ViewGroup parent = (ViewGroup) view.getParent();
        parent.setBackgroundResource(hasFocus ? R.drawable.register_input_focused : R.drawable.register_input_normal);
    }

    @Override
    public void onNext(UserDigestEntity entity) {
        // A null entity or a null profile leaves the screen open with nothing saved.
        if (entity != null) {
            UserDigestEntity.Profile profile = entity.getData();
            if (profile != null) {
                HttpManager.updateToken(profile.getRefreshToken());
                // The whole entity is stored as JSON under the short profile key, after the token
                // update.
                SPUtils.put(ApiConfig.mParameter_User_Profile_Short_Key, mGson.toJson(entity));
                Log.i(TAG, "onNext: login succeeded");
                // Posted sticky, so a subscriber that registers after this activity finishes still
                // receives the latest SignUpEvent.
                EventBus.getDefault().postSticky(new SignUpEvent("click_sign_up"));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound views once; a second unbind would
        // throw.
        mBinder.unbind();
    }
}
