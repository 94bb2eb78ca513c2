/*
 * Holds the recharge page's views as public final fields: the go button, a container and a select
 * icon for each of two pay methods, the amount RecyclerView and one name label. The inflate
 * overloads without a component fill in DataBindingUtil's default component and defer to the ones
 * that take one, which inflate R.layout.fragment_recharge via inflateInternal. bind wraps a view
 * already inflated from that layout. A subclass passes the found views in through the protected
 * constructor.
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
 * Binding for the recharge page: amount grid, the two pay methods and the go button.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button rechargeBtnGo;

  @NonNull
  public final android.widget.LinearLayout rechargeClAliPay;

  @NonNull
  public final android.widget.LinearLayout rechargeClWxPay;

  @NonNull
  public final android.widget.ImageView rechargeIvSelectAliPay;

  @NonNull
  public final android.widget.ImageView rechargeIvSelectWxPay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rechargeRvMoney;

  @NonNull
  public final android.widget.TextView rechargeTvNameAliPay;

  /**
   * Each field is final and assigned once here, so the views a caller reads never change over the
   * binding's life. Only rechargeTvNameAliPay has a label field; the WxPay side exposes just its
   * container and icon.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button rechargeBtnGo, android.widget.LinearLayout rechargeClAliPay, android.widget.LinearLayout rechargeClWxPay, android.widget.ImageView rechargeIvSelectAliPay, android.widget.ImageView rechargeIvSelectWxPay, androidx.recyclerview.widget.RecyclerView rechargeRvMoney, android.widget.TextView rechargeTvNameAliPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeBtnGo = rechargeBtnGo;
    this.rechargeClAliPay = rechargeClAliPay;
    this.rechargeClWxPay = rechargeClWxPay;
    this.rechargeIvSelectAliPay = rechargeIvSelectAliPay;
    this.rechargeIvSelectWxPay = rechargeIvSelectWxPay;
    this.rechargeRvMoney = rechargeRvMoney;
    this.rechargeTvNameAliPay = rechargeTvNameAliPay;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the three-argument form fragments use: root supplies layout params, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast down; the layout id tells it which binding to build for this
    // view.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
