/*
 * Declares the pay-setting binding as public final views, with one row layout and one status
 * TextView for each of three channels, and offers static ways to get an instance. The inflate
 * overloads without a component pass DataBindingUtil's default component to the ones that take
 * one, and those inflate R.layout.fragment_pay_setting through inflateInternal. bind does the same
 * for a view that is already inflated. Subclasses supply the views through the protected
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
 * Binding for the pay-channel settings: one row and status per channel.
 */
public abstract class FragmentPaySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout paySettingRlAlpay;

  @NonNull
  public final android.widget.RelativeLayout paySettingRlCredit;

  @NonNull
  public final android.widget.RelativeLayout paySettingRlWx;

  @NonNull
  public final android.widget.TextView paySettingTvAlpayStatus;

  @NonNull
  public final android.widget.TextView paySettingTvCreditStatus;

  @NonNull
  public final android.widget.TextView paySettingTvWxStatus;

  /**
   * Stores the views a subclass has already found, unchanged; _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields by it.
   */
  protected FragmentPaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout paySettingRlAlpay, android.widget.RelativeLayout paySettingRlCredit, android.widget.RelativeLayout paySettingRlWx, android.widget.TextView paySettingTvAlpayStatus, android.widget.TextView paySettingTvCreditStatus, android.widget.TextView paySettingTvWxStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paySettingRlAlpay = paySettingRlAlpay;
    this.paySettingRlCredit = paySettingRlCredit;
    this.paySettingRlWx = paySettingRlWx;
    this.paySettingTvAlpayStatus = paySettingTvAlpayStatus;
    this.paySettingTvCreditStatus = paySettingTvCreditStatus;
    this.paySettingTvWxStatus = paySettingTvWxStatus;
  }

  @NonNull
  public static FragmentPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated view only takes root's layout params and is not added
    // to it, so the caller must add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pay_setting, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySettingBinding>inflateInternal(inflater, R.layout.fragment_pay_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pay_setting, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container's layout params are applied to the root element.
    return ViewDataBinding.<FragmentPaySettingBinding>inflateInternal(inflater, R.layout.fragment_pay_setting, null, false, component);
  }

  public static FragmentPaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type, using the layout id to pick
    // the binding to build.
    return (FragmentPaySettingBinding)bind(component, view, R.layout.fragment_pay_setting);
  }
}
