/*
 * Gives the `fragment_login_pwd` layout a typed binding with four views, two bindable variables
 * and static factories to inflate or bind it. The view fields are filled once by the concrete
 * class's constructor. The abstract setters are implemented there to mark dirty bits and rebind.
 * The getters only return the stored values.
 */
package com.mitania.signlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.signlib.R;
import com.mitania.signlib.ui.fragment.LoginPwdFragment;
import com.mitania.signlib.viewmodel.LoginViewModel;
import com.mitania.weightlibrary.LoadingButton;
import com.mitania.weightlibrary.PassWordEyeView;

/**
 * Binding for the password-login page: the back, login, SMS-login and forgot-password views send
 * their clicks to the click proxy.
 */
public abstract class FragmentLoginPwdBinding extends ViewDataBinding {
  /**
   * Filled from the `mapBindings` array by the subclass and never reassigned.
   */
  @NonNull
  public final LoadingButton pwdBtnNext;

  @NonNull
  public final TextView pwdTvForgetPwd;

  @NonNull
  public final TextView pwdTvVerificationLogin;

  /**
   * Exposed so the page can reach the eye view directly; this binding sets no listener or value on
   * it.
   */
  @NonNull
  public final PassWordEyeView pwdVPwdEye;

  @Bindable
  protected LoginViewModel mLoginModel;

  /**
   * Click proxy for the back, login, SMS-login and forgot-password views; it is read again on each
   * tap.
   */
  @Bindable
  protected LoginPwdFragment.PwdProxyClick mClick;

  /**
   * The concrete class passes 0 for `_localFieldCount` because it observes no fields.
   */
  protected FragmentLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton pwdBtnNext,
      TextView pwdTvForgetPwd,
      TextView pwdTvVerificationLogin,
      PassWordEyeView pwdVPwdEye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pwdBtnNext = pwdBtnNext;
    this.pwdTvForgetPwd = pwdTvForgetPwd;
    this.pwdTvVerificationLogin = pwdTvVerificationLogin;
    this.pwdVPwdEye = pwdVPwdEye;
  }

  /**
   * Null is accepted.
   */
  public abstract void setLoginModel(@Nullable LoginViewModel loginModel);

  @Nullable
  public LoginViewModel getLoginModel() {
    return mLoginModel;
  }

  /**
   * Null is accepted; taps on the four views are then ignored.
   */
  public abstract void setClick(@Nullable LoginPwdFragment.PwdProxyClick click);

  @Nullable
  public LoginPwdFragment.PwdProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_pwd, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `fragment_login_pwd` through `inflateInternal`; `attachToRoot` follows
    // `LayoutInflater` rules.
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_pwd, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root gets no layout params from one.
    return ViewDataBinding.<FragmentLoginPwdBinding>inflateInternal(inflater, R.layout.fragment_login_pwd, null, false, component);
  }

  public static FragmentLoginPwdBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from `fragment_login_pwd`.
    return (FragmentLoginPwdBinding)bind(component, view, R.layout.fragment_login_pwd);
  }
}
