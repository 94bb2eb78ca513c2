/*
 * Builds a date-time picker from five WheelViews inside a BasePickerView panel. The year wheel's
 * position is the year minus startYear, and the month wheel's position is the zero-based Calendar
 * month. setTime writes a Date onto the wheels and getTime reads one back, while a change of year
 * or month rebuilds the day wheel. Submit passes getTime to the listener, and then the panel
 * closes.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.HourWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom picker of a date and time on the wheels year, month, day, hour and minute of the given
 * layout (which also holds the buttons btnSubmit and btnCancel). The type decides which wheels
 * show; the hidden ones keep the values of the time set. Confirm hands the chosen time, seconds 0,
 * to the listener.
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    /**
     * This is the year at position 0 of the year wheel; changing it alone would shift the shown
     * year, which is why setRange reads the time before the change and writes it back after.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, int layoutRes, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(layoutRes, contentContainer);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        wvYear = (WheelView) findViewById(R.id.year);
        wvMonth = (WheelView) findViewById(R.id.month);
        wvDay = (WheelView) findViewById(R.id.day);
        wvHours = (WheelView) findViewById(R.id.hour);
        wvMins = (WheelView) findViewById(R.id.min);
        wvYear.setLabel(context.getString(R.string.pickerview_year));
        wvMonth.setLabel(context.getString(R.string.pickerview_month));
        wvDay.setLabel(context.getString(R.string.pickerview_day));
        wvHours.setLabel(context.getString(R.string.pickerview_hours));
        wvMins.setLabel(context.getString(R.string.pickerview_minutes));
        // Runs when the year or month wheel settles on another item. The days are rebuilt for that
        // month and keep the same day number, so the 31st moved into a 30-day month stops on the
        // last day.
        OnItemSelectedListener daysFollow = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showDays(wvDay.getCurrentItem() + 1);
            }
        };
        wvYear.setOnItemSelectedListener(daysFollow);
        wvMonth.setOnItemSelectedListener(daysFollow);
        showWheels(type);
        // All five wheels are filled, whether shown or hidden, so getTime has values for the
        // fields the type hides.
        setTime(new Date());
    }

    /**
     * Traced: ALL shows all five wheels, YEAR_MONTH only year and month, DAY_HOUR_MINS day, hour
     * and minute, and YEAR_MONTH_DAY_HOUR all but minutes. A type that matches none of these tests
     * shows only hour and minute.
     */
    private void showWheels(Type type) {
        boolean year = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH_DAY_HOUR || type == Type.YEAR_MONTH;
        boolean month = year || type == Type.MONTH_DAY_HOUR_MIN;
        boolean day = (month && type != Type.YEAR_MONTH) || type == Type.DAY_HOUR_MINS;
        boolean hour = type != Type.YEAR_MONTH_DAY && type != Type.YEAR_MONTH;
        boolean min = hour && type != Type.YEAR_MONTH_DAY_HOUR;
        wvYear.setVisibility(year ? View.VISIBLE : View.GONE);
        wvMonth.setVisibility(month ? View.VISIBLE : View.GONE);
        wvDay.setVisibility(day ? View.VISIBLE : View.GONE);
        wvHours.setVisibility(hour ? View.VISIBLE : View.GONE);
        wvMins.setVisibility(min ? View.VISIBLE : View.GONE);
    }

    /** Limits the year wheel to startYear..endYear. */
    public void setRange(int startYear, int endYear) {
        // The time is read with the old startYear before the range changes; e.g. 2020 at position
        // 120 of a range starting at 1900 becomes position 20 after setRange(2000, 2030).
        Date time = getTime();
        this.startYear = startYear;
        this.endYear = endYear;
        setTime(time);
    }

    /** Turns the wheels to this time; a year outside the range stops at its nearer end. */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        wvYear.setAdapter(new HourWheelAdapter(startYear, endYear));
        // E.g. the year 1850 with startYear 1900 gives -50, which setCurrentItem raises to
        // position 0, the start year.
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
        wvMonth.setAdapter(new HourWheelAdapter(1, 12));
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // Year and month must already be set, because showDays reads both wheels. setCurrentItem
        // does not notify daysFollow, so the days are refreshed here.
        showDays(calendar.get(Calendar.DAY_OF_MONTH));
        wvHours.setAdapter(new HourWheelAdapter(0, 23));
        wvHours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMins.setAdapter(new HourWheelAdapter(0, 59));
        wvMins.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    /** Fills the day wheel with the days of the chosen month and selects day, or the month's last. */
    private void showDays(int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so only the year, the month and day 1 are set, and
        // getActualMaximum then gives the month's length, e.g. 29 for February 2024.
        calendar.clear();
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        wvDay.setAdapter(new HourWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wvDay.setCurrentItem(day - 1);
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and the trailing 0 sets the seconds, so no part of the
        // current time carries into the result.
        calendar.clear();
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1,
                wvHours.getCurrentItem(), wvMins.getCurrentItem(), 0);
        return calendar.getTime();
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHours.setCyclic(cyclic);
        wvMins.setCyclic(cyclic);
    }

    /** Text size of the wheels, in sp. */
    public void setTextSize(float size) {
        wvYear.setTextSize(size);
        wvMonth.setTextSize(size);
        wvDay.setTextSize(size);
        wvHours.setTextSize(size);
        wvMins.setTextSize(size);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons end in dismiss, but only the submit button reports the time, and only when
        // a listener is set.
        if (v.getId() == R.id.btnSubmit && timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getTime());
        }
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
