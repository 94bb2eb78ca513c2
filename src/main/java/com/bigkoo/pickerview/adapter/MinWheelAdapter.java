/*
 * Serves a caller-supplied list of minute values as wheel items, reading items, count and
 * positions straight from that list.
 */
package com.bigkoo.pickerview.adapter;

import android.util.Log;

import java.util.ArrayList;

public class MinWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 55;
    private static final int DEFAULT_MIN_VALUE = 0;
    private ArrayList<Integer> mins;

    private MinWheelAdapter(){

    }

    public MinWheelAdapter(ArrayList<Integer> mins){
        this.mins=mins;
    }

    @Override
    public Object getItem(int index) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mins.get(index);
    }

    @Override
    public int getItemsCount() {
        return mins.size();
    }

    @Override
    public int indexOf(Object o) {
        Log.e("MinWheel ","MIne 宽度"+o);
        // Returns the position of the value in mins: for [15, 20, ...], indexOf(20) is 1.
        return mins.indexOf(o);
    }
}
