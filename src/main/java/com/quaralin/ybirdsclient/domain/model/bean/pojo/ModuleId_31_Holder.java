/*
 * Keeps a record's data bean in step with a nature spinner and four text fields and posts it on
 * publish. setEntity stores the entity and bean, passes the bean to setPicBean, then runs init,
 * which resets widgets and bean to defaults when mCurrState is false and always attaches listeners
 * that copy changes into the bean. onClick validates, fills mPostPair and publishes, or shows a
 * tip for an unedited existing record.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID31RecordEntity;

public class ModuleId_31_Holder extends ModuleIdCommonPicAddressHolder {
	@BindView(R.id.et_area) public EditText mArea;
	@BindView(R.id.et_original_item) public EditText mOriginalItem;
	@BindView(R.id.sp_nature) public Spinner mSpNature;
	@BindView(R.id.et_total_area) public EditText mTotalArea;
	@BindView(R.id.et_all_money) public EditText mAllMoney;
	
	/**
	 * Null until setEntity assigns it; init and all listeners write through it.
	 */
	public ModuleID31RecordEntity.DataBean mPrivateBean;
	public ModuleID31RecordEntity mEntity;
	
	public ModuleId_31_Holder(Fragment pFragment, View pView) {
		super(pFragment, pView);
		ButterKnife.bind(this, pView);
	}
	
	@Override
	protected void init() {
		super.init();
		// Bean fields are reset alongside the widgets because the watchers that would copy the
		// cleared text are attached only after this block.
		if (!mCurrState) {
			mPrivateBean.setArea("");
			mArea.setText("");
			
			mPrivateBean.setOriginal_item("");
			mOriginalItem.setText("");
			
			mSpNature.setAdapter(createAdapter(R.array.publish_nature_us));
			mSpNature.setSelection(0);
			// Set directly since index 0 is selected before the nature listener exists.
			mPrivateBean.setNature("\u4e2a\u4eba");
			
			mPrivateBean.setTotal_area("");
			mTotalArea.setText("");
			
			mPrivateBean.setAll_money("");
			mAllMoney.setText("");
		}
		mArea.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String nRealContent = getInputContent(s);
				mPrivateBean.setArea(nRealContent);
				mPrivateBean.setEdited(true);
			}
		});
		
		mOriginalItem.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String nRealContent = getInputContent(s);
				mPrivateBean.setOriginal_item(nRealContent);
				mPrivateBean.setEdited(true);
			}
		});
		
		// Unlike the text watchers, this listener does not set the edited flag.
		mSpNature.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mPrivateBean.setNature((String) mSpNature.getAdapter().getItem(position));
			}
		});
		
		mTotalArea.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String nRealContent = getInputContent(s);
				mPrivateBean.setTotal_area(nRealContent);
				mPrivateBean.setEdited(true);
			}
		});
		mAllMoney.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String nRealContent = getInputContent(s);
				mPrivateBean.setAll_money(nRealContent);
				mPrivateBean.setEdited(true);
			}
		});
	}
	
	public void setEntity(@NonNull ModuleID31RecordEntity pEntity, boolean pCurrState) {
		this.mEntity = pEntity;
		mPrivateBean = pEntity.getData();
		setPicBean(pEntity.getData(), pCurrState);
		if (!mCurrState) {
			init();
		} else {
			// Restored after init and bindData so that loading stored values into the widgets
			// leaves mBean's edited flag as it was.
			boolean nEdited = mBean.isEdited();
			init();
			bindData();
			mBean.setEdited(nEdited);
		}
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
				// Beyond the common fields, nature is the only field checked as required; checks
				// stop at the first failure.
				if (checkCommonMustWrite() &&
						checkMustWrite("\u6027\u8d28", mPrivateBean.getNature()) &&
						checkOptionalField()) {
					mPostPair.put(ApiConfig.mParameter_Module_ID_31_Area_Key, mPrivateBean.getArea());
					// The address comes from mBean, not from this holder's bean.
					mPostPair.put(ApiConfig.mParameter_Module_ID_31_House_Address_Key, mBean.getTempAddress());
					mPostPair.put(ApiConfig.mParameter_Module_ID_31_Original_Item_Key, mPrivateBean.getOriginal_item());
					mPostPair.put(ApiConfig.mParameter_Module_ID_31_Nature_Key, mPrivateBean.getNature());
					mPostPair.put(ApiConfig.mParameter_Module_ID_31_Total_Area_Key, mPrivateBean.getTotal_area());
					mPostPair.put(ApiConfig.mParameter_Module_ID_31_All_Money_Key, mPrivateBean.getAll_money());
					// An existing record with only a spinner change stays unflagged here and gets
					// the tip instead of a publish.
					if (!mCurrState || mPrivateBean.isEdited()) {
						doPublishInfo(mPostPair, mPostedUrls);
					} else {
						showTip(R.string.not_edit_info_yet);
					}
				}
				break;
			default:
				break;
		}
	}
}
