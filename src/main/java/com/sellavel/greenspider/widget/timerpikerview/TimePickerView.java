/*
 * Builds a date-time picker from a Builder. The constructor inflates the caller's layout, passes
 * it to the CustomListener, fills start, end and values for each Calendar field, and adds one
 * WheelView per field. The wheels cascade: choosing an item sets that wheel's value and calls
 * refresh from the next index, which recomputes each later wheel's range from the values before
 * it. returnData turns the six values into a Date for the listener.
 */
package com.sellavel.greenspider.widget.timerpikerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.bottomWindow.BasePickerView;
import com.sellavel.greenspider.utils.bottomWindow.CustomListener;
import com.sellavel.greenspider.utils.bottomWindow.OnItemSelectedListener;
import com.sellavel.greenspider.utils.bottomWindow.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间选择器：年、月、日、时、分、秒六个滚轮（setType 决定显示哪几个），
 * 可选范围由 setRangDate 限定。自定义布局（setLayoutRes）里 id 为 timepicker 的
 * LinearLayout 放滚轮；布局里的按钮调用 returnData() 把选中的时间交给 OnTimeSelectListener。
 */
public class TimePickerView extends BasePickerView {
    /**
     * Calendar fields in wheel order. Every six-slot array below uses the same index, so index 1
     * holds the zero-based month.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    /**
     * The value shown by each wheel's first item, so item position plus low gives the value.
     */
    private final int[] low = new int[6];

    private TimePickerView(Builder b) {
        super(b.context);
        this.listener = b.listener;
        View view = LayoutInflater.from(context).inflate(b.layoutRes, contentContainer, false);
        contentContainer.addView(view);
        // layoutRes and customListener must both have been set on the Builder; they are used here
        // without a check.
        b.customListener.customLayout(view);

        Calendar startCal = b.startDate, endCal = b.endDate;
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        if (startCal == null) {
            startCal = Calendar.getInstance();
            // The default range runs from 1 Jan 1900 00:00:00 to 31 Dec 2100 23:59:59; month 0 is
            // January.
            startCal.set(1900, 0, 1, 0, 0, 0);
        }
        if (endCal == null) {
            endCal = Calendar.getInstance();
            endCal.set(2100, 11, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            start[i] = startCal.get(FIELDS[i]);
            end[i] = endCal.get(FIELDS[i]);
            // The initial date is not range-checked here; refresh(0) below pulls each field into
            // range.
            values[i] = date.get(FIELDS[i]);
        }

        LinearLayout container = (LinearLayout) view.findViewById(R.id.timepicker);
        for (int i = 0; i < 6; i++) {
            final int index = i;
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(b.contentSize);
            wheel.setLineSpacingMultiplier(b.lineSpacingMultiplier);
            wheel.setDividerColor(b.dividerColor);
            wheel.isCenterLabel(b.centerLabel);
            if (b.labels != null) wheel.setLabel(b.labels[i]);
            if (b.xOffsets != null) wheel.setTextXOffset(b.xOffsets[i]);
            // Hidden wheels still hold values, and returnData uses them. GONE wheels take no
            // width, so the visible ones share it equally through weight 1.
            wheel.setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    // If the month wheel's low is 0, item 3 means stored month 3 (April).
                    // Refreshing from index + 1 rebuilds only the later wheels.
                    values[index] = low[index] + item;
                    refresh(index + 1);
                }
            });
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        refresh(0);
    }

    /** 从第 from 列起，按前面各列的值重算每列的范围，把值限制在范围内并更新滚轮 */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            // A field is limited by the start or end value only while every earlier field equals
            // that bound exactly.
            boolean atStart = true, atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            // Otherwise the day starts at 1 and the other fields at 0. For example, with start
            // 2020-05-10 and 2020 chosen, months begin at May (4); with 2021 they begin at
            // January.
            int lo = atStart ? start[i] : (i == 2 ? 1 : 0);
            int hi = atEnd ? end[i] : maxOf(i);
            // Keeps hi no lower than lo, so a wheel always has at least one item.
            hi = Math.max(lo, hi);
            // A value outside the new range moves to its nearest end: the 31st becomes the 30th
            // when the month changes to April.
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            low[i] = lo;
            List<Integer> items = new ArrayList<>();
            // Months are shown one-based: stored 0..11 appear as 1..12.
            for (int v = lo; v <= hi; v++) items.add(i == 1 ? v + 1 : v);
            wheels[i].setAdapter(new WheelView.ListAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - lo);
        }
    }

    /**
     * The upper bound of field i when it is not pinned to the end date. Index 0 never reaches
     * here, because with no earlier fields it always counts as at the end.
     */
    private int maxOf(int i) {
        switch (i) {
            case 1:
                return 11;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                // clear() removes the current time, so only the year and month count.
                // getActualMaximum then gives 29 for February 2024 and 28 for February 2023.
                c.set(values[0], values[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** 把当前选中的时间交给 OnTimeSelectListener */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        // clear() also zeroes the milliseconds, which getInstance would otherwise carry over.
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        // The view argument is always null.
        listener.onTimeSelect(c.getTime(), null);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date, startDate, endDate;
        private int layoutRes;
        private CustomListener customListener;
        private int contentSize = 18;
        /**
         * All six wheels show by default; an array passed to setType needs six entries.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels;
        private int[] xOffsets;
        private float lineSpacingMultiplier = 1.6f;
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Either bound may be null, in which case the constructor uses the 1900 or 2100 default.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            this.xOffsets = new int[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
