/*
 * Gives the `fragment_login` layout a typed binding with four views, two bindable variables and
 * static factories to inflate or bind it. The views are public final fields, filled once by the
 * concrete class's constructor. The two setters are abstract; the concrete class marks a dirty bit
 * and rebinds. The getters just return the stored field.
 */
package com.mitania.signlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.signlib.R;
import com.mitania.signlib.ui.fragment.LoginFragment;
import com.mitania.signlib.viewmodel.LoginViewModel;
import com.mitania.weightlibrary.LoadingButton;

/**
 * Binding for the phone-number page: the phone field is two-way bound to the model's phone, and
 * the close, next, agreement and privacy views send their clicks to the click proxy.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass from the `mapBindings` array and never reassigned.
   */
  @NonNull
  public final LoadingButton loginBtnNext;

  @NonNull
  public final EditText loginEtPhone;

  @NonNull
  public final TextView loginTvPrivacyPolicy;

  @NonNull
  public final TextView loginTvProtocol;

  @Bindable
  protected LoginViewModel mLoginModel;

  /**
   * Click proxy that the four clickable views forward to; it is read again on each tap.
   */
  @Bindable
  protected LoginFragment.LoginProxyClick mClick;

  /**
   * The concrete class passes 1 for `_localFieldCount`, one slot for the model's phone `LiveData`.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton loginBtnNext,
      EditText loginEtPhone,
      TextView loginTvPrivacyPolicy,
      TextView loginTvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtnNext = loginBtnNext;
    this.loginEtPhone = loginEtPhone;
    this.loginTvPrivacyPolicy = loginTvPrivacyPolicy;
    this.loginTvProtocol = loginTvProtocol;
  }

  /**
   * Null is accepted; the phone field is then cleared and typed text is no longer stored anywhere.
   */
  public abstract void setLoginModel(@Nullable LoginViewModel loginModel);

  @Nullable
  public LoginViewModel getLoginModel() {
    // Returns the last value set, without any rebind.
    return mLoginModel;
  }

  /**
   * Null is accepted; taps on the four views are then ignored.
   */
  public abstract void setClick(@Nullable LoginFragment.LoginProxyClick click);

  @Nullable
  public LoginFragment.LoginProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `fragment_login` through `inflateInternal`; `attachToRoot` follows `LayoutInflater`
    // rules.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root gets no layout params from one.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from `fragment_login`.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
