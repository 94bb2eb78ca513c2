/*
 * Declares the view holder for the fragment_update_pay_pwd layout: a next Button, two
 * PassWordEyeView inputs and an exit ImageView, each a final field set once by the protected
 * constructor. No bindable variables are declared, so the layout carries no expressions and
 * callers work with the fields directly. The inflate overloads create the hierarchy and the
 * binding together, and bind attaches a binding to a root already inflated from this layout. The
 * forms without a component pass on DataBindingUtil's default component.
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.R;
import com.mitania.weightlibrary.PassWordEyeView;

/**
 * Binding for the new pay password page: it exposes its views; the fragment sets their listeners.
 */
public abstract class FragmentUpdatePayPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button payPwdBtnNext;

  @NonNull
  public final PassWordEyeView payPwdEyeEnterPwd;

  @NonNull
  public final PassWordEyeView payPwdEyeNewPwd;

  @NonNull
  public final ImageView payPwdIvExit;

  /**
   * Subclasses pass in the view for each field; _localFieldCount goes to ViewDataBinding and is 0
   * in the implementation, since nothing is observed.
   */
  protected FragmentUpdatePayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payPwdBtnNext,
      PassWordEyeView payPwdEyeEnterPwd,
      PassWordEyeView payPwdEyeNewPwd,
      ImageView payPwdIvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payPwdBtnNext = payPwdBtnNext;
    this.payPwdEyeEnterPwd = payPwdEyeEnterPwd;
    this.payPwdEyeNewPwd = payPwdEyeNewPwd;
    this.payPwdIvExit = payPwdIvExit;
  }

  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: a non-null root supplies the layout
    // params and gets the view added only when attachToRoot is true.
    return ViewDataBinding.<FragmentUpdatePayPwdBinding>inflateInternal(inflater, R.layout.fragment_update_pay_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePayPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdatePayPwdBinding>inflateInternal(inflater, R.layout.fragment_update_pay_pwd, null, false, component);
  }

  public static FragmentUpdatePayPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdatePayPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdatePayPwdBinding)bind(component, view, R.layout.fragment_update_pay_pwd);
  }
}
