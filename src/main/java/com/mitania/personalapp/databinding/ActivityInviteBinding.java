/*
 * Keeps the browser view found by the subclass in a final field; the binding declares no
 * variables.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_invite: the invite page.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final com.mitania.weightlibrary.BrowserView webView;

  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitania.weightlibrary.BrowserView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
