/*
 * Edits the signed-in user's profile, starting from two JSON strings cached in SPUtils: a short
 * digest that supplies the avatar and nickname, and a full profile that supplies the editable
 * fields. init parses both and fills the views, and the listeners it installs write each edit back
 * into mFullProfile. Nothing reaches the server until Save posts those fields and stores
 * mFullEntity again. The country spinner drives setCityAdapter, which reads a per-country city
 * list from the cache or fetches it first. Avatar uploads return through onActivityResult, and
 * logout clears the cache and posts a sticky ExitEvent. EventBus is registered only between
 * onStart and onStop, and a sticky nickname UpdateEvent rebuilds the screen by calling init again.
 */
package com.quaralin.ybirdsclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.aigestudio.datepicker.bizs.themes.DPTManager;
import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;
import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.RxBaseActivity;
import com.quaralin.ybirdsclient.adapter.CountryCityListAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.ProgressBean;
import com.quaralin.ybirdsclient.common.ProgressSimpleListener;
import com.quaralin.ybirdsclient.common.RequestBodyWrapper;
import com.quaralin.ybirdsclient.common.SimpleObserver;
import com.quaralin.ybirdsclient.common.SimpleOnItemSelectedListener;
import com.quaralin.ybirdsclient.common.SimpleTextWatcher;
import com.quaralin.ybirdsclient.domain.model.bean.entity.AvatarEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CountryCityListEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.UserDigestEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.UserFullEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ExitEvent;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.SignUpEvent;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.UpdateEvent;
import com.quaralin.ybirdsclient.http.HttpManager;
import com.quaralin.ybirdsclient.utils.ActivityUtils;
import com.quaralin.ybirdsclient.utils.DPThemeCustom;
import com.quaralin.ybirdsclient.utils.DateHelper;
import com.quaralin.ybirdsclient.utils.ImageConfigBuilder;
import com.quaralin.ybirdsclient.utils.SPUtils;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The network calls here use the inherited mGson, mPostPairs and mToast, and each is bound to end
 * when the activity pauses.
 */
public class PersonalInfoActivity extends RxBaseActivity<String> {

    @BindView(R.id.btn_sign_up_back)
    ImageButton mBack;
    @BindView(R.id.tv_nick_name)
    TextView mNickName;
    @BindView(R.id.tv_save)
    TextView mSave;
    @BindView(R.id.img_avatar)
    ShapedImageView mAvatar;
    @BindView(R.id.tv_birthday)
    TextView mBirthday;
    @BindView(R.id.rb_gender_male)
    RadioButton mMale;
    @BindView(R.id.rb_gender_female)
    RadioButton mFemale;
    @BindView(R.id.rb_private)
    RadioButton mPrivate;
    @BindView(R.id.sp_country)
    Spinner mSpCountry;
    @BindView(R.id.sp_city)
    Spinner mSpCity;
    @BindView(R.id.btn_exit)
    Button mBtnExit;
    @BindView(R.id.et_qq)
    EditText mEtQq;
    @BindView(R.id.et_fb)
    EditText mEtFb;
    @BindView(R.id.rg_personal_info_gender)
    RadioGroup mGender;
    private Unbinder mUnbinder;

    /**
     * The raw digest JSON, its parsed entity and that entity's profile; after an avatar upload
     * mDigestEntity is serialized again, so it must stay loaded for the new avatar URL to be
     * cached.
     */
    private String mDigest;
    private UserDigestEntity mDigestEntity;
    private UserDigestEntity.Profile mDigestProfile;

    /**
     * mFullProfile comes from mFullEntity.getData(), and the listeners edit it; Save sends its
     * fields and stores mFullEntity as JSON.
     */
    private String mFull;
    private UserFullEntity mFullEntity;
    private UserFullEntity.Profile mFullProfile;

    /**
     * Placeholder drawable id, chosen from the gender in init; it is 0 until that branch runs.
     */
    private int mAvatarPlace;

    /**
     * The country most recently passed to setCityAdapter; the fetch callback reloads this id
     * rather than its own, so the latest selection wins.
     */
    private String mCountryId;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_personal_info);
        // Binding must follow setContentView so the views exist, and init needs the bound fields.
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because onUpdateEvent is sticky, an UpdateEvent posted while this screen was stopped is
        // delivered when it registers here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs from onCreate and again from onUpdateEvent, so every step must cope with running more
     * than once on the same views.
     */
    private void init() {
        // An empty default means no digest is cached, and the whole avatar and nickname block is
        // skipped.
        mDigest = SPUtils.getString(ApiConfig.mParameter_User_Profile_Short_Key, "");
        if (!TextUtils.isEmpty(mDigest)) {
            mDigestEntity = mGson.fromJson(mDigest, UserDigestEntity.class);
            mDigestProfile = mDigestEntity.getData();
            String avatarUrl = mDigestProfile.getAvatar();
            // Memory and disk caching are both turned off, so each call loads the avatar URL again
            // instead of showing a cached bitmap.
            Glide.with(this)
                    .load(avatarUrl)
                    .asBitmap()
                    .placeholder(mAvatarPlace)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mAvatar);
            // A flag of "1" shows a prompt and makes the label open UpdateNickNameActivity; any
            // other flag shows the nickname and clears the listener that an earlier init may have
            // set.
            if ("1".equals(mDigestProfile.getFlag())) {
                mNickName.setText("单击添加用户名");
                mNickName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.skip(PersonalInfoActivity.this
                                , UpdateNickNameActivity.class);
                    }
                });
            } else {
                mNickName.setText(mDigestProfile.getNickname());
                mNickName.setOnClickListener(null);
            }
        }

        // Without a cached full profile mFullProfile stays null, and the Save and gender handlers
        // then do nothing because of their null checks.
        mFull = SPUtils.getString(ApiConfig.mParameter_User_Profile_Full_Key, "");
        if (!TextUtils.isEmpty(mFull)) {
            mFullEntity = mGson.fromJson(mFull, UserFullEntity.class);
            mFullProfile = mFullEntity.getData();

            // The birthday label is only changed by the date picker (or by init), and this watcher
            // copies that text into the profile.
            mBirthday.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    mFullProfile.setBirthday(getInputContent(s));
                }
            });

            // The switch below assigns each spinner position a fixed id and name, so the order of
            // country_array must match it.
            ArrayAdapter<CharSequence> countryAdapter = ArrayAdapter
                    .createFromResource(this, R.array.country_array
                            , R.layout.publish_spinner_item);
            countryAdapter.setDropDownViewResource(R.layout.publish_spinner_dropdown_item);
            mSpCountry.setAdapter(countryAdapter);
            mSpCountry.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 1 gives countryId "6"; if the stored country differs from that name
                    // it is overwritten and setCityAdapter("6") runs. Positions above 2 leave both
                    // strings empty.
                    String countryId = "";
                    String countryName = "";
                    switch (position) {
                        case 0:
                            countryId = "1";
                            countryName = "英国";
                            break;
                        case 1:
                            countryId = "6";
                            countryName = "美国";
                            break;
                        case 2:
                            countryId = "7";
                            countryName = "爱尔兰";
                            break;
                        default:
                            break;
                    }

                    // The stored country is compared with the selected name; a different or empty
                    // stored country is replaced and its cities reloaded, otherwise cities load
                    // only when no city adapter exists yet.
                    String currCountryId = mFullProfile.getLivingCountry();
                    if (!countryName.equals(currCountryId)) {
                        mFullProfile.setLivingCountry(countryName);
                        setCityAdapter(countryId);
                    } else {
                        if (mSpCity.getAdapter() == null) {
                            setCityAdapter(countryId);
                        }
                    }
                }
            });
            mSpCity.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Items come from CountryCityListAdapter, so each one is cast to DataBean, and
                    // only its name is stored.
                    Object nItem = parent.getAdapter().getItem(position);
                    if (nItem != null) {
                        CountryCityListEntity.DataBean nBean = (CountryCityListEntity.DataBean) nItem;
                        mFullProfile.setLivingCity(nBean.getName());
                    }
                }
            });

            // These watchers also fire when init fills the fields with setText, writing the same
            // values back into the profile.
            mEtQq.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    mFullProfile.setQq(getInputContent(s));
                }
            });

            mEtFb.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    mFullProfile.setFacebook(getInputContent(s));
                }
            });

            // Checking a radio button here fires onCheckedChanged, which leaves the gender alone
            // because the button text already matches it. An empty gender checks no button.
            if (!TextUtils.isEmpty(mFullProfile.getGender())) {
                if ("男".equals(mFullProfile.getGender())) {
                    mMale.setChecked(true);
                    mAvatarPlace = R.mipmap.index_my_header_default_male;
                } else if ("女".equals(mFullProfile.getGender())) {
                    mFemale.setChecked(true);
                    mAvatarPlace = R.mipmap.index_my_header_default_female;
                } else {
                    mPrivate.setChecked(true);
                    mAvatarPlace = R.drawable.personal_info_default_avatar;
                }
            } else {
                mAvatarPlace = R.drawable.personal_info_default_avatar;
            }

            // An empty stored birthday leaves the label's layout text in place.
            if(!TextUtils.isEmpty(mFullProfile.getBirthday())) {
                mBirthday.setText(mFullProfile.getBirthday());
            }

            // The stored country name is looked up in the same array the spinner shows. If it is
            // found, selecting it lets the spinner listener load the cities; otherwise the cities
            // for ApiConfig.COUNTRY_ID are loaded directly.
            List<String> CountryList = Arrays.asList(getResources()
                    .getStringArray(R.array.country_array));
            int countryIndex = CountryList.indexOf(mFullProfile.getLivingCountry());
            if (countryIndex != -1) {
                mSpCountry.setSelection(countryIndex);
            } else {
                setCityAdapter(ApiConfig.COUNTRY_ID);
            }

            // This only works when setCityAdapter found the list in the cache and created the
            // adapter synchronously; after a network fetch the selection happens inside
            // setCityAdapter instead.
            SpinnerAdapter nAdapter = mSpCity.getAdapter();
            if (nAdapter != null) {
                CountryCityListAdapter cityAdapter = (CountryCityListAdapter) nAdapter;
                List<CountryCityListEntity.DataBean> citList = cityAdapter.getBeanList();
                if (citList != null && !citList.isEmpty()
                        && !TextUtils.isEmpty(mFullProfile.getLivingCity())) {
                    int len = citList.size();
                    // A name that equals or contains the stored city matches, and the loop does
                    // not stop, so the last match is selected: if two names contain it, the later
                    // index wins.
                    for (int i = 0; i < len; i++) {
                        if (citList.get(i).getName().equals(mFullProfile.getLivingCity())
                                || citList.get(i).getName().contains(mFullProfile.getLivingCity())) {
                            mSpCity.setSelection(i);
                        }
                    }
                }
            }

            mEtQq.setText(mFullProfile.getQq());

            mEtFb.setText(mFullProfile.getFacebook());
        }
    }

    /**
     * The cache key is "prefix_cache_" plus the id. A miss posts City/getListByCountry, and a
     * non-empty reply is cached before this method is called again, which then takes the cache
     * branch. A cached list with null or empty data returns early and leaves the previous
     * country's cities in place.
     */
    private void setCityAdapter(final String countryId) {
        mCountryId = countryId;
        // city lists are cached per country; fetch and cache them when missing
        String cacheCityList = SPUtils.getString("prefix_cache_" + countryId, "");
        if (!TextUtils.isEmpty(cacheCityList)) {
            CountryCityListEntity entity = new Gson()
                    .fromJson(cacheCityList, CountryCityListEntity.class);
            List<CountryCityListEntity.DataBean> data = entity.getData();
            if (data == null || data.isEmpty()) {
                return;
            }
            CountryCityListAdapter listAdapter;
            SpinnerAdapter adapter = mSpCity.getAdapter();
            // An existing adapter gets the new list instead of being replaced, so the spinner
            // keeps the same adapter instance.
            if (adapter != null) {
                listAdapter = (CountryCityListAdapter) adapter;
                listAdapter.setBeanList(data);
            } else {
                listAdapter = new CountryCityListAdapter(data);
                mSpCity.setAdapter(listAdapter);
            }
            String livingCity = mFullProfile.getLivingCity();
            if (!TextUtils.isEmpty(livingCity)) {
                int len = data.size();
                for (int i = 0; i < len; i++) {
                    if (livingCity.equals(data.get(i).getName())
                            || data.get(i).getName().contains(livingCity)) {
                        mSpCity.setSelection(i);
                    }
                }
            }
        } else {
            // mPostPairs is shared by every request, so it is cleared first to keep keys from an
            // earlier call out of this one.
            mPostPairs.clear();
            mPostPairs.put("countryId", countryId);
            HttpManager.doRequest("City", "getListByCountry", mPostPairs)
                    .compose(this.<String>bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe(new SimpleObserver<String>(mToast) {
                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                SPUtils.put("prefix_cache_" + countryId, s);
                                setCityAdapter(mCountryId);
                            }
                        }
                    });
        }
    }

    /**
     * Guards against a null Editable by returning an empty string.
     */
    private String getInputContent(Editable s) {
        return s != null ? s.toString() : "";
    }

    @OnClick({R.id.btn_sign_up_back, R.id.tv_save
            , R.id.img_avatar, R.id.tv_birthday, R.id.btn_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Only six fields are posted: the avatar and nickname have their own flows. If no
                // full profile was loaded, Save does nothing.
                if (mFullProfile != null) {
                    mPostPairs.clear();
                    mPostPairs.put("gender", mFullProfile.getGender());
                    mPostPairs.put("birthday", mFullProfile.getBirthday());
                    mPostPairs.put("livingCountry", mFullProfile.getLivingCountry());
                    mPostPairs.put("livingCity", mFullProfile.getLivingCity());
                    mPostPairs.put("qq", mFullProfile.getQq());
                    mPostPairs.put("facebook", mFullProfile.getFacebook());

                    HttpManager.doRequest("Member", "updatePerInfoAction", mPostPairs)
                            .compose(this.<String>bindUntilEvent(ActivityEvent.PAUSE))
                            .subscribe(new SimpleObserver<String>(mToast) {
                                @Override
                                public void onNext(String s) {
                                    // The server's msg is only shown in a toast. The local copy is
                                    // overwritten and the refresh event is posted even when the
                                    // reply cannot be parsed.
                                    try {
                                        JSONObject jObject = new JSONObject(s);
                                        mToast.showShortToast(jObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    SPUtils.put(ApiConfig.mParameter_User_Profile_Full_Key
                                            , mGson.toJson(mFullEntity));
                                    // Tells other screens that profile data changed.
                                    SignUpEvent.postSignUpEvent("user_avatar_refresh");
                                }
                            });
                }
                break;
            case R.id.img_avatar:
                // Single selection with cropping and a camera option; the chosen path arrives in
                // onActivityResult.
                ImageConfig imgConfig = ImageConfigBuilder.getBaseBuilder(this)
                        .crop()
                        .singleSelect()
                        .showCamera()
                        .build();
                ImageSelector selector = new ImageSelector(imgConfig);
                selector.open(this);
                break;
            case R.id.tv_birthday:
                // The dialog is shown before its window content is replaced with the picker.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                // The calendar theme is set on the DPTManager singleton before the picker is
                // created.
                DPTManager.getInstance().initCalendar(new DPThemeCustom());
                final DatePicker picker = new DatePicker(this);
                GregorianCalendar gregorian = DateHelper.getGregorian();
                // Calendar.MONTH is zero-based and the picker takes 1 to 12, so January is 0 + 1 =
                // 1.
                picker.setDate(gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH) + 1);
                picker.setMode(DPMode.SINGLE);
                picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(String date) {
                        // Setting the text triggers the birthday watcher, which stores the date in
                        // mFullProfile.
                        mBirthday.setText(date);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setContentView(picker, params);
                dialog.getWindow().setGravity(Gravity.CENTER);
                break;
            case R.id.btn_exit:
                // The reply is parsed before anything is cleared. The profiles are removed before
                // data.refreshToken is read, so if that field is missing the caches are already
                // gone but the token stays, no event is posted and the screen stays open.
                HttpManager.doRequest("Member", "logOff")
                        .compose(this.<String>bindUntilEvent(ActivityEvent.PAUSE))
                        .subscribe(new SimpleObserver<String>(mToast) {
                            @Override
                            public void onNext(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        JSONObject jObject = new JSONObject(s);
                                        SPUtils.remove(ApiConfig.mParameter_User_Profile_Short_Key);
                                        SPUtils.remove(ApiConfig.mParameter_User_Profile_Full_Key);
                                        HttpManager.updateToken(jObject.getJSONObject("data")
                                                .getString("refreshToken"));
                                        // This sticky ExitEvent is the same one the back button
                                        // posts.
                                        EventBus.getDefault().postSticky(new ExitEvent("detach"));
                                        finish();
                                    } catch (JSONException e) {
                                        e.fillInStackTrace().printStackTrace();
                                    }
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Only the newly checked button is handled; the unchecked sibling also calls in with false.
     * Each button's label is compared with the stored gender, and the matching code is set when
     * they differ.
     */
    @OnCheckedChanged({R.id.rb_gender_male, R.id.rb_gender_female, R.id.rb_private})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && mFullProfile != null) {
            switch (buttonView.getId()) {
                case R.id.rb_gender_male:
                    if (!buttonView.getText().equals(mFullProfile.getGender())) {
                        mFullProfile.setGender("男");
                    }
                    break;
                case R.id.rb_gender_female:
                    if (!buttonView.getText().equals(mFullProfile.getGender())) {
                        mFullProfile.setGender("女");
                    }
                    break;
                case R.id.rb_private:
                    if (!buttonView.getText().equals(mFullProfile.getGender())) {
                        mFullProfile.setGender("不公开");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Only the nickname refresh action is handled. The sticky event is removed after init so
        // that the next registration does not deliver it again.
        if (event != null && "user_nick_name_refresh".equals(event.mAction)) {
            init();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code accepts only request code 2 with RESULT_OK, and only the first path is used
        // because the selector allows a single image.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null) {
                final String path = paths.get(0);
                MediaType type = MediaType.parse("image/*");
                File imgFile = new File(path);
                // The wrapper reports upload progress to ProgressCallback while the file is sent
                // as the "avatar" form field.
                RequestBody wrapper = new RequestBodyWrapper(RequestBody.create(type, imgFile)
                        , new ProgressCallback());
                MultipartBody.Part part = MultipartBody.Part.createFormData("avatar"
                        , imgFile.getName(), wrapper);
                mToast.showShortToast("头像上传中...");
                HttpManager.doUpload("Member", "updateAvatarAction", part)
                        .compose(this.<String>bindUntilEvent(ActivityEvent.PAUSE))
                        .subscribe(new SimpleObserver<String>(mToast) {
                            @Override
                            public void onNext(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    mToast.showShortToast("头像上传成功");

                                    printResult(TAG, "updateAvatarAction", s);
                                    // The local file is shown at once instead of loading the URL
                                    // the server returned.
                                    Glide.with(PersonalInfoActivity.this)
                                            .load(path)
                                            .asBitmap()
                                            .atMost()
                                            .into(mAvatar);

                                    // The returned avatar URL goes into the cached digest, so the
                                    // next init loads it; this is skipped when no digest was
                                    // loaded.
                                    AvatarEntity entity = mGson.fromJson(s, AvatarEntity.class);
                                    if (entity != null && mDigestEntity != null) {
                                        UserDigestEntity.Profile profile = mDigestEntity.getData();
                                        profile.setAvatar(entity.getData().getAvatar());
                                        String shortInfo = mGson.toJson(mDigestEntity);
                                        SPUtils.put(ApiConfig.mParameter_User_Profile_Short_Key, shortInfo);
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings created in onCreate.
        mUnbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The sticky ExitEvent is posted after the default back handling.
        EventBus.getDefault().postSticky(new ExitEvent("detach"));
    }

    /**
     * A static nested class holds no reference to the activity; it logs the byte count from the
     * ProgressBean carried in msg.obj.
     */
    public static class ProgressCallback extends ProgressSimpleListener {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null && msg.obj != null) {
                ProgressBean progress = (ProgressBean) msg.obj;
                Log.i(TAG, "up avatar progress => " + progress.getCurrBytes());
            }
        }
    }

    private static final String TAG = "PersonalInfoActivity";
}
