package com.bigkoo.pickerview.listener;

/**
 * Told when a wheel comes to rest on another item; index is its position in the adapter.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
