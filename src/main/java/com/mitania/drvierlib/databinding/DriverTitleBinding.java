/*
 * Typed view holder for the driver_title layout: a Toolbar plus a person ImageView and a
 * NumImageView message icon. Every static factory ends in the library's inflateInternal or bind
 * with R.layout.driver_title, and a concrete subclass such as DriverTitleBindingImpl fills the
 * three final fields. The overloads without a component first pass DataBindingUtil's default
 * component to the deprecated overloads. The layout has no bindable variables, so callers only
 * read the view fields after inflating.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;
import com.mitania.weightlibrary.numberView.imageview.NumImageView;

public abstract class DriverTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NumImageView toolbarIvMsg;

  @NonNull
  public final ImageView toolbarIvPerson;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it. The three views are assigned in the order the subclass passes them.
   */
  protected DriverTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, NumImageView toolbarIvMsg, ImageView toolbarIvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarIvMsg = toolbarIvMsg;
    this.toolbarIvPerson = toolbarIvPerson;
  }

  @NonNull
  public static DriverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriverTitleBinding>inflateInternal(inflater, R.layout.driver_title, root, attachToRoot, component);
  }

  @NonNull
  public static DriverTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout params, so the caller must add it to a container itself.
    return ViewDataBinding.<DriverTitleBinding>inflateInternal(inflater, R.layout.driver_title, null, false, component);
  }

  public static DriverTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from driver_title, so that the library
    // produces a subclass of this type for that layout id.
    return (DriverTitleBinding)bind(component, view, R.layout.driver_title);
  }
}
