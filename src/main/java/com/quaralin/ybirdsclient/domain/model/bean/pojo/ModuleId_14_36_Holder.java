/*
 * Runs the publish form for one record type that adds a price and a trade type to the shared
 * picture and address fields. setEntity stores the record and its data bean and passes the bean to
 * setPicBean. It then runs init, plus bindData for a published record. init resets the fields for
 * a new record and attaches listeners that copy each edit into mPrivateBean. On the commit click,
 * onClick validates the input, fills mPostPair with price, trade type and address, and then either
 * posts or shows a tip for an unchanged published record.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID14RecordEntity;

public class ModuleId_14_36_Holder extends ModuleIdCommonPicAddressHolder {
    private static final String TAG = "ModuleId_14_36_Holder";

    @BindView(R.id.et_price)
    public EditText mPrice;
    @BindView(R.id.sp_select_trade_type)
    public Spinner mSpTradeType;
    @BindView(R.id.et_trade_type)
    public EditText mOtherTradeType;

    /**
     * The record being edited and its data bean. The listeners and onClick read and write this
     * bean, so setEntity must run before any input arrives.
     */
    public ModuleID14RecordEntity mEntity;
    public ModuleID14RecordEntity.DataBean mPrivateBean;

    public ModuleId_14_36_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    /**
     * 为信息发布页面添加数据
     *
     * @param pEntity    记录对象
     * @param pCurrState 当前的记录状态：true 已发布；false 未发布
     */
    public void setEntity(@NonNull ModuleID14RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();


        setPicBean(pEntity.getData(), pCurrState);


        if (!mCurrState) {
            init();

        } else {
            // For a published record, mBean's edited flag is saved before init and bindData and
            // put back afterwards, so refilling the form leaves the flag as it was.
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
            // 默认交易方式取决于国家
            switch (ApiConfig.COUNTRY_ID) {
                case "1":
                case "7":
                    mSpTradeType.setAdapter(createAdapter(R.array.publish_trade_receive_type));
                    mSpTradeType.setSelection(0);
                    mPrivateBean.setTrade_type("上门自取");
                    break;
                case "6":
                    mSpTradeType.setAdapter(createAdapter(R.array.publish_trade_receive_type));
                    mSpTradeType.setSelection(0);
                    mPrivateBean.setTrade_type("协商");
                    break;
            }

            // A new record starts with an empty price and an empty custom trade type field.
            mPrivateBean.setPrice("");
            mPrice.setText("");

            mOtherTradeType.setText("");
        }


        // Each price edit is written to the bean and marks it edited, and the unchanged check in
        // onClick reads that flag.
        mPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setPrice(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        mSpTradeType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // 最后一项表示“其他”，由输入框填写
                if (position == mSpTradeType.getAdapter().getCount() - 1) {
                    mOtherTradeType.setVisibility(View.VISIBLE);
                    mPrivateBean.setTrade_type(getInputContent(mOtherTradeType.getText()));
                } else {
                    mPrivateBean.setTrade_type((String) mSpTradeType.getAdapter().getItem(position));
                    mOtherTradeType.setVisibility(View.GONE);
                }
            }
        });
        // Each change in the custom field replaces whatever trade type the spinner set and marks
        // the bean edited.
        mOtherTradeType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setTrade_type(nRealContent);
                mPrivateBean.setEdited(true);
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
                // Price is optional. An empty price short-circuits the OR and skips
                // isIntegerLessThanTen, while a non-empty one must pass it after the common and
                // optional-field checks.
                if (checkCommonMustWrite() && checkOptionalField()&&(TextUtils.isEmpty(mPrivateBean.getPrice()) ||isIntegerLessThanTen("价格",mPrivateBean.getPrice()))) {// 参数和模块判断
                    mPostPair.put(ApiConfig.mParameter_Module_ID_14_Price_Key, mPrivateBean.getPrice());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_14_Trade_Type_Key, mPrivateBean.getTrade_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_14_Trade_Address_Key, mBean.getTempAddress());
                    // A published record whose bean was never marked edited only gets a tip. A new
                    // record, or an edited one, is posted with the collected pairs and
                    // mPostedUrls.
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
