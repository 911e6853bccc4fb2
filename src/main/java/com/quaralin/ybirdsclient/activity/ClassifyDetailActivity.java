package com.quaralin.ybirdsclient.activity;

import android.os.Bundle;

import com.quaralin.ybirdsclient.activity.base.BaseActivity;
import com.quaralin.ybirdsclient.fragment.ClassifyDetailFragment;

/**
 * 分类信息详情: hosts ClassifyDetailFragment, which reads the NavigationList the caller passes
 * under "com.velbevel.googlemapparcelable" and draws its own toolbar.
 */
public class ClassifyDetailActivity extends BaseActivity {
    /**
     * Also used as the fragment's tag.
     */
    private static final String TAG = "ClassifyDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained fragment is found again after a recreation, so it is added only once.
        if (savedInstanceState == null) {
            // All intent extras go to the fragment unchanged; getExtras() is null when the intent
            // carries none.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ClassifyDetailFragment.newInstance(getIntent().getExtras()), TAG)
                    .commit();
        }
    }
}
