/*
 * Holds final references to seven views of layout fragment_passenger_usable_coupon_list, with no
 * bindable variables. The subclass only has to find the views and pass them into the constructor.
 * The static inflate overloads inflate that layout and return its binding. The bind overloads wrap
 * a view tree that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for this one layout id.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.homelib.R;

public abstract class FragmentPassengerUsableCouponListBinding extends ViewDataBinding {
  @NonNull
  public final Button availableCouponBtnEnter;

  @NonNull
  public final LinearLayout availableCouponLl;

  @NonNull
  public final RecyclerView availableCouponRvList;

  @NonNull
  public final Toolbar availableToolbar;

  @NonNull
  public final ImageView availableToolbarIvExit;

  @NonNull
  public final RelativeLayout availableToolbarRlBack;

  @NonNull
  public final TextView availableToolbarTvTitle;

  /**
   * Only stores the view references. The subclass passes 0 for _localFieldCount because nothing in
   * this layout is observed.
   */
  protected FragmentPassengerUsableCouponListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button availableCouponBtnEnter, LinearLayout availableCouponLl,
      RecyclerView availableCouponRvList, Toolbar availableToolbar,
      ImageView availableToolbarIvExit, RelativeLayout availableToolbarRlBack,
      TextView availableToolbarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableCouponBtnEnter = availableCouponBtnEnter;
    this.availableCouponLl = availableCouponLl;
    this.availableCouponRvList = availableCouponRvList;
    this.availableToolbar = availableToolbar;
    this.availableToolbarIvExit = availableToolbarIvExit;
    this.availableToolbarRlBack = availableToolbarRlBack;
    this.availableToolbarTvTitle = availableToolbarTvTitle;
  }

  /**
   * attachToRoot follows LayoutInflater: when root is non-null and the flag is true, the inflated
   * view is added to root.
   */
  @NonNull
  public static FragmentPassengerUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @NonNull
  @Deprecated
  public static FragmentPassengerUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_passenger_usable_coupon_list through
    // DataBindingUtil and returns the binding made for its root.
    return ViewDataBinding.<FragmentPassengerUsableCouponListBinding>inflateInternal(inflater, R.layout.fragment_passenger_usable_coupon_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no container layout params apply to the root view.
   */
  @NonNull
  public static FragmentPassengerUsableCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @NonNull
  @Deprecated
  public static FragmentPassengerUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPassengerUsableCouponListBinding>inflateInternal(inflater, R.layout.fragment_passenger_usable_coupon_list, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentPassengerUsableCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @Deprecated
  public static FragmentPassengerUsableCouponListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast narrows the base binding type returned by ViewDataBinding.bind.
    return (FragmentPassengerUsableCouponListBinding)bind(bindingComponent, view, R.layout.fragment_passenger_usable_coupon_list);
  }
}
