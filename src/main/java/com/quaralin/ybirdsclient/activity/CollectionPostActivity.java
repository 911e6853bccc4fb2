/*
 * Sets the toolbar title from the intent's action, makes the back arrow call onBackPressed, and
 * hands the intent extras to a CollPostAdapter whose pages the TabLayout shows as tabs.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.adapter.CollPostAdapter;

/**
 * 我的帖子/我的收藏: one CollPostFragment per country tab. The intent's extras ("我的帖子" or
 * "我的收藏" = "0" classified / "1" community) go to every tab; the fragment handles the menu item.
 */
public class CollectionPostActivity extends BaseActivity {
    private static final String TAG = "CollectionPostActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_post);
        Toolbar nToolbar = (Toolbar) findViewById(R.id.tb_collection_post);
        // The action string is used as display text, so callers put the visible title there, such
        // as "我的帖子".
        nToolbar.setTitle(getIntent().getAction());
        // The toolbar becomes the action bar so the menu built in onCreateOptionsMenu appears on
        // it.
        setSupportActionBar(nToolbar);
        nToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ViewPager nPager = (ViewPager) findViewById(R.id.vp_collection_post);
        nPager.setAdapter(new CollPostAdapter(getSupportFragmentManager(), getIntent().getExtras()));
        ((TabLayout) findViewById(R.id.tl_collection_post)).setupWithViewPager(nPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.collection_post_menu, menu);
        // Returning true makes the inflated collection_post_menu visible.
        return true;
    }
}
