package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for AutoLayout's AutoLayoutActivity (no registry serves it): a plain AppCompatActivity;
 * layouts are not scaled to a design size.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
