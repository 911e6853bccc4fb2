/*
 * Support-library fragment base whose onCreate only delegates to the superclass, with an empty
 * releaseState hook that subclasses can override.
 */
package com.quaralin.ybirdsclient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
    }

    public void releaseState() {}

}
