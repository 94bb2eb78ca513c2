/*
 * Serves a WheelView from a list that is kept, not copied, so later changes to the list show on
 * the wheel. An index outside the list yields an empty string, and indexOf gives -1 for an item
 * not in the list.
 */
package com.bigkoo.pickerview.adapter;

import java.util.ArrayList;

/**
 * Wheel over a list; each item is shown as its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
