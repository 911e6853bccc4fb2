/*
 * Settings screen with entries for changing the password, filing a complaint and clearing cached
 * data. The password and complaint entries open their screens only for a logged-in user and
 * otherwise show a sign-up tip. Clearing runs off the main thread in ClearTask, which reports the
 * removed size in mTvClearTip and blanks the message shortly after. mScNotify is bound here but
 * given no behaviour.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.glide.GlideManager;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.DataCleanManager;
import com.quaralin.ybirdsclient.utils.ToastUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.btn_back) ImageButton mBtnBack;
    @BindView(R.id.tv_top_title) TextView mTvTitle;

    @BindView(R.id.rl_setting_change_pwd) RelativeLayout mRlChangePwd;
    @BindView(R.id.rl_setting_complain) RelativeLayout mRlComplain;
    @BindView(R.id.sc_notify) SwitchCompat mScNotify;
    @BindView(R.id.rl_setting_clear_cache) RelativeLayout mRlClearCache;

    @BindView(R.id.tv_clear_tip) TextView mTvClearTip;

    private ToastUtils mToast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("设置");
        mToast=new ToastUtils(this);
    }

    @OnClick({R.id.btn_back, R.id.rl_setting_change_pwd, R.id.rl_setting_complain, R.id.rl_setting_clear_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_setting_change_pwd:
                //修改密码
                if (CheckReadSaveUserInfo.isLogin()) {
                    ActivityUtils.skip(this, ChangePwdActivity.class);
                }else {
                    mToast.showTip(R.string.please_sign_up);
                }
                break;
            case R.id.rl_setting_complain:
                if (CheckReadSaveUserInfo.isLogin()) {
                    // 投诉页
                    Intent nEnter = new Intent(SettingActivity.this,ComplainActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing ComplainActivity in the task is
                    // reused: the activities above it are closed, and it receives this intent
                    // through onNewIntent instead of a new instance being started.
                    nEnter.setAction("complain");
                    nEnter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(nEnter);
                } else {
                    mToast.showTip(R.string.please_sign_up);
                }

                break;
            case R.id.rl_setting_clear_cache:
                // Each tap needs a new instance, because an AsyncTask can execute only once.
                new ClearTask().execute();
                break;

        }
    }

    private class ClearTask extends AsyncTask<Void, Void, String> {
        private static final String TAG = "ClearTask";
        @Override
        protected String doInBackground(Void... params) {
            // Stays empty if measuring the size throws; if only the clearing steps fail, the size
            // already measured is still returned.
            String nCacheSize = "";
            try {
                // The size is measured before anything is cleared, so the message reports what was
                // removed.
                nCacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());
                DataCleanManager.clearAllCache(getApplicationContext());
                GlideManager.clearDiskCache(getApplicationContext());
            } catch (Exception pE) {
                Log.i(TAG, "doInBackground: " + pE.getMessage());
            }
            return nCacheSize;
        }

        @Override
        protected void onPostExecute(String pS) {
            // An empty size, as after a failed measurement, leaves the tip text unchanged, but the
            // delayed reset below still runs.
            if (!TextUtils.isEmpty(pS)) {
                String nText = "清理了" + "\b" + pS + "\b" + "内容";
                mTvClearTip.setText(nText);
            }
            // The Handler is created in onPostExecute on the main thread, so the reset also runs
            // there and blanks the tip 200 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTvClearTip.setText("");
                }
            }, 200);
        }
    }
}
