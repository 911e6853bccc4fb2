/*
 * A password-recovery chooser with two buttons, both bound through @OnClick, that start
 * ForgotPasswordActivity with different extras. The toolbar's navigation click goes to the same
 * onClick. Its view id matches neither button, so it falls to the default branch and goes back.
 * The bindings are released in onDestroy.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;

/**
 * <p>忘记密码界面.
 */

public class ForgotActivity extends RxBaseActivity implements View.OnClickListener {
    @BindView(R.id.layout_bar)                Toolbar mBar;
    @BindView(R.id.btn_phone_recovery)        Button mPhone;
    @BindView(R.id.btn_email_recovery)        Button mEmail;

    private Unbinder mBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        mBinder = ButterKnife.bind(this);

        // The toolbar gets no @OnClick binding, so its navigation listener is set by hand to reuse
        // onClick.
        mBar.setNavigationOnClickListener(this);
    }

    @OnClick({R.id.btn_phone_recovery, R.id.btn_email_recovery})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_phone_recovery:
                // Both recovery routes open ForgotPasswordActivity, the e-mail recovery; it reads
                // neither the "action" nor the "recoveryKind" extra, as no phone recovery exists.
                Intent phone = new Intent(this, ForgotPasswordActivity.class);
                // Both intents carry action "recovery"; only the recoveryKind extra differs
                // between the two buttons.
                phone.putExtra("action", "recovery");
                phone.putExtra("recoveryKind", "phone");
                startActivity(phone);
                break;
            case R.id.btn_email_recovery:
                Intent email = new Intent(this, ForgotPasswordActivity.class);
                email.putExtra("action", "recovery");
                email.putExtra("recoveryKind", "email");
                startActivity(email);
                break;
            default: // 触发BarNavigation点击事件.
                onBackPressed();
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound fields, so no view field may be used after this.
        mBinder.unbind();
    }
}
