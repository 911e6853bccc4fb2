/*
 * Fills and tracks the rent part of a publish form: a rent area text field, a rent type spinner,
 * and a free-text rent type used when the spinner's last entry is chosen. setEntity hands the
 * entity's DataBean to the shared holder and runs init. In init, listeners copy each user change
 * into mPrivateBean and mark the bean edited. On the commit click, once the common and optional
 * checks pass, the two rent values go into the shared post map and are published, unless an
 * existing record is being edited and has not changed.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID26RecordEntity;

/**
 * "module_id": "26" 发布信息租房 视图实例化
 */

public class ModuleId_26_Holder extends ModuleIdCommonHolder {
    private static final String TAG = "ModuleId_26_Holder";

    /**
     * Record passed to setEntity; its data bean becomes mPrivateBean.
     */
    public ModuleID26RecordEntity mEntity;

    // 租房类型
    @BindView(R.id.sp_select_rent_type)
    public Spinner mSpRentType;
    // 其他租房类型
    @BindView(R.id.et_rent_type)
    public EditText mOtherRentType;
    // 租房区域
    @BindView(R.id.et_rent_area)
    public EditText mRentArea;


    /**
     * Rent fields being edited; the listeners set up in init write them, and onClick reads them to
     * build the post.
     */
    public ModuleID26RecordEntity.DataBean mPrivateBean;

    public ModuleId_26_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    public void setEntity(@NonNull ModuleID26RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();

        setBean(mPrivateBean, pCurrState);

        // For a new post only init runs, which resets the fields. For an existing one init and
        // bindData both run, and the edited flag read beforehand is restored afterwards, so
        // changes made while filling the form do not count as user edits.
        if (!mCurrState) {
            init();
        } else {
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();

        // Defaults apply only to a new post; for any country id other than the three listed, the
        // spinner keeps the adapter it already has and the rent type is not set here.
        if (!mCurrState) {
            // init 租房区域和租房类型的值
            mPrivateBean.setRent_area("");
            mRentArea.setText("");
            switch (ApiConfig.COUNTRY_ID) {
                case "1":
                case "7":
                    // 英国和爱尔兰 默认 选择“整套”
                    mSpRentType.setAdapter(createAdapter(R.array.publish_rent_type_uk_ie));
                    mSpRentType.setSelection(0);
                    mPrivateBean.setRent_type("整套");
                    break;
                case "6":
                    // 美国 默认 选择 “合租”
                    mSpRentType.setAdapter(createAdapter(R.array.publish_rent_type_us));
                    mSpRentType.setSelection(1);
                    mPrivateBean.setRent_type("合租");
                    break;
                default:
                    break;
            }
            mOtherRentType.setText("");
        }

        // Step1: 初始化 租房区域
        mRentArea.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setRent_area(nRealContent);
                mBean.setEdited(true);
            }
        });
        // Step2: 初始化 租房类型
        mSpRentType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last adapter entry means "other": the type then comes from the free-text
                // field, not from the spinner item.
                if (position == mSpRentType.getAdapter().getCount() - 1) {
                    // “其他租房类型”，需要手动输入
                    mOtherRentType.setVisibility(View.VISIBLE);
                    // Takes the type from the free-text field's current text; further typing
                    // updates it through the watcher below.
                    mPrivateBean.setRent_type(getInputContent(mOtherRentType.getText()));
                } else {
                    // 将 租房类型 数据存入mPrivateBean
                    String nRentType = (String) mSpRentType.getAdapter().getItem(position);
                    // Marks the bean edited only when the type actually changes: with "整套" stored,
                    // selecting "整套" again leaves the flag as it was.
                    if (!nRentType.equals(mPrivateBean.getRent_type())) {
                        mBean.setEdited(true);
                    }
                    mPrivateBean.setRent_type(nRentType);
                    mOtherRentType.setVisibility(View.GONE);
                }
            }
        });
        // 租房类型选择最后一项（其他）时才有此项
        mOtherRentType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                // Overwrites the rent type with the typed text on every change, and counts it as
                // an edit.
                mPrivateBean.setRent_type(nRealContent);
                mBean.setEdited(true);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @OnClick({R.id.btn_publish_commit})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_publish_commit: // 信息发布提交按钮
                // validate form
                if (checkCommonMustWrite() && checkOptionalField()) {
                    // Both rent values are added to the shared post map before the edit check
                    // below.
                    mPostPair.put(ApiConfig.mParameter_Module_ID_26_Rent_Area_Key,
                            mPrivateBean.getRent_area());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_26_Rent_Type_Key,
                            mPrivateBean.getRent_type());

                    // When an existing record is edited with no change, only a tip is shown and
                    // nothing is published.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                        return;
                    }

                    doPublishInfo(mPostPair);
                }
                break;
            default:
                break;
        }
    }

}
