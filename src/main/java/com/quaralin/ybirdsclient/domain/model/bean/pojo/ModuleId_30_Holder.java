/*
 * Keeps a record's data bean in step with two spinners and four text fields, then validates and
 * posts it when the publish button is clicked. setEntity is the entry point: it stores the entity
 * and its bean, hands the bean to the parent through setPicBean, then runs init. init resets
 * widgets and bean when mCurrState is false and in both modes attaches listeners that copy changes
 * into the bean. onClick checks required fields, fills mPostPair and publishes, unless an existing
 * record shows no edits.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID30RecordEntity;

public class ModuleId_30_Holder extends ModuleIdCommonPicAddressHolder {
	@BindView(R.id.sp_nature) public Spinner mSpNature;
	@BindView(R.id.sp_select_house_type) public Spinner mSpHouseType;
	@BindView(R.id.et_house_type) public EditText mOtherHouseType;
	@BindView(R.id.et_total_area) public EditText mTotalArea;
	@BindView(R.id.et_all_money) public EditText mAllMoney;
	@BindView(R.id.et_area) public EditText mArea;
	
	/**
	 * Null until setEntity assigns it; init and every listener below write through it.
	 */
	public ModuleID30RecordEntity.DataBean mPrivateBean;
	public ModuleID30RecordEntity mEntity;
	
	public ModuleId_30_Holder(Fragment pFragment, View pView) {
		super(pFragment, pView);
		ButterKnife.bind(this, pView);
	}
	
	@Override
	protected void init() {
		super.init();
		// Defaults are written into the bean as well as the widgets, because the listeners that
		// would copy them are attached only further down.
		if (!mCurrState) {
			mSpNature.setAdapter(createAdapter(R.array.publish_nature_us));
			mSpNature.setSelection(0);
			// Set directly because index 0 is selected before the nature listener exists; the
			// value is a fixed string, not read from the adapter.
			mPrivateBean.setNature("\u4e2a\u4eba");
			
			mSpHouseType.setAdapter(createAdapter(R.array.publish_house_type_us));
			mSpHouseType.setSelection(0);
			mPrivateBean.setHouse_type("");
			mOtherHouseType.setText("");
			
			mPrivateBean.setTotal_area("");
			mTotalArea.setText("");
			
			mPrivateBean.setAll_money("");
			mAllMoney.setText("");
			
			mPrivateBean.setArea("");
			mArea.setText("");
		}
		mSpNature.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mPrivateBean.setNature((String) mSpNature.getAdapter().getItem(position));
			}
		});
		mSpHouseType.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The last entry lets the user type a custom house type
				if (position == mSpHouseType.getAdapter().getCount() - 1) {
					// With five entries, position 4 takes the text typed in mOtherHouseType and
					// shows that box; positions 0 to 3 use the entry label and hide it. Neither
					// spinner listener sets the edited flag.
					mPrivateBean.setHouse_type(getInputContent(mOtherHouseType.getText()));
					mOtherHouseType.setVisibility(View.VISIBLE);
				} else {
					mPrivateBean.setHouse_type((String) mSpHouseType.getAdapter().getItem(position));
					mOtherHouseType.setVisibility(View.GONE);
				}
			}
		});
		mOtherHouseType.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String nRealContent = getInputContent(s);
				mPrivateBean.setHouse_type(nRealContent);
				mPrivateBean.setEdited(true);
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
		mArea.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String nRealContent = getInputContent(s);
				mPrivateBean.setArea(nRealContent);
				mPrivateBean.setEdited(true);
			}
		});
	}
	
	public void setEntity(@NonNull ModuleID30RecordEntity pEntity, boolean pCurrState) {
		this.mEntity = pEntity;
		mPrivateBean = pEntity.getData();
		setPicBean(pEntity.getData(), pCurrState);
		// Branches on mCurrState as it stands after setPicBean, not on the argument itself.
		if (!mCurrState) {
			init();
		} else {
			// Saved and restored around init and bindData so that filling the widgets from stored
			// values leaves mBean's edited flag unchanged.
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
				// The checks short-circuit left to right: if the house-type check fails,
				// checkOptionalField is never called and nothing is posted.
				if (checkCommonMustWrite() &&
						checkMustWrite("\u6027\u8d28", mPrivateBean.getNature()) &&
						checkMustWrite("\u623f\u6e90\u7c7b\u578b", mPrivateBean.getHouse_type()) &&
						checkOptionalField()) {
					// The address comes from mBean's temporary address, not from this holder's
					// bean.
					mPostPair.put(ApiConfig.mParameter_Module_ID_30_House_Address_Key, mBean.getTempAddress());
					mPostPair.put(ApiConfig.mParameter_Module_ID_30_Nature_Key, mPrivateBean.getNature());
					mPostPair.put(ApiConfig.mParameter_Module_ID_30_House_Type_Key, mPrivateBean.getHouse_type());
					mPostPair.put(ApiConfig.mParameter_Module_ID_30_Total_Area_Key, mPrivateBean.getTotal_area());
					mPostPair.put(ApiConfig.mParameter_Module_ID_30_All_Money_Key, mPrivateBean.getAll_money());
					mPostPair.put(ApiConfig.mParameter_Module_ID_30_Area_Key, mPrivateBean.getArea());
					// A new record always publishes; an existing one publishes only when its bean
					// is flagged edited, which the text watchers set and the spinner listeners do
					// not; otherwise a tip is shown.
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
