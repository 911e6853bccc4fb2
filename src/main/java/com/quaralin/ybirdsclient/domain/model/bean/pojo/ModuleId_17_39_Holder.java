package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleOnItemSelectedListener;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID17RecordEntity;

/**
 * Runs the publish form for a record type with gender, age and area on top of the shared picture
 * fields, and posts no address pair. setEntity stores the record and bean, calls setPicBean, then
 * runs init and, for a published record, bindData. init gives a new record a gender adapter, a
 * default gender and empty age and area, then attaches listeners that copy each choice or edit
 * into mPrivateBean. onClick requires gender and a valid age, then posts or shows a tip for an
 * unchanged published record.
 */
public class ModuleId_17_39_Holder extends ModuleIdCommonPicHolder {
    private static final String TAG = "ModuleId_17_39_Holder";


    @BindView(R.id.sp_select_gender)
    public Spinner mSpGender;
    @BindView(R.id.et_age)
    public EditText mAge;
    @BindView(R.id.et_area)
    public EditText mArea;

    /**
     * The record and its data bean. The listeners and onClick use the bean, so setEntity must run
     * before input arrives.
     */
    public ModuleID17RecordEntity mEntity;
    public ModuleID17RecordEntity.DataBean mPrivateBean;

    public ModuleId_17_39_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    /**
     * 为信息发布页面添加数据
     *
     * @param pEntity    记录对象
     * @param pCurrState 当前的记录状态：true 已发布；false 未发布
     */
    public void setEntity(@NonNull ModuleID17RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();


        setPicBean(pEntity.getData(), pCurrState);


        if (!mCurrState) {
            init();

        } else {
            // mBean's edited flag is saved and restored around init and bindData, so refilling a
            // published record leaves it unchanged.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // A new record gets the gender list and a fixed default gender, which the spinner listener
        // then replaces with the selected item string.
        if (!mCurrState) {
            mSpGender.setAdapter(createAdapter(R.array.publish_gender));
            mPrivateBean.setGender("不公开");
            mPrivateBean.setAge("");
            mAge.setText("");
            mPrivateBean.setArea("");
            mArea.setText("");
        }

        mSpGender.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPrivateBean.setGender((String) mSpGender.getAdapter().getItem(position));
            }
        });
        // Each age or area edit is copied into the bean and sets mBean's edited flag.
        mAge.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setAge(nRealContent);
                mBean.setEdited(true);
            }
        });
        mArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setArea(nRealContent);
                mBean.setEdited(true);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

    }

    @Override
    @OnClick({R.id.btn_publish_commit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:

                // This only logs the result of isIntegerLessThanThree for the age; the result
                // plays no part in the check below.
                Log.i(TAG, "onClick: age = "+isIntegerLessThanThree("年龄",mPrivateBean.getAge()));
                // Checks run left to right and stop at the first failure. Gender and age must be
                // filled and age must pass isAge, while area is posted without any check.
                if (checkCommonMustWrite() &&

                        checkMustWrite("性别",mPrivateBean.getGender()) &&
                        checkMustWrite("年龄", mPrivateBean.getAge()) &&
                        isAge("年龄", mPrivateBean.getAge()) &&
                        checkOptionalField()  ) {// 参数和模块判断

                    mPostPair.put(ApiConfig.mParameter_Module_ID_17_Gender_Key, mPrivateBean.getGender());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_17_Age_Key, mPrivateBean.getAge());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_17_Area_Key, mPrivateBean.getArea());
                    // A published record whose bean is not marked edited gets a tip, and nothing
                    // is posted.
                    if (mCurrState && !mPrivateBean.isEdited()) {// 更新没动过
                        showTip(R.string.not_edit_info_yet);

                    } else {
                        doPublishInfo(mPostPair, mPostedUrls);
                    }
                }
                break;

            default:
        }
    }
}
