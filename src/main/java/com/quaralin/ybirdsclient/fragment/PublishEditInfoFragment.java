/*
 * Shows the form for publishing a new listing or editing an existing one, choosing one of many
 * layouts and view holders by module id. init reads the action ("add" or "edit") and from it the
 * module id, plus either a second-level menu item or an existing record. onCreateView then
 * inflates the matching layout, builds its holder with this fragment and the view, and seeds it
 * with a fresh entity or the passed record. The holder is stored in the shared base reference and,
 * where its type allows, in the address, picture+address or picture references, so that callbacks
 * can reach it without knowing its concrete class. onActivityResult hands picked image paths to
 * ImageCompressHandler with this fragment as callback, whose onResult feeds the picture holder,
 * and sends place-picker results to the base holder; onDestroyView unbinds that holder.
 */
package com.quaralin.ybirdsclient.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID11RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID12RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID13RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID14RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID15RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID16RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID17RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID18RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID19RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID1RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID20RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID23RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID24RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID25RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID26RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID27RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID28RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID29RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID2RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID30RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID31RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID32RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID3RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID4RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID5RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID6RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID7RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID8RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ModuleID9RecordEntity;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleIdCommonAddressHolder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleIdCommonHolder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleIdCommonPicAddressHolder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleIdCommonPicHolder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_11_33_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_12_34_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_13_35_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_14_36_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_15_37_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_16_38_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_17_39_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_18_40_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_19_21_41_43_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_1_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_20_22_42_44_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_23_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_24_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_25_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_26_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_27_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_28_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_29_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_2_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_30_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_31_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_32_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_3_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_4_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_5_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_6_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_7_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_8_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.ModuleId_9_10_Holder;
import com.quaralin.ybirdsclient.domain.model.bean.pojo.PicPath;
import com.quaralin.ybirdsclient.utils.ImageCompressHandler;
import com.quaralin.ybirdsclient.utils.ToastUtils;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;

/**
 * 信息发布_编辑具体资料页面
 */
public class PublishEditInfoFragment extends RxBaseFragment<String> implements ImageCompressHandler.CompressCallback {

    /**
     * Tag for the log line written in init when an add action resolves its module id.
     */
    private static final String TAG = "PublishEditInfoFragment";

    /**
     * Module id that selects the case in onCreateView; init sets it from the menu item for "add"
     * or from the arguments for "edit". It stays "" when the action is neither, which matches no
     * case, so onCreateView then returns a null view.
     */
    private String mModuleId = "";
    /**
     * The bundle init read from, kept so onSaveInstanceState can copy all of it into the saved
     * state and a recreated instance can run init on the same keys.
     */
    private Bundle mData;
    private ToastUtils mToast;
    /**
     * Holds "add" or "edit" when recognized; it is read with a "" default, so the equals checks in
     * onCreateView and the switch in init do not see a missing key as null.
     */
    private String mAction;
    /**
     * Menu item used only on the "add" path: it supplies the module id, and the cat_id and
     * module_id written into a new entity. It stays null on "edit".
     */
    private ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu mSecondMenu;
    /**
     * Record passed in for the "edit" path, typed Object because its class depends on the module;
     * each case in onCreateView uses it only after an instanceof check against that module's
     * entity class.
     */
    private Object mRecord;

    // id=1 的view holder
    private ModuleId_1_Holder mId_1_Holder;
    /**
     * Module-specific holders. Only the one for the matched case is created, and the rest stay
     * null. A holder named with several ids, for example mId_9_10_Holder, serves every module id
     * in its name.
     */
    private ModuleId_2_Holder mId_2_Holder;
    private ModuleId_24_Holder mId_24_Holder;
    private ModuleId_3_Holder mId_3_Holder;
    private ModuleId_4_Holder mId_4_Holder;
    private ModuleId_26_Holder mId_26_Holder;
    private ModuleId_5_Holder mId_5_Holder;
    private ModuleId_6_Holder mId_6_Holder;
    private ModuleId_28_Holder mId_28_Holder;
    private ModuleId_7_Holder mId_7_Holder;
    private ModuleId_8_Holder mId_8_Holder;
    private ModuleId_9_10_Holder mId_9_10_Holder;
    private ModuleId_11_33_Holder mId_11_33_Holder;
    private ModuleId_12_34_Holder mId_12_34_Holder;
    private ModuleId_13_35_Holder mId_13_35_Holder;
    private ModuleId_14_36_Holder mId_14_36_Holder;
    private ModuleId_15_37_Holder mId_15_37_Holder;
    private ModuleId_16_38_Holder mId_16_38_Holder;
    private ModuleId_17_39_Holder mId_17_39_Holder;
    private ModuleId_18_40_Holder mId_18_40_Holder;
    private ModuleId_19_21_41_43_Holder mId_19_21_41_43_Holder;
    private ModuleId_20_22_42_44_Holder mId_20_22_42_44_Holder;
    private ModuleId_23_Holder mId_23_Holder;
    private ModuleId_25_Holder mId_25_Holder;
    private ModuleId_27_Holder mId_27_Holder;
    private ModuleId_29_Holder mId_29_Holder;
    private ModuleId_30_Holder mId_30_Holder;
    private ModuleId_31_Holder mId_31_Holder;
    private ModuleId_32_Holder mId_32_Holder;

    // 地址ViewHolder(共用)
    private ModuleIdCommonAddressHolder mCommonAddressHolder;

    // 图片+地址ViewHolder(共用)
    private ModuleIdCommonPicAddressHolder mCommonPicAddressHolder;

    // 图片ViewHolder(共用)
    private ModuleIdCommonPicHolder mCommonPicHolder;

    // ViewHolder 基类
    private ModuleIdCommonHolder mCommonHolder;

    /**
     * Empty public constructor that the framework uses when it recreates the fragment; state comes
     * from the arguments set by newInstance, not from constructor parameters.
     */
    public PublishEditInfoFragment() {
    }

    /**
     * Arguments take precedence; savedInstanceState is used only when no arguments were set, and
     * it then holds the keys onSaveInstanceState copied from mData. init has to run here, before
     * onCreateView, because the switch there depends on mModuleId, mAction, mSecondMenu and
     * mRecord.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getArguments() != null ? getArguments() : savedInstanceState);
    }

    /**
     * Builds the form for mModuleId. Each matching case follows the same steps: inflate the
     * module's layout without attaching it, construct its holder with this fragment and the view,
     * point the shared holder references at it, then seed it. On "add" the holder gets a new
     * entity whose DataBean carries cat_id and module_id from mSecondMenu, with false as the flag;
     * on "edit" it gets mRecord with true. An add without a menu item, an edit whose record has
     * another class, or any other action leaves the holder without an entity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stays null when mModuleId matches no case, and that null is returned as the fragment's
        // view.
        View nContentView = null;
        int nLayoutId;

        // Ids are compared as strings, and cases that share a holder list each id, so "33" takes
        // the same branch as "11". Only one branch runs, so only the shared references assigned in
        // that branch are non-null afterwards.
        switch (mModuleId) {
            // Module 1 has a base-only holder: just mCommonHolder is set, so the address,
            // picture+address and picture references stay null for this form.
            case "1":
                nLayoutId = R.layout.publish_module_id_1_layout;
                // Passing container supplies layout parameters, while false leaves attaching the
                // view to the fragment manager once onCreateView returns it.
                nContentView = inflater.inflate(nLayoutId, container, false);

                // The holder receives this fragment as well as its view, which gives it the public
                // accessors further down. mCommonHolder is set in every matching case, so
                // onDestroyView and place results reach the holder whatever the module.
                mId_1_Holder = new ModuleId_1_Holder(this, nContentView);
                mCommonHolder = mId_1_Holder;

                // For "add", the entity starts empty except for two ids copied from the menu item:
                // cat_id equals the item's id, and module_id equals its module_id, the same value
                // init stored in mModuleId that selected this case.
                if ("add".equals(mAction)) {
                    ModuleID1RecordEntity nEntity = new ModuleID1RecordEntity();
                    ModuleID1RecordEntity.DataBean nBean = new ModuleID1RecordEntity.DataBean();
                    // On the add path, mModuleId can only match a case when init found a menu
                    // item, so this check passes whenever the branch is reached through init.
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        // setEntity receives false for a freshly built entity and true at the edit
                        // call below for a passed-in record.
                        mId_1_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    // An edit record of a different entity class is skipped rather than cast, so
                    // the form shows no data and no ClassCastException occurs.
                    if (mRecord instanceof ModuleID1RecordEntity) {
                        mId_1_Holder.setEntity((ModuleID1RecordEntity) mRecord, true);
                    }
                }
                break;
            // The module 2 holder is also an address holder, so it becomes mCommonAddressHolder as
            // well as mCommonHolder; it is not assigned to either picture reference.
            case "2":
                nLayoutId = R.layout.publish_module_id_2_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_2_Holder = new ModuleId_2_Holder(this, nContentView);
                mCommonAddressHolder = mId_2_Holder;
                mCommonHolder = mId_2_Holder;

                if ("add".equals(mAction)) {
                    ModuleID2RecordEntity nEntity = new ModuleID2RecordEntity();
                    ModuleID2RecordEntity.DataBean nBean = new ModuleID2RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_2_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID2RecordEntity) {
                        mId_2_Holder.setEntity((ModuleID2RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 24 sets the same two references as module 2: address and base.
            case "24":
                nLayoutId = R.layout.publish_module_id_24_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_24_Holder = new ModuleId_24_Holder(this, nContentView);
                mCommonAddressHolder = mId_24_Holder;
                mCommonHolder = mId_24_Holder;

                if ("add".equals(mAction)) {
                    ModuleID24RecordEntity nEntity = new ModuleID24RecordEntity();
                    ModuleID24RecordEntity.DataBean nBean = new ModuleID24RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_24_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID24RecordEntity) {
                        mId_24_Holder.setEntity((ModuleID24RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 3 also sets only the address reference besides the base one.
            case "3":
                nLayoutId = R.layout.publish_module_id_3_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_3_Holder = new ModuleId_3_Holder(this, nContentView);

                mCommonAddressHolder = mId_3_Holder;
                mCommonHolder = mId_3_Holder;

                if ("add".equals(mAction)) {
                    ModuleID3RecordEntity nEntity = new ModuleID3RecordEntity();
                    ModuleID3RecordEntity.DataBean nBean = new ModuleID3RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_3_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID3RecordEntity) {
                        mId_3_Holder.setEntity((ModuleID3RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 4, like module 1, sets only the base reference.
            case "4":
                nLayoutId = R.layout.publish_module_id_4_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_4_Holder = new ModuleId_4_Holder(this, nContentView);
                mCommonHolder = mId_4_Holder;

                if ("add".equals(mAction)) {
                    ModuleID4RecordEntity nEntity = new ModuleID4RecordEntity();
                    ModuleID4RecordEntity.DataBean nBean = new ModuleID4RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_4_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID4RecordEntity) {
                        mId_4_Holder.setEntity((ModuleID4RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 26 sets only the base reference.
            case "26":
                nLayoutId = R.layout.publish_module_id_26_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_26_Holder = new ModuleId_26_Holder(this, nContentView);
                mCommonHolder = mId_26_Holder;

                if ("add".equals(mAction)) {
                    ModuleID26RecordEntity nEntity = new ModuleID26RecordEntity();
                    ModuleID26RecordEntity.DataBean nBean = new ModuleID26RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_26_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID26RecordEntity) {
                        mId_26_Holder.setEntity((ModuleID26RecordEntity) mRecord, true);
                    }
                }
                break;
            // The module 5 holder is assigned to the picture+address, picture and base references.
            // It therefore receives compressed images through onResult and place-picker results
            // through mCommonHolder.
            case "5":
                nLayoutId = R.layout.publish_module_id_5_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_5_Holder = new ModuleId_5_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_5_Holder;
                mCommonPicHolder = mId_5_Holder;
                mCommonHolder = mId_5_Holder;

                if ("add".equals(mAction)) {
                    ModuleID5RecordEntity nEntity = new ModuleID5RecordEntity();
                    ModuleID5RecordEntity.DataBean nBean = new ModuleID5RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_5_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID5RecordEntity) {
                        mId_5_Holder.setEntity((ModuleID5RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 6 sets the same three references as module 5.
            case "6":
                nLayoutId = R.layout.publish_module_id_6_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_6_Holder = new ModuleId_6_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_6_Holder;
                mCommonPicHolder = mId_6_Holder;
                mCommonHolder = mId_6_Holder;

                if ("add".equals(mAction)) {
                    ModuleID6RecordEntity nEntity = new ModuleID6RecordEntity();
                    ModuleID6RecordEntity.DataBean nBean = new ModuleID6RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_6_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID6RecordEntity) {
                        mId_6_Holder.setEntity((ModuleID6RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 28 also sets the picture+address, picture and base references.
            case "28":
                nLayoutId = R.layout.publish_module_id_28_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_28_Holder = new ModuleId_28_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_28_Holder;
                mCommonPicHolder = mId_28_Holder;
                mCommonHolder = mId_28_Holder;

                if ("add".equals(mAction)) {
                    ModuleID28RecordEntity nEntity = new ModuleID28RecordEntity();
                    ModuleID28RecordEntity.DataBean nBean = new ModuleID28RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_28_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID28RecordEntity) {
                        mId_28_Holder.setEntity((ModuleID28RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 7 sets only the base reference.
            case "7":
                nLayoutId = R.layout.publish_module_id_7_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);
                mId_7_Holder = new ModuleId_7_Holder(this, nContentView);

                mCommonHolder = mId_7_Holder;

                if ("add".equals(mAction)) {
                    ModuleID7RecordEntity nEntity = new ModuleID7RecordEntity();
                    ModuleID7RecordEntity.DataBean nBean = new ModuleID7RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_7_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID7RecordEntity) {
                        mId_7_Holder.setEntity((ModuleID7RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 8 sets the picture+address, picture and base references.
            case "8":
                nLayoutId = R.layout.publish_module_id_8_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_8_Holder = new ModuleId_8_Holder(this, nContentView);
                mCommonPicAddressHolder = mId_8_Holder;
                mCommonPicHolder = mId_8_Holder;
                mCommonHolder = mId_8_Holder;

                if ("add".equals(mAction)) {
                    ModuleID8RecordEntity nEntity = new ModuleID8RecordEntity();
                    ModuleID8RecordEntity.DataBean nBean = new ModuleID8RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_8_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID8RecordEntity) {
                        mId_8_Holder.setEntity((ModuleID8RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "9" and "10" share one layout and holder, and both seed it with
            // ModuleID9RecordEntity; an edit record for either id is accepted only if it is of
            // that class.
            case "9":
            case "10":
                nLayoutId = R.layout.publish_module_id_9_10_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_9_10_Holder = new ModuleId_9_10_Holder(this, nContentView);
                // Picture-only: mCommonPicHolder and mCommonHolder are set, but not the
                // picture+address reference.
                mCommonPicHolder = mId_9_10_Holder;
                mCommonHolder = mId_9_10_Holder;

                if ("add".equals(mAction)) {
                    ModuleID9RecordEntity nEntity = new ModuleID9RecordEntity();
                    ModuleID9RecordEntity.DataBean nBean = new ModuleID9RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_9_10_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID9RecordEntity) {
                        mId_9_10_Holder.setEntity((ModuleID9RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "11" and "33" share this branch and build or accept ModuleID11RecordEntity; the
            // holder is an address holder and takes no picture results.
            case "11":
            case "33":
                nLayoutId = R.layout.publish_module_id_11_33_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);
                mId_11_33_Holder = new ModuleId_11_33_Holder(this, nContentView);

                mCommonAddressHolder = mId_11_33_Holder;
                mCommonHolder = mId_11_33_Holder;

                if ("add".equals(mAction)) {
                    ModuleID11RecordEntity nEntity = new ModuleID11RecordEntity();
                    ModuleID11RecordEntity.DataBean nBean = new ModuleID11RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_11_33_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID11RecordEntity) {
                        mId_11_33_Holder.setEntity((ModuleID11RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "12" and "34" share this branch with ModuleID12RecordEntity and set the
            // picture+address, picture and base references.
            case "12":
            case "34":
                nLayoutId = R.layout.publish_module_id_12_34_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_12_34_Holder = new ModuleId_12_34_Holder(this, nContentView);
                mCommonPicAddressHolder = mId_12_34_Holder;
                mCommonPicHolder = mId_12_34_Holder;
                mCommonHolder = mId_12_34_Holder;

                if ("add".equals(mAction)) {
                    ModuleID12RecordEntity nEntity = new ModuleID12RecordEntity();
                    ModuleID12RecordEntity.DataBean nBean = new ModuleID12RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_12_34_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID12RecordEntity) {
                        mId_12_34_Holder.setEntity((ModuleID12RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "13" and "35" share this branch with ModuleID13RecordEntity and set the same
            // three references as the 12/34 branch.
            case "13":
            case "35":
                nLayoutId = R.layout.publish_module_id_13_35_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_13_35_Holder = new ModuleId_13_35_Holder(this, nContentView);
                mCommonPicAddressHolder = mId_13_35_Holder;
                mCommonPicHolder = mId_13_35_Holder;
                mCommonHolder = mId_13_35_Holder;

                if ("add".equals(mAction)) {
                    ModuleID13RecordEntity nEntity = new ModuleID13RecordEntity();
                    ModuleID13RecordEntity.DataBean nBean = new ModuleID13RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_13_35_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID13RecordEntity) {
                        mId_13_35_Holder.setEntity((ModuleID13RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "14" and "36" share ModuleID14RecordEntity and set the picture+address, picture
            // and base references.
            case "14":
            case "36":
                nLayoutId = R.layout.publish_module_id_14_36_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_14_36_Holder = new ModuleId_14_36_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_14_36_Holder;
                mCommonPicHolder = mId_14_36_Holder;
                mCommonHolder = mId_14_36_Holder;

                if ("add".equals(mAction)) {
                    ModuleID14RecordEntity nEntity = new ModuleID14RecordEntity();
                    ModuleID14RecordEntity.DataBean nBean = new ModuleID14RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_14_36_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID14RecordEntity) {
                        mId_14_36_Holder.setEntity((ModuleID14RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "15" and "37" share ModuleID15RecordEntity and set the picture+address, picture
            // and base references.
            case "15":
            case "37":
                nLayoutId = R.layout.publish_module_id_15_37_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_15_37_Holder = new ModuleId_15_37_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_15_37_Holder;
                mCommonPicHolder = mId_15_37_Holder;
                mCommonHolder = mId_15_37_Holder;

                if ("add".equals(mAction)) {
                    ModuleID15RecordEntity nEntity = new ModuleID15RecordEntity();
                    ModuleID15RecordEntity.DataBean nBean = new ModuleID15RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_15_37_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID15RecordEntity) {
                        mId_15_37_Holder.setEntity((ModuleID15RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "16" and "38" share ModuleID16RecordEntity and set the picture+address, picture
            // and base references.
            case "16":
            case "38":
                nLayoutId = R.layout.publish_module_id_16_38_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_16_38_Holder = new ModuleId_16_38_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_16_38_Holder;
                mCommonPicHolder = mId_16_38_Holder;
                mCommonHolder = mId_16_38_Holder;

                if ("add".equals(mAction)) {
                    ModuleID16RecordEntity nEntity = new ModuleID16RecordEntity();
                    ModuleID16RecordEntity.DataBean nBean = new ModuleID16RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_16_38_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID16RecordEntity) {
                        mId_16_38_Holder.setEntity((ModuleID16RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "17" and "39" share ModuleID17RecordEntity and set only the picture and base
            // references, with no address reference.
            case "17":
            case "39":
                nLayoutId = R.layout.publish_module_id_17_39_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_17_39_Holder = new ModuleId_17_39_Holder(this, nContentView);

                mCommonPicHolder = mId_17_39_Holder;
                mCommonHolder = mId_17_39_Holder;

                if ("add".equals(mAction)) {
                    ModuleID17RecordEntity nEntity = new ModuleID17RecordEntity();
                    ModuleID17RecordEntity.DataBean nBean = new ModuleID17RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_17_39_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID17RecordEntity) {
                        mId_17_39_Holder.setEntity((ModuleID17RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "18" and "40" share ModuleID18RecordEntity and set the picture+address, picture
            // and base references.
            case "18":
            case "40":
                nLayoutId = R.layout.publish_module_id_18_40_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_18_40_Holder = new ModuleId_18_40_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_18_40_Holder;
                mCommonPicHolder = mId_18_40_Holder;
                mCommonHolder = mId_18_40_Holder;

                if ("add".equals(mAction)) {
                    ModuleID18RecordEntity nEntity = new ModuleID18RecordEntity();
                    ModuleID18RecordEntity.DataBean nBean = new ModuleID18RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_18_40_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID18RecordEntity) {
                        mId_18_40_Holder.setEntity((ModuleID18RecordEntity) mRecord, true);
                    }
                }
                break;
            // Four ids share this branch, and all of them use ModuleID19RecordEntity. For example,
            // id "43" inflates publish_module_id_19_21_41_43_layout and, on "add", seeds a
            // ModuleID19RecordEntity whose module_id is "43", taken from the same menu item.
            case "19":
            case "21":
            case "41":
            case "43":
                nLayoutId = R.layout.publish_module_id_19_21_41_43_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_19_21_41_43_Holder = new ModuleId_19_21_41_43_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_19_21_41_43_Holder;
                mCommonPicHolder = mId_19_21_41_43_Holder;
                mCommonHolder = mId_19_21_41_43_Holder;

                if ("add".equals(mAction)) {
                    ModuleID19RecordEntity nEntity = new ModuleID19RecordEntity();
                    ModuleID19RecordEntity.DataBean nBean = new ModuleID19RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_19_21_41_43_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID19RecordEntity) {
                        mId_19_21_41_43_Holder.setEntity((ModuleID19RecordEntity) mRecord, true);
                    }
                }
                break;
            // Ids "20", "22", "42" and "44" share ModuleID20RecordEntity and set only the picture
            // and base references.
            case "20":
            case "22":
            case "42":
            case "44":
                nLayoutId = R.layout.publish_module_id_20_22_42_44_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);
                mId_20_22_42_44_Holder = new ModuleId_20_22_42_44_Holder(this, nContentView);

                mCommonPicHolder = mId_20_22_42_44_Holder;
                mCommonHolder = mId_20_22_42_44_Holder;

                if ("add".equals(mAction)) {
                    ModuleID20RecordEntity nEntity = new ModuleID20RecordEntity();
                    ModuleID20RecordEntity.DataBean nBean = new ModuleID20RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_20_22_42_44_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID20RecordEntity) {
                        mId_20_22_42_44_Holder.setEntity((ModuleID20RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 23 sets only the base reference.
            case "23":
                nLayoutId = R.layout.publish_module_id_23_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_23_Holder = new ModuleId_23_Holder(this, nContentView);
                mCommonHolder = mId_23_Holder;

                if ("add".equals(mAction)) {
                    ModuleID23RecordEntity nEntity = new ModuleID23RecordEntity();
                    ModuleID23RecordEntity.DataBean nBean = new ModuleID23RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_23_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID23RecordEntity) {
                        mId_23_Holder.setEntity((ModuleID23RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 25 sets the address and base references.
            case "25":
                nLayoutId = R.layout.publish_module_id_25_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);
                mId_25_Holder = new ModuleId_25_Holder(this, nContentView);

                mCommonAddressHolder = mId_25_Holder;
                mCommonHolder = mId_25_Holder;

                if ("add".equals(mAction)) {
                    ModuleID25RecordEntity nEntity = new ModuleID25RecordEntity();
                    ModuleID25RecordEntity.DataBean nBean = new ModuleID25RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_25_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID25RecordEntity) {
                        mId_25_Holder.setEntity((ModuleID25RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 27 sets the picture+address, picture and base references.
            case "27":
                nLayoutId = R.layout.publish_module_id_27_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_27_Holder = new ModuleId_27_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_27_Holder;
                mCommonPicHolder = mId_27_Holder;
                mCommonHolder = mId_27_Holder;

                if ("add".equals(mAction)) {
                    ModuleID27RecordEntity nEntity = new ModuleID27RecordEntity();
                    ModuleID27RecordEntity.DataBean nBean = new ModuleID27RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_27_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID27RecordEntity) {
                        mId_27_Holder.setEntity((ModuleID27RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 29 sets only the base reference.
            case "29":
                nLayoutId = R.layout.publish_module_id_29_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_29_Holder = new ModuleId_29_Holder(this, nContentView);
                mCommonHolder = mId_29_Holder;

                if ("add".equals(mAction)) {
                    ModuleID29RecordEntity nEntity = new ModuleID29RecordEntity();
                    ModuleID29RecordEntity.DataBean nBean = new ModuleID29RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_29_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID29RecordEntity) {
                        mId_29_Holder.setEntity((ModuleID29RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 30 sets the picture+address, picture and base references.
            case "30":
                nLayoutId = R.layout.publish_module_id_30_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_30_Holder = new ModuleId_30_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_30_Holder;
                mCommonPicHolder = mId_30_Holder;
                mCommonHolder = mId_30_Holder;

                if ("add".equals(mAction)) {
                    ModuleID30RecordEntity nEntity = new ModuleID30RecordEntity();
                    ModuleID30RecordEntity.DataBean nBean = new ModuleID30RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_30_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID30RecordEntity) {
                        mId_30_Holder.setEntity((ModuleID30RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 31 sets the picture+address, picture and base references.
            case "31":
                nLayoutId = R.layout.publish_module_id_31_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_31_Holder = new ModuleId_31_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_31_Holder;
                mCommonPicHolder = mId_31_Holder;
                mCommonHolder = mId_31_Holder;

                if ("add".equals(mAction)) {
                    ModuleID31RecordEntity nEntity = new ModuleID31RecordEntity();
                    ModuleID31RecordEntity.DataBean nBean = new ModuleID31RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_31_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID31RecordEntity) {
                        mId_31_Holder.setEntity((ModuleID31RecordEntity) mRecord, true);
                    }
                }
                break;
            // Module 32 sets the picture+address, picture and base references.
            case "32":
                nLayoutId = R.layout.publish_module_id_32_layout;
                nContentView = inflater.inflate(nLayoutId, container, false);

                mId_32_Holder = new ModuleId_32_Holder(this, nContentView);

                mCommonPicAddressHolder = mId_32_Holder;
                mCommonPicHolder = mId_32_Holder;
                mCommonHolder = mId_32_Holder;

                if ("add".equals(mAction)) {
                    ModuleID32RecordEntity nEntity = new ModuleID32RecordEntity();
                    ModuleID32RecordEntity.DataBean nBean = new ModuleID32RecordEntity.DataBean();
                    if (mSecondMenu != null) {
                        nBean.setCat_id(mSecondMenu.getId());
                        nBean.setModule_id(mSecondMenu.getModule_id());
                        nEntity.setData(nBean);
                        mId_32_Holder.setEntity(nEntity, false);
                    }
                } else if ("edit".equals(mAction)) {
                    if (mRecord instanceof ModuleID32RecordEntity) {
                        mId_32_Holder.setEntity((ModuleID32RecordEntity) mRecord, true);
                    }
                }
                break;
            // An unknown or empty id creates no holder, leaves every shared reference null and
            // returns a null view.
            default:
                break;
        }

        // The view is returned unattached; a null return means the fragment shows no view.
        return nContentView;
    }

    /**
     * Unbinds only the base reference, which points to whichever holder the matched case created;
     * when no case matched it is null and nothing is unbound. The holder fields themselves are not
     * cleared, and a later onCreateView replaces them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mCommonHolder != null) {
            mCommonHolder.unBinder();
        }
    }

    /**
     * Exposes mPostPairs, which is declared outside this file, as a public getter so that objects
     * holding this fragment, such as the holders built with this, can read it.
     */
    public Map<String, String> getPostPair() {
        return mPostPairs;
    }

    /**
     * Returns an RxLifecycle transformer that ends a stream composed with it when the fragment
     * reaches the PAUSE event; its String type matches the RxBaseFragment<String> type parameter.
     */
    public LifecycleTransformer<String> getTransformer() {
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * Public wrapper over the inherited showLoadDialog, so code outside the fragment's class
     * hierarchy can get its Action0 for a given string resource tip.
     */
    public Action0 getShowLoadDialog(@StringRes int nTip) {
        return showLoadDialog(nTip);
    }

    /**
     * Public wrapper over the inherited dismissDialog, returning its Action0; it pairs with
     * getShowLoadDialog.
     */
    public Action0 getDismissDialog() {
        return dismissDialog();
    }

    /**
     * Factory that stores pArgs as the fragment arguments, which onCreate passes to init. For
     * "add", the bundle needs the behavior key and a menu item under the parcelable key; for
     * "edit", it needs the module id key and a record under the parcelable key.
     */
    public static PublishEditInfoFragment newInstance(Bundle pArgs) {
        PublishEditInfoFragment nInstance = new PublishEditInfoFragment();
        nInstance.setArguments(pArgs);
        return nInstance;
    }

    /**
     * Fills in the action, the module id and either the menu item or the record from one bundle,
     * keeping the bundle itself in mData. It reads no view state, so it can run in onCreate before
     * any view exists.
     */
    private void init(Bundle pArguments) {

        mData = pArguments;

        // BEHAVIOR_KEY selects the mode; a missing key gives "", and then init sets nothing else.
        mAction = pArguments.getString(AppCommonValue.BEHAVIOR_KEY, "");

        // Any action other than "add" or "edit" leaves mModuleId as "" and mSecondMenu and mRecord
        // as null.
        switch (mAction) {
            case "add":
                // On add, the module id is taken from the menu item rather than read from its own
                // key, so without a parcelable menu item mModuleId stays "" and onCreateView
                // builds nothing.
                mSecondMenu = pArguments.getParcelable(AppCommonValue.PARCELABLE_KEY);

                if (mSecondMenu != null) {
                    mModuleId = mSecondMenu.getModule_id();
                    Log.i(TAG, "init: Action => " + mAction + "; moduleId " + mModuleId);
                }
                break;
            case "edit":
                // On edit, the module id comes from its own key, independent of the record;
                // onCreateView still checks that the record's class matches the entity class of
                // that id's branch.
                mModuleId = pArguments.getString(ApiConfig.mParameter_Module_Id_Key);
                mRecord = pArguments.getParcelable(AppCommonValue.PARCELABLE_KEY);
                break;
            default:
                break;
        }
    }

    /**
     * Copies every key of the bundle init used into outState. If the fragment is recreated without
     * arguments, onCreate can then hand savedInstanceState to init and get the same module id,
     * action, and menu item or record.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putAll(mData);
    }

    /**
     * Handles two request codes itself. Code 2 carries a list of image paths under
     * "select_result", which go to compression; code 11 carries a place-picker result, which goes
     * to the base holder.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both handled codes also require RESULT_OK and a non-null Intent; a cancelled picker for
        // either code falls through to the superclass.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> nPathList = data.getStringArrayListExtra("select_result");
            // A missing or empty list skips compression, so onResult is not called for that
            // result.
            if (nPathList != null && !nPathList.isEmpty()) {
                // The handler is created from the host activity and given this fragment as its
                // callback, whose onResult receives the compressed paths.
                ImageCompressHandler
                        .init(getActivity())
                        .compressHandler(nPathList, this);
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {

            // PlacePicker.getPlace reads the chosen place from the result Intent.
            Place nPlace = PlacePicker.getPlace(getActivity(), data);
            LatLng nLatLng = nPlace.getLatLng();

            // Place results go to mCommonHolder, so any module with a holder receives them, not
            // only those whose holder is also an address holder.
            if (mCommonHolder != null) {

                // getAddress returns a CharSequence; String.valueOf turns it into a String, and a
                // null address would become the text "null".
                String nAddress = String.valueOf(nPlace.getAddress());

                // When the place has coordinates, they are passed along; otherwise 0 and 0 are
                // sent as latitude and longitude with the same address. In both cases
                // passOnGeoResult runs before the address is displayed.
                if (nLatLng != null) {
                    mCommonHolder.passOnGeoResult(nAddress, nLatLng.latitude, nLatLng.longitude);
                    mCommonHolder.displayPickerAddress(nAddress);
                } else {
                    mCommonHolder.passOnGeoResult(nAddress, 0, 0);
                    mCommonHolder.displayPickerAddress(nAddress);
                }
            }
        } else {
            // Any other request code, and code 2 or 11 without RESULT_OK or without data, is left
            // to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Callback from ImageCompressHandler with the compressed picture paths. The list is copied
     * into a new ArrayList before initGallery, so the holder works on its own list rather than the
     * handler's. It relies on the current module having assigned mCommonPicHolder, which only the
     * picture branches of onCreateView do.
     */
    @Override
    public void onResult(List<PicPath> pResultPath) {
        mCommonPicHolder.initGallery(new ArrayList<>(pResultPath));
    }
}
