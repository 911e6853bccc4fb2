package cn.aigestudio.datepicker.bizs.themes;

/**
 * Stand-in for aigestudio DatePicker's DPTheme (no registry serves it): the colours the picker
 * draws with.
 */
public abstract class DPTheme {

    public abstract int colorBG();

    public abstract int colorTitleBG();

    public abstract int colorTitle();

    public abstract int colorG();

    public abstract int colorToday();
}
