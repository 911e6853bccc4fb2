/*
 * Drives the shared part of a classified-post form for both new posts and edits of existing ones,
 * keeping a ModuleIdCommonDataBean in step with the views. The constructor binds the views and
 * prepares a shared location-permission stream. setBean must run before init, which either seeds a
 * blank bean or keeps the loaded one, attaches text watchers that copy every edit into the bean,
 * and loads the city spinner from cache or network. City and address text are geocoded through
 * ParseService, with results coming back on the main thread through a ResultReceiver. The commit
 * click copies bean fields into mPostPair, doPublishInfo sends a map under a busy flag, and the
 * check methods show a toast and return false on bad input.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ArrayRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velbevel.googlemap.service.ParseService;
import com.velbevel.googlemap.utils.GooglePlayServiceHelper;
import com.velbevel.googlemap.utils.RxPermissionUtils;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.adapter.CountryCityListAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.common.SimpleOnItemSelectedListener;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CountryCityListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleIdCommonDataBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PostNumLimitEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ReceiptShortInfoEntity;
import com.quaralin.ybirdsclient.fragment.PublishEditInfoFragment;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.CheckPostNumLimit;
import com.quaralin.ybirdsclient.utils.CheckReadSaveUserInfo;
import com.quaralin.ybirdsclient.utils.DateHelper;
import com.quaralin.ybirdsclient.utils.RegularUtils;
import com.quaralin.ybirdsclient.utils.RuleUtils;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.quaralin.ybirdsclient.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ModuleIdCommonHolder {

  private static final String TAG = "ModuleIdCommonHolder";
  /**
   * Geocode request types: the address type ends in passOnGeoResult, the country type only fills
   * mCityLatLng.
   */
  protected static final String GEO_ADDRESS = "geo_address";
  private static final String GEO_COUNTRY = "geo_country";

  @BindView(R.id.et_title) public EditText mTitle;
  @BindView(R.id.tv_info_number_limit) public TextView mTvLimit;
  @BindView(R.id.et_content) public EditText mContent;
  @BindView(R.id.et_link_man) public EditText mLinkMan;
  @BindView(R.id.et_telephone) public EditText mTelephone;
  @BindView(R.id.et_email) public EditText mEmail;
  @BindView(R.id.et_other) public EditText mOther;
  @BindView(R.id.btn_publish_commit) public Button mCommit;
  @BindView(R.id.sp_city) public Spinner mSpSite;

  /**
   * Checked options keyed by id; LinkedHashMap keeps the order in which keys were first checked,
   * and re-checking a key keeps its original position.
   */
  protected Map<String, String> mWelfares = new LinkedHashMap<>();
  protected Map<String, String> mBill = new LinkedHashMap<>();
  protected Map<String, String> mFacilities = new LinkedHashMap<>();

  public PublishEditInfoFragment mFragment;
  public Context mContext;
  private Unbinder mUnbinder;
  /**
   * Request parameters rebuilt from the bean on each commit click; it is cleared first, so keys
   * from an earlier click never linger.
   */
  public Map<String, String> mPostPair;
  public ArrayList<String> mPostedUrls;
  public ToastUtils mToast;
  /**
   * 提交信息是否正在进行...
   */
  public boolean mFlag;

  /**
   * Form model. Every text watcher, validator and the commit handler read or write it, so it must
   * be set through setBean before init or bindData runs.
   */
  public ModuleIdCommonDataBean mBean;
  public ReceiptShortInfoEntity mShortUserInfo;
  /**
   * False means a new post and true means editing an existing one. It picks the init branch,
   * whether edit time and user are posted, and which message shows after a successful submit.
   */
  public boolean mCurrState;

  /**
   * Permission subscriptions for geocoding and for the map picker. Starting either one cancels a
   * still-pending subscription of the other.
   */
  private Subscription mLocalSub;
  /**
   * Stays empty in edit state because only the new-post branch of init sets it, so edit-mode
   * geocode queries are just a space followed by the city or address text.
   */
  private String mCountryName = "";
  private LatLng mCityLatLng;

  /**
   * shared() makes overlapping subscribers reuse one permission request instead of prompting
   * twice.
   */
  private Observable<Boolean> mPermission;
  private Subscription mPickerSub;

  private RuleUtils mRule;

  /**
   * Throws ClassCastException unless the fragment is a PublishEditInfoFragment. The context is the
   * fragment's activity, so the fragment must already be attached when the holder is built.
   */
  public ModuleIdCommonHolder(Fragment frag, View pView) {
    mFragment = (PublishEditInfoFragment) frag;
    mContext = frag.getActivity();
    mRule = new RuleUtils(mContext);
    mUnbinder = ButterKnife.bind(this, pView);
    mPostPair = new HashMap<>();
    mPostedUrls = new ArrayList<>();
    mToast = new ToastUtils(mContext);
    mShortUserInfo = CheckReadSaveUserInfo.parseUserShortInfo();
    mPermission =
        RxPermissionUtils.get(mFragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .share();
  }

  /**
   * Only stores the bean and mode. Nothing on screen changes until init and bindData read them.
   */
  public void setBean(@NonNull ModuleIdCommonDataBean bean, boolean currState) {
    mBean = bean;
    mCurrState = currState;
  }

  /**
   * Call once per holder: each call adds another set of text watchers and another selection
   * listener, and duplicates would all write to the bean.
   */
  protected void init() {
    if (!mCurrState) {
      // New post: blank the content fields, fill the publisher from the cached user info, and take
      // country and city defaults from ApiConfig.
      mBean.setId("");
      mBean.setTitle("");
      mBean.setContent("");
      mBean.setPub_user_id(mShortUserInfo != null ? mShortUserInfo.getData().getUserId() : "");
      mBean.setPub_user_name(mShortUserInfo != null ? mShortUserInfo.getData().getNickname() : "");
      mBean.setIp("");
      mBean.setCountry_id(ApiConfig.COUNTRY_ID);
      // Country id "1" and "7" get their own names and any other id falls back to the default
      // name. mCountryName later prefixes every geocode query.
      switch (ApiConfig.COUNTRY_ID) {
        case "1":
          mBean.setCountry_name("英国");
          mCountryName = "英国";
          break;
        case "7":
          mBean.setCountry_name("爱尔兰");
          mCountryName = "爱尔兰";
          break;
        default:
          mBean.setCountry_name("美国");
          mCountryName = "美国";
          break;
      }
      mBean.setCity_id(ApiConfig.CITY_ID);
      mBean.setCity_name(ApiConfig.CITY_NAME);
      mBean.setCreate_time(String.valueOf(System.currentTimeMillis()));
      mBean.setLink_man("");
      mBean.setTelephone("");
      mBean.setEmail("");
      mBean.setQq("");
      mBean.setMsn("");
      // 发布信息默认可以修改城市名
      mSpSite.setEnabled(true);
      // 设置按钮文字
      mCommit.setText(R.string.immediately_publish);
      // 设置城市列表
      setCityAdapter(ApiConfig.COUNTRY_ID);
      // These setText calls run before the watchers below are attached, so clearing the fields
      // does not mark the bean as edited.
      mTitle.setText("");
      mContent.setText("");
      mLinkMan.setText("");
      mTelephone.setText("");
      mEmail.setText("");
      mOther.setText("");
      mTvLimit.setVisibility(View.VISIBLE);

      setLimit();
    } else {
      // Edit mode stamps edit time and editor now and locks the city spinner, so the saved post
      // keeps its city.
      mTvLimit.setVisibility(View.GONE);
      mBean.setEdit_time(String.valueOf(System.currentTimeMillis()));
      mBean.setEdit_user_name(mShortUserInfo != null ? mShortUserInfo.getData().getNickname() : "");
      // 保存信息默认不可以修改城市名
      mSpSite.setEnabled(false);
      // 设置按钮文字
      mCommit.setText(R.string.immediately_save);
    }

    // Selecting a city stores its id and English name and geocodes that name. This is also how a
    // city matched in setCityAdapter reaches the bean.
    mSpSite.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null) {
          CountryCityListEntity.DataBean data = (CountryCityListEntity.DataBean) obj;
          mBean.setCity_id(data.getId());
          mBean.setCity_name(data.getEn());
          geoCoding(GEO_COUNTRY, data.getEn());
        }
      }
    });
    // =============================================================================================
    mTitle.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String str = getInputContent(s);
        // Jsoup parses the trimmed title as HTML and keeps only its text, so markup typed into the
        // title is dropped. For example, "<b>Room</b>" becomes "Room".
        String finalStr = Jsoup.parse(str).text();
        mBean.setTitle(finalStr);
        mBean.setEdited(true);
      }
    });

    mContent.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String str = getInputContent(s);
        mBean.setContent(str);
        mBean.setEdited(true);
      }
    });

    mLinkMan.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String str = getInputContent(s);
        mBean.setLink_man(str);
        mBean.setEdited(true);
      }
    });

    mTelephone.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String str = getInputContent(s);
        mBean.setTelephone(str);
        mBean.setEdited(true);
      }
    });

    mEmail.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String str = getInputContent(s);
        mBean.setEmail(str);
        mBean.setEdited(true);
      }
    });

    // The whole "other" field goes into the QQ value only. When bindData showed "qq, msn" joined,
    // editing stores that joined string as QQ and leaves MSN unchanged.
    mOther.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        String str = getInputContent(s);
        mBean.setQq(str);
        mBean.setEdited(true);
      }
    });
    // Checked options from an earlier session are dropped so each init starts with empty
    // selections.
    mBill.clear();
    mWelfares.clear();
    mFacilities.clear();
  }

  /**
   * Checking stores the option and unchecking removes it. Unchecking a key that is absent does
   * nothing.
   */
  protected void setWelfare(String key, String value, boolean isChecked) {
    if (isChecked) {
      mWelfares.put(key, value);
    } else {
      mWelfares.remove(key);
    }
  }

  protected void setBill(String key, String value, boolean isChecked) {
    if (isChecked) {
      mBill.put(key, value);
    } else {
      mBill.remove(key);
    }
  }

  protected void setFacilities(String key, String value, boolean isChecked) {
    if (isChecked) {
      mFacilities.put(key, value);
    } else {
      mFacilities.remove(key);
    }
  }

  // =============================================================================================
  private void setLimit() {
    // 分类信息发布限制
    PostNumLimitEntity entity = CheckPostNumLimit.getClassifyLimit();
    if (entity != null) {
      int postedNum = entity.getData().getPostedNum();
      int postNum = entity.getData().getPostNum();
      if (mTvLimit != null) {
        // Shows the used count and the remaining count. For example, postedNum 3 and postNum 10
        // give a tip built from 3 and 7.
        mTvLimit.setText(getPostTip(postedNum, postNum - postedNum));
      }
    } else {
      HttpManager.doRequest("ClassifiedInfo", "getPostNum")
          .compose(mFragment.<String>getTransformer())
          .subscribe(new SimpleObserver<String>(mToast) {
            @Override public void onNext(String s) {
              printResult(TAG, "ClassifiedInfo getPostNum", s);
              SPUtils.put("get_timestamp", DateHelper.getTodayDate().getTime());
              SPUtils.put(ApiConfig.mParameter_Classify_Limit_Key, s);
              // This re-entry takes the display branch only if getClassifyLimit now returns an
              // entity; otherwise it sends another request.
              setLimit();
            }
          });
    }
  }

  /**
   * The second argument receives the remaining count computed by the caller, not the total
   * allowed.
   */
  private String getPostTip(Integer postedNum, Integer postNum) {
    return String.format(
        mContent.getResources().getString(R.string.publish_number_limit),
        postedNum.toString(), postNum.toString());
  }

  /**
   * Returns the trimmed text, so input made only of whitespace becomes "".
   */
  public String getInputContent(Editable s) {
    String str = s.toString().trim();
    if (TextUtils.isEmpty(str)) {
      str = "";
    }
    return str;
  }

  /**
   * Fills the city spinner from the list cached under "prefix_cache_" plus the country id. On a
   * cache miss it fetches the list, caches the raw response and calls itself again, so the second
   * pass uses the cache.
   */
  private void setCityAdapter(String countryId) {
    String cache = SPUtils.getString("prefix_cache_" + countryId, "");
    if (!TextUtils.isEmpty(cache)) {
      CountryCityListEntity entity = new Gson().fromJson(cache, CountryCityListEntity.class);
      List<CountryCityListEntity.DataBean> dataList = entity.getData();
      if (dataList != null && !dataList.isEmpty()) {
        SpinnerAdapter adapter = mSpSite.getAdapter();
        // Reuses an existing adapter so a second call swaps its data instead of replacing the
        // spinner's adapter.
        if (adapter != null) {
          CountryCityListAdapter cityAdapter = (CountryCityListAdapter) adapter;
          cityAdapter.setBeanList(dataList);
        } else {
          CountryCityListAdapter cityAdapter = new CountryCityListAdapter(dataList);
          mSpSite.setAdapter(cityAdapter);
        }
        boolean findCity = false;
        int len = dataList.size();
        for (int i = 0; i < len; i++) {
          CountryCityListEntity.DataBean cityBean = dataList.get(i);
          // Matches by equality or substring, and the loop does not stop, so the last match stays
          // selected. An empty ApiConfig.CITY_NAME is contained in every name and selects the last
          // city.
          if (cityBean.getEn().equals(ApiConfig.CITY_NAME)
              || cityBean.getEn().contains(ApiConfig.CITY_NAME)) {
            mSpSite.setSelection(i);
            findCity = true;
          }
        }
        // 没有找到匹配城市名，就使用列表中的第一个城市名
        if (!findCity) {
          // Without a match the spinner is left alone, so the first city is written to the bean
          // directly and geocoded here.
          CountryCityListEntity.DataBean bean = dataList.get(0);
          mBean.setCity_id(bean.getId());
          mBean.setCity_name(bean.getEn());
          geoCoding(GEO_COUNTRY, bean.getEn());
        }
      }
    } else {
      // Borrows the fragment's shared parameter map and clears it, so anything the fragment had
      // put there is lost.
      Map<String, String> postPair = mFragment.getPostPair();
      postPair.clear();
      postPair.put("countryId", countryId);
      HttpManager.doRequest("City", "getListByCountry", postPair)
          .compose(mFragment.<String>getTransformer())
          .subscribe(new SimpleObserver<String>(mToast) {
            @Override public void onNext(String s) {
              printResult(TAG, "getListByCountry", s);
              SPUtils.put("prefix_cache_" + countryId, s);
              // 设置成功递归调用自己一次设置适配器
              setCityAdapter(countryId);
            }
          });
    }
  }

  /**
   * Copies non-empty bean fields into the views. Empty fields keep the text they already show.
   * Because init attached the watchers, each setText here writes back to the bean and sets the
   * edited flag.
   */
  protected void bindData() {
    if (!TextUtils.isEmpty(mBean.getTitle())) {
      mTitle.setText(mBean.getTitle());
    }
    if (!TextUtils.isEmpty(mBean.getContent())) {
      mContent.setText(mBean.getContent());
    }
    if (!TextUtils.isEmpty(mBean.getLink_man())) {
      mLinkMan.setText(mBean.getLink_man());
    }
    if (!TextUtils.isEmpty(mBean.getTelephone())) {
      mTelephone.setText(mBean.getTelephone());
    }
    if (!TextUtils.isEmpty(mBean.getEmail())) {
      mEmail.setText(mBean.getEmail());
    }
    // QQ and MSN share one view: both present gives "qq, msn", otherwise whichever one is present.
    if (!TextUtils.isEmpty(mBean.getQq()) && !TextUtils.isEmpty(mBean.getMsn())) {
      String compose = mBean.getQq() + ", " + mBean.getMsn();
      mOther.setText(compose);
    } else if (!TextUtils.isEmpty(mBean.getQq())) {
      mOther.setText(mBean.getQq());
    } else if (!TextUtils.isEmpty(mBean.getMsn())) {
      mOther.setText(mBean.getMsn());
    }
  }

  /**
   * Releases the view bindings and both permission subscriptions, and drops the fragment, context
   * and toast references. The two stored quota entries are removed so the next form asks for them
   * again.
   */
  public void unBinder() {
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
    if (mLocalSub != null && !mLocalSub.isUnsubscribed()) {
      mLocalSub.unsubscribe();
    }
    if (mPickerSub != null && !mPickerSub.isUnsubscribed()) {
      mPickerSub.unsubscribe();
    }
    mFragment = null;
    mContext = null;
    mToast = null;
    // After this, mUnbinder is null, so showTip shows nothing.
    SPUtils.remove(ApiConfig.mParameter_Classify_Limit_Key);
    SPUtils.remove(ApiConfig.mParameter_Community_Limit_Key);
  }

  // 分配邮编，默认空实现
  protected void dispatchPostCode(String content) {
  }

  /**
   * 设置临时地址，编辑状态下设置更新标志状态为true。
   */
  protected void setTempAddress(String address) {
    // A new post does not get the edited flag from a temporary address; only edit mode does.
    mBean.setTempAddress(address);
    if (mCurrState) {
      mBean.setEdited(true);
    }
  }

  /**
   * Skips empty text and devices without Play services. Below Android M it geocodes at once;
   * otherwise it waits on the shared permission stream and geocodes only if permission is granted.
   */
  protected void geoCoding(String geoType, String info) {
    if (!TextUtils.isEmpty(info) && GooglePlayServiceHelper.hasPlayService(mContext)) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        // 直接开启服务
        parse(geoType, info);
      } else {
        // Cancels a pending map-picker permission wait so the two location flows do not both act
        // on the same grant.
        if (mPickerSub != null && !mPickerSub.isUnsubscribed()) {
          mPickerSub.unsubscribe();
        }
        mLocalSub = mPermission.subscribe(new Action1<Boolean>() {
          @Override public void call(Boolean granted) {
            if (granted) {
              parse(geoType, info);
            }
          }
        });
      }
    }
  }

  /**
   * Builds a ResultReceiver on the main looper for the request type and starts ParseService with
   * "country name + space + trimmed text" and a limit of one result. Any other geoType does
   * nothing.
   */
  private void parse(String geoType, String info) {
    switch (geoType) {
      case GEO_COUNTRY:
        ResultReceiver countryReceiver =
            new ResultReceiver(new Handler(Looper.getMainLooper())) {
              @Override protected void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                  case -22:
                    resultData.getString("com.velbevel.googlemap.RESULT_DATA_KEY");
                    break;
                  // Only this code delivers an address list. The first address is used, and only
                  // when it has both latitude and longitude.
                  case -11:
                    ArrayList<Address> list =
                        resultData.getParcelableArrayList("com.velbevel.googlemap.RESULT_DATA_KEY");
                    if (list != null && !list.isEmpty()) {
                      Address address = list.get(0);
                      if (address.hasLatitude() && address.hasLongitude()) {
                        mCityLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                      }
                    }
                    break;
                }
              }
            };
        startGeoService("encode_by_address", GEO_COUNTRY, countryReceiver,
            mCountryName + " " + info.trim(), 1);
        break;
      case GEO_ADDRESS:
        ResultReceiver addressReceiver =
            new ResultReceiver(new Handler(Looper.getMainLooper())) {
              @Override protected void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                  case -22:
                    resultData.getString("com.velbevel.googlemap.RESULT_DATA_KEY");
                    break;
                  case -11:
                    final ArrayList<Address> list =
                        resultData.getParcelableArrayList("com.velbevel.googlemap.RESULT_DATA_KEY");
                    if (list != null && !list.isEmpty()) {
                      Address address = list.get(0);
                      if (address.hasLatitude() && address.hasLongitude()) {
                        // Uses the first address line when the result has any, otherwise an empty
                        // address string.
                        String info = "";
                        if (address.getMaxAddressLineIndex() >= 0) {
                          info = address.getAddressLine(0);
                        }
                        passOnGeoResult(info, address.getLatitude(), address.getLongitude());
                      }
                    }
                    break;
                }
              }
            };
        startGeoService("encode_by_address", GEO_ADDRESS, addressReceiver,
            mCountryName + " " + info.trim(), 1);
        break;
    }
  }

  // ---------------------------------------- 转换地址坐标 -----------------------------------------
  private void startGeoService(@NonNull String action, @NonNull String eventType,
      @NonNull ResultReceiver receiver, @Nullable String geoInfo, int maxResult) {
    // The application context is used, so the started service does not hold the fragment's
    // activity.
    Intent intent = new Intent(mContext.getApplicationContext(), ParseService.class);
    intent.setAction(action);
    intent.putExtra("event_key", eventType);
    intent.putExtra("com.velbevel.googlemap.RECEIVER", receiver);
    intent.putExtra("location_address", geoInfo);
    intent.putExtra("max_number", maxResult);
    mContext.startService(intent);
  }

  // ---------------------------------------- 获取地理位置 -----------------------------------------
  public void passOnGeoResult(String address, double lat, double lng) {
    setTempAddress(address);
    mBean.setCoord_x(Double.toString(lat));
    mBean.setCoord_y(Double.toString(lng));
  }

  /**
   * Same permission gate as geoCoding, but it opens the place picker. It cancels a pending geocode
   * permission wait first.
   */
  protected void openMapPicker() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      requestPicker();
    } else {
      if (mLocalSub != null && !mLocalSub.isUnsubscribed()) {
        mLocalSub.unsubscribe();
      }
      mPickerSub = mPermission.subscribe(new Action1<Boolean>() {
        @Override public void call(Boolean granted) {
          if (granted) {
            requestPicker();
          }
        }
      });
    }
  }

  private void requestPicker() {
    Log.i(TAG, "requestPicker: ");
    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
    try {
      // The picker result comes back to the fragment with request code 11. If Play services can be
      // repaired, an error dialog is shown; if they are unavailable, a toast explains the problem.
      Intent intent = builder.build(mFragment.getActivity());
      // Start the Intent by requesting a result, identified by a request code.
      mFragment.startActivityForResult(intent, 11);
    } catch (GooglePlayServicesRepairableException e) {
      // ... Handle the exception by allowing the user to update the Google Play services APK
      GooglePlayServicesUtil.showErrorDialogFragment(e.getConnectionStatusCode(),
          mFragment.getActivity(), null, 0, new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
              dialog.dismiss();
            }
          });
    } catch (GooglePlayServicesNotAvailableException unavailable) {
      // ... Handle the exception by displaying a toast with an explanation of the problem
      mToast.showShortToast("您的设备可能没有安装“谷歌服务”或没有成功运行");
    }
  }

  public void displayPickerAddress(String address) {
  }

  // =============================================== 点击事件 ==================================================
  @OnClick({ R.id.btn_publish_commit }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_publish_commit:
        mPostPair.clear();
        mPostPair.put(ApiConfig.mParameter_Id_Key, mBean.getId());
        mPostPair.put(ApiConfig.mParameter_Cat_Id_Key, mBean.getCat_id());
        mPostPair.put(ApiConfig.mParameter_Module_Id_Key, mBean.getModule_id());
        // 标题和内容
        mPostPair.put(ApiConfig.mParameter_Title_Key, mBean.getTitle());
        mPostPair.put(ApiConfig.mParameter_Content_Key, mBean.getContent());
        // 用户和地址城市
        mPostPair.put(ApiConfig.mParameter_Pub_User_Id_Key, mBean.getPub_user_id());
        mPostPair.put(ApiConfig.mParameter_Pub_User_Name_Key, mBean.getPub_user_name());
        mPostPair.put(ApiConfig.mParameter_Ip_Key, mBean.getIp());
        mPostPair.put(ApiConfig.mParameter_Country_Id_Key, mBean.getCountry_id());
        mPostPair.put(ApiConfig.mParameter_City_Id_Key, mBean.getCity_id());
        mPostPair.put(ApiConfig.mParameter_Country_Name_Key, mBean.getCountry_name());
        mPostPair.put(ApiConfig.mParameter_City_Name_Key, mBean.getCity_name());
        // 创建时间和编辑时间
        mPostPair.put(ApiConfig.mParameter_Create_Time_Key, mBean.getCreate_time());
        // Edit time and editor are posted only when editing. For new posts these keys are absent
        // because the map was cleared.
        if (mCurrState) {
          mPostPair.put(ApiConfig.mParameter_Edit_Time_Key, mBean.getEdit_time());
          mPostPair.put(ApiConfig.mParameter_Edit_User_Name_Key, mBean.getEdit_user_name());
        }
        // 联系方式
        mPostPair.put(ApiConfig.mParameter_Link_Man_Key, mBean.getLink_man());
        mPostPair.put(ApiConfig.mParameter_Telephone_Key, mBean.getTelephone());
        mPostPair.put(ApiConfig.mParameter_Email_Key, mBean.getEmail());
        mPostPair.put(ApiConfig.mParameter_QQ_Key, mBean.getQq());
        mPostPair.put(ApiConfig.mParameter_MSN_Key, mBean.getMsn());
        // 坐标
        mPostPair.put(ApiConfig.mParameter_Coord_X_Key, mBean.getCoord_x());
        mPostPair.put(ApiConfig.mParameter_Coord_Y_Key, mBean.getCoord_y());
        break;
    }
  }

  /**
   * mFlag blocks a second submit while one is running and is reset on success, completion and
   * error. On success it shows a message; a new post also drops the cached quota so it is fetched
   * fresh. The activity is then closed.
   */
  public void doPublishInfo(@NonNull Map<String, String> postPair) {
    if (!mFlag) {
      mFlag = true;
      HttpManager.doRequest("ClassifiedInfo", "addAction", postPair)
          .compose(mFragment.<String>getTransformer())
          .subscribe(new SimpleObserver<String>(mToast) {
            @Override public void onNext(String s) {
              printResult(TAG, "ClassifiedInfo addAction", s);
              if (!mCurrState) {
                showTip("已发布");
                SPUtils.remove(ApiConfig.mParameter_Classify_Limit_Key);
              } else {
                // 重置编辑过标志
                mBean.setEdited(false);
                showTip("已保存");
              }
              mFlag = false;
              mFragment.getActivity().finish();
            }

            @Override public void onCompleted() {
              super.onCompleted();
              mFlag = false;
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              mFlag = false;
            }
          });
    }
  }

  /**
   * Same flow as the single-map overload, but sends through doRequestAndPic together with the
   * holder's posted URL list.
   */
  public void doPublishInfo(@NonNull Map<String, String> postPair,
      @NonNull ArrayList<String> urlPaths) {
    if (!mFlag) {
      mFlag = true;
      HttpManager.doRequestAndPic("ClassifiedInfo", "addAction", postPair, mPostedUrls)
          .compose(mFragment.<String>getTransformer())
          .subscribe(new SimpleObserver<String>(mToast) {
            @Override public void onNext(String s) {
              printResult(TAG, "ClassifiedInfo addAction", s);
              if (!mCurrState) {
                showTip("已发布");
                SPUtils.remove(ApiConfig.mParameter_Classify_Limit_Key);
              } else {
                // 重置编辑过标志
                mBean.setEdited(false);
                showTip("已保存");
              }
              mFlag = false;
              mFragment.getActivity().finish();
            }

            @Override public void onCompleted() {
              super.onCompleted();
              mFlag = false;
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              mFlag = false;
            }
          });
    }
  }

  // --------------------------------------------- 验证字符串 ------------------------------------------
  public boolean checkCommonMustWrite() {
    boolean result = false;
    if (TextUtils.isEmpty(mBean.getCountry_id()) || TextUtils.isEmpty(mBean.getCity_id())) {
      showTip("请选择发布地点！");
    } else if (mRule.checkTitle("标题", mBean.getTitle())
        && checkMustWrite("描述", mBean.getContent())) {
      result = true;
    }
    return result;
  }

  /**
   * Needs at least one of telephone, email or QQ; the contact name is not considered. An email, if
   * present, must pass RegularUtils.isEmail.
   */
  public boolean checkOptionalField() {
    boolean result = false;
    if (TextUtils.isEmpty(mBean.getTelephone())
        && TextUtils.isEmpty(mBean.getEmail())
        && TextUtils.isEmpty(mBean.getQq())) {
      showTip(R.string.link_way_at_least_write_one);
    } else if (!TextUtils.isEmpty(mBean.getEmail()) && !RegularUtils.isEmail(mBean.getEmail())) {
      showTip(R.string.sign_in_email_address_error);
    } else {
      result = true;
    }
    return result;
  }

  /**
   * Accepts 6 to 30 characters inclusive. For example, a 5-character value fails with the minimum
   * tip, 30 passes, and 31 fails with the maximum tip. Null counts as too short.
   */
  public boolean checkInfoLength(@NonNull String fieldName, String info) {
    boolean result = false;
    if (TextUtils.isEmpty(info) || (info.length() < 6)) {
      String tip = fieldName.concat(mContext.getString(R.string.info_length_at_least_limit_tip));
      showTip(tip);
    } else if (info.length() > 30) {
      String tip = fieldName.concat(mContext.getString(R.string.info_length_no_more_than_limit_tip));
      showTip(tip);
    } else {
      result = true;
    }
    return result;
  }

  /**
   * Toasts through mToast directly, not through showTip, so it does not check whether the views
   * are still bound.
   */
  public boolean checkMustWrite(@NonNull String fieldName, String info) {
    boolean result = true;
    if (TextUtils.isEmpty(info)) {
      mToast.showShortToast(fieldName.concat(" 为必填项"));
      result = false;
    }
    return result;
  }

  /**
   * Delegates the format rule to RegularUtils and shows the field name plus the rule text when it
   * fails. The methods below follow the same pattern.
   */
  public boolean isFloatNumberTwo(@NonNull String fieldName, String source) {
    boolean result = true;
    if (!RegularUtils.isFloatNumberTwo(source)) {
      mToast.showShortToast(fieldName.concat(" 必须大于0或大于0且小数位最多2位"));
      result = false;
    }
    return result;
  }

  public boolean isFloatNumberThree(@NonNull String fieldName, String source) {
    boolean result = true;
    if (!RegularUtils.isFloatNumberThree(source)) {
      mToast.showShortToast(fieldName.concat(" 必须大于0或大于0且小数位最多3位"));
      result = false;
    }
    return result;
  }

  public boolean isIntegerLessThanTen(@NonNull String fieldName, String source) {
    boolean result = true;
    if (!RegularUtils.isIntegerLessThanTen(source)) {
      mToast.showShortToast(fieldName.concat(" 必须是大于0的整数不超过10位"));
      result = false;
    }
    return result;
  }

  public boolean isIntegerLessThanThree(@NonNull String fieldName, String source) {
    boolean result = true;
    if (!RegularUtils.isIntegerLessThanThree(source)) {
      mToast.showShortToast(fieldName.concat(" 必须是大于0的整数不超过3位"));
      result = false;
    }
    return result;
  }

  public boolean isAge(@NonNull String fieldName, String source) {
    boolean result = true;
    if (!RegularUtils.isAge(source)) {
      mToast.showShortToast(fieldName.concat(" 必须是200以内的整数"));
      result = false;
    }
    return result;
  }

  /**
   * Spinner adapter from a string-array resource, using the publish item and dropdown layouts.
   */
  public ArrayAdapter<CharSequence> createAdapter(@ArrayRes int data) {
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext, data,
        R.layout.publish_spinner_item);
    adapter.setDropDownViewResource(R.layout.publish_spinner_dropdown_item);
    return adapter;
  }

  /**
   * Removes every square bracket, not only the outer ones. For example, "[a, b]" becomes "a, b".
   */
  public String getRealStr(String urlArray) {
    return urlArray.replace("[", "").replace("]", "").trim();
  }

  /**
   * String tips are shown as text and Integer tips as string resource ids; any other type is
   * ignored. Nothing is shown once unBinder has run.
   */
  public void showTip(Object tip) {
    if (mUnbinder != null && mToast != null) {
      if (tip instanceof String) {
        mToast.showShortToast(tip.toString());
      } else if (tip instanceof Integer) {
        mToast.showShortToastByRes((Integer) tip);
      }
    }
  }
}
