/*
 * Declares the passVerify variable for the passenger real-name form. The field mPassVerify holds
 * the view model and getPassVerify reads it. The subclass's setPassVerify stores the model and
 * schedules a rebind.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_passenger_verify_name: the passenger real-name form.
 */
public abstract class ActivityPassengerVerifyNameBinding extends ViewDataBinding {
  @Bindable
  protected com.mitania.personalapp.viewmodel.personal.PassengerVerifyNameViewModle mPassVerify;

  protected ActivityPassengerVerifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPassVerify(@Nullable com.mitania.personalapp.viewmodel.personal.PassengerVerifyNameViewModle passVerify);

  /**
   * Returns null until setPassVerify has been called.
   */
  @Nullable
  public com.mitania.personalapp.viewmodel.personal.PassengerVerifyNameViewModle getPassVerify() {
    return mPassVerify;
  }
}
