/*
 * Holds final, typed references to four views of one inflated layout (a SwitchCompat, a
 * MultipleStatusView, a LinearLayout and a RelativeLayout), so screen code can reach them without
 * lookups by id. A subclass finds the views and passes them to the constructor, which stores each
 * one once. The class declares no bindable variables.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_contact_setting: the urgent contacts, add, and the auto-share switch.
 */
public abstract class FragmentContactSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat contactsBtnAuto;

  @NonNull
  public final com.mitania.weightlibrary.MultipleStatusView contactsHlStatusHint;

  @NonNull
  public final android.widget.LinearLayout contactsLlContactList;

  @NonNull
  public final android.widget.RelativeLayout contactsRlCoupon;

  /**
   * Arguments arrive in the subclass's binding-array order, and because the fields are final, the
   * views can never be reassigned after this.
   */
  protected FragmentContactSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat contactsBtnAuto, com.mitania.weightlibrary.MultipleStatusView contactsHlStatusHint, android.widget.LinearLayout contactsLlContactList, android.widget.RelativeLayout contactsRlCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsBtnAuto = contactsBtnAuto;
    this.contactsHlStatusHint = contactsHlStatusHint;
    this.contactsLlContactList = contactsLlContactList;
    this.contactsRlCoupon = contactsRlCoupon;
  }
}
