/*
 * Shows the second-level categories passed in the launching Intent as a list under the first-level
 * category's name. Tapping one starts the publish form for it. onCreate turns each passed
 * Parcelable into a SecondLevelMenu in mColumnList and builds a ListView over that list in code.
 * onItemClick then reads the same list by position. The back button is the only view wired to
 * onClick.
 */
package com.quaralin.ybirdsclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.adapter.PublishInfoSelectColumnAdapter;
import com.quaralin.ybirdsclient.api.ApiConfig;
import com.quaralin.ybirdsclient.common.AppCommonValue;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyBean;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The older publish menus' second step: picks one of the second-level categories of a first-level
 * one ("cat_name", the list under PARCELABLE_KEY) and opens the publish form for it, as the current
 * menu does when it expands in place.
 */
public class PublishInfoSelectColumnActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String TAG = "SelectColumnActivity";

    /**
     * One entry per row, in the order the extra listed them.
     */
    private List<SecondLevelMenu> mColumnList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_info);
        Intent nIntent = getIntent();
        ((TextView) findViewById(R.id.tv_top_title)).setText(nIntent.getStringExtra(ApiConfig.mParameter_One_Level_Cat_Name_Key));
        findViewById(R.id.btn_back).setOnClickListener(this);
        // The extra may hold ClassifyBean or SecondLevelMenu items in any mix. Both end up as
        // SecondLevelMenu, so the adapter and onItemClick see a single type.
        ArrayList<Parcelable> nItems = nIntent.getParcelableArrayListExtra(AppCommonValue.PARCELABLE_KEY);
        for (Parcelable nItem : nItems) {
            // One older menu hands the categories as ClassifyBean.
            if (nItem instanceof ClassifyBean) {
                // Only id, cat_name and module_id are copied; any other SecondLevelMenu field
                // keeps its default.
                ClassifyBean nBean = (ClassifyBean) nItem;
                SecondLevelMenu nMenu = new SecondLevelMenu();
                nMenu.setId(nBean.getId());
                nMenu.setCat_name(nBean.getCat_name());
                nMenu.setModule_id(nBean.getModule_id());
                mColumnList.add(nMenu);
            } else {
                // Anything that is not a ClassifyBean must already be a SecondLevelMenu, or this
                // cast throws ClassCastException.
                mColumnList.add((SecondLevelMenu) nItem);
            }
        }
        // The list is created here rather than in the layout, and added as the container's last
        // child.
        ListView nListView = new ListView(this);
        nListView.setAdapter(new PublishInfoSelectColumnAdapter(this, mColumnList));
        nListView.setOnItemClickListener(this);
        ((ViewGroup) findViewById(R.id.ll_publish_container)).addView(nListView);
    }

    @Override
    public void onClick(View pView) {
        // Only btn_back is registered with this listener, so no id check is needed.
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        // pPosition indexes mColumnList, the list the adapter was built from.
        SecondLevelMenu nMenu = mColumnList.get(pPosition);
        Intent nIntent = new Intent(this, PublishEditInfoActivity.class);
        // Opens the form in its add mode with the chosen category's name and the whole
        // SecondLevelMenu, which carries its id and module_id.
        nIntent.putExtra(AppCommonValue.BEHAVIOR_KEY, "add");
        nIntent.putExtra(ApiConfig.mParameter_Two_Level_Cat_Name_Key, nMenu.getCat_name());
        nIntent.putExtra(AppCommonValue.PARCELABLE_KEY, nMenu);
        startActivity(nIntent);
    }
}
