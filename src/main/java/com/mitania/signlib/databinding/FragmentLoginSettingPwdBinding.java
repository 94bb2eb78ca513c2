/*
 * Declares the typed binding for the fragment_login_setting_pwd layout: two public view fields,
 * two bindable variables (a LoginViewModel and a LoginSettingPwdFragment.SettingProxyClick) with
 * abstract setters, and static factories that inflate or bind that layout. Every inflate path ends
 * in ViewDataBinding.inflateInternal with this layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the view fields and
 * implements the setters, so the getters only return what the last setter stored.
 */
package com.mitania.signlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.signlib.R;
import com.mitania.signlib.ui.fragment.LoginSettingPwdFragment;
import com.mitania.signlib.viewmodel.LoginViewModel;
import com.mitania.weightlibrary.PassWordEyeView;

/**
 * Binding for the set-password page: the back and next views send their clicks to the click proxy.
 */
public abstract class FragmentLoginSettingPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button settingPwdBtnNext;

  @NonNull
  public final PassWordEyeView settingVPwdEye;

  /**
   * Stored by setLoginModel in the subclass and read back by getLoginModel; null until a model is
   * set.
   */
  @Bindable
  protected LoginViewModel mLoginModel;

  /**
   * Read on each click of back or next, not when the listeners are attached, so replacing it takes
   * effect at the next click.
   */
  @Bindable
  protected LoginSettingPwdFragment.SettingProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the subclass's mapped view array.
   */
  protected FragmentLoginSettingPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button settingPwdBtnNext,
      PassWordEyeView settingVPwdEye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingPwdBtnNext = settingPwdBtnNext;
    this.settingVPwdEye = settingVPwdEye;
  }

  public abstract void setLoginModel(@Nullable LoginViewModel loginModel);

  @Nullable
  public LoginViewModel getLoginModel() {
    return mLoginModel;
  }

  public abstract void setClick(@Nullable LoginSettingPwdFragment.SettingProxyClick click);

  @Nullable
  public LoginSettingPwdFragment.SettingProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentLoginSettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_setting_pwd, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginSettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginSettingPwdBinding>inflateInternal(inflater, R.layout.fragment_login_setting_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginSettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_setting_pwd, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginSettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentLoginSettingPwdBinding>inflateInternal(inflater, R.layout.fragment_login_setting_pwd, null, false, component);
  }

  public static FragmentLoginSettingPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoginSettingPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_login_setting_pwd; the cast assumes the binding
    // found belongs to this layout.
    return (FragmentLoginSettingPwdBinding)bind(component, view, R.layout.fragment_login_setting_pwd);
  }
}
