/*
 * Serves the consecutive integers from minValue to maxValue inclusive as wheel items, computing
 * each item from its position rather than storing a list.
 */
package com.bigkoo.pickerview.adapter;

import android.util.Log;

public class HourWheelAdapter implements WheelAdapter {
    public static final int DEFAULT_MAX_VALUE = 6;
    private static final int DEFAULT_MIN_VALUE = 0;
    private int minValue;

    public HourWheelAdapter(){
        this(DEFAULT_MIN_VALUE,DEFAULT_MAX_VALUE);
    }

    public HourWheelAdapter(int minValue,int maxValue){
        this.minValue=minValue;
        this.maxValue=maxValue;
    }


    private int maxValue;

    @Override
    public Object getItem(int index) {
        // For (15, 23) there are 9 items: position 0 gives 15 and position 8 gives 23. Any
        // position outside that range gives 0.
        if(index >= 0 && index < getItemsCount()){
            return minValue+index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        Log.e("HourWhell ", "HourWhell " + o);
        // Returns the position of the value, counted from minValue. A
        // non-Integer argument throws ClassCastException.
        return (int) o - minValue;
    }
}
