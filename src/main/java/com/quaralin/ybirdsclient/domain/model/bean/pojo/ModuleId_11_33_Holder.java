/*
 * Adds a condition choice to the common address holder. A Spinner offers country-specific options,
 * its last entry reveals an EditText for free text, and both write the result to mPrivateBean's
 * old_new value. setEntity uses the entity's data bean as both the common bean and mPrivateBean,
 * then runs init and, in view state, bindData. On commit, once the required and optional checks
 * pass, the condition and temp address go into mPostPair and the info is published, unless nothing
 * was edited in view state.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID11RecordEntity;

public class ModuleId_11_33_Holder extends ModuleIdCommonAddressHolder {
    private static final String TAG = "ModuleId_11_33_Holder";
    @BindView(R.id.sp_select_old_new)
    public Spinner mSpOldNew;
    @BindView(R.id.et_old_new)
    public EditText mOtherOldNew;
    public ModuleID11RecordEntity.DataBean mPrivateBean;
    public ModuleID11RecordEntity mEntity;

    public ModuleId_11_33_Holder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    /**
     * 设置数据
     *
     * @param pCurrState 发布/查看 界面
     */
    public void setEntity(@NonNull ModuleID11RecordEntity pEntity, boolean pCurrState) {
        mEntity = pEntity;
        mPrivateBean = pEntity.getData();
        // mEntity and mPrivateBean are set before setBean so that any call to the overriding init
        // made from there finds them.
        super.setBean(pEntity.getData(), pCurrState);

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

        if (!mCurrState) {
            // Country ids "1" and "7" share one option array and "6" has its own; any other id
            // leaves the spinner and old_new unchanged here, though the text box is still cleared.
            switch (ApiConfig.COUNTRY_ID) {
                case "1":
                case "7":
                    mSpOldNew.setAdapter(createAdapter(R.array.publish_old_new_uk_ie));
                    mSpOldNew.setSelection(0);
                    mPrivateBean.setOld_new("九成新");
                    break;
                case "6":
                    mSpOldNew.setAdapter(createAdapter(R.array.publish_old_new_us));
                    mSpOldNew.setSelection(0);
                    mPrivateBean.setOld_new("不限");
                    break;
            }
            mOtherOldNew.setText("");
        }

        // 监听二手新旧成度选择
        mSpOldNew.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last position acts as the free-text choice: with 5 options, position 4 shows
                // the box and stores its text, while positions 0 to 3 store the item's text and
                // hide the box.
                if (position == mSpOldNew.getAdapter().getCount() - 1) {
                    mOtherOldNew.setVisibility(View.VISIBLE);
                    mPrivateBean.setOld_new(getInputContent(mOtherOldNew.getText()));
                } else {
                    mPrivateBean.setOld_new(
                            (String) mSpOldNew.getAdapter().getItem(position));
                    mOtherOldNew.setVisibility(View.GONE);
                }
            }
        });
        // 监听二手新旧成度输入
        mOtherOldNew.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nRealContent = getInputContent(s);
                mPrivateBean.setOld_new(nRealContent);
                // Typing marks the bean edited, which lets a view-state commit publish; a spinner
                // change does not set the flag.
                mPrivateBean.setEdited(true);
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
            case R.id.btn_publish_commit:
                // checkOptionalField runs only when checkCommonMustWrite has passed.
                if (checkCommonMustWrite() && checkOptionalField()) {
                    mPostPair.put(ApiConfig.mParameter_Module_ID_11_Old_New_Key, mPrivateBean.getOld_new());
                    mPostPair.put(ApiConfig.mParameter_Module_ID_11_Trade_Address_Key, mBean.getTempAddress());

                    if (mCurrState && !mPrivateBean.isEdited()) {
                        showTip(R.string.not_edit_info_yet);
                    } else {
                        doPublishInfo(mPostPair);
                    }
                }
                break;
        }
    }

}
