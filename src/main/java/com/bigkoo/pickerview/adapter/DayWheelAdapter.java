/*
 * Wraps a list of day strings for a WheelView. A position outside the list yields an empty string,
 * and because the list is kept rather than copied, later edits to it change the wheel.
 */
package com.bigkoo.pickerview.adapter;

import java.util.ArrayList;

/**
 * Wheel over day labels such as 今天/明天/后天.
 */
public class DayWheelAdapter implements WheelAdapter {
    private final ArrayList<String> days;

    public DayWheelAdapter(ArrayList<String> days) {
        this.days = days;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < days.size()) {
            return days.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return days.size();
    }

    @Override
    public int indexOf(Object o) {
        return days.indexOf(o);
    }
}
