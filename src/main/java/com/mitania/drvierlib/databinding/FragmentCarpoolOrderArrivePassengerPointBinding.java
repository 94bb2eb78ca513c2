/*
 * Declares a binding type for fragment_carpool_order_arrive_passenger_point that exposes no view
 * fields. Its static inflate and bind overloads all resolve to
 * R.layout.fragment_carpool_order_arrive_passenger_point. The non-deprecated forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take the component as Object.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public abstract class FragmentCarpoolOrderArrivePassengerPointBinding extends ViewDataBinding {
  protected FragmentCarpoolOrderArrivePassengerPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observed fields. The concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCarpoolOrderArrivePassengerPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCarpoolOrderArrivePassengerPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout resource and returns its binding.
    return ViewDataBinding.<FragmentCarpoolOrderArrivePassengerPointBinding>inflateInternal(inflater, R.layout.fragment_carpool_order_arrive_passenger_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarpoolOrderArrivePassengerPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent. The call goes to the overload that passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCarpoolOrderArrivePassengerPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated view is left unattached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentCarpoolOrderArrivePassengerPointBinding>inflateInternal(inflater, R.layout.fragment_carpool_order_arrive_passenger_point, null, false, component);
  }

  public static FragmentCarpoolOrderArrivePassengerPointBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCarpoolOrderArrivePassengerPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be this layout's root, since the result is cast to this type.
    return (FragmentCarpoolOrderArrivePassengerPointBinding)bind(component, view, R.layout.fragment_carpool_order_arrive_passenger_point);
  }
}
