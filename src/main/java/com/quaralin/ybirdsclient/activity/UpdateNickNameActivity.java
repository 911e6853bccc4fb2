/*
 * Lets the user change the nickname. A click on btn_commit posts the trimmed text of et_nick_name
 * through HttpManager, with this activity as the Observer. onNext then merges the reply into the
 * short profile cached in SPUtils, posts a sticky UpdateEvent and closes the screen. The request
 * is bound to the PAUSE event, so leaving the screen before the reply unsubscribes and onNext
 * never runs. Error tips come from RxBaseActivity's onError.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.UpdateEvent;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置昵称: sends the nickname to the server, writes it into the cached short profile and tells
 * PersonalInfoActivity to show it again.
 */
public class UpdateNickNameActivity extends RxBaseActivity<String> implements View.OnClickListener {

    private static final String TAG = "UpdateNickNameActivity";

    private EditText mNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nick_name);
        ((TextView) findViewById(R.id.tv_top_title)).setText("设置昵称");
        mNickName = (EditText) findViewById(R.id.et_nick_name);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            // mPostPairs comes from the base class and may still hold pairs from an earlier click,
            // so it is emptied before the one field is put in.
            mPostPairs.clear();
            // A blank entry is sent as an empty string; nothing here checks the length or content.
            mPostPairs.put("nickname", mNickName.getText().toString().trim());
            HttpManager.doRequest("Member", "updateNickNameAction", mPostPairs)
                    .compose(this.<String>bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe(this);
        } else {
            // Only btn_back is registered besides btn_commit, so any other click here closes the
            // screen.
            onBackPressed();
        }
    }

    /**
     * The reply carries the profile with its new nickname and flag; the rest of the short profile
     * (token, avatar) stays as cached.
     */
    @Override
    public void onNext(String s) {
        // Only nickname and flag are taken from the data object of the reply, and they replace the
        // same keys inside data of the cached JSON, which is then written back whole.
        JsonObject nReply = mGson.fromJson(s, JsonObject.class).getAsJsonObject("data");
        JsonObject nShort = mGson.fromJson(
                SPUtils.getString(ApiConfig.mParameter_User_Profile_Short_Key, ""), JsonObject.class);
        // When nothing is cached, fromJson gives null and the cache is left untouched, but the
        // refresh event below is still posted.
        if (nShort != null) {
            nShort.getAsJsonObject("data").add("nickname", nReply.get("nickname"));
            nShort.getAsJsonObject("data").add("flag", nReply.get("flag"));
            SPUtils.put(ApiConfig.mParameter_User_Profile_Short_Key, nShort.toString());
        }
        // Because the event is sticky, a subscriber that registers after this screen has finished
        // still receives it.
        EventBus.getDefault().postSticky(new UpdateEvent("user_nick_name_refresh"));
        finish();
    }
}
