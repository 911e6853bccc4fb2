package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import cn.aigestudio.datepicker.bizs.themes.DPTManager;
import cn.aigestudio.datepicker.bizs.themes.DPTheme;
import cn.aigestudio.datepicker.cons.DPMode;

/**
 * Stand-in for aigestudio DatePicker (no registry serves it): a month grid in the colours of the
 * theme given to DPTManager, with arrows to the previous and next month. In SINGLE mode a tapped
 * day is reported as "yyyy-M-d" (no padding, e.g. "2015-10-5").
 */
public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String pDate);
    }

    /**
     * These weekday labels run Sunday first and are always Chinese in this stub, whatever the
     * locale; the library instead takes its labels from a language manager chosen by locale.
     */
    private static final String WEEK_DAYS = "日一二三四五六";

    private final DPTheme mTheme;
    private final TextView mTitle;
    private final int mCellHeight;
    private int mYear;
    private int mMonth;
    private DPMode mMode;
    private OnDatePickedListener mListener;

    public DatePicker(Context pContext) {
        super(pContext);
        setOrientation(VERTICAL);
        mTheme = DPTManager.getInstance().getTheme();
        mCellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setBackgroundColor(mTheme.colorBG());

        LinearLayout nBar = new LinearLayout(pContext);
        nBar.setBackgroundColor(mTheme.colorTitleBG());
        mTitle = cell(mTheme.colorTitle());
        nBar.addView(arrow("<", -1), new LayoutParams(mCellHeight, mCellHeight));
        nBar.addView(mTitle, new LayoutParams(0, mCellHeight, 1));
        nBar.addView(arrow(">", 1), new LayoutParams(mCellHeight, mCellHeight));
        addView(nBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout nWeek = new LinearLayout(pContext);
        for (int i = 0; i < WEEK_DAYS.length(); i++) {
            TextView nDay = cell(mTheme.colorTitle());
            nDay.setText(WEEK_DAYS.substring(i, i + 1));
            nWeek.addView(nDay, new LayoutParams(0, mCellHeight, 1));
        }
        addView(nWeek, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the month pMonth (1 to 12) of pYear.
     */
    public void setDate(int pYear, int pMonth) {
        mYear = pYear;
        mMonth = pMonth;
        mTitle.setText(pYear + "-" + pMonth);
        removeViews(2, getChildCount() - 2);

        Calendar nMonth = new GregorianCalendar(pYear, pMonth - 1, 1);
        int nFirst = nMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int nDays = nMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar nToday = Calendar.getInstance();
        boolean nThisMonth = nToday.get(Calendar.YEAR) == pYear && nToday.get(Calendar.MONTH) == pMonth - 1;
        LinearLayout nRow = null;
        for (int i = 0; i < (nFirst + nDays + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                nRow = new LinearLayout(getContext());
                addView(nRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int nDay = i - nFirst + 1;
            boolean nToDay = nThisMonth && nDay == nToday.get(Calendar.DAY_OF_MONTH);
            TextView nCell = cell(nToDay ? mTheme.colorToday() : mTheme.colorG());
            if (nDay >= 1 && nDay <= nDays) {
                nCell.setText(String.valueOf(nDay));
                nCell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View pView) {
                        if (mMode == DPMode.SINGLE && mListener != null) {
                            mListener.onDatePicked(mYear + "-" + mMonth + "-" + nDay);
                        }
                    }
                });
            }
            nRow.addView(nCell, new LayoutParams(0, mCellHeight, 1));
        }
    }

    public void setMode(DPMode pMode) {
        mMode = pMode;
    }

    public void setOnDatePickedListener(OnDatePickedListener pListener) {
        mListener = pListener;
    }

    private TextView cell(int pColor) {
        TextView nCell = new TextView(getContext());
        nCell.setGravity(Gravity.CENTER);
        nCell.setTextColor(pColor);
        return nCell;
    }

    private TextView arrow(String pText, final int pStep) {
        TextView nArrow = cell(mTheme.colorTitle());
        nArrow.setText(pText);
        nArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View pView) {
                int nMonths = mYear * 12 + mMonth - 1 + pStep;
                setDate(nMonths / 12, nMonths % 12 + 1);
            }
        });
        return nArrow;
    }
}
