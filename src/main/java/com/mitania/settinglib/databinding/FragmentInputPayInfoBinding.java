/*
 * Declares the view holder for the fragment_input_pay_info layout, exposing a Button, an ID-number
 * EditText and two TextViews, plus one bindable InputPayInfoViewModel held in mAccount. Subclasses
 * fill the view fields through the protected constructor and implement setAccount. setAccount must
 * store the model in mAccount so that getAccount and the binding expressions see it. The static
 * inflate and bind overloads create or attach the binding for this layout; the forms without a
 * component pass DataBindingUtil's default component.
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.R;
import com.mitania.settinglib.viewmodel.InputPayInfoViewModel;

/**
 * Binding for the pay password's identity page: name, ID number and phone bound to account.
 */
public abstract class FragmentInputPayInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button payPwdBtnEnter;

  @NonNull
  public final EditText payPwdEtIdCard;

  @NonNull
  public final TextView payPwdTvName;

  @NonNull
  public final TextView payPwdTvPhone;

  /**
   * Null until setAccount is called; getAccount returns whatever was last set, including null.
   */
  @Bindable
  protected InputPayInfoViewModel mAccount;

  /**
   * The implementation passes 3 here, one observer slot for each LiveData it watches on the model.
   */
  protected FragmentInputPayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payPwdBtnEnter,
      EditText payPwdEtIdCard,
      TextView payPwdTvName,
      TextView payPwdTvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payPwdBtnEnter = payPwdBtnEnter;
    this.payPwdEtIdCard = payPwdEtIdCard;
    this.payPwdTvName = payPwdTvName;
    this.payPwdTvPhone = payPwdTvPhone;
  }

  /**
   * Setting the model schedules a rebind rather than updating the views at once; call
   * executePendingBindings to apply it immediately.
   */
  public abstract void setAccount(@Nullable InputPayInfoViewModel account);

  @Nullable
  public InputPayInfoViewModel getAccount() {
    return mAccount;
  }

  @NonNull
  public static FragmentInputPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputPayInfoBinding>inflateInternal(inflater, R.layout.fragment_input_pay_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInputPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputPayInfoBinding>inflateInternal(inflater, R.layout.fragment_input_pay_info, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fragment_input_pay_info.
   */
  public static FragmentInputPayInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputPayInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInputPayInfoBinding)bind(component, view, R.layout.fragment_input_pay_info);
  }
}
