/*
 * Gives typed access to the fragment_bottom_recharge_pay_type layout: the RecyclerView listing pay
 * methods and the confirm Button. Both fields are final and set once by the subclass constructor
 * from the views mapBindings found, so they stay non-null for the binding's life. Inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id; bind overloads wrap a view
 * already inflated from it, using the default component unless one is given.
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
 * Binding for the recharge pay sheet: pay methods and the pay button.
 */
public abstract class FragmentBottomRechargePayTypeBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped views array.
   */
  @NonNull
  public final android.widget.Button rechargePayTypeBtnEnter;

  /**
   * Filled from slot 1 of the mapped views array; its adapter is set by callers, not by the
   * binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rechargePayTypeRv;

  /**
   * Parameters come in alphabetical field order, button before list, not in slot order; the
   * subclass therefore passes bindings[2] then bindings[1], and swapping them would fail the
   * casts.
   */
  protected FragmentBottomRechargePayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button rechargePayTypeBtnEnter, androidx.recyclerview.widget.RecyclerView rechargePayTypeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargePayTypeBtnEnter = rechargePayTypeBtnEnter;
    this.rechargePayTypeRv = rechargePayTypeRv;
  }

  /**
   * With attachToRoot false, root only provides layout params and the caller attaches the view, as
   * a fragment's onCreateView needs.
   */
  @NonNull
  public static FragmentBottomRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_recharge_pay_type, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentBottomRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomRechargePayTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_recharge_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_recharge_pay_type, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentBottomRechargePayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomRechargePayTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_recharge_pay_type, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout with the default component.
   */
  public static FragmentBottomRechargePayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBottomRechargePayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The given component replaces the default; the one-argument bind forwards here.
    return (FragmentBottomRechargePayTypeBinding)bind(component, view, R.layout.fragment_bottom_recharge_pay_type);
  }
}
