/*
 * Adds a post code to the picture-and-address holder. The bean given to setPicBean serves both as
 * the picture bean and as mPostCodeBean, which requires ModuleIdPicBean to be assignable to
 * ModuleIdPostCodeBean. init blanks the post code in publish state, dispatchPostCode overwrites it
 * with non-empty values, and commit puts it into mPostPair.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleIdPicBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleIdPostCodeBean;

public class ModuleIdPostCodePicAddressHolder extends ModuleIdCommonPicAddressHolder {
    private static final String TAG = "PostCodePicAddressHolder";
    private ModuleIdPostCodeBean mPostCodeBean;

    public ModuleIdPostCodePicAddressHolder(Fragment pFragment, View pView) {
        super(pFragment, pView);
    }

    /**
     * 设置数据
     *
     * @param pBean      字段集
     * @param pCurrState 发布/查看 界面
     */
    @Override
    public void setPicBean(@NonNull ModuleIdPicBean pBean, boolean pCurrState) {
        // Set before super.setPicBean so that any call to the overriding init made from there
        // finds it.
        mPostCodeBean = pBean;
        super.setPicBean(pBean, pCurrState);

        if (!mCurrState) {
            init();
        } else {
            // The edited flag is kept across init and bindData so that loading data does not count
            // as an edit.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }

    }

    @Override
    protected void init() {
        super.init();

        if (!mCurrState) {
            mPostCodeBean.setPost_code("");
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    protected void dispatchPostCode(String menuContent) {
        // Null or empty content keeps the previous post code.
        if (!TextUtils.isEmpty(menuContent)) {
            mPostCodeBean.setPost_code(menuContent);
        }
    }

    @OnClick({R.id.btn_publish_commit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                mPostPair.put(ApiConfig.mParameter_Post_Code_Key, mPostCodeBean.getPost_code());
                break;
        }
    }
}
