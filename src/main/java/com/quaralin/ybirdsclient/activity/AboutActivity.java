/*
 * Shows the about screen and routes its three buttons through one ButterKnife-bound click handler.
 * The contact button builds a send-mail intent and opens a chooser only when some installed app
 * can resolve it; otherwise it shows a long toast. The follow button inflates a bottom popup whose
 * three options share one listener: the first opens FocusUsWeiboActivity, the second shows a
 * dialog holding the qr_code layout, and cancel just closes the popup. Views are bound in onCreate
 * and released in onDestroy through the stored Unbinder.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.quaralin.ybirdsclient.view.CustomPopupWindow;

public class AboutActivity extends BaseActivity {
    private static final String TAG = "AboutActivity";


    @BindView(R.id.btn_link_us)
    Button mBtnLinkUs;
    @BindView(R.id.btn_follow_us)
    Button mBtnFollowUs;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    /**
     * Used only as the parent view passed to showAtLocation, which attaches the follow popup to
     * this activity's window.
     */
    @BindView(R.id.ll_about_ybirds_container)
    LinearLayout mAboutContainer;
    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy unbinds it once and then clears it.
     */
    private Unbinder mUnbinder;
    /**
     * Created after binding in onCreate; only the contact branch of onClick uses it.
     */
    private ToastUtils mToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView, because binding looks up the ids in the inflated layout;
        // initView then relies on mTvTitle already being set.
        mUnbinder = ButterKnife.bind(this);
        initView();
        mToast = new ToastUtils(this);
    }

    private void initView() {
        mTvTitle.setText("关于英鸟");
    }

    @OnClick({R.id.btn_link_us, R.id.btn_follow_us, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //联系我们
            case R.id.btn_link_us:
                // The same one-address array is used below as both the To and the CC recipients.
                String[] nEmail = {"support@mail.example"};
                Uri nUri = Uri.parse("mailto:support@mail.example");

                Intent nSendMail = new Intent(Intent.ACTION_SEND, nUri);//邮件发送组件
                nSendMail.setType("plain/text");//邮件类型为文本

                nSendMail.putExtra(Intent.EXTRA_EMAIL, nEmail);
                nSendMail.putExtra(Intent.EXTRA_CC, nEmail);
                nSendMail.putExtra(Intent.EXTRA_SUBJECT, "");
                nSendMail.putExtra(Intent.EXTRA_TEXT, "");

                // resolveActivity returns null when no installed app accepts this intent, so the
                // chooser opens only when at least one app can handle it; otherwise the long toast
                // reports that no mail app is present.
                if (nSendMail.resolveActivity(getPackageManager())!=null){
                    startActivity(Intent.createChooser(nSendMail, "请选择邮件类应用!"));
                }else {
                    mToast.showLongToast("您的设备中没有安装\"电子邮件\"应用！");
                }
                break;
            //关注我们
            case R.id.btn_follow_us:
                //从底部弹出微博、微信选项
                final CustomPopupWindow nFocusPop = new CustomPopupWindow(this);
                //从指定xml文件获取bottom pop 任意控件的容器
                View nContentView = LayoutInflater.from(this).inflate(R.layout.about_bottom_popup_layout, null);
                nFocusPop.setContentView(nContentView);
                //设置动画
                nFocusPop.setAnimationStyle(R.style.BottomPopupAnimation);
                //设置弹出位置，在"关于页面"最底部，x,y轴偏移量为0，即 正中底部位置
                nFocusPop.showAtLocation(mAboutContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                //pop选项点击监听
                View.OnClickListener nListener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            //已关注新浪微博
                            case R.id.btn_focus_sina_account:
                                nFocusPop.dismiss();
                                ActivityUtils.skip(AboutActivity.this, FocusUsWeiboActivity.class);
                                break;

                            //已关注微信
                            case R.id.btn_focus_wei_chat_account:
                                nFocusPop.dismiss();
                                // nDialog is final and assigned once so the QR view's click
                                // listener can close it; tapping outside the dialog also cancels
                                // it.
                                AlertDialog.Builder nBuilder=new AlertDialog.Builder(AboutActivity.this);
                                final AlertDialog nDialog;
                                View nQrCode = LayoutInflater.from(AboutActivity.this).inflate(R.layout.qr_code, null);
                                nBuilder.setView(nQrCode);
                                nDialog=nBuilder.create();
                                nDialog.setCanceledOnTouchOutside(true);
                                nDialog.show();
                                nQrCode.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        nDialog.dismiss();
                                    }
                                });
                                break;

                            //取消
                            case R.id.btn_cancel:
                                nFocusPop.dismiss();
                                break;
                        }
                    }
                };
                // Listeners are attached after the popup is already showing; the ids are looked up
                // in nContentView, so they must exist in about_bottom_popup_layout or findViewById
                // returns null and these calls throw.
                nContentView.findViewById(R.id.btn_focus_sina_account).setOnClickListener(nListener);
                nContentView.findViewById(R.id.btn_focus_wei_chat_account).setOnClickListener(nListener);
                nContentView.findViewById(R.id.btn_cancel).setOnClickListener(nListener);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbind from running twice, which the generated binding
        // rejects with an IllegalStateException.
        if (mUnbinder!=null){
            mUnbinder.unbind();
            mUnbinder=null;
        }
    }
}
