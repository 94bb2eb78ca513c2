/*
 * Holds final references to two EditText fields of one inflated layout, so screen code can read
 * and fill them directly. The subclass finds both and passes them to the constructor, and no
 * bindable variables are declared.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_urgent_contact: name and phone of an urgent contact.
 */
public abstract class FragmentUrgentContactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText urgentEtName;

  @NonNull
  public final android.widget.EditText urgentEtPhone;

  protected FragmentUrgentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText urgentEtName, android.widget.EditText urgentEtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.urgentEtName = urgentEtName;
    this.urgentEtPhone = urgentEtPhone;
  }
}
