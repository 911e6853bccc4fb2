/*
 * Hosts one map fragment below a toolbar whose navigation button acts as back. onCreate builds the
 * view, then passes the launching intent's extras, with a jump flag added, to a fragment added
 * under a fixed tag.
 */
package com.velbevel.googlemap.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.velbevel.googlemap.R;
import com.velbevel.googlemap.fragment.MapFragment;

/**
 * 列表页面跳转地图页面
 */
public class GoogleMapListActivity extends FragmentActivity implements View.OnClickListener
{
    private static final String TAG = "GoogleMapList";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_google_map);

        Toolbar toolbar = (Toolbar) findViewById(R.id.top_toolbar);
        TextView tvTopTitle = (TextView) findViewById(R.id.tv_top_title);

        tvTopTitle.setText("地图模式");
        // The activity itself is the listener, and its onClick treats any click as a back press.
        toolbar.setNavigationOnClickListener(this);

        // 添加Fragment
        addMapFragment(getIntent().getExtras());
    }

    // 添加地图Fragment
    private void addMapFragment(Bundle extras)
    {
        android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
        // After a configuration change, super.onCreate restores the fragment under this tag, so
        // this check stops a second copy from being added.
        if (manager.findFragmentByTag("detail_to_map") != null)
        {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();

        // The bundle is changed in place and must not be null, so the launching intent has to
        // carry extras. The key matches Constants.IS_JUMP_KEY.
        extras.putBoolean("is_jump", true);

        MapFragment mapFragment = MapFragment.newInstance(extras);

        transaction.add(R.id.activity_map, mapFragment, "detail_to_map").commit();
    }

    @Override
    public void onClick(View v)
    {
        onBackPressed();
    }
}
