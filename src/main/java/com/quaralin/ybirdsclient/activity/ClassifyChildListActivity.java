/*
 * Reads the first-level menu parcel from the intent, shows its name as the title, and hands its
 * sub-category list to a ClassifyChildPagerAdapter; the TabLayout then builds one tab per pager
 * page.
 */
package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.adapter.ClassifyChildPagerAdapter;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;

/**
 * 分类栏目: one tab per sub-category of the first-level menu passed as "father" (its "全部" entry
 * first), each a ClassifyChildListFragment.
 */
public class ClassifyChildListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ClassifyChildListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_child_list);
        // The caller must put "father" in the intent; the next line dereferences it without a null
        // check.
        ClassifyMenuEntity.FirstLevelMenu nFather = getIntent().getParcelableExtra("father");
        ((TextView) findViewById(R.id.tv_top_title)).setText(nFather.getCat_name());
        findViewById(R.id.btn_back).setOnClickListener(this);
        ViewPager nPager = (ViewPager) findViewById(R.id.vp_classify_child);
        // The pager's fragments are managed by the activity's support FragmentManager.
        nPager.setAdapter(new ClassifyChildPagerAdapter(getSupportFragmentManager(), nFather.getLists()));
        ((TabLayout) findViewById(R.id.tl_classify_child)).setupWithViewPager(nPager);
    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener, so the clicked view is not inspected.
        onBackPressed();
    }
}
