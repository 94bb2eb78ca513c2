/*
 * Declares the binding type for layout layout_home: one bindable HomeViewModel variable with an
 * abstract setter and a plain getter, and no view fields. The static inflate and bind overloads
 * create or attach a binding for that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.homelib.R;
import com.mitania.homelib.viewmodel.HomeViewModel;

public abstract class LayoutHomeBinding extends ViewDataBinding {
  /**
   * Holds the model given to setHome, or null before the first call.
   */
  @Bindable
  protected HomeViewModel mHome;

  /**
   * Exposes no view references. The subclass passes 0 for _localFieldCount.
   */
  protected LayoutHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which decides whether a change triggers rebinding.
   */
  public abstract void setHome(@Nullable HomeViewModel home);

  @Nullable
  public HomeViewModel getHome() {
    return mHome;
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.layout_home through DataBindingUtil and returns the
    // binding for its root.
    return ViewDataBinding.<LayoutHomeBinding>inflateInternal(inflater, R.layout.layout_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutHomeBinding>inflateInternal(inflater, R.layout.layout_home, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from layout_home, using the default component.
   */
  @NonNull
  public static LayoutHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @Deprecated
  public static LayoutHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (LayoutHomeBinding)bind(bindingComponent, view, R.layout.layout_home);
  }
}
