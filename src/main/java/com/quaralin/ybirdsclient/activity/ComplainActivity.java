/*
 * Serves three feedback screens chosen by the intent action: complain, remark and report. initView
 * sets the title and hint for that action; the commit button checks the inputs, fills mPostPairs
 * and sends them through HttpManager with a module and method from ApiConfig. The activity itself
 * subscribes to the request, so the reply arrives in onNext, which reads mMethod back to log it
 * and to close the screen after a report.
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
import com.trello.rxlifecycle.android.ActivityEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价/吐槽/举报
 */

public class ComplainActivity extends RxBaseActivity<String> {

    private static final String TAG = "ComplainActivity";

    /**
     * The bound fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.btn_back)
    ImageButton mBack;

    @BindView(R.id.tv_top_title)
    TextView mTitle;

    @BindView(R.id.et_remark_complain_content)
    EditText mComplain;

    @BindView(R.id.et_qq_email)
    EditText mEmail;

    @BindView(R.id.btn_commit)
    Button mCommit;

    private Unbinder mBinder;
    /**
     * Module and method of the latest submission, reset on each commit and read again in onNext.
     */
    private String mModule = "";
    private String mMethod = "";

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_complain);
        mBinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An action matching no case leaves the title and hint as the layout defines them.
        switch (getIntent().getAction()) {
            case "complain":
                mTitle.setText("吐槽英鸟");
                mComplain.setHint(R.string.complain_hint);
                break;
            case "remark":
                mTitle.setText("评价英鸟");
                mComplain.setHint(R.string.remark_hint);
                break;
            case "report":
                mTitle.setText("举报");
                mComplain.setHint(R.string.report_hint);
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_commit:
                mModule = "";
                mMethod = "";
                Editable content = mComplain.getText();
                Editable email = mEmail.getText();
                String action = getIntent().getAction();
                // mPostPairs is reused across submissions; clearing it keeps keys such as id or
                // other from a report out of a feedback request.
                mPostPairs.clear();
                switch (action) {
                    // remark and complain follow the same rules and target, differing only in
                    // their toast texts: content and contact are both required and go to
                    // mMethod_FeedBackAction under mModule_Aboutus.
                    case "remark":
                        if(TextUtils.isEmpty(content)) {
                            mToast.showShortToast("请输入评价内容！");
                            return;
                        } else if(TextUtils.isEmpty(email.toString())) {
                            mToast.showShortToast("请输入qq或邮箱地址！");
                            return;
                        }

                        mPostPairs.put("content", content.toString());
                        mPostPairs.put("contact", TextUtils.isEmpty(email.toString()) ? "" : email.toString());
                        mModule = ApiConfig.mModule_Aboutus;
                        mMethod = ApiConfig.mMethod_FeedBackAction;
                        break;
                    case "complain":
                        if(TextUtils.isEmpty(content)) {
                            mToast.showShortToast("请输入吐槽内容！");
                            return;
                        } else if(TextUtils.isEmpty(email.toString())) {
                            mToast.showShortToast("请输入qq或邮箱地址！");
                            return;
                        }

                        mPostPairs.put("content", content.toString());
                        mPostPairs.put("contact", TextUtils.isEmpty(email.toString()) ? "" : email.toString());
                        mModule = ApiConfig.mModule_Aboutus;
                        mMethod = ApiConfig.mMethod_FeedBackAction;
                        break;
                    // A report needs only content; the optional contact is sent as other, and the
                    // id comes from the intent extra keyed by mParameter_Id_Key.
                    case "report":
                        if(TextUtils.isEmpty(content)) {
                            mToast.showShortToast("请输入举报原因！");
                            return;
                        }

                        mPostPairs.put("id", getIntent().getStringExtra(ApiConfig.mParameter_Id_Key));
                        mPostPairs.put("content", content.toString());
                        mPostPairs.put("other", TextUtils.isEmpty(email.toString()) ? "" : email.toString());
                        mModule = ApiConfig.mModule_ClassifiedInfo;
                        mMethod = ApiConfig.mMethod_ReportAction;
                        break;
                }
                // Bound until PAUSE, so leaving the screen before the reply arrives drops it and
                // onNext is not called.
                HttpManager.doRequest(mModule, mMethod, mPostPairs).compose(bindUntilEvent(ActivityEvent.PAUSE)).subscribe(this);
                break;
        }
    }

    @Override
    public void onNext(String s) {
        printResult(TAG, mMethod, s);
        // A reply that is not JSON or lacks msg shows no tip, but the steps below still run.
        try {
            JSONObject nResult = new JSONObject(s);
            showTip(nResult.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mComplain.setTag("");
        mEmail.setTag("");

        // 举报提交后关闭当前页面
        if(ApiConfig.mMethod_ReportAction.equals(mMethod)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinder.unbind();
    }
}
