/*
 * Gives typed access to the fragment_coupon layout, whose TabLayout and ViewPager make up the
 * coupon pager. The two final fields are filled once by the subclass from the mapped views, so
 * callers can wire the tabs to the pager right after inflating. Inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id; bind overloads resolve a binding for a view
 * already inflated from it, with the default component unless one is passed.
 */
package com.mitania.mywallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.mywallet.R;

/**
 * Binding for the coupon pager: tabs and pages.
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
  /**
   * From slot 1 of the mapped array; linking it to the pager is left to the caller.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout couponListTl;

  /**
   * From slot 2 of the mapped array; its adapter is set outside the binding.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager couponListVp;

  /**
   * Fields are assigned in parameter order, tabs then pager, which here matches their slot order 1
   * then 2.
   */
  protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout couponListTl, androidx.viewpager.widget.ViewPager couponListVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponListTl = couponListTl;
    this.couponListVp = couponListVp;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout params.
   */
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the root's layout params are not resolved.
   */
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponBinding>inflateInternal(inflater, R.layout.fragment_coupon, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static FragmentCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component; the one-argument form forwards here with the default.
    return (FragmentCouponBinding)bind(component, view, R.layout.fragment_coupon);
  }
}
