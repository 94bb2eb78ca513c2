/*
 * Holds the message screen's two views, a TabLayout and a ViewPager, as public final fields so
 * code that owns the binding can reach them without findViewById; the subclass finds both views
 * and passes them in.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_msg: the notices and messages tabs.
 */
public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout msgListTl;

  @NonNull
  public final androidx.viewpager.widget.ViewPager msgListVp;

  /**
   * Subclasses hand in views they have already found; _localFieldCount is the number of observable
   * slots, and it is 0 for this layout.
   */
  protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout msgListTl, androidx.viewpager.widget.ViewPager msgListVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgListTl = msgListTl;
    this.msgListVp = msgListVp;
  }
}
