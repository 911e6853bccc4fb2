package cn.aigestudio.datepicker.bizs.themes;

/**
 * Stand-in for aigestudio DatePicker's DPTManager (no registry serves it): holds the theme that
 * pickers made afterwards use.
 */
public class DPTManager {

    private static final DPTManager INSTANCE = new DPTManager();

    private DPTheme mTheme;

    public static DPTManager getInstance() {
        return INSTANCE;
    }

    public void initCalendar(DPTheme pTheme) {
        mTheme = pTheme;
    }

    public DPTheme getTheme() {
        return mTheme;
    }
}
