package com.quaralin.ybirdsclient.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the plain (not Rx-driven) screens.
 */
public class BaseActivity extends AppCompatActivity {
}
