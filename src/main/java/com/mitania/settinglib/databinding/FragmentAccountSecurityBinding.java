/*
 * Abstract binding for fragment_account_security that exposes two RelativeLayout rows as final
 * fields, which the constructor takes in the order accountRlAccountPwd, then accountRlPayPwd. The
 * static inflate overloads inflate R.layout.fragment_account_security through
 * ViewDataBinding.inflateInternal, and bind goes through the module mapper, which checks the
 * root's tag. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.R;

/**
 * Binding for the account-security page: the two rows the fragment listens to.
 */
public abstract class FragmentAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout accountRlAccountPwd;

  @NonNull
  public final RelativeLayout accountRlPayPwd;

  /**
   * The Impl passes bindings[1] and bindings[2] in this same order, so swapping the parameters
   * would swap the two rows.
   */
  protected FragmentAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout accountRlAccountPwd,
      RelativeLayout accountRlPayPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRlAccountPwd = accountRlAccountPwd;
    this.accountRlPayPwd = accountRlPayPwd;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<FragmentAccountSecurityBinding>inflateInternal(inflater, R.layout.fragment_account_security, null, false, component);
  }

  public static FragmentAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the mapper builds FragmentAccountSecurityBindingImpl for this
    // layout's _0 tag and throws for any other tag.
    return (FragmentAccountSecurityBinding)bind(component, view, R.layout.fragment_account_security);
  }
}
