/*
 * Binding base for a layout with no views kept by id and no variables, so it only passes the root
 * view on to ViewDataBinding.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_my_order: the host of the order graph.
 */
public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
