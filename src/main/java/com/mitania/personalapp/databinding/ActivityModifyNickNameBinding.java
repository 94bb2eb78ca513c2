/*
 * Keeps the nickname screen's button and text field, found by the subclass, in final fields for
 * the screen's code to use directly; nothing is bound to a variable.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_modify_nick_name: the nickname field and save.
 */
public abstract class ActivityModifyNickNameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button bindBtnEnter;

  @NonNull
  public final android.widget.EditText modifyEtNiceName;

  /**
   * The button comes first, then the text field; the subclass passes them in that order.
   */
  protected ActivityModifyNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button bindBtnEnter, android.widget.EditText modifyEtNiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindBtnEnter = bindBtnEnter;
    this.modifyEtNiceName = modifyEtNiceName;
  }
}
