/*
 * Shows the installation help layout with a toolbar whose navigation button goes back. The private
 * uninstall helper checks two package names in order and asks ApkUtils to uninstall the first one
 * reported available, so it removes at most one package per call.
 */
package com.velbevel.googlemap.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velbevel.googlemap.R;
import com.velbevel.googlemap.utils.ApkUtils;

public class InstallationHelpActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_installation_help);

        Toolbar toolbar = (Toolbar) findViewById(R.id.top_toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    private void unInstall()
    {
        // If the first package is present, the second is not checked, even when it is installed
        // too.
        if (ApkUtils.isAvailable(this.getApplicationContext(), "com.google.android.gms"))
            ApkUtils.uninstall(this, "com.google.android.gms");
        else
        if (ApkUtils.isAvailable(this.getApplicationContext(), "com.android.vending"))
            ApkUtils.uninstall(this, "com.android.vending");
    }
}
