/*
 * Gives typed access to the fragment_my_wallet layout: text views for the balance, coupon count
 * and two record labels, plus three clickable rows. All seven fields are final and set once by the
 * subclass constructor, so click handlers and text updates can be attached right after inflating.
 * Inflate overloads end in ViewDataBinding.inflateInternal with the layout id, and bind overloads
 * wrap a view already inflated from it, using the default component unless one is passed.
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
 * Binding for the wallet home: balance, coupon count and the entries to the wallet screens.
 */
public abstract class FragmentMyWalletBinding extends ViewDataBinding {
  /**
   * Row that opens the coupon screen once a click listener is set.
   */
  @NonNull
  public final android.widget.RelativeLayout moneyRlCoupon;

  /**
   * Row for the withdrawal records.
   */
  @NonNull
  public final android.widget.RelativeLayout moneyRlDrawMoney;

  /**
   * Row for the recharge records.
   */
  @NonNull
  public final android.widget.RelativeLayout moneyRlRechargeRecord;

  /**
   * Shows the coupon count; the binding leaves its text to callers.
   */
  @NonNull
  public final android.widget.TextView moneyTvCouponNum;

  @NonNull
  public final android.widget.TextView moneyTvDrawMoney;

  /**
   * Shows the balance; no expression sets it, so callers write the text.
   */
  @NonNull
  public final android.widget.TextView moneyTvMoney;

  @NonNull
  public final android.widget.TextView moneyTvRechargeRecord;

  /**
   * Parameters are in alphabetical field order: the three rows, then the four text views.
   */
  protected FragmentMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout moneyRlCoupon, android.widget.RelativeLayout moneyRlDrawMoney, android.widget.RelativeLayout moneyRlRechargeRecord, android.widget.TextView moneyTvCouponNum, android.widget.TextView moneyTvDrawMoney, android.widget.TextView moneyTvMoney, android.widget.TextView moneyTvRechargeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyRlCoupon = moneyRlCoupon;
    this.moneyRlDrawMoney = moneyRlDrawMoney;
    this.moneyRlRechargeRecord = moneyRlRechargeRecord;
    this.moneyTvCouponNum = moneyTvCouponNum;
    this.moneyTvDrawMoney = moneyTvDrawMoney;
    this.moneyTvMoney = moneyTvMoney;
    this.moneyTvRechargeRecord = moneyTvRechargeRecord;
  }

  /**
   * With attachToRoot false, root only supplies layout params, as a fragment's view creation
   * needs.
   */
  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_wallet, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root's layout params are not resolved.
   */
  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_my_wallet, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWalletBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout with the default component.
   */
  public static FragmentMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component; the one-argument bind forwards here with the default.
    return (FragmentMyWalletBinding)bind(component, view, R.layout.fragment_my_wallet);
  }
}
