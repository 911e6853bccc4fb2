/*
 * Drives the publish form for ModuleID12RecordEntity records, built on the inherited
 * picture-and-address holder. The form has a price field and two spinners, old/new and trade type,
 * each backed by a free-text field. setEntity stores the entity's data bean, passes it to
 * setPicBean and runs init. For a fresh form init sets defaults by ApiConfig.COUNTRY_ID, and in
 * both modes it attaches listeners that copy every change into mPrivateBean. onClick validates the
 * values, puts them into mPostPair and calls doPublishInfo, but in edit mode only after a text
 * field has been typed in.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID12RecordEntity;

public class ModuleId_12_34_Holder extends ModuleIdCommonPicAddressHolder {
    private static final String TAG = "ModuleId_12_34_Holder";

    public ModuleID12RecordEntity mEntity;
    public ModuleID12RecordEntity.DataBean mPrivateBean;

    @BindView(R.id.et_price)
    public EditText mPrice;

    @BindView(R.id.sp_select_old_new)
    public Spinner mSpOldNew;
    @BindView(R.id.et_old_new)
    public EditText mOtherOldNew;

    @BindView(R.id.sp_select_trade_type)
    public Spinner mSpTradeType;
    @BindView(R.id.et_trade_type)
    public EditText mOtherTradeType;


    public ModuleId_12_34_Holder(Fragment pFragment, View itemView) {
        super(pFragment, itemView);
        // Fills the @BindView fields from itemView and hooks the commit button to onClick; the
        // fields stay null until this line, which runs after the super constructor.
        ButterKnife.bind(this, itemView);
    }


    /**
     * init uses mPrivateBean and the bound views, so this must run after construction. The branch
     * reads the inherited mCurrState after setPicBean has received pCurrState, and only the true
     * path calls bindData.
     */
    public void setEntity(@NonNull ModuleID12RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        super.setPicBean(pEntity.getData(), pCurrState);
        if (!mCurrState) {
            init();
        } else {
            // The edited flag is saved before init and bindData and restored afterwards. Whatever
            // those calls mark as edited while filling the views is then not taken as a change by
            // the user.
            boolean nEdited = mBean.isEdited();
            init();
            bindData();
            mBean.setEdited(nEdited);
        }
    }

    @Override
    protected void init() {
        super.init();
        // 初始化版
        if (!mCurrState) {
            mPrivateBean.setPrice("");
            mPrice.setText("");
            String nCountry = ApiConfig.COUNTRY_ID;
            switch (nCountry) {
                case "1":
                case "7":
                    mSpOldNew.setAdapter(createAdapter(R.array.publish_old_new_uk_ie));
                    mSpOldNew.setSelection(0);
                    // The default goes straight into the bean rather than through the spinner
                    // listener, so it is set even before the spinner reports its first selection.
                    mPrivateBean.setOld_new("九成新");
                    mSpTradeType.setAdapter(createAdapter(R.array.publish_trade_receive_type));
                    mSpTradeType.setSelection(0);
                    mPrivateBean.setTrade_type("上门自取");
                    break;

                case "6":
                    mSpOldNew.setAdapter(createAdapter(R.array.publish_old_new_us));
                    mSpOldNew.setSelection(0);
                    mPrivateBean.setOld_new("不限");
                    mSpTradeType.setAdapter(createAdapter(R.array.publish_trade_receive_type));
                    mSpTradeType.setSelection(2);
                    mPrivateBean.setTrade_type("协商");
                    break;

            }
            // Both free-text fields start empty, so choosing the last spinner item right after a
            // reset stores an empty string until something is typed.
            mOtherOldNew.setText("");
            mOtherTradeType.setText("");
        }
        // region 新旧程度
        mPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setPrice(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // Picking a spinner item changes the bean value but not its edited flag; in this class
        // only the text watchers set that flag.
        mSpOldNew.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last item in the adapter opens the free-text field and takes old_new from
                // it. For example, with 4 items, position 3 shows mOtherOldNew.
                if (position == mSpOldNew.getAdapter().getCount() - 1) {
                    mOtherOldNew.setVisibility(View.VISIBLE);
                    mPrivateBean.setOld_new(getInputContent(mOtherOldNew.getText()));
                } else {
                    mPrivateBean.setOld_new((String) mSpOldNew.getAdapter().getItem(position));
                    mOtherOldNew.setVisibility(View.GONE);
                }
            }
        });
        mOtherOldNew.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setOld_new(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // endregion

        // region 交易方式
        mSpTradeType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same last-item rule as the old/new spinner, applied to trade_type and
                // mOtherTradeType.
                if (position == mSpTradeType.getAdapter().getCount() - 1) {
                    mOtherTradeType.setVisibility(View.VISIBLE);
                    mPrivateBean.setTrade_type(getInputContent(mOtherTradeType.getText()));
                } else {
                    mPrivateBean.setTrade_type((String) mSpTradeType.getAdapter().getItem(position));
                    mOtherTradeType.setVisibility(View.GONE);
                }
            }
        });
        mOtherTradeType.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setTrade_type(nRealContent);
                mPrivateBean.setEdited(true);
            }
        });
        // endregion
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @OnClick(R.id.btn_publish_commit)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:
                // The checks short-circuit left to right: common fields, price, old_new, then
                // optional fields. A failed price check skips the rest, and trade_type is not
                // required.
                if (checkCommonMustWrite() && checkMustWrite("价格", mPrivateBean.getPrice()) && checkMustWrite("新旧程度", mPrivateBean.getOld_new())
                        && checkOptionalField()) {
                    mPostPair.put(ApiConfig.mParameter_Module_ID_12_Price_Key, mPrivateBean.getPrice());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_12_Old_New_Key, mPrivateBean.getOld_new());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_12_Trade_Type_Key, mPrivateBean.getTrade_type());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_12_Trade_Address_Key, mBean.getTempAddress());
                    // An unchanged record in edit mode is not published: the values are already in
                    // mPostPair, but break leaves the switch before doPublishInfo.
                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                        break;
                    }
                    doPublishInfo(mPostPair, this.mPostedUrls);
                }
                break;
        }
    }
}
