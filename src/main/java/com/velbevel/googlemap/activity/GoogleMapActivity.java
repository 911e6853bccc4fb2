package com.velbevel.googlemap.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.velbevel.googlemap.R;
import com.velbevel.googlemap.fragment.MapFragment;

/**
 * 详情页面跳转地图页面: the address of one item (the one InfoData in the extras) on a map.
 */
public class GoogleMapActivity extends FragmentActivity implements View.OnClickListener
{
    private static final String TAG = "GoogleMap";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_google_map);

        Toolbar toolbar = (Toolbar) findViewById(R.id.top_toolbar);
        TextView tvTopTitle = (TextView) findViewById(R.id.tv_top_title);

        tvTopTitle.setText("地图模式");
        toolbar.setNavigationOnClickListener(this);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_map, MapFragment.newInstance(getIntent().getExtras()), "detail_to_map")
                .commit();
    }

    @Override
    public void onClick(View v)
    {
        onBackPressed();
    }
}
