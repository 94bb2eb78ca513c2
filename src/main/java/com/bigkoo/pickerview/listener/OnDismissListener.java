package com.bigkoo.pickerview.listener;

/**
 * Told when a picker has been removed from the screen; o is the picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
