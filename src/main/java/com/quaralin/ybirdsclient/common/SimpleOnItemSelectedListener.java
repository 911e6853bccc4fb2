package com.quaralin.ybirdsclient.common;

import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemSelectedListener with empty methods, so a caller overrides only onItemSelected.
 */
public abstract class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Left empty, so a selection cleared by the adapter goes unnoticed unless a subclass overrides
     * this.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
