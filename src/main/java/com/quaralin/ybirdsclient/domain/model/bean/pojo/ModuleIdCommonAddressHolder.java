/*
 * Adds an address entry to the common holder: a type spinner decides how the address field is
 * used, and typed text becomes the bean's temporary address and is passed to geoCoding. setBean
 * drives init, which builds the debounced text stream and two observers once per holder and then
 * installs the spinner listener that swaps which observer is subscribed. Picker results reach the
 * field through displayPickerAddress, and unBinder ends the composite's subscriptions before the
 * superclass unbinds.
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
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleIdCommonDataBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * 包含地址Holder
 */
public class ModuleIdCommonAddressHolder extends ModuleIdCommonHolder {
    private static final String TAG = "ModuleAddressHolder";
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
     * Holds the one text subscription in use. remove also unsubscribes what it takes out, and once
     * unBinder has unsubscribed it, an RxJava composite unsubscribes anything later added at once.
     */
    private CompositeSubscription mComposite = new CompositeSubscription();

    @BindView(R.id.et_address)
    public EditText mEditAddress;
    @BindView(R.id.address_type)
    public Spinner mSpinner;

    public ModuleIdCommonAddressHolder(Fragment pFragment, View pView) {
        super(pFragment, pView);
        ButterKnife.bind(this, pView);
    }

    /**
     * The branch tests mCurrState rather than the argument. In the true state the edited flag is
     * saved first and put back last, so after this call it has the same value as before, whatever
     * init and bindData do to it.
     */
    @Override
    public void setBean(@NonNull ModuleIdCommonDataBean pBean, boolean pCurrState) {
        super.setBean(pBean, pCurrState);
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
        // In the false state the view is reset: the adapter is built on first use and then reused,
        // item 0 is selected, and both the bean's temporary address and the field are cleared.
        if (!mCurrState) {
            if (mTypeAdapter == null) {
                mTypeAdapter = createAdapter(R.array.address_type);
            }
            mSpinner.setAdapter(mTypeAdapter);
            mSpinner.setSelection(0);
            mBean.setTempAddress("");
            mEditAddress.setText("");
        }
        // share lets both subscribers reuse one text watcher, while each gets its own 40 ms
        // debounce, so "S1" then "S12" typed within 40 ms delivers only "S12". Empty text is
        // filtered out, so clearing the field on reset starts no geocoding. observeOn returns
        // values, timed on debounce's computation scheduler, to the main thread.
        if (mContentObservable == null) {
            mContentObservable = RxTextView.textChanges(mEditAddress)
                    .share()
                    .debounce(40L, TimeUnit.MILLISECONDS)
                    .filter(new Func1<CharSequence, Boolean>() {
                        @Override
                        public Boolean call(CharSequence charSequence) {
                            return !TextUtils.isEmpty(charSequence);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        // Built once and kept across init calls; each debounced text is stored as the temporary
        // address, then geocoded under the "geo_address" key.
        if (mPostCodeObserver == null) {
            mPostCodeObserver = new Observer<CharSequence>() {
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
        // Does the same work as the post code observer, but as a separate object it can be
        // subscribed and dropped on its own.
        if (mManualObserver == null) {
            mManualObserver = new Observer<CharSequence>() {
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
        // Replaced on every init call. Positions 0 and 2 swap the text subscription; position 1
        // leaves it as it is.
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pAdapterView, View pView, int pI, long pL) {
                switch (pI) {
                    case 0:
                        mEditAddress.setHint("输入PostCode");
                        // Each selection of this item replaces the previous post code
                        // subscription.
                        mComposite.remove(mPostSubscription);
                        mPostSubscription = mContentObservable.subscribe(mPostCodeObserver);
                        mComposite.add(mPostSubscription);
                        // Removing also unsubscribes, so leaving manual mode stops its geocoding.
                        mComposite.remove(mManualSubscription);
                        break;

                    // No subscription changes here, so text written by displayPickerAddress flows
                    // through whatever observer an earlier choice left subscribed.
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
                                    // Falls back to manual entry; selecting position 2 re-enters
                                    // this listener and subscribes the manual observer.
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
            public void onNothingSelected(AdapterView<?> pAdapterView) {

            }
        });
    }

    @Override
    public void displayPickerAddress(String pAddress) {
        // The view binding nulls this field on unbind, so a late picker result is ignored instead
        // of throwing.
        if (mEditAddress != null) {
            mEditAddress.setText(pAddress);
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Setting the text is itself a text change, so a restored address can reach geoCoding
        // through the active subscription.
        if (!TextUtils.isEmpty(mBean.getTempAddress())) {
            mEditAddress.setText(mBean.getTempAddress());
        }
    }

    @Override
    public void unBinder() {
        // The isUnsubscribed test makes a repeated unBinder call skip the composite.
        if (mComposite != null && !mComposite.isUnsubscribed()) {
            mComposite.unsubscribe();
        }
        super.unBinder();
    }

    @OnClick(R.id.btn_publish_commit)
    @Override
    public void onClick(View v) {
        // The superclass handles the commit click; this class adds nothing for that id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_publish_commit:

                break;
        }
    }
}
