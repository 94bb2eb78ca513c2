/*
 * Exposes the two views of fragment_my_order_list, a TabLayout and a ViewPager, as public final
 * fields that callers reach after inflate or bind. Each overload without a component argument
 * forwards to the deprecated form with DataBindingUtil.getDefaultComponent(), and those deprecated
 * forms do the inflating or binding for this layout id.
 */
package com.mitania.personalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitania.personalapp.R;

public abstract class FragmentMyOrderListBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout myOrderListTl;

  @NonNull
  public final ViewPager myOrderListVp;

  /**
   * Receives the two views that the subclass already found in the inflated tree. Nothing else is
   * stored here.
   */
  protected FragmentMyOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout myOrderListTl, ViewPager myOrderListVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myOrderListTl = myOrderListTl;
    this.myOrderListVp = myOrderListVp;
  }

  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. Root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderListBinding>inflateInternal(inflater, R.layout.fragment_my_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root view stays unattached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderListBinding>inflateInternal(inflater, R.layout.fragment_my_order_list, null, false, component);
  }

  public static FragmentMyOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from fragment_my_order_list.
    return (FragmentMyOrderListBinding)bind(component, view, R.layout.fragment_my_order_list);
  }
}
