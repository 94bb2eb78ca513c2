/*
 * Holds final references to three views of one inflated layout (a LinearLayout and two
 * RelativeLayouts), which screen code uses directly. The constructor stores what the subclass
 * found, and no bindable variables are declared.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_safety_center: back, urgent contacts and the alarm.
 */
public abstract class FragmentSafetyCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout safetyCenterLlTel;

  @NonNull
  public final android.widget.RelativeLayout safetyCenterRlContact;

  @NonNull
  public final android.widget.RelativeLayout safetyToolbarRlBack;

  /**
   * Views arrive already cast, in slot order 1 to 3, from the subclass's binding array.
   */
  protected FragmentSafetyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout safetyCenterLlTel, android.widget.RelativeLayout safetyCenterRlContact, android.widget.RelativeLayout safetyToolbarRlBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.safetyCenterLlTel = safetyCenterLlTel;
    this.safetyCenterRlContact = safetyCenterRlContact;
    this.safetyToolbarRlBack = safetyToolbarRlBack;
  }
}
