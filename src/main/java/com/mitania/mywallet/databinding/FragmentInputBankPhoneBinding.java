/*
 * Gives typed access to the fragment_input_bank_phone layout, exposing only the TextView used to
 * pick the area. The subclass sets the final field once from the mapped views, so it is non-null
 * while the binding lives. Inflate overloads end in ViewDataBinding.inflateInternal with the
 * layout id; bind overloads wrap a view already inflated from it, with the default component
 * unless one is passed.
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
 * Binding for the bank phone page: the area picker.
 */
public abstract class FragmentInputBankPhoneBinding extends ViewDataBinding {
  /**
   * From slot 1 of the mapped array; other views in the layout have no field.
   */
  @NonNull
  public final android.widget.TextView checkBindTvArea;

  /**
   * The single view parameter matches the subclass's slot 1.
   */
  protected FragmentInputBankPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView checkBindTvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBindTvArea = checkBindTvArea;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller attaches the view.
   */
  @NonNull
  public static FragmentInputBankPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_input_bank_phone, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentInputBankPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputBankPhoneBinding>inflateInternal(inflater, R.layout.fragment_input_bank_phone, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the root's layout params are not resolved.
   */
  @NonNull
  public static FragmentInputBankPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_input_bank_phone, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentInputBankPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputBankPhoneBinding>inflateInternal(inflater, R.layout.fragment_input_bank_phone, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout with the default component.
   */
  public static FragmentInputBankPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInputBankPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component; the one-argument bind passes the default.
    return (FragmentInputBankPhoneBinding)bind(component, view, R.layout.fragment_input_bank_phone);
  }
}
