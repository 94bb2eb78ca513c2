/*
 * Declares the view holder for the fragment_pay_pwd_verify_code layout: an exit ImageView, three
 * TextViews and a VerificationView, plus a bindable PayPwdVerifyCodeViewModel held in
 * mCodeViewModel. A subclass supplies the views through the protected constructor and implements
 * setCodeViewModel. That method must store the model so that getCodeViewModel and the layout's
 * expressions read it. Callers create the binding with inflate or wrap an existing root with bind;
 * the overloads without a component delegate to the ones that take one, passing DataBindingUtil's
 * default component.
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.R;
import com.mitania.settinglib.viewmodel.PayPwdVerifyCodeViewModel;
import com.mitania.weightlibrary.VerificationView;

/**
 * Binding for the pay password's SMS code page; codeTvTime shows codeViewModel.countDown.
 */
public abstract class FragmentPayPwdVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView codeIvExit;

  @NonNull
  public final TextView codeTvSubTitle;

  @NonNull
  public final TextView codeTvTime;

  @NonNull
  public final TextView codeTvTitle;

  @NonNull
  public final VerificationView codeVVerify;

  /**
   * Holds null until setCodeViewModel runs; the getter returns it unchanged.
   */
  @Bindable
  protected PayPwdVerifyCodeViewModel mCodeViewModel;

  protected FragmentPayPwdVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView codeIvExit,
      TextView codeTvSubTitle,
      TextView codeTvTime,
      TextView codeTvTitle,
      VerificationView codeVVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeIvExit = codeIvExit;
    this.codeTvSubTitle = codeTvSubTitle;
    this.codeTvTime = codeTvTime;
    this.codeTvTitle = codeTvTitle;
    this.codeVVerify = codeVVerify;
  }

  /**
   * Takes null to detach the model; how and when the views refresh is left to the implementing
   * class.
   */
  public abstract void setCodeViewModel(@Nullable PayPwdVerifyCodeViewModel codeViewModel);

  @Nullable
  public PayPwdVerifyCodeViewModel getCodeViewModel() {
    return mCodeViewModel;
  }

  @NonNull
  public static FragmentPayPwdVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayPwdVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into a new hierarchy; root, when given, supplies the layout params and
    // receives the view only if attachToRoot is true.
    return ViewDataBinding.<FragmentPayPwdVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayPwdVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayPwdVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // to one.
    return ViewDataBinding.<FragmentPayPwdVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_verify_code, null, false, component);
  }

  public static FragmentPayPwdVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayPwdVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayPwdVerifyCodeBinding)bind(component, view, R.layout.fragment_pay_pwd_verify_code);
  }
}
