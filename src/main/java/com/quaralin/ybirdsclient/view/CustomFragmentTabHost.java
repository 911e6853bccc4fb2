package com.quaralin.ybirdsclient.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

/**
 * A tab strip for a separate pager: the tabs only switch, and the listener moves the pager
 * (CustomViewPager), which holds the tab fragments itself. So this host creates no fragment and its
 * own tab content stays empty.
 */
public class CustomFragmentTabHost extends FragmentTabHost {

    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The given container is the pager, outside this host; the host's own content frame is used
     * instead.
     */
    @Override
    public void setup(Context pContext, FragmentManager pManager, int pContainerId) {
        // pContainerId is ignored: no tab fragment is ever attached, so the pager's id can be
        // passed without the host touching it.
        super.setup(pContext, pManager, android.R.id.tabcontent);
    }

    /**
     * The fragment class is left to the pager; the tab gets an empty content view.
     */
    @Override
    public void addTab(TabHost.TabSpec pSpec, Class<?> pClass, Bundle pArgs) {
        // TabHost rejects a spec without content, so each tab gets a blank view.
        pSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(getContext());
            }
        });
        // TabHost's one-argument addTab, so the host keeps no fragment for this tab.
        addTab(pSpec);
    }
}
