/*
 * Gives typed access to the fragment_coupon_list layout: a status view that switches between list
 * and hint states, and the RecyclerView of coupons. The subclass fills both final fields once from
 * the views mapBindings collected, so they are non-null for as long as the binding lives. Inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout id, and bind overloads wrap a
 * view already inflated from that layout, with the default component unless one is supplied.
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
 * Binding for one coupon page: the refreshable list.
 */
public abstract class FragmentCouponListBinding extends ViewDataBinding {
  /**
   * From slot 1 of the mapped array; its state is driven by callers.
   */
  @NonNull
  public final com.mitania.weightlibrary.MultipleStatusView couponHlStatusHint;

  /**
   * From slot 2 of the mapped array; it sits inside the root SwipeRefreshLayout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView couponRvList;

  /**
   * Parameters follow field order, status view then list, matching slots 1 and 2.
   */
  protected FragmentCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitania.weightlibrary.MultipleStatusView couponHlStatusHint, androidx.recyclerview.widget.RecyclerView couponRvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponHlStatusHint = couponHlStatusHint;
    this.couponRvList = couponRvList;
  }

  /**
   * With attachToRoot false, root only lends its layout params, which suits a fragment's view
   * creation.
   */
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved.
   */
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout with the default component.
   */
  public static FragmentCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a component; the one-argument overload passes the default.
    return (FragmentCouponListBinding)bind(component, view, R.layout.fragment_coupon_list);
  }
}
