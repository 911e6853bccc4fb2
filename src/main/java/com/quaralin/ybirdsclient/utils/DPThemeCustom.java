package com.quaralin.ybirdsclient.utils;

import android.graphics.Color;

import cn.aigestudio.datepicker.bizs.themes.DPTheme;

/**
 * The birthday picker in the app's colours: dark text on a light green title bar and a white month,
 * today in green.
 */
public class DPThemeCustom extends DPTheme {

    /**
     * Colours not overridden here keep DPTheme's own values.
     */
    private static final int GREEN = Color.parseColor("#65A76A");

    @Override
    public int colorBG() {
        return Color.WHITE;
    }

    @Override
    public int colorTitleBG() {
        return Color.parseColor("#DDEEDE");
    }

    @Override
    public int colorTitle() {
        return Color.parseColor("#252525");
    }

    @Override
    public int colorG() {
        return Color.parseColor("#666666");
    }

    @Override
    public int colorToday() {
        return GREEN;
    }
}
