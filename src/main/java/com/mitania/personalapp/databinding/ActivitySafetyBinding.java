/*
 * Binding base for the safety host layout, with no views kept by id and no variables; it only
 * passes the root view on to ViewDataBinding.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_safety: the host of the safety graph.
 */
public abstract class ActivitySafetyBinding extends ViewDataBinding {
  protected ActivitySafetyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
