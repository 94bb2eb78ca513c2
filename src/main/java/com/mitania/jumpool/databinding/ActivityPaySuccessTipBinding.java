/*
 * Base binding for the pay result tip layout, with no fields or variables beyond the root view.
 * The static methods either inflate activity_pay_success_tip or wrap a view that is already
 * inflated. The overloads that take no component use the default one from DataBindingUtil.
 */
package com.mitania.jumpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.jumpool.R;

/**
 * Binding for the pay result layout, which has no views of its own.
 */
public abstract class ActivityPaySuccessTipBinding extends ViewDataBinding {

  /**
   * The count is passed straight to the base class, because this type keeps nothing of its own.
   */
  protected ActivityPaySuccessTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPaySuccessTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_success_tip, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityPaySuccessTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPaySuccessTipBinding>inflateInternal(inflater, R.layout.activity_pay_success_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_success_tip, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityPaySuccessTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPaySuccessTipBinding>inflateInternal(inflater, R.layout.activity_pay_success_tip, null, false, component);
  }

  public static ActivityPaySuccessTipBinding bind(@NonNull View view) {
    // Uses the component set as default in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPaySuccessTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The module's mapper checks the view's tag before a binding is built and throws if the tag
    // names another layout.
    return (ActivityPaySuccessTipBinding)bind(component, view, R.layout.activity_pay_success_tip);
  }
}
