package com.bigkoo.pickerview.adapter;

/**
 * Items of a WheelView, by position.
 */
public interface WheelAdapter {
    Object getItem(int index);

    int getItemsCount();

    int indexOf(Object o);
}
