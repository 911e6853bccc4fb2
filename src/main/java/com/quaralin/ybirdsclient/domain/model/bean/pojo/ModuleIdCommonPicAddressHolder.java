/*
 * Gives the pic holder the same address entry as the common address holder: a type spinner chooses
 * post code, map picker or manual entry, and debounced text from the address field is stored as
 * the temporary address and geocoded. setPicBean runs init, which creates the text stream and
 * observers once and reinstalls the spinner listener. Only one text subscription sits in the
 * composite at a time, and unBinder ends it before the superclass unbinds.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velbevel.googlemap.common.ButtonClickCallback;
import com.velbevel.googlemap.utils.ExperienceUtils;
import com.velbevel.googlemap.utils.GooglePlayServiceHelper;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleIdPicBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class ModuleIdCommonPicAddressHolder extends ModuleIdCommonPicHolder{

    private static final String TAG = "ModulePicAddressHolder";
    private ArrayAdapter<CharSequence> mTypeAdapter;
    private Observable<Integer> mIndexObservable;
    private Subscription mIndexSubscription;
    private Observer<Integer> mIndexObserver;
    private int mCurrType = -1;
    private Observer<CharSequence> mPostCodeObserver;
    private Observable<CharSequence> mContentObservable;
    private Observer<CharSequence> mManualObserver;
    private Subscription mPostSubscription;
    private Subscription mManualSubscription;
    /**
     * Keeps whichever text subscription is active. remove unsubscribes what it drops, and after
     * unBinder any later add is unsubscribed immediately.
     */
    private CompositeSubscription mComposite = new CompositeSubscription();

    @BindView(R.id.et_address)
    public EditText mEditAddress;
    @BindView(R.id.address_type)
    public Spinner mSpinner;


    public ModuleIdCommonPicAddressHolder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    @Override
    public void setPicBean(@NonNull ModuleIdPicBean pBean, boolean pCurrState) {
        super.setPicBean(pBean, pCurrState);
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
        // In the false state the spinner is reset to item 0 with a lazily built adapter, and the
        // field and the temporary address are both emptied.
        if (!mCurrState) {
            if (mTypeAdapter == null) {
                mTypeAdapter = createAdapter(R.array.address_type);
            }
            mSpinner.setAdapter(mTypeAdapter);
            mSpinner.setSelection(0);
            mBean.setTempAddress("");
            mEditAddress.setText("");
        }
        if (mContentObservable == null) {
            // Shared, so one text watcher serves both observers; each gets a 40 ms debounce and
            // empty text is filtered out. With no observeOn, onNext runs on debounce's computation
            // scheduler rather than the main thread.
            mContentObservable = RxTextView.textChanges(mEditAddress)
                    .share()
                    .debounce(40L, TimeUnit.MILLISECONDS)
                    .filter(new Func1<CharSequence, Boolean>() {
                        @Override
                        public Boolean call(CharSequence charSequence) {
                            return !TextUtils.isEmpty(charSequence);
                        }
                    });
        }
        // Created once; turns each debounced value into the temporary address, then geocodes it
        // with the "geo_address" key.
        if (mPostCodeObserver == null) {
            mPostCodeObserver = new Observer <CharSequence>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CharSequence charSequence) {
                    String postCode = charSequence.toString();
                    setTempAddress(postCode);
                    geoCoding("geo_address", postCode);
                }
            };
        }
        // Same steps as the post code observer, kept separate so manual entry has its own
        // subscription.
        if (mManualObserver == null) {
            mManualObserver = new Observer <CharSequence>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CharSequence charSequence) {
                    String address = charSequence.toString();
                    setTempAddress(address);
                    geoCoding("geo_address", address);
                }
            };
        }
        // Reinstalled on each init call; only positions 0 and 2 change which observer is
        // subscribed.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> pAdapterView, View pView, int pI, long pL) {
                switch (pI) {
                    case 0:
                        mEditAddress.setHint("输入PostCode");
                        // Every selection replaces the previous post code subscription in the composite.
                        mComposite.remove(mPostSubscription);
                        mPostSubscription = mContentObservable.subscribe(mPostCodeObserver);
                        mComposite.add(mPostSubscription);
                        // Removing unsubscribes the manual observer, so only the post code path
                        // geocodes.
                        mComposite.remove(mManualSubscription);
                        break;

                    // The current subscription is kept, so a picked address set by
                    // displayPickerAddress is geocoded through it if one is active.
                    case 1:
                        mEditAddress.setHint("通过地图选取地址");
                        Log.i(TAG, "onNext: enter");
                        if (GooglePlayServiceHelper.hasPlayService(mContext)) {
                            Log.i(TAG, "onNext: hasPlayService");
                            openMapPicker();
                        } else {
                            ExperienceUtils.showDialog(mContext, R.string.install_tip_message, new ButtonClickCallback() {
                                @Override
                                public void onCancel() {
                                    // Selecting position 2 runs this listener again and switches
                                    // to manual entry.
                                    mSpinner.setSelection(2);
                                }

                                @Override
                                public void onSure() {
                                    GooglePlayServiceHelper.startGuide(mFragment);
                                }
                            });
                        }
                        break;

                    case 2:
                        mEditAddress.setHint("输入地址");
                        mComposite.remove(mManualSubscription);
                        mManualSubscription = mContentObservable.subscribe(mManualObserver);
                        mComposite.add(mManualSubscription);
                        mComposite.remove(mPostSubscription);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView <?> pAdapterView) {

            }
        });
    }

    @Override
    public void displayPickerAddress(String pAddress) {
        // Guards against the field being nulled by unbinding before the picker returns.
        if (mEditAddress != null) {
            mEditAddress.setText(pAddress);
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Only a non-empty saved address is restored; writing it into the field is a text change
        // the active subscription may geocode.
        if (!TextUtils.isEmpty(mBean.getTempAddress())) {
            mEditAddress.setText(mBean.getTempAddress());
        }
    }

    @Override
    public void unBinder() {
        // Skips the composite when it was already unsubscribed, so unBinder can run twice.
        if (mComposite != null && !mComposite.isUnsubscribed()) {
            mComposite.unsubscribe();
        }
        super.unBinder();
    }

    @OnClick(R.id.btn_publish_commit)
    @Override
    public void onClick(View v) {
        // Commit handling is left to the superclass call.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:

                break;
        }
    }
}
